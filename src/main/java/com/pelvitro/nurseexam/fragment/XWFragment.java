/*
 * Builds a news screen with an advert banner, two grids, a news list and a row of the user's label
 * tags, loading each part through Retrofit callbacks that run on the main thread.
 * GetAppNewsConsult fills the banner images, the news list list1 and the tag list dataSource from
 * one response, and tapping a tag reloads list1 through HtNewsConsult. The tvAdd popup fetches
 * addable labels into newsCLablBeen, and MofyAppNewsConsultationLable adds or removes a label on
 * the server, then edits dataSource locally. The field count is state shared by all of these: it
 * holds the index picked in the popup or sent in a handler message, and the add/delete callback
 * reads it when the response arrives.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Activity.ShopInfoActivity;
import com.pelvitro.nurseexam.Activity.WebviewActivity;
import com.pelvitro.nurseexam.Adapter.GuanLiAdapter;
import com.pelvitro.nurseexam.Adapter.GuanLiiAdapter;
import com.pelvitro.nurseexam.Adapter.GuanlistAdapter;
import com.pelvitro.nurseexam.Adapter.TagAdapter;
import com.pelvitro.nurseexam.Adapter.TagAddAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.base.BaseFragment;
import com.pelvitro.nurseexam.bean.NewsBean;
import com.pelvitro.nurseexam.bean.NewsListBean;
import com.pelvitro.nurseexam.bean.TagBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.ToastUtils;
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

public class XWFragment extends BaseFragment {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.banner)
    Banner banner;
    private Intent intent;
    /**
     * Holds the full banner image URLs, rebuilt on each successful load by putting API.HTTP in
     * front of each advert's adUrl.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    @Bind(R.id.mgvone)
    MyGridView mgvone;
    @Bind(R.id.ivXia)
    ImageView ivXia;
    @Bind(R.id.mgvtwo)
    MyGridView mgvtwo;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.rlShow)
    RelativeLayout rlShow;
    /**
     * Holds the last parsed main response; the banner click listener reads its advert list by the
     * same index used to build imgs.
     */
    private NewsBean newsBean;
    /**
     * Is 1 while the tag panel rlShowChange is hidden and 2 while it is shown; each rlShow click
     * flips it.
     */
    private int type = 1;
    @Bind(R.id.rlShowChange)
    RelativeLayout rlShowChange;
    @Bind(R.id.color_flow_layout)
    FlowTagLayout mColorFlowTagLayout;
    /**
     * Adapter for the user's tags, built over dataSource and given the handler, which takes the
     * delete requests.
     */
    private TagAdapter mColorTagAdapter;

    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.tvChanger)
    TextView tvChanger;
    @Bind(R.id.imgshangxia)
    TextView imgshangxia; //上下箭头

    @Bind(R.id.sl)
    ScrollView sl;
    private CenterPopWindow cityPopWindow;
    private FlowTagLayout mAddColorFlowTagLayout;
    private TagAddAdapter mAddColorTagAdapter;

    private GuanlistAdapter guanLilistAdapter;
    /**
     * The list object stays the same and only its contents are replaced, so guanLilistAdapter
     * keeps working on the same reference after each reload.
     */
    private List<NewsBean.NewsConsuBean> list1 = new ArrayList<>(); //资讯列表
    /**
     * Holds the labels offered in the add popup; the popup adapter is built over this same list.
     */
    private List<TagBean.NewsCLablBean> newsCLablBeen = new ArrayList<>();
    /**
     * An index into newsCLablBeen after a popup pick, or into dataSource after a delete message;
     * -1 means nothing is selected.
     */
    private int count = -1;
    /**
     * Created without a Looper argument, so it handles messages on the thread that built the
     * fragment. Each message first copies its arg1 into count, whatever its what value is.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            count = msg.arg1;
            switch (msg.what){
                // arg1 is the position of the tag in dataSource; for example, arg1 = 2 asks to
                // delete the third tag shown.
                case 1001:   //删除数据
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("提示");
                    builder.setMessage("是否删除该资讯标签？").setCancelable(false).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // count is read when Delete is pressed, so it must still hold the arg1
                            // stored above; type 1 selects the delete branch in the callback.
                            MofyAppNewsConsultationLable(dataSource.get(count).getNewLableId(),1);
                        }
                    });
                    builder.create().show();
                    break;
            }
        }
    };
    private boolean isPrepared = false;
    /**
     * The user's current tags, in the same order as they appear in mColorFlowTagLayout, so a click
     * position or a message arg1 indexes straight into it.
     */
    private List<NewsBean.NewsCLaBean> dataSource = new ArrayList<>();

    @Override
    protected void initView() {
        ivRight.setBackgroundResource(R.mipmap.ww);
        tvTitle.setText("新闻资讯");

        mColorTagAdapter = new TagAdapter(getActivity(), dataSource ,handler);
        mColorFlowTagLayout.setAdapter(mColorTagAdapter);
        mColorFlowTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // A tap on a tag reloads the news list for that tag's label id, replacing whatever
                // list1 showed before.
                HtNewsConsult(dataSource.get(position).getNewLableId());
            }
        });
        sl.smoothScrollBy(0,0);

         // The request runs asynchronously, and the banner, list and tags are filled only when its
         // callback succeeds.
         GetAppNewsConsult();  //请求资讯
        isPrepared = true;

        /*获取显示图片的宽高*/
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The cast needs the banner's parent to be a LinearLayout; any other parent makes this
        // line throw ClassCastException.
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) banner.getLayoutParams(); //取控件当前的布局参数
        // Only the width is changed, to the full screen width in pixels; the height keeps its
        // layout value.
        linearParams.width = dm.widthPixels ;// 控件的宽设成屏幕宽度
        banner.setLayoutParams(linearParams);
    }

    @Override
    protected void initData() {
        GuanLiAdapter adapter = new GuanLiAdapter(getActivity());
        mgvone.setAdapter(adapter);
        GuanLiiAdapter adapterr = new GuanLiiAdapter(getActivity());
        mgvtwo.setAdapter(adapterr);

        rlShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: type starts at 1, so the first click shows the panel, sets the up-arrow
                // background and sets type 2, and the next click takes the else branch.
                if(1== type){
                    imgshangxia.setBackgroundResource(R.mipmap.shangguangli);
                    rlShowChange.setVisibility(View.VISIBLE);
                    type = 2;
                }else{
                    rlShowChange.setVisibility(View.GONE);
                    type = 1;
                    // Collapsing also calls onlyAddAllisShow(false) on the tag adapter, which
                    // undoes the true that tvChanger passes in.
                    mColorTagAdapter.onlyAddAllisShow(false);
                    imgshangxia.setBackgroundResource(R.mipmap.xia);
                }
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is reset before each popup opens, so pressing add without picking a
                // label sends nothing.
                count = -1;
                // A new popup and a new adapter are made on every click, while the label list
                // itself is reused and refilled by the request below.
                cityPopWindow = new CenterPopWindow(getActivity(), R.layout.add_biaoqian_layout);
                //初始化控件
                mAddColorFlowTagLayout = (FlowTagLayout)cityPopWindow.getView(R.id.add_color_flow_layout);
                mAddColorTagAdapter = new TagAddAdapter(getActivity(),newsCLablBeen);
                mAddColorFlowTagLayout.setAdapter(mAddColorTagAdapter);
                HtNewsConsultationLable(); //请求数据

                //添加tag标签点击事件
                mAddColorFlowTagLayout.setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onItemClick(FlowTagLayout parent, View view, int position) {
                        // Remembers the pick for the add button and for the callback, which reads
                        // newsCLablBeen at this index.
                        count = position;
                        mAddColorTagAdapter.onlyAddAllisShow(position);
                    }
                });
                cityPopWindow.setOnClickListener(R.id.tvAddBiaoQian, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityPopWindow.dismissPopupWindow();
                        // The popup is dismissed first in every case; the add request is sent only
                        // when a label was picked.
                        if(count > -1){
                           MofyAppNewsConsultationLable(newsCLablBeen.get(count).getNewLableId(),2);
                        }
                    }
                });
                cityPopWindow.setOnClickListener(R.id.imgClose, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityPopWindow.dismissPopupWindow();
                    }
                });
            }
        });

        tvChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mColorTagAdapter.onlyAddAllisShow(true);
            }
        });

        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The code subtracts one from position, so banner position 1 maps to advert 0. An
                // adWeb of a single space or "#" does nothing on click.
                if(" ".equals(newsBean.getAdvert().get(position-1).getAdWeb()) || "#".equals(newsBean.getAdvert().get(position-1).getAdWeb())){

                }else {
                    String wesb = newsBean.getAdvert().get(position-1).getAdWeb();
                    if (wesb.length() == 0) {

                    } else {
                        // Takes the first four characters as a scheme check; a value shorter than
                        // four is compared whole, so it never equals "http".
                        String str = wesb.length() >= 4 ? wesb.substring(0, 4) : wesb;
                        if ("http".equals(str)) { //http
                            // Any value that contains "?id=" opens ShopInfoActivity with the
                            // advert's adId as the "cid" extra, and the URL itself is not passed
                            // on.
                            if(wesb.indexOf("?id=") != -1){
                                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                                intent.putExtra("cid",""+newsBean.getAdvert().get(position-1).getAdId());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                intent.putExtra("title", newsBean.getAdvert().get(position-1).getAdTitle());
                                intent.putExtra("url", newsBean.getAdvert().get(position-1).getAdWeb());
                                startActivity(intent);
                            }
                        } else { //没有http
                            if(wesb.indexOf("?id=") != -1){
                                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                                intent.putExtra("cid",""+newsBean.getAdvert().get(position-1).getAdId());
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                intent.putExtra("title", newsBean.getAdvert().get(position-1).getAdTitle());
                                intent.putExtra("url", "http://"+newsBean.getAdvert().get(position-1).getAdWeb());
                                startActivity(intent);
                            }
                        }
                    }
                }

            }
        });


        guanLilistAdapter = new GuanlistAdapter(getActivity(),list1);
        mlist.setAdapter(guanLilistAdapter);
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the web view with a fixed title, the news title under "tit", and the
                // item's newWeb as the url; position indexes list1 directly.
                Intent intent = new Intent(getActivity(),WebviewActivity.class);
                intent.putExtra("title","资讯详情");
                intent.putExtra("tit",list1.get(position).getNewTitle());
                intent.putExtra("url",list1.get(position).getNewWeb());
                startActivity(intent);
            }
        });

        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
    }


    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible:"+isVisible);
        if (!isPrepared || !isVisible) {//先判断布局有没有加载  如果没有加载就不加载数据

        }else{

        }
    }

    @Override
    protected int getLayoutRes() {
        // Names the layout that holds every id bound by the view binder.
        return R.layout.fragment_xw;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, and the generated unbind nulls every @Bind field of this fragment.
        ButterKnife.unbind(this);
    }

    /**
     * The generated binder wires only these three ids, and iv_right has no case below, so its
     * clicks do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ivXia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                intent = new Intent();
                // Sends a broadcast with only the action "MY_BC_TOW" and no extras; what happens
                // next depends on whatever receives it.
                intent.setAction("MY_BC_TOW");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.ivXia:
                // Only shows ll; no code in this class hides it again.
                ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*获取资讯数据*/
    public void GetAppNewsConsult() {
        BaseApplication.apiService.GetAppNewsConsult(BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("新闻资讯 URL" + call.request().url().toString());
                    LogUtils.e("新闻资讯 成功" + response.body().toString());
                    // The body is parsed twice: a JSONObject reads return_code, and Gson maps the
                    // whole body only when that code equals "1000". A null body or a missing key
                    // throws and ends in the catch.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if("1000".equals(return_code)){
                        newsBean = new Gson().fromJson(response.body(),NewsBean.class);
                        // Each part is updated only when its list in the response is non-empty, so
                        // an empty list leaves the earlier content on screen.
                        if(newsBean.getAdvert() != null && newsBean.getAdvert().size()>0){
                            int n = newsBean.getAdvert().size();
                            // Cleared first so that a repeat load replaces the banner images
                            // instead of adding to them.
                            imgs.clear();
                            for(int i=0;i<n;i++){
                                imgs.add(API.HTTP+newsBean.getAdvert().get(i).getAdUrl());
                            }
                            banner.setImages(imgs);
                            banner.start();
                        }
                        if(newsBean.getNewsConsu() != null && newsBean.getNewsConsu().size()>0){
                            list1.clear();
                            list1.addAll(newsBean.getNewsConsu());
                            guanLilistAdapter.notifyDataSetChanged();
                        }

                        if(newsBean.getNewsCLa() != null && newsBean.getNewsCLa().size()>0){
                            dataSource.clear();
                            dataSource.addAll(newsBean.getNewsCLa());
                            // dataSource is refilled before it is handed to the adapter, so the
                            // adapter and the click handlers index the same items.
                            mColorTagAdapter.onlyAddAll(dataSource);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideWaitDialog();
            }
        });
    }

    /*获取标签数据*/
    public void HtNewsConsultationLable() {
        // The wait dialog shown here is hidden on every path below: after handling the response,
        // in the catch, and in onFailure.
        showWaitDialog("");
        BaseApplication.apiService.HtNewsConsultationLable(BaseApplication.getSP().getUid(),6).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if("1000".equals(return_code)){
                        TagBean tagBean = new Gson().fromJson(response.body(),TagBean.class);
                        if(tagBean.getNewsCLabl() != null && tagBean.getNewsCLabl().size()>0){
                            newsCLablBeen.clear();
                            newsCLablBeen.addAll(tagBean.getNewsCLabl());
                            mAddColorTagAdapter.onlyAddAll(newsCLablBeen);
                        }else{
                            // An empty label list closes the popup at once and shows a toast
                            // instead of an empty popup.
                            cityPopWindow.dismissPopupWindow();
                            ToastUtils.showInfo(getActivity(),"没有可以添加的标签");
                        }

                    }else{
                        ToastUtils.showInfo(getActivity(),"服务器繁忙");
                    }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideWaitDialog();
            }
        });
    }

    /*添加/删除标签接口*/
    public void MofyAppNewsConsultationLable(int i,final int type) { //type=2 添加  type=1删除
        showWaitDialog("");
        BaseApplication.apiService.MofyAppNewsConsultationLable(BaseApplication.getSP().getUid(),i).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if("1000".equals(return_code)){
                        if(2 == type){
                            NewsBean.NewsCLaBean bean = new NewsBean.NewsCLaBean();
                            // For an add, count must still index the label picked in the popup;
                            // its four fields are copied into a new NewsCLaBean and added to the
                            // end of dataSource.
                            bean.setNewLableId(newsCLablBeen.get(count).getNewLableId());
                            bean.setNewLableName(newsCLablBeen.get(count).getNewLableName());
                            bean.setNewLableTime(newsCLablBeen.get(count).getNewLableTime());
                            bean.setNewLableType(newsCLablBeen.get(count).getNewLableType());
                            dataSource.add(bean);
                            mColorTagAdapter.onlyAddAll(dataSource);
                            // count goes back to -1 after a successful add, so a later add press
                            // with no new pick sends nothing.
                            count = -1;
                        }else{
                            // count is an int, so List.remove(int) removes the item at that
                            // position rather than an equal object; for example, count = 2 removes
                            // the third tag.
                            dataSource.remove(count);
                            mColorTagAdapter.onlyAddAll(dataSource);
                            // Reset here too, so the next delete message or popup pick sets count
                            // again before it is used.
                            count = -1;
                        }

                    }else{
                        ToastUtils.showInfo(getActivity(),"服务器繁忙");
                    }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideWaitDialog();
            }
        });
    }

    /*获取新闻资讯栏目数据*/
    public void HtNewsConsult(int i) {
        showWaitDialog("");
        // i is the label id of the tapped tag, taken from dataSource in the tag click listener.
        BaseApplication.apiService.HtNewsConsult(5,i).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if("1000".equals(return_code)){
                        NewsListBean bean = new Gson().fromJson(response.body(),NewsListBean.class);
                        // list1 is cleared only when the label has news; otherwise a toast is
                        // shown and the earlier list stays on screen.
                        if(bean.getNewsC() != null && bean.getNewsC().size()>0){
                            list1.clear();
                            NewsBean.NewsConsuBean nn;
                            int m = bean.getNewsC().size();
                            for(int j=0;j<m;j++){
                                // Each NewsListBean item is copied field by field, five fields in
                                // all, into a NewsConsuBean, so the list adapter and the item
                                // click handler work on one element type.
                                nn = new NewsBean.NewsConsuBean();
                                nn.setNewId(bean.getNewsC().get(j).getNewId());
                                nn.setNewTime(bean.getNewsC().get(j).getNewTime());
                                nn.setNewTitle(bean.getNewsC().get(j).getNewTitle());
                                nn.setNewUrl(bean.getNewsC().get(j).getNewUrl());
                                nn.setNewWeb(bean.getNewsC().get(j).getNewWeb());
                                list1.add(nn);
                            }
                            guanLilistAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showInfo(getActivity(),"暂无该栏目标签资讯");
                        }
                    }else{
                        ToastUtils.showInfo(getActivity(),"服务器繁忙");
                    }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideWaitDialog();
            }
        });
    }

}
