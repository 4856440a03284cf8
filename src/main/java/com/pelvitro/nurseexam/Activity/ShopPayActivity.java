/*
 * Builds and pays a shop order in two network steps and one payment step. initView reads the
 * extras and calls GetOrderCommod, which lists the goods and sums money. For a new order it then
 * shows the total and calls GetShopIntegral to fill jifenBean. Tapping buy needs a payment method,
 * then either pays the existing ordernumber or, once an address aid is set, calls AddDingDanShop;
 * its reply sets ordernumber, oid and paymoney before pay runs. The click handler and the Retrofit
 * callbacks, which run on the main thread, share these fields as state.
 */
package com.pelvitro.nurseexam.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.pelvitro.nurseexam.bean.AddressBean;
import com.pelvitro.nurseexam.bean.OrderBean;
import com.pelvitro.nurseexam.bean.ShoppayjifenBean;
import com.pelvitro.nurseexam.bean.orderxdBean;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认订单: the goods given as comma-terminated "cid" and "number" lists (ShopInfoActivity buys
 * one, ShopCartActivity checks out the chosen rows), a delivery address picked in
 * AddressActivity, points to deduct, then the order is placed and paid with Alipay or WeChat.
 * With "selsect" "2" OrderInfoActivity reopens an unpaid order: its address, order number, oid
 * and amount come as extras and only the payment is left.
 */
public class ShopPayActivity extends BaseActivity {

