/*
 * Shows the detail of one notice passed in by the launching intent and sends an update request for
 * it to the server. initView reads "type", "id" and a serialized bean: type "1" takes an
 * XxiBean.ReginNotBean from "bun" and calls xiugaibj with state "3", and type "2" takes an
 * XTxxiBean.SystemMesBean from "bunxt" and calls xiugaixx with state "4". Both requests run
 * asynchronously, and their replies are only logged and parsed. initData hooks up the bottom
 * RadioGroup, so choosing any of its four tabs reopens MainActivity at a set fragment through its
 * static fields and closes this screen.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.XTxxiBean;
import com.pelvitro.nurseexam.bean.XxiBean;
import com.pelvitro.nurseexam.util.DateUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通知消息详情页面
 */

public class SystemMessageInfoActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvTitel)
    TextView tvTitel;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvInfo)
    TextView tvInfo;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * Only the bean that matches the intent's type is filled; the other stays null.
     */
    private XxiBean.ReginNotBean bun;
    private XTxxiBean.SystemMesBean bunxt;
    private String id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_message_info);
        ButterKnife.bind(this);
        tvTitle.setText("消息");
        // A type other than "1" or "2", including a missing extra, sends no request and leaves the
        // three text views as the layout defines them.
        String type=getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        if ("1".equals(type)){
            // The request is queued before the views are filled, and its callback runs later on
            // the main thread, after initView has returned.
            xiugaibj("3",id);
            bun = (XxiBean.ReginNotBean) getIntent().getSerializableExtra("bun");
            tvTitel.setText(bun.getTitle());
            // The time is made into a string by concatenation, whatever its type, and then handed
            // to DateUtils.paserTime with the pattern yyyy-MM-dd HH:mm.
            String time= DateUtils.paserTime(""+bun.getTime(), "yyyy-MM-dd HH:mm");
            tvTime.setText(time);
            tvInfo.setText(bun.getContent());
        }else if ("2".equals(type)){
            // The same steps for a system message, using state "4" and the xiugaixx call.
            xiugaixx("4",id);
            bunxt = (XTxxiBean.SystemMesBean) getIntent().getSerializableExtra("bunxt");
            tvTitel.setText(bunxt.getTitle());
            String time= DateUtils.paserTime(""+bunxt.getTime(), "yyyy-MM-dd HH:mm");
            tvTime.setText(time);
            tvInfo.setText(bunxt.getContent());
        }
    }

    @Override
    protected void initData() {
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab id gives MainActivity.fragmentid a different value: rb_home 0, rb_shop
                // 1, rb_dd 2, rb_me 3. For example, choosing rb_dd starts MainActivity, sets
                // fragmentid to 2 and isAddFragment to true, then finishes. The statics are
                // written after startActivity but before MainActivity is created, since
                // startActivity returns before the new activity starts.
                if (checkedId == R.id.rb_home) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    // Finishing keeps this detail screen off the back stack once MainActivity is
                    // shown.
                    finish();
                } else if (checkedId == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_dd) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_me) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Sends the token, the user id as a string, the notice id and the state; enqueue runs the call
     * off the main thread and returns at once.
     */
    public void xiugaibj(String state,String id) {
        BaseApplication.apiService.xiugaibj(BaseApplication.getSP().getToken(),
                "" + BaseApplication.getSP().getUid(), ""+id,state).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("修改班级通知 URL" + call.request().url().toString());
                    // A reply with a non-2xx status has a null body, so this line throws and
                    // control passes to the catch block; malformed JSON or a missing return_code
                    // ends up there too.
                    LogUtils.e("修改班级通知 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Error paths call the base class's hideWaitDialog.
                    hideWaitDialog();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();

            }
        });
    }
    /**
     * Sends the same kind of request as xiugaibj and handles it the same way, but for a system
     * message, through the xiugaixx endpoint and with its own log labels.
     */
    public void xiugaixx(String state,String id) {
        BaseApplication.apiService.xiugaixx(BaseApplication.getSP().getToken(),
                "" + BaseApplication.getSP().getUid(), ""+id,state).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("修改系统通知 URL" + call.request().url().toString());
                    LogUtils.e("修改系统通知 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();

            }
        });
    }
}
