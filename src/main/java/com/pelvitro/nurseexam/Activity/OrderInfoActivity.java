/*
 * Shows the details of one shop order. initView reads the order id from the launching intent,
 * loads a courier table from a bundled JSON asset, and starts an asynchronous details request. The
 * success handler fills in the address, items, amounts, times and the layout for the current
 * state. The state picks the banner and sets tvtixing's label and action, which can open the
 * payment screen, show a local toast, or confirm receipt and then fetch the details again. When
 * the first item has class id 1 and the order is in state 3 or 4, the courier name is matched
 * against the asset table to request and list tracking entries; for other class ids in those
 * states a redemption code is shown instead.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.OrderinfoListAdapter;
import com.pelvitro.nurseexam.Adapter.WuliuListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KuaidiBean;
import com.pelvitro.nurseexam.bean.OrderInfoBean;
import com.pelvitro.nurseexam.bean.WuliuBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.util.Tools;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderInfoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvcc)
    TextView tvcc;
    @Bind(R.id.tvaddname)
    TextView tvaddname;
    @Bind(R.id.tvaddphone)
    TextView tvaddphone;
    @Bind(R.id.tvaddress)
    TextView tvaddress;
    @Bind(R.id.llyou)
    LinearLayout llyou;
    @Bind(R.id.tvordernumber)
    TextView tvordernumber;
    @Bind(R.id.list_item)
    MyListView listItem;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.dingdannumber)
    TextView dingdannumber;
    @Bind(R.id.tvxdtime)
    TextView tvxdtime;
    @Bind(R.id.tvpaytime)
    TextView tvpaytime;
    @Bind(R.id.lly)
    LinearLayout lly;
    @Bind(R.id.tvtixing)
    TextView tvtixing;
    @Bind(R.id.tvduihuanm)
    TextView tvduihuanm;
    @Bind(R.id.tvwuliuname)
    TextView tvwuliuname;
    @Bind(R.id.tvwuliunumber)
    TextView tvwuliunumber;
    @Bind(R.id.tvduihuan)
    TextView tvduihuan;
    @Bind(R.id.tvjifendixian)
    TextView tvjifendixian;
    @Bind(R.id.tvyunfei)
    TextView tvyunfei;
    @Bind(R.id.listwuliu)
    MyListView listwuliu;
    @Bind(R.id.activity_order_info)
    LinearLayout activityOrderInfo;
    @Bind(R.id.lltop)
    RelativeLayout lltop;
    @Bind(R.id.llbo)
    LinearLayout llbo;
    @Bind(R.id.lldingdaninfo)
    LinearLayout lldingdaninfo;
    @Bind(R.id.llduihuanma)
    LinearLayout llduihuanma;
    @Bind(R.id.llwuli)
    LinearLayout llwuli;
    @Bind(R.id.ivv)
    ImageView ivv;
    @Bind(R.id.ivtopri)
    ImageView ivtopri;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * Order id read from the intent extra oid, -1 when the extra is absent. It is sent as text in
     * both the details request and the confirm request.
     */
    private int oid;
    /**
     * Order from the latest successful details response. The click handlers read it, so it stays
     * null until the first response arrives.
     */
    private OrderInfoBean.OrderBBean orderB;
    /**
     * State taken from the last response. show() has a layout for 1, 2, 3, 4 and 10, and tvtixing
     * acts only for 1, 2 and 3.
     */
    private int state;
    /**
     * Arrived money after formatting by the details handler; the pay click passes it unchanged as
     * armoney.
     */
    private String ss;
    /**
     * Comma-joined commodity ids and quantities, rebuilt on each pay click.
     */
    private String cid="";
    private String num="";
    /**
     * Courier table parsed from the kuaidi.json asset; it stays null if reading or parsing failed.
     */
    private KuaidiBean kuaidiBean;


    /**
     * Backing list for the items adapter. It is cleared before each refill, so the fetch after
     * confirming replaces the items instead of appending them.
     */
    private ArrayList<OrderInfoBean.OrderBBean.CommodBean> orinfolist = new ArrayList<>();
    /**
     * Backing list for the tracking adapter, cleared and refilled by each tracking response.
     */
    private ArrayList<WuliuBean.DataBean> wuliulist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        tvTitle.setText("订单信息");
        oid = getIntent().getIntExtra("oid", -1);
        //快递
        try {
            // The asset is read synchronously on the main thread before the request is sent, so
            // loading has already finished or failed by the time any response can need the table.
            // A failure is only printed.
            InputStream inputStream = getAssets().open("kuaidi.json");
            String jsonData = Tools.convertStreamToString(inputStream);
            kuaidiBean = new Gson().fromJson(jsonData.toString(), KuaidiBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GetAppOrderXQ();
    }

    /**
     * Sets the banner image, caption, pay-time row and action label from state; any other state
     * leaves the views as they were. The details handler calls this before its item-class branch,
     * which can then override lltop, lldingdaninfo and llduihuanma.
     */
    private void show() {
        if (state == 1) {
            ivv.setImageResource(R.mipmap.qb);
            ivtopri.setVisibility(View.VISIBLE);
            lltop.setVisibility(View.VISIBLE);
            tvcc.setText("待付款");
            // An unpaid order has no pay time yet, so this row is hidden.
            tvpaytime.setVisibility(View.GONE);
            tvtixing.setText("    付款    ");
        } else if (state == 2) {
            ivv.setImageResource(R.mipmap.xz);
            ivtopri.setVisibility(View.GONE);
            lltop.setVisibility(View.VISIBLE);
            tvcc.setText("还没有物流信息哦 ~");
            tvpaytime.setVisibility(View.VISIBLE);
            tvtixing.setText("提醒发货");
        } else if (state == 3) {
            ivv.setImageResource(R.mipmap.che);
            ivtopri.setVisibility(View.GONE);
            lltop.setVisibility(View.VISIBLE);
            tvcc.setText("您的宝贝正在路上 ~");
            tvpaytime.setVisibility(View.VISIBLE);
            tvtixing.setText("确认收货");
            lldingdaninfo.setVisibility(View.GONE);
        } else if (state == 4) {
            // State 4 hides the banner and the whole bottom bar that holds tvtixing, and leaves
            // the image and caption untouched.
            lltop.setVisibility(View.GONE);
            llbo.setVisibility(View.GONE);
            tvpaytime.setVisibility(View.VISIBLE);
        } else if (state == 10) {
            ivv.setImageResource(R.mipmap.qb);
            lltop.setVisibility(View.VISIBLE);
            ivtopri.setVisibility(View.GONE);
            tvcc.setText("订单已取消");
            llbo.setVisibility(View.GONE);
            tvpaytime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Each bottom tab restarts MainActivity, stores in static fields which tab index it should
        // show (home 0, shop 1, orders 2, me 3), and closes this screen.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    // The statics are written after startActivity but still inside this handler,
                    // which returns before the started activity's lifecycle callbacks run on the
                    // main thread.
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
    }

    @OnClick({R.id.iv_back, R.id.tvduihuan, R.id.tvtixing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvduihuan:
                Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                // Prefixing with an empty string turns a null code into the text null instead of a
                // null extra.
                intent.putExtra("str", "" + orderB.getActivation_code());
                startActivity(intent);
                break;
            case R.id.tvtixing:
                if (state == 1) {
                    // Reset first so a second pay click does not append to the first click's
                    // strings. Example: items (cid 5, number 2) and (cid 8, number 1) give cid
                    // 5,8, and num 2,1, each ending with a comma.
                    cid="";
                    num="";
                    for (int i = 0; i < orderB.getCommod().size(); i++) {
                        cid = cid + orderB.getCommod().get(i).getCid() + ",";
                        num = num + orderB.getCommod().get(i).getNumber() + ",";
                    }
                    Intent intent1 = new Intent(getApplicationContext(), ShopPayActivity.class);
                    // Hands the item strings, address, order number, raw balance and formatted
                    // deduction to ShopPayActivity.
                    intent1.putExtra("selsect", "2");
                    intent1.putExtra("cid", "" + cid);
                    intent1.putExtra("number", "" + num);
                    intent1.putExtra("name", "" + orderB.getName());
                    intent1.putExtra("tel", "" + orderB.getTel());
                    intent1.putExtra("pro", orderB.getProvince());
                    intent1.putExtra("city", orderB.getCity());
                    intent1.putExtra("area", orderB.getArea());
                    intent1.putExtra("deta", orderB.getDetailed());
                    intent1.putExtra("ordernumber", orderB.getOrder_number());
                    intent1.putExtra("money", orderB.getBalance());
                    intent1.putExtra("oid", orderB.getOid());
                    intent1.putExtra("armoney", ss);
                    startActivity(intent1);

                } else if (state == 2) {
                    // Only a local toast; no request is sent for the reminder.
                    showToast("提醒成功");
                } else if (state == 3) {
                    // Confirming is done on the server; the screen updates only after the refetch
                    // triggered by success.
                    GetUserConfirm();
                }
                break;
        }
    }

    /**
     * Requests the order details with the stored uid and token. Retrofit on Android runs the
     * callback later on the main thread, and all view updates happen there. Every path in both
     * callbacks hides the wait dialog opened here.
     */
    public void GetAppOrderXQ() {
        showWaitDialog("获取数据中。。。");
        Call<String> call = BaseApplication.apiService.GetAppOrderXQ("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(), "" + oid);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("订单详情 URL" + call.request().url().toString());
                    LogUtils.e("订单详情 成功" + response.body().toString());
                    // Only return_code is read from the raw JSON at first; the full body is parsed
                    // into OrderInfoBean only when the code is 1000.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        OrderInfoBean orderInfoBean = new Gson().fromJson(response.body().toString(), OrderInfoBean.class);
                        orderB = orderInfoBean.getOrderB();
                        tvaddname.setText("收件人:" + orderB.getName());
                        tvaddphone.setText("电话:" + orderB.getTel());
                        tvaddress.setText("收货地址:" + orderB.getProvince() + orderB.getCity() + orderB.getArea() + orderB.getDetailed());
                        orinfolist.clear();
                        orinfolist.addAll(orderB.getCommod());
                        tvordernumber.setText("订单号:" + orderB.getOrder_number());
                        // The integer balance is divided by 100 before two-decimal formatting, so
                        // 1250 is passed on as 12.5.
                        String s = StringUtils.moneyDouble(Double.parseDouble(orderB.getBalance() + "") / 100, "#0.00");
                        tvPrice.setText("￥" + s);
                        dingdannumber.setText("下单编号:" + orderB.getOrder_number());

                        int arrived_money = orderB.getArrived_money();
                        // Kept in a field because the pay click forwards it.
                        ss = StringUtils.moneyDouble(Double.parseDouble(arrived_money + "") / 100, "#0.00");
                        tvjifendixian.setText("-￥" + ss);

                        int freight = orderB.getFreight();
                        String s11 = StringUtils.moneyDouble(Double.parseDouble(freight + "") / 100, "#0.00");
                        tvyunfei.setText("￥" + s11);

                        int order_time = orderB.getOrder_time();
                        int pay_time = orderB.getPay_time();
                        // The pay time is formatted even for orders that are unpaid; show() hides
                        // that row in states 1 and 10.
                        String s12 = DateUtils.paserTime(order_time + "", "yyyy-MM-dd HH:mm:ss");
                        String s2 = DateUtils.paserTime(pay_time + "", "yyyy-MM-dd HH:mm:ss");
                        tvxdtime.setText("下单时间:" + s12);
                        tvpaytime.setText("支付时间:" + s2);

                        // state has to be set before show(), which reads it.
                        state = orderB.getState();
                        show();

                        // A new adapter is built on every response and bound to the refilled list.
                        OrderinfoListAdapter orderinfoListAdapter = new OrderinfoListAdapter(getApplicationContext(), orinfolist);
                        listItem.setAdapter(orderinfoListAdapter);

                        // Only the first item's class id decides this layout, so an order mixing
                        // classes follows its first item.
                        if (orderB.getCommod().get(0).getClassId() == 1) {
                            lldingdaninfo.setVisibility(View.VISIBLE);
                            llduihuanma.setVisibility(View.GONE);
                            // This shows lltop whatever the state, so for class 1 in state 4 it
                            // undoes show() hiding the banner.
                            lltop.setVisibility(View.VISIBLE);
                            if (state == 3 || state == 4) {
                                lldingdaninfo.setVisibility(View.GONE);
                                llduihuanma.setVisibility(View.GONE);
                                llwuli.setVisibility(View.VISIBLE);
                                tvwuliuname.setText("物流名称:" + orderB.getLogistics_name());
                                tvwuliunumber.setText("物流单号:" + orderB.getLogistics_number());
                                // Compares the order's logistics name with each courier record and
                                // requests tracking with that record's title as the courier
                                // argument. Every match sends its own request, and no match leaves
                                // the tracking list empty.
                                for (int j = 0; j < kuaidiBean.getRECORDS().size(); j++) {
                                    if (kuaidiBean.getRECORDS().get(j).getName().equals(orderB.getLogistics_name())) {
                                        GetOrderWuliu(kuaidiBean.getRECORDS().get(j).getTitle(), orderB.getLogistics_number()+"");
                                    }
                                }
                            }
                        } else {
                            // For other class ids, tracking is never requested; in states 3 and 4
                            // the banner and the order-info block give way to the redemption code.
                            lldingdaninfo.setVisibility(View.VISIBLE);
                            llduihuanma.setVisibility(View.GONE);
                            if (state == 3 || state == 4) {
                                lltop.setVisibility(View.GONE);
                                llduihuanma.setVisibility(View.VISIBLE);
                                lldingdaninfo.setVisibility(View.GONE);
                                tvduihuanm.setText("兑换码:" + orderB.getActivation_code());
                            }
                        }
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    } else if ("0006".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "您的账号不存在");
                    } else if ("00089".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "暂未开通");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Fetches tracking entries for a courier code and a waybill number. It opens no wait dialog of
     * its own, but both callbacks still call hideWaitDialog.
     */
    public void GetOrderWuliu(String kd, String bianhao) {
        Call<String> call = BaseApplication.apiService.GetOrderWuliu(kd, bianhao);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取物流信息 URL" + call.request().url().toString());
                    LogUtils.e("获取物流信息 成功" + response.body().toString());

                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    LogUtils.e("获取物流信息 成功" + jsonObject.toString());
                    // The entries sit under the key resul; they are read as text and parsed by
                    // Gson as a separate document.
                    String resul = jsonObject.getString("resul");
                    WuliuBean wuliuBean = new Gson().fromJson(resul, WuliuBean.class);
                    wuliulist.clear();
                    wuliulist.addAll(wuliuBean.getData());
                    //倒序
                    Collections.reverse(wuliulist);
                    WuliuListAdapter wuliuListAdapter = new WuliuListAdapter(getApplicationContext(), wuliulist);
                    listwuliu.setAdapter(wuliuListAdapter);
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Confirms receipt of order oid. On code 1000 it fetches the details again instead of updating
     * locally, so state, labels and the tracking or code section all follow the server; other
     * codes are handled as in GetAppOrderXQ.
     */
    public void GetUserConfirm() {
        showWaitDialog("获取数据中。。。");
        Call<String> call = BaseApplication.apiService.GetUserConfirm("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(), "" + oid);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("确认收货 URL" + call.request().url().toString());
                    LogUtils.e("确认收货 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // The refetch opens its own wait dialog as soon as it is called, before
                        // hideWaitDialog runs below.
                        GetAppOrderXQ();
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    } else if ("0006".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "您的账号不存在");
                    } else if ("00089".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "暂未开通");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
