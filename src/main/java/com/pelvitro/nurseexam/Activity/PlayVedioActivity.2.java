package com.pelvitro.nurseexam.Activity;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.arialyy.aria.core.Aria;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.Adapter.PlayVideoAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.bean.XiaZaiBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.server.DownServer;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.DownUtil;
import com.pelvitro.nurseexam.util.FileUtils;
import com.pelvitro.nurseexam.util.NetworkDetector;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one course's video list. All list actions arrive as messages on handler and open
 * centre popups. Download state lives in each section bean's isxiazai value. The download queue is
 * the shared BaseApplication.zaiBeanList, with BaseApplication.isHaveXZ marking that a download
 * has already been started.
 */
public class PlayVedioActivity extends BaseActivity {
    private String fenlei;
    @Bind(R.id.ivqian)
    ImageView ivqian;
    @Bind(R.id.tvContext)
    TextView tvContext;
    @Bind(R.id.tvkcTitle)
    TextView tvkcTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private int nt = 0;
    private PlayVideoAdapter playVideoAdapter;
    private CenterPopWindow window;
    private LinearLayout ll;
    private LinearLayout llt;
    private TextView tvtit;
    private TextView tvContext1;
    private TextView tvquxiao;
    private TextView tvqueding;
    private TextView tvkcname;
    private TextView tvjyname;
    private TextView tvyxq;
    private TextView tvmoney;
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list2;
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list1;
    /**
     * Becomes 1 once a local .aes file has been chosen for playback in message 111. While it stays
     * 0, message 110 keeps replacing the cover image.
     */
    private int intisbo = 0;
    private CenterPopWindow centerPopWindow;
    /**
     * Payment row chosen in the pay dialog: 0 for none, 1 for ll_zfpay, 2 for ll_wxpay. Only the 0
     * value is checked before an order is placed.
     */
    private int ispay = 0;
    private int intteacheer = 0;
    /**
     * Last download URL built with the encoded file name. Each new download overwrites it.
     */
    private String URL = "";
    private int arg111;
    /**
     * Chapter index into kcxqlist for the last download tap. It comes from msg.arg2 of message
     * 112.
     */
    private int finalI;
    /**
     * Section index inside that chapter. It comes from msg.arg1 of message 112.
     */
    private int finalJ;
    private int arg11;
    private String cuclcase_name;
    private String playurl = "";
    /**
     * Only refreshes the adapter. Posting here runs the refresh after the current message has
     * finished changing the beans.
     */
    private Handler ha1 = new Handler() {
        public void handleMessage(Message msg) {
            playVideoAdapter.notifyDataSetChanged();
        }
    };
    private String shijian;
    private String filePath = "";
    private CenterPopWindow cityPopWindow;
    private ArrayList<KcxqBean.CurricBean.CurrCCataBean> kcxqlist = new ArrayList<>();
    private ArrayList<KcxqBean.CurricBean.CurrPrBean> jiedalist = new ArrayList<>();
    /**
     * Created in a field initializer, so it binds to the Looper of the thread that builds the
     * activity, which is the main thread. All popups and bean changes below therefore run on the
     * UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Buy a single section. msg.obj is that chapter's section list and msg.arg1 is the
                // section index. The final locals keep this message's values for the click lambdas
                // that run later.
                case 1001: {
                    final List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list22 = (List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean>) msg.obj;
                    final int position11 = msg.arg1;
                    final int position2 = msg.arg2;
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
                    tvContext.setText(fenlei);
                    tvkcname.setText(list22.get(position11).getCuclcase_name() + "(本节)");
                    tvjyname.setText("无");
                    String cu_time1;
                    cu_time1 = shijian;
                    String stime1 = DateUtils.paserTime("" + cu_time1, " yyyy年MM月dd日");
                    tvyxq.setText(stime1);
                    // Prices are whole hundredths. For example, 1990 becomes 19.90 and then
                    // "￥19.90".
                    int money1 = list22.get(position11).getCuclcase_balane();
                    String smoney1 = StringUtils.moneyDouble(Double.parseDouble("" + money1) / 100, "#0.00");
                    tvmoney.setText("￥" + smoney1);
                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                            startActivity(intent);
                            window.dismissPopupWindow();
                        }
                    });
                    tvqueding.setOnClickListener((View view) -> {
                        // Reset on every opening, so a choice from an earlier dialog never carries
                        // over.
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
                            // Without a chosen row, no order is sent and the dialog stays open.
                            if (ispay == 0) {
                                showToast("请先选择支付方式");
                            } else {
                                // Order type "5" is used for a section and "4" for a whole chapter
                                // (message 100). Both take the id of the bought item.
                                AddDingDanCurriculum("" + list22.get(position11).getCuclcase_id(), "5");
                                centerPopWindow.dismissPopupWindow();
                            }
                        });
                        payll.setOnClickListener((View view1) -> {
                            centerPopWindow.dismissPopupWindow();
                        });
                        // The price dialog is closed only after the pay dialog has been built and
                        // wired.
                        window.dismissPopupWindow();
                    });
                    llt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.dismissPopupWindow();
                        }
                    });
                    // Taps on ll do nothing, while taps on llt close the dialog. The same pairing
                    // is repeated in every popup below.
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    break;
                }
                // Buy a whole chapter. msg.arg1 indexes kcxqlist directly, unlike 1001, which
                // indexes the list passed in msg.obj.
                case 100:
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
                    tvContext.setText(fenlei);
                    tvkcname.setText(kcxqlist.get(position1).getCuclca_name() + "(本章)");
                    tvjyname.setText("无");
                    String cu_time;
                    cu_time = shijian;
                    String stime = DateUtils.paserTime("" + cu_time, " yyyy年MM月dd日");
                    tvyxq.setText(stime);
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
                                // The chapter id is sent, so the order covers the chapter rather
                                // than one section.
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
                // Tap on a chapter header. It remembers the index in nt and intteacheer and flips
                // only that chapter's ischeck value. The other chapters keep their state.
                case 110:
                    int position12 = msg.arg1;
                    nt = position12;
                    intteacheer = position12;
                    // The loop only matches i == position12. An index outside kcxqlist changes
                    // nothing here, but the get() calls below would still throw.
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (position12 == i) {
                            if (kcxqlist.get(position12).ischeck()) {
                                kcxqlist.get(position12).setIscheck(false);
                            } else {
                                kcxqlist.get(position12).setIscheck(true);
                            }
                        }
                    }
                    // The chapter cover is shown only until a local file has started playing
                    // (intisbo = 1).
                    if (intisbo == 0) {
                        Picasso.with(getApplicationContext()).load(API.HTTP + kcxqlist.get(position12).getCuclca_url()).into(ivqian);
                    }
                    playVideoAdapter.notifyDataSetChanged();
                    break;
                // Download tap. msg.arg1 is the section index and msg.arg2 the chapter index. From
                // here on, kcxqlist is read through finalI and finalJ, not through list1.
                case 112:
                    list1 = (List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean>) msg.obj;
                    arg111 = msg.arg1;
                    int chapterPos = msg.arg2;
                    finalI = chapterPos;
                    finalJ = arg111;
                    // Without a network, only a toast is shown and no state changes.
                    boolean b1 = NetworkDetector.detect(PlayVedioActivity.this);
                    if (b1) {
                        // On Wi-Fi every state acts at once. On a mobile network, states 1, 6 and
                        // 4 (start, restart or resume) wait for the confirm dialog, and the other
                        // states act directly.
                        boolean iss = isWifi(getApplicationContext());
                        if (iss) {
                            // isxiazai states as used here: 1 is not downloaded, 2 is downloading,
                            // 4 is paused, 5 is queued and 6 is to be fetched again. Tapping moves
                            // 1 or 6 to 2 or 5, 2 to 4, 4 to 2, and 5 to 1.
                            if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 1 || kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
                                //点击下载
                                verifyStoragePermissions(PlayVedioActivity.this);
                                {
                                    // State 6 first deletes both the encrypted .aes in targetDir
                                    // and the decoded .mp4 in sargetirss. The new download then
                                    // starts from an empty file. Both files are named after the
                                    // section name, so two sections with the same name share them.
                                    if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
                                        String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name() + ".aes";
                                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name() + ".mp4";
                                        FileUtils.deleteFile(path);
                                        FileUtils.deleteFile(path1);
                                    }
                                    // Only the first download in the queue starts the service.
                                    // Later ones are added to the list and marked queued (5), so
                                    // at most one item moves to 2 per start.
                                    if (BaseApplication.isHaveXZ == false) {
                                        String urlstr = kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_url();
                                        int ca = 0;
                                        // The loop walks backwards to find the last "/". For
                                        // "a/b/c d.aes" (length 11) the last slash is at index 3,
                                        // so ca = 11 - 3 = 8.
                                        for (int i = urlstr.length() - 1; i >= 0; i--) {
//                                    获取一段字符串中最后一个斜杠的位置(索引)
                                            String c = urlstr.substring(i, i + 1);
                                            if ("/".equals(c)) {
                                                ca = urlstr.length() - i;
                                                // Setting i to -1 ends the loop, so only the
                                                // rightmost slash counts.
                                                i = -1;
                                            }
                                        }
                                        String wei = ".aes";
                                        // With ca = 8 and length 11, tou = substring(0, 4) =
                                        // "a/b/" and zhongjian = substring(4, 7) = "c d". The URL
                                        // must contain a "/" and end in a four-character suffix.
                                        // With no slash, ca stays 0 and substring(0, length + 1)
                                        // throws.
                                        String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                        String zhongjian = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                        String yun = "";
                                        //对URL进行编码
                                        try {
                                            //通过指定的charsetName字符集将此String编码为 application/x-www-form-urlencoded 字符串
                                            yun = URLEncoder.encode(zhongjian, "utf-8");
                                        } catch (UnsupportedEncodingException e) {
                                            // UTF-8 is always supported on Java, so this catch is
                                            // not expected to run. If it did, yun would stay empty
                                            // and the name would drop out of the URL.
                                            e.printStackTrace();
                                        }
                                        // Form encoding turns spaces into "+", so the example
                                        // becomes "a/b/c+d.aes". The queue-cancel lookup rebuilds
                                        // the URL the same way and compares strings, so both
                                        // builds must stay identical.
                                        URL = tou + yun + wei;
                                        XiaZaiBean xiaZaiBean = new XiaZaiBean(URL, finalI, finalJ, kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_id(), kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name());
                                        // The queue entry keeps the URL, both indices, the section
                                        // id and the name. Message 111 reads getID() of the head
                                        // entry.
                                        BaseApplication.zaiBeanList.add(xiaZaiBean);
                                        Intent startIntent = new Intent(PlayVedioActivity.this, DownServer.class);
                                        // When BaseApplication.isIsHaveXZXZ is false, the service
                                        // is stopped before it is started again. Otherwise it is
                                        // only started.
                                        if (!BaseApplication.isIsHaveXZXZ) {
                                            stopService(startIntent);
                                            startService(startIntent);
                                        } else {
                                            startService(startIntent);
                                        }
                                        // The bean is marked as downloading before the flag below
                                        // is set. Later taps in this run then see isHaveXZ == true
                                        // and queue instead.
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
                                            //通过指定的charsetName字符集将此String编码为 application/x-www-form-urlencoded 字符串
                                            yun = URLEncoder.encode(zhongjian, "utf-8");
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                        URL = tou + yun + wei;
                                        XiaZaiBean xiaZaiBean = new XiaZaiBean(URL, finalI, finalJ, kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_id(), kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getCuclcase_name());
                                        BaseApplication.zaiBeanList.add(xiaZaiBean);
                                        // Queued entries are only added to the list. Nothing here
                                        // starts them.
                                        kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(5);
                                        ha1.sendEmptyMessage(0);
                                    }
                                }

                            } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 2) {
//        暂停下载，修改图标
                                kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(4);
                                {
                                    // Pause and resume address the head of the queue,
                                    // zaiBeanList.get(0), not the tapped section's URL. The list
                                    // must be non-empty here, or get(0) throws.
                                    Aria.download(PlayVedioActivity.this)
                                            .load(BaseApplication.zaiBeanList.get(0).getUrl())
                                            .pause();
                                }

                            } else if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 4) {
                                //点击开始下载
                                kcxqlist.get(finalI).getCurrCaSc().get(finalJ).setIsxiazai(2);
                                {
                                    // Resuming uses the head of the queue, matching the pause
                                    // above.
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
                                    // The loop keeps the last matching index, so with duplicate
                                    // URLs only the last entry is removed.
                                    for (int i = 0; i < BaseApplication.zaiBeanList.size(); i++) {
                                        if (uu.equals(BaseApplication.zaiBeanList.get(i).getUrl())) {
                                            ishave = true;
                                            p1 = i;
                                        }
                                    }
                                    // If no entry matches, the list is left as it is, but the bean
                                    // is still reset to 1 above.
                                    if (ishave && p1 != -1) {
                                        BaseApplication.zaiBeanList.remove(p1);
                                    }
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
                            // closes whichever popup window last referred to.
                            window.dismissPopupWindow();
                            playVideoAdapter.notifyDataSetChanged();
                        } else {
                            // Confirmation before starting or resuming a download on a mobile
                            // network. Until tvqueding is tapped, isxiazai is not changed.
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
                            // The state is read again when the button is tapped, using finalI and
                            // finalJ. A later message 112 before the tap changes which section
                            // this acts on.
                            tvqueding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //点击下载
                                    if (kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 1 || kcxqlist.get(finalI).getCurrCaSc().get(finalJ).getIsxiazai() == 6) {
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
                        playVideoAdapter.notifyDataSetChanged();

                    } else {
                        // Shown when NetworkDetector reports no connection. The bean is not
                        // changed.
                        showToast("暂无网络,请稍后再试");
                    }
                    break;
                // Delete a downloaded section. msg.obj is the section list and msg.arg1 the index.
                // Both are kept in fields, not locals.
                case 115:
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
                    // list2 and arg11 are read when the button is tapped. A message 111 or 115
                    // arriving before then changes which section is deleted.
                    tvqueding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //删除
                            String lujing = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + list2.get(arg11).getCuclcase_name() + ".aes";
                            String lujing1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + list2.get(arg11).getCuclcase_name() + ".mp4";
                            FileUtils.deleteFile(lujing1);
                            FileUtils.deleteFile(lujing);
                            // State 1 lets the next download tap fetch the section again from the
                            // start.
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
                // Play a section. msg.arg1 is the section index in msg.obj, and msg.arg2 is the
                // chapter index into kcxqlist. Both lists must describe the same chapter.
                case 111:
                    boolean iswifi = NetworkDetector.detect(PlayVedioActivity.this);
                    list2 = (List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean>) msg.obj;
                    arg11 = msg.arg1;
                    int chapterPos1 = msg.arg2;
                    String url = list2.get(arg11).getCuclcase_url();
                    int kcsp_id = list2.get(arg11).getCuclcase_id();
                    cuclcase_name = list2.get(arg11).getCuclcase_name();
                    playurl = list2.get(arg11).getPlay_url();
                    //判断本地是否有视频
                    String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + cuclcase_name + ".aes";
                    // A second folder checked for the same .aes name. It is only used when
                    // targetDir has no copy.
                    String path = Environment.getExternalStorageDirectory() + "/BaiduNetdisk/" + cuclcase_name + ".aes";
                    boolean isFile = fileIsExists(path1);
                    boolean isFileo = fileIsExists(path);

                    // Only a shopstate other than 0 and 1 allows playback. Both 0 and 1 lead to
                    // the "not bought" toast.
                    if (kcxqlist.get(chapterPos1).getCurrCaSc().get(arg11).getShopstate() != 1 && kcxqlist.get(chapterPos1).getCurrCaSc().get(arg11).getShopstate() != 0) {


                        // A local .aes in targetDir takes priority over the second folder and over
                        // streaming.
                        if (isFile) {
                            intisbo = 1;
                            // When the head of the download queue has this section's id, that .aes
                            // is the one being fetched. In that case the stream URL is played
                            // instead of the local file.
                            if (BaseApplication.zaiBeanList.size() != 0) {
                                if (BaseApplication.zaiBeanList.get(0).getID() != kcsp_id) {
                                    boolean lujing = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4");
                                    if (!lujing) {
                                        // The runnable reads the cuclcase_name field when it runs,
                                        // not when it is created. A later message 111 can change
                                        // the name before the thread starts.
                                        Runnable runnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                DownUtil.downloadjiema(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + cuclcase_name + ".aes", cuclcase_name);
                                            }
                                        };
                                        new Thread(runnable).start();
                                    }
                                    // The .mp4 path is set without waiting for the decode thread.
                                    // Nothing here checks that the file exists yet.
                                    filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + cuclcase_name + ".mp4";
                                    // 5 * 1000 = 5000 ms delay before message 0 is sent to ha.
                                    // Every playback branch uses the same delay.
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
                            // Same flow as targetDir, but the decode reads from the second folder.
                            // The output still goes to sargetirss.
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
                            // With no local copy, the stream URL from getPlay_url() is played.
                            // intisbo stays unchanged, so chapter taps still replace the cover.
                            filePath = playurl;
                            ha.sendEmptyMessageDelayed(0, 5 * 1000);
                            showpop();
                        }
                        int kcd_id = list2.get(arg11).getCuclcase_id();
                        // Sent for every purchased section that is played, whichever source was
                        // chosen.
                        AddCurriculumClassCatalogScreenStat("" + kcd_id);
                        {
                            //我的标题
                            tvkcTitle.setText(list2.get(arg11).getCuclcase_name());
                        }
                    } else {
                        // Nothing is played, and no stat is sent, for shopstate 0 or 1.
                        showToast("该视频未购买");
                    }
                    break;
                // Ask a question. msg.arg1 indexes jiedalist, and the question is sent with that
                // entry's cp_id.
                case 119:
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
                            EditText etInfo = (EditText) cityPopWindow.getView(R.id.etInfo);
                            String sss = etInfo.getText().toString();
                            // Only an exactly empty string is rejected. Text made of spaces is
                            // sent as it is.
                            if ("".equals(sss)) {
                                ToastUtils.showInfo(getApplicationContext(), "问题不能为空");
                            } else {
                                // The popup stays open after sending.
                                AddAppPrAnswer(sss, "" + jiedalist.get(position_two_pop).getCp_id());
                            }
                        }
                    });

                    break;
            }
        }
    };
}
