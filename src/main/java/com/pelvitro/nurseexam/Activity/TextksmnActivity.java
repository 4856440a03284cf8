/*
 * Runs one timed part of a mock exam: it takes a question list, a question count and a time budget
 * from the intent, shows one WenTi at a time with its options from BaseApplication.answer, and
 * records each choice on the WenTi itself (state, strid, stid) so the answer card and the final
 * submission read it from there. Navigation by swipe, by the previous/next buttons, by the restart
 * menu entry or by auto-advance after a single-choice tap always changes the 0-based inxde and the
 * 1-based poss together and then calls peizhi to redraw. A Timer counts recLen down once a second,
 * and when it runs out the ha handler closes out the whole exam through the shared BaseApplication
 * flags. Retrofit calls handle favourites and per-question help threads and replies, and their
 * callbacks update views directly.
 */
package com.pelvitro.nurseexam.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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

import cn.jzvd.JZVideoPlayerStandard;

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

public class TextksmnActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;

    @Bind(R.id.tvtou)
    TextView tvtou;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvid)
    TextView tvid;
    @Bind(R.id.tvYear)
    TextView tvYear;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvTi)
    TextView tvTi;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.tvzql)
    TextView tvzql;
    @Bind(R.id.tvdatiNumber)
    TextView tvdatiNumber;
    @Bind(R.id.lltlq)
    LinearLayout lltlq;
    @Bind(R.id.tvdat)
    TextView tvdat;
    @Bind(R.id.tvdaanjiexi)
    TextView tvdaanjiexi;
    @Bind(R.id.tvcorrects)
    TextView tvcorrects;
    @Bind(R.id.lldaanjiexi)
    LinearLayout lldaanjiexi;
    @Bind(R.id.tvdaanjie)
    TextView tvdaanjie;
    @Bind(R.id.ivimg)
    ImageView ivimg;
    @Bind(R.id.iv_right)
    ImageView iv_right;
    @Bind(R.id.tvdaojishi)
    TextView tvdaojishi;

    @Bind(R.id.mlisttl)
    MyListView mlisttl;
    @Bind(R.id.ivsc)
    ImageView ivsc;
    @Bind(R.id.ivdat)
    ImageView ivdat;
    @Bind(R.id.rltou)
    RelativeLayout rltou;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.activity_text)
    LinearLayout activityText;

    /**
     * qcid and tit are read only when they are forwarded as extras to CardKsmnActivity from the
     * answer-card branch.
     */
    private int qcid;
    private String typepe;
    private String tit;

    /**
     * title is forwarded to CardKsmnActivity; title1 holds the "title" extra and is appended to
     * the header text in initView.
     */
    private String title;
    private String title1;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvqiuzhu)
    TextView tvqiuzhu;
    @Bind(R.id.llsc)
    LinearLayout llsc;
    @Bind(R.id.llnext)
    LinearLayout llnext;
    @Bind(R.id.lllast)
    LinearLayout lllast;
    @Bind(R.id.lldtcard)
    LinearLayout lldtcard;
    @Bind(R.id.llshare)
    LinearLayout llshare;
    @Bind(R.id.ivqian)
    ImageView ivqian;
    /**
     * Looked up by id rather than through ButterKnife, resized to a 16:9 box in initView, and
     * started only from the ivqian tap.
     */
    private JZVideoPlayerStandard jzVideoPlayerStandard;
    /**
     * One reference shared by the help, share and reply dialogs; each new dialog overwrites it, so
     * later dismissPopupWindow calls, including those in network callbacks, act on whichever
     * dialog was created last.
     */
    private CenterPopWindow cityPopWindow;
    private ArrayList<String> groups;
    private ListView lv_group;
    private PopupWindow popupWindow;
    private KcxqBean kcxq;
    private LinearLayout ll;
    private LinearLayout llt;
    private TextView tvContext1;

    /**
     * peizhi calls isshow and isshow2 on this adapter, so it must exist before the first peizhi
     * call; initData creates it just before that call.
     */
    private TextListAdapter textListAdapter;
    /**
     * The question list for this part, taken from the "list" extra; each entry also carries the
     * user's selection and the correct-answer text that peizhi writes into it.
     */
    private List<WenTi> wenTis;
    /**
     * Number of questions in play: the 120 initializer is replaced in initView by the "int" extra,
     * capped at the list size, so an extra of 100 with 80 questions gives 80. If the extra is
     * missing the value is -1, every forward move is refused and poss can never equal numm.
     */
    private int numm = 120;
    private CenterPopWindow window;
    private View view;
    private String problemText;
    /**
     * Favourite state of the current question: 1 means not favourited and grey icon, 2 means
     * favourited and filled icon. It is set by the status query in AppClassQuesCollect1 and by the
     * add and remove calls. Before any of these answer it is 0, which llsc treats like 2 and sends
     * the remove request.
     */
    private int ff;
    private long recLen;
    /**
     * Mode from the overflow menu: 0 is normal; 1 is set by the restart entry and tells the next
     * peizhi to clear every question's state, after which peizhi sets it back to 0; 2 is set by
     * the second entry and keeps the analysis panel open on every question reached afterwards.
     */
    private int type = 0;
    /**
     * Built on the thread that creates the activity, so its messages run on the UI thread. The
     * isdiss check makes the time-out work run once: it sets isdiss back to 1, marks all five
     * parts done (ks1..ks5 = 2), records the current part in intchaoshi and appends this part's
     * questions to the shared wenTizongs before the result screen opens.
     */
    private Handler ha = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (BaseApplication.isdiss ==2) {
                BaseApplication.isdiss = 1;
                Intent deliverIntent = new Intent(getApplicationContext(), StartpopActivity.class);
                // Request code 110 is matched in onActivityResult, which closes this screen when
                // StartpopActivity returns data.
                startActivityForResult(deliverIntent, 110);
                BaseApplication.intchaoshi = BaseApplication.kszong;
                BaseApplication.ks1 = 2;
                BaseApplication.ks2 = 2;
                BaseApplication.ks3 = 2;
                BaseApplication.ks4 = 2;
                BaseApplication.ks5 = 2;
                BaseApplication.wenTizongs.addAll(wenTis);
            }
        }
    };
    /**
     * A java.util.Timer cannot be rescheduled once cancelled, so the single schedule call in
     * initView is the only countdown this instance can run.
     */
    Timer timer = new Timer();//实例化Timer类
    /**
     * Ticks every 1000 ms and takes one off recLen per tick. The body goes through runOnUiThread
     * because the Timer thread may not touch views. The exam ends on the tick that takes recLen
     * below zero: recLen 2 shows 1, then 0, then reaches -1 and ends. Without a "recLen" extra the
     * default -1 ends it on the first tick.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    recLen--;
                    String time = DateUtils.timeParse(recLen);
                    tvdaojishi.setVisibility(View.VISIBLE);
                    tvdaojishi.setText("时间:" + time);
                    if (recLen < 0) {//时间用完的时候
                        timer.cancel();//停止Timer
                        // isdiss 2 both opens the gate in ha and makes onKeyDown swallow every key
                        // until ha resets it to 1.
                        BaseApplication.isdiss=2;
                        // The message carries no data; ha only checks the shared flag.
                        Message message = new Message();
                        ha.sendMessage(message);
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the task no longer touches views or posts to ha after the
        // activity is gone; the same Timer is also cancelled on time-out, and a second cancel does
        // no harm.
        timer.cancel();
    }

    /**
     * Sets the layout, binds views, sizes the video player, reads all intent extras, starts the
     * countdown and picks header texts from the shared textclasstype and kszong values.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_textksmn);
        // Must run before any @Bind field is used; until then those fields are null.
        ButterKnife.bind(this);
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int intsize = width;
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) jzVideoPlayerStandard.getLayoutParams(); //取播放器当前的布局参数
        linearParams.width = intsize;// 宽度设为屏幕宽度
        // Integer division runs first: a width of 1080 gives 1080 / 16 = 67, then 67 * 9 = 603 px
        // instead of 607.5.
        linearParams.height = intsize / 16 * 9;// 高度按16:9计算
        jzVideoPlayerStandard.setLayoutParams(linearParams);//使设置好的布局参数应用到播放器
        title1 = getIntent().getStringExtra("title");
        // Read before the timer starts because the first tick runs immediately and already
        // decrements it.
        recLen = getIntent().getLongExtra("recLen", -1);
        timer.schedule(task, 0, 1000);// timeTask
        // The "list" extra is required: wenTis.size() just below dereferences it, and every later
        // question access indexes it.
        wenTis = (List<WenTi>) getIntent().getSerializableExtra("list");
        numm = getIntent().getIntExtra("int", -1);
        if (wenTis.size() < numm) {
            numm = wenTis.size();
        }
        // A missing "title" extra gives null, which also takes the else branch and appends the
        // text "null" to the header. textclasstype "2" also reveals tvYear; values other than "1",
        // "2" and "3" leave the header as laid out.
        if ("".equals(title1)) {
            if ("1".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("考前模拟");
            } else if ("2".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("真题训练");
                tvYear.setVisibility(View.VISIBLE);
            } else if ("3".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("考前密题");
                if (wenTis.size() < numm) {
                    numm = wenTis.size();
                }
            }
        } else {
            if ("1".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("考前模拟>" + title1);

            } else if ("2".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("真题训练>" + title1);
                tvYear.setVisibility(View.VISIBLE);
            } else if ("3".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("考前密题>" + title1);
                if (wenTis.size() < numm) {
                    numm = wenTis.size();
                }
            }
        }
        // Part header for kszong 0 to 4; with kszong 5, used below as the final part, or any other
        // value, tvtou keeps its layout text.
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
     * Returns true only when File.exists() reports the path; a null path makes the File
     * constructor throw NullPointerException, which the catch turns into false, like any other
     * exception.
     */
    public boolean fileIsExists(String strFile)
    {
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
    /**
     * Only on API 23 and above, where storage access is granted at run time. At the first
     * ungranted entry it requests the whole permissions array with request code 101 and returns at
     * once; the user's answer arrives later through the activity's permission callback, not here.
     */
    public void verifyStoragePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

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
     * Redraws the question at index inxde but writes derived data through wenTis.get(poss - 1), so
     * it relies on poss == inxde + 1. It reloads the options from the local answer store into
     * answers, stores the correct-answer text and ids on the question, sets the adapter mode,
     * hides the analysis panel, switches the bottom button to submit on the last question and,
     * when online with options loaded, asks the server for the favourite state.
     */
    private void peizhi(int inxde) {
        if (wenTis.get(inxde).getPicture() != null) {

            // Question images are looked up as img<q_id>.png under targetDirimg on external
            // storage, then decoded scaled for a 100 x 100 target. ivimg is shown only when that
            // file exists.
            boolean exists =fileIsExists(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/targetDirimg/img" + wenTis.get(inxde).q_id + ".png");
            if (exists) {
                ivimg.setVisibility(View.VISIBLE);
                Bitmap smallBitmap = ImageUtils.getSmallBitmap(Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/targetDirimg/img" + wenTis.get(inxde).q_id + ".png"
                        , 100,100
                );

                ivimg.setImageBitmap(smallBitmap);
            }else{
                ivimg.setVisibility(View.GONE);
            }
        } else {
            ivimg.setVisibility(View.GONE);
        }
        // Reset to the grey icon first; AppClassQuesCollect1 later replaces it asynchronously if
        // the server reports a favourite.
        ivsc.setImageResource(R.mipmap.scangr);
        // The year line appears only for textclasstype "2", and only when that question has a
        // year_topic.
        if ("2".equals(BaseApplication.textclasstype)) {
            //考试真题才有的
            String year_topic = wenTis.get(inxde).getYear_topic();
            if (year_topic == null) {
                tvYear.setVisibility(View.GONE);
            } else {
                tvYear.setVisibility(View.VISIBLE);
                tvYear.setText(year_topic);
            }
        } else {
            tvYear.setVisibility(View.GONE);
        }
        // Position over total, for example "(3/80)" on the third of 80 questions.
        tvNumber.setText("(" + poss + "/" + numm + ")");
        tvid.setText("ID:" + wenTis.get(inxde).q_id);
        String questions = wenTis.get(inxde).getQuestions();
        // q_type 1 is single choice and 2 is multiple choice; any other value leaves tvType with
        // the previous question's text.
        if (wenTis.get(inxde).q_type == 1) {
            tvType.setText("【单选】" + questions + "题型");
        } else if (wenTis.get(inxde).q_type == 2) {
            tvType.setText("【多选】" + questions + "题型");
        }
        int q_chuxian = wenTis.get(inxde).q_chuxian;
        tvdatiNumber.setText("答题次数" + q_chuxian + "次");
        int q_cuo = wenTis.get(inxde).q_cuo;
        // Accuracy from history is q_chuxian attempts minus q_cuo wrong ones. 8 attempts with 2
        // wrong gives 6 / 8 * 100 = "75.0%". Zero attempts show a fixed "100%" and skip the
        // division, where it would divide by zero.
        int zhengque = q_chuxian - q_cuo;
        if (q_chuxian == 0) {
            tvzql.setText("综合正确率:100%");
        } else {
            String s = zhengque + "";
            String s1 = StringUtils.moneyDouble((Double.parseDouble(s) / q_chuxian) * 100, "0.0");
            tvzql.setText("综合正确率:" + s1 + "%");
        }

        tvdaanjie.setText(wenTis.get(inxde).q_analysis);
        // A stem, when present, is put directly in front of the question content without a
        // separator.
        String q_stem = wenTis.get(inxde).q_stem;
        if (q_stem == null) {
            tvTi.setText(wenTis.get(inxde).q_content);
        } else {
            tvTi.setText(q_stem + wenTis.get(inxde).q_content);
        }
        // Refilled in place rather than replaced, so the list object handed to TextListAdapter in
        // initData stays the same one this class edits.
        answers.clear();
        answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(inxde).q_id));
        String correct = "";
        String okid="";
        // Options of type 2 are the correct ones. Their texts and ids are joined with a trailing
        // comma each, for example "A,C," and "12,14,"; the text version loses its last comma below
        // and becomes "A,C", while okid keeps it.
        for (int j = 0; j < answers.size(); j++) {
            if (answers.get(j).type == 2) {
                correct = correct + answers.get(j).getQd_content() + ",";
                okid = okid + answers.get(j).getQd_id() + ",";
            }
        }
        if (correct != "") {
            wenTis.get(poss - 1).setOkid(okid);
            wenTis.get(poss - 1).setCorrect(correct.substring(0, correct.length() - 1));
        } else {
            wenTis.get(poss - 1).setOkid(okid);
            // With no correct option the stored correct text is a single comma, and okid stays
            // empty.
            wenTis.get(poss - 1).setCorrect(",");
        }
        // After a restart every question loses its state and strid and the adapter gets mode 3;
        // otherwise mode 2 is passed with this question's saved state and strid so an earlier
        // choice is drawn again.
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
            textListAdapter.isshow2(panduan, wenTis.get(poss - 1).getState(), wenTis.get(poss - 1).getStrid());
        }
        // The analysis panel is closed on every redraw; navigation paths in sprint mode (type 2)
        // reopen it right after peizhi returns.
        lldaanjiexi.setVisibility(View.GONE);
        daan = "";
        if (answers.size() < wenTis.size()) {
            for (int j = 0; j < answers.size(); j++) {
                if (wenTis.get(j).q_type == 2) {
                    daan = daan + answers.get(j).qd_content + "\n                  ";
                }
            }
        } else {
            for (int j = 0; j < wenTis.size(); j++) {
                if (wenTis.get(j).q_type == 2) {
                    daan = daan + answers.get(j).qd_content + "\n                  ";
                }
            }
        }
        tvcorrects.setText("参考答案: " + daan);
        // isdat 1 makes the bottom button open the answer card and 2 makes it submit; 2 is chosen
        // only when poss equals numm, so with numm 80 question 80 shows submit.
        isdat = 1;
        ivdat.setBackgroundResource(R.mipmap.daticade);
        tvdat.setText("答题卡");
        if (poss == numm) {
            isdat = 2;
            ivdat.setBackgroundResource(R.mipmap.tijiao);
            tvdat.setText("提交");
        }
        // The favourite query runs only when the network detector reports a connection and at
        // least one option was loaded; otherwise the grey icon set above stays.
        boolean detect = NetworkDetector.detect(this);
        if (detect) {
            if (answers.size() != 0) {
                AppClassQuesCollect1();
            }
        }
    }

    @Override
    protected void initData() {
        // handler is passed so that a tap on an option comes back as a message whose what is that
        // option's index.
        textListAdapter = new TextListAdapter(getApplicationContext(), handler, answers, panduan);
        mlist.setAdapter(textListAdapter);
        // Renders the first question; inxde 0 and poss 1 come from the field initializers.
        peizhi(inxde);

        // Second swipe detector on the list itself. It shares x1..y2 with dispatchTouchEvent but
        // reads list coordinates. It only sees UP events that dispatchTouchEvent let through, that
        // is, moves inside its 20 px dead zone. Here too only a horizontal difference above 20 px
        // changes question, and every other event is reported as handled.
        mlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //当手指按下的时候
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = motionEvent.getX();
                    y1 = motionEvent.getY();
                }
                //当手指离开的时候
                else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    x2 = motionEvent.getX();
                    y2 = motionEvent.getY();
                    if (y1 - y2 > 30) {  // 上滑
                        return false;
                    } else if (y2 - y1 > 30) { // 下滑
                        return false;
                    } else if (x1 - x2 > 20) {// 左滑
                        if (inxde < numm - 1) {
                            stid = "";
                            inxde++;
                            poss++;
                            peizhi(inxde);
                            if (type == 2) {
                                lldaanjiexi.setVisibility(View.VISIBLE);
                                panduan = 1;
                                textListAdapter.isshow(panduan);
                                daan = "";
                                for (int j = 0; j < answers.size(); j++) {
                                    if (answers.get(j).type == 2) {
                                        daan = daan + answers.get(j).qd_content + "\n                  ";
                                    }
                                }
                                tvcorrects.setText("参考答案: " + daan);
                            } else {
                                lltlq.setVisibility(View.GONE);
                            }
                        } else {
                            showToast("已经是最后一道了,请提交!");
                        }
                        return false;
                    } else if (x2 - x1 > 20) {// 右滑
                        if (inxde > 0) {
                            stid = "";
                            inxde--;
                            poss--;
                            peizhi(inxde);
                            if (type == 2) {
                                lldaanjiexi.setVisibility(View.VISIBLE);
                                panduan = 1;
                                textListAdapter.isshow(panduan);
                                daan = "";
                                for (int j = 0; j < answers.size(); j++) {
                                    if (answers.get(j).type == 2) {
                                        daan = daan + answers.get(j).qd_content + "\n                  ";
                                    }
                                }
                                tvcorrects.setText("参考答案: " + daan);
                            } else {
                                lltlq.setVisibility(View.GONE);
                            }
                        }
                        return false;
                    }
                }
                // Returning true marks these events as consumed by the listener, so the ListView's
                // own onTouchEvent does not run for them.
                return true;
            }

        });
    }

    /**
     * Shared by dispatchTouchEvent and the list's touch listener; each DOWN overwrites the start
     * point used by the next UP.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * Sees every touch before any child view. On ACTION_UP a vertical move over 30 px is swallowed
     * with no action; otherwise a horizontal move over 20 px changes question and is swallowed
     * too; anything else, including every DOWN, goes on to the children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //当手指按下的时候
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        //当手指离开的时候
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            // Vertical is tested first, so a diagonal drag with 35 px vertical and 100 px
            // horizontal movement changes nothing.
            if (y1 - y2 > 30) {  // 上滑
                return true;
            } else if (y2 - y1 > 30) { // 下滑
                return true;
            } else if (x1 - x2 > 20) {// 左滑
                // Forward moves stop at the last index: with numm 80, inxde 79 shows the toast and
                // stays.
                if (inxde < numm - 1) {
                    stid = "";
                    inxde++;
                    poss++;
                    peizhi(inxde);
                    // In sprint mode the panel that peizhi just closed is reopened and the
                    // reference answers are rebuilt from the new question's correct options.
                    if (type == 2) {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    } else {
                        // Hides the help thread, which belongs to the question just left.
                        lltlq.setVisibility(View.GONE);
                    }
                } else {
                    showToast("已经是最后一道了,请提交!");
                }
                return true;
            } else if (x2 - x1 > 20) {// 右滑
                if (inxde > 0) {
                    stid = "";
                    inxde--;
                    poss--;
                    peizhi(inxde);
                    if (type == 2) {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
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
        // Unhandled events reach the normal dispatch, so taps on options and buttons still work.
        return super.dispatchTouchEvent(event);
    }
    /**
     * q_id of the last question for which an auto-advance was scheduled. Tapping options on q_id
     * 42 twice schedules one advance, and returning later to q_id 42 without a single-choice pick
     * elsewhere in between schedules none.
     */
    private int isselect = -1;

    /**
     * Receives option taps from TextListAdapter, with what as the option index. It reads the
     * question type through inxde and writes the choice through poss - 1, which is the same
     * question while poss == inxde + 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Single choice: only the tapped option stays checked, and its text and id, each with
            // a trailing comma, become the saved choice with state 1.
            if (wenTis.get(inxde).q_type == 1) {
                for (int i = 0; i < answers.size(); i++) {
                    if (what == i) {
                        answers.get(i).setCheck(true);
                        wenTis.get(poss - 1).setState(1);
                        wenTis.get(poss - 1).setStrid(answers.get(i).getQd_content() + ",");
                        wenTis.get(poss - 1).setStid(answers.get(i).getQd_id() + ",");
                        //点后变色
                    } else {
                        answers.get(i).setCheck(false);
                    }
                }
            } else if (wenTis.get(inxde).q_type == 2) {
                // Multiple choice: the tapped option flips, then the saved text and id lists are
                // rebuilt from all checked options, for example "A,C," and "12,14,".
                if (answers.get(what).isCheck) {
                    answers.get(what).setCheck(false);
                } else {
                    answers.get(what).setCheck(true);
                }
                boolean isyes = false;
                stid = "";
                stidd = "";
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).isCheck) {
                        stid = stid + answers.get(i).getQd_content() + ",";
                        stidd = stidd + answers.get(i).getQd_id() + ",";
                        isyes = true;
                    }
                }
                // Unchecking the last checked option returns the question to state 0 with empty
                // strings, so it counts as unanswered at submission.
                if (isyes) {
                    wenTis.get(poss - 1).setState(1);
                    wenTis.get(poss - 1).setStrid(stid);
                    wenTis.get(poss - 1).setStid(stidd);
                } else {
                    wenTis.get(poss - 1).setState(0);
                    wenTis.get(poss - 1).setStrid("");
                    wenTis.get(poss - 1).setStid("");
                }
            }
            // Mode 4 is passed directly and is not stored in panduan.
            textListAdapter.isshow(4);
            // Auto-advance applies only to single choice, and only once per q_id thanks to
            // isselect; the delayed message goes to hand.
            if (wenTis.get(inxde).q_id != isselect) {
                if (wenTis.get(inxde).q_type == 1) {
                    isselect = wenTis.get(inxde).q_id;
                    hand.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };
    /**
     * Moves forward exactly like the next button, one second after a single-choice pick, leaving
     * the chosen option visible until then; on the last question it shows the "last question"
     * toast instead.
     */
    private Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (inxde < numm - 1) {
                stid = "";
                inxde++;
                poss++;
                peizhi(inxde);
                if (type == 2) {
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow(panduan);
                    //如果有滑动答案 参考答案也会随着改变
                    daan = "";
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).type == 2) {
                            daan = daan + answers.get(j).qd_content + "\n                  ";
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
    private List<WenTi> wenTilist = new ArrayList<WenTi>();
    /**
     * 1-based position used for display and for writes to the current WenTi; always equal to inxde
     * + 1.
     */
    private int poss = 1;
    /**
     * 0-based index of the question on screen.
     */
    private int inxde = 0;
    /**
     * Options of the current question, reloaded by every peizhi call and checked in place by
     * handler.
     */
    private ArrayList<Answer> answers = new ArrayList<Answer>();
    /**
     * Mode given to TextListAdapter: 1 while the analysis panel is open, 2 when a question is
     * drawn with its saved choice, 3 after a restart or when analysis is closed.
     */
    private int panduan = 2;//初始化
    /**
     * stid collects checked option texts and stidd their ids during a multiple-choice tap;
     * navigation clears stid.
     */
    private String stid = "";
    private String stidd = "";
    /**
     * Reference-answer text: each correct option is followed by a newline and spaces that indent
     * the next line under the label.
     */
    private String daan = "";

    @Override
    protected void onResume() {
        super.onResume();
        // A shared flag lets another screen close this one the next time it comes to the
        // foreground.
        if (BaseApplication.isfinnish) {
            finish();
        }
    }

    /**
     * 1 while the bottom button means answer card, 2 on the last question where it means submit;
     * set in peizhi.
     */
    private int isdat = 1;



    @OnClick({R.id.tvdaanjiexi, R.id.ivqian, R.id.iv_back, R.id.iv_right, R.id.tvqiuzhu, R.id.lllast, R.id.lldtcard, R.id.llsc, R.id.llnext,R.id.llshare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showWindow(view);
                break;
            //求助
            case R.id.tvqiuzhu:
                // Help dialog: tvCanle loads the existing thread for the current question (or
                // hides the thread area when offline) and always closes the dialog, while tvOk
                // posts a new question text and keeps the dialog open until the server accepts it.
                cityPopWindow = new CenterPopWindow(this, R.layout.error_comment_layout);
                cityPopWindow.getView(R.id.tvCanle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean detect = NetworkDetector.detect(TextksmnActivity.this);
                        if (detect) {
                            GetAppProblem("" + wenTis.get(poss - 1).getQ_id());
                        } else {
                            lltlq.setVisibility(View.GONE);
                        }

                        cityPopWindow.dismissPopupWindow();
                    }
                });
                cityPopWindow.getView(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //1.讨论提问
                        EditText editText = (EditText) cityPopWindow.getView(R.id.etInfo);
                        problemText = editText.getText().toString();
                        boolean detect = NetworkDetector.detect(TextksmnActivity.this);
                        if (detect) {
                            // Empty text is refused with a toast before any request; an offline
                            // device gets a separate toast.
                            if ("".equals(problemText)) {
                                ToastUtils.showInfo(getApplicationContext(), "问题不能为空");
                            } else {
                                AddAppProblem();
                            }
                        } else {
                            showToast("暂无网络");
                        }
                    }
                });
                break;
            //下一题
            case R.id.llnext:
                // Same forward move as a left swipe, except that on the last question nothing
                // happens and no toast is shown.
                if (inxde < numm - 1) {
                    stid = "";
                    inxde++;
                    poss++;
                    peizhi(inxde);
                    if (type == 2) {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    } else {
                        lltlq.setVisibility(View.GONE);
                    }
                }
                break;
            //收藏
            case R.id.llsc:
                boolean detect = NetworkDetector.detect(this);
                if (detect) {
                    // ff 1 sends the add request and any other value sends the remove request;
                    // nothing is sent offline.
                    if (ff == 1) {
                        AppClassQuesCollect();
                    } else {
                        AppClassQuesCollect11();
                    }
                } else {
                    showToast("请先联网,在进行收藏");
                }
                break;
            //上一题
            case R.id.lllast:
                // Same backward move as a right swipe.
                if (inxde > 0) {
                    stid = "";
                    inxde--;
                    poss--;
                    peizhi(inxde);
                    if (type == 2) {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    } else {
                        lltlq.setVisibility(View.GONE);
                    }
                }
                break;
