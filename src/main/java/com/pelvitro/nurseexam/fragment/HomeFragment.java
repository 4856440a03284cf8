/*
 * Drives the home screen. It sizes two image carousels to the screen width, fetches the home
 * payload, and fills the carousels, a product list and a news list from it. initView starts the
 * first GetAppHome request and marks the fragment prepared, so lazyLoad can refresh it later. Each
 * successful response replaces homeBean and rebuilds the shared lists and adapters. Taps on a
 * ten-entry menu grid, the lists and the carousel images are routed to other screens by position,
 * and the product adapter posts add-to-cart messages back through handler.
 */
package com.pelvitro.nurseexam.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Activity.AdailyListPageActivity;
import com.pelvitro.nurseexam.Activity.FreeQuestionBankActivity;
import com.pelvitro.nurseexam.Activity.JingPinActivity;
import com.pelvitro.nurseexam.Activity.LiveListPageActivity;
import com.pelvitro.nurseexam.Activity.MyClassoneActivity;
import com.pelvitro.nurseexam.Activity.OnlineShopActivity;
import com.pelvitro.nurseexam.Activity.ShopInfoActivity;
import com.pelvitro.nurseexam.Activity.WebviewActivity;
import com.pelvitro.nurseexam.Adapter.GuanLilistAdapter;
import com.pelvitro.nurseexam.Adapter.HomeAdapter;
import com.pelvitro.nurseexam.Adapter.HomeBAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.base.BaseFragment;
import com.pelvitro.nurseexam.bean.HomeBean;
import com.pelvitro.nurseexam.bean.NewsBean;
import com.pelvitro.nurseexam.bean.TiBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe: 首页
 */
