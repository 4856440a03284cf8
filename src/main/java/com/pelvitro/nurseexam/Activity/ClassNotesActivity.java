/*
 * Shows the class notes for one id received in the launching intent and lets the user open a note,
 * create one, or leave through the tab bar. initView binds the views and reads the id, initData
 * attaches the tab, list and new-note handlers, and onResume reloads the list from the server each
 * time the screen returns to the front. Fetched notes live in noteslist, which both the adapter
 * and the item-click handler index by the same position.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.DeskAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.GetNotesBean;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上课笔记
 */
public class ClassNotesActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.tv_right)
    TextView tv_right;

    /**
     * Taken from the launching intent's "id" extra; it is sent with the notes request and
     * forwarded to the detail and new-note screens.
     */
    private String id;

    private DeskAdapter deskAdapter;
    private GetNotesBean getNotesBean;
    private ArrayList<GetNotesBean.ClassBoteBean> noteslist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_notes);
        ButterKnife.bind(this);
        tvTitle.setText("上课笔记");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("新建笔记");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from the detail or new-note
        // screen refetches and redraws the list.
        GetAppClassNotes();
    }

    @Override
    protected void initData() {
        // Each tab starts MainActivity, sets its static fragmentid (home 0, shop 1, dd 2, me 3)
        // and isAddFragment, then finishes this screen; any other checked id does nothing.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_home) {//跳到主页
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
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent mIntent = new Intent(ClassNotesActivity.this, ClassNotesInfoActivity.class);
                Bundle bundle = new Bundle();
                // Position i indexes noteslist directly, which matches the tapped row because the
                // adapter was built over this same list; the note travels as a Serializable under
                // "bun" together with the id.
                bundle.putSerializable("bun", noteslist.get(i));
                mIntent.putExtras(bundle);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),NewClassNotesActivity.class);
                intent.putExtra("id",id);
                // "stae" "1" is sent with no note attached, while the detail screen opens the same
                // editor with "2" plus the note.
                intent.putExtra("stae","1");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    //获取笔记
    public void GetAppClassNotes(){
        // Every exit path below closes this dialog: success, a code other than 1000, a caught
        // exception and a network failure.
        showWaitDialog("获取数据中。。。");
        // Arguments: the stored token, the user id turned into a string by concatenation, this
        // screen's id, and the constant "1".
        BaseApplication.apiService.GetAppClassNotes(BaseApplication.getSP().getToken(),
                "" + BaseApplication.getSP().getUid(),
        id,"1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取笔记 URL" +call.request().url().toString());
                    // Retrofit gives a null body for non-2xx responses; toString then throws here,
                    // and the catch below shows the busy toast.
                    LogUtils.e("获取笔记 成功" +response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Only return_code "1000" counts as success; any other code shows the toast,
                    // and a missing key makes getString throw into the catch.
                    if ("1000".equals(return_code)){
                        getNotesBean = new Gson().fromJson(response.body().toString(),GetNotesBean.class);
                        // Cleared before refilling so repeated resumes replace the list instead of
                        // appending; three notes on the server give exactly three rows each time.
                        noteslist.clear();
                        for (int i=0;i<getNotesBean.getClassBote().size();i++){
                            noteslist.add(getNotesBean.getClassBote().get(i));
                        }
                        if (noteslist.size()!=0){
                            tvnull.setVisibility(View.GONE);
                            listItem.setVisibility(View.VISIBLE);

                            deskAdapter = new DeskAdapter(ClassNotesActivity.this,noteslist);
                            listItem.setAdapter(deskAdapter);
                        }else {
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }
                    } else {
                        showToast("服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no usable response arrived at all, for example on a network error.
                LogUtils.e("提交数据中 失败" +call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
