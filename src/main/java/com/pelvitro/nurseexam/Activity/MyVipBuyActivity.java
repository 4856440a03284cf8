/*
 * Shows one membership's name, state and price, lets the user pick a payment method, and on the
 * buy button places an order and hands it to OrderPayment. initView reads the course id and starts
 * GetMyMember, whose reply fills quess and the three labels. onViewClicked's buy branch needs
 * quess and ispay set before it calls AddDingDanCurriculum. That method's reply fills kcOrderBean
 * and starts the chosen payment; for Alipay the result comes back through mHandler, which closes
 * the screen on success.
 */
package com.pelvitro.nurseexam.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.alipay.PayResult;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KCOrderBean;
import com.pelvitro.nurseexam.bean.VipBean;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开通会员 for the question-bank course whose qc_id arrives as the "kcqcid" string extra. The
 * price and state come from GetMyMember; the order is placed with AddDingDanCurrivip type "3", as
 * MyVipActivity does, then paid with Alipay or WeChat. An activation code is redeemed in
 * DuihuanActivity instead.
 */
public class MyVipBuyActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView through MyVipBuyActivity$$ViewBinder, and null again
     * after unbind.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.iv_zfpay)
    ImageView ivZfpay;
    @Bind(R.id.iv_wxpay)
    ImageView ivWxpay;

    private String kcqcid;
    /**
     * The membership of kcqcid; null until GetMyMember has found it.
     */
    private VipBean.QuessBean quess;
    /**
     * 0 none chosen, 1 Alipay, 2 WeChat. Ordering is refused while it is 0.
     */
    private int ispay = 0;
    /**
     * The order reply from AddDingDanCurriculum; its order number and balance feed Alipay, and its
     * oid feeds WeChat.
     */
    private KCOrderBean kcOrderBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_vip_buy);
        // Binding must follow setContentView so the views exist, and must precede GetMyMember,
        // whose callback writes to the labels.
        ButterKnife.bind(this);
        tvTitle.setText("开通会员");
        // May be null if the extra is absent; then no membership's id string matches, and the
        // toast 暂无该会员 is shown.
        kcqcid = getIntent().getStringExtra("kcqcid");
        GetMyMember();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.ll_zfpay, R.id.ll_wxpay, R.id.tvNowBuy, R.id.tvduihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zfpay:
                // Choosing one method clears the other's check image (resource 0 shows nothing),
                // so only the chosen one is marked.
                ispay = 1;
                ivWxpay.setImageResource(0);
                ivZfpay.setImageResource(R.mipmap.ok);
                break;
            case R.id.ll_wxpay:
                ispay = 2;
                ivZfpay.setImageResource(0);
                ivWxpay.setImageResource(R.mipmap.ok);
                break;
            case R.id.tvNowBuy:
                // Checks run in order: a missing membership, then an already active one (state 1),
                // then no payment method. So a user on an active membership who has not picked a
                // method sees 已激活, not the payment prompt.
                if (quess == null) {
                    showToast("暂无该会员");
                } else if (quess.getState() == 1) {
                    showToast("已激活");
                } else if (ispay == 0) {
                    showToast("请先选择支付方式");
                } else {
                    AddDingDanCurriculum();
                }
                break;
            case R.id.tvduihuan:
                startActivity(new Intent(getApplicationContext(), DuihuanActivity.class));
                break;
        }
    }

    /**
     * Loads all of the user's memberships and keeps the one whose qc_id, as a string, equals
     * kcqcid. Every path through the callback hides the wait dialog; a null body or malformed JSON
     * throws inside the try and ends in the 服务器繁忙 toast.
     */
    public void GetMyMember() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetMyMember("" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取我的会员 URL" + call.request().url().toString());
                    LogUtils.e("获取我的会员 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        VipBean vip = new Gson().fromJson(response.body().toString(), VipBean.class);
                        // The loop does not stop at a match, so with duplicate qc_ids the last one
                        // wins. quess is not reset first, so a repeat call keeps an earlier match
                        // if none is found.
                        for (int i = 0; i < vip.getQuess().size(); i++) {
                            if ((vip.getQuess().get(i).getQc_id() + "").equals(kcqcid)) {
                                quess = vip.getQuess().get(i);
                            }
                        }
                        if (quess != null) {
                            tvName.setText(quess.getQc_name());
                            tvType.setText(quess.getState() == 1 ? "已激活" : "未激活");
                            // money is in fen: 1990 divides to 19.9, which is formatted with the
                            // pattern #0.00 before the ￥ sign is prefixed.
                            String smoney = StringUtils.moneyDouble(Double.parseDouble("" + quess.getMoney()) / 100, "#0.00");
                            tvPrice.setText("￥" + smoney);
                        } else {
                            showToast("暂无该会员");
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
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Places a type "3" order for kcqcid with the user's uid and token. It then routes by ispay as
     * it stands when the reply arrives, not when the button was pressed.
     */
    public void AddDingDanCurriculum() {
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.AddDingDanCurrivip("" + BaseApplication.getSP().getUid(), "" + BaseApplication.getSP().getToken(), kcqcid, "3").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("会员下单 URL" + call.request().url().toString());
                    LogUtils.e("会员下单 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        kcOrderBean = new Gson().fromJson(response.body().toString(), KCOrderBean.class);
                        if (ispay == 1) {
                            // Cucl_balane is passed as fen, since alipay divides by 100; kind 2
                            // marks a membership, and mHandler receives the result.
                            OrderPayment.alipay(MyVipBuyActivity.this, "" + kcOrderBean.getOrder_number(), "" + kcOrderBean.getCucl_balane(), 2, mHandler);
                        } else if (ispay == 2) {
                            // The WeChat result goes to WXPayEntryActivity. what 0 is the type
                            // MyVipActivity also uses, and arg1 only matters for type 1.
                            OrderPayment.weChat(MyVipBuyActivity.this, "" + kcOrderBean.getOid(), 0, 0);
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
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages tagged SDK_PAY_FLAG are handled; msg.obj is the map returned by payV2.
            if (msg.what == OrderPayment.SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 9000 is the only success.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(MyVipBuyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // A failed or cancelled payment leaves the screen open with the same quess and
                    // ispay.
                    Toast.makeText(MyVipBuyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