public class HomeFragment extends BaseFragment {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvtutitle)
    TextView tvtutitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.ivtu)
    Banner ivtu;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.mgv)
    MyGridView mgv;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.mylist)
    MyListView mylist;
    private List<NewsBean.NewsConsuBean> list1 = new ArrayList<>();
    /**
     * Set by initView once the first load has been started; lazyLoad will not reload until this is
     * true.
     */
    private boolean isPrepared = false;

    /**
     * Image addresses for the ivtu carousel, filled by both GetAppHome and Advertisement, so
     * whichever response is handled last decides what ivtu shows.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private TiBean shopBean;
    /**
     * Last payload parsed with code 1000. It stays null until the first successful GetAppHome, and
     * the news and carousel click handlers read it directly.
     */
    private HomeBean homeBean;
    /**
     * Handles messages posted through this handler, which GetAppHome passes to HomeBAdapter. what
     * 110 is an add-to-cart request, and arg1 is the item's position in comlist.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            int i = msg.arg1;
            switch (what) {
                case 110:
                    // Only items with class id 1 go to the cart; any other class id gets a toast
                    // instead of a request.
                    if (comlist.get(i).getClassId() == 1) {
                        AddAppShopCar(comlist.get(i).getCid() + "");
                    } else {
                        ToastUtils.showInfo(getActivity(), "会员卡跟视频卡不能加入购物车");
                    }
                    break;
            }
        }
    };


    /**
     * Products shown in mylist, in server order. Its positions line up with the adapter's, which
     * both the cart handler and the mylist click handler rely on.
     */
    private ArrayList<HomeBean.CommodBean> comlist = new ArrayList<>();
    private ArrayList<HomeBean.NewsConBean> Newslist = new ArrayList<>();
    /**
     * imgss feeds the banner carousel from AdvertH, while imgs feeds ivtu from AdverCon.
     */
    private ArrayList<String> imgss = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void initView() {
        ivRight.setBackgroundResource(R.mipmap.ww);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("医护频道");
        // Only enqueues the request; its callback runs later, after the sizing below has finished.
        GetAppHome();
        isPrepared = true;
        //取得窗口属性

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The cast requires the banner's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        linearParams.width = dm.widthPixels;
        // Height is two fifths of the width, with integer division done first: 1080 / 5 = 216,
        // times 2 = 432 pixels. A width of 1084 also gives 432 because the remainder is dropped.
        linearParams.height = dm.widthPixels / 5 * 2;

        banner.setLayoutParams(linearParams);

        // ivtu's parent must be a RelativeLayout for this cast. Its height is a third of the
        // width, so 1080 pixels wide gives 360 high.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivtu.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = dm.widthPixels / 3;

        ivtu.setLayoutParams(params);
    }


    @Override
    protected void initData() {
        HomeAdapter homeAdapter = new HomeAdapter(getActivity());
        mgv.setAdapter(homeAdapter);


        // Each grid position maps to a fixed action, so these branches assume HomeAdapter lists
        // its entries in this order.
        mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 opens no screen itself; it sends the MY_BC_FIRST broadcast to
                // whatever receiver is registered for that action.
                if (i == 0) {
                    intent = new Intent();
                    intent.setAction("MY_BC_FIRST");
                    getActivity().sendBroadcast(intent);
                }
                if (i == 1) {
                    intent1 = new Intent(getActivity(), LiveListPageActivity.class);
                    startActivity(intent1);
                }
                if (i == 2) {
                    intent1 = new Intent(getActivity(), AdailyListPageActivity.class);
                    startActivity(intent1);
                }
                if (i == 3) {
                    // Sets the static selectpop to 1 before opening the shop; product taps in
                    // mylist set it to 2 instead.
                    BaseApplication.selectpop = 1;
                    startActivity(new Intent(getActivity(), OnlineShopActivity.class));
                }
                if (i == 4) {
                    // Positions 4 and 7 both show only the not-yet-available dialog.
                    showTwo();
                }
                if (i == 5) {
                    intent1 = new Intent(getActivity(), FreeQuestionBankActivity.class);
                    intent1.putExtra("typ", "3");
                    startActivity(intent1);
                }
                if (i == 6) {
                    startActivity(new Intent(getActivity(), JingPinActivity.class));
                }
                if (i == 7) {
                    showTwo();

                }
                if (i == 8) {
                    startActivity(new Intent(getActivity(), MyClassoneActivity.class));
                }
                if (i == 9) {//轻松一刻
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("title", "轻松一刻");
                    // The stored uid and token are appended as query parameters, so the page
                    // receives the current session in its URL.
                    intent.putExtra("url", API.HTTP + "/App/Relaxed.html?uid=" + BaseApplication.getSP().getUid() + "&token=" + BaseApplication.getSP().getToken());
                    startActivity(intent);
                }

            }
        });


        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes comlist, the same list the mylist adapter was built from, so
                // the tapped row and the product match.
                BaseApplication.selectpop = 2;
                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("cid", comlist.get(i).getCid() + "");
                startActivity(intent);
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("title", "资讯详情");
                // Reads homeBean's news list rather than Newslist; after a successful load both
                // hold the same items in the same order.
                intent.putExtra("tit", homeBean.getNewsCon().get(i).getNew_title());
                intent.putExtra("url", homeBean.getNewsCon().get(i).getNew_web());
                startActivity(intent);
            }
        });

        // banner positions start at 1
        ivtu.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int i) {
                // A link that is a single space, a "#" or empty has no target, and the tap is
                // ignored.
                if (" ".equals(homeBean.getAdverCon().get(i - 1).getAd_web()) || "#".equals(homeBean.getAdverCon().get(i - 1).getAd_web())) {
                    return;
                }
                String ad_web = homeBean.getAdverCon().get(i - 1).getAd_web();
                if (ad_web.length() == 0) {
                    return;
                }
                // Tests the first four characters for the http prefix; "https" links pass as well,
                // since they start with "http".
                String substring = ad_web.length() >= 4 ? ad_web.substring(0, 4) : ad_web;
                if ("http".equals(substring)) {
                    // A link containing "?id=" is treated as a product. The text after "id="
                    // becomes cid, so a link ending in "?id=42" opens ShopInfoActivity with cid
                    // "42".
                    if (ad_web.indexOf("?id=") != -1) {
                        Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                        String[] cid = homeBean.getAdverCon().get(i - 1).getAd_web().split("id=");
                        intent.putExtra("cid", cid[1] + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        intent.putExtra("title", homeBean.getAdverCon().get(i - 1).getAd_title());
                        intent.putExtra("url", homeBean.getAdverCon().get(i - 1).getAd_web());
                        startActivity(intent);
                    }
                } else {
                    if (ad_web.indexOf("?id=") != -1) {
                        Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                        String[] cid = homeBean.getAdverCon().get(i - 1).getAd_web().split("id=");
                        intent.putExtra("cid", cid[1] + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        intent.putExtra("title", homeBean.getAdverCon().get(i - 1).getAd_title());
                        intent.putExtra("url", "http://" + homeBean.getAdverCon().get(i - 1).getAd_web());
                        startActivity(intent);
                    }
                }
            }
        });
        // Applies the same rules as the ivtu handler but reads AdvertH, the list the banner images
        // were built from, so position i - 1 matches the image shown.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int i) {
                if (" ".equals(homeBean.getAdvertH().get(i - 1).getAd_web()) || "#".equals(homeBean.getAdvertH().get(i - 1).getAd_web())) {
                    return;
                }
                String ad_web = homeBean.getAdvertH().get(i - 1).getAd_web();
                if (ad_web.length() == 0) {
                    return;
                }
                String substring = ad_web.length() >= 4 ? ad_web.substring(0, 4) : ad_web;
                if ("http".equals(substring)) {
                    if (ad_web.indexOf("?id=") != -1) {
                        Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                        String[] cid = homeBean.getAdvertH().get(i - 1).getAd_web().split("id=");
                        intent.putExtra("cid", cid[1] + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        intent.putExtra("title", homeBean.getAdvertH().get(i - 1).getAd_title());
                        intent.putExtra("url", homeBean.getAdvertH().get(i - 1).getAd_web());
                        startActivity(intent);
                    }
                } else {
                    if (ad_web.indexOf("?id=") != -1) {
                        Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                        String[] cid = homeBean.getAdvertH().get(i - 1).getAd_web().split("id=");
                        intent.putExtra("cid", cid[1] + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        intent.putExtra("title", homeBean.getAdvertH().get(i - 1).getAd_title());
                        intent.putExtra("url", "http://" + homeBean.getAdvertH().get(i - 1).getAd_web());
                        startActivity(intent);
                    }
                }


            }
        });
    }

    /**
     * Reused across grid taps; each tap overwrites the Intent stored before.
     */
    private Intent intent;
    private Intent intent1;


    /**
     * 懒加载 */
    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible:" + isVisible);
        // isVisible is inherited from BaseFragment. A reload needs both initView to have run and
        // the fragment to be visible.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            GetAppHome();
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, nulling all ten view fields, so nothing may use them after
        // this point.
        ButterKnife.unbind(this);
    }

    public void Advertisement() {
        Callback<String> stringCallback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("首页轮播图 URL" + call.request().url().toString());
                    LogUtils.e("首页轮播图 成功" + response.body().toString());
                    // return_code is read with JSONObject before the Gson parse. Only "1000"
                    // counts as success; any other code leaves the current carousel unchanged.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        shopBean = new Gson().fromJson(response.body().toString(), TiBean.class);
                        imgs.clear();
                        for (int i = 0; i < shopBean.getAdvert().size(); i++) {
                            imgs.add(API.HTTP + shopBean.getAdvert().get(i).getAd_url());
                        }
                        ivtu.setIndicatorGravity(BannerConfig.RIGHT);
                        ivtu.setImageLoader(new BannerImageLoader());
                        ivtu.setImages(imgs);
                        ivtu.start();

                    }
                } catch (Exception e) {
                    // Any exception here, such as a null body or malformed JSON, is only logged
                    // before the wait dialog is hidden.
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        };
        // Sends the fixed arguments "3" and "4". On success, the TiBean adverts replace imgs and
        // ivtu is restarted with them.
        BaseApplication.apiService.Advertisement("3", "4").enqueue(stringCallback);

    }



    public void GetAppHome() {
        Callback<String> stringCallback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("首页数据 URL" + call.request().url().toString());
                    LogUtils.e("首页数据 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        homeBean = new Gson().fromJson(response.body().toString(), HomeBean.class);


                        // All five lists are cleared before refilling, so a reload replaces rather
                        // than appends. Clearing imgs also drops any images Advertisement put
                        // there.
                        comlist.clear();
                        Newslist.clear();
                        imgss.clear();
                        imgs.clear();
                        titles.clear();

                        for (int i = 0; i < homeBean.getAdverCon().size(); i++) {
                            // Each ad path is prefixed with API.HTTP to form the image address the
                            // loader fetches. Titles are collected at the same index.
                            imgs.add(API.HTTP +homeBean.getAdverCon().get(i).getAd_url());
                            titles.add(homeBean.getAdverCon().get(i).getAd_title());
                        }
                        for (int i = 0; i < homeBean.getAdvertH().size(); i++) {
                            imgss.add(API.HTTP +homeBean.getAdvertH().get(i).getAd_url());
                        }
                        for (int i = 0; i < homeBean.getCommod().size(); i++) {
                            comlist.add(homeBean.getCommod().get(i));
                        }

                        for (int i = 0; i < homeBean.getNewsCon().size(); i++) {
                            Newslist.add(homeBean.getNewsCon().get(i));
                        }

                        // A new adapter is built on every successful load. The product adapter
                        // receives handler so its cart requests come back to this fragment.
                        HomeBAdapter homebAdapter = new HomeBAdapter(getActivity(), comlist, handler);
                        mylist.setAdapter(homebAdapter);

                        GuanLilistAdapter guanLilistAdapter = new GuanLilistAdapter(getActivity(), Newslist);
                        mlist.setAdapter(guanLilistAdapter);

                        //设置样式
                        banner.setIndicatorGravity(BannerConfig.RIGHT);
                        banner.setImageLoader(new BannerImageLoader());
                        // start() runs after the loader and images are set, on each load, so the
                        // carousel restarts with the new list.
                        banner.setImages(imgss);
                        banner.start();

                        ivtu.setIndicatorGravity(BannerConfig.RIGHT);
                        ivtu.setImageLoader(new BannerImageLoader());
                        ivtu.setImages(imgs);
                        ivtu.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        };
        // The request is keyed by BaseApplication.city, so the content is whatever the server
        // returns for the current city value.
        BaseApplication.apiService.GetAppHome(BaseApplication.city).enqueue(stringCallback);

    }

    public void AddAppShopCar(String cid) {
        Callback<String> stringCallback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("添加购物车 URL" + call.request().url().toString());
                    LogUtils.e("添加购物车 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    // Only 1000 confirms the add. Any other code, a parse error or a network
                    // failure all show the same server-busy toast.
                    if ("1000".equals(return_code)) {
                        ToastUtils.showInfo(getActivity(), "添加成功");
                    } else {
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showInfo(getActivity(), "服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getActivity(), "服务器繁忙");
                hideWaitDialog();
            }
        };
        // Sends the product cid, the stored uid and the fixed value "1".
        BaseApplication.apiService.AddAppShopCar(cid, BaseApplication.getSP().getUid() + "", "1").enqueue(stringCallback);
    }

    private AlertDialog.Builder builder;

    /**
     * Builds a new dialog on every call, replacing builder, with a single button that only
     * dismisses it.
     */
    private void showTwo() {
        builder = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("该功能暂未开放！")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog1.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


}
