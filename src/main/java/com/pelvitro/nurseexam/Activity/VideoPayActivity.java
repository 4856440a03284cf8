/*
 * Shows the purchase screen for the item passed as "bun" and places its order. initView reads that
 * bean and the title from the launching Intent and fills the name, two price labels, the image and
 * the date. onViewClicked records which of two payment rows was picked in ispay, and the tvNowBuy
 * branch calls AddDingDanCurriculum only once ispay is set. The request goes out asynchronously
 * with the stored uid and the item id. Its callback parses the reply, keeps a KCOrderBean when
 * return_code is "1000", and shows a toast in every outcome.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KCBean;
import com.pelvitro.nurseexam.bean.KCOrderBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.StringUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPayActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.iv_zfpay)
    ImageView ivZfpay;
    @Bind(R.id.ll_zfpay)
    LinearLayout llZfpay;
    @Bind(R.id.iv_wxpay)
    ImageView ivWxpay;
    @Bind(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @Bind(R.id.tvPricebo)
    TextView tvPricebo;
    @Bind(R.id.tvNowBuy)
    TextView tvNowBuy;
    @Bind(R.id.llla)
    RelativeLayout llla;
    @Bind(R.id.activity_video_pay)
    LinearLayout activityVideoPay;

    /**
     * Precondition: the launching Intent must carry a KCBean.CurrCBean under "bun". initView
     * dereferences it immediately, and AddDingDanCurriculum reads it again.
     */
    private KCBean.CurrCBean bunlist;
    /**
     * Filled only when the order reply's return_code is "1000"; otherwise it stays null.
     */
    private KCOrderBean kcOrderBean;
    /**
     * 0 means no payment row has been chosen, 1 means ll_zfpay and 2 means ll_wxpay. tvNowBuy
     * refuses to order while the value is 0.
     */
    private int ispay=0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_pay);
        // Must follow setContentView so that every @Bind id already exists in the view tree.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // The title extra is placed inside the parentheses. If the extra is missing, the text null
        // appears there.
        tvTitle.setText("我的课程("+title+")");
        bunlist = (KCBean.CurrCBean) getIntent().getSerializableExtra("bun");
        tvName.setText(bunlist.getCucl_name());
        // The balance is treated as hundredths: it is stringified, parsed as a double and divided
        // by 100, so 1999 becomes 19.99 before moneyDouble applies the "#0.00" pattern. A
        // non-numeric value makes parseDouble throw.
        String s = StringUtils.moneyDouble(Double.parseDouble("" + bunlist.getCucl_balane()) / 100, "#0.00");
        // Both price labels receive the same formatted string, so they always agree.
        tvPrice.setText("￥"+s);
        tvPricebo.setText("￥"+s);
        // The bean's path is appended to API.HTTP, so it must be relative to that base. Picasso
        // loads the image asynchronously into iv.
        Picasso.with(getApplicationContext()).load(API.HTTP+bunlist.getCucl_url()).into(iv);
        // The raw time value is turned into a string before DateUtils.paserTime formats it with
        // the given pattern.
        String time = DateUtils.paserTime(""+bunlist.getCucl_time(), " yyyy年MM月dd日");
        tvTime.setText("更新日期:"+time);
    }

    @Override
    protected void initData() {

    }

    /**
     * Covers the same four ids that the generated binder wires with debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.ll_zfpay, R.id.ll_wxpay, R.id.tvNowBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_zfpay:
                // Choosing a row sets ispay and shows the ok image on that row. Resource 0 clears
                // the other row's image, so only one row looks selected.
                ispay=1;
                ivWxpay.setImageResource(0);
                ivZfpay.setImageResource(R.mipmap.ok);
                break;
            case R.id.ll_wxpay:
                ispay=2;
                ivZfpay.setImageResource(0);
                ivWxpay.setImageResource(R.mipmap.ok);
                break;
            case R.id.tvNowBuy:
                // With no row chosen, the click shows a toast and returns, so no request is sent.
                if(ispay==0){
                    showToast("请选择支付方式");
                    return;
                }
                AddDingDanCurriculum();
                break;
        }
    }
    public void AddDingDanCurriculum() {
        // The uid and item id are both sent as strings. With Retrofit on Android, enqueue runs the
        // call in the background and delivers the callbacks on the main thread, so they can show
        // toasts and dismiss dialogs directly.
        Call<String> call = BaseApplication.apiService.AddDingDanCurriculum(
                "" + BaseApplication.getSP().getUid(), ""+bunlist.getCucl_id());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    //请求成功回调
                    LogUtils.e("课程下单 URL" + call.request().url().toString());
                    LogUtils.e("课程下单 成功" + response.body().toString());
                    // The body is parsed twice: first with JSONObject only to read return_code,
                    // then, when it equals "1000", fully by Gson. A null body or a missing key
                    // throws into the catch below.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)){
                        kcOrderBean = new Gson().fromJson(response.body().toString(), KCOrderBean.class);
                        showToast("下单成功");
                    }
                    else {
                        showToast("服务器繁忙");
                    }
                    // This call covers both the accepted and the rejected reply; the catch and
                    // onFailure make their own call, so every outcome dismisses the dialog.
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }

            }

            // Called for network or conversion errors. It logs the URL and the error, then ends
            // like the other failure paths with a toast and hideWaitDialog.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
