/*
 * Shows the result of a WeChat payment on its own screen. initView inflates the layout, binds the
 * views and hands the launching intent to the SDK, which calls onResp with the payment error code.
 * How the result is shown depends on static state set earlier through the static handler. typeId
 * selects the behaviour, and did is sent as the "oid" extra by the order-details button. For
 * typeId 5, a success sets a flag in LiveInfoActivity and the screen closes at once.
 */
package com.pelvitro.nurseexam.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.Activity.LiveInfoActivity;
import com.pelvitro.nurseexam.Activity.OrderInfoActivity;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tvt)
    TextView tvt;
    @Bind(R.id.iv)
    ImageView iv;
    private Intent mIntent;
    /**
     * Set from msg.arg1 by the handler; keeps its last value across payments.
     */
    public static  int did;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // api exists only after initView has run.
        api.handleIntent(intent, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payjg);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID);
        // This can call onResp right away, so the views must already be bound above it, or
        // tv_title would still be null there.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

        tvt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OrderInfoActivity.class);
                // Sends whatever did the handler last stored, which is 0 if no message was posted.
                intent.putExtra("oid", did);
                startActivity(intent);
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * Defaults to 0, which gets the plain success display; it keeps its value until the handler
     * sets it again.
     */
    public static int typeId;
    private static String moneyss;

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("zzzzzz" + baseResp.errCode + "--------");
        LogUtils.e("zzzzzz" + typeId + "--------");
        tv_title.setText("支付结果");
        // In the WeChat SDK, 0 is success, -1 is a general error and -2 is user cancel; any other
        // code only changes the title.
        if (baseResp.errCode == 0) { //支付成功的返回码
            // Only typeId 1 makes tvt visible, the control that opens order details.
            if (typeId == 1) {
                tv.setText("支付成功");
                tvt.setVisibility(View.VISIBLE);
                iv.setBackgroundResource(R.mipmap.success);

            } else if (typeId == 2) {
                tv.setText("支付成功");
                iv.setBackgroundResource(R.mipmap.success);
            } else if (typeId == 3) {
                tv.setText("支付成功");
                iv.setBackgroundResource(R.mipmap.success);
            } else if (typeId == 0) {
                tv.setText("支付成功");
                iv.setBackgroundResource(R.mipmap.success);
            } else if (typeId == 5) {
                // Sets LiveInfoActivity's static flag and closes this screen straight away.
                LiveInfoActivity.wxzfcg = true;
                tv.setText("支付成功");
                iv.setBackgroundResource(R.mipmap.success);
                finish();
            } else {
                tv.setText("支付成功");
                iv.setBackgroundResource(R.mipmap.success);
            }
        } else if (baseResp.errCode == -1) {
            tv.setText("支付失败");
            iv.setBackgroundResource(R.mipmap.shiabi);
            if (typeId == 5) {
                finish();
            }
        } else if (baseResp.errCode == -2) {
            tv.setText("支付失败");
            iv.setBackgroundResource(R.mipmap.shiabi);
            if (typeId == 5) {
                finish();
            }
        }

    }

    /**
     * Callers post a message before paying: what becomes typeId, arg1 becomes did, and obj is
     * stored as text in moneyss. A null obj becomes the string "null".
     */
    public static  Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            moneyss = "" + msg.obj;
            typeId = msg.what;
            did = msg.arg1;
        }
    };
}
