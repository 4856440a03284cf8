package com.pelvitro.nurseexam.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.PaintDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import com.alipay.sdk.app.PayTask;
import com.arialyy.aria.core.Aria;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.PlayVideoAdapter;
import com.pelvitro.nurseexam.Adapter.WtjdListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.alipay.PayResult;
import com.pelvitro.nurseexam.alipay.util.OrderInfoUtil2_0;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KCOrderBean;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.bean.WXBean;
import com.pelvitro.nurseexam.bean.XiaZaiBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.save.FileHelper;
import com.pelvitro.nurseexam.server.DownServer;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.DownLoadFile;
import com.pelvitro.nurseexam.util.DownUtil;
import com.pelvitro.nurseexam.util.FileUtils;
import com.pelvitro.nurseexam.util.NetworkDetector;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.wxapi.Util;
import com.pelvitro.nurseexam.wxapi.WXPayEntryActivity;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Video playback screen for a lesson of a course.
 *
 * Activity for one course's video list. All list actions arrive as messages on handler and open
 * centre popups. Download state lives in each section bean's isxiazai value. The download queue is
 * the shared BaseApplication.zaiBeanList, with BaseApplication.isHaveXZ marking that a download
 * has already been started.
 *
 * Plays a course and shows its catalog and answer list. When offline it rebuilds the screen from
 * the cached course details in "play.txt".
 *
 * Course detail screen. It loads one course's catalog and answers, marks each lesson's download
 * state in the isxiazai field, and lets the user send a flower to the teacher.
 *
 * Course video screen. From it the user can like a teacher, ask and answer questions, share the
 * course to WeChat and order the course.
 */
public class PlayVedioActivity extends BaseActivity {

    @Bind(R.id.videov)
    VideoView videov;

