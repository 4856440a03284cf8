/*
 * Shows one daily question fetched from the server, lets the user choose options and submit them,
 * and then reveals the reference answer and its analysis. initView sets the layout, the
 * ButterKnife bindings, a 16:9 video player and the option tap logic. initData reads POS and EQID
 * from the intent and calls Everyday7, whose callback fills aDailytopicInfoBean and the views.
 * Option taps, submission through Everyday8 and sharing all read that bean, which is set only when
 * Everyday7 succeeds. closeactivity returns POS with result code 10086 if an answer was accepted
 * during this visit, and with 10087 otherwise.
 */
package com.pelvitro.nurseexam.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.Adapter.ADailyTopInfoListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ADailytopicInfoBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.wxapi.Util;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ADailyTopicInfoActivity extends BaseActivity {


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

    /**
     * This player is found with findViewById rather than bound. It is resized in initView,
     * prepared in Everyday7, and started by the ivqian tap.
     */
    private JZVideoPlayerStandard jzVideoPlayerStandard;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_adaily_topic_info);
        ButterKnife.bind(this);

        // The cast requires the videoplayer view to be a JZVideoPlayerStandard.
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);

        // The player takes the full screen width in pixels. The cast of its layout params below
        // requires its parent to be a RelativeLayout.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int intsize = width;
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) jzVideoPlayerStandard.getLayoutParams(); //取播放器当前的布局参数
        linearParams.width = intsize;// 控件的宽强制设置
        // Integer division runs before the multiply. For a width of 1080, 1080 / 16 is 67, so the
        // height becomes 67 * 9 = 603 rather than 607.5.
        linearParams.height = intsize / 16 * 9;// 控件的高按16:9设置
        jzVideoPlayerStandard.setLayoutParams(linearParams); //使设置好的布局参数应用到播放器


        tvTitle.setText("每日真题");
        // position indexes the bean's option list, because the adapter is built from that list in
        // Everyday7.
        listDaAn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once the question is marked answered, taps do nothing, so the submitted choice
                // cannot change.
                if (aDailytopicInfoBean.getQuesw().isState()) {
                } else {
                    // For q_type 1, a tap selects exactly one option. With four options, tapping
                    // position 2 sets the states to 0,0,1,0.
                    if (1 == aDailytopicInfoBean.getQuesw().getQ_type()) {

                        for (int j = 0; j < aDailytopicInfoBean.getQuesw().getList().size(); j++) {
                            if (position == j) {
                                aDailytopicInfoBean.getQuesw().getList().get(j).setState(1);
                            } else {
                                aDailytopicInfoBean.getQuesw().getList().get(j).setState(0);
                            }

                        }
                        aDailyTopInfoListAdapter.notifyDataSetChanged();
                    } else {
                        // Any other q_type toggles only the tapped option between 0 and 1 and
                        // leaves the others as they are.
                        if (1 == aDailytopicInfoBean.getQuesw().getList().get(position).getState()) {
                            aDailytopicInfoBean.getQuesw().getList().get(position).setState(0);
                        } else {
                            aDailytopicInfoBean.getQuesw().getList().get(position).setState(1);
                        }

                        aDailyTopInfoListAdapter.notifyDataSetChanged();
                    }


                }
            }
        });
    }

    @Override
    protected void initData() {
        // getExtras() must be non-null. A missing key reads as 0. POS is handed back unchanged by
        // closeactivity, and EQID identifies the question in both requests and in the share URL.
        pos = getIntent().getExtras().getInt("POS");
        eqid = getIntent().getExtras().getInt("EQID");

        // The request is asynchronous, so the views are filled later in its callback.
        Everyday7();
    }

    /**
     * One handler serves six ids and tells them apart with view.getId().
     */
    @OnClick({R.id.tvtijiaodaan, R.id.tvzhangkaijiexi, R.id.ivqian, R.id.tvfenxiang, R.id.tvfanhui, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvtijiaodaan:
                // Collects the qe_id of every option whose state is 1, in list order, with a
                // trailing comma. Selecting ids 12 and 15 gives "12,15,", which is trimmed to
                // "12,15" before sending. An empty string means nothing was chosen, so only a
                // toast is shown and no request is made.
                String strtext = "";
                for (int j = 0; j < aDailytopicInfoBean.getQuesw().getList().size(); j++) {
                    if (1 == aDailytopicInfoBean.getQuesw().getList().get(j).getState()) {
                        strtext += aDailytopicInfoBean.getQuesw().getList().get(j).getQe_id() + ",";
                    }
                }
                if (TextUtils.isEmpty(strtext)) {
                    showToast("请选择答案！");
                } else {
                    Everyday8(strtext.substring(0, strtext.length() - 1));
                }
                break;
            case R.id.tvzhangkaijiexi:
                // zhankai is 1 while the analysis is hidden and 2 while it is shown. Each tap
                // flips llShow, the label text, the icon and the flag together.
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
            case R.id.ivqian:
                // The video plays only when the question has a URL. requestPermissions returns at
                // once, so playback starts without waiting for the user's answer to the permission
                // dialog.
                if (!TextUtils.isEmpty(aDailytopicInfoBean.getQuesw().getVideo_url())) {
                    verifyStoragePermissions(this);
                    ivqian.setVisibility(View.GONE);
                    jzVideoPlayerStandard.setVisibility(View.VISIBLE);
                    // The player is set up again with the same URL Everyday7 used, then started.
                    // ivqian is hidden so it cannot be tapped twice.
                    jzVideoPlayerStandard.setUp(aDailytopicInfoBean.getQuesw().getVideo_url(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "每日真题视频讲解");
                    jzVideoPlayerStandard.thumbImageView.setImageResource(R.color.bg_lan);
                    jzVideoPlayerStandard.startVideo();
                }

                break;
            case R.id.tvfenxiang:
                // Each share tap builds a new pop-up and replaces the cityPopWindow reference. The
                // img view only dismisses it.
                cityPopWindow = new CenterPopWindow(this, R.layout.share_layout);
                cityPopWindow.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                View ivVerificationCode = cityPopWindow.getView(R.id.llshowwx);
                ivVerificationCode.setVisibility(View.VISIBLE);
                // imgQQ shares to the timeline scene and imgWX to the chat session scene. Both
                // first check for the installed package, and both dismiss the pop-up whether or
                // not sharing ran.
                cityPopWindow.getView(R.id.imgQQ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isWeixinAvilible(getApplicationContext())) {
                            WXShare(SendMessageToWX.Req.WXSceneTimeline);
                        } else {
                            showToast("请先安装微信");
                        }


                        cityPopWindow.dismissPopupWindow();
                    }
                });

                cityPopWindow.getView(R.id.imgWX).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isWeixinAvilible(getApplicationContext())) {
                            WXShare(SendMessageToWX.Req.WXSceneSession);
                        } else {
                            showToast("请先安装微信");
                        }

                        cityPopWindow.dismissPopupWindow();
                    }
                });
                break;
            case R.id.tvfanhui:
                // Both back controls go through closeactivity, so the caller always receives POS
                // and a result code.
                closeactivity();
                break;
            case R.id.iv_back:
                closeactivity();
                break;
        }
    }


    /**
     * 检查App是否有写入SD的权限，没有则申请
     */
    public void verifyStoragePermissions(Activity activity) {
        // Runtime permission checks apply only from API level 23 on. At the first permission not
        // yet granted, the whole array is requested with code 101 and the method returns.
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }


    /**
     * cityPopWindow holds the most recent share pop-up so its own click listeners can dismiss it.
     */
    private CenterPopWindow cityPopWindow;
    private int pos = 0;
    private int eqid = 0;

    /**
     * Kept in step with llShow by Everyday7, the expand tap and Everyday8.
     */
    private int zhankai = 1;

    private ADailyTopInfoListAdapter aDailyTopInfoListAdapter;
    /**
     * Null until Everyday7 succeeds. The state value of each option in its list holds the user's
     * current selection.
     */
    private ADailytopicInfoBean aDailytopicInfoBean;


    /**
     * A new API object is created on every share. If it is null or the app is not installed, the
     * method returns without doing anything.
     */
    private void WXShare(int sceneType) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api == null || !api.isWXAppInstalled()) {
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            // The shared link points at a page on the API.HTTP host with the question id eqid as
            // its query.
            webpage.webpageUrl = API.HTTP + "fenx/everybreathe.html?id=" + eqid;
            WXMediaMessage msg = new WXMediaMessage(webpage);

            // The title reads q_title(q_time). Appending "" to the content turns a null content
            // into the text "null".
            msg.title = aDailytopicInfoBean.getQuesw().getQ_title() + "(" + aDailytopicInfoBean.getQuesw().getQ_time() + ")";
            msg.description = aDailytopicInfoBean.getQuesw().getQ_content() + "";

            // The icon is scaled to THUMB_SIZE by THUMB_SIZE (150 by 150) with filtering. The
            // full-size bitmap is recycled once the scaled copy exists, because only the copy is
            // used.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.fenxiangzhengtiico);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            req.scene = sceneType;
            api.sendReq(req);
        }
    }


    /**
     * Checks whether a package named exactly com.tencent.mm is installed by scanning every
     * installed package. A null package list gives false. It is static, so it needs no activity
     * instance.
     */
    public static boolean isWeixinAvilible(Context context) {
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

    private IWXAPI api;
    private static final int THUMB_SIZE = 150;

    /**
     * Loads the question. The request sends the uid as a string, the token, the literal "7" and
     * eqid. A wait dialog stays up until a response or a failure arrives.
     */
    public void Everyday7() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService
                .Everyday7(BaseApplication.getSP().getUid() + "",
                        BaseApplication.getSP().getToken(),
                        "7",
                        eqid)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("获取每日一题详情 URL" + call.request().url().toString());
                            LogUtils.e("获取每日一题详情 成功" + response.body().toString());

                            // The body is parsed once as a JSONObject to read return_code, and
                            // again by Gson into the bean when the code is "1000". Any other code,
                            // or any exception while filling the screen, shows a toast and closes
                            // the activity.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {
                                aDailytopicInfoBean = new Gson().fromJson(response.body().toString(), ADailytopicInfoBean.class);

                                tvtime.setText(aDailytopicInfoBean.getQuesw().getQs_time());
                                tvshijiannengli.setText(aDailytopicInfoBean.getQuesw().getQ_title());
                                // q_type 1 gets the single-choice label. Every other value gets
                                // the multiple-choice label.
                                if (1 == aDailytopicInfoBean.getQuesw().getQ_type()) {
                                    tvtimuleixing.setText("单选");
                                } else {
                                    tvtimuleixing.setText("多选");
                                }

                                String tupian = aDailytopicInfoBean.getQuesw().getPicture();

                                // An empty picture value hides the image. Otherwise Picasso loads
                                // that URL into it.
                                if (TextUtils.isEmpty(tupian)) {
                                    imgtupianti.setVisibility(View.GONE);
                                } else {
                                    imgtupianti.setVisibility(View.VISIBLE);
                                    Picasso.with(ADailyTopicInfoActivity.this).load(tupian).into(imgtupianti);
                                }

                                // koane lists previously chosen option ids separated by commas.
                                // When it is empty, every state is reset to 0. When it is not,
                                // each option whose qe_id equals any listed id gets state 1: "3,5"
                                // against qe_ids 3,4,5 marks the first and third options. Other
                                // options keep the state Gson parsed. A non-numeric piece makes
                                // Integer.valueOf throw, and the catch block then closes the
                                // screen.
                                if (TextUtils.isEmpty(aDailytopicInfoBean.getQuesw().getKoane())) {

                                    for (int j = 0; j < aDailytopicInfoBean.getQuesw().getList().size(); j++) {
                                        aDailytopicInfoBean.getQuesw().getList().get(j).setState(0);
                                    }
                                } else {
                                    String[] koaneIds = aDailytopicInfoBean.getQuesw().getKoane().split(",");
                                    for (int index = 0; index < aDailytopicInfoBean.getQuesw().getList().size(); index++) {
                                        for (int j = 0; j < koaneIds.length; j++) {
                                            if (aDailytopicInfoBean.getQuesw().getList().get(index).getQe_id() == Integer.valueOf(koaneIds[j])) {
                                                aDailytopicInfoBean.getQuesw().getList().get(index).setState(1);
                                            }
                                        }
                                    }
                                }

                                aDailyTopInfoListAdapter = new ADailyTopInfoListAdapter(ADailyTopicInfoActivity.this, aDailytopicInfoBean.getQuesw().getList());
                                listDaAn.setAdapter(aDailyTopInfoListAdapter);
                                tvwentineirong.setText(aDailytopicInfoBean.getQuesw().getQ_content());


                                // For an answered question the analysis opens, the expand row and
                                // the submit button are hidden, and zhankai becomes 2. An
                                // unanswered question starts collapsed, with both controls
                                // visible.
                                if (aDailytopicInfoBean.getQuesw().isState()) {
                                    llShow.setVisibility(View.VISIBLE);
                                    tvzhangkaijiexi.setText("收起试题解析");
                                    imgzhangkaijiexi.setImageResource(R.mipmap.shouqi2x);
                                    llzhangkaijiexi.setVisibility(View.GONE);


                                    tvtijiaodaan.setVisibility(View.GONE);
                                    zhankai = 2;
                                } else {
                                    llShow.setVisibility(View.GONE);
                                    tvzhangkaijiexi.setText("展开试题解析");
                                    imgzhangkaijiexi.setImageResource(R.mipmap.zhankai2x);
                                    llzhangkaijiexi.setVisibility(View.VISIBLE);


                                    tvtijiaodaan.setVisibility(View.VISIBLE);
                                    zhankai = 1;
                                }


                                // The option at index i whose type is 2 contributes the letter at
                                // DAAN[i]. Types 1,2,1,2 produce "B,D," and the trailing comma is
                                // removed before display.
                                String[] DAAN = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};
                                String strdaan = "";
                                for (int index = 0; index < aDailytopicInfoBean.getQuesw().getList().size(); index++) {
                                    if (2 == aDailytopicInfoBean.getQuesw().getList().get(index).getType()) {
                                        strdaan += DAAN[index] + ",";
                                    }
                                }
                                tvcankaodaan.setText("参考答案：" + strdaan.substring(0, strdaan.length() - 1));
                                tvdaanjiexi.setText("答案解析：" + aDailytopicInfoBean.getQuesw().getQ_analysis());


                                // star_class from 1 to 5 lights that many icons from the left and
                                // dims the rest. Any other value leaves the icons as they are.
                                switch (aDailytopicInfoBean.getQuesw().getStar_class()) {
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

                                // The video is only prepared here. It starts when ivqian is
                                // tapped.
                                if (TextUtils.isEmpty(aDailytopicInfoBean.getQuesw().getVideo_url())) {
                                    llvideoshow.setVisibility(View.GONE);
                                } else {
                                    llvideoshow.setVisibility(View.VISIBLE);
                                    jzVideoPlayerStandard.setUp(aDailytopicInfoBean.getQuesw().getVideo_url(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "每日真题视频讲解");
                                    jzVideoPlayerStandard.thumbImageView.setImageResource(R.color.bg_lan);
                                }

                            } else {
                                showToast("服务器繁忙");
                                finish();
                            }
                            hideWaitDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            hideWaitDialog();
                            finish();
                        }
                        hideWaitDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        showToast("服务器繁忙");
                        finish();
                        hideWaitDialog();
                    }
                });

    }

    /**
     * Set to true only after Everyday8 succeeds during this visit. closeactivity uses it to choose
     * the result code.
     */
    private boolean isdati = false;

    /**
     * answerIds is the comma-separated qe_id list built in the tvtijiaodaan click handler.
     */
    public void Everyday8(String answerIds) {
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService
                .Everyday8(
                        BaseApplication.getSP().getUid() + "",
                        BaseApplication.getSP().getToken(),
                        "8",
                        eqid,
                        answerIds
                )
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("每日一题答题 URL" + call.request().url().toString());
                            LogUtils.e("每日一题答题 成功" + response.body().toString());

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {

                                // Both strings are built in list order, one from options with type
                                // 2 and one from options with state 1, so equal sets give equal
                                // strings. Correct ids 3,5 and selected ids 3,5 both give "3,5".
                                // Choosing any extra or missing option makes the strings differ,
                                // and the answer is judged wrong.
                                String strzhengquedaan = "";
                                for (int index = 0; index < aDailytopicInfoBean.getQuesw().getList().size(); index++) {
                                    if (2 == aDailytopicInfoBean.getQuesw().getList().get(index).getType()) {
                                        strzhengquedaan += aDailytopicInfoBean.getQuesw().getList().get(index).getQe_id() + ",";
                                    }
                                }

                                String strxuanzedaan = "";
                                for (int index = 0; index < aDailytopicInfoBean.getQuesw().getList().size(); index++) {
                                    if (1 == aDailytopicInfoBean.getQuesw().getList().get(index).getState()) {
                                        strxuanzedaan += aDailytopicInfoBean.getQuesw().getList().get(index).getQe_id() + ",";
                                    }
                                }

                                if (strzhengquedaan.substring(0, strzhengquedaan.length() - 1).equals(strxuanzedaan.substring(0, strxuanzedaan.length() - 1))) {
                                    showToast("恭喜你！回答正确！");
                                } else {
                                    showToast("回答错误！请查看正确答案解析！");
                                }


                                // Marking the question answered makes later option taps do
                                // nothing. Unlike the answered branch in Everyday7, the expand row
                                // stays visible here so the analysis can still be collapsed.
                                aDailytopicInfoBean.getQuesw().setState(true);

                                llShow.setVisibility(View.VISIBLE);
                                tvzhangkaijiexi.setText("收起试题解析");
                                imgzhangkaijiexi.setImageResource(R.mipmap.shouqi2x);
                                llzhangkaijiexi.setVisibility(View.VISIBLE);
                                tvtijiaodaan.setVisibility(View.GONE);
                                zhankai = 2;
                                isdati = true;

                            } else {
                                // On a non-"1000" code the screen stays open and the selection is
                                // kept, so the user can submit again.
                                showToast("提交失败，请稍后再试" + return_code);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
            } else {
                closeactivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The result is set before finish so the calling screen receives POS together with 10086 when
     * an answer was accepted during this visit, or 10087 otherwise.
     */
    private void closeactivity() {

        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putExtra("POS", pos);
        if (isdati) {
            //设置返回数据
            ADailyTopicInfoActivity.this.setResult(10086, intent);
        } else {
            ADailyTopicInfoActivity.this.setResult(10087, intent);
        }


        finish();
    }


    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * These fields are also filled by ButterKnife.bind in initView.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.llShow)
    LinearLayout llShow;

    @Bind(R.id.llvideoshow)
    LinearLayout llvideoshow;
    @Bind(R.id.sl)
    ScrollView sl;
    @Bind(R.id.imgtupianti)
    ImageView imgtupianti;
}
