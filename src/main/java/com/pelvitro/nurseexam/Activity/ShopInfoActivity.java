/*
 * Shows one shop item identified by the cid intent extra, and lets the user collect it, add it to
 * a cart, buy it now or open a customer-service chat. initView binds the views, makes the banner
 * square and starts the detail request. That request's callback fills the banner, image list,
 * price texts and star icon, and sets ctype. Every cart, collect and buy click checks ctype before
 * calling the server. BaseApplication.selectpop chooses which pair of buttons is visible and which
 * star image reflects the collected state. The chat screen opens only after a login callback posts
 * to chatHandler, and delayHandler closes the wait dialog 1.5 seconds after a detail response is
 * parsed.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.imAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.AddressBean;
import com.pelvitro.nurseexam.bean.OnlineShopBean;
import com.pelvitro.nurseexam.bean.ShopInfoBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopInfoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.llDianPu)
    LinearLayout llDianPu;
    @Bind(R.id.llKeFu)
    LinearLayout llKeFu;
    @Bind(R.id.tvAddCar)
    TextView tvAddCar;
    @Bind(R.id.tvNowBuy)
    TextView tvNowBuy;
    @Bind(R.id.activity_shop_info_web_view)
    LinearLayout activityShopInfoWebView;
    @Bind(R.id.llsc)
    LinearLayout llsc;


    /**
     * Item id read from the launching intent. It is sent with every request and passed on to the
     * payment screen.
     */
    private String cid;
    private String type;
    /**
     * Banner image URLs and detail image URLs, built from the detail response. Both lists are
     * cleared before refilling, so a repeated fetch does not duplicate entries.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private ArrayList<String> img = new ArrayList<>();

    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivType)
    ImageView ivType;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tvdixian)
    TextView tvdixian;
    @Bind(R.id.tvyuanprice)
    TextView tvyuanprice;
    @Bind(R.id.tvdixianjifen)
    TextView tvdixianjifen;
    @Bind(R.id.tvyunfei)
    TextView tvyunfei;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvContext)
    TextView tvContext;
    @Bind(R.id.mylist)
    MyListView mylist;
    @Bind(R.id.kf)
    ImageView kf;
    @Bind(R.id.ivsc1)
    ImageView ivsc1;
    @Bind(R.id.ivsc)
    ImageView ivsc;
    /**
     * Last parsed detail response; it is still null until a successful fetch.
     */
    private ShopInfoBean bean;
    private imAdapter imAdapter;
    /**
     * Stays 0 until a detail response arrives. Every buy, cart and collect click is allowed only
     * when it is 1, so taps made before the fetch completes show the off-shelf toast.
     */
    private int ctype;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_shop_info_web_view);
        ButterKnife.bind(this);
        tvTitle.setText("商品详情");
        cid = getIntent().getStringExtra("cid");

        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Raw pixel width of the default display.
        int width = dm.widthPixels;// 是手机屏的宽度，像素，实际应用中要用dp
        int height = width;//高度比例

        //获取控件布局参数
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Height is set equal to the screen width so the banner is square. For example, a
        // 1080-pixel-wide screen gives a 1080 by 1080 banner.
        linearParams.height = height;
        banner.setLayoutParams(linearParams);


        // The fetch starts only after the views are bound and sized, since its callback writes
        // into them.
        GetCommodityXQ();
    }

    /**
     * Set to 1 while a chat login is in flight and back to 0 in both login callbacks, so repeated
     * taps show a toast instead of starting a second login.
     */
    private int iskf=0;
    @Override
    protected void initData() {
        // A selectpop of 1 shows the llsc and kf pair; any other value shows the llDianPu and
        // llKeFu pair. The collect code later picks ivsc or ivsc1 by the same test, so the star it
        // updates matches the visible layout.
        if (BaseApplication.selectpop ==1){
            llsc.setVisibility(View.VISIBLE);
            kf.setVisibility(View.VISIBLE);
            llDianPu.setVisibility(View.GONE);
            llKeFu.setVisibility(View.GONE);
        }else {
            llsc.setVisibility(View.GONE);
            kf.setVisibility(View.GONE);
            llDianPu.setVisibility(View.VISIBLE);
            llKeFu.setVisibility(View.VISIBLE);
        }
    }

    private OnlineShopBean.CommZheBean zhengban;
    /**
     * One handler serves all seven clickable ids, branching on the id of the clicked view.
     */
    @OnClick({R.id.llsc, R.id.iv_back, R.id.tvNowBuy,R.id.kf,R.id.llDianPu,R.id.llKeFu,R.id.tvAddCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case has no break, so a tap on kf falls into the llKeFu branch and runs the
            // same login path.
            case R.id.kf:    //客服

            case R.id.llKeFu:    //客服
                if (iskf==0) {
                    iskf=1;
                    // Logs in with the user's stored hx id. The callbacks do not touch views; they
                    // post a code to chatHandler, which then opens the chat screen or shows the
                    // failure toast.
                    EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Groups and conversations are loaded before message 1 is sent, so
                            // they are in memory when the chat screen opens.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            LogUtils.e("环信登录成功");
                            chatHandler.sendEmptyMessage(1);
                            iskf=0;
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, final String message) {
                            LogUtils.e("环信登录失败" +code+"----"+message);
                            chatHandler.sendEmptyMessage(0);
                            iskf=0;
                        }
                    });
                }else if (iskf==1){
                    showToast("客服连接中");
                }
                break;
            // llDianPu and llsc both collect the item; only their visibility differs by selectpop.
            case R.id.llDianPu:    //收藏ivsc1
                if (ctype==1){
                    AddAppCollect();
                }else {
                    showToast("该商品已下架");
                }
                break;
            case R.id.llsc:    //收藏ivsc
                if (ctype==1){
                    AddAppCollect();
                }else {
                    showToast("该商品已下架");
                }
                break;
            case R.id.iv_back:    //返回
                finish();
                break;
            case R.id.tvAddCar:    //购物车
                if (ctype==1){
                    AddAppShopCar();
                }else {
                    showToast("该商品已下架");
                }
                break;
            case R.id.tvNowBuy:    //立即购买
                if (ctype==1){
                    // Both extras carry a trailing comma, the form of a one-entry list, and they
                    // pair up by position: one unit of this cid.
                    Intent intent = new Intent(getApplicationContext(), ShopPayActivity.class);
                    intent.putExtra("cid", cid+",");
                    intent.putExtra("number", "1,");
                    startActivity(intent);
                }else {
                    showToast("该商品已下架");
                }
                break;
        }
    }

    /**
     * Adds one unit (the literal "1") of cid to the user's cart and reports the outcome by
     * return_code: 1000 means added, 0900 means off the shelf, and anything else shows the busy
     * toast.
     */
    public void AddAppShopCar() {
        Call<String> call = BaseApplication.apiService.AddAppShopCar(cid, BaseApplication.getSP().getUid() + "","1");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("添加购物车 URL" + call.request().url().toString());
                    // If the body is null, or is not JSON with a return_code, the exception falls
                    // to the catch below, which shows the busy toast.
                    LogUtils.e("添加购物车 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        showToast("添加成功");
                    } else if ("0900".equals(return_code)){
                        showToast("商品已下架");
                    }else {
                        showToast("服务器繁忙");
                    }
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
     * Collects the item for the current user with their token. Code 1000 also switches the star in
     * the visible layout to the collected image, and 10025 reports it as already collected.
     */
    public void AddAppCollect() {
        Call<String> call = BaseApplication.apiService.AddAppCollect(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken(),cid);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("收藏 URL" + call.request().url().toString());
                    LogUtils.e("收藏 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        showToast("收藏成功");
                        // selectpop chooses between ivsc and ivsc1 here, matching the choice made
                        // in initData.
                        if (BaseApplication.selectpop==1){
                            ivsc.setImageResource(R.mipmap.xing1);
                        }else {
                            ivsc1.setImageResource(R.mipmap.xing1);
                        }
                    } else if ("10025".equals(return_code)){
                        showToast("已收藏");
                    }else {
                        showToast("服务器繁忙");
                    }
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

    private AddressBean address;
    public void GetCommodityXQ() {
        // The dialog shown here is closed by delayHandler after a parsed response, or immediately
        // in the catch and failure paths.
        showWaitDialog("获取数据中。。。");
        Call<String> call = BaseApplication.apiService.GetCommodityXQ(cid, BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取商品详情 URL" + call.request().url().toString());
                    LogUtils.e("获取商品详情 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // return_code is checked with a plain JSONObject first; the full body is
                    // parsed into ShopInfoBean with Gson only when it equals 1000.
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                         bean = new Gson().fromJson(response.body().toString(), ShopInfoBean.class);
                        //商品轮播图
                        imgs.clear();
                        img.clear();
                        for (int i = 0; i < bean.getComm().getCommodityUrl().size(); i++) {
                            // The server returns relative paths, and each one is prefixed with
                            // API.HTTP to form a loadable URL.
                            imgs.add(API.HTTP +bean.getComm().getCommodityUrl().get(i).getCu_url());
                        }
                        // The slide delay is 1200 ms. start has to come after the animation,
                        // loader and image setters so it uses them.
                        banner.setDelayTime(1200);
                        //设置banner动画效果
                        banner.setBannerAnimation(Transformer.Default);
                        //设置图片加载器
                        banner.setImageLoader(new BannerImageLoader());
                        //设置图片集合
                        banner.setImages(imgs);
                        //banner设置方法全部调用完毕时最后调用
                        banner.start();

                        //商品详情展示区域
                        for (int i = 0; i < bean.getComm().getCommodityInteUrl().size(); i++) {
                            img.add(API.HTTP+ bean.getComm().getCommodityInteUrl().get(i).getCu_url());
                        }
                        // The adapter receives chatHandler so it can post message 2, which calls
                        // notifyDataSetChanged on this adapter.
                        imAdapter = new imAdapter(getApplicationContext(), img,chatHandler);
                        mylist.setAdapter(imAdapter);

                        tvName.setText(bean.getComm().getCname());
                        tvContext.setText(bean.getComm().getAttribute());
                         // ctype from the response decides whether the buy, cart and collect
                         // clicks reach the server.
                         ctype = bean.getComm().getCtype();
                        //是否收藏
                        if (BaseApplication.selectpop==1){
                            // A collType of 1 shows the filled star and 0 the other star; any
                            // other value leaves the icon unchanged.
                            if (bean.getComm().getCollType() == 1) {
                                ivsc.setImageResource(R.mipmap.xing1);
                            } else if (bean.getComm().getCollType() == 0) {
                                ivsc.setImageResource(R.mipmap.xing2);
                            }
                        }else {
                            if (bean.getComm().getCollType() == 1) {
                                ivsc1.setImageResource(R.mipmap.xing1);
                            } else if (bean.getComm().getCollType() == 0) {
                                ivsc1.setImageResource(R.mipmap.xing2);
                            }
                        }

                        // Only classId 1 shows the cart button. INVISIBLE keeps its space in the
                        // row, unlike GONE.
                        if (bean.getComm().getClassId()==1){
                            tvAddCar.setVisibility(View.VISIBLE);
                        }else {
                            tvAddCar.setVisibility(View.INVISIBLE);
                        }

                        // An integral of 0 means no points deduction, so only the final price is
                        // shown and the three deduction views are hidden.
                        if (bean.getComm().getIntegral() == 0) {  //不可使用积分抵扣
                            //判断余额:分为单位去元
                            int amount = bean.getComm().getBalance();
                            // The balance is in cents. For example, 12345 becomes 123.45 with
                            // pattern "0.00", shown as "¥ 123.45".
                            String money = StringUtils.moneyDouble(Double.parseDouble(amount + "") / 100, "0.00");
                            tvPrice.setText("¥ " + money);
                            tvdixian.setVisibility(View.GONE);
                            tvdixianjifen.setVisibility(View.GONE);
                            tvyuanprice.setVisibility(View.GONE);
                        } else {   //可以使用积分抵扣
                            //可以抵扣
                            tvdixian.setVisibility(View.VISIBLE);
                            tvdixianjifen.setVisibility(View.VISIBLE);
                            tvyuanprice.setVisibility(View.VISIBLE);
                            //判断余额:分为单位去元
                            int ba = bean.getComm().getBalance();
                            String str = StringUtils.moneyDouble(Double.parseDouble(ba + "") / 100, "#0.00");
                            tvyuanprice.setText("原价: ¥" + str);
                            // 1:10比例抵扣
                            double dixian = Double.parseDouble(bean.getComm().getIntegral() + "") / 10;
                            String str1 = StringUtils.moneyDouble(dixian, "#0.00");
                            tvdixianjifen.setText("积分最高可抵现" + str1 + "元");
                            String str2 = StringUtils.moneyDouble(Double.parseDouble(ba + "") / 100 - dixian, "#0.00");
                            tvPrice.setText("¥ " + str2);

                        }
                        // A freight of 0 shows free shipping. Otherwise it is in cents: 800
                        // becomes 8.00 yuan.
                        if (bean.getComm().getFreight() == 0) {
                            tvyunfei.setText("快递: 免运费");
                        } else {
                            //运费:分为单位去元
                            double yfprice = bean.getComm().getFreight() / 100.0;
                            String str = StringUtils.moneyDouble(Double.parseDouble(yfprice + ""), "#0.00");
                            tvyunfei.setText("快递: " + str + "元");
                        }

                    } else if ("00111".equals(return_code)){
                        showToast("该商品已下架");
                        // Code 00111 sets ctype to 2, so every purchase and collect action keeps
                        // showing the off-shelf toast.
                        ctype = 2;
                    }else {
                        showToast("服务器繁忙");
                    }
                    // Runs after any parsed return_code, not just 1000, so the wait dialog closes
                    // 1.5 seconds later. If an exception occurs, this is skipped and the catch
                    // hides the dialog at once.
                    Message message = new Message();
                    message.what = 10;
                    delayHandler.sendMessageDelayed(message,1500);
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
     * Created as a field on the activity's thread, so its messages are handled there. Code 0 is a
     * failed chat login, 1 opens the chat with a fixed userId, and 2 refreshes the detail image
     * list.
     */
    private Handler chatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast("环信登录失败");
                    break;
                case 1:
                    startActivity(new Intent(getApplicationContext(), ChatActivity.class).putExtra("userId", "shangcheng"));
                    break;
                case 2:
                    // imAdapter is assigned only after a successful detail response, so message 2
                    // assumes that response has already arrived.
                    imAdapter.notifyDataSetChanged();

                    break;
            }

        }
    };
    //延时关闭等待框的handler
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    hideWaitDialog();
                    break;
            }
        }

    };
}
