/*
 * Shows a paged list of daily questions for one category under a single-image banner, and updates
 * an item's counters when its detail screen returns. initData reads the category id, builds the
 * adapter over the shared list and requests the first page. Each load-more then asks for the page
 * held in pageNow. A successful response appends to the list and advances pageNow, and every
 * outcome calls onLoad to stop the list's spinners.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.ADailyTopicListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ADailyTopicBean;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.util.DensityUtil;
import com.pelvitro.nurseexam.xlistview.XListView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ADailyTopicListActivity extends BaseActivity implements XListView.IXListViewListener{
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.mlist)
    XListView mlist;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.sl)
    ScrollView sl;
    @Bind(R.id.tvnull)
    TextView tvnull;
    /**
     * Backing data shared with the adapter: it is cleared in initData, appended to by Everyday and
     * updated in place by onActivityResult, so indexes sent to the detail screen stay valid.
     */
    private List<ADailyTopicBean.PageBean.DateListBean> list = new ArrayList<>();
    private ADailyTopicListAdapter dailyTopicListAdapter;
    private ArrayList<Integer> imgs = new ArrayList<Integer>();
    /*下拉起加载更多*/
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * The next page to request starts at 1 and advances only after a non-empty page arrives, so an
     * empty or failed reply leaves it for the next load-more to retry.
     */
    private int pageNow = 1;//当前是第几页
    private int pageSize = 10;//每页条数
    private int panduan = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_adaily_topic_list);
        ButterKnife.bind(this);
        String fenleiname = getIntent().getStringExtra("FENLEINAME");
        tvTitle.setText(fenleiname);
        sl.smoothScrollBy(0, 0);
        //设置banner集合
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //banner的布局参数
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        linearParams.width = dm.widthPixels-DensityUtil.dip2px(ADailyTopicListActivity.this,16);
        // Keeps a 5:11 height-to-width ratio and divides before multiplying: a width of 1032 px
        // gives 1032/11 = 93, then 93*5 = 465 px high.
        linearParams.height = (dm.widthPixels-DensityUtil.dip2px(ADailyTopicListActivity.this,16))/11*5;
        banner.setLayoutParams(linearParams);
        // tvnull shows in place of the list while the adapter is empty.
        mlist.setEmptyView(tvnull);
    }
    private int eqid = 0;
    @Override
    protected void initData() {
        // This must be read before Everyday below, because every request sends this category id.
        eqid = getIntent().getExtras().getInt("EQID");
        //设置样式
        banner.setBannerStyle(1);
        //设置指示器位置
        banner.setIndicatorGravity(7);
        //设置图片加载器 图片资源或网络图片
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);

        banner.isAutoPlay(true);//设置是否自动轮播（不设置则默认自动）

        banner.setDelayTime(3000);//设置轮播时间

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        imgs.clear();
        imgs.add(R.mipmap.banner3x);
        banner.setImages(imgs);
        banner.start();
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent =new Intent(ADailyTopicListActivity.this,ADailyTopicInfoActivity.class);
                // Positions are shifted by one before indexing list, so tapped position 1 opens
                // list item 0. POS carries that index back to onActivityResult.
                intent.putExtra("EQID",list.get(i-1).getEq_id());
                intent.putExtra("POS",i-1);
                startActivityForResult(intent,10086);
            }
        });
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        mlist.setPullLoadEnable(true);
        mlist.setXListViewListener(this);
        list.clear();
        /*列表项的宽度*/
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dailyTopicListAdapter = new ADailyTopicListAdapter(this,list,dm.widthPixels-DensityUtil.dip2px(ADailyTopicListActivity.this,16));
        mlist.setAdapter(dailyTopicListAdapter);
        /*第一次加载数据*/
        Everyday(pageNow,pageSize);
    }
    /**
     * Ends both the pull-refresh and load-more indicators; every request path calls it so that
     * neither spinner is left running.
     */
    private void onLoad() {
        mlist.stopRefresh();
        mlist.stopLoadMore();
        //刷新时间
        mlist.setRefreshTime("刚刚");
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void onRefresh() {
        // Refresh requests no data: after 500 ms it only stops the indicators, leaving list and
        // pageNow unchanged.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 500);
    }
    @Override
    public void onLoadMore() {
        // After a 2 s delay, this asks for pageNow, which already points one past the last page
        // appended.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Everyday(pageNow, pageSize);
            }
        }, 2000);
    }
    @Override
    protected void onDestroy() {
        // Removes pending delayed runnables so that Everyday or onLoad do not run after the screen
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * 每日一题
     */
    public void Everyday(int page,int size){
        showWaitDialog("获取数据中。。。");
        // The user id is sent as text along with the token, a fixed type code, the category id,
        // and the page and size. The reply arrives later in the callback, which is the only place
        // pageNow advances.
        BaseApplication.apiService.Everyday(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken(), "6",eqid,page,size).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取问题版本时间 URL" + call.request().url().toString());
                    LogUtils.e("获取问题版本时间 成功"+ response.body().toString());
                    // A null body or non-JSON text throws here and falls into the catch, which
                    // shows the same busy toast as a server error.
                    String status = new JSONObject(response.body().toString()).getString("return_code");
                    // Only return_code 1000 counts as success; any other code leaves list and
                    // pageNow as they were.
                    if ("1000".equals(status)){
                        ADailyTopicBean aDailyTopicBean = new Gson().fromJson(response.body().toString(), ADailyTopicBean.class);
                        // An empty or absent page list marks the end: the footer text changes and
                        // pageNow stays put, so further load-more calls keep asking for the same
                        // page.
                        if (aDailyTopicBean.getPage().getDateList()!=null&&aDailyTopicBean.getPage().getDateList().size()>0){
                            list.addAll(aDailyTopicBean.getPage().getDateList());
                            dailyTopicListAdapter.notifyDataSetChanged();
                            pageNow ++;
                            onLoad();
                        }else {
                            onLoad();
                            mlist.settextname("数据已经加载完了");
                        }
                    }else {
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
                onLoad();
                hideWaitDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen returns result code 10086, the item at POS has its number raised
        // by one (3 becomes 4) and its state set to true, and then the list redraws.
        if (10086==resultCode){
            int pos = data.getExtras().getInt("POS");
            int number  = list.get(pos).getNumber();
            list.get(pos).setNumber(number+1);
            list.get(pos).setState(true);
            dailyTopicListAdapter.notifyDataSetChanged();
        }
    }
}
