/*
 * Shows the user's shopping cart, lets them select items and change quantities, and either checks
 * out the selection or deletes it. GetAppShopCar loads the cart from the API into scblist, and the
 * list adapter is given the handler below. Messages 110 to 113 flip selection flags or change
 * quantities, then recompute the total shown in tvZongPrice. The edit button switches the bottom
 * button between buying and deleting. A delete that succeeds reloads the cart, so the list and the
 * total are rebuilt from the server.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.ShopCartListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ShopCartBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：购物车
 */
public class ShopCartActivity extends BaseActivity {

    /**
     * These fields are filled by ShopCartActivity$$ViewBinder when ButterKnife.bind runs in
     * initView, and they stay null before that.
     */
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.scll)
    ScrollView scll;
    @Bind(R.id.tvgo)
    TextView tvgo;
    @Bind(R.id.llnull)
    LinearLayout llnull;
    @Bind(R.id.llquan)
    LinearLayout llquan;
    @Bind(R.id.tvZongPrice)
    TextView tvZongPrice;
    @Bind(R.id.tvNowBuy)
    TextView tvNowBuy;
    @Bind(R.id.ivquan)
    ImageView ivquan;
    @Bind(R.id.mylist)
    MyListView mylist;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.activity_shop_cart)
    LinearLayout activityShopCart;

    private ShopCartListAdapter shopCartListAdapter;
    /**
     * Mode flag: 1 means the bottom button buys the selection, 2 means edit mode, where it deletes
     * the selection.
     */
    private int isbianji = 1;
    /**
     * Select-all flag: 1 means the next llquan tap selects every item, 2 means it clears them all.
     */
    private int isquan = 1;
    /**
     * Running total in the smallest currency unit, so it is divided by 100 before it is shown.
     */
    private int money = 0;
    /**
     * Freight added once per order, taken as the highest freight among the selected items rather
     * than a sum.
     */
    private int yunfei = 0;
    /**
     * Number of selected items seen so far in the freight loop, so the first selected item sets
     * the starting freight value.
     */
    private int iny = 0;
    private String s;
    private int arg1;
    /**
     * The Handler is created without a Looper, so it runs on the thread that builds the activity,
     * which is the UI thread; arg1 is the index of the item in scblist.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // A parent tap toggles isfu on the tapped item, then sets iszi on every item in
                // the list to the same new state, not only on the tapped one.
                case 110:// 条目点击状态   110
                    arg1 = msg.arg1;
                    if (scblist.get(arg1).isfu()) {
                        scblist.get(arg1).setIsfu(false);
                        for (int i = 0; i < scblist.size(); i++) {
                            scblist.get(i).setIszi(false);
                        }
                    } else {
                        scblist.get(arg1).setIsfu(true);
                        for (int i = 0; i < scblist.size(); i++) {
                            scblist.get(i).setIszi(true);
                        }
                    }
                    // Only items with iszi true count. For example, selected items with balance
                    // 1250 × number 2 and 300 × 1 give money 2800.
                    money = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            money = money + (scblist.get(i).getBalance() * scblist.get(i).getNumber());
                        }
                    }
                    // Continuing the example, freights 500 and 800 give yunfei 800. With nothing
                    // selected, yunfei stays 0 and the total shows 0.00.
                    yunfei = 0;
                    iny = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            if (iny == 0) {
                                yunfei = scblist.get(i).getFreight();
                            } else {
                                if (yunfei < scblist.get(i).getFreight()) {
                                    yunfei = scblist.get(i).getFreight();
                                }
                            }
                            iny++;
                        }
                    }
                    money = money + yunfei;
                    // 2800 + 800 = 3600, which becomes 36.00 with the "#0.00" pattern.
                    s = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                    tvZongPrice.setText("总计: ￥" + s);
                    // The adapter reads the same scblist objects, so notifying it redraws the
                    // changed checkboxes and quantities.
                    shopCartListAdapter.notifyDataSetChanged();
                    break;
                // A child tap toggles iszi only on the item at arg1, and the total is then rebuilt
                // from scratch.
                case 111://子条目点击状态  111
                    arg1 = msg.arg1;
                    if (scblist.get(arg1).iszi()) {
                        scblist.get(arg1).setIszi(false);
                    } else {
                        scblist.get(arg1).setIszi(true);
                    }

                    money = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            money = money + (scblist.get(i).getBalance() * scblist.get(i).getNumber());
                        }
                    }
                    yunfei = 0;
                    iny = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            if (iny == 0) {
                                yunfei = scblist.get(i).getFreight();
                            } else {
                                if (yunfei < scblist.get(i).getFreight()) {
                                    yunfei = scblist.get(i).getFreight();
                                }
                            }
                            iny++;
                        }
                    }
                    money = money + yunfei;
                    s = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                    tvZongPrice.setText("总计: ￥" + s);
                    shopCartListAdapter.notifyDataSetChanged();
                    break;
                case 112://数量
                    arg1 = msg.arg1;
                    // Decrement clamps at 1, so a quantity of 1 or 2 ends up as 1 and an item
                    // can't go to zero this way.
                    int nu =   scblist.get(arg1).getNumber() - 1;
                    if(nu>1){
                        scblist.get(arg1).setNumber(nu);
                    }else {
                        scblist.get(arg1).setNumber(1);
                    }
                    money = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            money = money + (scblist.get(i).getBalance() * scblist.get(i).getNumber());
                        }
                    }
                    yunfei = 0;
                    iny = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            if (iny == 0) {
                                yunfei = scblist.get(i).getFreight();
                            } else {
                                if (yunfei < scblist.get(i).getFreight()) {
                                    yunfei = scblist.get(i).getFreight();
                                }
                            }
                            iny++;
                        }
                    }
                    money = money + yunfei;
                    s = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                    tvZongPrice.setText("总计: ￥" + s);
                    shopCartListAdapter.notifyDataSetChanged();
                    break;
                // Increment has no upper limit, and the total is recomputed even if the item is
                // not selected, in which case it does not change.
                case 113://数量
                    arg1 = msg.arg1;
                    int nu1 =   scblist.get(arg1).getNumber() + 1;
                    scblist.get(arg1).setNumber(nu1);

                    money = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            money = money + (scblist.get(i).getBalance() * scblist.get(i).getNumber());
                        }
                    }
                    yunfei = 0;
                    iny = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            if (iny == 0) {
                                yunfei = scblist.get(i).getFreight();
                            } else {
                                if (yunfei < scblist.get(i).getFreight()) {
                                    yunfei = scblist.get(i).getFreight();
                                }
                            }
                            iny++;
                        }
                    }
                    money = money + yunfei;
                    s = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                    tvZongPrice.setText("总计: ￥" + s);
                    shopCartListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private String cid = "";
    private String num = "";
    /**
     * Kept as one list instance that GetAppShopCar clears and refills, so the adapter and handler
     * always index the current cart.
     */
    private ArrayList<ShopCartBean.CollZhengBean> scblist = new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState){
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        tvTitle.setText("购物车");
        tvRight.setVisibility(View.VISIBLE);
        // The edit button starts visible but is hidden again if the loaded cart turns out to be
        // empty.
        tvRight.setText("编辑");
        // 获取购物车商品数据
        GetAppShopCar();
    }

    @Override
    protected void initData() {

    }

    /**
     * Targets for the five views that the binder gives a debouncing click listener, told apart by
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.tvNowBuy, R.id.tvgo, R.id.llquan, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvgo:
                finish();
                break;

            case R.id.tv_right:

                // Toggling the mode changes only the button labels and background, and selection
                // and totals are kept.
                if (isbianji == 1) {
                    tvRight.setText("完成");
                    isbianji = 2;
                    tvNowBuy.setText("    删除    ");
                    tvNowBuy.setBackgroundResource(R.drawable.ceshi_bg_f64c4d);

                } else if (isbianji == 2) {
                    tvRight.setText("编辑");
                    isbianji = 1;
                    tvNowBuy.setText("立即购买");
                    tvNowBuy.setBackgroundResource(R.drawable.ceshi_bg_fe9900);
                }
                break;

            case R.id.llquan:
                // Select-all sets both flags on every item and recomputes the total in the same
                // way as the handler.
                if (isquan == 1) {
                    ivquan.setImageResource(R.mipmap.t1);
                    isquan = 2;
                    for (int i = 0; i < scblist.size(); i++) {
                        scblist.get(i).setIszi(true);
                        scblist.get(i).setIsfu(true);
                    }

                    money = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            money = money + (scblist.get(i).getBalance() * scblist.get(i).getNumber());
                        }
                    }
                    yunfei = 0;
                    iny = 0;
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            if (iny == 0) {
                                yunfei = scblist.get(i).getFreight();
                            } else {
                                if (yunfei < scblist.get(i).getFreight()) {
                                    yunfei = scblist.get(i).getFreight();
                                }
                            }
                            iny++;
                        }
                    }
                    money = money + yunfei;
                    s = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                    tvZongPrice.setText("总计: ￥" + s);
                    shopCartListAdapter.notifyDataSetChanged();

                } else if (isquan == 2) {
                    ivquan.setImageResource(R.mipmap.t2);
                    isquan = 1;
                    for (int i = 0; i < scblist.size(); i++) {
                        scblist.get(i).setIszi(false);
                        scblist.get(i).setIsfu(false);
                    }
                    tvZongPrice.setText("总计: ￥0.00");
                    shopCartListAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tvNowBuy:
                // Buy mode collects the cid and number of each selected item into parallel
                // comma-separated strings with a trailing comma, for example "12,15," and "2,1,".
                if (isbianji == 1) {
                    cid = "";
                    num = "";
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            cid = cid + scblist.get(i).getCid() + ",";
                            num = num + scblist.get(i).getNumber() + ",";
                        }
                    }
                    // An empty cid means nothing was selected, so checkout is refused with a toast
                    // instead of opening ShopPayActivity.
                    if (!"".equals(cid)) {
                        Intent intent = new Intent(getApplicationContext(), ShopPayActivity.class);
                        intent.putExtra("cid", cid);
                        intent.putExtra("number", num);
                        startActivity(intent);
                    } else {
                        showToast("请选择结算的商品");
                    }
                } else if (isbianji == 2) {
                    // Delete mode rebuilds cid from the selected items, and DeleAppShopCar sends
                    // that string.
                    cid = "";
                    for (int i = 0; i < scblist.size(); i++) {
                        if (scblist.get(i).iszi()) {
                            cid = cid + scblist.get(i).getCid() + ",";
                            num = num + scblist.get(i).getNumber() + ",";
                        }
                    }
                    if (!"".equals(cid)) {
                        DeleAppShopCar();
                        // The total is set to 0.00 as soon as the delete request is queued, before
                        // the server answers.
                        tvZongPrice.setText("总计: ￥0.00");
                    } else {
                        showToast("请选择删除的商品");
                    }
                }
                break;
        }
    }


    //**************************** 网络请求  *****************************//
    // 获取购物车的商品
    public void GetAppShopCar() {
        showWaitDialog("获取数据中。。。");
        // The request is asynchronous; the wait dialog stays up until one of the callbacks hides
        // it.
        BaseApplication.apiService.GetAppShopCar(BaseApplication.getSP().getUid() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("购物che URL" + call.request().url().toString());
                    LogUtils.e("购物che 成功" + response.body().toString());
                    // The body is parsed twice: once as a JSONObject to read return_code, then
                    // with Gson into ShopCartBean for the items.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Only return_code "1000" is treated as success, and any other code shows the
                    // busy toast and leaves the old list on screen.
                    if ("1000".equals(return_code)) {
                        ShopCartBean scb = new Gson().fromJson(response.body().toString(),
                                ShopCartBean.class);
                        scblist.clear();
                        scblist.addAll(scb.getCollZheng());
                        // A non-empty cart shows the list and the edit button, and an empty one
                        // shows only the llnull view.
                        if (scblist.size() != 0) {
                            llnull.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.VISIBLE);
                            scll.setVisibility(View.VISIBLE);
                            mylist.setVisibility(View.VISIBLE);
                            // A new adapter is built on every load and given the handler, so item
                            // taps come back as messages 110 to 113.
                            shopCartListAdapter = new ShopCartListAdapter(getApplicationContext(), scblist, handler);
                            mylist.setAdapter(shopCartListAdapter);
                        } else {
                            mylist.setVisibility(View.GONE);
                            scll.setVisibility(View.GONE);
                            tvRight.setVisibility(View.GONE);
                            ll.setVisibility(View.GONE);
                            llnull.setVisibility(View.VISIBLE);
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

    // 删除购物车的商品
    public void DeleAppShopCar() {
        showWaitDialog("删除中。。。");
        // cid must already hold the comma-separated ids built in onViewClicked before this is
        // called.
        BaseApplication.apiService.DeleAppShopCar(BaseApplication.getSP().getUid() + "", cid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("删除 URL" + call.request().url().toString());
                    LogUtils.e("删除 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // After a successful delete, the cart is fetched again, so scblist, the
                        // adapter and the empty view reflect what the server still holds.
                        GetAppShopCar();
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
}
