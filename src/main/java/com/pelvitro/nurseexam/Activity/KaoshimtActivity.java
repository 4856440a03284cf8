/*
 * Shows a list of Puzzles passed in through the intent under the key list, together with the
 * typeks and qctype strings. Tapping an item opens KaoshimnlistActivity with that item's qt_id and
 * both strings, and records the start time in BaseApplication.startt. Each time the screen
 * resumes, shared exam state in BaseApplication is reset: the wenTizongs list is cleared, inttext
 * goes to 0, and ks1 through ks5 go to 1.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.KaoshimtAdapter;
import com.pelvitro.nurseexam.DB.Puzzles;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.List;

public class KaoshimtActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mylist)
    ListView mylist;
    @Bind(R.id.activity_kaoshimt)
    LinearLayout activityKaoshimt;
    private List<Puzzles> list;
    private String typeks;
    private String qctype;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kaoshimt);
        ButterKnife.bind(this);


        tvTitle.setText("考前密题");
        // initData builds the adapter from this list, so the caller must put the list extra before
        // starting the activity.
        list = (List<Puzzles>) getIntent().getSerializableExtra("list");
        typeks = getIntent().getStringExtra("typeks");
        qctype = getIntent().getStringExtra("qctype");
    }

    @Override
    protected void initData() {

        KaoshimtAdapter kaoshimtAdapter = new KaoshimtAdapter(getApplicationContext(), list);
        mylist.setAdapter(kaoshimtAdapter);
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BaseApplication.isfinnishh = false;
                Intent intent = new Intent(getApplicationContext(), KaoshimnlistActivity.class);
                intent.putExtra("qt_id", "" + list.get(i).getQt_id());
                intent.putExtra("typeks", typeks);
                intent.putExtra("qctype", qctype);
                startActivity(intent);

                // The current date-time string is turned back into a timestamp using the same
                // pattern, and the result is stored in the shared startt field.
                int time = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                BaseApplication.startt = time;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to this screen, so state left by a previous exam is discarded
        // before the next item is tapped.
        BaseApplication.wenTizongs.clear();
        BaseApplication.inttext=0;
        BaseApplication.ks1=1;
        BaseApplication.ks2=1;
        BaseApplication.ks3=1;
        BaseApplication.ks4=1;
        BaseApplication.ks5=1;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
