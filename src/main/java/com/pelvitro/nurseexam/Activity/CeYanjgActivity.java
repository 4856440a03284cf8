/*
 * Shows a class's test result statistics for one test: question count, time taken, correct and
 * wrong counts, and personal and whole-class rates. initView inflates the layout, binds views,
 * reads the "id" and "bjid" extras and then requests the statistics. The Retrofit callback parses
 * the JSON reply into a CeYanBean and fills the text views. The wait dialog shown before the
 * request is hidden on every path: success, non-success code, parse exception or network failure.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.CeYanBean;
import com.pelvitro.nurseexam.bean.ClassschooltimeBean;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CeYanjgActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvgeren)
    TextView tvgeren;
    @Bind(R.id.tvquanban)
    TextView tvquanban;
    @Bind(R.id.tvdatiNumber)
    TextView tvdatiNumber;
    @Bind(R.id.tvdatiTime)
    TextView tvdatiTime;
    @Bind(R.id.tvdatiTrue)
    TextView tvdatiTrue;
    @Bind(R.id.datiwrong)
    TextView datiwrong;
    @Bind(R.id.activity_ce_yanjg)
    LinearLayout activityCeYanjg;
    private ArrayList<ClassschooltimeBean.ClassShBean> noteslist = new ArrayList<ClassschooltimeBean.ClassShBean>();
    private CeYanBean ceYanBean;
    private String id, bjid;

    /**
     * setContentView must run before ButterKnife.bind, because binding finds views in the inflated
     * layout.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ce_yanjg);
        ButterKnife.bind(this);
        tvTitle.setText("成绩统计");
        // Both extras must be read before GetClassErrorQues, which sends them as request
        // parameters; a missing extra leaves the field null.
        id = getIntent().getStringExtra("id");
        bjid = getIntent().getStringExtra("bjid");
        GetClassErrorQues();
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void GetClassErrorQues() {
        showWaitDialog("获取数据中。。。");
        // Sends the stored token and user id with bjid and id; the reply body is handled as a raw
        // String and parsed by hand below.
        BaseApplication.apiService.GetClassErrorQues(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", bjid, id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("测验结果 URL" + call.request().url().toString());
                    LogUtils.e("测验结果 成功" + response.body().toString());

                    // Any other return_code skips the view updates silently. A null body or
                    // malformed JSON throws here and goes to the catch block instead.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        // The same body string is parsed a second time by Gson into the bean once
                        // the code check passes.
                        ceYanBean = new Gson().fromJson(response.body(), CeYanBean.class);

                        tvdatiNumber.setText(ceYanBean.getDatishu() + "");

                        tvdatiTrue.setText(ceYanBean.getUiddui() + "");
                        datiwrong.setText(ceYanBean.getUidcuo() + "");

                        // rates come as fractions and are shown as percentages with two decimals
                        String shichang = StringUtils.moneyDouble(Double.parseDouble(ceYanBean.getShichang() + ""), "#0.00");
                        // For example, a fraction of 0.756 becomes 75.6 before it is turned into a
                        // string, parsed back and passed to the "#0.00" format. The time value is
                        // formatted without scaling.
                        String geren = StringUtils.moneyDouble(Double.parseDouble(ceYanBean.getZijibing() * 100.0 + ""), "#0.00");
                        String quanban = StringUtils.moneyDouble(Double.parseDouble(ceYanBean.getQuanbing() * 100.0 + ""), "#0.00");
                        tvgeren.setText(geren + "%");
                        tvquanban.setText(quanban + "%");
                        tvdatiTime.setText(shichang + "秒");

                    }
                    // Runs after both the success and non-success branches, so the dialog closes
                    // even when no data was shown.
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
}
