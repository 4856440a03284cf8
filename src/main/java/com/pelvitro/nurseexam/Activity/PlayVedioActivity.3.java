package com.pelvitro.nurseexam.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.jzvd.JZVideoPlayerStandard;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.PlayVideoAdapter;
import com.pelvitro.nurseexam.Adapter.WtjdListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.alipay.PayResult;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.save.FileHelper;
import com.pelvitro.nurseexam.util.NetworkDetector;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays a course and shows its catalog and answer list. When offline it rebuilds the screen from
 * the cached course details in "play.txt".
 */
public class PlayVedioActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.tvmulu)
    TextView tvmulu;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.tvzannumber)
    TextView tvzannumber;
    @Bind(R.id.ivdianzan)
    ImageView ivdianzan;
    @Bind(R.id.tvhuanumber)
    TextView tvhuanumber;
    @Bind(R.id.ivsonghua)
    ImageView ivsonghua;
    @Bind(R.id.mlistjieda)
    MyListView mlistjieda;
    @Bind(R.id.sll)
    ScrollView sll;
    @Bind(R.id.bar)
    ProgressBar bar;
    @Bind(R.id.tv_title)
    TextView tvTitle;//页面标题
    @Bind(R.id.tvkcTitle)
    TextView tvkcTitle;//课程名称
    private String mianfei;
    private String chage;
    private String cuclid;
    private String shijian;
    private String fenlei;
    private String jyname;
    private String url;
    Timer timer;
    private CenterPopWindow centerPop;
    private TextView tvdjs;
    private int pooo = 1;
    private int intteacheer=0;
    private long recLen = 3;
    private CenterPopWindow cityPopWindow;
    private JZVideoPlayerStandard jzVideoPlayerStandard;

    /**
     * Re-fetches the course details on every resume, but only when a network is detected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取课程详情
        boolean b = NetworkDetector.detect(PlayVedioActivity.this);
        if (b) {
            GetAppCurriculumClassCatalog();
        }
        // Downloaded videos are looked up in this directory as "<cuclcase_name>.aes" when building
        // the offline catalog.
        File fp = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir");
        //判断要保存的目录是否存在，不存在新建一个
        if (!fp.exists()) {
            fp.mkdirs();
        }


    }

    /**
     * Countdown popup. recLen is reset to 4 and the first tick runs at once, so the popup shows 3,
     * 2, 1 and is dismissed when recLen reaches 0. Timer ticks run on a background thread, so each
     * tick posts its UI work with runOnUiThread.
     */
    private void showpop() {
        recLen = 4;
        centerPop = new CenterPopWindow(PlayVedioActivity.this, R.layout.alertdialog_djs);
        tvdjs = (TextView) centerPop.getView(R.id.tvdjs);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, so recLen and tvdjs are only touched there.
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

    /**
     * Same countdown, but it dismisses only once recLen drops below 0, which is one tick later
     * than showpop. It reads tvdjs, centerPop and timer, so those must be set before it runs.
     */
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

    private MyBroadcastReceiver mbcr;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_play_vedio);
        ButterKnife.bind(this);

        String type = getIntent().getStringExtra("type");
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
        // Only "1" shows the share icon. Any other value, including a missing extra, shows the
        // customer-service icon. The click handler in initData uses the same split.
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
        if (b) {
            //获取课程详情
            GetAppCurriculumClassCatalog();
        } else {
            pooo = 2;
            //没有网络时读取本地缓存的课程详情
            try {
                FileHelper fileHelper = new FileHelper(getApplicationContext());
                String vsss = fileHelper.read("play.txt");
                // If reading throws IOException, kcxq stays null and the check below ends setup.
                kcxq = new Gson().fromJson(vsss.toString(), KcxqBean.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returning here skips the player sizing, the WebView setup and the receiver
            // registration. mbcr then stays null, and onDestroy checks for that.
            if (kcxq == null || kcxq.getCurric() == null) {
                showToast("数据为空,请先联网,自动缓存!");
                return;
            }
            // Appends to the lists without clearing them first.
            for (int i = 0; i < kcxq.getCurric().getCurrCCata().size(); i++) {
                kcxqlist.add(kcxq.getCurric().getCurrCCata().get(i));
            }
            for (int i = 0; i < kcxq.getCurric().getCurrPr().size(); i++) {
                jiedalist.add(kcxq.getCurric().getCurrPr().get(i));

            }
            // Shares the same list object rather than a copy, so the download marks set below are
            // visible through BaseApplication too.
            BaseApplication.isxiazailist = kcxqlist;
            //已下载到本地的视频标记为已下载
            for (int i = 0; i < kcxqlist.size(); i++) {
                for (int j = 0; j < kcxqlist.get(i).getCurrCaSc().size(); j++) {
                    // A file in either folder marks the entry as state 3. For example, the name
                    // "a1" is checked as "<external storage>/targetDir/a1.aes" and "<external
                    // storage>/BaiduNetdisk/a1.aes".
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
            playVideoAdapter = new PlayVideoAdapter(getApplicationContext(), kcxqlist, handler,chage);
            mlist.setAdapter(playVideoAdapter);
            // When the list is non-empty, the first catalog entry must have at least one item, or
            // get(0) throws.
            if (kcxqlist.size() > 0 && proadd == 1) {
                kcxqlist.get(0).getCurrCaSc().get(0).getCuclcase_id();
            }
            if (proadd == 1) {
                tvkcTitle.setText(kcxq.getCurric().getCucl_name());
            }
            adapter = new WtjdListAdapter(getApplicationContext(), jiedalist, handler);
            mlistjieda.setAdapter(adapter);
            // intteacheer is an index into the catalog, so the catalog must be non-empty here.
            kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous_state();//点赞
            kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower_state();//送花

            ivdianzan.setImageResource(R.mipmap.dzan);
            ivsonghua.setImageResource(R.mipmap.shua);
            tvzannumber.setText("" + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower());
            tvhuanumber.setText("" + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous());
        }
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        jzVideoPlayerStandard.setVisibility(View.GONE);

        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        // Integer division truncates before the multiply. A 1080-pixel width gives 67 * 9 = 603,
        // not 607.5.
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
        // Every link is loaded in this same WebView instead of an external browser. Returning true
        // tells the WebView the app handled the URL.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //网页加载进度条
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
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
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles taps.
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
        // Only these two actions reach mbcr. It is registered here and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("mess");
        filter.addAction("messwan");
        registerReceiver(mbcr, filter);

    }

    @Override
    protected void initData() {
        tvmulu.setSelected(true);
        mlist.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                            ToastUtils.showInfo(getApplicationContext(), "暂未开通");
                            cityPopWindow.dismissPopupWindow();
                        }
                    });
                    cityPopWindow.getView(R.id.imgWX).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isWeixinAvilible(getApplicationContext())) {
                                WXShare(0);
                            } else {
                                showToast("请先安装微信");
                            }
                            cityPopWindow.dismissPopupWindow();
                        }
                    });
                } else {
                    // iskf is 1 while a login is in flight, so repeated taps only show a toast.
                    // Both callbacks reset it to 0. Results go through haaa so that the toast and
                    // the activity start run on the main thread.
                    if (iskf == 0) {
                        iskf = 1;
                        EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "HX_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                LogUtils.e("环信登录成功");
                                haaa.sendEmptyMessage(1);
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

    private PlayVideoAdapter playVideoAdapter;
    private KcxqBean kcxq;
    /**
     * Must not receive a message before playVideoAdapter has been assigned.
     */
    private Handler ha1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            playVideoAdapter.notifyDataSetChanged();
        }
    };

    private WtjdListAdapter adapter;
    private String filePath = "";
    private int iii1 = 1;
    private int iskf = 0;
    /**
     * Created during construction of the activity, so it is bound to the main thread's looper.
     * what 1 opens the chat with userId "shangcheng", and what 0 shows the login failure.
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
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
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
        super.onDestroy();
        //注销
        if (mbcr != null) {
            unregisterReceiver(mbcr);
        }
    }

    /**
     * This same list is handed to PlayVideoAdapter and BaseApplication.isxiazailist, so changes to
     * it show up in both.
     */
    private ArrayList<KcxqBean.CurricBean.CurrCCataBean> kcxqlist = new ArrayList<>();

    private ArrayList<KcxqBean.CurricBean.CurrPrBean> jiedalist = new ArrayList<>();
    private int proadd = 1;


}
