/*
 * Shows the settings screen. On load it fills in the app's version name and total cache size, and
 * it offers actions to clear the cache, change the password, open the about page and log out.
 * initData fills the two labels and runs again after a cache clear so the size refreshes. Cache
 * clearing and logout each go through a confirmation dialog whose first listener performs the
 * action and whose second only dismisses it; both set Constant.ISCHECK, true on confirm and false
 * on cancel. Logout clears stored data, closes all activities, opens the login screen and signs
 * out of the chat and analytics services.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.config.Constant;
import com.pelvitro.nurseexam.custview.PointOutDilog;
import com.pelvitro.nurseexam.util.DataClean;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    /**
     * The generated binder fills these fields, so they must not be private.
     */
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tvHuanCun)
    TextView tvHuanCun;
    @Bind(R.id.llHuanCun)
    LinearLayout llHuanCun;
    @Bind(R.id.tvChangJianWenTi)
    TextView tvChangJianWenTi;
    @Bind(R.id.tvXiuGaiMM)
    TextView tvXiuGaiMM;
    @Bind(R.id.tvGuanYu)
    TextView tvGuanYu;
    @Bind(R.id.tvbanben)
    TextView tvbanben;
    @Bind(R.id.btnLoginOut)
    Button btnLoginOut;
    @Bind(R.id.activity_setting)
    LinearLayout activitySetting;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        // Comes after setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        tvTitle.setText("设置");
    }

    @Override
    protected void initData() {

        // This is an empty string if the package lookup fails.
        String version = getVersion();
        tvbanben.setText(version);

        // Stays "" if the cache size cannot be computed, so the label shows nothing instead of the
        // screen failing.
        String totalCacheSize = "";
        try {
            totalCacheSize = DataClean.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("全部缓存:" + totalCacheSize);
        tvHuanCun.setText(totalCacheSize);

    }

    @OnClick({R.id.iv_back, R.id.tvChangJianWenTi, R.id.tvXiuGaiMM, R.id.tvGuanYu, R.id.tvbanben, R.id.btnLoginOut, R.id.llHuanCun, R.id.tvdelectvideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llHuanCun:
                PointOutDilog.dialog(getApplicationContext(), SettingActivity.this, "提示", "是否要清除应用缓存？", "不清除", "清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Constant.ISCHECK = true;
                        DataClean.clearAllCache(SettingActivity.this);
                        // Re-running initData recomputes the size so the label shows the cleared
                        // cache; it also sets the version text again.
                        initData();
                        dialog.dismiss();
                        showToast("清除成功");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Constant.ISCHECK = false;
                        dialog.dismiss();
                    }
                });
                break;
            // A tap on common questions is accepted but does nothing.
            case R.id.tvChangJianWenTi:
                break;
            case R.id.tvXiuGaiMM:
                startActivity(new Intent(getApplicationContext(), XiugaiPwdActivity.class));
                break;
            case R.id.tvGuanYu:
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                break;
            case R.id.btnLoginOut:
                PointOutDilog.dialog(getApplicationContext(), SettingActivity.this, "提示", "是否要退出当前账号？", "再想想", "退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Constant.ISCHECK = true;
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        loginOutHX();
                        MobclickAgent.onProfileSignOff();
                        // Resets MainActivity's static state for the next session: fragmentid to 0
                        // and isAddFragment to true.
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                        finish();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Constant.ISCHECK = false;
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 获取当前版本号
     */
    public String getVersion() {
        // Returns the manifest versionName, or "" when the lookup throws.
        String version = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    private void loginOutHX() {
        // true asks the chat SDK to also unbind the device push token. The result is only logged,
        // because the user has already been sent to the login screen.
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                LogUtils.e("环信退出成功");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e("环信退出失败");
            }
        });
    }

}