    /**
     * Request code for AddressActivity; onActivityResult acts only on this code.
     */
    private static final int ADDRESS_CODE = 100;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTel)
    TextView tvTel;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.mlist)
    ListView mlist;
    @Bind(R.id.lljifen)
    LinearLayout lljifen;
    @Bind(R.id.tvjifen)
    TextView tvjifen;
    @Bind(R.id.ivjifen)
    ImageView ivjifen;
    @Bind(R.id.tvZongPrice)
    TextView tvZongPrice;
    @Bind(R.id.iv_zfpay)
    ImageView ivZfpay;
    @Bind(R.id.iv_wxpay)
    ImageView ivWxpay;

    /**
     * "2" means an existing unpaid order was passed in; any other value, including null, starts a
     * new order.
     */
    private String selsect;
    /**
     * Comma-terminated lists of goods ids and counts, matched by position. For example, cid
     * "12,15," with number "2,1," means two of good 12 and one of good 15. Both strings are sent
     * unchanged to every server call.
     */
    private String cid;
    private String number;
    /**
     * The chosen address's aid; -1 until one is picked.
     */
    private int aid = -1;
    /**
     * 0 none chosen, 1 Alipay, 2 WeChat.
     */
    private int ispay = 0;
    /**
     * Goods total plus the highest freight among them, in fen, as ShopCartActivity counts it.
     */
    private int money = 0;
    /**
     * Whether the points deduction is on. Only a tap on lljifen changes it, and it is sent to
     * AddDingDanShop as "1" or "0".
     */
    private boolean isjifen = false;
    /**
     * The points reply from GetShopIntegral. It stays null until that call succeeds, so taps on
     * the points row are ignored before then.
     */
    private ShoppayjifenBean jifenBean;
    /**
     * Set once the order exists (placed here, or passed in with selsect "2"); later taps only pay.
     */
    private String ordernumber;
    /**
     * Server id of the order. WeChat pay needs it, and after a successful Alipay payment it is
     * passed to OrderInfoActivity.
     */
    private int oid;
    /**
     * Amount to pay, in fen. It comes from the "money" extra when selsect is "2", otherwise from
     * balab in the AddDingDanShop reply; it stays 0 before an order exists.
     */
    private int paymoney;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_pay);
        ButterKnife.bind(this);
        tvTitle.setText("确认订单");
        selsect = getIntent().getStringExtra("selsect");
        cid = getIntent().getStringExtra("cid");
        number = getIntent().getStringExtra("number");
        // Reopening an order: the address, order number, oid and amount come from the extras. The
        // points row is hidden because the order's deduction can no longer change.
        if ("2".equals(selsect)) {
            tvName.setText(getIntent().getStringExtra("name"));
            tvTel.setText(getIntent().getStringExtra("tel"));
            tvAddress.setText(getIntent().getStringExtra("pro") + getIntent().getStringExtra("city")
                    + getIntent().getStringExtra("area") + getIntent().getStringExtra("deta"));
            ordernumber = getIntent().getStringExtra("ordernumber");
            paymoney = getIntent().getIntExtra("money", 0);
            oid = getIntent().getIntExtra("oid", 0);
            // paymoney is in fen, so 3300 shows as ￥33.00.
            tvZongPrice.setText("实付: ￥" + StringUtils.moneyDouble(Double.parseDouble("" + paymoney) / 100, "#0.00"));
            lljifen.setVisibility(View.GONE);
        }
        // Runs in both modes, so a reopened order also shows its goods list.
        GetOrderCommod();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.rlAddress, R.id.lljifen, R.id.ll_zfpay, R.id.ll_wxpay, R.id.tvNowBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlAddress:
                // A placed order keeps its address.
                if (ordernumber == null) {
                    Intent intent = new Intent(getApplicationContext(), AddressActivity.class);
                    intent.putExtra("state", "1");
                    startActivityForResult(intent, ADDRESS_CODE);
                }
                break;
            case R.id.lljifen:
                // Ignored until GetShopIntegral has replied with a positive arrIntens, since
                // showTotal then reads jifenBean.getArrMoney.
                if (jifenBean != null && jifenBean.getArrIntens() > 0) {
                    isjifen = !isjifen;
                    ivjifen.setImageResource(isjifen ? R.mipmap.t1 : R.mipmap.t2);
                    showTotal();
                }
                break;
            case R.id.ll_zfpay:
                // The two payment rows act as a pair: choosing one clears the other's mark, and
                // ispay records the choice.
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
                // The checks run in this order: a payment method first; then an already placed
                // order is only paid again; only a new order needs an address before
                // AddDingDanShop. A second tap after ordering never places a second order.
                if (ispay == 0) {
                    showToast("请先选择支付方式");
                } else if (ordernumber != null) {
                    pay();
                } else if (aid == -1) {
                    showToast("请选择收货地址");
                } else {
                    AddDingDanShop();
                }
                break;
        }
    }

    /**
     * AddressActivity answers 110 with the picked AddresBean under "bun".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another code or null data, which leaves aid and the shown
        // address as they were.
        if (requestCode == ADDRESS_CODE && resultCode == 110 && data != null) {
            AddressBean.AddresBean bun = (AddressBean.AddresBean) data.getSerializableExtra("bun");
            // Setting aid is what lets tvNowBuy place the order.
            aid = bun.getAid();
            tvName.setText(bun.getName());
            tvTel.setText(bun.getTel());
            tvAddress.setText(bun.getProvince() + bun.getCity() + bun.getArea() + bun.getDetailed());
        }
    }

    /**
     * Shows money in yuan, less arrMoney when points are on. For example, money 3300 and arrMoney
     * 300 with points on give 3000, shown as ￥30.00.
     */
    private void showTotal() {
        int total = money;
        if (isjifen) {
            total = total - jifenBean.getArrMoney();
        }
        tvZongPrice.setText("实付: ￥" + StringUtils.moneyDouble(Double.parseDouble("" + total) / 100, "#0.00"));
    }

    private void pay() {
        // Alipay gets the order number and paymoney as a string of fen, and it reports back
        // through mHandler. The WeChat call gets oid both as a string and as an int, and this
        // class does not handle its result.
        if (ispay == 1) {
            OrderPayment.alipay(this, ordernumber, "" + paymoney, 1, mHandler);
        } else if (ispay == 2) {
            OrderPayment.weChat(this, "" + oid, 1, oid);
        }
    }

    /**
     * The goods of cid with the counts of number, in the same order; each row shows name, count
     * and price.
     */
    public void GetOrderCommod() {
        // The wait dialog is hidden on every path of both callbacks, including the exception path.
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetOrderCommod(BaseApplication.getSP().getUid() + "", cid, number).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("订单商品 URL" + call.request().url().toString());
                    LogUtils.e("订单商品 成功" + response.body().toString());
                    // Only return_code "1000" counts as success. A null body or unparsable JSON
                    // throws, and the catch shows the same busy toast.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        orderxdBean bean = new Gson().fromJson(response.body().toString(), orderxdBean.class);
                        String[] cids = cid.split(",");
                        String[] nums = number.split(",");
                        ArrayList<String> rows = new ArrayList<>();
                        // freight keeps the highest freight among the goods, not their sum. money
                        // is reset so that a repeated reply does not add to an old total.
                        int freight = 0;
                        money = 0;
                        for (int i = 0; i < bean.getCommod().size(); i++) {
                            orderxdBean.CommodBean commod = bean.getCommod().get(i);
                            // The count is 1 unless the good's cid appears in cids; on a duplicate
                            // cid the last match wins, and a count that is not a number throws
                            // into the catch. split drops the empty piece after the final comma,
                            // so "12,15," gives ["12","15"].
                            int num = 1;
                            for (int j = 0; j < cids.length && j < nums.length; j++) {
                                if (cids[j].equals("" + commod.getCid())) {
                                    num = Integer.parseInt(nums[j]);
                                }
                            }
                            // balance and freight are both in fen; the goods part of the total is
                            // balance times count.
                            money = money + commod.getBalance() * num;
                            if (freight < commod.getFreight()) {
                                freight = commod.getFreight();
                            }
                            // Each row shows the unit price, not price times count.
                            rows.add(commod.getCname() + "  x" + num + "  ￥"
                                    + StringUtils.moneyDouble(Double.parseDouble("" + commod.getBalance()) / 100, "#0.00"));
                        }
                        // Worked total: 1000 fen × 2 plus 500 × 1 is 2500; with freights 600 and
                        // 800 the highest, 800, is added, giving 3300.
                        money = money + freight;
                        rows.add("运费: ￥" + StringUtils.moneyDouble(Double.parseDouble("" + freight) / 100, "#0.00"));
                        mlist.setAdapter(new ArrayAdapter<String>(ShopPayActivity.this, android.R.layout.simple_list_item_1, rows));
                        // For a reopened order the total from the extras stays on screen and no
                        // points are fetched, since the points row is hidden.
                        if (ordernumber == null) {
                            showTotal();
                            GetShopIntegral();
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
     * The user's points, and how many of them (arrIntens) may pay how much (arrMoney, fen) of
     * this order.
     */
    public void GetShopIntegral() {
        // Sends the same cid and number as the goods list, so the offered deduction is for these
        // goods. There is no wait dialog, and a failure only shows a toast and leaves jifenBean
        // null.
        BaseApplication.apiService.GetShopIntegral(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken(), cid, number).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("积分抵扣 URL" + call.request().url().toString());
                    LogUtils.e("积分抵扣 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        jifenBean = new Gson().fromJson(response.body().toString(), ShoppayjifenBean.class);
                        // With integral 500, arrIntens 300 and arrMoney 300 this reads
                        // "共500积分,可用300积分抵扣￥3.00".
                        tvjifen.setText("共" + jifenBean.getIntegral() + "积分,可用" + jifenBean.getArrIntens() + "积分抵扣￥"
                                + StringUtils.moneyDouble(Double.parseDouble("" + jifenBean.getArrMoney()) / 100, "#0.00"));
                    } else {
                        showToast("服务器繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
            }
        });
    }

    /**
     * Places the order ("1" when points are deducted); balab is the amount left to pay, in fen.
     */
    public void AddDingDanShop() {
        showWaitDialog("提交数据中。。。");
        // Sends the address aid and the points flag but no amount; the amount to pay comes back as
        // balab.
        BaseApplication.apiService.AddDingDanShop(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken(),
                cid, number, "" + aid, isjifen ? "1" : "0").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("商城下单 URL" + call.request().url().toString());
                    LogUtils.e("商城下单 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        OrderBean orderBean = new Gson().fromJson(response.body().toString(), OrderBean.class);
                        // Storing the order here makes later taps on tvNowBuy pay this order
                        // instead of placing another, and it blocks address changes.
                        ordernumber = orderBean.getOrder_number();
                        oid = orderBean.getOid();
                        paymoney = orderBean.getBalab();
                        // Hiding the points row stops isjifen from changing after the order has
                        // been placed with it.
                        lljifen.setVisibility(View.GONE);
                        // Payment starts at once with the method already chosen.
                        pay();
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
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
     * Created with this activity on the main thread, so the Alipay result is handled there. Only
     * messages whose what is SDK_PAY_FLAG are acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == OrderPayment.SDK_PAY_FLAG) {
                // msg.obj carries the result map that PayResult reads resultStatus from.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 9000 is the only success; the order stays unpaid otherwise and can be
                // paid again from here or from OrderInfoActivity.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(ShopPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), OrderInfoActivity.class);
                    intent.putExtra("oid", oid);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(ShopPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
