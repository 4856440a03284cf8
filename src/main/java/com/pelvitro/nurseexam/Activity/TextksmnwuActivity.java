/*
 * Runs a timed mock exam. initView fills the shared list wenTis from the local question database,
 * using a fixed mix of question kinds and quotas for each exam mode (qcid1), and starts a
 * one-second countdown; initData then binds the option list and shows the first question. Every
 * way of moving (the next and previous buttons, swipes, the menu, and the automatic advance after
 * a single-choice pick) changes the cursor pair inxde/poss and then calls peizhi. peizhi redraws
 * the question, reloads its options into the answers list the adapter shares, and stores the
 * correct answers on that WenTi. Option taps come back through handler, which writes the chosen
 * contents and ids onto the current WenTi. Other paths post help questions and replies, load
 * discussion threads, share the question and toggle the favourite flag, and the answer-card button
 * either opens a card screen or, on the last question, submits wenTis.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.Adapter.GroupAdapter;
import com.pelvitro.nurseexam.Adapter.TextListAdapter;
import com.pelvitro.nurseexam.Adapter.TextqzListAdapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.bean.textwtBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.PointOutDilog;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.ImageUtils;
import com.pelvitro.nurseexam.util.NetworkDetector;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.wxapi.Util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextksmnwuActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.iv_right)
    ImageView iv_right;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.ivimg)
    ImageView ivimg;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvYear)
    TextView tvYear;
    @Bind(R.id.tvid)
    TextView tvid;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvTi)
    TextView tvTi;
    @Bind(R.id.tvtou)
    TextView tvtou;
    @Bind(R.id.tvdatiNumber)
    TextView tvdatiNumber;
    @Bind(R.id.tvzql)
    TextView tvzql;

    @Bind(R.id.tvdaanjie)
    TextView tvdaanjie;
    @Bind(R.id.activity_text)
    LinearLayout activityText;
    @Bind(R.id.tvcorrects)
    TextView tvcorrects;
    @Bind(R.id.lldaanjiexi)
    LinearLayout lldaanjiexi;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.llsc)
    LinearLayout llsc;
    @Bind(R.id.llnext)
    LinearLayout llnext;
    @Bind(R.id.lllast)
    LinearLayout lllast;
    @Bind(R.id.lltlq)
    LinearLayout lltlq;
    @Bind(R.id.mlisttl)
    MyListView mlisttl;

    @Bind(R.id.tvqiuzhu)
    TextView tvqiuzhu;
    @Bind(R.id.lldtcard)
    LinearLayout lldtcard;

    @Bind(R.id.tvdaanjiexi)
    TextView tvdaanjiexi;
    @Bind(R.id.ivdat)
    ImageView ivdat;
    @Bind(R.id.tvdat)
    TextView tvdat;
    @Bind(R.id.ivsc)
    ImageView ivsc;
    /**
     * typeks is read from the "typeks" extra and passed as the first argument of every question
     * query.
     */
    private String typeks,typepe;

    /**
     * qcid1 selects exam mode 1, 2 or 3 in initView; any other value, including the default -1,
     * leaves wenTis empty. qccid only matters in mode 2, where it selects between two section
     * mixes.
     */
    private int qcid1, qccid;
    /**
     * Holds the q_id of the last single-choice question that scheduled an automatic advance.
     * handler compares against it, so picking again on the same question does not queue a second
     * advance.
     */
    private int isselect=-1;
    /**
     * 1 means the question is not a favourite (scangr icon) and 2 means it is (scang icon). It
     * starts at 0, so a favourite tap made before AppClassQuesCollect1 replies takes the cancel
     * path.
     */
    private int collectState;
    /**
     * tit is forwarded to CardKsmnTActivity and is not assigned anywhere in this class.
     */
    private String tit;
    private String qctitle, qctype;
    /**
     * title is forwarded to CardKsmnTActivity; title1 is not read in this class.
     */
    private String title, title1;
    private TextListAdapter textListAdapter;
    /**
     * The share thumbnail is scaled to this width and height in pixels, so 150×150.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;
    /**
     * Remaining seconds: 120*60 = 7200 in mode 1 and 150*60 = 9000 in modes 2 and 3.
     */
    private long recLen;//运用recLen控制计时时间
    private int qcid;
    private KcxqBean kcxq;
    @Bind(R.id.llshare)
    LinearLayout llshare;
    @Bind(R.id.tvdaojishi)
    TextView tvdaojishi;
    /**
     * For a multiple-choice question, handler rebuilds stid and stidd from every checked option,
     * each entry followed by a comma; checking the options with ids 5 and 7 gives stidd "5,7,".
     * Navigation clears only stid.
     */
    private String stid="";//选中答案内容
    private String stidd="";//选中答案id
    /**
     * Text typed into the help popup; AddAppProblem sends it.
     */
    private String str;
    /**
     * groups, lv_group and popupWindow make up the overflow menu, which showWindow builds once and
     * reuses.
     */
    private ArrayList<String> groups;
    private ListView lv_group;
    private PopupWindow popupWindow;
    /**
     * Shared by the help, reply and share popups. Each opening replaces the reference, and the
     * network callbacks dismiss whichever popup is current when the reply arrives.
     */
    private CenterPopWindow cityPopWindow;
    private View view;
    private LinearLayout ll, llt;
    private TextView tvtit;
    private TextView tvContext1;
    private TextView tvquxiao;
    private TextView tvqueding;
    /**
     * The exit-confirmation popup, created anew on every key press in onKeyDown.
     */
    private CenterPopWindow window;
    private textwtBean textwtBean;
    /**
     * Total exam time label, shown in front of the remaining time on every tick.
     */
    private String zongtim ;

    /**
     * msg.what is used as an index into answers for the option that was tapped; the adapter
     * receives this handler in initData.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Single choice: only the tapped option stays checked. The question gets state 1 and
            // the option's content and id, each followed by a comma, so id 12 is stored as "12,".
            // poss-1 and inxde name the same question because every navigation path moves them
            // together.
            if (wenTis.get(inxde).q_type == 1) {
                for (int i = 0; i < answers.size(); i++) {
                    if (what == i) {
                        answers.get(i).setCheck(true);
                        wenTis.get(poss-1).setState(1);
                        wenTis.get(poss-1).setStrid(answers.get(i).getQd_content()+",");
                        wenTis.get(poss-1).setStid(answers.get(i).getQd_id()+",");
                    } else {
                        answers.get(i).setCheck(false);
                    }
                }
            } else if (wenTis.get(inxde).q_type == 2) {
                if (answers.get(what).isCheck) {
                    answers.get(what).setCheck(false);
                } else {
                    answers.get(what).setCheck(true);
                }
                boolean isyes=false;
                stid="";
                stidd="";
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).isCheck) {
                        stid+=answers.get(i).getQd_content()+",";
                        stidd+=answers.get(i).getQd_id()+",";
                        isyes=true;
                    }
                }
                // Unchecking the last option returns the question to state 0 with empty strings,
                // so the answer card counts it as unanswered again.
                if (isyes){
                    wenTis.get(poss-1).setState(1);
                    wenTis.get(poss-1).setStrid(stid);
                    wenTis.get(poss-1).setStid(stidd);
                }else {
                    wenTis.get(poss-1).setState(0);
                    wenTis.get(poss-1).setStrid("");
                    wenTis.get(poss-1).setStid("");
                }
            }
            textListAdapter.isshow(4);
            // Only single-choice questions advance on their own, one second later through hand,
            // and at most once per q_id; multiple-choice questions wait for manual navigation.
            if (wenTis.get(inxde).q_id!=isselect) {
                if (wenTis.get(inxde).q_type == 1) {
                    isselect=wenTis.get(inxde).q_id;
                    hand.sendEmptyMessageDelayed(0, 1000);
                }
            }

        }
    };
    /**
     * Moves to the next question, the same steps as the next button, except that on the last
     * question it shows the "submit" toast instead.
     */
    private Handler hand = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            if (inxde < numm - 1) {
                stid="";
                inxde++;
                poss++;
                peizhi(inxde);
                // type 2 is set by the sprint menu entry. While it holds, each new question opens
                // with the analysis panel visible and its correct options listed; otherwise the
                // discussion panel is hidden.
                if (type == 2) {
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow(panduan);
                    daan = "";
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).type == 2) {
                            // Each correct option (Answer.type 2) is followed by a newline and a
                            // run of spaces, so every option starts a new indented line after the
                            // "参考答案: " prefix.
                            daan += answers.get(j).qd_content + "\n                  ";
                        }
                    }
                    tvcorrects.setText("参考答案: " + daan);
                } else {
                    lltlq.setVisibility(View.GONE);
                }


            } else {
                showToast("已经是最后一道了,请提交!");
            }

        }

    };
    /**
     * Each of these lists holds one query result for a single question kind, requested with 1 and
     * flag 2. Only the first item's q_stem is used, to fetch the questions sharing that stem into
     * a tiganzilist.
     */
    private List<WenTi> tiganlist = new ArrayList<>();
    private List<WenTi> tiganlis = new ArrayList<>();
    private List<WenTi> tiganli = new ArrayList<>();
    private List<WenTi> tiganl = new ArrayList<>();
    private List<WenTi> tigan = new ArrayList<>();

    /**
     * tiga probes kind X and tigan probes A1/A2; initView reads them only in mode 3.
     */
    private List<WenTi> tiga = new ArrayList<>();
    private List<WenTi> tiganzilist = new ArrayList<>();
    /**
     * A stem group is collected here for each kind: A1 (or A1/A2 in mode 3) into tiganzilist5, A2
     * (or X in mode 3) into tiganzilist1, B1 into tiganzilist2, and A3/A4 into tiganzilist3.
     */
    private List<WenTi> tiganzilist1 = new ArrayList<>();
    private List<WenTi> tiganzilist2 = new ArrayList<>();
    private List<WenTi> tiganzilist3 = new ArrayList<>();
    private List<WenTi> tiganzilist4 = new ArrayList<>();
    private List<WenTi> tiganzilist5 = new ArrayList<>();

    /**
     * Serves the discussion list. A 119 message carries the index of a thread in jiedalist as arg1
     * and opens a reply popup for that thread.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 119:
                    final int position = msg.arg1;
                    cityPopWindow = new CenterPopWindow(TextksmnwuActivity.this, R.layout.play_videov_layout);
                    cityPopWindow.getView(R.id.tvCanle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cityPopWindow.dismissPopupWindow();
                        }
                    });

                    cityPopWindow.getView(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditText editText = (EditText) cityPopWindow.getView(R.id.etInfo);
                            final String str = editText.getText()
                                    .toString();
                            // With empty text the popup stays open with a toast; otherwise the
                            // reply is posted to that thread's cp_id and the popup closes at once,
                            // before the server answers.
                            if ("".equals(str)) {
                                ToastUtils.showInfo(getApplicationContext(),
                                        "问题不能为空");
                            } else {
                                AddAppPrAnswer(str, jiedalist.get(position).getCp_id() + "");
                                cityPopWindow.dismissPopupWindow();

                            }
                        }
                    });
                    break;

            }
        }
    };
    /**
     * Text for tvcorrects, rebuilt on every question change.
     */
    private String daan = "";
    /**
     * 1 makes the bottom button open the answer card and 2 makes it submit; peizhi sets 2 only
     * when poss equals numm.
     */
    private int isdat = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread so the task stops redrawing the label and posting the time-up
        // message once the screen is gone.
        timer.cancel();

    }

    /**
     * 1-based position shown as "(poss/numm)" and used as poss-1 for writes to wenTis; it is kept
     * equal to inxde+1.
     */
    private int poss = 1;
    /**
     * 0-based index of the current question in wenTis.
     */
    private int inxde = 0;
    /**
     * The same list instance is handed to TextListAdapter, so peizhi clears it and refills it in
     * place instead of assigning a new list.
     */
    private ArrayList<Answer> answers = new ArrayList<>();
    /**
     * Mode passed to the adapter: 1 while the analysis is shown, 2 for normal answering with the
     * saved selection, 3 after a restart or after the analysis is hidden.
     */
    private int panduan = 2;
    /**
     * Starts at 120 and is replaced by wenTis.size() at the end of initView.
     */
    private int  numm=120;
    /**
     * The isdiss flag goes from 2 to 1 here, so the time-up screen opens once. It is started with
     * request code 110, which onActivityResult uses. The current section number goes into
     * intchaoshi, and every question of this section is appended to wenTizongs.
     */
    private Handler timeUpHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (BaseApplication.isdiss == 2) {
                BaseApplication.isdiss = 1;
                Intent intent = new Intent(getApplicationContext(), StartpopActivity.class);
                startActivityForResult(intent, 110);
                BaseApplication.intchaoshi = BaseApplication.kszong;
                BaseApplication.wenTizongs.addAll(wenTis);
            }
        }
    };
    //倒计时计时器
    Timer timer = new Timer();
    /**
     * Scheduled every 1000 ms from initView. Each tick takes one from recLen and redraws the
     * total/remaining label on the UI thread. On the tick that takes recLen below 0, the timer is
     * cancelled and timeUpHandler is told once.
     */
    TimerTask task = new TimerTask() {

        // Scheduled with no initial delay, so recLen is decremented before the first draw: 7200
        // already shows as 7199. The label for -1 is drawn on the same tick that cancels, which is
        // tick 7201 for a 7200-second exam.
        @Override
        public void run() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    recLen--;

                    tvdaojishi.setVisibility(View.VISIBLE);
                    String time = DateUtils.timeParse(recLen);
                    tvdaojishi.setText("时间:"+zongtim+"/"+time);
                    if (recLen < 0) {
                        timer.cancel();
                        BaseApplication.isdiss = 2;
                        android.os.Message message = new android.os.Message();
                        timeUpHandler.sendMessage(message);

                    }

                }

            });

        }

    };
    /**
     * Touch-down and touch-up coordinates, written both by the list's touch listener and by
     * dispatchTouchEvent.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * 0 is normal. 1 is set by the restart entry, and peizhi resets it to 0 after clearing every
     * answer. 2 is set by the sprint entry and stays set.
     */
    private int type;
    /**
     * Discussion threads for the current question, refilled by GetAppProblem; handler1 looks
     * threads up by position in this list.
     */
    private ArrayList<textwtBean.CurrPrBean> jiedalist=new ArrayList<>();

    /**
     * Sets the layout and binds views first, because everything after this, including initData,
     * touches the bound views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_textksmn);
        ButterKnife.bind(this);
        typeks = getIntent().getStringExtra("typeks");
        qctype = getIntent().getStringExtra("qctype");
        qcid1 = getIntent().getIntExtra("qcid", -1);
        qccid = getIntent().getIntExtra("qccid", -1);
        qctitle = getIntent().getStringExtra("qctitle");
        // A textclasstype other than "1", "2" or "3" leaves the title text from the layout.
        if ("1".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("考试模拟>" + qctitle);
        } else if ("2".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("真题训练>" + qctitle);
        } else if ("3".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("考前密题>" + qctitle);
        }
        // The six probe queries run in every mode, even though each mode reads only some of them.
        tiganlist = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 1, qctype, 2, "A1");
        tiganlis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 1, qctype, 2, "A2");
        tiganl = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 1, qctype, 2, "A4","A3");
        tiganli = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 1, qctype, 2, "B1");
        tiga = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 1, qctype, 2, "X");
        tigan = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 1, qctype, 2, "A1","A2");
        // Mode 1 quotas are A1 60, A2 15, A3/A4 15 and B1 10, 100 in all. Each quota is reduced by
        // the size of its stem group, and then the group is appended. With a group of 3 A2
        // questions, 12 are queried and the 3 are added, which makes 15.
        if (qcid1 == 1) {
            zongtim="120分钟";
            recLen=120*60;
            if (tiganlist.size() != 0) {
                String q_stem = tiganlist.get(0).getQ_stem();
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                tiganzilist5.addAll(wenTisss);
            }

            if (tiganlis.size() != 0) {
                String q_stem = tiganlis.get(0).getQ_stem();
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                tiganzilist1.addAll(wenTisss);
            }
            if (tiganli.size() != 0) {
                String q_stem = tiganli.get(0).getQ_stem();
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                tiganzilist2.addAll(wenTisss);
            }
            if (tiganl.size() != 0) {
                String q_stem = tiganl.get(0).getQ_stem();
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                tiganzilist3.addAll(wenTisss);
            }
            // wenTilist is reassigned for each kind, and its contents are then copied into wenTis,
            // so the order in wenTis is the order of these blocks.
            wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,60-tiganzilist5.size(), qctype, 1, "A1");
            wenTilist.addAll(tiganzilist5);
            wenTis.addAll(wenTilist);
            wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,15-tiganzilist1.size(), qctype, 1, "A2");
            wenTilist.addAll(tiganzilist1);
            wenTis.addAll(wenTilist);

            wenTilist = BaseApplication.queswen.queryWennumkaoshimoni2(typeks,15-tiganzilist3.size(), qctype, 1, "A3","A4");
            wenTilist.addAll(tiganzilist3);
            wenTis.addAll(wenTilist);
            wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,10-tiganzilist2.size(), qctype, 1, "B1");
            wenTilist.addAll(tiganzilist2);
            wenTis.addAll(wenTilist);
        } else if (qcid1 == 2) {
            recLen = 150*60;
            zongtim="150分钟";

            // For qccid other than 7, 9, 11 and 13 the quotas are A1 60, A2 45 and B1 45, 150 in
            // all, with no A3/A4 block.
            if (qccid != 7 && qccid != 13 && qccid != 9 && qccid != 11) {
                if (tiganlist.size() != 0) {
                    String q_stem = tiganlist.get(0).getQ_stem();
                    List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                    tiganzilist5.addAll(wenTisss);
                }

                if (tiganlis.size() != 0) {
                    String q_stem = tiganlis.get(0).getQ_stem();
                    List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                    tiganzilist1.addAll(wenTisss);
                }
                if (tiganli.size() != 0) {
                    String q_stem = tiganli.get(0).getQ_stem();
                    List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                    tiganzilist2.addAll(wenTisss);
                }
                wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,60-tiganzilist5.size(), qctype, 1, "A1");
                wenTilist.addAll(tiganzilist5);
                wenTis.addAll(wenTilist);
                wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,45-tiganzilist1.size(), qctype, 1, "A2");
                wenTilist.addAll(tiganzilist1);
                wenTis.addAll(wenTilist);

                wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,45-tiganzilist2.size(), qctype, 1, "B1");
                wenTilist.addAll(tiganzilist2);
                wenTis.addAll(wenTilist);

            } else {

                if (tiganlist.size() != 0) {
                    String q_stem = tiganlist.get(0).getQ_stem();
                    List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                    tiganzilist5.addAll(wenTisss);
                }

                if (tiganlis.size() != 0) {
                    String q_stem = tiganlis.get(0).getQ_stem();
                    List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                    tiganzilist1.addAll(wenTisss);
                }
                if (tiganli.size() != 0) {
                    String q_stem = tiganli.get(0).getQ_stem();
                    List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                    tiganzilist2.addAll(wenTisss);
                }
                if (tiganl.size() != 0) {
                    String q_stem = tiganl.get(0).getQ_stem();
                    List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                    tiganzilist3.addAll(wenTisss);
                }
                wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,80-tiganzilist5.size(), qctype, 1, "A1");
                wenTilist.addAll(tiganzilist5);
                wenTis.addAll(wenTilist);

                wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,35-tiganzilist1.size(), qctype, 1, "A2");
                wenTilist.addAll(tiganzilist1);
                wenTis.addAll(wenTilist);


                wenTilist = BaseApplication.queswen.queryWennumkaoshimoni2(typeks,35-tiganzilist3.size(), qctype, 1, "A3","A4");
                wenTilist.addAll(tiganzilist3);
                wenTis.addAll(wenTilist);

                wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,15-tiganzilist2.size(), qctype, 1, "B1");
                wenTilist.addAll(tiganzilist2);
                wenTis.addAll(wenTilist);
            }

        } else if (qcid1 == 3) {


            recLen = 150*60;
            zongtim="150分钟";

            if (tigan.size() != 0) {
                String q_stem = tigan.get(0).getQ_stem();
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                tiganzilist5.addAll(wenTisss);
            }

            if (tiga.size() != 0) {
                String q_stem = tiga.get(0).getQ_stem();
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                tiganzilist1.addAll(wenTisss);
            }
            if (tiganli.size() != 0) {
                String q_stem = tiganli.get(0).getQ_stem();
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                tiganzilist2.addAll(wenTisss);
            }
            if (tiganl.size() != 0) {
                String q_stem = tiganl.get(0).getQ_stem();
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks,qctype, q_stem);
                tiganzilist3.addAll(wenTisss);
            }
            wenTilist = BaseApplication.queswen.queryWennumkaoshimoni2(typeks,40-tiganzilist5.size(), qctype, 1, "A1","A2");
            wenTilist.addAll(tiganzilist5);
            wenTis.addAll(wenTilist);

            wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,50-tiganzilist2.size(), qctype, 1, "B1");
            wenTilist.addAll(tiganzilist2);
            wenTis.addAll(wenTilist);

            wenTilist = BaseApplication.queswen.queryWennumkaoshimoni2(typeks,20-tiganzilist3.size(), qctype, 1, "A3","A4");
            wenTilist.addAll(tiganzilist3);
            wenTis.addAll(wenTilist);

            wenTilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks,10-tiganzilist1.size(), qctype, 1, "X");
            wenTilist.addAll(tiganzilist1);
            wenTis.addAll(wenTilist);

        }

        // With a mode other than 1 to 3, recLen is still 0, so the first tick takes it to -1 and
        // the time-up path fires at once.
        timer.schedule(task, 0, 1000);
        // peizhi reads wenTis.get(0) in initData, so at least one question must have been loaded
        // by this point.
        numm = wenTis.size();
        // kszong 0 to 4 selects the section label; any other value leaves the layout text.
        if (BaseApplication.kszong == 0) {
            tvtou.setText("第一部分");
        } else if (BaseApplication.kszong == 1) {
            tvtou.setText("第二部分");
        } else if (BaseApplication.kszong == 2) {
            tvtou.setText("第三部分");
        } else if (BaseApplication.kszong == 3) {
            tvtou.setText("第四部分");
        } else if (BaseApplication.kszong == 4) {
            tvtou.setText("第五部分");
        }
    }


    /**
     * Returns false when the path does not exist and also when building or checking the File
     * throws, because the exception is swallowed.
     */
    public boolean fileIsExists(String strFile)  {
        boolean ret = false;
        try  {
            File f = new File(strFile);
            if  (f.exists())  {
                ret =  true;
            }
        }  catch  (Exception e)  {

        }
        return  ret;
    }
    /**
     * The inxde parameter is used for reads and poss-1 for writes; the two refer to the same
     * question only while callers keep poss equal to inxde+1.
     */
    private void peizhi(int inxde) {

        // Images are read from a file named by q_id under external storage. A question with a
        // picture but no such file hides the image view.
        if(wenTis.get(inxde).getPicture()!=null){
            // The image is decoded at a requested size of 100×100 rather than at full size.
            boolean b = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirimg/img" + wenTis.get(inxde).q_id + ".png");
            if(b){
                ivimg.setVisibility(View.VISIBLE);
                Bitmap smallBitmap = ImageUtils.getSmallBitmap(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirimg/img" + wenTis.get(inxde).q_id + ".png", 100, 100);
                ivimg.setImageBitmap(smallBitmap);
            }else {
                ivimg.setVisibility(View.GONE);
            }
        }else {
            ivimg.setVisibility(View.GONE);
        }
            // The favourite icon is reset to the not-favourite image on each question;
            // AppClassQuesCollect1 corrects it later when the device is online.
            ivsc.setImageResource(R.mipmap.scangr);
        // The year line appears only for textclasstype "2" and only when the question has a year.
        if("2".equals(BaseApplication.textclasstype)){
            String year_topic = wenTis.get(inxde).getYear_topic();
            if(year_topic==null){
                tvYear.setVisibility(View.GONE);
            }else {
                tvYear.setVisibility(View.VISIBLE);
                tvYear.setText(year_topic);
            }
        }else {
            tvYear.setVisibility(View.GONE);
        }

        // For the 3rd of 100 questions this shows "(3/100)".
        tvNumber.setText("(" + poss + "/" + numm + ")");
        tvid.setText("ID:" + wenTis.get(inxde).q_id);
        String questions = wenTis.get(inxde).getQuestions();
        if (wenTis.get(inxde).q_type == 1) {

            tvType.setText("【单选】" + questions + "题型");
        } else if (wenTis.get(inxde).q_type == 2) {

            tvType.setText("【多选】" + questions + "题型");
        }
        // Accuracy is (attempts − wrong) / attempts × 100, formatted with the pattern "0.0": 10
        // attempts with 3 wrong gives 7/10 → "70.0%". Zero attempts shows 100% without dividing.
        int q_chuxian = wenTis.get(inxde).q_chuxian;
        tvdatiNumber.setText("答题次数" + q_chuxian + "次");
        int q_cuo = wenTis.get(inxde).q_cuo;
        int i = q_chuxian - q_cuo;
        if (q_chuxian == 0) {
            tvzql.setText("综合正确率:100%");
            ;
        } else {
            String s = StringUtils.moneyDouble((Double.parseDouble(i + "") / q_chuxian) * 100, "0.0");
            tvzql.setText("综合正确率:" + s + "%");
            ;
        }
        tvdaanjie.setText(wenTis.get(inxde).q_analysis);
        // Questions in a stem group show the shared stem in front of their own content.
        String q_stem = wenTis.get(inxde).q_stem;
        if (q_stem == null) {
            tvTi.setText(wenTis.get(inxde).q_content);
        } else {
            tvTi.setText(q_stem + wenTis.get(inxde).q_content);
        }
        // answers is refilled from the answer table by q_id; the adapter sees the change because
        // it holds this list.
        answers.clear();

        answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(inxde).q_id));
        String correct="";
        String okid="";
        // Options with type 2 are the correct ones. With correct options "A" (id 3) and "C" (id
        // 5), the loop gives correct "A,C," and okid "3,5,".
        for (int j = 0; j < answers.size(); j++) {
            if (answers.get(j).type==2) {
                correct += answers.get(j).getQd_content()+",";
                okid+=answers.get(j).getQd_id()+",";
            }
        }

        // This compares references. correct is still the original "" literal only when no option
        // had type 2, so the else branch runs exactly then and stores "," as the correct text.
        // Otherwise the trailing comma is cut off, giving "A,C".
        if (correct!="") {
            wenTis.get(poss - 1).setOkid(okid);
            wenTis.get(poss - 1).setCorrect(correct.substring(0,correct.length()-1));
        }else {
            wenTis.get(poss - 1).setOkid(okid);
            wenTis.get(poss - 1).setCorrect(",");
        }
        // After a restart (type 1), state and strid are cleared on every question, though stid is
        // not. type then returns to 0, so the clearing happens once per restart.
        if (type == 1) {
            for (int j = 0; j < wenTis.size(); j++) {
                wenTis.get(j).setState(0);
                wenTis.get(j).setStrid("");
            }
            panduan = 3;
            textListAdapter.isshow(panduan);
            type = 0;
        } else {
            panduan = 2;
            textListAdapter.isshow2(panduan, wenTis.get(poss - 1).getState(),wenTis.get(poss - 1).getStrid());

        }
        lldaanjiexi.setVisibility(View.GONE);
        daan = "";
        // The loop bound is the smaller of the two list sizes, so neither get(j) goes out of
        // range. The text may be replaced right after, when the caller is in sprint mode.
        if (answers.size() < wenTis.size()) {
            for (int j = 0; j < answers.size(); j++) {
                if (wenTis.get(j).q_type == 2) {
                    daan += answers.get(j).qd_content + "\n                  ";
                }
            }
        }else {
            for (int j = 0; j < wenTis.size(); j++) {
                if (wenTis.get(j).q_type == 2){
                    daan += answers.get(j).qd_content + "\n                  ";
                }
            }
        }
        tvcorrects.setText("参考答案: " + daan);
        // The bottom button goes back to answer-card mode on every redraw and switches to submit
        // only on the last question.
        isdat=1;
        ivdat.setBackgroundResource(R.mipmap.daticade);
        tvdat.setText("答题卡");
        if (poss==numm){
            isdat=2;
            ivdat.setBackgroundResource(R.mipmap.tijiao);
            tvdat.setText("提交");
        }

        // The favourite status is requested only when the network is up and the question has
        // options.
        boolean detect = NetworkDetector.detect(this);
        if ( detect&&answers.size()!=0) {
            AppClassQuesCollect1();
        }
    }

    /**
     * The adapter must exist before peizhi runs, because peizhi calls textListAdapter.isshow or
     * isshow2.
     */
    @Override
    protected void initData() {



        textListAdapter = new TextListAdapter(getApplicationContext(), handler, answers, panduan);
        mlist.setAdapter(textListAdapter);
        peizhi(inxde);
        // On the list, a vertical move over 30 px counts as scrolling. Otherwise, a leftward end
        // point over 20 px away moves to the next question and a rightward one to the previous.
        mlist.setOnTouchListener(new View.OnTouchListener() {
            // Returns true, consuming the event, for everything except an ACTION_UP that counted
            // as a vertical move or a horizontal swipe; for those it returns false so the list's
            // own handling runs.
            public boolean onTouch(View v, MotionEvent event) {
                boolean right = true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    if (y1 - y2 > 30) {
                        right = false;
                    } else if (y2 - y1 > 30) {
                        right = false;
                    } else if (x1 - x2 > 20) {
                        //用户手指从右向左滑动

                        if (inxde < numm - 1) {
                            stid="";
                            inxde++;
                            poss++;
                            peizhi(inxde);
                            if (type == 2) {
                                lldaanjiexi.setVisibility(View.VISIBLE);
                                panduan = 1;
                                textListAdapter.isshow(panduan);
                                daan = "";
                                for (int j = 0; j < answers.size(); j++) {
                                    if (answers.get(j).type == 2){
                                        daan += answers.get(j).qd_content + "\n                  ";
                                    }
                                }
                                tvcorrects.setText("参考答案: " + daan);
                            } else {
                                lltlq.setVisibility(View.GONE);
                            }

                        } else {
                            showToast("已经是最后一道了,请提交!");
                        }

                        right = false;
                    } else if (x2 - x1 > 20) {

                        //用户手指从左向右滑动

                        if (inxde > 0) {
                            stid="";
                            inxde--;
                            poss--;
                            peizhi(inxde);
                            if (type == 2) {
                                lldaanjiexi.setVisibility(View.VISIBLE);
                                panduan = 1;
                                textListAdapter.isshow(panduan);
                                daan = "";
                                for (int j = 0; j < answers.size(); j++) {
                                    if (answers.get(j).type == 2){
                                        daan += answers.get(j).qd_content + "\n                  ";
                                    }
                                }
                                tvcorrects.setText("参考答案: " + daan);
                            } else {
                                lltlq.setVisibility(View.GONE);
                            }
                        }

                        right = false;
                    }
                }
                return right;
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            if (y1 - y2 > 30) {
                return true;

            } else if (y2 - y1 > 30) {
                return true;
            } else if (x1 - x2 > 20) {
                //用户手指从右向左滑动

                if (inxde < numm - 1) {
                    stid="";
                    inxde++;
                    poss++;
                    peizhi(inxde);
                    if (type == 2) {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2){
                                daan += answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    } else {
                        lltlq.setVisibility(View.GONE);
                    }

                } else {
                    showToast("已经是最后一道了,请提交!");
                }

                return true;
            } else if (x2 - x1 > 20) {
                //用户手指从左向右滑动

                if (inxde > 0) {
                    stid="";
                    inxde--;
                    poss--;
                    peizhi(inxde);
                    if (type == 2) {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2){
                                daan += answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    } else {
                        lltlq.setVisibility(View.GONE);
                    }
                }

                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }



    @Override
    protected void onResume() {
        super.onResume();

        // isfinnish is a flag shared through BaseApplication; when it is set on return to this
        // screen, the screen closes.
        if (BaseApplication.isfinnish) {
            finish();
        }
    }


    /**
     * Whether the analysis panel is currently open through tvdaanjiexi; each tap flips it.
     */
    private boolean isxian;
    private List<WenTi> wenTilist=new ArrayList<>();
    /**
     * The exam's questions. Each WenTi carries its answer state (state, strid, stid, okid,
     * correct) and is passed as a Serializable to the card and result screens.
     */
    private List<WenTi> wenTis=new ArrayList<>();

    /**
     * The annotation lists raw resource values while the switch matches R.id constants, so a view
     * is handled only when its id is both listed and matched by a case.
     */
    @OnClick({2131624241, 2131624112, 2131624198, 2131624202, 2131624203, 2131624206, 2131624208, 2131624566, 2131624361})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            // Showing the analysis sets adapter mode 1 and lists the correct options; hiding it
            // sets mode 3.
            case R.id.tvdaanjiexi:
                if (!isxian) {
                    isxian = true;
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow(panduan);
                    daan = "";
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).type == 2){
                            daan += answers.get(j).qd_content + "\n                  ";
                        }
                    }
                    tvcorrects.setText("参考答案: " + daan);
                } else {
                    isxian = false;
                    lldaanjiexi.setVisibility(View.GONE);
                    panduan = 3;
                    textListAdapter.isshow(panduan);

                }
                break;

            // In the help popup, tvCanle loads the existing threads when online and hides the
            // panel when offline, then closes. tvOk leaves the popup open until AddAppProblem gets
            // a success code.
            case R.id.tvqiuzhu:
                cityPopWindow = new CenterPopWindow(this, R.layout.error_comment_layout);
                cityPopWindow.getView(R.id.tvCanle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean detect = NetworkDetector.detect(TextksmnwuActivity.this);
                        if (detect) {
                            GetAppProblem("" + wenTis.get(poss -  1).getQ_id());
                        }else {
                            lltlq.setVisibility(View.GONE);
                        }
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                cityPopWindow.getView(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = (EditText) cityPopWindow.getView(R.id.etInfo);
                         str = editText.getText()
                                .toString();
                        boolean detect = NetworkDetector.detect(TextksmnwuActivity.this);
                        if(detect) {
                            if ("".equals(str)) {
                                ToastUtils.showInfo(getApplicationContext(),
                                        "问题不能为空");
                            } else {
                                AddAppProblem();
                            }
                        }else {
                            showToast("暂无网络");
                        }
                    }
                });
                break;

            // On the first question the previous button does nothing and shows no message.
            case R.id.lllast:

                //上一题
                if (inxde > 0) {
                    stid="";
                    inxde--;
                    poss--;
                    peizhi(inxde);

                    if (type == 2) {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2){
                                daan += answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    } else {
                        lltlq.setVisibility(View.GONE);
                    }
                }
                break;


            // In card mode the whole list goes to the card screen, and this screen stays open. In
            // submit mode it goes to CardKsmnTiActivity and this screen finishes.
            case R.id.lldtcard:
                    if (isdat==1) {
                        Intent intent = new Intent(getApplicationContext(), CardKsmnTActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("wt", (Serializable) wenTis);
                        intent.putExtras(bundle);
                        intent.putExtra("qctype", qctype);
                        intent.putExtra("title", title);
                        intent.putExtra("tit", tit);
                        intent.putExtra("qcid", qcid);
                        startActivity(intent);
                    }else if(isdat==2){

                        int wei=0;
                        int yi=0;

                        // state 0 counts as unanswered and state 1 as answered; any unanswered
                        // question brings up a confirmation before submitting.
                        for (int i = 0; i < wenTis.size(); i++) {
                            if(wenTis.get(i).getState()==0){
                                wei++;
                            }
                            if(wenTis.get(i).getState()==1){
                                yi++;
                            }
                        }
                        if (wei != 0) {
                            PointOutDilog.dialog(getApplicationContext(), this, "提示", "还有未答完的题,是否确认提交？", "否", "是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                    intent.putExtra("qctype", qctype);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("list", (Serializable) wenTis);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                    showToast("提交成功");
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                        } else {

                            Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                            intent.putExtra("qctype", qctype);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", (Serializable) wenTis);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            showToast("提交成功");
                        }

                    }

                break;
            // Offline, nothing is sent. Online, collectState 1 sends an add request and any other
            // value sends a cancel request.
            case R.id.llsc:
                boolean detect = NetworkDetector.detect(this);
                if (detect){
                    if (collectState == 1) {
                        AppClassQuesCollect();
                    } else {
                        AppClassQuesCollect11();
                    }
                }else {
                    showToast("请先联网,在进行收藏");
                }
                break;
            // On the last question the next button does nothing, unlike swipes and the automatic
            // advance, which show a toast.
            case R.id.llnext:
                if (inxde < numm - 1) {
                    stid="";
                    inxde++;
                    poss++;
                    peizhi(inxde);
                    if (type == 2) {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2){
                                daan += answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    } else {
                        lltlq.setVisibility(View.GONE);
                    }

                }
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showWindow(view);
                break;
            // Of the share targets, only the second one sends anything; the QQ button just shows a
            // toast and closes.
            case R.id.llshare:
                cityPopWindow = new CenterPopWindow(this, R.layout.share_layout);
                cityPopWindow.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                cityPopWindow.getView(R.id.imgQQ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showInfo(getApplicationContext(), "QQ分享");
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                cityPopWindow.getView(R.id.imgWX).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        WXShare(0);
                        cityPopWindow.dismissPopupWindow();
                    }
                });

                break;
        }
    }


    /**
     * Nothing is sent unless the client app is installed. The link is API.HTTP plus a page path
     * with the current q_id, the description is the question text, and the thumbnail is the app
     * logo scaled to 150×150.
     */
    private void WXShare(int sceneType) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api != null && api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = API.HTTP + "fenx/breathe.html?id=" + wenTis.get(poss - 1).getQ_id();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "医护频道";
            msg.description = wenTis.get(inxde).q_content;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.hktnewlogo);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            // The full-size logo is recycled right after scaling; only thumbBmp is used after
            // this.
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
     * Scans every installed package for an exact package-name match; a null package list gives
     * false.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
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

    /**
     * The menu is built on the first call and reused, but its item listener is attached again on
     * every call. xPos is computed and logged only; the popup is placed 100 px right of and 50 px
     * below the anchor, at 250×220 px.
     */
    private void showWindow(View parent) {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.popwind_title, null);

            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<>();
            groups.add("重新开始");
            groups.add("冲        刺");
            groups.add("报        错");
            GroupAdapter groupAdapter = new GroupAdapter(this, groups);
            lv_group.setAdapter(groupAdapter);
            popupWindow = new PopupWindow(view, 250, 220);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置popwindow显示位置
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //获取xoff
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        Log.i("coder", "xPos:" + xPos);
        popupWindow.showAsDropDown(parent, 100, 50);

        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Restart goes back to the first question with type 1, so peizhi clears every
                // saved answer. The countdown keeps running.
                if (position == 0) {

                    stid="";
                    inxde = 0;
                    poss = 1;
                    type = 1;
                    peizhi(inxde);
                    lltlq.setVisibility(View.GONE);

                } else if (position == 1) {
                    type = 2;
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow(panduan);
                    daan = "";
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).type == 2){
                            daan += answers.get(j).qd_content + "\n                  ";
                        }
                    }
                    tvcorrects.setText("参考答案: " + daan);
                } else if (position == 2) {

                    Intent intent = new Intent(getApplicationContext(), ErrayActivity.class);
                    intent.putExtra("qid", wenTis.get(poss - 1).getQ_id());
                    startActivity(intent);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Posts the help text for the current question. Return code "1000" closes the popup, shows the
     * discussion panel and reloads the threads. Any other code, a parse error (a null body
     * included) or a network failure hides the panel. The wait dialog is closed on each path.
     */
    public void AddAppProblem() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.AddAppProblem(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken(), "" + wenTis.get(poss - 1).getQ_id(), str+"","2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("app提问问题 URL" + call.request().url().toString());
                            LogUtils.e("app提问问题 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)){
                                cityPopWindow.dismissPopupWindow();
                                lltlq.setVisibility(View.VISIBLE);
                                GetAppProblem(""+wenTis.get(poss - 1).getQ_id());

                            }else {
                                showToast("服务器繁忙");
                                lltlq.setVisibility(View.GONE);
                            }
                            hideWaitDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            lltlq.setVisibility(View.GONE);
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());

                        showToast("服务器繁忙");
                        lltlq.setVisibility(View.GONE);
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Every call here passes a question id. The threads are copied into jiedalist after clearing
     * it, so reloading does not duplicate them, and a new adapter wired to handler1 is set each
     * time. An empty result with code "1000" leaves the panel as it was.
     */
    public void GetAppProblem(String uid) {
        BaseApplication.apiService.GetAppProblem(uid,"2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("讨论求助 URL" + call.request().url().toString());
                            LogUtils.e("讨论求助 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)){
                                Gson gson = new Gson();
                                textwtBean = gson.fromJson(response.body().toString(), textwtBean.class);
                                jiedalist.clear();
                                for (int i=0;i<textwtBean.getCurrPr().size();i++){
                                    jiedalist.add(textwtBean.getCurrPr().get(i));
                                }
                                if (jiedalist.size()!=0) {
                                    lltlq.setVisibility(View.VISIBLE);
                                    TextqzListAdapter textqzListAdapter = new TextqzListAdapter(getApplicationContext(),jiedalist, handler1);
                                    mlisttl.setAdapter(textqzListAdapter);
                                }
                            }else {
                                showToast("服务器繁忙");
                                lltlq.setVisibility(View.GONE);
                            }
                            hideWaitDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            lltlq.setVisibility(View.GONE);
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());

                        showToast("服务器繁忙");
                        lltlq.setVisibility(View.GONE);
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Posts a reply to thread cpid; on "1000" it closes the reply popup and reloads the current
     * question's threads so the reply appears.
     */
    public void AddAppPrAnswer(String str,String cpid) {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.AddAppPrAnswer(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken(), str,""+cpid)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("app回复问题 URL" + call.request().url().toString());
                            LogUtils.e("app回复问题 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)){
                                cityPopWindow.dismissPopupWindow();
                                GetAppProblem(""+wenTis.get(poss - 1).getQ_id());

                            }else {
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
     * Action "1" adds the question to favourites. "1000" stores collectState 2 and the filled
     * icon, "10025" means it is already a favourite, and anything else only shows a toast.
     */
    public void AppClassQuesCollect() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "-1", "1", ""+wenTis.get(poss - 1).getQ_id(),"2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("收藏 URL" + call.request().url().toString());
                            LogUtils.e("收藏 成功" + response.body().toString());

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if (return_code.equals("1000")) {
                                collectState = 2;
                                ivsc.setImageResource(R.mipmap.scang);
                                showToast("收藏成功");
                            } else if ("10025".equals(return_code)) {
                                showToast("已收藏过,请勿重复收藏");
                            }else {
                                showToast("服务器繁忙");
                            }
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

    /**
     * Action "3" removes the favourite; "1000" sets collectState back to 1 and restores the empty
     * icon.
     */
    public void AppClassQuesCollect11() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "-1", "3", ""+wenTis.get(poss - 1).getQ_id(),"2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("收藏 URL" + call.request().url().toString());
                            LogUtils.e("收藏 成功" + response.body().toString());

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if (return_code.equals("1000")) {
                                collectState = 1;
                                ivsc.setImageResource(R.mipmap.scangr);
                                showToast("取消成功");
                            } else {
                                showToast("服务器繁忙");
                            }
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
    /**
     * Action "4" asks for the current favourite status. f is read before return_code is checked,
     * so a reply without f goes to the catch branch. f 0 means not a favourite, and any other
     * value means it is one.
     */
    public void AppClassQuesCollect1() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "-1", "4", ""+wenTis.get(poss - 1).getQ_id(),"2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("收藏 URL" + call.request().url().toString());
                            LogUtils.e("收藏 成功" + response.body().toString());

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            int f = jsonObject.getInt("f");
                            if (return_code.equals("1000")) {
                                if (f == 0) {
                                    collectState = 1;
                                    ivsc.setImageResource(R.mipmap.scangr);
                                } else {
                                    collectState = 2;
                                    ivsc.setImageResource(R.mipmap.scang);
                                }
                            } else if ("10025".equals(return_code)) {
                                showToast("已收藏过,请勿重复收藏");
                            }else {
                                showToast("服务器繁忙");
                            }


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
    /**
     * No keyCode check is made, so every key press opens the exit confirmation and returns true,
     * and none reaches default handling. Only tvqueding finishes the screen; tvquxiao and llt just
     * close the popup.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        window =
                new CenterPopWindow (TextksmnwuActivity.this, R.layout.alertdialog_down);
        window.setBackgroundDrawable(new PaintDrawable());
        tvtit = (TextView) window.getView(R.id.tvTitle);
        ll = (LinearLayout) window.getView(R.id.ll);
        llt = (LinearLayout) window.getView(R.id.llt);
        tvContext1 = (TextView) window.getView(R.id.tvContext);
        tvquxiao = (TextView) window.getView(R.id.tvquxiao);
        tvqueding = (TextView) window.getView(R.id.tvqueding);
        tvtit.setText("提示");
        tvContext1.setText("确定退出?退出后记录将不再保存");
        tvquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismissPopupWindow();
            }
        });
        tvqueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismissPopupWindow();
                finish();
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

        return true;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the time-up screen's request code 110, with non-null data, closes this screen; any
        // other result is passed to the superclass without action here.
        if (data != null) {
            if (requestCode == 110) {
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
