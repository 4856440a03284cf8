/*
 * Shows one randomly chosen picture or video quiz question fetched from the server, lets the user
 * pick options, checks the pick locally and then reveals the reference answer and analysis.
 * initView binds views, sizes the player and installs option-tap handling; initData reads the type
 * extras and calls Everyday7, whose callback fills aDailytopicInfoBean, picks the index conut and
 * renders that question. Option taps, answer checking in Everyday8 and the analysis toggle all
 * read and write the same bean entry at conut and the shared zhankai flag. Back presses go to the
 * video player first, and onPause releases it.
 */
package com.pelvitro.nurseexam.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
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

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelvitro.nurseexam.Adapter.ADailyTopInfoList2Adapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ShipinortupianBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiPinORTuPianTiKuActivity extends BaseActivity {
    /**
     * Holds the whole server response. Every handler reads the question at index conut from its
     * page list, so Everyday7 must have loaded it before any option tap or submit click is
     * handled.
     */
    private ShipinortupianBean aDailytopicInfoBean;
    /**
     * Default title type, replaced by the "type" extra in initData and passed on unchanged when a
     * new set is started.
     */
    private String pos="视频题库";
    /**
     * Sent as the last argument of the VidesQues request; the default is replaced by the
     * "typeState" extra.
     */
    private String typeState="1";
    private CenterPopWindow cityPopWindow;

    private JZVideoPlayerStandard jzVideoPlayerStandard;

    /**
     * zhankai is 1 while the analysis panel is collapsed and 2 while it is expanded; conut is the
     * index of the shown question in the page list.
     */
    private int zhankai = 1,conut=0;//控制是否展开试题解析

    /**
     * Set to true once an answer has been checked in Everyday8.
     */
    private boolean isdati=false;

    /**
     * Recreated on each load over the current question's option list, and notified whenever option
     * states change so the rows redraw.
     */
    private ADailyTopInfoList2Adapter aDailyTopInfoListAdapter;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvtime)
    TextView tvtime;
    @Bind(R.id.tvshijiannengli)
    TextView tvshijiannengli;
    @Bind(R.id.tvtimuleixing)
    TextView tvtimuleixing;
    @Bind(R.id.tvwentineirong)
    TextView tvwentineirong;
    @Bind(R.id.listDaAn)
    MyListView listDaAn;
    @Bind(R.id.tvtijiaodaan)
    TextView tvtijiaodaan;
    @Bind(R.id.tvzhangkaijiexi)
    TextView tvzhangkaijiexi;
    @Bind(R.id.imgzhangkaijiexi)
    ImageView imgzhangkaijiexi;
    @Bind(R.id.llzhangkaijiexi)
    LinearLayout llzhangkaijiexi;
    @Bind(R.id.tvcankaodaan)
    TextView tvcankaodaan;
    @Bind(R.id.tvdaanjiexi)
    TextView tvdaanjiexi;
    @Bind(R.id.imgnandu1)
    ImageView imgnandu1;
    @Bind(R.id.imgnandu2)
    ImageView imgnandu2;
    @Bind(R.id.imgnandu3)
    ImageView imgnandu3;
    @Bind(R.id.imgnandu4)
    ImageView imgnandu4;
    @Bind(R.id.imgnandu5)
    ImageView imgnandu5;
    @Bind(R.id.ivqian)
    ImageView ivqian;
    @Bind(R.id.rltou)
    RelativeLayout rltou;
    @Bind(R.id.llShow)
    LinearLayout llShow;
    @Bind(R.id.llvideoshow)
    LinearLayout llvideoshow;
    @Bind(R.id.sl)
    ScrollView sl;
    @Bind(R.id.imgtupianti)
    ImageView imgtupianti;


    private IWXAPI api;
    private static final int THUMB_SIZE = 150;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, since it looks the views up in the layout
        // that was just set.
        setContentView(R.layout.activity_shipinortupiantikuactivity);
        ButterKnife.bind(this);
        // The player has no bound field, so it is looked up directly here.
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Width is the screen width in pixels and height follows 16:9 with integer division: for
        // 1080 pixels, 1080 / 16 = 67, and 67 × 9 = 603 rather than 607.
        int intsize = width;
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) jzVideoPlayerStandard.getLayoutParams(); //取播放器当前的布局参数
        linearParams.width = intsize;// 控件的宽强制设
        linearParams.height = intsize / 16 * 9;// 控件的高按16:9强制设
        jzVideoPlayerStandard.setLayoutParams(linearParams);
        // Option taps only change the selection while the current question is unanswered; once
        // Everyday8 marks it answered, taps are ignored.
        listDaAn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //多选或单选
                if (!aDailytopicInfoBean.getPage().get(conut).isState()) {
                    // Single choice (q_type 1): the tapped row gets state 1 and every other row
                    // gets 0, so at most one row stays selected.
                    if (1 == aDailytopicInfoBean.getPage().get(conut).getQ_type()){
                        for (int j = 0; j < aDailytopicInfoBean.getPage().get(conut).getList().size(); j++) {
                            if (position == j) {
                                aDailytopicInfoBean.getPage().get(conut).getList().get(j).setState(1);
                            } else {
                                aDailytopicInfoBean.getPage().get(conut).getList().get(j).setState(0);
                            }
                        }
                        aDailyTopInfoListAdapter.notifyDataSetChanged();
                    }else{
                        // Any other q_type counts as multiple choice: the tapped row toggles
                        // between 1 and 0 while the other rows keep their state.
                        if(1==aDailytopicInfoBean.getPage().get(conut).getList().get(position).getState()){
                            aDailytopicInfoBean.getPage().get(conut).getList().get(position).setState(0);
                        }else{
                            aDailytopicInfoBean.getPage().get(conut).getList().get(position).setState(1);
                        }
                        aDailyTopInfoListAdapter.notifyDataSetChanged();
                    }
                }
            }

        });

    }

    @Override
    protected void initData() {
        // Both extras are read before the request because Everyday7 sends typeState. Setting the
        // title relies on tvTitle having been bound in initView.
        pos= getIntent().getExtras().getString("type");
        typeState = getIntent().getExtras().getString("typeState");
        tvTitle.setText(pos+"题库");
        Everyday7();
    }


    /**
     * One handler serves all six clickable views and tells them apart by id.
     */
    @OnClick({R.id.tvfanhui, R.id.tvfenxiang, R.id.iv_back, R.id.tvtijiaodaan, R.id.tvzhangkaijiexi, R.id.ivqian})
    public void onViewClicked( View view) {
        Intent intent15;
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                closeactivity();
                break;
            case R.id.tvfanhui: // 返回
                closeactivity();
                break;
            // Closes this screen and starts a fresh one with the same type and typeState, so a new
            // request and a new random pick follow.
            case R.id.tvfenxiang: // 再来一组
                finish();
                intent15 = new Intent(getApplicationContext(), ShiPinORTuPianTiKuActivity.class);
                intent15.putExtra("type", pos + "");
                intent15.putExtra("typeState", typeState + "");
                startActivity(intent15);
                break;
            case R.id.tvtijiaodaan: // 提交答案
                // Collects the qe_id of every row in state 1, in list order, each followed by a
                // comma. For example, selected ids 11 and 13 give "11,13,", and the trailing comma
                // is cut before Everyday8 is called.
                String strtext="";
                for(int j = 0;j<aDailytopicInfoBean.getPage().get(conut).getList().size();j++){
                  if(1==aDailytopicInfoBean.getPage().get(conut).getList().get(j).getState()){
                      strtext=strtext+aDailytopicInfoBean.getPage().get(conut).getList().get(j).getQe_id()+",";
                  }
                }
                if(TextUtils.isEmpty(strtext)){
                    showToast("请选择答案！");
                    return;
                }
                Everyday8(strtext.substring(0,strtext.length()-1));
                break;
            case R.id.tvzhangkaijiexi: // 展开解析
                // Toggles the analysis panel: state 1 shows it and switches to 2, and state 2
                // hides it and switches back to 1.
                if (1 == zhankai) {
                    llShow.setVisibility(View.VISIBLE);
                    tvzhangkaijiexi.setText("收起试题解析");
                    imgzhangkaijiexi.setImageResource(R.mipmap.shouqi2x);
                    zhankai = 2;
                } else {
                    llShow.setVisibility(View.GONE);
                    tvzhangkaijiexi.setText("展开试题解析");
                    imgzhangkaijiexi.setImageResource(R.mipmap.zhankai2x);
                    zhankai = 1;
                }
                break;
            case R.id.ivqian: // 视频真题解析
                // Does nothing when the question has no explanation video.
                if (TextUtils.isEmpty(aDailytopicInfoBean.getPage().get(conut).getVideo_url()))return;
                // The permission request is asynchronous, so the playback below starts without
                // waiting for the user's answer.
                verifyStoragePermissions(this);
                ivqian.setVisibility(View.GONE);
                jzVideoPlayerStandard.setVisibility(View.VISIBLE);
                jzVideoPlayerStandard.setUp(aDailytopicInfoBean.getPage().get(conut).getVideo_url()
                , JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "每日真题视频讲解");
                jzVideoPlayerStandard.thumbImageView.setImageResource(R.color.bg_lan);
                jzVideoPlayerStandard.startVideo();
                break;
        }
    }
    public void verifyStoragePermissions(Activity activity) {
        // On API 23 and above, it asks for external storage write permission with request code 101
        // as soon as one listed permission is found not granted; below 23 it does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ShiPinORTuPianTiKuActivity.this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }
    public static boolean isWeixinAvilible(Context context) {

        // Scans every installed package and returns true on the first whose name equals the given
        // one exactly; it returns false when the list is null or has no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息

        if (pinfo != null) {

            for (int i = 0; i < pinfo.size(); i++) {

                String pn = pinfo.get(i).packageName;

                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }

        }
        return false;
    }

    /*
* 获取每日真题 视频题库  Activity
*/
    public void Everyday7() {
        // The dialog shown here is hidden again on every callback path: success, rejected code,
        // exception or network failure.
        showWaitDialog("获取数据中。。。");
        // Sends the uid, token, a fixed "6" and typeState; the response body arrives as a raw
        // string in the callback.
        BaseApplication.apiService.VidesQues(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken(), "6",typeState).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取每日一题详情 URL"+call.request().url().toString());
                    LogUtils.e("获取每日一题详情 成功" + response.body().toString());
                    JSONObject jsonOb = new JSONObject(response.body().toString());
                    String return_code = jsonOb.getString("return_code");
                    // Only return_code "1000" counts as success; any other code shows a toast and
                    // closes the screen.
                    if ("1000".equals(return_code)) {
                        aDailytopicInfoBean = new Gson().fromJson(response.body().toString(), ShipinortupianBean.class);
                        if(null!=aDailytopicInfoBean.getPage()&&aDailytopicInfoBean.getPage().size()>0) {
                            Random random = new Random();
                            // nextInt(size + 1) gives 0..size, so subtracting 1 gives -1..size-1,
                            // and -1 is raised to 0. For example, with 3 questions the outcomes
                            // -1, 0, 1 and 2 map to indexes 0, 0, 1 and 2.
                            conut = random.nextInt(aDailytopicInfoBean.getPage().size() + 1) - 1;
                            if(conut==-1){
                                conut=0;
                            }
                        }else{
                            finish();
                        }
                        tvtime.setText(aDailytopicInfoBean.getPage().get(conut).getQs_time());
                        tvshijiannengli.setText(aDailytopicInfoBean.getPage().get(conut).getQ_title());
                        if(1==aDailytopicInfoBean.getPage().get(conut).getQ_type()){
                            tvtimuleixing.setText("单选");
                        }else{
                            tvtimuleixing.setText("多选");
                        }
                        // The picture field decides the media shown. An empty value hides both the
                        // image and the video area, a value containing ".mp4" is set up in the
                        // player without starting it, and anything else is loaded into imgtupianti
                        // with Picasso.
                        String tupian=aDailytopicInfoBean.getPage().get(conut).getPicture();
                        if(TextUtils.isEmpty(tupian)){
                            imgtupianti.setVisibility(View.GONE);
                            llvideoshow.setVisibility(View.GONE);
                        }else{
                            if(tupian.indexOf(".mp4")==-1){
                                imgtupianti.setVisibility(View.VISIBLE);
                                llvideoshow.setVisibility(View.GONE);
                                                Picasso.with(ShiPinORTuPianTiKuActivity.this).load(tupian).into(imgtupianti);
                            }else{
                                llvideoshow.setVisibility(View.VISIBLE);
                                imgtupianti.setVisibility(View.GONE);
                                jzVideoPlayerStandard.setUp(aDailytopicInfoBean.getPage().get(conut).getPicture()
                                        , JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "视频真题");
                                jzVideoPlayerStandard.thumbImageView.setImageResource(R.color.bg_lan);
                            }
                        }

                        // Koane lists comma-separated option ids to preselect; for example, "3,5"
                        // puts the rows with qe_id 3 and 5 in state 1. With no koane, every row is
                        // reset to 0. A piece that is not an integer throws, and the catch below
                        // turns that into a toast and closing the screen.
                        if(TextUtils.isEmpty(aDailytopicInfoBean.getPage().get(conut).getKoane())){
                            for (int j = 0; j < aDailytopicInfoBean.getPage().get(conut).getList().size(); j++) {
                                aDailytopicInfoBean.getPage().get(conut).getList().get(j).setState(0);
                            }
                        }else{
                            String[] koaneIds = aDailytopicInfoBean.getPage().get(conut).getKoane().split(",");
                            for (int j = 0; j <aDailytopicInfoBean.getPage().get(conut).getList().size(); j++) {
                                for (int k = 0; k < koaneIds.length; k++) {
                                    if (aDailytopicInfoBean.getPage().get(conut).getList().get(j).getQe_id() == Integer.valueOf(koaneIds[k])) {
                                        aDailytopicInfoBean.getPage().get(conut).getList().get(j).setState(1);
                                    }
                                }
                            }
                        }
                        // The adapter wraps the same option objects that the item listener and
                        // Everyday8 change, so notifyDataSetChanged is enough to show new states.
                        aDailyTopInfoListAdapter = new ADailyTopInfoList2Adapter(ShiPinORTuPianTiKuActivity.this, aDailytopicInfoBean.getPage().get(conut).getList());
                        listDaAn.setAdapter(aDailyTopInfoListAdapter);
                        tvwentineirong.setText(aDailytopicInfoBean.getPage().get(conut).getQ_content());
                        // An already answered question (isState true) hides submit and sets the
                        // toggle to its collapse wording with zhankai 2. Otherwise submit shows
                        // and zhankai is 1. In both cases the panel starts hidden.
                        if (aDailytopicInfoBean.getPage().get(conut).isState()) {
                            llShow.setVisibility(View.GONE);
                            tvzhangkaijiexi.setText("收起试题解析");
                            imgzhangkaijiexi.setImageResource(R.mipmap.shouqi2x);
                            llzhangkaijiexi.setVisibility(View.GONE);
                            tvtijiaodaan.setVisibility(View.GONE);
                            zhankai = 2;
                        } else {
                            llShow.setVisibility(View.GONE);
                            tvzhangkaijiexi.setText("展开试题解析");
                            imgzhangkaijiexi.setImageResource(R.mipmap.zhankai2x);
                            llzhangkaijiexi.setVisibility(View.GONE);
                            tvtijiaodaan.setVisibility(View.VISIBLE);
                            zhankai = 1;
                        }
                        // Letters for option positions, covering up to 14 options.
                        String[] DAAN={"A","B","C","D","E","F","G","H","I","J","K","L","M","N"};

                        String strdaan="";
                        // Rows of type 2 are the correct ones, and their positions become letters.
                        // For example, correct rows at positions 0 and 2 give "A,C" once the
                        // trailing comma is cut.
                        for(int k = 0;k<aDailytopicInfoBean.getPage().get(conut).getList().size();k++){
                            if(2==aDailytopicInfoBean.getPage().get(conut).getList().get(k).getType()){
                                strdaan=strdaan+DAAN[k]+",";
                            }
                        }
                        tvcankaodaan.setText("参考答案：" + strdaan.substring(0,strdaan.length()-1));
                        tvdaanjiexi.setText("答案解析：" + aDailytopicInfoBean.getPage().get(conut).getQ_analysis());

                        // Star class 1 to 5 shows that many nanduyes images and nanduno for the
                        // rest; any other value leaves the five images unchanged.
                        switch (aDailytopicInfoBean.getPage().get(conut).getStar_class()) {
                            case 1:
                                imgnandu1.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu2.setImageResource(R.mipmap.nanduno2x);
                                imgnandu3.setImageResource(R.mipmap.nanduno2x);
                                imgnandu4.setImageResource(R.mipmap.nanduno2x);
                                imgnandu5.setImageResource(R.mipmap.nanduno2x);
                                break;
                            case 2:
                                imgnandu1.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu2.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu3.setImageResource(R.mipmap.nanduno2x);
                                imgnandu4.setImageResource(R.mipmap.nanduno2x);
                                imgnandu5.setImageResource(R.mipmap.nanduno2x);
                                break;
                            case 3:
                                imgnandu1.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu2.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu3.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu4.setImageResource(R.mipmap.nanduno2x);
                                imgnandu5.setImageResource(R.mipmap.nanduno2x);
                                break;
                            case 4:
                                imgnandu1.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu2.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu3.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu4.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu5.setImageResource(R.mipmap.nanduno2x);
                                break;
                            case 5:
                                imgnandu1.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu2.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu3.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu4.setImageResource(R.mipmap.nanduyes2x);
                                imgnandu5.setImageResource(R.mipmap.nanduyes2x);
                                break;
                        }
                    } else {
                        showToast("服务器繁忙22");
                        finish();
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙33");
                    LogUtils.e("失败内容"+e.toString());
                    hideWaitDialog();
                    finish();
                }
                hideWaitDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure also ends in a toast and closing the screen.
                LogUtils.e("提交数据中 失败"+call.request().url().toString());
                LogUtils.e("失败内容"+t.toString());
                showToast("服务器繁忙44");
                finish();
                hideWaitDialog();
            }
        });
    }

    /*
* 校验所选答案并展示解析
*/
    public void Everyday8( String answerIds) {
        // Correct ids (rows of type 2) and chosen ids (rows in state 1) are both built in list
        // order, so equal sets give equal strings whatever order the taps came in. For example,
        // correct 11 and 13 with taps on 13 then 11 both yield "11,13".
        String strzhengquedaan="";
        for(int k = 0;k<aDailytopicInfoBean.getPage().get(conut).getList().size();k++){
            if(2==aDailytopicInfoBean.getPage().get(conut).getList().get(k).getType()){
                strzhengquedaan=strzhengquedaan+aDailytopicInfoBean.getPage().get(conut).getList().get(k).getQe_id()+",";
            }
        }

        String strxuanzedaan="";
        for(int k = 0;k<aDailytopicInfoBean.getPage().get(conut).getList().size();k++){
            if(1==aDailytopicInfoBean.getPage().get(conut).getList().get(k).getState()){
                strxuanzedaan=strxuanzedaan+aDailytopicInfoBean.getPage().get(conut).getList().get(k).getQe_id()+",";
            }
        }
        // On a mismatch, every chosen row moves to state 2, marking it as wrongly picked; a
        // correct answer leaves the row states unchanged.
        if(strzhengquedaan.substring(0,strzhengquedaan.length()-1).equals(strxuanzedaan.substring(0,strxuanzedaan.length()-1))){
            showToast("恭喜你！回答正确！");
        }else{
            showToast("回答错误！请查看正确答案解析！");
            for (int j = 0; j < aDailytopicInfoBean.getPage().get(conut).getList().size(); j++) {
                if(1==aDailytopicInfoBean.getPage().get(conut).getList().get(j).getState()){
                    aDailytopicInfoBean.getPage().get(conut).getList().get(j).setState(2);
                }
            }
            aDailyTopInfoListAdapter.notifyDataSetChanged();
        }
        // Marking the question answered makes the item listener ignore further taps and hides
        // submit. The panel opens with zhankai 2, so the next toggle collapses it.
        aDailytopicInfoBean.getPage().get(conut).setState(true);
        llShow.setVisibility(View.VISIBLE);
        tvzhangkaijiexi.setText("收起试题解析");
        imgzhangkaijiexi.setImageResource(R.mipmap.shouqi2x);
        llzhangkaijiexi.setVisibility(View.GONE);
        tvtijiaodaan.setVisibility(View.GONE);
        zhankai = 2;
        isdati=true;
    }


    //Android中监听返回键需要用到KeyDown事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the player first: if JZVideoPlayer.backPress consumes it, nothing else
        // happens; otherwise the screen closes. Either way the key is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                //如果数值为true，则表明BACK被消费掉了
                return true;
            } else {
                //否则关闭页面
                closeactivity();
                return true;
            }

        } else {
            //表明KeyEvent被传递到父类来处理
            return super.onKeyDown(keyCode, event);
        }
    }

    private void closeactivity(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Applies the same player-first rule to back presses routed through this method.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players when the screen leaves the foreground, so playback stops instead of
        // continuing in the background.
        JZVideoPlayer.releaseAllVideos();
    }
}
