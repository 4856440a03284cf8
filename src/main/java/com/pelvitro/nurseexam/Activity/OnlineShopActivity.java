/*
 * Shows the online shop home screen: a cart badge, an ad banner and three product grids, all
 * filled from one OnlineShopBean. initView reuses the bean cached in
 * BaseApplication.zaixianshopbean, or calls GetAppShopHome, which fetches it, caches it and fills
 * the same views. Grid and banner taps open ShopInfoActivity with the item's cid, header and
 * toolbar taps go through onViewClicked, and the bottom radio group sends the user back to a
 * MainActivity tab. The chat icon logs into the Hyphenate client and reports the result through
 * the Handler ha, which opens ChatActivity on success.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.SPAdapter;
import com.pelvitro.nurseexam.Adapter.VIPAdapter;
import com.pelvitro.nurseexam.Adapter.ZBAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.OnlineShopBean;
import com.pelvitro.nurseexam.bean.ShopBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnlineShopActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.ivkf)
    ImageView ivkf;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.activity_online_shop)
    LinearLayout activityOnlineShop;
    @Bind(R.id.tvnumber)
    TextView tvnumber;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.mgvzb)
    MyGridView mgvzb;
    @Bind(R.id.mgvsp)
    MyGridView mgvsp;
    @Bind(R.id.mgvvip)
    MyGridView mgvvip;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;



    /**
     * Holds the home payload currently shown; the banner click handler reads its MallGuang list by
     * position.
     */
    private OnlineShopBean onlineShopBean;
    /**
     * Holds one full image URL per ad, built as API.HTTP plus mall_url in MallGuang order, so
     * banner index i matches ad i.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * These three lists back the three grids and are also read by the item click handlers, so a
     * grid position always indexes the same list its adapter shows.
     */
    private ArrayList<OnlineShopBean.CommZheBean> list = new ArrayList<>();
    private ArrayList<OnlineShopBean.CommKaBean> list1 = new ArrayList<>();
    private ArrayList<OnlineShopBean.CommHuiBean> list2 = new ArrayList<>();
    /**
     * 0 means no chat login is running and 1 means one is in progress; the chat icon uses it to
     * refuse a second login.
     */
    private int iskf = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, which looks views up inside it.
        setContentView(R.layout.activity_online_shop);
        ButterKnife.bind(this);
        tvTitle.setText("在线商城");
        rlright.setVisibility(View.VISIBLE);
        ivRight.setBackgroundResource(R.mipmap.cart);
        // A null CommHui is the sign that no usable home payload is cached, so the network request
        // runs; zaixianshopbean itself must be non-null here, since only its getter result is
        // tested.
        if (BaseApplication.zaixianshopbean.getCommHui() == null) {
            GetAppShopHome();
        } else {
            onlineShopBean = BaseApplication.zaixianshopbean;
            //角标
            if (onlineShopBean.getShopC() == 0) {
                tvnumber.setVisibility(View.GONE);
            } else {
                // Badge rule: 0 hides it, 1 to 98 shows the count, and 99 or more shows "99". For
                // example, 7 shows "7" and 150 shows "99".
                tvnumber.setVisibility(View.VISIBLE);
                if (onlineShopBean.getShopC() >= 99) {
                    tvnumber.setText("99");
                } else {
                    tvnumber.setText("" + onlineShopBean.getShopC());
                }
            }
            // Clearing before addAll keeps the lists from gaining duplicates when the data is
            // loaded again.
            imgs.clear();
            list.clear();
            list1.clear();
            list2.clear();
            list.addAll(onlineShopBean.getCommZhe());
            list1.addAll(onlineShopBean.getCommKa());
            list2.addAll(onlineShopBean.getCommHui());
            for (int i = 0; i < onlineShopBean.getMallGuang().size(); i++) {
                // Example: a mall_url of "a.jpg" becomes API.HTTP followed by "a.jpg".
                imgs.add(API.HTTP + onlineShopBean.getMallGuang().get(i).getMall_url());
            }
            //设置图片集合
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(imgs);
            //开始轮播
            banner.start();
            // 正版图书
            ZBAdapter zbAdapter = new ZBAdapter(getApplicationContext(), list);
            // A new adapter is built over the shared list each time the data is loaded, so the
            // grid shows the lists as they are now.
            mgvzb.setAdapter(zbAdapter);
            // 视频学习卡
            SPAdapter spAdapter = new SPAdapter(getApplicationContext(), list1);
            mgvsp.setAdapter(spAdapter);
            // VIP
            VIPAdapter vipAdapter = new VIPAdapter(getApplicationContext(), list2);
            mgvvip.setAdapter(vipAdapter);
        }
        //注册点击事件
        mgvzb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // These listeners are set outside the if, so they exist even while the fetch is
                // pending; until the response arrives the lists are empty, and the grids have no
                // items to tap.
                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                intent.putExtra("cid", "" + list.get(position).getCid());
                startActivity(intent);
            }
        });
        mgvsp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                intent.putExtra("cid", "" + list1.get(position).getCid());
                startActivity(intent);
            }
        });
        mgvvip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                intent.putExtra("cid", "" + list2.get(position).getCid());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                // The banner's position is reduced by one before indexing MallGuang, so it is
                // treated as 1-based: position 1 opens the first ad's cid.
                intent.putExtra("cid", "" + onlineShopBean.getMallGuang().get(position - 1).getCid());
                startActivity(intent);
            }
        });
        //客服
        ivkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 登录环信
                if (iskf == 0) {
                    iskf = 1;
                    // The callbacks update no views themselves; they post message 1 for success or
                    // 0 for error to ha, which runs on the thread that created the activity.
                    EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "HX_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            // Groups and conversations are loaded before message 1 is posted, so
                            // ChatActivity opens with them already loaded.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            LogUtils.e("环信登录成功");
                            ha.sendEmptyMessage(1);
                            iskf = 0;
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }

                        @Override
                        public void onError(int code, String message) {
                            LogUtils.e("环信登录失败" + code + "----" + message);
                            // Success and error both reset iskf to 0, so the user can tap again
                            // after either outcome; onProgress leaves it unchanged.
                            iskf = 0;
                            ha.sendEmptyMessage(0);
                        }
                    });
                } else if (iskf == 1) {
                    showToast("客服连接中");
                }

            }
        });
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab writes MainActivity.fragmentid (home 0, shop 1, rb_dd 2, me 3) and sets
                // isAddFragment to true, then finishes, so this screen leaves the back stack.
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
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
    }

    /**
     * 获取商城广告位
     */
    public void GetHtMallGuang() {

        // The wait dialog shown here is hidden on every path: success, non-1000 code, exception
        // and failure.
        showWaitDialog("获取数据中。。。");
        Call<String> call = BaseApplication.apiService.GetHtMallGuang();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("商城广告位 URL" + call.request().url().toString());
                    LogUtils.e("商城广告位 成功" + response.body().toString());
                    JSONObject json = new JSONObject(response.body().toString());

                    String return_code = json.getString("return_code");
                    // Only the string "1000" in return_code counts as success; any other code
                    // shows the busy toast.
                    if ("1000".equals(return_code)) {
                        Gson gson = new Gson();
                        ShopBean shopBean = gson.fromJson(response.body().toString(), ShopBean.class);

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
     * 获取在线商城首页信息
     */
    public void GetAppShopHome() {

        showWaitDialog("获取数据中。。。");
        // The user id is turned into a string by prefixing it with "".
        Call<String> call = BaseApplication.apiService.GetAppShopHome("" + BaseApplication.getSP().getUid());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("在线商城首页信息 URL" + call.request().url().toString());
                    LogUtils.e("在线商城首页信息 成功" + response.body().toString());
                    JSONObject json = new JSONObject(response.body().toString());

                    String return_code = json.getString("return_code");
                    if ("1000".equals(return_code)) {
                        Gson gson = new Gson();
                        // The parsed bean is also stored in BaseApplication.zaixianshopbean, so
                        // the next initView finds CommHui set and makes no request.
                        onlineShopBean = gson.fromJson(response.body().toString(), OnlineShopBean.class);
                        //全局变量记录在线商城首页信息
                        BaseApplication.zaixianshopbean = onlineShopBean;
                        //角标
                        if (onlineShopBean.getShopC() == 0) {
                            tvnumber.setVisibility(View.GONE);
                        } else {
                            tvnumber.setVisibility(View.VISIBLE);
                            if (onlineShopBean.getShopC() >= 99) {
                                tvnumber.setText("99");
                            } else {
                                tvnumber.setText("" + onlineShopBean.getShopC());
                            }
                        }
                        // This block fills the badge, banner and grids exactly as the cached
                        // branch in initView does, so a change to one must be made in both.
                        imgs.clear();
                        list.clear();
                        list1.clear();
                        list2.clear();
                        list.addAll(onlineShopBean.getCommZhe());
                        list1.addAll(onlineShopBean.getCommKa());
                        list2.addAll(onlineShopBean.getCommHui());
                        for (int i = 0; i < onlineShopBean.getMallGuang().size(); i++) {
                            imgs.add(API.HTTP + onlineShopBean.getMallGuang().get(i).getMall_url());
                        }
                        //设置图片集合
                        banner.setImageLoader(new BannerImageLoader());
                        banner.setImages(imgs);
                        //开始轮播
                        banner.start();
                        // 正版图书
                        ZBAdapter zbAdapter=new ZBAdapter(getApplicationContext(),list);
                        mgvzb.setAdapter(zbAdapter);
                        // 视频学习卡
                        SPAdapter spAdapter=new SPAdapter(getApplicationContext(),list1);
                        mgvsp.setAdapter(spAdapter);
                        // VIP
                        VIPAdapter vipAdapter=new VIPAdapter(getApplicationContext(),list2);
                        mgvvip.setAdapter(vipAdapter);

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
                // onFailure runs when no HTTP response was received, so there is no body to log,
                // only the URL and the throwable.
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Handles the five views the binder attaches to; any other id matches no case and does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_search, R.id.tvzb, R.id.tvsp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(new Intent(getApplicationContext(), ShopCartActivity.class));
                break;
            case R.id.tv_search:
                startActivity(new Intent(getApplicationContext(), SousuoActivity.class));
                break;
            case R.id.tvzb:
                // tvzb and tvsp both open MostActivity and differ only in the "title" extra, which
                // is the section name shown on their headers.
                Intent intent = new Intent(getApplicationContext(), MostActivity.class);
                intent.putExtra("title", "正版图书");
                startActivity(intent);
                break;
            case R.id.tvsp:
                Intent intent1 = new Intent(getApplicationContext(), MostActivity.class);
                intent1.putExtra("title", "视频学习卡");
                startActivity(intent1);
                break;
        }
    }

    /**
     * 环信登录
     */

    private Handler ha = new Handler() {
        // new Handler() with no arguments binds to the Looper of the thread that creates the
        // activity, so login results are handled there. Codes other than 0 and 1 are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    showToast("环信登录失败");
                    break;
                case 1:
                    // The chat always opens with the fixed userId "shangcheng", whoever is logged
                    // in.
                    startActivity(new Intent(getApplicationContext(), ChatActivity.class).putExtra("userId", "shangcheng"));
                    break;

            }
        }
    };
}
