/*
 * Shows the units of one question category as a list and opens a practice screen for a tapped
 * unit. initView reads a category id and a full unit list from the launching intent and keeps only
 * the units whose qs_id matches. onResume passes that filtered list and the handler to the list
 * adapter. The handler treats arg1 of any message it receives as an index into classlist. The
 * bottom radio tabs leave this screen for MainActivity.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.DanyuanListAdapter;
import com.pelvitro.nurseexam.DB.QuesClass;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;

import java.util.ArrayList;

public class DanYuanActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvwu)
    TextView tvwu;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.activity_dan_yuan)
    LinearLayout activityDanYuan;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;

    private int qcid;
    private ArrayList<QuesClass> list1;
    private int qqcid;
    private DanyuanListAdapter adapter;

    /**
     * Runs on the thread that created the activity. arg1 must be a valid index into classlist,
     * otherwise get throws.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //单元
            int arg1 = msg.arg1;
            int number = classlist.get(arg1).getNumber();
            // The static flag is cleared on every tap, before the question count is checked.
            BaseApplication.isisfinnishh = false;
            // A unit with zero questions gets a toast instead. Otherwise SelectActivity receives
            // the unit's id, name, question count and a fixed heading.
            if (number!=0){
                Intent intent = new Intent(getApplicationContext(), SelectActivity.class);
                intent.putExtra("qcid",classlist.get(arg1).qc_id);
                intent.putExtra("title",classlist.get(arg1).qc_name);
                intent.putExtra("number",classlist.get(arg1).getNumber());
                intent.putExtra("tit","单元练习");
                startActivity(intent);
            }else showToast("暂无习题");

        }
    };
    /**
     * Filtered units that the list shows and that the handler indexes into; it is filled once in
     * initView.
     */
    private ArrayList<QuesClass> classlist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dan_yuan);
        ButterKnife.bind(this);
        tvTitle.setText("单元练习");

        // -1 is the fallback when no qcid extra was sent. In that case the filter below keeps only
        // units whose qs_id is -1.
        qcid = getIntent().getIntExtra("qcid", -1);
        list1 = (ArrayList<QuesClass>) getIntent().getSerializableExtra("list");

        BaseApplication.classselect.queryClassselect();

        // Example: with qcid 3 and units whose qs_id values are 3, 5 and 3, classlist keeps the
        // first and third units in their original order. The filter runs only here, so later
        // resumes reuse the same list.
        for (int i = 0; i < list1.size(); i++) {

            if (list1.get(i).qs_id==qcid){
                classlist.add(list1.get(i));
            }
        }

    }

    @Override
    protected void initData() {

        // Each tab starts MainActivity, records in its static fields which fragment to show (0 to
        // 3 in tab order) and finishes this screen.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // An empty filtered list replaces the ListView with the tvwu placeholder. Otherwise a new
        // adapter is built on every resume.
        if (classlist.size()!=0){
            adapter = new DanyuanListAdapter(getApplicationContext(), classlist,handler);
            list.setAdapter(adapter);
        }else{
            list.setVisibility(View.GONE);
            tvwu.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }



}
