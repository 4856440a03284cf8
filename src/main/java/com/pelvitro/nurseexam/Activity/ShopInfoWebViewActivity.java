/*
 * Shows one product's details fetched from the server and lets the user put it in the shopping
 * cart. initView inflates the layout, binds the views, reads the product id "cid" from the
 * starting intent and at once requests the details. The reply fills the name, price and image
 * banner. The click handler closes the screen on back and sends an add-to-cart request on
 * tvAddCar. Both requests go through BaseApplication.apiService with the current user's uid and
 * share the cid field, so cid must be set before either one runs.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.pelvitro.nurseexam.bean.OnlineShopBean;
import com.pelvitro.nurseexam.bean.ShopInfoBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.StringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ShopInfoWebViewActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bar)
    ProgressBar bar;
    @Bind(R.id.wv_webview)
    WebView wvWebview;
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

  @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivType)
    ImageView ivType;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.mylist)
    MyListView mylist;

    /**
     * Product id taken from the intent extra "cid". It is null if the starter did not put it, and
     * it is passed unchanged into both requests.
     */
    private String cid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_info_web_view);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. The title is set only after binding.
        ButterKnife.bind(this);
        tvTitle.setText("商品详情");
        cid = getIntent().getStringExtra("cid");
        // Starts loading as soon as the view is built. The result updates the views later, in the
        // callback.
        GetCommodityXQ();
    }

    @Override
    protected void initData() {

    }


    /**
     * One handler serves all five bound clickable views and branches on the clicked view's id. An
     * id with no branch, or with an empty one, does nothing.
     */
    @OnClick({R.id.iv_back, R.id.llDianPu, R.id.llKeFu, R.id.tvAddCar, R.id.tvNowBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llDianPu:
                break;
            case R.id.llKeFu:
                break;
            case R.id.tvAddCar:
                AddAppShopCar();
                break;

        }
    }


    /**
     * //添加购物车
     */
    public void AddAppShopCar() {
        // Sends cid, the user's uid turned into a string by appending an empty string, and the
        // fixed value "1". The reply arrives as a raw String and is parsed by hand.
        BaseApplication.apiService.AddAppShopCar(cid, BaseApplication.getSP().getUid()+"","1").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("添加购物车 URL" + call.request().url().toString());
                    LogUtils.e("添加购物车 成功" + response.body().toString());
                    // Only the return_code field is read, and any value but "1000" shows the busy
                    // toast. A missing field, malformed JSON or a null body throws, and the catch
                    // shows the same toast.
                    String returnCode = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(returnCode)) {
                        showToast("添加成功");
                    } else {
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
     * //获取商品详情
     */

    private ArrayList<String> imgs = new ArrayList<>();
    private ArrayList<String> img = new ArrayList<>();
    private OnlineShopBean.CommKaBean ka;
    private OnlineShopBean.CommZheBean zhengban;
    private String type;
    public void GetCommodityXQ() {
        // Requests details for cid with the user's uid and token. When return_code is "1000", Gson
        // maps the whole body to ShopInfoBean, and then the name, price and banner are filled.
        BaseApplication.apiService.GetCommodityXQ(cid,BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken()).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取商品详情 URL" + call.request().url().toString());
                    LogUtils.e("获取商品详情 成功" + response.body().toString());
                    String returnCode = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(returnCode)) {
                        ShopInfoBean commodityBean = new Gson().fromJson(response.body().toString(), ShopInfoBean.class);
                        tvName.setText(commodityBean.getComm().getCname());
                        int balance =commodityBean.getComm().getBalance();
                        // balance is turned into a double by parsing its decimal string, divided
                        // by 100 and handed to moneyDouble with the pattern "0.00". For example, a
                        // balance of 1999 becomes 19.99 at this step.
                        String s = StringUtils.moneyDouble(Double.parseDouble(balance+"") / 100, "0.00");
                        tvPrice.setText("¥ "+s);

                        for(int i=0;i<commodityBean.getComm().getCommodityUrl().size();i++){
                            // Each image path from the reply is prefixed with API.HTTP and added
                            // to imgs in reply order.
                            imgs.add(API.HTTP+commodityBean.getComm().getCommodityUrl().get(i).getCu_url());
                        }
                        // The loader and the image list are set on the banner before start, which
                        // begins showing the images.
                        banner.setImageLoader(new BannerImageLoader());
                        banner.setImages(imgs);
                        banner.start();


                    } else {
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
                // Runs when the call itself fails rather than returning a body. It logs the URL
                // and the throwable and shows the same busy toast.
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

}
