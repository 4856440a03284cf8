/*
 * Lists the user's favourite exam questions. initView sets the layout, binds the views, sets the
 * title and calls AppClassQuesCollect, which requests the favourites through Retrofit using the
 * stored token and user id. On a success code the reply is parsed with Gson into bjsclist and
 * shown with a WrongTopicAdapter, which also receives the handler. A message sent to that handler
 * carries a list position in arg1 and opens KaotisctextActivity with that item. The bottom
 * RadioGroup returns the user to MainActivity, setting static fields that choose which fragment it
 * shows.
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

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.WrongTopicAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 考题收藏
 */
public class KaoTiscActivity extends BaseActivity {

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
    @Bind(R.id.activity_kao_tisc)
    LinearLayout activityKaoTisc;
    private WrongTiBean wrongTiBean;
    private WrongTopicAdapter wrongTopicAdapter;
    private List<String> strings = new ArrayList<>();
    /**
     * arg1 must be a valid index into bjsclist, for example 0 for the first favourite. The chosen
     * item goes into the extras as a Serializable under the key list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = msg.arg1;
            Intent intent = new Intent(getApplicationContext(), KaotisctextActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", bjsclist.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kao_tisc);
        ButterKnife.bind(this);

        tvTitle.setText("考题收藏");

        //获取收藏列表
        AppClassQuesCollect();
    }

    @Override
    protected void initData() {
        // Each of the four tabs starts MainActivity, sets MainActivity.fragmentid to the tab index
        // (0 home, 1 specialty, 2 exam, 3 me) and isAddFragment to true, then finishes this
        // screen. An id that matches none of them is ignored.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_home) {//首页
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_shop) {//专业
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_dd) {//考试
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_me) {//我的
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
    }


    /**
     * Root layout clicks also arrive here, but only the back id has a case, so they are ignored.
     */
    @OnClick({R.id.iv_back, R.id.activity_kao_tisc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 考题收藏列表
     */
    private ArrayList<WrongTiBean.QuesWBean> bjsclist = new ArrayList<WrongTiBean.QuesWBean>();
    /**
     * The reply arrives asynchronously as a String body, and its return_code chooses the branch:
     * 1000 is success, 0001 is an expired login, and any other value shows a busy toast. bjsclist,
     * declared just above, is filled only here and is read by the handler.
     */
    public void AppClassQuesCollect() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid(),
                "-1", "2", "","2").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取收藏 URL" + call.request().url().toString());
                    LogUtils.e("获取收藏 成功" + response.body().toString());
                    // The body is parsed twice: first as a JSONObject only to read return_code,
                    // then in full by Gson, but only when that code is 1000.
                    JSONObject json = new JSONObject(response.body().toString());
                    String return_code = json.getString("return_code");
                    if ("1000".equals(return_code)) {//成功
                        Gson gson = new Gson();
                        wrongTiBean = gson.fromJson(response.body().toString(), WrongTiBean.class);
                        // Clearing first keeps a repeated call from appending duplicates to the
                        // earlier results.
                        bjsclist.clear();
                        for (int j = 0; j < wrongTiBean.getQuesW().size(); j++) {
                            bjsclist.add(wrongTiBean.getQuesW().get(j));
                        }
                        // With at least one item the adapter is created and attached. With none,
                        // the list is hidden and tvnull is shown, so an empty QuesW array leaves
                        // only the empty text visible.
                        if(bjsclist.size()!=0){
                            wrongTopicAdapter = new WrongTopicAdapter(KaoTiscActivity.this, bjsclist, handler);
                            listItem.setAdapter(wrongTopicAdapter);
                        }else {
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }
                    } else if ("0001".equals(return_code)) {//登陆失效
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        // The session is dropped through clearData and finishAllActivity before
                        // LoginActivity is started.
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        //fragmentid标识登录完成之后跳转到哪一个界面
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    }else{
                        showToast("服务器繁忙");
                    }
                } catch (Exception e) {
                    // A null body, non-JSON text or a missing return_code all end here; the wait
                    // dialog is hidden and a busy toast is shown.
                    e.printStackTrace();
                    hideWaitDialog();
                    showToast("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only logs and hides the wait dialog. The list stays as it was
                // and no toast is shown.
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }
}