//            解析
            case R.id.tvdaanjiexi:
                // isxian toggles the panel: opening uses mode 1 and fills the reference answers,
                // closing uses mode 3.
                if (!isxian) {
                    isxian = true;
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow(panduan);
                    daan = "";
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).type == 2) {
                            daan = daan + answers.get(j).qd_content + "\n                  ";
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

//            播放
            case R.id.ivqian:
                // The preview image is replaced by the player, which starts at once.
                ivqian.setVisibility(View.GONE);
                jzVideoPlayerStandard.setVisibility(View.VISIBLE);
                jzVideoPlayerStandard.startVideo();
                break;
            //分享
            case R.id.llshare:
                // Share dialog: the img tap only closes it, imgQQ only shows a toast, and imgWX
                // sends a web page share through WXShare with scene 0.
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
            //答题卡 查看
            case R.id.lldtcard:
                // Both textclasstype branches behave the same. With kszong 0 to 4, submitting sets
                // that part's ks flag to 2, appends wenTis to wenTizongs and closes this screen.
                // With kszong 5, it appends, opens CardKsmnTiActivity with all of wenTizongs and
                // closes this screen too. Any question still in state 0 triggers a confirmation dialog
                // first.
                if ("1".equals(BaseApplication.textclasstype)) {
                    // Not the final part: the answer card or a submission that marks only this
                    // part's ks flag.
                    if (BaseApplication.kszong != 5) {
                        if (isdat == 1) {
                            // The card receives the current question list under "wt" along with
                            // the title fields.
                            Intent intent = new Intent(getApplicationContext(), CardKsmnActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("wt", (Serializable) wenTis);
                            intent.putExtras(bundle);
                            intent.putExtra("title", title);
                            intent.putExtra("tit", tit);
                            intent.putExtra("qcid", qcid);
                            startActivity(intent);
                        } else if (isdat == 2) {
                            // wei counts questions still in state 0; any nonzero count asks for
                            // confirmation, and an empty list submits directly because wei stays
                            // 0.
                            int wei = 0;
                            int yi = 0;
                            for (int i = 0; i < wenTis.size(); i++) {
                                if (wenTis.get(i).getState() == 0) {
                                    wei++;
                                }
                                if (wenTis.get(i).getState() == 1) {
                                    yi++;
                                }
                            }
                            if (wei != 0) {
                                // The first listener submits and the second only closes the
                                // dialog.
                                PointOutDilog.dialog(getApplicationContext(), this,
                                        "提示", "还有未答完的题,是否确认提交？", "否", "是",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Only the flag for the current part is set, so
                                                // kszong 2 sets ks3 to 2 and leaves the other parts
                                                // as they were.
                                                if (BaseApplication.kszong == 0) {
                                                    BaseApplication.ks1 = 2;
                                                } else if (BaseApplication.kszong == 1) {
                                                    BaseApplication.ks2 = 2;
                                                } else if (BaseApplication.kszong == 2) {
                                                    BaseApplication.ks3 = 2;
                                                } else if (BaseApplication.kszong == 3) {
                                                    BaseApplication.ks4 = 2;
                                                } else if (BaseApplication.kszong == 4) {
                                                    BaseApplication.ks5 = 2;
                                                }
                                                // Appended after the earlier parts already stored in
                                                // wenTizongs, so the shared list grows part by part
                                                // in submission order.
                                                BaseApplication.wenTizongs.addAll(wenTis);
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
                                //全部做完了
                                if (BaseApplication.kszong == 0) {
                                    BaseApplication.ks1 = 2;
                                } else if (BaseApplication.kszong == 1) {
                                    BaseApplication.ks2 = 2;
                                } else if (BaseApplication.kszong == 2) {
                                    BaseApplication.ks3 = 2;
                                } else if (BaseApplication.kszong == 3) {
                                    BaseApplication.ks4 = 2;
                                } else if (BaseApplication.kszong == 4) {
                                    BaseApplication.ks5 = 2;
                                }
                                BaseApplication.wenTizongs.addAll(wenTis);
                                finish();
                                showToast("提交成功");
                            }
                        }
                    } else {
                        // Final part (kszong 5): the whole collected list, this part included,
                        // goes under "list" to CardKsmnTiActivity and this screen closes.
                        if (isdat == 1) {
                            Intent intent = new Intent(getApplicationContext(), CardKsmnActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("wt", (Serializable) wenTis);
                            intent.putExtras(bundle);
                            intent.putExtra("title", title);
                            intent.putExtra("tit", tit);
                            intent.putExtra("qcid", qcid);
                            startActivity(intent);
                        } else if (isdat == 2) {
                            int wei = 0;
                            int yi = 0;
                            for (int i = 0; i < wenTis.size(); i++) {
                                if (wenTis.get(i).getState() == 0) {
                                    wei++;
                                }
                                if (wenTis.get(i).getState() == 1) {
                                    yi++;
                                }
                            }
                            if (wei != 0) {
                                PointOutDilog.dialog(getApplicationContext(), this,
                                        "提示", "还有未答完的题,是否确认提交？", "否", "是",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Append first so the list passed just below already
                                                // contains this part's questions.
                                                BaseApplication.wenTizongs.addAll(wenTis);
                                                Intent cardIntent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                                Bundle bundleakp = new Bundle();
                                                bundleakp.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                                cardIntent.putExtras(bundleakp);
                                                startActivity(cardIntent);
                                                finish();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                            } else {
                                //全部做完了
                                BaseApplication.wenTizongs.addAll(wenTis);
                                Intent cardIntent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                Bundle bundleakp = new Bundle();
                                bundleakp.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                cardIntent.putExtras(bundleakp);
                                startActivity(cardIntent);
                                finish();
                            }
                        }
                    }
                } else {
                    // Same flow as the textclasstype "1" branch above, for every other value.
                    if (BaseApplication.kszong != 5) {
                        if (isdat == 1) {
                            Intent intent = new Intent(getApplicationContext(), CardKsmnActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("wt", (Serializable) wenTis);
                            intent.putExtras(bundle);
                            intent.putExtra("title", title);
                            intent.putExtra("tit", tit);
                            intent.putExtra("qcid", qcid);
                            startActivity(intent);
                        } else if (isdat == 2) {
                            int wei = 0;
                            int yi = 0;
                            for (int i = 0; i < wenTis.size(); i++) {
                                if (wenTis.get(i).getState() == 0) {
                                    wei++;
                                }
                                if (wenTis.get(i).getState() == 1) {
                                    yi++;
                                }
                            }
                            if (wei != 0) {
                                PointOutDilog.dialog(getApplicationContext(), this,
                                        "提示", "还有未答完的题,是否确认提交？", "否", "是",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                if (BaseApplication.kszong == 0) {
                                                    BaseApplication.ks1 = 2;
                                                } else if (BaseApplication.kszong == 1) {
                                                    BaseApplication.ks2 = 2;
                                                } else if (BaseApplication.kszong == 2) {
                                                    BaseApplication.ks3 = 2;
                                                } else if (BaseApplication.kszong == 3) {
                                                    BaseApplication.ks4 = 2;
                                                } else if (BaseApplication.kszong == 4) {
                                                    BaseApplication.ks5 = 2;
                                                }
                                                BaseApplication.wenTizongs.addAll(wenTis);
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
                                //全部做完了
                                if (BaseApplication.kszong == 0) {
                                    BaseApplication.ks1 = 2;
                                } else if (BaseApplication.kszong == 1) {
                                    BaseApplication.ks2 = 2;
                                } else if (BaseApplication.kszong == 2) {
                                    BaseApplication.ks3 = 2;
                                } else if (BaseApplication.kszong == 3) {
                                    BaseApplication.ks4 = 2;
                                } else if (BaseApplication.kszong == 4) {
                                    BaseApplication.ks5 = 2;
                                }
                                BaseApplication.wenTizongs.addAll(wenTis);
                                finish();
                                showToast("提交成功");
                            }
                        }
                    } else {
                        if (isdat == 1) {
                            Intent intent = new Intent(getApplicationContext(), CardKsmnActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("wt", (Serializable) wenTis);
                            intent.putExtras(bundle);
                            intent.putExtra("title", title);
                            intent.putExtra("tit", tit);
                            intent.putExtra("qcid", qcid);
                            startActivity(intent);
                        } else if (isdat == 2) {
                            int wei = 0;
                            int yi = 0;
                            for (int i = 0; i < wenTis.size(); i++) {
                                if (wenTis.get(i).getState() == 0) {
                                    wei++;
                                }
                                if (wenTis.get(i).getState() == 1) {
                                    yi++;
                                }
                            }
                            if (wei != 0) {
                                PointOutDilog.dialog(getApplicationContext(), this,
                                        "提示", "还有未答完的题,是否确认提交？", "否", "是",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                BaseApplication.wenTizongs.addAll(wenTis);
                                                Intent cardIntent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                                Bundle bundleakp = new Bundle();
                                                bundleakp.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                                cardIntent.putExtras(bundleakp);
                                                startActivity(cardIntent);
                                                finish();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                            } else {
                                //全部做完了
                                BaseApplication.wenTizongs.addAll(wenTis);
                                Intent cardIntent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                Bundle bundleakp = new Bundle();
                                bundleakp.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                cardIntent.putExtras(bundleakp);
                                startActivity(cardIntent);
                                finish();
                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * Side length in pixels of the square thumbnail attached to a WeChat share.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;

    /**
     * Shares the current question as a web page link. sceneType is passed straight through as the
     * request's scene, and the caller in the share dialog uses 0.
     */
    private void WXShare(int sceneType) {
        // A new IWXAPI is created and registered on every call and replaces the field.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Nothing is sent, and no message is shown, when the WeChat app is not installed.
        if (api != null && api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            // The link carries the current question's q_id read through poss - 1, while the
            // description below reads through inxde; both name the same question while poss ==
            // inxde + 1.
            webpage.webpageUrl = API.HTTP + "fenx/breathe.html?id=" + wenTis.get(poss - 1).getQ_id();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "医护频道";
            msg.description = wenTis.get(inxde).q_content;//显示"注释"部分内容
            // The logo is decoded at full size, scaled to 150 x 150 with filtering, and the
            // full-size copy is recycled once the scaled one exists.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.hktnewlogo);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE,
                    true);
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // Scene 0 is the value the inline note calls a single chat; a timeline post needs a
            // different scene value.
            req.scene = sceneType;// WXSceneSession; //若要将信息加入到微信朋友圈则sceneType=WXSceneTimeline;

            api.sendReq(req);
        }
    }

    /**
     * 判断微信是否安装
     *
     * @param context
     * @return true 已安装  false 未安装
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Walks every installed package and stops at the first whose name equals the WeChat
        // package; a null list gives false.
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
     * Open state of the analysis panel toggled by tvdaanjiexi.
     */
    private boolean isxian = false;
    private TextView tvqueding;
    private TextView tvquxiao;

    private TextView tvtit;
    /**
     * Overflow menu anchored under the tapped view. The popup and its three entries are built once
     * and reused; each call re-applies the window settings and installs a new item listener.
     */
    private void showWindow(View parent) {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.popwind_title, null);

            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<String>();
            groups.add("重新开始");
            groups.add("冲        刺");
            groups.add("报        错");

            GroupAdapter groupAdapter = new GroupAdapter(this, groups);
            lv_group.setAdapter(groupAdapter);
            // Fixed pixel size of 250 by 220, not scaled for screen density.
            popupWindow = new PopupWindow(view, 250, 220);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets the outside-touch and back dismissal set above work on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        Log.i("coder", "xPos:" + xPos);
        // Drawn 100 px right of and 50 px below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(parent, 100, 50);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Entry 0 restarts: the index goes back to the first question and type 1 makes
                // peizhi clear every saved state before drawing it.
                if (position == 0) {
                    stid = "";
                    inxde = 0;
                    poss = 1;
                    type = 1;
                    peizhi(inxde);
                    lltlq.setVisibility(View.GONE);
                } else if (position == 1) {
                    // Entry 1 turns on sprint mode: the analysis opens now, and every navigation
                    // path reopens it after each move.
                    type = 2;
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow(panduan);
//            如果点击解析了的话  再去到下一题解析也要出来
                    daan = "";
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).type == 2) {
                            daan = daan + answers.get(j).qd_content + "\n                  ";
                        }
                    }
                    tvcorrects.setText("参考答案: " + daan);
                } else if (position == 2) {
                    // Entry 2 opens the error report screen for the current question's q_id.
                    Intent intent = new Intent(getApplicationContext(), ErrayActivity.class);
                    intent.putExtra("qid", wenTis.get(poss - 1).getQ_id());
                    startActivity(intent);
                }
                //处理popupWindow 点击监听
                if (popupWindow != null) {
                    // Every entry closes the popup after its action.
                    popupWindow.dismiss();
                }
            }
        });
    }
    /**
     * Posts the text from the help dialog as a new question about the current q_id. The wait
     * dialog is hidden on every path, and a "1000" return_code closes the dialog and reloads the
     * thread.
     */
    public void AddAppProblem() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.AddAppProblem("" + BaseApplication.getSP().getUid(),
                 BaseApplication.getSP().getToken(),""+wenTis.get(poss - 1).getQ_id(),
                ""+problemText,"2").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("app提问问题" + " URL" + call.request().url().toString());
                    LogUtils.e("app提问问题" + " 成功" + response.body().toString());
                    JSONObject jsonObject1 = new JSONObject(response.body().toString());
                    String return_code = jsonObject1.getString("return_code");
                    // Any other code, a null body or unparsable JSON ends in the busy toast with
                    // the thread area hidden.
                    if ("1000".equals(return_code)) {
                        cityPopWindow.dismissPopupWindow();
                        lltlq.setVisibility(View.VISIBLE);
                        GetAppProblem(""+wenTis.get(poss - 1).getQ_id());
                    } else {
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
                LogUtils.e("提交数据中" + " 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                lltlq.setVisibility(View.GONE);
                hideWaitDialog();
            }
        });
    }
    /**
     * Thread entries for the current question, refilled on each successful load; handler1 picks a
     * reply target by its position in this list.
     */
    private ArrayList<textwtBean.CurrPrBean> jiedalist = new ArrayList<textwtBean.CurrPrBean>();
    private textwtBean textwtBean;
    /**
     * Callers pass the current question's q_id as the argument. On "1000" the body is parsed with
     * Gson and the entries are copied into jiedalist; a non-empty list shows the thread with a new
     * adapter wired to handler1.
     */
    public void GetAppProblem(String uid) {
        BaseApplication.apiService.GetAppProblem(uid,"2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("讨论求助" + " URL" + call.request().url().toString());
                            LogUtils.e("讨论求助" + " 成功" + response.body().toString());
                            JSONObject jsonObject1 = new JSONObject(response.body().toString());
                            String return_code = jsonObject1.getString("return_code");
                            if ("1000".equals(return_code)) {
                                textwtBean = new Gson().fromJson(response.body().toString(), textwtBean.class);
                                jiedalist.clear();
                                for (int i = 0; i < textwtBean.getCurrPr().size(); i++) {
                                    jiedalist.add(textwtBean.getCurrPr().get(i));
                                }
                                // An empty thread leaves lltlq visible or hidden as it already
                                // was.
                                if (jiedalist.size() != 0) {
                                    lltlq.setVisibility(View.VISIBLE);
                                    TextqzListAdapter textqzListAdapter = new TextqzListAdapter(getApplicationContext(), jiedalist,handler1);
                                    mlisttl.setAdapter(textqzListAdapter);
                                }
                            } else {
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
                        LogUtils.e("提交数据中" + " 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        showToast("服务器繁忙");
                        lltlq.setVisibility(View.GONE);
                        hideWaitDialog();
                    }
                });
    }
    /**
     * Receives reply requests from TextqzListAdapter: what 119 with arg1 set to the index of the
     * thread entry being answered; other message codes are ignored.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 119:
                    // Captured as final so that the tvOk listener can still read it after this
                    // message has been handled.
                    final int cpIndex = msg.arg1;
                    cityPopWindow = new CenterPopWindow(TextksmnActivity.this, R.layout.play_videov_layout);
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
                            String s = editText.getText().toString();
                            if ("".equals(s)) {
                                ToastUtils.showInfo(getApplicationContext(), "问题不能为空");
                            } else {
                                // The index is resolved at tap time, so if jiedalist was reloaded
                                // since, it addresses the new list.
                                AddAppPrAnswer(s, "" + jiedalist.get(cpIndex).getCp_id());
                                cityPopWindow.dismissPopupWindow();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts a reply to the thread entry cp_id. On "1000" it closes whichever dialog cityPopWindow
     * now holds and reloads the current question's thread, which shows the reply.
     */
    public void AddAppPrAnswer(String anserText,String cp_id) {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.AddAppPrAnswer(""+BaseApplication.getSP().getUid(),
                BaseApplication.getSP().getToken(),anserText,""+cp_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("app回复问题" + " URL" + call.request().url().toString());
                    LogUtils.e("app回复问题" + " 成功" + response.body().toString());
                    JSONObject jsonObject1 = new JSONObject(response.body().toString());
                    String return_code = jsonObject1.getString("return_code");
                    if ("1000".equals(return_code)) {
                        cityPopWindow.dismissPopupWindow();
                        GetAppProblem(""+wenTis.get(poss - 1).getQ_id());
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
                LogUtils.e("提交数据中" + " 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
    /**
     * Favourite add: the fourth argument "1" selects the action. "1000" sets ff to 2 with the
     * filled icon, "10025" is reported as already favourited, and any other code gives the busy
     * toast.
     */
    public void AppClassQuesCollect() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(),""+BaseApplication.getSP().getUid(),
                "-1", "1", "" + wenTis.get(poss - 1).getQ_id(),"2").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("收藏 URL" + call.request().url().toString());
                    LogUtils.e("收藏 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        ff = 2;
                        ivsc.setImageResource(R.mipmap.scang);
                        showToast("收藏成功");
                    } else if("10025".equals(return_code)){
                        showToast("已收藏过,请勿重复收藏");
                    } else{
                        showToast("服务器繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中" + " 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }


        });
    }

    /**
     * Favourite removal with action "3": "1000" sets ff back to 1 with the grey icon, and any
     * other code gives the busy toast.
     */
    public void AppClassQuesCollect11() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(),""+BaseApplication.getSP().getUid(),
                  "-1", "3", "" + wenTis.get(poss - 1).getQ_id(),"2").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("收藏 URL" + call.request().url().toString());
                    LogUtils.e("收藏 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        ff = 1;

                        ivsc.setImageResource(R.mipmap.scangr);
                        showToast("取消成功");
                    } else{
                        showToast("服务器繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中" + " 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }


        });
    }

    /**
     * Favourite status query with action "4", run from peizhi. It shows no toast on success and
     * only updates ff and the icon.
     */
    public void AppClassQuesCollect1() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(),""+BaseApplication.getSP().getUid(),
                "-1", "4", "" + wenTis.get(poss - 1).getQ_id(),"2").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("收藏 URL" + call.request().url().toString());
                    LogUtils.e("收藏 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // The body must carry an integer f next to return_code; without it getInt
                    // throws and the catch block runs whatever the code was.
                    int f = jsonObject.getInt("f");
                    if ("1000".equals(return_code)) {
                        // f 0 means not favourited (ff 1, grey icon); any other value means
                        // favourited (ff 2, filled icon).
                        if (f == 0) {
                            ff = 1;
                            ivsc.setImageResource(R.mipmap.scangr);
                        } else {
                            ff = 2;
                            ivsc.setImageResource(R.mipmap.scang);
                        }
                    } else if("10025".equals(return_code)){
                        showToast("已收藏过,请勿重复收藏");
                    }else{
                        showToast("服务器繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中" + " 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }


        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While time-out handling is pending every key is consumed, the back key included.
        if (BaseApplication.isdiss ==2) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code 110 started by ha closes this screen, and only when
        // StartpopActivity returned a data Intent; a result with no data leaves it open.
        if(data  != null){
            // 处理返回值,requestCode的值相同这里便可以区分该请求了
            if(requestCode == 110){
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
