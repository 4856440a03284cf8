/*
 * Shows a banner of advert images above a list of daily question categories, both filled from one
 * server call. initView sizes the banner from the screen width. initData configures the banner and
 * list, then calls Everyday, which shows a wait dialog and requests the data with Retrofit; a
 * return_code of 1000 refills the banner and the list. Pull to refresh and load more both call
 * Everyday again after two seconds through mHandler. A tap on an advert or a category opens a
 * further screen with data from the same reply.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.ADailyTopicListPageAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.FenLieLieBiaoBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.util.DensityUtil;
import com.pelvitro.nurseexam.xlistview.XListView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdailyListPageActivity extends BaseActivity implements XListView.IXListViewListener {


    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.mlist)
    XListView mlist;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.banner)
    Banner banner;
    private List<FenLieLieBiaoBean.BeansBean> list1 = new ArrayList<>();
    private ArrayList<String> imgs = new ArrayList<>();
    private ArrayList<FenLieLieBiaoBean.AdverConBean> webs = new ArrayList<>();
    /**
     * Created on the main thread with the activity, so its delayed runnables run there and may
     * touch views; onDestroy drops any that are still waiting.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private int pageNow = 1;
    private int pageSize = 10;
    private ADailyTopicListPageAdapter dailyTopicListAdapter;
    private int panduan = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_adaily_list_page);
        ButterKnife.bind(this);
        tvTitle.setText("每日真题");
        mlist.setEmptyView(tvnull);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();//取控件当前的布局参数
        linearParams.width = dm.widthPixels;// 宽度设为屏幕宽度
        // Integer division comes first: a 720-pixel screen gives 720 / 11 = 65, times 5 = 325
        // pixels, not 327.
        linearParams.height = dm.widthPixels / 11 * 5;// 高度按宽度的5/11设置
        banner.setLayoutParams(linearParams);//使设置好的布局参数应用到banner
    }

    @Override
    protected void initData() {
        this.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置（当banner模式中有指示器时）
        this.banner.setIndicatorGravity(BannerConfig.RIGHT);
        this.banner.setImageLoader(new BannerImageLoader());
        //设置轮播的动画效果
        this.banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播（不设置则默认自动）
        this.banner.isAutoPlay(true);
        //设置轮播间隔时间
        this.banner.setDelayTime(3000);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner's position is taken as 1-based, so position 1 reads webs index 0.
                // webs and imgs are filled in the same order, so the index matches the image
                // shown. A link of one space, "#" or empty text opens nothing.
                if (" ".equals(webs.get(position - 1).getAd_web())) {
                    return;
                }
                if ("#".equals(webs.get(position - 1).getAd_web())) {
                    return;
                }
                String url = webs.get(position - 1).getAd_web();
                if (url.length() == 0) {
                    return;
                }
                Intent intent = new Intent(AdailyListPageActivity.this, WebviewActivity.class);
                intent.putExtra("title", webs.get(position - 1).getAd_title());
                intent.putExtra("url", webs.get(position - 1).getAd_web());
                startActivity(intent);
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(AdailyListPageActivity.this, ADailyTopicListActivity.class);
                // The list position is offset by one here too, so position 1 opens list1 index 0.
                intent.putExtra("EQID", list1.get(i - 1).getEc_id());
                intent.putExtra("FENLEINAME", list1.get(i - 1).getName());
                startActivityForResult(intent, 10086);
            }
        });
        mlist.setPullLoadEnable(true);
        mlist.setXListViewListener(this);
        list1.clear();

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // list1 is handed to the adapter once; later replies change that same list object and call
        // notifyDataSetChanged instead of making a new adapter.
        dailyTopicListAdapter = new ADailyTopicListPageAdapter(this, list1, dm.widthPixels - DensityUtil.dip2px(this, 16));

        mlist.setAdapter(dailyTopicListAdapter);
        Everyday(pageNow, pageSize);
    }


    /**
     * Ends both the refresh and the load-more state, whichever one started the request, and is
     * called on every outcome of Everyday.
     */
    private void onLoad() {
        mlist.stopRefresh();
        mlist.stopLoadMore();
        mlist.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        // Waits two seconds on the main thread before reloading; onDestroy removes this runnable
        // if the screen closes first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Everyday(pageNow, pageSize);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Load more sends the same request as refresh, and each successful reply replaces list1
        // rather than appending to it.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Everyday(pageNow, pageSize);
            }
        }, 2000);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed reloads so none calls Everyday after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /*
      每日真题
     */
    public void Everyday(int page, int size) {
        showWaitDialog("获取数据中。。。");
        // Sends the stored uid as text, the token and the fixed value "15". Retrofit calls back on
        // the main thread, so the handlers below may update views directly.
        BaseApplication.apiService.Everyday15("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(), "15")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("获取问题版本时间 URL" + call.request().url().toString());
                            // A reply without a body, as for an HTTP error status, makes body()
                            // null and throws here; the catch turns that into the same busy toast.
                            LogUtils.e("获取问题版本时间 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            // Only return_code 1000 fills the screen; any other code ends the
                            // refresh and shows the busy toast. A reply without return_code throws
                            // in getString and takes the catch path.
                            if ("1000".equals(return_code)) {
                                FenLieLieBiaoBean aDailyTopicBean = new Gson().fromJson(response.body().toString(), FenLieLieBiaoBean.class);

                                // The banner is rebuilt only when the reply has adverts; an absent
                                // or empty advert list keeps the current images and links.
                                if (aDailyTopicBean.getAdverCon() != null) {
                                    if (aDailyTopicBean.getAdverCon().size() > 0) {
                                        imgs.clear();
                                        webs.clear();
                                        webs.addAll(aDailyTopicBean.getAdverCon());
                                        int count = aDailyTopicBean.getAdverCon().size();
                                        for (int i = 0; i < count; i++) {
                                            // Each image address is API.HTTP followed by the
                                            // advert's ad_url, at the same index as its entry in
                                            // webs.
                                            imgs.add(API.HTTP + aDailyTopicBean.getAdverCon().get(i).getAd_url());
                                        }
                                        banner.setImages(imgs);
                                        banner.start();
                                    }
                                }

                                if (aDailyTopicBean.getBeans() != null) {
                                    if (aDailyTopicBean.getBeans().size() > 0) {
                                        // Clearing first makes each reply replace the list.
                                        // pageNow grows by one per non-empty reply.
                                        list1.clear();
                                        list1.addAll(aDailyTopicBean.getBeans());
                                        dailyTopicListAdapter.notifyDataSetChanged();
                                        pageNow++;
                                        onLoad();
                                    } else {
                                        onLoad();
                                        // An absent or empty category list leaves the old rows and
                                        // sets the end-of-data text on the list.
                                        mlist.settextname("数据已经加载完了");
                                    }
                                } else {
                                    onLoad();
                                    mlist.settextname("数据已经加载完了");
                                }

                            } else {
                                onLoad();
                                showToast("服务器繁忙");
                            }
                            hideWaitDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            onLoad();
                            hideWaitDialog();
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        showToast("服务器繁忙");
                        // Network and conversion failures land here: the rows stay as they were
                        // and the list leaves its refresh state.
                        onLoad();
                        hideWaitDialog();
                    }
                });
    }
}
