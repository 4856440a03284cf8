/*
 * Shows the user's three membership cards and lets them pay for one that is not yet activated.
 * GetMyMember loads a VipBean whose first three quess entries fill the card views and the price
 * list; tapping a row whose card has state 0 opens a prompt and then a payment dialog, where the
 * chosen method is stored in ispay. AddDingDanCurriculum then creates an order and, depending on
 * ispay, hands it to zfbzf for Alipay or to PayOrderDingDanC and getWXMessage for WeChat Pay. The
 * Alipay result returns to the main thread through mHandler, while the WeChat path forwards the
 * amount to WXPayEntryActivity's handler and closes this screen after two seconds.
 */
package com.pelvitro.nurseexam.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.Adapter.MyvipAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.alipay.PayResult;
import com.pelvitro.nurseexam.alipay.util.OrderInfoUtil2_0;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KCOrderBean;
import com.pelvitro.nurseexam.bean.VipBean;
import com.pelvitro.nurseexam.bean.WXBean;
import com.pelvitro.nurseexam.bean.vippriceBean;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//我的会员
public class MyVipActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvhuli)
    TextView tvhuli;
    @Bind(R.id.tvyaoshi)
    TextView tvyaoshi;
    @Bind(R.id.tvyishi)
    TextView tvyishi;
    @Bind(R.id.tv2Type)
    TextView tv2Type;
    @Bind(R.id.tv1Type)
    TextView tv1Type;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.activity_my_vip)
    LinearLayout activityMyVip;
    @Bind(R.id.ivhushi)
    ImageView ivhushi;
    @Bind(R.id.ivhushi1)
    ImageView ivhushi1;
    @Bind(R.id.ivyixue)
    ImageView ivyixue;
    @Bind(R.id.ivyaoxue)
    ImageView ivyaoxue;
    private MyvipAdapter adapter;
    /**
     * Rows for mlist; row i is built from quess entry i, which lets the item click index
     * vip.getQuess() by list position.
     */
    private ArrayList<vippriceBean> list=new ArrayList<>();
    /**
     * Prompt dialog for an inactive card, kept in a field so the listeners inside it can dismiss
     * it.
     */
    private CenterPopWindow window;
    /**
     * Chosen payment method: 0 none, 1 Alipay (ll_zfpay row), 2 WeChat Pay (ll_wxpay row); reset
     * to 0 each time the payment dialog opens and read again when the order response arrives.
     */
    private int ispay=0;
    /**
     * Set only by a successful GetMyMember response; the item click and payment dialog read
     * states, prices and qc_id from it.
     */
    private VipBean vip;
    /**
     * Payment dialog, kept in a field so its buy button and payll listener can dismiss it.
     */
    private CenterPopWindow centerPopWindow;
    private KCOrderBean kcOrderBean;
    /**
     * Last WeChat payment data; sendMessage reads its money field, so it must be assigned before
     * getWXMessage runs.
     */
    private WXBean wxBean;
    private MyGridView myg;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * Views are bound before anything touches them; the member request is asynchronous, so the
     * cards and list fill in only when its response arrives.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_vip);
        ButterKnife.bind(this);
        tvTitle.setText("我的会员");
        GetMyMember();
    }

    @Override
    protected void initData() {
        // 选择按钮
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId) {
                // Each tab starts MainActivity, stores which tab it should show in the static
                // fragmentid (rb_home 0, rb_shop 1, rb_dd 2, rb_me 3) with isAddFragment set to
                // true, and finishes this screen.
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                }else if (checkedId == R.id.rb_shop) {
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(in);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }

            }
        });
        // The adapter wraps the same list object that GetMyMember fills later, so
        // notifyDataSetChanged there is enough to show the new rows.
        adapter=new MyvipAdapter(getApplicationContext(),list);
        mlist.setAdapter(adapter);
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // State 0 is the not-activated case that GetMyMember labels grey; any other state
                // only shows the activated toast.
                if(vip.getQuess().get(position).getState()==0){
                    // A new prompt is built on every tap and its views are kept in the fields
                    // declared after initData.
                    window = new CenterPopWindow(MyVipActivity.this,R.layout.alertdialog_jingpin);
                    window.setBackgroundDrawable(new PaintDrawable());
                    tvtit=(TextView) window.getView(R.id.tvTitle);
                    llll=(LinearLayout)window.getView(R.id.ll);
                    llt=(LinearLayout)window.getView(R.id.llt);
                    tvContext=(TextView)window.getView(R.id.tvContext);
                    tvquxiao=(TextView)window.getView(R.id.tvquxiao);
                    tvqueding=(TextView)window.getView(R.id.tvqueding);
                    tvtit.setText("提示");
                    tvContext.setText("请您前去激活或者购买会员卡？");
                    // tvquxiao opens DuihuanActivity and closes the prompt.
                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(getApplicationContext(),DuihuanActivity.class);
                            startActivity(intent);
                            window.dismissPopupWindow();
                        }
                    });
                    // tvqueding replaces the prompt with the payment dialog for the tapped card.
                    tvqueding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears any choice left from an earlier dialog, so buying always
                            // needs a fresh pick.
                            ispay=0;
                            centerPopWindow=new CenterPopWindow(MyVipActivity.this,R.layout.alertdialog_vippay);
                            final LinearLayout llzfbpay=(LinearLayout)centerPopWindow.getView(R.id.ll_zfpay);
                            LinearLayout payll=(LinearLayout)centerPopWindow.getView(R.id.payll);
                            final LinearLayout ll_wxpay=(LinearLayout)centerPopWindow.getView(R.id.ll_wxpay);
                            final ImageView ivZfpay=(ImageView)centerPopWindow.getView(R.id.iv_zfpay);
                            final ImageView ivWxpay=(ImageView)centerPopWindow.getView(R.id.iv_wxpay);
                            TextView tvPricebo=(TextView)centerPopWindow.getView(R.id.tvPricebo);
                            TextView tvNowBuy=(TextView)centerPopWindow.getView(R.id.tvNowBuy);
                            int money=vip.getQuess().get(position).getMoney();
                            // Money arrives in hundredths: 1990 divided by 100 gives 19.9, which
                            // is passed with the #0.00 pattern and shown after the currency sign.
                            String smoney= StringUtils.moneyDouble(Double.parseDouble(""+money)/100,"#0.00");
                            tvPricebo.setText("￥"+smoney);
                            // Picking a method stores it in ispay and moves the ok tick to that
                            // row; resource 0 clears the other row's icon.
                            llzfbpay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ispay=1;
                                    ivWxpay.setImageResource(0);
                                    ivZfpay.setImageResource(R.mipmap.ok);

                                }
                            });
                            ll_wxpay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ispay=2;
                                    ivWxpay.setImageResource(R.mipmap.ok);
                                    ivZfpay.setImageResource(0);

                                }
                            });
                            tvNowBuy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Without a choice the dialog stays open; otherwise the order
                                    // is placed for this row's qc_id and the dialog closes while
                                    // the request runs.
                                    if(ispay==0){
                                        showToast("请先选择支付方式");
                                    }else{
                                        AddDingDanCurriculum(""+vip.getQuess().get(position).getQc_id());
                                        centerPopWindow.dismissPopupWindow();
                                    }
                                }
                            });
                            // payll closes the payment dialog without ordering.
                            payll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });
                            // The prompt closes once the payment dialog has been set up.
                            window.dismissPopupWindow();
                        }
                    });

                    // llt closes the prompt without any action.
                    llt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismissPopupWindow();
                        }
                    });
                    llll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                }else{
                    showToast("已激活");
                }
            }
        });

    }

    private TextView tvContext;
    private TextView tvquxiao;
    private TextView tvqueding;
    private LinearLayout llll, llt;
    private TextView tvtit;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Requests membership data for the stored uid behind a wait dialog. Every path ends in
     * hideWaitDialog: a non-1000 code, a failed call and any exception while parsing (null body,
     * bad JSON, fewer than three quess entries) all show the busy toast.
     */
    public void GetMyMember(){
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetMyMember(""+BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取我的会员 URL"+call.request().url().toString());
                    LogUtils.e("获取我的会员 成功"+response.body().toString());
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    String return_code=jsonObject.getString("return_code");
                    if("1000".equals(return_code)){
                        vip=new Gson().fromJson(response.body().toString(), VipBean.class);
                        // Entries 0, 1 and 2 drive the ivhushi/tvhuli/tvType,
                        // ivhushi1/tvyishi/tv1Type and ivyixue/tvyaoshi/tv2Type groups; state 0
                        // gives the grey not-activated badge, 1 the yellow activated badge, and
                        // any other state leaves that group as the layout defines it.
                        if(vip.getQuess().get(0).getState()==0){
                            ivhushi.setBackgroundResource(R.mipmap.hushivip);
                            tvhuli.setText(vip.getQuess().get(0).getQc_name());
                            tvType.setText("未激活");
                            tvType.setBackgroundResource(R.drawable.shape_login_btn_huise);
                        }else if(vip.getQuess().get(0).getState()==1){
                            ivhushi.setBackgroundResource(R.mipmap.hushivipr);
                            tvhuli.setText(vip.getQuess().get(0).getQc_name());
                            tvType.setText("已激活");
                            tvType.setBackgroundResource(R.drawable.shape_login_btn_huangse);
                        }
                        if(vip.getQuess().get(1).getState()==0){
                            ivhushi1.setBackgroundResource(R.mipmap.hushi1vip);
                            tvyishi.setText(vip.getQuess().get(1).getQc_name());
                            tv1Type.setText("未激活");
                            tv1Type.setBackgroundResource(R.drawable.shape_login_btn_huise);
                        }else if(vip.getQuess().get(1).getState()==1){
                            ivhushi1.setBackgroundResource(R.mipmap.hushi1vipr);
                            tvyishi.setText(vip.getQuess().get(1).getQc_name());
                            tv1Type.setText("已激活");
                            tv1Type.setBackgroundResource(R.drawable.shape_login_btn_huangse);
                        }
                        if(vip.getQuess().get(2).getState()==0){
                            ivyixue.setBackgroundResource(R.mipmap.yixuevip);
                            tvyaoshi.setText(vip.getQuess().get(2).getQc_name());
                            tv2Type.setText("未激活");
                            tv2Type.setBackgroundResource(R.drawable.shape_login_btn_huise);
                        }else if(vip.getQuess().get(2).getState()==1){
                            ivyixue.setBackgroundResource(R.mipmap.yixuevipr);
                            tvyaoshi.setText(vip.getQuess().get(2).getQc_name());
                            tv2Type.setText("已激活");
                            tv2Type.setBackgroundResource(R.drawable.shape_login_btn_huangse);
                        }
                        // One price row per card, with a fixed image chosen by index and the
                        // card's money in hundredths; rows are appended, not replaced, so
                        // positions match quess indexes only while this runs once per screen, as
                        // it does from initView.
                        for (int i = 0; i < 3; i++) {
                            vippriceBean bean=new vippriceBean();
                            if(i==0){
                                bean.setImg(R.mipmap.huvip);
                            }else if(i==1){
                                bean.setImg(R.mipmap.yivip);
                            }else if(i==2){
                                bean.setImg(R.mipmap.yaovip);
                            }
                            bean.setMoney(vip.getQuess().get(i).getMoney());
                            list.add(bean);
                        }
                        adapter.notifyDataSetChanged();
                    }else{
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
                LogUtils.e("提交数据中 失败"+call.request().url().toString());
                LogUtils.e("失败内容"+t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    public void GetCommodityCid(String flid){
        BaseApplication.apiService.GetCommodityCid("1",flid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取商品id URL"+call.request().url().toString());
                    LogUtils.e("获取商品id 成功"+response.body().toString());
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    String return_code=jsonObject.getString("return_code");
                    if("1000".equals(return_code)){

                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败"+call.request().url().toString());
                LogUtils.e("失败内容"+t.toString());
                hideWaitDialog();
            }
        });
    }

    /**
     * Creates an order for card cid using the stored uid and token. On code 1000 the KCOrderBean
     * is handed to the method in ispay: 1 sends order_number and cucl_balane to zfbzf, 2 sends oid
     * to PayOrderDingDanC; ispay is read when the response arrives, not when buy was pressed.
     */
    public void AddDingDanCurriculum(String cid){
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.AddDingDanCurrivip(""+BaseApplication.getSP().getUid(),""+BaseApplication.getSP().getToken(),cid,"3").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.andview.refreshview.utils.LogUtils.e("课程下单 URL"+call.request().url().toString());
                    com.andview.refreshview.utils.LogUtils.e("课程下单 成功"+response.body().toString());
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    String return_code=jsonObject.getString("return_code");
                    if("1000".equals(return_code)){
                        kcOrderBean=new Gson().fromJson(response.body().toString(),KCOrderBean.class);
                        if(ispay==1){
                            zfbzf(""+kcOrderBean.getOrder_number(),""+kcOrderBean.getCucl_balane());
                        }else if(ispay==2){
                            PayOrderDingDanC(""+kcOrderBean.getOid());
                        }
                    }else{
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
                com.andview.refreshview.utils.LogUtils.e("提交数据中 失败"+call.request().url().toString());
                com.andview.refreshview.utils.LogUtils.e("失败内容"+t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Alipay app id and signing keys passed to OrderInfoUtil2_0 by zfbzf.
     */
    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    // 商户私钥
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    //否则使用RSA私钥
    public static final String RSA_PRIVATE = "";

    /**
     * Message code that the Alipay worker thread uses to post its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Builds and signs the Alipay order string, then pays on a worker thread. money arrives as a
     * string of hundredths: "1990" becomes 1990.0 / 100 = 19.9 and is sent as "19.9".
     */
    public void zfbzf(String ordernumber,String money) {
        // RSA2 signing is chosen whenever RSA2_PRIVATE is non-empty; otherwise RSA_PRIVATE is used
        // with rsa2 false.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Double aDouble=Double.valueOf(""+money);
        double d=aDouble/100;
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("" + ordernumber, ""+d, APPID, rsa2,2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        //进行签名
        String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? RSA2_PRIVATE : RSA_PRIVATE, rsa2);

        //组装格式
        final String orderInfo = orderParam + "&" + sign;

        // payV2 blocks until the payment flow ends, so it must not run on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyVipActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                // The result map goes back through mHandler because handleMessage shows Toasts,
                // which need the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built by the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that creates the activity, the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Only SDK_PAY_FLAG is handled; the map is wrapped in PayResult to read
                    // resultStatus.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MyVipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MyVipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Asks the server for WeChat Pay parameters for order orderid. Code 1000 stores the WXBean and
     * starts the payment, 10088 shows the incorrect-price message, other codes and failed calls
     * show busy, and a parse exception only hides the wait dialog.
     */
    public void PayOrderDingDanC(String orderid){
        showWaitDialog("支付中。。。");
        BaseApplication.apiService.PayOrderDingDanC(BaseApplication.getSP().getToken(),""+BaseApplication.getSP().getUid(),orderid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("微信支付订单 URL"+call.request().url().toString());
                    LogUtils.e("微信支付订单 成功"+response.body().toString());
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    String return_code=jsonObject.getString("return_code");
                    if("1000".equals(return_code)){
                        wxBean=new Gson().fromJson(response.body().toString(),WXBean.class);
                        getWXMessage(wxBean);
                    } else if("10088".equals(return_code)){
                        ToastUtils.showInfo(getApplicationContext(), "价格不正确");
                    }else{
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("获取收货地址 失败"+call.request().url().toString());
                LogUtils.e("失败内容"+t.toString());
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }
    /**
     * Fills a PayReq with the prepayid, noncestr, timestamp and sign from the server's map1, plus
     * fixed app id, partner id and package value, and sends it through the registered IWXAPI.
     */
    private void getWXMessage(final WXBean weiXingBean) {
        //第一步，获取IWXAPI实例
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplicationContext(),"YOUR_WECHAT_APP_ID");
        //第二步，将APP注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //第三步，构建PayReq商品
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = weiXingBean.getMap1().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weiXingBean.getMap1().getNoncestr();
        request.timeStamp = weiXingBean.getMap1().getTimestamp();
        request.sign = weiXingBean.getMap1().getSign();
        //第四步，调用微信支付
        msgApi.sendReq(request);
        // Forwards the amount to WXPayEntryActivity's handler before this screen closes.
        sendMessage();
        // The wait dialog hides after one second and the activity finishes after two, both posted
        // to the main looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideWaitDialog();
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },2000);

    }
    /**
     * Uses WXPayEntryActivity's static handler, so that handler must already exist; the message
     * has what 0 and carries wxBean.money as obj.
     */
    private void sendMessage() {
        Message msg = WXPayEntryActivity.handler.obtainMessage();
        msg.obj = wxBean.money;
        msg.what = 0;
        WXPayEntryActivity.handler.sendMessage(msg);
    }
}
