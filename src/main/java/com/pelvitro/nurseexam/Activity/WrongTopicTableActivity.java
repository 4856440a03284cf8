/*
 * Shows a list of wrongly answered questions that is passed in through the launching Intent, with
 * a count of them. The list adapter is handed a Handler. A message from it carries an item index
 * in arg1, and this activity then opens Wrongtext1Activity for that single item. initData reads
 * the list that initView stores, so initView has to run first.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WrongTopicTableActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnumber)
    TextView tvnumber;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.list_item)
    ListView listItem;
    private ArrayList<WrongTiBean.QuesWBean> list;
    private String id;
    private WrongTopicAdapter wrongTopicAdapter;
private List<String> strings=new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wrong_topic_table);
        ButterKnife.bind(this);
        tvTitle.setText("我的书桌");
        // The "id" extra is only stored here.
        id = getIntent().getStringExtra("id");
        // The "list" extra must be present. If it is null, the size() call on the next line
        // throws.
        list = (ArrayList<WrongTiBean.QuesWBean>) getIntent().getSerializableExtra("list");
        // For example, 5 items shows "5道".
        tv.setText(list.size() + "道");

    }

    @Override
    protected void initData() {
        // The adapter gets the handler so that taps on a row can be posted back here as messages.
        wrongTopicAdapter = new WrongTopicAdapter(this, list,handler);
        listItem.setAdapter(wrongTopicAdapter);


    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    /**
     * 处理消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 is an index into list. A value outside 0 to size-1 makes the get below throw.
            int arg1 = msg.arg1;
            Intent intent = new Intent(getApplicationContext(), Wrongtext1Activity.class);
            Bundle bundle = new Bundle();
            // Only the chosen item is sent, under "list", and Wrongtext1Activity casts it back to
            // a QuesWBean.
            bundle.putSerializable("list",(Serializable)list.get(arg1));
            intent.putExtras(bundle);
            // Title "1" makes Wrongtext1Activity show the wrong-question review heading instead of
            // the favourites one.
            intent.putExtra("title","1");
            startActivity(intent);
        }
    };
}
