/*
 * Shows a list of question items passed in the intent extra "list", with the item count in tv. The
 * adapter shares the handler and the list. A handler message whose arg1 is a row position opens
 * Wrongtext1Activity with that item and the title extra "2".
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.WrongTopicAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.bean.WrongTiBean;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvnumber)
    TextView tvnumber;
    @Bind(R.id.tv)
    TextView tv;

    private String id;

    private List<String> strings = new ArrayList<>();
    private WrongTopicAdapter wrongTopicAdapter;
    private ArrayList<WrongTiBean.QuesWBean> list;

    /**
     * msg.arg1 has to be a valid index into list, the same list the adapter was given.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            int position = msg.arg1;
            Intent intent = new Intent(FavoriteActivity.this.getApplicationContext(), Wrongtext1Activity.class);
            Bundle bundle = new Bundle();
            // The item is put into the Bundle as a Serializable, so QuesWBean has to be
            // serializable for the handoff to work.
            bundle.putSerializable("list", list.get(position));
            intent.putExtras(bundle);
            intent.putExtra("title","2");
            FavoriteActivity.this.startActivity(intent);



        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);
        tvTitle.setText("我的书桌");
        id = getIntent().getStringExtra("id");
        // The intent has to carry "list"; without it, list is null and the size call on the next
        // line throws.
        list = (ArrayList<WrongTiBean.QuesWBean>) getIntent().getSerializableExtra("list");
        // The count is the item total followed by "道"; for example, 12 items shows "12道".
        tv.setText(list.size()+"道");

    }


    @Override
    protected void initData() {
        for (int i = 0; i < 10; i++) {
            strings.add("S");
        }


        // The adapter receives the same list and handler, which keeps its row positions in line
        // with the indices handleMessage uses.
        wrongTopicAdapter = new WrongTopicAdapter(FavoriteActivity.this,list,handler);
        listItem.setAdapter(wrongTopicAdapter);
    }


    @OnClick({R.id.iv_back})
    public void onClick() {

        finish();
    }
}
