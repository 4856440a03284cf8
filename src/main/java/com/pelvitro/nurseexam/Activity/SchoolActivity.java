/*
 * Lists the schools received through the "bun" intent extra and opens a detail screen for the
 * tapped one, or shows an empty-state text when there are none. initView binds the views and
 * copies the schools into schoollist. initData, which needs that list already filled, sets up the
 * adapter, the item clicks and a bottom radio group that returns to MainActivity on the chosen
 * tab. The back button closes the screen.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.SchoolAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.bean.SchoollBean;

import java.util.ArrayList;

/**
 * 学校列表
 */

public class SchoolActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.activity_school)
    LinearLayout activitySchool;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    private SchoollBean bun;
    /**
     * Holds a copy of the schools from bun; the adapter and the item click handler both index into
     * this same list, so a clicked position maps to the school shown there.
     */
    private ArrayList<SchoollBean.SchoolBean> schoollist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_school);
        ButterKnife.bind(this);
        tvTitle.setText("院校信息");
        bun = (SchoollBean) getIntent().getSerializableExtra("bun");
        for (int i = 0; i < bun.getSchool().size(); i++) {
            schoollist.add(bun.getSchool().get(i));
        }
    }

    @Override
    protected void initData() {
        // With no schools the list is hidden and tvnull is shown, and no adapter or click listener
        // is set.
        if (schoollist.size() != 0) {
            SchoolAdapter adapter = new SchoolAdapter(getApplicationContext(), schoollist);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(SchoolActivity.this, SchoolInfoActivity.class);
                    // The school id is sent as a String, built by appending "" to the numeric id.
                    intent.putExtra("id",schoollist.get(position).getS_id()+"");
                    startActivity(intent);
                }
            });

        } else {
            tvnull.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }

        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each tab starts MainActivity, records the tab index in the static
                // MainActivity.fragmentid (home 0, shop 1, dd 2, me 3), sets isAddFragment to
                // true, and finishes this screen; a check on any other id does nothing.
                if (i == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_shop) {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;

                    finish();
                } else if (i == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