    /**
     * Configured in initView with JavaScript, DOM storage and file access. While a finger is on
     * it, sll is told not to intercept the gesture, so the page can scroll inside the ScrollView.
     */
    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.bar)
    ProgressBar bar;

    /**
     * Drives the showpop countdown. showpop cancels the previous Timer before creating a new one,
     * and onDestroy cancels it so no tick touches the views of a finished activity.
     */
    Timer timer;
    /**
     * 1 while the screen was built from the network, 2 when initView found no network and used the
     * play.txt cache. The question, material and teacher tabs open only when it is 1, and in the
     * shown code only initView writes it.
     */
    private int pooo = 1;
    private String url;
    /**
     * Chapter index for AddAppProblem, which sends kcxqlist.get(nt).getCucl_id(). It starts at 0
     * and case 110 sets it when a chapter row is tapped, so a question goes to the last chapter
     * tapped, or to the first if none was.
     */
    private int nt = 0;
    /**
     * Section index chosen by case 111 or 115. ha and the delete confirm listener read it later,
     * together with list2, so a newer message of either kind moves both to another section.
     */
    private int arg11;
    /**
     * Section list of the chapter last sent with case 111 or 115, indexed by arg11.
     */
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list2;
    /**
     * Source that ha passes to the player: either the decrypted .mp4 path under /sargetirss/ or
     * the section's play_url, as case 111 chose.
     */
    private String filePath = "";

    // Plays the downloaded lesson video once its file is ready
    private Handler ha = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the main thread 5000 ms after case 111 set filePath. It needs
            // jzVideoPlayerStandard, which initView finds only when it does not return early. It
            // reads the title from list2 and arg11 as they stand when it runs, not as they were
            // when the delay started.
            verifyStoragePermissions(PlayVedioActivity.this);
            ivqian.setVisibility(View.GONE);
            jzVideoPlayerStandard.setVisibility(View.VISIBLE);
            // The section name becomes the player title. The thumb is set to a plain colour
            // resource rather than an image.
            jzVideoPlayerStandard.setUp(filePath
                    , JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "" + list2.get(arg11).getCuclcase_name());
            jzVideoPlayerStandard.thumbImageView.setImageResource(R.color.bg_lan);
            jzVideoPlayerStandard.startVideo();

        }
    };
    @Bind(R.id.activity_play_vedio)
    LinearLayout activityPlayVedio;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.ivhead)
    ImageView ivhead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvteacher)
    TextView tvteacher;
    @Bind(R.id.ivdianzan)
    ImageView ivdianzan;
    @Bind(R.id.tvzannumber)
    TextView tvzannumber;
    @Bind(R.id.rlteacher)
    RelativeLayout rlteacher;
    @Bind(R.id.tvmulu)
    TextView tvmulu;
    @Bind(R.id.tvjieda)
    TextView tvjieda;
    @Bind(R.id.tvziliao)
    TextView tvziliao;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.tvshang)
    TextView tvshang;
    @Bind(R.id.imgjieda)
    ImageView imgjieda;
    @Bind(R.id.mlistjieda)
    MyListView mlistjieda;
    @Bind(R.id.rljieda)
    RelativeLayout rljieda;
    @Bind(R.id.tvhuanumber)
    TextView tvhuanumber;
    @Bind(R.id.rltou)
    RelativeLayout rltou;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.rldi)
    RelativeLayout rldi;
    @Bind(R.id.sll)
    ScrollView sll;
    @Bind(R.id.ivqian)
    ImageView ivqian;
    @Bind(R.id.rlboottom)
    LinearLayout rlboottom;
    @Bind(R.id.ivsonghua)
    ImageView ivsonghua;
    @Bind(R.id.tv_search)
    EditText tv_search;
    @Bind(R.id.tv_title)
    TextView tvTitle;//页面标题
    @Bind(R.id.tvkcTitle)
    TextView tvkcTitle;//课程名称
    @Bind(R.id.tvPlayNumber)
    TextView tvPlayNumber;
    /**
     * Looked up by id in initView rather than bound, and left null when initView returns early for
     * a missing offline cache. It stays hidden until ha shows it, and initView sizes it to 9/16 of
     * the screen width.
     */
    private JZVideoPlayerStandard jzVideoPlayerStandard;
    @Bind(R.id.tvContext)
    TextView tvContext;
    private TextView tvContext1;

    /**
     * Built with kcxqlist, handler and chage on each successful non-empty catalog load and in the
     * offline path. Row clicks come back as handler messages, and ha1 refreshes it after state
     * changes.
     */
    private PlayVideoAdapter playVideoAdapter;

    /**
     * Name of the section last accepted by case 111. The decryption threads read this field when
     * they start, so it picks both the .aes source and the /sargetirss/ .mp4 that is then played.
     */
    private String cuclcase_name;
    /**
     * Payment-method dialog opened from both purchase popups; tvNowBuy and payll dismiss it.
     */
    private CenterPopWindow centerPopWindow;
    /**
     * Chapter index whose teacher data the teacher tab shows and whose cuclca_id the like and
     * flower requests send. It starts at 0 and follows case 110, so after a catalog reload the
     * counts shown come from that chapter.
     */
    private int intteacheer = 0;
    /**
     * Reply of the last successful order request. Its order number and balance feed zfbzf, and its
     * oid feeds PayOrderDingDanC.
     */
    private KCOrderBean kcOrderBean;
    /**
     * Read from the intent in initView; sent with each catalog request and put into the shared
     * page link by WXShare.
     */
    private String cuclid;//课程id
    /**
     * Parsed course reply, from the network or from play.txt. It stays null until one of them
     * succeeds, which is why the teacher and material tabs check it before use.
     */
    private KcxqBean kcxq;//课程
    /**
     * Text from the intent, shown as the context line of both purchase popups.
     */
    private String fenlei;
    /**
     * Passed unchanged from the intent to PlayVideoAdapter.
     */
    private String chage;
    /**
     * Intent flag. "1" turns ivRight into a share button; any other value, null included, makes it
     * open the chat screen.
     */
    private String mianfei;
    /**
     * 0 until case 111 finds a stored .aes for the section it plays, then 1. While it is 0,
     * tapping a chapter in case 110 also loads that chapter's cover into ivqian.
     */
    private int intisbo = 0;
    /**
     * Created anew by each WXShare call.
     */
    private  IWXAPI api;

    DownLoadFile downLoadFile = new DownLoadFile();

    /**
     * Prepay reply of PayOrderDingDanC. getWXMessage builds the pay request from it, and
     * sendMessage forwards its money value.
     */
    private WXBean wxBean;
    private int dancixiazai = 1;
    /**
     * Encoded download URL last built by case 112 and handed to the new XiaZaiBean.
     */
    private String URL = "";
    /**
     * play_url of the section last chosen in case 111; used as filePath when no stored .aes is
     * played.
     */
    private String playurl = "";

    /**
     * Payment row chosen in the pay dialog: 0 for none, 1 for ll_zfpay, 2 for ll_wxpay. Only the 0
     * value is checked before an order is placed.
     *
     * Decides how an order is paid after AddDingDanCurriculum succeeds. Any value other than 1 or
     * 2 creates the order without starting a payment.
     */
    private int ispay=0;//1支付宝  2,余额 使用

    /**
     * Shared by the share popup in initData and the answer popup of case 119. AddAppPrAnswer
     * dismisses whichever popup this field points to when its reply arrives.
     */
    private CenterPopWindow cityPopWindow;
    private TextView tvtit;

    private TextView tvyxq;

    private TextView tvquxiao;
    private TextView tvqueding;
    private TextView tvkcname;
    private TextView tvmoney;
    private LinearLayout llt;
    /**
     * Chapter index of the download row being handled, copied from arg2 of case 112. The
     * mobile-network confirm listener reads it on click, so a second case 112 message before the
     * click retargets it.
     */
    private int finalI;
    private TextView tvjyname;
    private TextView tvdjs;
    /**
     * Latest centre popup built by a handler case or the flower button. Listeners call
     * window.dismissPopupWindow() on this field at click time, so they close whichever popup was
     * assigned last.
     */
    private  CenterPopWindow window;
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list;
    /**
     * Section list sent with case 112. It is kept together with arg111, the section index that is
     * copied into finalJ.
     */
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list1;
    private int arg111;
    /**
     * Question adapter over jiedalist, given handler in the same way as the catalog adapter.
     */
    private WtjdListAdapter adapter;

    private String jyname;
    private LinearLayout ll;

    public static final String APPID = "YOUR_APP_ID";
    // 商户私钥，pkcs8格式
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String RSA_PRIVATE = "";

    /**
     * Equals the what value that mHandler treats as a payment result; zfbzf writes the literal 1
     * when it posts.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Side length in pixels of the square thumbnail that WXShare attaches to the shared page.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Section index of the download row being handled, copied from arg1 of case 112. Like finalI,
     * it is read again when the confirm button is tapped.
     */
    private int finalJ;
    /**
     * Countdown popup opened by showpop and dismissed by the timer once recLen drops below 1.
     */
    private CenterPopWindow centerPop;
    /**
     * Receiver for the download broadcasts. It is created and registered at the end of initView,
     * so it stays null when initView returns early.
     */
    private MyBroadcastReceiver mbcr;

    /**
     * Validity time from the intent. Both purchase popups format it through DateUtils for their
     * validity line.
     */
    private String shijian;
    /**
     * Must not receive a message before playVideoAdapter has been assigned.
     *
     * Only refreshes the adapter. Posting here runs the refresh after the current message has
     * finished changing the beans.
     */
    private Handler ha1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            playVideoAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Chapters of the loaded course. The same list object is stored in
     * BaseApplication.isxiazailist, so changes to it and to its section beans can be seen through
     * that static. Each successful load clears and refills it in place.
     */
    private  ArrayList<KcxqBean.CurricBean.CurrCCataBean> kcxqlist=new ArrayList<>();//课程详情列表
    /**
     * Questions of the course, refilled together with kcxqlist. Case 119 reads the question id
     * from it by row.
     */
    private ArrayList<KcxqBean.CurricBean.CurrPrBean> jiedalist = new ArrayList<>();
    /**
     * Main-thread handler the adapters post to. msg.what chooses the action; arg1 and arg2 carry
     * row indices, and obj carries a section list where one is used. Cases build popups into
     * shared fields, so a later message replaces the popup and the indices that an earlier
     * listener will read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: {
                    // Buy one section: obj is the section list and arg1 the section index into it.
                    final List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list22 = (List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean>) msg.obj;
                    final int position11 = msg.arg1;
                    final int position2 = msg.arg2;
                    // Cases 1001, 100, 112 and 115 each build a fresh CenterPopWindow into window
                    // and rebind the shared tv fields to its views.
                    window = new CenterPopWindow(PlayVedioActivity.this, R.layout.alertdialog_jingpinbuy);
                    window.setBackgroundDrawable(new PaintDrawable());
                    ll = (LinearLayout) window.getView(R.id.ll);
                    llt = (LinearLayout) window.getView(R.id.llt);
                    tvContext1 = (TextView) window.getView(R.id.tvContext);
                    tvkcname = (TextView) window.getView(R.id.tvkcname);
                    tvjyname = (TextView) window.getView(R.id.tvjyname);
                    tvyxq = (TextView) window.getView(R.id.tvyxq);
                    tvmoney = (TextView) window.getView(R.id.tvmoney);
                    tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                    tvContext1.setText(fenlei);
                    tvkcname.setText(list22.get(position11).getCuclcase_name() + "(本节)");
                    tvjyname.setText("无");
                    String cu_time1;
                    cu_time1 = shijian;
                    // The validity line shows shijian from the intent, so every section and
                    // chapter popup shows the same date.
                    String stime1 = DateUtils.paserTime("" + cu_time1, " yyyy年MM月dd日");
                    tvyxq.setText(stime1);
                    int money1 = list22.get(position11).getCuclcase_balane();
                    // Prices are stored as integers and divided by 100. For example,
                    // getCuclcase_balane() of 1999 gives 1999 / 100 = 19.99, formatted by "#0.00"
                    // and shown as ￥19.99.
                    String smoney1 = StringUtils.moneyDouble(Double.parseDouble("" + money1) / 100, "#0.00");
                    tvmoney.setText("￥" + smoney1);
                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel opens DuihuanActivity before closing the popup; tapping the
                            // llt area closes it without opening anything.
                            Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                            startActivity(intent);
                            window.dismissPopupWindow();
                        }
                    });
                    tvqueding.setOnClickListener((View view) -> {
                        // Reset so the user has to pick a method in this dialog; a choice made in
                        // an earlier dialog does not carry over.
                        ispay = 0;
                        centerPopWindow = new CenterPopWindow(PlayVedioActivity.this, R.layout.alertdialog_vippay);
                        LinearLayout llzfbpay = (LinearLayout) centerPopWindow.getView(R.id.ll_zfpay);
                        LinearLayout payll = (LinearLayout) centerPopWindow.getView(R.id.payll);
                        LinearLayout ll_wxpay = (LinearLayout) centerPopWindow.getView(R.id.ll_wxpay);
                        ImageView iv_zfpay = (ImageView) centerPopWindow.getView(R.id.iv_zfpay);
                        ImageView iv_wxpay = (ImageView) centerPopWindow.getView(R.id.iv_wxpay);
                        TextView tvPricebo = (TextView) centerPopWindow.getView(R.id.tvPricebo);
                        TextView tvNowBuy = (TextView) centerPopWindow.getView(R.id.tvNowBuy);
                        int money = list22.get(position11).getCuclcase_balane();
                        String smoney = StringUtils.moneyDouble(Double.parseDouble("" + money) / 100, "#0.00");
                        tvPricebo.setText("￥" + smoney);
                        // Choosing a row sets ispay and moves the tick image to that row. Passing
                        // 0 as an image resource clears the other tick.
                        llzfbpay.setOnClickListener((View view1) -> {
                            ispay = 1;
                            iv_wxpay.setImageResource(0);
                            iv_zfpay.setImageResource(R.mipmap.ok);
                        });
                        ll_wxpay.setOnClickListener((View view1) -> {
                            ispay = 2;
                            iv_wxpay.setImageResource(R.mipmap.ok);
                            iv_zfpay.setImageResource(0);
                        });
                        tvNowBuy.setOnClickListener((View view1) -> {
                            // Refuses to order until a method has been tapped. Once one is chosen,
                            // the order request goes out and the dialog closes before any reply.
                            if (ispay == 0) {
                                showToast("请先选择支付方式");
                            } else {
                                // Order type "5" is sent with the section id, where case 100 sends
                                // "4" with a chapter id.
                                AddDingDanCurriculum("" + list22.get(position11).getCuclcase_id(), "5");
                                centerPopWindow.dismissPopupWindow();
                            }
                        });
                        payll.setOnClickListener((View view1) -> {
                            centerPopWindow.dismissPopupWindow();
                        });
                        // The purchase popup closes as soon as the payment dialog opens, so
                        // closing the dialog through payll returns to the catalog, not to the
                        // purchase popup.
                        window.dismissPopupWindow();
                    });
                    llt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.dismissPopupWindow();
                        }
                    });
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                }
                case 100:
                    // Buy a whole chapter: arg1 indexes kcxqlist directly, and the price and id
                    // come from the chapter bean.
                    final int position1 = msg.arg1;
                    window = new CenterPopWindow(PlayVedioActivity.this, R.layout.alertdialog_jingpinbuy);
                    window.setBackgroundDrawable(new PaintDrawable());
                    ll = (LinearLayout) window.getView(R.id.ll);
                    llt = (LinearLayout) window.getView(R.id.llt);
                    tvContext1 = (TextView) window.getView(R.id.tvContext);
                    tvkcname = (TextView) window.getView(R.id.tvkcname);
                    tvjyname = (TextView) window.getView(R.id.tvjyname);
                    tvyxq = (TextView) window.getView(R.id.tvyxq);
                    tvmoney = (TextView) window.getView(R.id.tvmoney);
                    tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                    tvContext1.setText(fenlei);
                    tvkcname.setText(kcxqlist.get(position1).getCuclca_name() + "(本章)");
                    tvjyname.setText("无");
                    String cu_time;
                    cu_time = shijian;
                    String stime = DateUtils.paserTime("" + cu_time, " yyyy年MM月dd日");
                    tvyxq.setText(stime);
                    // Same division by 100 as in case 1001, using the chapter price
                    // getCuclca_balane().
                    int money = kcxqlist.get(position1).getCuclca_balane();
                    String smoney = StringUtils.moneyDouble(Double.parseDouble("" + money) / 100, "#0.00");
                    tvmoney.setText("￥" + smoney);
                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                            startActivity(intent);
                            window.dismissPopupWindow();
                        }
                    });
                    tvqueding.setOnClickListener((View view) -> {
                        ispay = 0;
                        centerPopWindow = new CenterPopWindow(PlayVedioActivity.this, R.layout.alertdialog_vippay);
                        LinearLayout llzfbpay = (LinearLayout) centerPopWindow.getView(R.id.ll_zfpay);
                        LinearLayout payll = (LinearLayout) centerPopWindow.getView(R.id.payll);
                        LinearLayout ll_wxpay = (LinearLayout) centerPopWindow.getView(R.id.ll_wxpay);
                        ImageView iv_zfpay = (ImageView) centerPopWindow.getView(R.id.iv_zfpay);
                        ImageView iv_wxpay = (ImageView) centerPopWindow.getView(R.id.iv_wxpay);
                        TextView tvPricebo = (TextView) centerPopWindow.getView(R.id.tvPricebo);
                        TextView tvNowBuy = (TextView) centerPopWindow.getView(R.id.tvNowBuy);
                        int money1 = kcxqlist.get(position1).getCuclca_balane();
                        String smoney1 = StringUtils.moneyDouble(Double.parseDouble("" + money1) / 100, "#0.00");
                        tvPricebo.setText("￥" + smoney1);
                        llzfbpay.setOnClickListener((View view1) -> {
                            ispay = 1;
                            iv_wxpay.setImageResource(0);
                            iv_zfpay.setImageResource(R.mipmap.ok);
                        });
                        ll_wxpay.setOnClickListener((View view1) -> {
                            ispay = 2;
                            iv_wxpay.setImageResource(R.mipmap.ok);
                            iv_zfpay.setImageResource(0);
                        });
                        tvNowBuy.setOnClickListener((View view1) -> {
                            if (ispay == 0) {
                                showToast("请先选择支付方式");
                            } else {
                                // Chapter order: the chapter id with type "4". Payment then
                                // follows from ispay inside AddDingDanCurriculum.
                                AddDingDanCurriculum("" + kcxqlist.get(position1).getCuclca_id(), "4");
                                centerPopWindow.dismissPopupWindow();
                            }
                        });
                        payll.setOnClickListener((View view1) -> {
                            centerPopWindow.dismissPopupWindow();
                        });
                        window.dismissPopupWindow();
                    });
                    llt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.dismissPopupWindow();
                        }
                    });
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                case 110:
                    // Chapter row tapped. arg1 is the chapter index, which also becomes the
                    // chapter used by questions and by the teacher, like and flower paths.
                    int position12 = msg.arg1;
                    nt = position12;
                    intteacheer = position12;
                    // The loop flips ischeck of the tapped chapter alone; other chapters keep
                    // theirs.
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (position12 == i) {
                            if (kcxqlist.get(position12).ischeck()) {
                                kcxqlist.get(position12).setIscheck(false);
                            } else {
                                kcxqlist.get(position12).setIscheck(true);
                            }
                        }
                    }
                    // Until case 111 has found a stored file, the cover image above the player
                    // follows the tapped chapter's cuclca_url.
                    if (intisbo == 0) {
                        Picasso.with(getApplicationContext()).load(API.HTTP + kcxqlist.get(position12).getCuclca_url()).into(ivqian);
                    }
                    // Refreshes the list directly here rather than through ha1.
                    playVideoAdapter.notifyDataSetChanged();
                    break;
                case 112:
                    // Download button of a section. States this class writes: 1 after delete,
                    // cancel, failure or a stored reset flag; 2 when started, resumed or at the
                    // head of the queue; 3 when a stored .aes is found or a download completes; 4
                    // when paused; 5 when queued; 6 when the stored .aes size differs from the
                    // server's length.
                    list1 = (List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean>) msg.obj;
                    arg111 = msg.arg1;
                    int chapterPos = msg.arg2;
                    finalI = chapterPos;
                    finalJ = arg111;
                    // With no network there is only a toast. On Wi-Fi the state is acted on at
                    // once; on a mobile network, states 1, 6 and 4 first ask for confirmation.
                    boolean b1 = NetworkDetector.detect(PlayVedioActivity.this);
                    if (b1) {
                        boolean iss = isWifi(getApplicationContext());
                        if (iss) {
                            if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 1 || kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
                                //点击下载
                                verifyStoragePermissions(PlayVedioActivity.this);
                                {
                                    // State 6 starts over: the stale .aes under /targetDir/ and
                                    // the decrypted .mp4 under /sargetirss/ are deleted before the
                                    // section is queued again.
                                    if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
                                        String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name() + ".aes";
                                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name() + ".mp4";
                                        FileUtils.deleteFile(path);
                                        FileUtils.deleteFile(path1);
                                    }
                                    // With no download flagged as started, this section starts at
                                    // once; otherwise it is appended and waits as state 5.
                                    if (BaseApplication.isHaveXZ == false) {
                                        String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                        int ca = 0;
                                        // Scans back to the last '/', setting ca to the length of
                                        // the tail from that slash. The url must contain a '/' and
                                        // end in the 4 characters ".aes". With no slash, ca stays
                                        // 0 and substring(0, length + 1) below throws
                                        // StringIndexOutOfBoundsException.
                                        for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                            String c = urlstr.substring(i, i + 1);
                                            if ("/".equals(c)) {
                                                ca = urlstr.length() - i;
                                                i = -1;
                                            }
                                        }
                                        String wei = ".aes";
                                        // Worked example for "videos/a b.aes", which has length
                                        // 14. The slash is at index 6, so ca = 8; tou =
                                        // substring(0, 7) = "videos/" and zhongjian = substring(7,
                                        // 10) = "a b".
                                        String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                        String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                        String yun = "";
                                        //对URL进行编码
                                        try {
                                            //通过指定的charsetName字符集将此String编码为 application/x-www-form-urlencoded 字符串
                                            yun = URLEncoder.encode(zhongjian, "utf-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        // Only the file name is form-encoded, so "a b" becomes
                                        // "a+b" and URL is "videos/a+b.aes". The cancel branches
                                        // repeat the same rebuild, so their equals() scan can find
                                        // this entry again.
                                        URL = tou + yun + wei;
                                        // The entry keeps the chapter and section indices, id and
                                        // name. MyBroadcastReceiver uses them to find the row
                                        // again and to name the file it decrypts.
                                        XiaZaiBean xiaZaiBean = new XiaZaiBean(URL, finalI, finalJ, kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_id(), kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name());
                                        BaseApplication.zaiBeanList.add(xiaZaiBean);
                                        Intent startIntent = new Intent(PlayVedioActivity.this, DownServer.class);
                                        // When BaseApplication.isIsHaveXZXZ is false, the service
                                        // is stopped and then started again; otherwise it is just
                                        // started. The mobile-network paths below start it without
                                        // the stop.
                                        if (!BaseApplication.isIsHaveXZXZ) {
                                            stopService(startIntent);
                                            startService(startIntent);
                                        } else {
                                            startService(startIntent);
                                        }
                                        // The row turns to state 2 at once. ha1 posts the refresh,
                                        // so it runs after this message has finished.
                                        kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(2);
                                        ha1.sendEmptyMessage(0);
                                        // Set after the service start, so the next tap on another
                                        // section takes the queued branch.
                                        BaseApplication.isHaveXZ = true;
                                    } else {
                                        //排队中
                                        String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                        // Queued branch: the entry is appended with the same
                                        // encoded URL, but DownServer is not started. The row
                                        // shows state 5 until the receiver promotes it.
                                        int ca = 0;
                                        for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                            String c = urlstr.substring(i, i + 1);
                                            if ("/".equals(c)) {
                                                ca = urlstr.length() - i;
                                                i = -1;
                                            }
                                        }
                                        String wei = ".aes";
                                        String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                        String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                        String yun = "";
                                        //对URL进行编码
                                        try {
                                            //通过指定的charsetName字符集将此String编码为 application/x-www-form-urlencoded 字符串
                                            yun = URLEncoder.encode(zhongjian, "utf-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        URL = tou + yun + wei;
                                        XiaZaiBean xiaZaiBean = new XiaZaiBean(URL, finalI, finalJ, kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_id(), kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name());
                                        BaseApplication.zaiBeanList.add(xiaZaiBean);
                                        // State 5 marks a queued row; tapping it again removes the
                                        // entry through the state 5 branch.
                                        kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(5);
                                        ha1.sendEmptyMessage(0);
                                    }
                                }

                            } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 2) {
//        暂停下载，修改图标
                                kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(4);
                                {
                                    // Pause acts on the head of zaiBeanList, which the receiver
                                    // treats as the running entry, not on the URL of the tapped
                                    // row; only the tapped row is switched to 4.
                                    Aria.download(PlayVedioActivity.this)
                                            .load(BaseApplication.zaiBeanList.get(0).getUrl())
                                            .pause();
                                }

                            } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 4) {
                                //点击开始下载
                                kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(2);
                                {
                                    // Resume also loads the head entry's URL into Aria and starts
                                    // it, and the tapped row goes back to 2.
                                    Aria.download(PlayVedioActivity.this)
                                            .load(BaseApplication.zaiBeanList.get(0).getUrl())
                                            .start();
                                }

                            } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 5) {
//                                取消排队下载,删除
                                kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(1);
                                {
                                    // Cancelling a queued row rebuilds its encoded URL exactly as
                                    // it was built when queued, so the equals() scan below can
                                    // match it.
                                    String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                    int ca = 0;
                                    for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                        String c = urlstr.substring(i, i + 1);
                                        if ("/".equals(c)) {
                                            ca = urlstr.length() - i;
                                            i = -1;
                                        }
                                    }
                                    String wei = ".aes";
                                    String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                    String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                    String yun = "";
                                    //对URL进行编码
                                    try {
                                        //通过指定的charsetName字符集将此String编码为 application/x-www-form-urlencoded 字符串
                                        yun = URLEncoder.encode(zhongjian, "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    String uu = tou + yun + wei;
                                    Boolean ishave = false;
                                    int p1 = -1;
                                    // The scan keeps the last matching index, so if the same URL
                                    // was queued twice, only the later copy is removed.
                                    for (int i = 0; i < BaseApplication.zaiBeanList.size(); i++) {
                                        if (uu.equals(BaseApplication.zaiBeanList.get(i).getUrl())) {
                                            ishave = true;
                                            p1 = i;
                                        }
                                    }
                                    if (ishave && p1 != -1) {
                                        BaseApplication.zaiBeanList.remove(p1);
                                    }
                                    // The row was already set to 1 before the scan, whether or not
                                    // a queue entry matched.
                                    ha1.sendEmptyMessage(0);
                                }

                            }
                        } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() != 1 && kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() != 6 && kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() != 4) {
                            //非无线网络时，状态不是 1、6、4 的任务不弹确认框，直接处理
                            if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 1 || kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
                                verifyStoragePermissions(PlayVedioActivity.this);
                                if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
                                    String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name() + ".aes";
                                    FileUtils.deleteFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name() + ".mp4");
                                    FileUtils.deleteFile(path1);
                                }
                                if (BaseApplication.isHaveXZ == false) {
                                    String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                    int ca = 0;
                                    for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                        String c = urlstr.substring(i, i + 1);
                                        if ("/".equals(c)) {
                                            ca = urlstr.length() - i;
                                            i = -1;
                                        }
                                    }
                                    String wei = ".aes";
                                    String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                    String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                    String yun = "";
                                    //对URL进行编码
                                    try {
                                        yun = URLEncoder.encode(zhongjian, "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    URL = tou + yun + wei;
                                    XiaZaiBean xiaZaiBean = new XiaZaiBean(URL, finalI, finalJ, kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_id(), kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name());
                                    BaseApplication.zaiBeanList.add(xiaZaiBean);
                                    Intent startIntent = new Intent(PlayVedioActivity.this, DownServer.class);
                                    startService(startIntent);
                                    kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(2);
                                    ha1.sendEmptyMessage(0);
                                    BaseApplication.isHaveXZ = true;
                                } else {
                                    //排队中
                                    String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                    int ca = 0;
                                    for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                        String c = urlstr.substring(i, i + 1);
                                        if ("/".equals(c)) {
                                            ca = urlstr.length() - i;
                                            i = -1;
                                        }
                                    }
                                    String wei = ".aes";
                                    String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                    String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                    String yun = "";
                                    //对URL进行编码
                                    try {
                                        yun = URLEncoder.encode(zhongjian, "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    URL = tou + yun + wei;
                                    XiaZaiBean xiaZaiBean = new XiaZaiBean(URL, finalI, finalJ, kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_id(), kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name());
                                    BaseApplication.zaiBeanList.add(xiaZaiBean);
                                    kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(5);
                                    ha1.sendEmptyMessage(0);
                                }
                            } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 2) {
//        暂停下载，修改图标
                                kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(4);
                                {
                                    // On a mobile network, states other than 1, 6 and 4 are acted
                                    // on without asking: 2 pauses the head entry here, and 5
                                    // leaves the queue in the branch below.
                                    Aria.download(PlayVedioActivity.this)
                                            .load(BaseApplication.zaiBeanList.get(0).getUrl())
                                            .pause();
                                }

                            } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 4) {
                                //点击开始下载
                                kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(2);
                                {
                                    Aria.download(PlayVedioActivity.this)
                                            .load(BaseApplication.zaiBeanList.get(0).getUrl())
                                            .start();
                                }

                            } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 5) {
//                                取消排队下载,删除
                                kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(1);
                                {
                                    String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                    int ca = 0;
                                    for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                        String c = urlstr.substring(i, i + 1);
                                        if ("/".equals(c)) {
                                            ca = urlstr.length() - i;
                                            i = -1;
                                        }
                                    }
                                    String wei = ".aes";
                                    String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                    String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                    String yun = "";
                                    //对URL进行编码
                                    try {
                                        yun = URLEncoder.encode(zhongjian, "utf-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    String uu = tou + yun + wei;
                                    Boolean ishave = false;
                                    int p1 = -1;
                                    for (int i = 0; i < BaseApplication.zaiBeanList.size(); i++) {
                                        if (uu.equals(BaseApplication.zaiBeanList.get(i).getUrl())) {
                                            ishave = true;
                                            p1 = i;
                                        }
                                    }
                                    if (ishave && p1 != -1) {
                                        BaseApplication.zaiBeanList.remove(p1);
                                    }
                                    ha1.sendEmptyMessage(0);
                                }

                            }
                            // This runs for every state handled directly on a mobile network. It
                            // closes whichever popup window last referred to, if any.
                            if (window != null) {
                                window.dismissPopupWindow();
                            }
                            // A direct refresh in addition to the ha1 messages posted above.
                            playVideoAdapter.notifyDataSetChanged();
                        } else {
                            // States 1, 6 and 4 on a mobile network end up here: a confirmation
                            // popup whose confirm button runs the same start, queue, pause, resume
                            // and cancel logic as the Wi-Fi branch.
                            window = new CenterPopWindow(PlayVedioActivity.this, R.layout.alertdialog_down);
                            window.setBackgroundDrawable(new PaintDrawable());
                            tvtit = (TextView) window.getView(R.id.tvTitle);
                            ll = (LinearLayout) window.getView(R.id.ll);
                            llt = (LinearLayout) window.getView(R.id.llt);
                            tvContext1 = (TextView) window.getView(R.id.tvContext);
                            tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                            tvqueding = (TextView) window.getView(R.id.tvqueding);
                            tvtit.setText("提示");
                            tvContext1.setText("当前的网络不是无线,土豪确认下载?");
                            tvquxiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    window.dismissPopupWindow();
                                }
                            });
                            // Reads finalI and finalJ when tapped, so it acts on the row of the
                            // latest case 112 message, which may not be the one that opened this
                            // popup.
                            tvqueding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //点击下载
                                    if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 1 || kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
                                        // Asks for storage permission without waiting for the
                                        // answer; the download is queued straight after.
                                        verifyStoragePermissions(PlayVedioActivity.this);
                                        if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
                                            String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name() + ".aes";
                                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name() + ".mp4";
                                            FileUtils.deleteFile(path);
                                            FileUtils.deleteFile(path1);
                                        }
                                        if (BaseApplication.isHaveXZ == false) {


                                            String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                            int ca = 0;
                                            for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                                String c = urlstr.substring(i, i + 1);
                                                if ("/".equals(c)) {
                                                    ca = urlstr.length() - i;
                                                    i = -1;
                                                }
                                            }
                                            String wei = ".aes";
                                            String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                            String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                            String yun = "";
                                            //对URL进行编码
                                            try {
                                                //通过指定的charsetName字符集将此String编码为 application/x-www-form-urlencoded 字符串
                                                yun = URLEncoder.encode(zhongjian, "utf-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            URL = tou + yun + wei;
                                            XiaZaiBean xiaZaiBean = new XiaZaiBean(URL, finalI, finalJ, kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_id(), kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name());
                                            BaseApplication.zaiBeanList.add(xiaZaiBean);
                                            Intent startIntent = new Intent(PlayVedioActivity.this, DownServer.class);
                                            // Started without the stop-then-start used on Wi-Fi.
                                            startService(startIntent);
                                            kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(2);
                                            ha1.sendEmptyMessage(0);
                                            BaseApplication.isHaveXZ = true;
                                        } else {
                                            //队列
                                            String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                            int ca = 0;
                                            for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                                String c = urlstr.substring(i, i + 1);
                                                if ("/".equals(c)) {
                                                    ca = urlstr.length() - i;
                                                    i = -1;
                                                }
                                            }
                                            String wei = ".aes";
                                            String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                            String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                            String yun = "";
                                            //对URL进行编码
                                            try {
                                                //通过指定的charsetName字符集将此String编码为 application/x-www-form-urlencoded 字符串
                                                yun = URLEncoder.encode(zhongjian, "utf-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            URL = tou + yun + wei;
                                            XiaZaiBean xiaZaiBean = new XiaZaiBean(URL, finalI, finalJ, kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_id(), kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name());
                                            BaseApplication.zaiBeanList.add(xiaZaiBean);
                                            kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(5);
                                            ha1.sendEmptyMessage(0);
                                        }

                                    } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 2) {
//        暂停下载，修改图标
                                        kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(4);
                                        {
                                            Aria.download(PlayVedioActivity.this)
                                                    .load(BaseApplication.zaiBeanList.get(0).getUrl())
                                                    .pause();
                                        }

                                    } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 4) {
                                        //点击开始下载
                                        kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(2);
                                        {
                                            Aria.download(PlayVedioActivity.this)
                                                    .load(BaseApplication.zaiBeanList.get(0).getUrl())
                                                    .start();
                                        }

                                    } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 5) {
//                                取消排队下载,删除
                                        kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(1);
                                        {
                                            String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                            int ca = 0;
                                            for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                                String c = urlstr.substring(i, i + 1);
                                                if ("/".equals(c)) {
                                                    ca = urlstr.length() - i;
                                                    i = -1;
                                                }
                                            }
                                            String wei = ".aes";
                                            String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                            String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                            String yun = "";
                                            //对URL进行编码
                                            try {
                                                //通过指定的charsetName字符集将此String编码为 application/x-www-form-urlencoded 字符串
                                                yun = URLEncoder.encode(zhongjian, "utf-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            String uu = tou + yun + wei;
                                            Boolean ishave = false;
                                            int p1 = -1;
                                            for (int i = 0; i < BaseApplication.zaiBeanList.size(); i++) {
                                                if (uu.equals(BaseApplication.zaiBeanList.get(i).getUrl())) {
                                                    ishave = true;
                                                    p1 = i;
                                                }
                                            }
                                            if (ishave && p1 != -1) {
                                                BaseApplication.zaiBeanList.remove(p1);
                                            }
                                            ha1.sendEmptyMessage(0);
                                        }

                                    }


                                    // Closes the confirmation popup after acting. The cancel
                                    // button and llt close it without acting.
                                    window.dismissPopupWindow();
                                    playVideoAdapter.notifyDataSetChanged();
                                }
                            });
                            llt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    window.dismissPopupWindow();
                                }
                            });
                            ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                        }
                        // This refresh runs as soon as the branch finishes, including while the
                        // confirmation popup is still open.
                        playVideoAdapter.notifyDataSetChanged();

                    } else {
                        // Without a network nothing is queued, and the row keeps its state.
                        showToast("暂无网络,请稍后再试");
                    }
                    break;
                case 115:
                    // Delete a downloaded section: obj is the section list and arg1 the section
                    // index, stored in list2 and arg11 for the confirm listener.
                    list2 = (List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean>) msg.obj;
                    arg11 = msg.arg1;
                    int position21 = msg.arg2;
                    window = new CenterPopWindow(PlayVedioActivity.this, R.layout.alertdialog_delect);
                    window.setBackgroundDrawable(new PaintDrawable());
                    tvtit = (TextView) window.getView(R.id.tvTitle);
                    ll = (LinearLayout) window.getView(R.id.ll);
                    llt = (LinearLayout) window.getView(R.id.llt);
                    tvContext1 = (TextView) window.getView(R.id.tvContext);
                    tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                    tvtit.setText("提示");
                    tvContext1.setText("确认删除该视频?");
                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.dismissPopupWindow();
                        }
                    });
                    tvqueding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //删除
                            String lujing = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + list2.get(arg11).getCuclcase_name() + ".aes";
                            // Deletes the decrypted .mp4 under /sargetirss/ and the .aes under
                            // /targetDir/, using list2 and arg11 as they stand at click time. A
                            // copy in the /BaiduNetdisk/ folder is not touched, so a later reload
                            // can mark the row 3 again.
                            String lujing1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + list2.get(arg11).getCuclcase_name() + ".mp4";
                            FileUtils.deleteFile(lujing1);
                            FileUtils.deleteFile(lujing);
                            // The row goes back to 1 and the list is refreshed directly; the queue
                            // is not touched.
                            list2.get(arg11).setIsxiazai(1);
                            showToast("删除成功");
                            playVideoAdapter.notifyDataSetChanged();
                            window.dismissPopupWindow();
                        }
                    });
                    llt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.dismissPopupWindow();
                        }
                    });
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                case 111:
                    boolean iswifi = NetworkDetector.detect(PlayVedioActivity.this);
                    list2 = (List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean>) msg.obj;
                    arg11 = msg.arg1;
                    int chapterPos1 = msg.arg2;
                    // Play a section: obj is the section list, arg1 the section index, and arg2
                    // the chapter index used for the purchase check.
                    String url = list2.get(arg11).getCuclcase_url();
                    int kcsp_id = list2.get(arg11).getCuclcase_id();
                    cuclcase_name = list2.get(arg11).getCuclcase_name();
                    playurl = list2.get(arg11).getPlay_url();
                    //判断本地是否有视频
                    String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + cuclcase_name + ".aes";
                    // Two stored .aes locations are checked, /targetDir/ before the /BaiduNetdisk/
                    // folder. The .mp4 that is then checked and played lives under /sargetirss/.
                    String path = Environment.getExternalStorageDirectory() + "/BaiduNetdisk/" + cuclcase_name + ".aes";
                    boolean isFile = fileIsExists(path1);
                    boolean isFileo = fileIsExists(path);

                    // Sections whose shopstate is 0 or 1 are refused with a not-purchased toast;
                    // any other value plays.
                    if (kcxqlist.get(chapterPos1).getCurrCaSc().get(arg11).getShopstate() != 1 && kcxqlist.get(chapterPos1).getCurrCaSc().get(arg11).getShopstate() != 0) {


                        if (isFile) {
                            // From here on, tapping a chapter no longer swaps the cover image.
                            intisbo = 1;
                            // If this section is the head of the queue, its .aes is not decrypted
                            // and play_url is streamed instead. Otherwise, or when the queue is
                            // empty, the stored file is used.
                            if (BaseApplication.zaiBeanList.size() != 0) {
                                if (BaseApplication.zaiBeanList.get(0).getID() != kcsp_id) {
                                    // An existing .mp4 is reused; decryption runs only when it is
                                    // missing.
                                    boolean lujing = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4");
                                    if (!lujing) {
                                        Runnable runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                // Decryption runs off the main thread. The thread
                                                // reads cuclcase_name when it starts, not when it
                                                // was created.
                                                DownUtil.downloadjiema(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + cuclcase_name + ".aes", cuclcase_name);
                                            }
                                        };
                                        new Thread(runnable).start();
                                    }
                                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4";
                                    // The player starts from ha after a fixed 5000 ms; the
                                    // decryption thread is not awaited.
                                    ha.sendEmptyMessageDelayed(0, 5 * 1000);
                                    // Countdown popup shown while ha waits. It closes about 3 s
                                    // in, before ha fires at 5 s.
                                    showpop();
                                } else {
                                    filePath = playurl;
                                    ha.sendEmptyMessageDelayed(0, 5 * 1000);
                                    showpop();
                                }
                            } else {
                                boolean lujing = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4");
                                if (!lujing) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            DownUtil.downloadjiema(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + cuclcase_name + ".aes", cuclcase_name);
                                        }
                                    };
                                    new Thread(runnable).start();
                                }
                                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4";
                                ha.sendEmptyMessageDelayed(0, 5 * 1000);
                                showpop();
                            }
                        } else if (isFileo) {
                            // Same choice as above for a file found only in the /BaiduNetdisk/
                            // folder. Decryption reads from there, and the /sargetirss/ .mp4 is
                            // played.
                            intisbo = 1;
                            if (BaseApplication.zaiBeanList.size() != 0) {
                                if (BaseApplication.zaiBeanList.get(0).getID() != kcsp_id) {
                                    boolean lujing = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4");
                                    if (!lujing) {
                                        Runnable runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                DownUtil.downloadjiema(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BaiduNetdisk/" + cuclcase_name + ".aes", cuclcase_name);
                                            }
                                        };
                                        new Thread(runnable).start();
                                    }
                                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4";
                                    ha.sendEmptyMessageDelayed(0, 5 * 1000);
                                    showpop();
                                } else {
                                    filePath = playurl;
                                    ha.sendEmptyMessageDelayed(0, 5 * 1000);
                                    showpop();
                                }
                            } else {
                                boolean lujing = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4");
                                if (!lujing) {
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            DownUtil.downloadjiema(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BaiduNetdisk/" + cuclcase_name + ".aes", cuclcase_name);
                                        }
                                    };
                                    new Thread(runnable).start();
                                }
                                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4";
                                ha.sendEmptyMessageDelayed(0, 5 * 1000);
                                showpop();
                            }
                        } else {
                            // No stored .aes: the section is streamed from play_url.
                            filePath = playurl;
                            ha.sendEmptyMessageDelayed(0, 5 * 1000);
                            showpop();
                        }
                        int kcd_id = list2.get(arg11).getCuclcase_id();
                        // Reports the play to the server for each accepted section, whether stored
                        // or streamed.
                        AddCurriculumClassCatalogScreenStat("" + kcd_id);
                        {
                            //我的标题
                            tvkcTitle.setText(list2.get(arg11).getCuclcase_name());
                        }
                    } else {
                        showToast("该视频未购买");
                    }
                    break;
                case 119:
                    // Answer a question: arg1 indexes jiedalist, and the answer is sent under that
                    // question's cp_id.
                    int position_two_pop = msg.arg1;
                    cityPopWindow = new CenterPopWindow(PlayVedioActivity.this, R.layout.play_videov_layout);
                    cityPopWindow.getView(R.id.tvCanle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cityPopWindow.dismissPopupWindow();
                        }
                    });
                    cityPopWindow.getView(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only an exactly empty string is refused. The text is not trimmed
                            // here, while the question box does trim.
                            EditText etInfo = (EditText) cityPopWindow.getView(R.id.etInfo);
                            String sss = etInfo.getText().toString();
                            if ("".equals(sss)) {
                                ToastUtils.showInfo(getApplicationContext(), "问题不能为空");
                            } else {
                                // The popup stays open until AddAppPrAnswer succeeds and dismisses
                                // cityPopWindow.
                                AddAppPrAnswer(sss, "" + jiedalist.get(position_two_pop).getCp_id());
                            }
                        }
                    });

                    break;
            }
        }
    };
    /**
     * Countdown value shared with showpop's timer task; showpop sets it to 4 before scheduling.
     */
    private long recLen = 3;

    @Override
    protected void onResume() {
        // Each return to the screen refetches the catalog when a network is present, so download
        // states, questions and counts are recomputed. Offline, the screen keeps what it already
        // shows.
        super.onResume();
        //获取课程详情
        boolean b = NetworkDetector.detect(PlayVedioActivity.this);
        if (b) {
            GetAppCurriculumClassCatalog();
        }
        // /targetDir/ is where case 111, case 112 and the reload checks look for .aes files, and
        // where the completion branch decrypts from.
        File fp = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir");
        //判断要保存的目录是否存在，不存在新建一个
        if (!fp.exists()) {
            fp.mkdirs();
        }


    }

    /**
     * Shows the countdown popup that covers the wait before ha starts playback.
     */
    private void showpop() {
        // Worked example: starting at 4 with a 1000 ms period that begins at once, the ticks show
        // 3 at 0 s, 2 at 1 s, 1 at 2 s and 0 at 3 s. At 0, recLen < 1 cancels the timer and closes
        // the popup.
        recLen = 4;
        centerPop = new CenterPopWindow(PlayVedioActivity.this, R.layout.alertdialog_djs);
        tvdjs = (TextView) centerPop.getView(R.id.tvdjs);

        // Cancelling the old timer keeps two countdowns from decrementing the shared recLen at the
        // same time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the view updates are posted to the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recLen--;
                        tvdjs.setText(recLen + "");
                        if (recLen < 1) {
                            timer.cancel();
                            centerPop.dismissPopupWindow();
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    tvdjs.setText(recLen + "");
                    if (recLen < 0) {
                        timer.cancel();
                        centerPop.dismissPopupWindow();
                    }
                }
            });
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Offline, initView rebuilds the catalog from the cache. Unless that cache is missing, it
        // then sizes the player, configures the WebView and registers the download receiver.
        setContentView(R.layout.activity_play_vedio);
        ButterKnife.bind(this);

        // type "2" titles the screen as my courses; any other value, null included, titles it as
        // boutique courses.
        String type = getIntent().getStringExtra("type");
        // Set to 2 on entry; the "mess" branch of MyBroadcastReceiver sets it to 1.
        BaseApplication.cehuastye = 2;
        if ("2".equals(type)) {
            tvTitle.setText("我的课程");
        } else {
            tvTitle.setText("精品课程");
        }
        //获取传递过来的视频id
        cuclid = getIntent().getStringExtra("cuclid");
        mianfei = getIntent().getStringExtra("mianfei");
        chage = getIntent().getStringExtra("chage");
        shijian = getIntent().getStringExtra("shijian");
        shijian = getIntent().getStringExtra("shijian");
        jyname = getIntent().getStringExtra("name");
        fenlei = getIntent().getStringExtra("fenlei");
        url = getIntent().getStringExtra("url");
        // ivRight is shown in every branch. "1" gives it the share icon and anything else the
        // customer-service icon, matching the split in initData.
        if ("1".equals(mianfei)) {//免费
            ivRight.setImageResource(R.mipmap.share);
            ivRight.setVisibility(View.VISIBLE);
        } else if ("2".equals(mianfei)) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.kefuu);

        } else {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.kefuu);
        }

        //判断有无网络联网
        boolean b = NetworkDetector.detect(PlayVedioActivity.this);
        // Online, the catalog comes from GetAppCurriculumClassCatalog. Offline, it comes from
        // play.txt, which that method writes after each non-empty reply.
        if (b) {
            //获取课程详情
            GetAppCurriculumClassCatalog();
        } else {
            // Marks offline mode, so the question, material and teacher tabs answer with a
            // connect-first toast.
            pooo = 2;
            //没有网络时读取本地缓存的课程详情
            try {
                FileHelper fileHelper = new FileHelper(getApplicationContext());
                // An IOException leaves kcxq null, and the check below then stops initView.
                String vsss = fileHelper.read("play.txt");
                kcxq = new Gson().fromJson(vsss.toString(), KcxqBean.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (kcxq == null || kcxq.getCurric() == null) {
                showToast("数据为空,请先联网,自动缓存!");
                // The early return also skips the player lookup, WebView setup and receiver
                // registration below; onDestroy's null check on mbcr allows for this.
                return;
            }
            for (int i = 0; i < kcxq.getCurric().getCurrCCata().size(); i++) {
                kcxqlist.add(kcxq.getCurric().getCurrCCata().get(i));
            }
            for (int i = 0; i < kcxq.getCurric().getCurrPr().size(); i++) {
                jiedalist.add(kcxq.getCurric().getCurrPr().get(i));

            }
            // The static receives this list object itself, as in the online path.
            BaseApplication.isxiazailist = kcxqlist;
            //已下载到本地的视频标记为已下载
            for (int i = 0; i < kcxqlist.size(); i++) {
                for (int j = 0; j < kcxqlist.get(i).getCurrCaSc().size(); j++) {
                    // Offline marking is simpler than online: a stored .aes in either folder gives
                    // state 3, with no queue, size or reset checks.
                    boolean i1 = fileIsExists(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes");
                    boolean i2 = fileIsExists(Environment.getExternalStorageDirectory() + "/BaiduNetdisk/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes");
                    if (i1) {
                        kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);
                    }
                    if (i2) {
                        kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);
                    }
                }
            }
            // Adapters are built here only in the offline path; online, the catalog callback
            // builds them.
            playVideoAdapter = new PlayVideoAdapter(getApplicationContext(), kcxqlist, handler,chage);
            mlist.setAdapter(playVideoAdapter);
            if (kcxqlist.size() > 0 && proadd == 1) {
                kcxqlist.get(0).getCurrCaSc().get(0).getCuclcase_id();
            }
            if (proadd == 1) {
                tvkcTitle.setText(kcxq.getCurric().getCucl_name());
            }
            adapter = new WtjdListAdapter(getApplicationContext(), jiedalist, handler);
            mlistjieda.setAdapter(adapter);
            kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous_state();//点赞
            kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower_state();//送花

            // The like and flower icons are set to fixed images. The counts come from chapter
            // intteacheer, which is 0 at this point.
            ivdianzan.setImageResource(R.mipmap.dzan);
            ivsonghua.setImageResource(R.mipmap.shua);
            tvzannumber.setText("" + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous());
            tvhuanumber.setText("" + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower());
        }
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        jzVideoPlayerStandard.setVisibility(View.GONE);

        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        // Worked example: a screen 1080 pixels wide gives itemH = 1080 / 16 = 67 by integer
        // division, and a height of 67 × 9 = 603.
        int itemH = screenWidth / 16;
        //播放器高度设为屏幕宽度的 9/16
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) jzVideoPlayerStandard.getLayoutParams();
        linearParams.height = itemH * 9;
        jzVideoPlayerStandard.setLayoutParams(linearParams);

        // 获取WebView 设置
        WebSettings webSettings = webview.getSettings();
        //允许访问文件
        webview.getSettings().setAllowFileAccess(true);
        webview.setWebChromeClient(new WebChromeClient());
        //允许访问内容提供者
        webSettings.setAllowContentAccess(true);
        //启用 DOM storage API
        webSettings.setDomStorageEnabled(true);
        //启用javaScript
        webSettings.setJavaScriptEnabled(true);
        webview.setDrawingCacheEnabled(true);
        webview.buildDrawingCache();
        webview.buildLayer();

        //设置无缩放操作
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        //将图片调整到适合WebView的大小
        webSettings.setUseWideViewPort(true);
        //LOAD_NO_CACHE，不使用缓存，只获取网络数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //构造WebView的DOM 存储，有些网站需要开启
        webSettings.setDomStorageEnabled(true);
        //关于内容的字符
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setDomStorageEnabled(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setLoadWithOverviewMode(true);
        // Returning true after loadUrl keeps links inside this WebView instead of handing them to
        // another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Mixed http and https content is allowed in compatibility mode from API 21 on, where the
        // setting exists.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //网页加载进度条
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar at 100; otherwise shows it with the current percentage.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);
                    }
                    bar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }
        });
        //触摸网页时不让外层ScrollView拦截事件，抬起后恢复
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    sll.requestDisallowInterceptTouchEvent(false);
                } else {
                    sll.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setDefaultTextEncodingName("UTF-8");

        //设置自适应大小
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        /*======如果访问的页面中有Javascript，则webview必须设置支持Javascript*/
        webview.getSettings().setJavaScriptEnabled(true);

        webview.setWebChromeClient(new WebChromeClient());
        //注册
        mbcr = new MyBroadcastReceiver();
        // Only these actions reach mbcr. It is registered here and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("mess");
        filter.addAction("messwan");
        filter.addAction("messxiazaisb");
        filter.addAction("messquxiao");
        // Registered without a Handler, so onReceive runs on the main thread, the same thread as
        // the handlers that change these lists.
        registerReceiver(mbcr, filter);

    }

    @Override
    protected void initData() {
        // The catalog tab starts selected and visible; the other panels start as the layout sets
        // them.
        tvmulu.setSelected(true);
        mlist.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same "1" test as initView, so the button does what its icon shows: the share
                // popup or the chat login.
                if ("1".equals(mianfei)) {
                    cityPopWindow = new CenterPopWindow(PlayVedioActivity.this, R.layout.share_layout);
                    cityPopWindow.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cityPopWindow.dismissPopupWindow();
                        }
                    });
                    cityPopWindow.getView(R.id.imgQQ).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The QQ entry only shows a not-yet-available toast.
                            ToastUtils.showInfo(getApplicationContext(), "暂未开通");
                            cityPopWindow.dismissPopupWindow();
                        }
                    });
                    cityPopWindow.getView(R.id.imgWX).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks the package list before sharing; WXShare also checks
                            // isWXAppInstalled itself.
                            if (isWeixinAvilible(getApplicationContext())) {
                                WXShare(0);
                            } else {
                                showToast("请先安装微信");
                            }
                            cityPopWindow.dismissPopupWindow();
                        }
                    });
                } else {
                    // iskf is 1 while a chat login is pending, so further taps show a connecting
                    // toast instead of starting a second login.
                    if (iskf == 0) {
                        iskf = 1;
                        // Logs in with the user's chat account from BaseApplication.getSP(). The
                        // callbacks post to haaa, so the toast and the screen change run on the
                        // main thread.
                        EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "HX_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {
                                // Groups and conversations are loaded before the chat screen is
                                // opened.
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                LogUtils.e("环信登录成功");
                                haaa.sendEmptyMessage(1);
                                // Reset after success as well as after failure, so the button can
                                // log in again.
                                iskf = 0;
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }

                            @Override
                            public void onError(int code, String message) {
                                LogUtils.e("环信登录失败" + code + "----" + message);
                                iskf = 0;
                                haaa.sendEmptyMessage(0);
                            }
                        });


                    } else if (iskf == 1) {
                        showToast("客服连接中");
                    }
                }
            }
        });
    }
    private int iii1 = 1;
    private int iskf = 0;
    /**
     * what 1 opens ChatActivity with the fixed userId "shangcheng"; what 0 shows the login-failure
     * toast.
     */
    private Handler haaa = new Handler() {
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
            }
        }
    };

    //支付结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the result map from PayTask.payV2, posted by zfbzf.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only resultStatus "9000" counts as paid; any other status shows the failure
                    // toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        Toast.makeText(PlayVedioActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Toast.makeText(PlayVedioActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown timer, and unregisters mbcr when it was registered.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        //注销
        if (mbcr != null) {
            unregisterReceiver(mbcr);
        }
    }
    /**
     * 1 until a like, flower, question or answer succeeds, then 2. While it is 2, catalog reloads
     * no longer reset the cover image or the course title.
     */
    private int proadd = 1;

    /**
     * The annotation lists numeric view ids, while the switch matches R.id names. A view acts only
     * when its id is both listed and matched by a case.
     */
    @OnClick({2131624483, 2131624484, 2131624489, 2131624486, 2131624241, 2131624472, 2131624473, 2131624474,
            2131624475})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvmulu:
                // Tab switch pattern: clear all four tab selections, hide all content panels, then
                // select one tab and show its panel.
                shouHeadView();
                showView();
                tvmulu.setSelected(true);
                mlist.setVisibility(View.VISIBLE);
                break;
            case R.id.tvziliao:
                // The material tab needs online mode and a loaded course; it shows the course's
                // supporting image in imgjieda.
                if(pooo==1 && kcxq != null){
                    shouHeadView();
                    showView();
                    tvziliao.setSelected(true);
                    imgjieda.setVisibility(View.VISIBLE);
                    // The gate above opens this tab only once kcxq has been loaded.
                    Picasso.with(getApplicationContext()).load(API.HTTP + kcxq.getCurric().getCucl_supporting_url()).into(imgjieda);
                }else{
                    showToast("请联网查看");
                }
                break;
            case R.id.tvjieda:
                // The question tab needs online mode only, since jiedalist is already filled.
                if(pooo==1){
                    shouHeadView();
                    showView();
                    tvjieda.setSelected(true);
                    rljieda.setVisibility(View.VISIBLE);
                    rldi.setVisibility(View.VISIBLE);
                }else{
                    showToast("请联网查看");
                }

                break;
            case R.id.tvteacher:
                if(pooo==1 && kcxq != null){
                    shouHeadView();
                    showView();
                    tvteacher.setSelected(true);
                    rlteacher.setVisibility(View.VISIBLE);

                    // Teacher data come from chapter intteacheer: the last chapter tapped in case
                    // 110, or chapter 0.
                    Picasso.with(getApplicationContext()).load(API.HTTP + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_url()).into(ivhead);
                    tvName.setText(kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_name());
                    tvContext.setText(kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_content());
                    tvzannumber.setText(kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous()+"");
                    tvhuanumber.setText(kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower()+"");
                }else{
                    showToast("请联网查看");
                }

                break;
            case R.id.ivsonghua:
                // Flower confirmation popup; the request goes out only on confirm.
                window = new CenterPopWindow(this, R.layout.alertdialog_down);
                window.setBackgroundDrawable(new PaintDrawable());
                tvtit = (TextView) window.getView(R.id.tvTitle);
                ll=(LinearLayout)window.getView(R.id.ll);
                llt=(LinearLayout)window.getView(R.id.llt);
                tvContext1 = (TextView)window.getView(R.id.tvContext);
                tvquxiao=(TextView)window.getView(R.id.tvquxiao);
                tvqueding=(TextView)window.getView(R.id.tvqueding);
                tvtit.setText("提示");
                tvContext1.setText("1朵花2个积分，确定送花？");
                tvquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       AddCurTeacherhua();
                        window.dismissPopupWindow();
                    }
                });
                llt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.ivdianzan:
                // The like goes out at once, without a confirmation popup.
                AddCurTeacherzan();
                break;
            case R.id.tvtiwen:{
                // Trimmed, so questions made only of whitespace are refused.
                String problem = tv_search.getText().toString().trim();
                if ("".equals(problem)) {
                    ToastUtils.showInfo(getApplicationContext(), "问题不能为空");
                } else {
                    // Sends the question under chapter nt. On success the box is cleared and the
                    // catalog reloaded.
                    AddAppProblem(problem);
                }
                break;
            }
        }
    }
    /*
     * 取消头部选项的选中状态
     * */
    private void shouHeadView() {
        tvmulu.setSelected(false);
        tvziliao.setSelected(false);
        tvjieda.setSelected(false);
        tvteacher.setSelected(false);
    }
    /*
     * 隐藏内容view
     * */
    private void showView() {
        // rltou and rlboottom are not among these, so the header and bottom bar stay visible
        // across tab switches.
        rldi.setVisibility(View.GONE);
        mlist.setVisibility(View.GONE);
        imgjieda.setVisibility(View.GONE);
        rljieda.setVisibility(View.GONE);
        rlteacher.setVisibility(View.GONE);
    }
    /**
     * 界面数据之课程详情的加载
     */
    public void GetAppCurriculumClassCatalog() {
        // Shows a wait dialog that every reply path below hides.
        showWaitDialog("获取课程详情。。。");
        BaseApplication.apiService.GetAppCurriculumClassCatalog( BaseApplication.getSP().getUid()+"", cuclid)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("课程详细内容 URL" + call.request().url().toString());
                            LogUtils.e("课程详细内容 成功" + response.body().toString());
                            // The reply is read as a raw String and parsed twice: by JSONObject
                            // for return_code, then by Gson into KcxqBean.
                            final JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            // return_code "1000" is the success path. "10158" shows the not-member
                            // message in place of the catalog, and other codes only toast.
                            if ("1000".equals(return_code)) {

                                kcxq = new Gson().fromJson(response.body().toString(), KcxqBean.class);
                                // Both lists are cleared in place, so adapters built earlier see
                                // the same list objects emptied.
                                kcxqlist.clear();
                                jiedalist.clear();
                                // A course without chapters hides the header and bottom areas and
                                // shows a no-course note. The lists stay empty, and play.txt is
                                // not rewritten.
                                if (kcxq.getCurric().getCurrCCata().size() == 0) {
                                    rlboottom.setVisibility(View.GONE);
                                    rltou.setVisibility(View.GONE);
                                    tvnull.setVisibility(View.VISIBLE);
                                    tvnull.setText("暂无课程");
                                } else {
                                    rlboottom.setVisibility(View.VISIBLE);
                                    rltou.setVisibility(View.VISIBLE);
                                    tvnull.setVisibility(View.GONE);

                                    FileHelper fileHelper = new FileHelper(getApplicationContext());
                                    try {
                                        // The cache is written only for a non-empty course, so
                                        // offline mode shows the last course that had chapters. A
                                        // save failure is logged and ignored.
                                        fileHelper.save("play.txt", response.body().toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    for (int i = 0; i < kcxq.getCurric().getCurrCCata().size(); i++) {
                                        kcxqlist.add(kcxq.getCurric().getCurrCCata().get(i));
                                    }

                                    for (int i = 0; i < kcxq.getCurric().getCurrPr().size(); i++) {
                                        jiedalist.add(kcxq.getCurric().getCurrPr().get(i));
                                    }
                                    BaseApplication.isxiazailist = kcxqlist;
                                    // With a queue in progress, file presence gives 3, and queue
                                    // membership then overrides it: the head entry's section shows
                                    // 2 and later entries show 5. Size and reset checks are
                                    // skipped in this branch.
                                    if (BaseApplication.zaiBeanList.size() != 0) {
                                        for (int i = 0; i < kcxqlist.size(); i++) {
                                            for (int j = 0; j < kcxqlist.get(i).getCurrCaSc().size(); j++) {

                                                // A stored .aes in either folder gives 3; the
                                                // /BaiduNetdisk/ check runs first, but both set the
                                                // same value.
                                                boolean b = fileIsExists(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes");

                                                if (fileIsExists(Environment.getExternalStorageDirectory() + "/BaiduNetdisk/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes")) {
                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);

                                                }


                                                if (b) {

                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);
                                                }


                                                int cuclcase_id = kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_id();

                                                for (int k = 0; k < BaseApplication.zaiBeanList.size(); k++) {
                                                    if (BaseApplication.zaiBeanList.get(k).getID() == cuclcase_id) {
                                                        // Rows are matched by section id, so queue entries
                                                        // built on an earlier load still find their rows.
                                                        if (k == 0) {

                                                            kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(2);

                                                        } else {

                                                            kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(5);

                                                        }
                                                    }

                                                }


                                            }


                                        }
                                    } else {
                                        // With an empty queue, a stored file is checked against
                                        // the server and a stored reset flag is honoured.
                                        for (int i = 0; i < kcxqlist.size(); i++) {
                                            for (int j = 0; j < kcxqlist.get(i).getCurrCaSc().size(); j++) {

                                                boolean b = fileIsExists(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes");

                                                if (fileIsExists(Environment.getExternalStorageDirectory() + "/BaiduNetdisk/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes")) {
                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);

                                                }


                                                if (b) {

                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);
                                                    // Local size of the stored .aes, compared below with
                                                    // the server's Content-Length.
                                                    final int fileSizes = FileUtils.getFileSizes(new File(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes"));
                                                    LogUtils.e(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes" + "----" + fileSizes);

                                                    final String urlstr = kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_url();

                                                    // Sections without a url keep state 3 without a size
                                                    // check.
                                                    if (!TextUtils.isEmpty(urlstr)) {

                                                        // 只对最后一个“/”之后的文件名部分进行URL编码
                                                        String c = "";
                                                        int ca = 0;
                                                        // Same last-slash encoding as case 112, so the size
                                                        // request goes to the URL the download used.
                                                        for (int ii = urlstr.length() - 1; ii >= 0; ii--) {
                                                            c = urlstr.substring(ii, ii + 1);
                                                            if ("/".equals(c)) {
                                                                ca = urlstr.length() - ii;
                                                                ii = -1;
                                                            }
                                                        }

                                                        String wei = ".aes";
                                                        String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                                        String substring = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                                        String zhongjian = substring;

                                                        String encode = "";
                                                        try {
                                                            encode = URLEncoder.encode(zhongjian, "utf-8");
                                                        } catch (UnsupportedEncodingException e) {
                                                            e.printStackTrace();
                                                        }

                                                        final String surl = tou + encode + wei;
                                                        final int finalI1 = i;
                                                        final int finalJ1 = j;

                                                        // One thread per stored file opens a connection only
                                                        // to read its length. The state change happens on
                                                        // that thread, without a list refresh.
                                                        new Thread(new Runnable() {

                                                            @Override
                                                            public void run() {
                                                                URLConnection conn = null;
                                                                try {
                                                                    URL url = new URL(surl);
                                                                    // 连接
                                                                    conn = url.openConnection();

                                                                    // getContentLength returns -1 when the server sends
                                                                    // no length, which also counts as a mismatch.
                                                                    int contentLength = conn.getContentLength();
                                                                    LogUtils.e(urlstr+"----"+contentLength);
                                                                    // A differing size marks the row 6, which case 112
                                                                    // treats as a restart after deleting the stored
                                                                    // files.
                                                                    if (fileSizes != contentLength) {

                                                                        kcxqlist.get(finalI1).getCurrCaSc().get(finalJ1).setIsxiazai(6);
                                                                    }
                                                                } catch (Exception e) {
                                                                    // Connection errors are logged, and the row keeps
                                                                    // state 3.
                                                                    LogUtils.e(e.getMessage() + "======");
                                                                    e.printStackTrace();
                                                                } finally {
                                                                    if (conn instanceof HttpURLConnection) {
                                                                        ((HttpURLConnection) conn).disconnect();
                                                                    }
                                                                }
                                                            }
                                                        }).start();


                                                    }

                                                }

                                                // A stored value of "1" under "xxiazai" plus the
                                                // section id resets the row to 1 and deletes its
                                                // .aes and .mp4.
                                                String stringDate = SharedPreferencesUtils.getStringDate("xxiazai" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_id());

                                                if (!"".equals(stringDate) && "1".equals(stringDate)
                                                ) {

                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(1);

                                                    String lujing = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes";
                                                    String lujing1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".mp4";
                                                    if (lujing != null) {
                                                        FileUtils.deleteFile(lujing);
                                                    }
                                                    if (lujing1 != null) {
                                                        FileUtils.deleteFile(lujing1);
                                                    }

                                                }

                                            }

                                        }
                                    }
                                    iii1 = 2;

                                    // A new adapter is set over the refilled lists on each
                                    // non-empty reply.
                                    playVideoAdapter = new PlayVideoAdapter(getApplicationContext(), kcxqlist, handler, chage);
                                    mlist.setAdapter(playVideoAdapter);
                                    if (kcxqlist.size() > 0 && proadd == 1) {

                                        // While proadd is 1, the cover image comes from the url
                                        // intent extra. After a like, flower, question or answer,
                                        // it is left as it is.
                                        Picasso.with(getApplicationContext()).load(API.HTTP + url).into(ivqian);

                                    }

                                    if (proadd == 1)
                                        tvkcTitle.setText(kcxq.getCurric().getCucl_name());

                                    adapter = new WtjdListAdapter(getApplicationContext(), jiedalist, handler);
                                    mlistjieda.setAdapter(adapter);
                                    kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous_state();
                                    kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower_state();

                                    // Icons are reset to fixed images on each load; only the
                                    // counts come from the reply.
                                    ivdianzan.setImageResource(R.mipmap.dzan);

                                    ivsonghua.setImageResource(R.mipmap.shua);

                                    // tvzannumber gets the like (fabulous) count and tvhuanumber
                                    // the flower count, as the like and flower replies set them.
                                    tvzannumber.setText("" + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous());
                                    tvhuanumber.setText("" + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower());


                                }

                            } else if ("10158".equals(return_code)) {
                                // Not a member: the catalog areas are hidden, and the note shows
                                // the not-member text.
                                showToast("不是会员");
                                rlboottom.setVisibility(View.GONE);
                                rltou.setVisibility(View.GONE);
                                tvnull.setVisibility(View.VISIBLE);
                                tvnull.setText("不是会员");

                            } else {
                                showToast("服务器繁忙");
                            }
                            hideWaitDialog();

                        } catch (Exception e) {

                            // Any exception while parsing or filling the screen, including a null
                            // body, ends in the busy toast.
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            hideWaitDialog();
                        }
                    }


                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure leaves the lists already shown in place.
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        showToast("服务器繁忙");
                        hideWaitDialog();

                    }
                });

    }

    /**
     * 给老师献花
     */
    public void AddCurTeacherhua() {
        // Flower request for the chapter at intteacheer, with type "2"; it needs kcxq to be
        // loaded. No wait dialog is shown, though each reply path hides one.
        BaseApplication.apiService.AddCurTeacherhua(BaseApplication.getSP().getUid()+"", BaseApplication.getSP().getToken()+"", kcxq.getCurric().getCurrCCata().get(intteacheer).getCuclca_id() + "", "2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e(" 给老师送花 URL" + call.request().url().toString());
                            LogUtils.e(" 给老师送花 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {
                                // On success, the server's new flower count replaces the label,
                                // and proadd becomes 2.
                                String number = jsonObject.getString("number");
                                showToast("送花成功");
                                proadd = 2;
                                tvhuanumber.setText("" + number);


                            } else if ("100023".equals(return_code)) {
                                // 100023 means the flower was already sent, per the toast; the
                                // count is not changed.
                                showToast("已送花");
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
    //给老师点赞
    public void AddCurTeacherzan(){

        // Like request for the same chapter, with type "1". Like AddCurTeacherhua, it hides a wait
        // dialog it did not show.
        BaseApplication.apiService.AddCurTeacherzan(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken()+"",kcxq.getCurric().getCurrCCata().get(intteacheer).getCuclca_id()+"","1") .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e(" 给老师点赞 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e(" 给老师点赞 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        showToast("点赞成功");
                        // The new like count comes from the reply's number field.
                        proadd=2;
                       String number= jsonObject.getString("number");
                        tvzannumber.setText(""+number);
                    }  else if ("0001".equals(return_code)) {
                        // 0001: app data are cleared, finishAllActivity is called and the login
                        // screen opens, with MainActivity's static tab fields reset.
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    }else if ("100023".equals(return_code)) {
                        // 100023 means the teacher was already liked, per the toast.
                        showToast("已点赞，请勿重复点赞");
                    }else{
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
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
    //提问问题
    public void AddAppProblem(String content){
        showWaitDialog("获取数据中。。。");
        // The question goes out under kcxqlist.get(nt).getCucl_id() with type "1", so kcxqlist
        // must not be empty.
        BaseApplication.apiService.AddAppProblem(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken(),kcxqlist.get(nt).getCucl_id()+"",content+"","1") .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("app提问问题 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("app提问问题 成功" + response.body().toString());

                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        tv_search.setText("");
                        proadd=2;
                        // Success reloads the whole catalog, so the new question appears in
                        // jiedalist.
                        GetAppCurriculumClassCatalog();
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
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
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    //回复问题
    public void AddAppPrAnswer(String answer,String cpid){
        showWaitDialog("获取数据中。。。");
        // The answer request carries only the answer text and the question's cp_id, with no
        // chapter or course id.
        BaseApplication.apiService.AddAppPrAnswer(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken(),answer,cpid+"") .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("app回复问题 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("app回复问题 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        proadd=2;
                        // Closes the answer popup and reloads, so the answer shows in the question
                        // list.
                        cityPopWindow.dismissPopupWindow();
                        GetAppCurriculumClassCatalog();
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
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
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }



    public void AddCurriculumClassCatalogScreenStat(String id){
        // Play-count report sent by case 111. It shows nothing on success, and no toast on a
        // network failure or an unknown code.
        BaseApplication.apiService.AddCurriculumClassCatalogScreenStat(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken(),id+"") .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("视频播放次数 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("视频播放次数 成功" + response.body().toString());

                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {

                    } else if ("0001".equals(return_code)) {
                        // Even this background report logs the user out on 0001.
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }





    /**
     * 检测文件是否存在
     */
    public boolean fileIsExists(String strFile)
    {
        // Any exception, not just a missing file, reads as false.
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    public   void verifyStoragePermissions(Activity activity) {
        // Runtime permissions exist from API 23 on; below that, nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                // The request is fired without waiting: callers carry on at once, and no result
                // handling is in this class.
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }

    //微信第三方



    private void WXShare(int sceneType) {
        // A fresh IWXAPI is created and registered for each share.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Sharing happens only when the client reports itself installed; otherwise the method
        // returns without a message.
        if (api != null&&  api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            // The link joins API.HTTP, a fixed page path and cuclid as id, so it follows the
            // current course.
            webpage.webpageUrl = API.HTTP+"fenx/kecheng.html?id="+cuclid;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "医护频道";
            // The description is the course name, read from kcxq.
            msg.description=kcxq.getCurric().getCucl_name();

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.hktnewlogo);
            // The app logo is scaled to 150 × 150 for the thumbnail, and the full-size source is
            // then recycled.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // initData calls WXShare(0); 0 is the SDK's chat-session scene value.
            req.scene = sceneType;
            api.sendReq(req);
        }
    }



    // 判断手机是否安装微信客户端
    public static boolean isWeixinAvilible(
            Context context) {

        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();

        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();

        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            // Collects the installed package names, then looks for the WeChat client's package
            // among them.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                packageNames.add(pn);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains("com.tencent.mm");
    }

    public void GetCommodityCid( String str, String flid) {
        BaseApplication.apiService.GetCommodityCid(str,flid) .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取商品id URL" + call.request().url().toString());
                    LogUtils.e("获取商品id 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        window.dismissPopupWindow();
                     }

                    hideWaitDialog();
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
        });
    }
    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress() returns true when the player used Back itself, such as to
        // leave full screen; only otherwise does the activity handle it.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the activity pauses, so coming back does not resume it on
        // its own.
        JZVideoPlayer.releaseAllVideos();
    }
    /**
     * 判断WIFI网络是否可用
     *
     * @param mContext 上下文
     * @return true为可用 false不可用
     */
    private static boolean isWifi(Context mContext) {
        // True only for an active Wi-Fi connection; no active network, or any other network type,
        // gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /*课程下单*/
    public void AddDingDanCurriculum(String cid,String type) {
        // Creates the order. cid is a section or chapter id and type is "5" or "4", as the
        // purchase popups pass them.
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.AddDingDanCurrivip(BaseApplication.getSP().getUid() + "",BaseApplication.getSP().getToken()+"", cid, type).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.andview.refreshview.utils.LogUtils.e("课程下单 URL" + call.request().url().toString());
                    com.andview.refreshview.utils.LogUtils.e("课程下单 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                         // Order details come from the same body. The payment step then depends on
                         // ispay as the dialog left it.
                         kcOrderBean = new Gson().fromJson(response.body().toString(), KCOrderBean.class);
                        if(ispay==1){//支付宝
                            zfbzf(kcOrderBean.getOrder_number()+"",kcOrderBean.getCucl_balane()+"");
                        }else if(ispay==2){
                            PayOrderDingDanC(kcOrderBean.getOid()+"");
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
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.andview.refreshview.utils.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.andview.refreshview.utils.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * 调用支付宝支付
     *
     * @param ordernumber
     * @param money
     */
    public void zfbzf(String ordernumber, String money) {
        // The local APPID and RSA2_PRIVATE shadow the static fields of the same names.
        String APPID = "YOUR_ALIPAY_APP_ID";
        //应用私钥
        String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
        // rsa2 chooses the RSA2 signing path depending on whether the key string has any
        // characters.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        // Worked example: a balance of "1999" becomes 19.99 and is passed on as the string
        // "19.99".
        Double amount = Double.valueOf("" + money);
        amount = amount / 100;
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(ordernumber + "", amount + "", APPID, rsa2, 2);

        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, RSA2_PRIVATE, rsa2);

        // The signed order string is the parameter string joined to the signature with '&'.
        final String orderInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PlayVedioActivity.this);
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread; true asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The result map reaches mHandler on the main thread as what 1.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 课程下单 微信支付
     *
     * @param orderid
     */
    public void PayOrderDingDanC(String orderid) {
        // WeChat payment: the server returns prepay parameters for the order id.
        showWaitDialog("支付中。。。");
        BaseApplication.apiService.PayOrderDingDanC(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "", orderid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("微信支付订单 URL" + call.request().url().toString());
                    LogUtils.e("微信支付订单 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // On success, the prepay bean goes straight to getWXMessage, which sends the
                    // pay request.
                    if ("1000".equals(return_code)) {
                        wxBean = new Gson().fromJson(response.body().toString(), WXBean.class);
                        getWXMessage(wxBean);
                    } else if ("10088".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "价格不正确");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();

                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("获取收货地址 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    private void getWXMessage(WXBean weiXingBean) {
        // A new IWXAPI is created and registered for each payment.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //封装数据
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        // prepayid, noncestr, timestamp and sign come from the server's map1; the app id, partner
        // id and package value are fixed here.
        request.prepayId = weiXingBean.getMap1().getPrepayid();
        // Sign=WXPay is the fixed package value that the SDK's app payment request takes.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weiXingBean.getMap1().getNoncestr();
        request.timeStamp = weiXingBean.getMap1().getTimestamp();
        request.sign = weiXingBean.getMap1().getSign();
        msgApi.sendReq(request);
        // WXPayEntryActivity is sent the order amount right after the pay request, before any
        // payment result exists.
        sendMessage();
        //延迟1秒
        Handler handler = new Handler();
        // The wait dialog is hidden 1000 ms after the request is sent.
        handler.postDelayed(new Runnable() {
            public void run() {
                hideWaitDialog();
            }
        }, (long) 1000);
    }

    /**
     * 发送消息给WXPayEntryActivity
     */
    private void sendMessage() {
        // Relies on WXPayEntryActivity.handler, a static, already being set. The money value goes
        // as msg.obj with what 0.
        Message msg = WXPayEntryActivity.handler.obtainMessage();
        msg.obj = wxBean.money;
        msg.what = 0;
        WXPayEntryActivity.handler.sendMessage(msg);
    }

    /**
     * Each branch takes the head of BaseApplication.zaiBeanList as the download the broadcast is
     * about, and finds its row through the stored chapter index P1, section index P2 and id. The
     * branches are separate ifs on the action.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("mess".equals(intent.getAction())) {//下载进度
                // Progress text from the broadcast, stored on the row as xzjd for the adapter to
                // show.
                String string = intent.getStringExtra("string");
                LogUtils.e("下载" + string);
                BaseApplication.cehuastye = 1;
                // The size checks guard P1 and P2 before indexing, and the id comparison skips a
                // row whose section differs from the entry.
                if (kcxqlist.size() > BaseApplication.zaiBeanList.get(0).getP1()) {
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (kcxqlist.get(i).getCurrCaSc().size() > BaseApplication.zaiBeanList.get(0).getP2()) {
                            if (kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).getCuclcase_id() == BaseApplication.zaiBeanList.get(0).getID()) {
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setXzjd(string);//下载现在进度
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(2);
                                ha1.sendEmptyMessage(0);//刷新列表
                            }
                        }

                    }

                }

            }
            // Failure: the head's row returns to 1, the head is dropped, and the next entry, if
            // any, is shown as 2 and flagged as started.
            if ("messxiazaisb".equals(intent.getAction())) {//下载失败
                showToast("下载失败");
                if (kcxqlist.size() > BaseApplication.zaiBeanList.get(0).getP1()) {
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (kcxqlist.get(i).getCurrCaSc().size() > BaseApplication.zaiBeanList.get(0).getP2()) {
                            if (kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).getCuclcase_id() == BaseApplication.zaiBeanList.get(0).getID()) {
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(1);
                            }
                        }

                    }
                }
                // Removing index 0 shifts the queue, so the next entry becomes the head that
                // pause, resume and this receiver act on.
                BaseApplication.zaiBeanList.remove(0);

                if (BaseApplication.zaiBeanList.size() > 0) {
                    kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(2);//正在下载文件
                    // isHaveXZ follows whether entries remain, so a later tap in case 112 either
                    // queues behind them or starts at once.
                    BaseApplication.isHaveXZ = true;//正在下载文件

                } else {
                    BaseApplication.isHaveXZ = false;//下载全部结束
                }
                ha1.sendEmptyMessage(0);//刷新列表
            }
            // Completion: the head's row becomes 3, and its file is decrypted on a new thread. The
            // head entry stays in the queue in this branch.
            if ("messwan".equals(intent.getAction())) {//下载完成
                if (kcxqlist.size() > BaseApplication.zaiBeanList.get(0).getP1()) {
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (kcxqlist.get(i).getCurrCaSc().size() > BaseApplication.zaiBeanList.get(0).getP2()) {
                            if (kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).getCuclcase_id() == BaseApplication.zaiBeanList.get(0).getID()) {
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(3);//下载完成
                                ha1.sendEmptyMessage(0);//刷新列表
                            }
                        }

                    }

                }
                // 解密已下载的文件
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The thread reads zaiBeanList.get(0) when it runs, not when the broadcast
                        // arrived, and decrypts that entry's .aes from /targetDir/.
                        DownUtil.downloadjiema(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + BaseApplication.zaiBeanList.get(0).getName() + ".aes", BaseApplication.zaiBeanList.get(0).getName());
                    }
                });
                thread.start();
                // isHaveXZ follows the queue size at this point.
                if (BaseApplication.zaiBeanList.size() > 0) {
                    BaseApplication.isHaveXZ = true;//还有需下载文件
                } else {
                    BaseApplication.isHaveXZ = false;//下载全部结束
                    ha1.sendEmptyMessage(0);//刷新列表

                }
            }
            // Cancel: handled like a failure, but without the toast.
            if ("messquxiao".equals(intent.getAction())) {//下载取消
                if (kcxqlist.size() > BaseApplication.zaiBeanList.get(0).getP1()) {
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (kcxqlist.get(i).getCurrCaSc().size() > BaseApplication.zaiBeanList.get(0).getP2()) {
                            if (kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).getCuclcase_id() == BaseApplication.zaiBeanList.get(0).getID()) {
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(1);
                            }

                        }
                    }

                }
                BaseApplication.zaiBeanList.remove(0);


                if (BaseApplication.zaiBeanList.size() > 0) {
                    kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(2);//正在下载文件
                    BaseApplication.isHaveXZ = true;//正在下载文件
                } else {
                    BaseApplication.isHaveXZ = false;//下载全部结束
                }
                ha1.sendEmptyMessage(0);//刷新列表
            }
        }

    }

}
