/*
 * Lets the user pick a top-level question class and returns the choice to the caller. initData
 * needs the views already bound by initView. It keeps only the classes whose qs_id is 0 and lists
 * their names. On a tap it stores the position in BaseApplication.intKeCheng and finishes with
 * result code 100 and a "pos" extra.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvitro.nurseexam.Adapter.SelectTypedapter;
import com.pelvitro.nurseexam.DB.QuesClass;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.custview.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends BaseActivity {
    @Bind(R.id.list_item)
    MyListView listItem;
    @Bind(R.id.llShow)
    LinearLayout llShow;
    private List<String> dataSource;
    private List<QuesClass> quesClasses;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.select_type_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        quesClasses = BaseApplication.dbb.queryClass();
        dataSource = new ArrayList<>();
        for (int i=0;i<quesClasses.size();i++){
            // Only entries with qs_id 0 are listed, so the tapped position indexes dataSource, not
            // quesClasses. For example, with qs_id values [0, 3, 0], tapping row 1 refers to
            // quesClasses entry 2.
            if(quesClasses.get(i).qs_id==0){
                dataSource.add(quesClasses.get(i).qc_name);
            }
        }
        SelectTypedapter selectTypedapter=new SelectTypedapter(ShowActivity.this,dataSource);
        listItem.setAdapter(selectTypedapter);
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BaseApplication.intKeCheng=i;
                Intent intent = new Intent();
                intent.putExtra("pos",i);
                // The caller receives the same position twice, in the shared field and in the
                // "pos" extra.
                setResult(100, intent);
                finish();
            }
        });
    }

}
