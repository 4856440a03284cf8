/*
 * Displays one class note passed in the intent and lets the user view its attachments or reopen it
 * for editing. initView reads the note and the id once, fills in the title and content, and builds
 * the attachment URL list that both the grid adapter and the grid click handler index. initData
 * attaches those handlers.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.NotesinfoAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.bean.GetNotesBean;
import com.pelvitro.nurseexam.custview.MyGridView;

import java.util.ArrayList;

//上课笔记内容
public class ClassNotesInfoActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvInfo)
    TextView tvInfo;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.mgv)
    MyGridView mgv;

    private GetNotesBean.ClassBoteBean bun;
    /**
     * Attachment URLs in the note's order; grid position i maps to strlist.get(i).
     */
    private ArrayList<String> strlist = new ArrayList<>();
    private String id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_notes_info);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.xiugai);

        // This screen needs the "bun" extra, because the next lines read from it directly.
        bun = (GetNotesBean.ClassBoteBean) getIntent().getSerializableExtra("bun");

        tvTitle.setText(bun.getCn_title());
        tvInfo.setText(bun.getCn_content());

        //添加附件
        for(int i=0;i<bun.getUrlList().size();i++){
            strlist.add(bun.getUrlList().get(i).getCu_url());
        }
        // With no attachments the grid is hidden and never gets an adapter.
        if (strlist.size()!=0){
            mgv.setVisibility(View.VISIBLE);
            NotesinfoAdapter adapter = new NotesinfoAdapter(getApplicationContext(),strlist);
            mgv.setAdapter(adapter);
        }else {
            mgv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(),ImgkanActivity.class);
                intent.putExtra("url",strlist.get(i));
                startActivity(intent);
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),NewClassNotesActivity.class);
                // Mode "2", sent with the id and the note, opens the editor on this existing note.
                // Finishing here means pressing back in the editor skips this screen, whose
                // content was read only once from the intent.
                intent.putExtra("stae","2");
                intent.putExtra("id",id);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bun",bun);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
