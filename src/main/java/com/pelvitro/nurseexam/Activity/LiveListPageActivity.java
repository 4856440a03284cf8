/*
 * Shows a list of live broadcast rooms with an advertising banner above it. initView sizes the
 * banner to the screen, and initData configures the banner, sets the click behaviour and attaches
 * an adapter over list1. Every onResume calls LiveBroadcast, which fetches rooms and ads
 * asynchronously and refills list1, webs and imgs in place, so the adapter and the banner click
 * handler see the new data through those shared lists. Tapping a room either opens
 * LiveInfoActivity or shows a notice dialog, depending on the room's isKickout flag.
 */
package com.pelvitro.nurseexam.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.LivelistAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.LiveListBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveListPageActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.sl)
    ScrollView sl;
    @Bind(R.id.tvshow)
    TextView tvshow;
    private LivelistAdapter livelistAdapter;
    /**
     * Shared by reference with livelistAdapter. It is only cleared and refilled, never reassigned,
     * so notifyDataSetChanged after a refill is enough.
     */
    private List<LiveListBean.BeanListBean> list1 = new ArrayList<>();
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * webs and imgs are filled together from the same response list, so imgs element i is the
     * picture for webs element i; the banner click handler relies on this.
     */
    private ArrayList<LiveListBean.AdverConBean> webs = new ArrayList<>();
    private AlertDialog.Builder builder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_list_page);
        ButterKnife.bind(this);
        tvTitle.setText("点石直播教室");

        sl.smoothScrollBy(0, 0);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The cast requires the banner's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        linearParams.width = dm.widthPixels; //设置当前控件布局的宽度
        // Integer division runs before the multiply: on a 1080-pixel-wide screen, 1080 / 11 = 98
        // and 98 * 5 = 490, so the height is about 5/11 of the width.
        linearParams.height = dm.widthPixels / 11 * 5; //设置当前控件布局的高度
        banner.setLayoutParams(linearParams);

        // tvshow is displayed in place of the list while the adapter reports no items.
        mlist.setEmptyView(tvshow);
    }

    @Override
    protected void initData() {
        this.banner.setBannerStyle(1);
        this.banner.setIndicatorGravity(7);
        this.banner.setImageLoader(new BannerImageLoader());
        this.banner.setBannerAnimation(Transformer.DepthPage);
        this.banner.isAutoPlay(true);
        this.banner.setDelayTime(3000);
        this.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The listener's position is treated as one-based, so position 1 reads webs
                // element 0. An ad whose link is a single space, "#" or empty opens nothing; any
                // other link opens WebviewActivity with that ad's title and url.
                if (" ".equals(webs.get(position-1).getAd_web())|| "#".equals(webs.get(position-1).getAd_web())) {

                } else {
                    String ad_web = webs.get(position-1).getAd_web();
                    if (ad_web.length() == 0) {

                    } else {
                        Intent intent = new Intent(LiveListPageActivity.this, WebviewActivity.class);
                        intent.putExtra("title", webs.get(position-1).getAd_title());
                        intent.putExtra("url", webs.get(position-1).getAd_web());
                        startActivity(intent);
                    }
                }
            }
        });

        list1.clear();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The adapter receives list1 itself plus a width argument equal to the screen width less
        // DensityUtil.dip2px of 16.
        livelistAdapter = new LivelistAdapter(LiveListPageActivity.this, list1, dm.widthPixels - DensityUtil.dip2px(this, 16));
        mlist.setAdapter(livelistAdapter);
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A room opens only when isKickout() returns true for it, passing its lb_id, state
                // and list position as the extras LBID, GLY and POS. Otherwise showTwo displays
                // the removal notice.
                if (list1.get(position).isKickout()) {
                    Intent intent = new Intent(LiveListPageActivity.this, LiveInfoActivity.class);
                    intent.putExtra("LBID", list1.get(position).getLb_id());
                    intent.putExtra("GLY", list1.get(position).getState());
                    intent.putExtra("POS",position);

                    startActivity(intent);
                } else {
                    showTwo();
                }
            }
        });



        //默认焦点的设置和展示
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
    }

    private void showTwo() {
        builder = new AlertDialog.Builder(LiveListPageActivity.this).setTitle("提示")
                .setMessage("你已被管理员踢出直播室，限制进入该直播室！").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on each resume refreshes rooms and ads whenever the user returns, for example
        // from LiveInfoActivity.
        LiveBroadcast();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    public void LiveBroadcast() {

        showWaitDialog("获取数据中。。。");

        // The uid is turned into a string by concatenation, and the third argument is the fixed
        // string "5". Retrofit on Android delivers these callbacks on the main thread, which lets
        // them update views directly.
        BaseApplication.apiServicezb.LiveBroadcast("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(), "5").enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取直播列表 URL" + call.request().url().toString());
                    LogUtils.e("获取直播列表 成功" + response.body().toString());

                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    // Only return_code "1000" is handled as success. Any other code shows the busy
                    // toast and leaves the current lists unchanged.
                    if ("1000".equals(return_code)) {
                        LiveListBean liveListBean = new Gson().fromJson(response.body().toString(), LiveListBean.class);

                        // An absent or empty ad list leaves the previous banner content and webs
                        // untouched. Otherwise each ad_url is prefixed with API.HTTP to form the
                        // image address.
                        if (liveListBean.getAdverCon() != null && liveListBean.getAdverCon().size() > 0) {
                            imgs.clear();
                            webs.clear();
                            webs.addAll(liveListBean.getAdverCon());
                            int count = liveListBean.getAdverCon().size();
                            for (int i = 0; i < count; i++) {
                                imgs.add(API.HTTP + liveListBean.getAdverCon().get(i).getAd_url());
                            }
                            banner.setImages(imgs);
                            banner.start();
                        }

                        // An empty room list likewise keeps the rows already shown, so the empty
                        // view appears only while no rows have been loaded. livelistAdapter must
                        // already exist from initData when this runs.
                        if (liveListBean.getBeanList() != null && liveListBean.getBeanList().size() > 0) {
                            list1.clear();
                            list1.addAll(liveListBean.getBeanList());
                            livelistAdapter.notifyDataSetChanged();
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
                hideWaitDialog();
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
