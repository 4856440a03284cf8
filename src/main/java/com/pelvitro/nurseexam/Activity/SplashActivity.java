/*
 * Runs the app's startup. Until a bundled-asset import has succeeded, it seeds the local question
 * tables from JSON assets on a background thread; on every launch it also starts a one-shot
 * location fix. When the window first gains focus it asks the server for the newest app version.
 * If there is no newer version, or the user declines the update, it loads a guide image, pulls
 * question changes newer than the stored DBtime page by page, and two seconds later the Handler
 * opens the login or main screen depending on the stored uid. Server pages accumulate in the
 * shared BaseApplication gengxin lists, and the six local tables are cleared and refilled from
 * those lists only when the server sends its closing code. BaseApplication.genxinstate and the
 * persisted 'intt' flag decide which path starts the sync: the asset thread starts it after a
 * first import, and the version-check path starts it otherwise.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.DB.Classselect;
import com.pelvitro.nurseexam.DB.Correct;
import com.pelvitro.nurseexam.DB.Puzzles;
import com.pelvitro.nurseexam.DB.QuesClass;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.BanbenBean;
import com.pelvitro.nurseexam.bean.Dbbean;
import com.pelvitro.nurseexam.bean.SplashBean;
import com.pelvitro.nurseexam.bean.VipBean;
import com.pelvitro.nurseexam.bean.puzzlesBean;
import com.pelvitro.nurseexam.bean.qaBean;
import com.pelvitro.nurseexam.bean.qcBean;
import com.pelvitro.nurseexam.bean.qcobean;
import com.pelvitro.nurseexam.bean.qcsbean;
import com.pelvitro.nurseexam.bean.qwbean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.DownUtil;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;
import com.pelvitro.nurseexam.util.SystemUtil;
import com.pelvitro.nurseexam.util.Tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements AMapLocationListener {


    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.activity_splash)
    RelativeLayout activitySplash;
    /**
     * Set on the first focus change, so the version request in onWindowFocusChanged is sent only
     * once per activity instance.
     */
    private boolean flag;
    /**
     * The popup and the five views below are created only when the server reports a newer version;
     * the button listeners read them through these fields.
     */
    private CenterPopWindow window;
    private TextView tvtit;
    private LinearLayout ll;
    private TextView tvContext;
    private TextView tvquxiao;
    private TextView tvqueding;
    /**
     * Parsed version reply, kept as a field because the confirm button's listener later reads the
     * update URL from it.
     */
    private BanbenBean banbenBean;
    /**
     * Handles the delayed message 0 posted two seconds after the version check passes or is
     * declined. A uid of 0 means no stored login, so the login screen opens. Otherwise the main
     * screen opens, device info is uploaded, and membership is fetched only while the shared VIP
     * list is still empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //是否已经登录
            if (BaseApplication.getSP().getUid() == 0) {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));//跳转到登录页面
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                UserBasic();
                if (BaseApplication.vipbaselist.size() == 0) {
                    GetMyMember();
                }
                finish();
            }
        }
    };
    /**
     * Holds the most recent page of server changes and is overwritten by each page.
     */
    private Dbbean clabean;
    private String img = "";
    /**
     * Persisted 'intt' flag: "1" until the bundled assets have been imported, then "2". It decides
     * whether the import runs and whether the version-check path starts the server sync itself.
     */
    private String anInt = "";
    /**
     * Scratch lists shared by the asset import and the server refill; the refill clears each one
     * before building its rows.
     */
    private ArrayList<QuesClass> quesclasslist = new ArrayList<>();
    private ArrayList<WenTi> wtlist = new ArrayList<>();
    private ArrayList<Correct> corlist = new ArrayList<>();
    private ArrayList<Answer> answerlist = new ArrayList<>();
    private ArrayList<Classselect> claseletlist = new ArrayList<>();
    /**
     * Sent to the server as the point from which to fetch changes. It is seeded with a fixed
     * default on first launch and replaced by the server's 'time' field after each completed sync.
     */
    private String dBtime;
    private ArrayList<Puzzles> puzzlist = new ArrayList<>();
    /**
     * Paging state for GetAppQuesWen: pagenow starts at 1, grows by one per page received, and
     * resets to 1 only on failure; pagesize asks for up to 1000 records per page.
     */
    private int pagenow = 1;
    private int pagesize = 1000;
    /**
     * Filled by GetMyMember and published as BaseApplication.vipbaselist.
     */
    private ArrayList<VipBean.QuessBean> viplist = new ArrayList<>();
    private AMapLocationClient aMapLocationClient;
    /**
     * Written by onLocationChanged and copied into BaseApplication.lon and lat.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, because the generated binder finds iv and the root
        // layout by id in the inflated layout.
        ButterKnife.bind(this);
        dBtime = SharedPreferencesUtils.getStringDate("DBtime");
        // An empty string from getStringDate is treated as never stored, so the default is written
        // and then read back into the field.
        if ("".equals(dBtime)) {
            SharedPreferencesUtils.setStringDate("DBtime", "1508912833");
            dBtime = SharedPreferencesUtils.getStringDate("DBtime");
        }
        anInt = SharedPreferencesUtils.getStringDate("intt");
        // A missing 'intt' is seeded as "1", which makes the import below run on this launch.
        if ("".equals(anInt)) {
            SharedPreferencesUtils.setStringDate("intt", "1");
            anInt = SharedPreferencesUtils.getStringDate("intt");
        }
           // Location is requested on every launch, independent of the import; on success it fills
           // BaseApplication.province and city, which UserBasic sends.
           dingwei();
        if (anInt.equals("1")) {
            // The import runs on a background thread because it reads and parses six asset files
            // and inserts every row into the database.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final InputStream classelect = getAssets().open("ques_class_select.json");
                        InputStream open = getAssets().open("ques_class.json");
                        InputStream wen = getAssets().open("ques_wen.json");
                        InputStream correct = getAssets().open("ques_correct.json");
                        InputStream answer = getAssets().open("ques_answer.json");
                        InputStream puzzles = getAssets().open("ques_wen_puzzles.json");
                        String classSelect = Tools.convertStreamToString(classelect);
                        String s = Tools.convertStreamToString(open);
                        String weSn = Tools.convertStreamToString(wen);
                        String correctstr = Tools.convertStreamToString(correct);
                        String answerStr = Tools.convertStreamToString(answer);
                        String puzzlesStr = Tools.convertStreamToString(puzzles);
                        // Each asset is parsed with Gson into a bean whose getRECORDS() list holds
                        // one entry per table row; the rows are then copied into the database
                        // entity types and inserted table by table.
                        qcBean qcBean = new Gson().fromJson(s.toString(), qcBean.class);//分类Gson
                        final qwbean quessBean = new Gson().fromJson(weSn.toString(), qwbean.class);//文本Gson
                        qcobean qcobean = new Gson().fromJson(correctstr.toString(), qcobean.class);//文本Gson
                        qaBean answers = new Gson().fromJson(answerStr.toString(), qaBean.class);//文本Gson
                        qcsbean qcsbean = new Gson().fromJson(classSelect.toString(), qcsbean.class);//文本Gson
                        puzzlesBean puzzlesBean = new Gson().fromJson(puzzlesStr.toString(), puzzlesBean.class);//文本Gson
                        // Question-to-class links are inserted first, then puzzles, classes,
                        // questions, correct-answer links and answer options.
                        for (int i = 0; i < qcsbean.getRECORDS().size(); i++) {
                            qcsbean.RECORDSBean recordsBean = qcsbean.getRECORDS().get(i);
                            Classselect s1 = new Classselect(recordsBean.getQcs_id(), recordsBean.getQ_id(), recordsBean.getQc_id());
                            claseletlist.add(s1);
                        }
                        //题目与卷子关系表
                        BaseApplication.classselect.addClassselect(claseletlist);
                        //仿真题该标题
                        for (int i = 0; i < puzzlesBean.getRECORDS().size(); i++) {
                            puzzlesBean.RECORDSBean rp = puzzlesBean.getRECORDS().get(i);
                            Puzzles puzzles1 = new Puzzles(rp.getQt_id(), rp.getQc_id(), rp.getTitle(), rp.getTime());
                            puzzlist.add(puzzles1);
                        }
                        //仿真卷子
                        BaseApplication.ppuzzles.addpuzz(puzzlist);
                        //分类表
                        for (int i = 0; i < qcBean.getRECORDS().size(); i++) {
                            QuesClass quesclass = new QuesClass(qcBean.getRECORDS().get(i).getQc_name(), qcBean.getRECORDS().get(i).getQs_id(), qcBean.getRECORDS().get(i).getQc_id(), qcBean.getRECORDS().get(i).getNumber());
                            quesclasslist.add(quesclass);
                        }
                        // The in-memory class list points to the same list object that is inserted
                        // below, so later changes to quesclasslist are visible through
                        // BaseApplication.quesclasslistts.
                        BaseApplication.quesclasslistts = quesclasslist;
                        BaseApplication.dbb.addClass(quesclasslist);
                        //wenti
                        for (int i = 0; i < quessBean.getRECORDS().size(); i++) {
                            List<qwbean.RECORDSBean> w = quessBean.getRECORDS();
                            WenTi wenTi = new WenTi(w.get(i).getQ_content(), w.get(i).getQ_analysis(), w.get(i).getQ_id(), w.get(i).getQ_time(),
                                    w.get(i).getQ_cuo(), w.get(i).getQ_type(), w.get(i).getQ_chuxian(), w.get(i).getStatetype(),
                                    w.get(i).getQ_stem_type(), w.get(i).getQuestions(), w.get(i).getQ_stem(), w.get(i).getQc_type(), w.get(i).getPicture(), w.get(i).getQt_id(), w.get(i).getYear_topic(), w.get(i).getQ_private());
                            wtlist.add(wenTi);
                        }
                        BaseApplication.queswen.addwen(wtlist);
                        //答案
                        for (int i = 0; i < qcobean.getRECORDS().size(); i++) {
                            qcobean.RECORDSBean recordsBean = qcobean.getRECORDS().get(i);
                            Correct correct1 = new Correct(recordsBean.getQco_id(), recordsBean.getQ_id(), recordsBean.getQd_id());
                            corlist.add(correct1);
                        }
                        BaseApplication.correct.addcorrect(corlist);
                        // Pictures are fetched on their own thread so the answer import can go on.
                        // For example, question 42 is skipped if targetDirimg/img42.png already
                        // exists on external storage; otherwise its picture is downloaded when the
                        // picture path is not null.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < quessBean.getRECORDS().size(); i++) {
                                    boolean b = fileIsExists(Environment.getExternalStorageDirectory() + "/targetDirimg/img" + quessBean.getRECORDS().get(i).getQ_id() + ".png");
                                    if (!b) {
                                       if(quessBean.getRECORDS().get(i).getPicture()!=null) {
                                           DownUtil.downloadimg(API.HTTP + quessBean.getRECORDS().get(i).getPicture(), "" + quessBean.getRECORDS().get(i).getQ_id());
                                       }
                                    }
                                }
                            }
                        }).start();
                        //对照表
                        for (int i = 0; i < answers.getRECORDS().size(); i++) {
                            qaBean.RECORDSBean recordsBean = answers.getRECORDS().get(i);
                            Answer answer1 = new Answer(recordsBean.getQd_content(), recordsBean.getQd_id(), recordsBean.getType(), recordsBean.getQ_id());
                            answerlist.add(answer1);
                        }
                        BaseApplication.answer.addanswer(answerlist);
                        // 'intt' becomes "2" only after all six tables are inserted. An
                        // IOException earlier leaves it at "1", so the import is tried again on
                        // the next launch.
                        SharedPreferencesUtils.setStringDate("intt", "2");
                        LogUtils.e("本地数据插入成功=========");
                        // Starts the server sync only when none is paging: state 1 means pages are
                        // still arriving, and 0 or 2 mean idle after a failure or a finished sync.
                        if (BaseApplication.genxinstate == 0 || BaseApplication.genxinstate == 2) {
                            GetAppQuesWen(dBtime);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    protected void initData() {
        // Device model, brand and OS version are stored globally for UserBasic to send.
        BaseApplication.systemModel = SystemUtil.getSystemModel();
        //手机厂商

        BaseApplication.deviceBrand = SystemUtil.getDeviceBrand();
        //手机系统版本
        BaseApplication.systemVersion = SystemUtil.getSystemVersion();

    }


    /**
     * Bound to the guide image by the generated binder; a tap currently does nothing.
     */
    @OnClick(R.id.iv)
    public void onClick() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The window can gain or lose focus many times, and the first call of either kind sends
        // the version request.
        if (!flag) {
            GetFileUploadApp();
        }
        flag = true;
    }


    /**
     * Requests the guide image with the given index. On return code "1000", the server-relative
     * g_url is prefixed with API.HTTP and loaded into iv by Picasso. Any other code, a parse error
     * or a network failure shows the busy toast, and the wait dialog is hidden on every path.
     */
    public void GetGuideImage(int i) {
        BaseApplication.apiService.GetGuideImage(i).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("引导页 URL" + call.request().url().toString());
                    LogUtils.e("引导页 成功" + response.body().toString());
                    JSONObject js = new JSONObject(response.body().toString());
                    String return_code = js.getString("return_code");
                    if ("1000".equals(return_code)) {
                        SplashBean splashBean = new Gson().fromJson(response.body().toString(), SplashBean.class);
                        Picasso.with(getApplicationContext()).load(API.HTTP + splashBean.getGuide().getG_url()).into(iv);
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

    /**
     * Fetches one page of question changes newer than time, sending "3", the current page number
     * and the page size as strings. On "1000" the page's six record lists are appended to the
     * shared gengxin lists and the next page is requested at once, so pages chain until the server
     * returns another code. "1005558" ends the chain by rebuilding the local tables; "00110" and
     * any other code only hide the dialog.
     */
    public void GetAppQuesWen(String time) {
        BaseApplication.apiService.GetAppQuesWen(time, "3", pagenow + "", pagesize + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("是否更新数据库 URL" + call.request().url().toString());
                    LogUtils.e("是否更新数据库 成功" + response.body().toString());
                    JSONObject js = new JSONObject(response.body().toString());
                    String return_code = js.getString("return_code");

                    if ("1000".equals(return_code)) {
                        // The shared lists are emptied only when page 1 arrives, so rows from an
                        // earlier sync are not mixed in; later pages add to them.
                        if (pagenow == 1) {
                             BaseApplication.gengxin1list.clear();
                             BaseApplication.gengxin2list.clear();
                             BaseApplication.gengxin3list.clear();
                             BaseApplication.gengxin4list.clear();
                             BaseApplication.gengxin5list.clear();
                             BaseApplication.gengxin6list.clear();
                        }
                        // State 1 marks paging in progress and stops the asset thread from
                        // starting a second sync.
                        BaseApplication.genxinstate = 1;
                        clabean = new Gson().fromJson(response.body().toString(), Dbbean.class);//文本Gson
                        // Gengxin lists 1 to 6 hold answer options, class links, classes, correct
                        // links, questions and puzzles, matching the getters used to fill them.
                        BaseApplication.gengxin1list.addAll(clabean.getQuesAn());
                        BaseApplication.gengxin2list.addAll(clabean.getQuesClassS());
                        BaseApplication.gengxin3list.addAll(clabean.getQuesCl());
                        BaseApplication.gengxin4list.addAll(clabean.getQuesCo());
                        BaseApplication.gengxin5list.addAll(clabean.getQuestionW());
                        BaseApplication.gengxin6list.addAll(clabean.getQuesPuzzles());
                        // Example: after page 1 of up to 1000 records, pagenow is 2, and the next
                        // call asks for page 2 using the field dBtime, which holds the same value
                        // passed as time in every call shown.
                        pagenow++;
                        GetAppQuesWen(dBtime);
                    } else if ("00110".equals(return_code)) {

                    } else if ("1005558".equals(return_code)) {
                        // Closing reply: all six tables are emptied by name and then refilled from
                        // the accumulated lists, so afterwards they hold only the rows gathered
                        // across the pages.
                        BaseApplication.dbb.cleanclass("ques_class");
                        BaseApplication.queswen.cleanclass("ques_wen");
                        BaseApplication.correct.cleanclass("ques_correct");
                        BaseApplication.answer.cleanclass("ques_answer");
                        BaseApplication.classselect.cleanclass("ques_class_select");
                        BaseApplication.ppuzzles.cleanclass("ques_wen_puzzles");
                        //更新对照表
                        corlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin4list.size(); i++) {
                            Dbbean.QuesCoBean quesCoBean = BaseApplication.gengxin4list.get(i);
                            Correct correct = new Correct(quesCoBean.getQco_id(), quesCoBean.getQ_id(), quesCoBean.getQd_id());
                            corlist.add(correct);
                        }
                        BaseApplication.correct.addcorrect(corlist);
                        //仿真卷子
                        puzzlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin6list.size(); i++) {
                            Dbbean.QuesPuzzlesBean quesPuzzlesBean = BaseApplication.gengxin6list.get(i);
                            Puzzles puzzles1 = new Puzzles(quesPuzzlesBean.getQt_id(), quesPuzzlesBean.getQc_id(), quesPuzzlesBean.getTitle(), quesPuzzlesBean.getTime());
                            puzzlist.add(puzzles1);
                        }
                        //仿真卷子
                        BaseApplication.ppuzzles.addpuzz(puzzlist);
                        //更新分类
                        quesclasslist.clear();
                        for (int i = 0; i < BaseApplication.gengxin3list.size(); i++) {
                            QuesClass quesClass = new QuesClass(BaseApplication.gengxin3list.get(i).getQc_name(), BaseApplication.gengxin3list.get(i).getQs_id(), BaseApplication.gengxin3list.get(i).getQc_id(), BaseApplication.gengxin3list.get(i).getNumber());
                            quesclasslist.add(quesClass);
                        }
                        BaseApplication.dbb.addClass(quesclasslist);
                        wtlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin5list.size(); i++) {
                            List<Dbbean.QuestionWBean> w = BaseApplication.gengxin5list;
                            WenTi wenTi = new WenTi(w.get(i).getQ_content(), w.get(i).getQ_analysis(), w.get(i).getQ_id(), w.get(i).getQ_time(),
                                    w.get(i).getQ_cuo(), w.get(i).getQ_type(), w.get(i).getQ_chuxian(), w.get(i).getStatetype(),
                                    w.get(i).getQ_stem_type(), w.get(i).getQuestions(), w.get(i).getQ_stem(), w.get(i).getQc_type(), w.get(i).getPicture(), w.get(i).getQt_id(), w.get(i).getYear_topic(), w.get(i).getQ_private());
                            wtlist.add(wenTi);
                        }
                        BaseApplication.queswen.addwen(wtlist);
                        // Missing question images are downloaded in the background, using the same
                        // file check and null-picture rule as the asset import.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < BaseApplication.gengxin5list.size(); i++) {
                                    boolean b = fileIsExists(Environment.getExternalStorageDirectory() + "/targetDirimg/img" + BaseApplication.gengxin5list.get(i).getQ_id() + ".png");
                                    if (!b) {
                                        if (BaseApplication.gengxin5list.get(i).getPicture()!=null){
                                              DownUtil.downloadimg(API.HTTP + BaseApplication.gengxin5list.get(i).getPicture(), "" + BaseApplication.gengxin5list.get(i).getQ_id());

                                        }
                                    }
                                }
                            }
                        }).start();
                        //更新答案
                        answerlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin1list.size(); i++) {
                            Dbbean.QuesAnBean quesan = BaseApplication.gengxin1list.get(i);
                            Answer answer1 = new Answer(quesan.getQd_content(), quesan.getQd_id(), quesan.getType(), quesan.getQ_id());
                            answerlist.add(answer1);
                        }
                        BaseApplication.answer.addanswer(answerlist);
                        //中间表
                        claseletlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin2list.size(); i++) {
                            Dbbean.QuesClassSBean quesClassSBean = BaseApplication.gengxin2list.get(i);
                            Classselect classselect = new Classselect(quesClassSBean.getQcs_id(), quesClassSBean.getQ_id(), quesClassSBean.getQc_id());
                            claseletlist.add(classselect);
                        }
                        //题目与卷子关系表
                        BaseApplication.classselect.addClassselect(claseletlist);
                        // DBtime moves to the server's 'time' only after every table is refilled.
                        // If anything above throws, the old value stays and the next sync asks for
                        // the same changes again.
                        int time = js.getInt("time");
                        SharedPreferencesUtils.setStringDate("DBtime", "" + time);
                        LogUtils.e("数据库插入完成");
                        // State 2 marks a finished sync, which lets the asset thread start a new
                        // one.
                        BaseApplication.genxinstate = 2;
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    // Any exception, such as a null body, malformed JSON or a missing 'time'
                    // field, resets the state to 0 and paging to page 1 so the next call starts
                    // over.
                    e.printStackTrace();
                    hideWaitDialog();
                    BaseApplication.genxinstate = 0;
                    pagenow = 1;
                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
                // A network failure resets state and paging the same way as an exception.
                BaseApplication.genxinstate = 0;
                pagenow = 1;
            }
        });
    }

    /**
     * Version check that gates navigation. On "1000" the local and server version strings have
     * their dots removed and are compared as integers. A newer server version shows a two-button
     * popup; otherwise the code moves on to the guide image, the delayed navigation and the sync.
     */
    public void GetFileUploadApp() {
        BaseApplication.apiService.GetFileUploadApp().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("版本更新 URL" + call.request().url().toString());
                    LogUtils.e("版本更新 成功" + response.body().toString());
                    JSONObject js = new JSONObject(response.body().toString());

                    String return_code = js.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // Example: local "1.2.3" becomes 123 and server "1.3.0" becomes 130; since
                        // 130 > 123 the popup is shown. A non-numeric part makes parseInt throw,
                        // and the catch below shows the busy toast.
                        int versionName = Integer.parseInt(getVersionName().replace(".", ""));
                        banbenBean = new Gson().fromJson(response.body().toString(), BanbenBean.class);
                        int banben = Integer.parseInt(banbenBean.getFile().getServerVersion().replace(".", ""));
                        if (banben > versionName) {
                            // A transparent PaintDrawable background is set on the popup before
                            // its views are looked up from the alertdialog layout.
                            window = new CenterPopWindow(SplashActivity.this, R.layout.alertdialog);
                            window.setBackgroundDrawable(new PaintDrawable());
                            tvtit = (TextView) window.getView(R.id.tvTitle);
                            ll = (LinearLayout) window.getView(R.id.ll);
                            tvContext = (TextView) window.getView(R.id.tvContext);
                            tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                            tvqueding = (TextView) window.getView(R.id.tvqueding);
                            tvtit.setText("提示");
                            tvContext.setText("有新的版本,是否进行更新?");
                            // Declining continues exactly as the no-update branch: navigation is
                            // scheduled in two seconds, guide image 1 is loaded, and the sync
                            // starts unless the asset import will start it ('intt' still "1").
                            tvquxiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    window.dismissPopupWindow();
                                    handler.sendEmptyMessageDelayed(0, 2000);
                                    GetGuideImage(1);
                                    if (!anInt.equals("1")) {
                                        GetAppQuesWen(dBtime);
                                    }
                                }
                            });
                            tvqueding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Accepting empties a download folder on external storage,
                                    // opens the server-relative update URL with ACTION_VIEW, and
                                    // finishes this screen without scheduling the Handler's
                                    // navigation.
                                    deleteAllFiles(new File(Environment.getExternalStorageDirectory() + "/360Download"));
                                    Uri uri = Uri.parse(API.HTTP + banbenBean.getFile().getUpdateurl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    window.dismissPopupWindow();
                                    finish();
                                }
                            });
                        } else {
                            // Same three steps as the decline button, for when the installed
                            // version is current.
                            handler.sendEmptyMessageDelayed(0, 2000);
                            GetGuideImage(1);
                            if (!anInt.equals("1")) {
                                GetAppQuesWen(dBtime);
                            }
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
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Reads this app's versionName from PackageManager; a lookup exception is passed to the
     * caller.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Recursively removes the contents of root. Each subdirectory is emptied before it is deleted,
     * because File.delete does not remove a non-empty directory, and root itself is kept.
     * listFiles returns null for a missing path or a plain file, so those calls return at once,
     * and exceptions from delete are ignored.
     */
    static void deleteAllFiles(File root) {
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                    try {

                        f.delete();

                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {
                        deleteAllFiles(f);
                        try {

                            f.delete();

                        } catch (Exception e) {
                        }
                    }
                }
            }
    }

    /**
     * 跳转  app 商店 详情
     *
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为空则不指定应用商店,否则调转到目标市场的应用详情界面
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            // An empty or null package name returns without starting anything.
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断 是否安装了指定包名的应用
     */
    private boolean isPkgInstalled(String pkgName) {
        // Returns false when PackageManager throws NameNotFoundException for pkgName, and true
        // otherwise.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows a wait dialog and sends the stored uid. On "1000" it appends each entry of the reply's
     * quess list to viplist and publishes that list as BaseApplication.vipbaselist, which the
     * Handler checks to skip this call once it has been filled.
     */
    public void GetMyMember() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetMyMember(BaseApplication.getSP().getUid() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取我的会员 URL" + call.request().url().toString());
                    LogUtils.e("获取我的会员 成功" + response.body().toString());
                    JSONObject js = new JSONObject(response.body().toString());
                    String return_code = js.getString("return_code");
                    if ("1000".equals(return_code)) {
                        VipBean vip = new Gson().fromJson(response.body().toString(), VipBean.class);
                        for (int i = 0; i < vip.getQuess().size(); i++) {
                            viplist.add(vip.getQuess().get(i));
                        }
                        // After this assignment, viplist and vipbaselist are the same list object.
                        BaseApplication.vipbaselist = viplist;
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

    /**
     * Returns true only when the path exists; an exception while checking counts as absent, so the
     * callers try the download.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Requests a single high-accuracy fix with address lookup, and mock locations are disallowed.
     * This activity is registered as the listener before startLocation, so the result reaches
     * onLocationChanged.
     */
    private void dingwei() {
        aMapLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption= new AMapLocationClientOption();
        // 设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置只定位一次
        mLocationOption.setOnceLocation(true);

        //设置定位监听
        aMapLocationClient.setLocationListener(SplashActivity.this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置不允许模拟位置
        mLocationOption.setMockEnable(false);
        // 给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption);
        //启动定位
        aMapLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or a non-zero error code leaves the stored location unchanged and only
        // logs the error. With error code 0 the province, city, longitude and latitude are copied
        // into BaseApplication for later requests.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // 定位结果来自哪个定位API
                int locationType = aMapLocation.getLocationType();
                // 获取纬度Lat
                latitude = aMapLocation.getLatitude();
                // 获取经度Lon
                longitude = aMapLocation.getLongitude();
                // 获取精准度
                float accuracy = aMapLocation.getAccuracy();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //省份：
                BaseApplication.province= aMapLocation.getProvince();
                //城市：
                BaseApplication.city= aMapLocation.getCity();
                BaseApplication.city=BaseApplication.city;
                //经度：
                BaseApplication.lon= longitude;
                //纬度：
                BaseApplication.lat=latitude;

            } else {
                // 定位失败
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Uploads the uid, device brand, model, OS version (in two parameters), two fixed "1" values,
     * and the province and city from the location fix. Results are only logged, and the wait
     * dialog is hidden on every path.
     */
    public void UserBasic() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.UserBasic(BaseApplication.getSP().getUid() + "", BaseApplication.deviceBrand, BaseApplication.systemModel, BaseApplication.systemVersion, BaseApplication.systemVersion, "1", BaseApplication.province, BaseApplication.city, "1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("上传手机信息 URL" + call.request().url().toString());
                    LogUtils.e("上传手机信息 成功" + response.body().toString());
                    JSONObject js = new JSONObject(response.body().toString());
                    String return_code = js.getString("return_code");
                    if ("1000".equals(return_code)) {
                        LogUtils.e("上传手机信息成功");
                    } else {
                        LogUtils.e("服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("服务器繁忙");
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
}
