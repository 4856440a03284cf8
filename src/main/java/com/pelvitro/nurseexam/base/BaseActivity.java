package com.pelvitro.nurseexam.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Base of every screen: registers the activity with BaseApplication, then lets the subclass build
 * its views in initView (setContentView and ButterKnife.bind are done there) and load its data in
 * initData. Also gives a toast helper and a wait dialog.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * A value a screen takes from its launching intent (for example BangdingphoneActivity's "type").
     */
    protected String type;

    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.addActivity(this);
        initView(savedInstanceState);
        initData();
    }

    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 显示提示
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示等待框
     */
    public void showWaitDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.setMessage(msg);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    /**
     * 隐藏等待框
     */
    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideWaitDialog();
        BaseApplication.finishSingleActivity(this);
        super.onDestroy();
    }
}
