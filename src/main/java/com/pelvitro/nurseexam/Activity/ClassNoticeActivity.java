/*
 * Lists class notices for the id received in the launching intent and opens a notice's details on
 * tap. initView binds the views and reads the id, initData attaches the tab-bar and list handlers,
 * and onResume reloads the notices on every return to the screen. Loaded notices are kept in
 * bjxxlist, which the adapter shows and the click handler indexes by the same position. Unlike the
 * notes screen, no wait dialog is shown before the request, and a reply other than 1000 leaves the
 * screen as it was.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.Messagedapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.XxiBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 班级通知
 */
public class ClassNoticeActivity extends BaseActivity {

    /**
     * Taken from the launching intent's "id" extra and sent with the notice request.
     */
    private String id;

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tvnull)
    TextView tvnull;

    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;

    //跳转内容传值
    private Intent mIntent;
    private Messagedapter messagedapter;
    private XxiBean xxiBean;
    /**
     * Current notices; cleared and refilled on each successful load so positions match the list
     * rows.
     */
    private ArrayList<XxiBean.ReginNotBean> bjxxlist = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_notice);
        ButterKnife.bind(this);
        tvTitle.setText("班级通知");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Same tab behaviour as the notes screen: start MainActivity, set its static fragmentid to
        // 0–3 and isAddFragment to true, then finish.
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
                mIntent = new Intent(getApplicationContext(), SystemMessageInfoActivity.class);
                Bundle bundle = new Bundle();
                // The notice goes along as a Serializable under "bun" with type "1"; the "id"
                // extra here is the notice's own n_id as a string, not this screen's id.
                bundle.putSerializable("bun",bjxxlist.get(i));
                mIntent.putExtras(bundle);
                mIntent.putExtra("type","1");
                mIntent.putExtra("id",""+bjxxlist.get(i).getN_id());
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the list matches the server each time the screen is shown
        // again.
        GetAppRegionProfesStageClassNotice();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back button is routed here, so the default branch does nothing.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    //获取地区班级通知
    public void GetAppRegionProfesStageClassNotice(){
        // Arguments: the stored token, the user id turned into text by concatenation, this
        // screen's id, and the constant "1".
        BaseApplication.apiService.GetAppRegionProfesStageClassNotice(BaseApplication.getSP().getToken(),
                "" + BaseApplication.getSP().getUid(),
        id,"1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("消息通知 URL" +call.request().url().toString());
                    // A null body from a non-2xx response throws here; the catch below only logs
                    // it and calls hideWaitDialog.
                    LogUtils.e("消息通知 成功" +response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Only "1000" counts as success; other codes fall through with no message, and
                    // the list keeps whatever it last showed.
                    if ("1000".equals(return_code)){
                        xxiBean = new Gson().fromJson(response.body().toString(),XxiBean.class);
                        bjxxlist.clear();
                        // For example, two notices on the server give two rows after the clear and
                        // copy; zero notices show the placeholder text set just below instead.
                        for (int i=0;i<xxiBean.getReginNot().size();i++){
                            bjxxlist.add(xxiBean.getReginNot().get(i));
                        }
                        if (bjxxlist.size()!=0){
                            tvnull.setVisibility(View.GONE);
                            listItem.setVisibility(View.VISIBLE);

                            // Built with the application context; a new adapter replaces the old
                            // one on every non-empty load.
                            messagedapter = new Messagedapter(getApplicationContext(),bjxxlist);
                            listItem.setAdapter(messagedapter);
                        }else {
                            tvnull.setVisibility(View.VISIBLE);
                            tvnull.setText("暂无班级通知");
                            listItem.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" +call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }
}
