/*
 * Drives a question-bank home screen whose behaviour depends on the "typ" extra. Modes "1" and "2"
 * pin the bank to a category found by name in the local class table, while mode "3" lets the user
 * pick a course and then a type under it. The chosen ids live in BaseApplication statics (qc_id,
 * qcc_id, intKeCheng, inttKeCheng) and are mirrored in SharedPreferences, so a later visit
 * restores them. Retrofit calls fill the advert banner, the membership list that gates several
 * practice modes, and the server bank version; a paged download then rebuilds the six local
 * question tables.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.google.gson.Gson;
import com.pelvitro.nurseexam.Adapter.QuanselectAdapter;
import com.pelvitro.nurseexam.Adapter.Select2Typedapter;
import com.pelvitro.nurseexam.Adapter.SelectTypedapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.DB.Classselect;
import com.pelvitro.nurseexam.DB.Correct;
import com.pelvitro.nurseexam.DB.Puzzles;
import com.pelvitro.nurseexam.DB.QuesClass;
import com.pelvitro.nurseexam.DB.WenAnswer;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.Dbbean;
import com.pelvitro.nurseexam.bean.QuestypeBean;
import com.pelvitro.nurseexam.bean.TiBean;
import com.pelvitro.nurseexam.bean.VipBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.DownUtil;
import com.pelvitro.nurseexam.util.NetworkDetector;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.util.Tools;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides the initView and initData hooks of BaseActivity and calls its showWaitDialog,
 * hideWaitDialog and showToast helpers, which are not defined in this class.
 */
public class FreeQuestionBankActivity extends BaseActivity {

    @Bind(R.id.activity_free_question_bank)
    LinearLayout activityFreeQuestionBank;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.imageView3)
    ImageView imageView3;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvType1)
    TextView tvType1;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.ll5)
    LinearLayout ll5;
    @Bind(R.id.ll6)
    LinearLayout ll6;
    /**
     * Shown only when the course label and the type label hold two fixed texts; the handler and
     * initData both apply that rule after changing or restoring the labels.
     */
    @Bind(R.id.ll17)
    LinearLayout ll17;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_shop)
    RadioButton rbShop;
    @Bind(R.id.rb_dd)
    RadioButton rbDd;
    @Bind(R.id.rb_me)
    RadioButton rbMe;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvBanben)
    TextView tvBanben;
    @Bind(R.id.vipjieshao)
    ImageView vipjieshao;
    /**
     * Popup holding the course or type list; the handler dismisses it after a pick, so it has to
     * be the window opened by the latest tvType or tvType1 click.
     */
    private CenterPopWindow cityPopWindow;
    private MyListView myListView;

    /**
     * Names of top-level classes (qs_id 0); entries at the same position in dataint hold their
     * ids, so a position p picked in the course popup means course dataint.get(p), and p itself is
     * what gets saved under "int".
     */
    private List<String> dataSource;
    /**
     * Names of the classes whose qs_id equals the chosen course; dataint1 holds their ids at the
     * same positions, and the position saved under "inttt" indexes both lists.
     */
    private List<String> dataSou = new ArrayList<>();
    private SelectTypedapter selectTypedapter;
    private Select2Typedapter select2Typedapter;
    private List<Integer> dataint = new ArrayList<>();
    private List<Integer> dataint1 = new ArrayList<>();

    /**
     * Tells the handler which popup the pending message came from: 100 after a course pick, 200
     * after a type pick. Any other value, such as the initial 0, only reapplies the ll17 rule.
     */
    private int code;

    /**
     * Shared by every confirmation and grid popup opened from onClick; each new popup replaces the
     * reference, and the listeners dismiss whichever window it holds at the moment they fire.
     */
    private CenterPopWindow window;
    private TextView tvtit;
    private TextView tvContext;
    private TextView tvquxiao;
    private TextView tvqueding;
    private LinearLayout llll;
    private LinearLayout llt;
    private RelativeLayout lll;
    /**
     * Questions found by the latest ll2, ll3 or ll4 check; the shown code uses only its size, to
     * decide whether the next popup or screen opens.
     */
    private List<WenTi> wenTis;
    private Dbbean clabean;

    /**
     * Mode from the launching intent: "1", "2" or "3". Any other value leaves the title and the ll
     * bar as the layout defines them and skips every typ-specific branch below.
     */
    private String typ;
    /**
     * Every record from the bundled ques_type.json, kept in file order; the practice popups show
     * only the records whose qc_id equals the current qcc_id.
     */
    private List<QuestypeBean.RECORDSBean> typelist = new ArrayList<>();
    private String result;
    private List<WenTi> wenTisslist = new ArrayList<>();
    private MyGridView myg;
    private ArrayList<QuesClass> classlist = new ArrayList<>();
    /**
     * Rows of the open practice grid; a tapped grid position i names strlist.get(i) as the title
     * and is passed on as qctype i + 1.
     */
    private ArrayList<QuestypeBean.RECORDSBean> strlist = new ArrayList<>();
    /**
     * Runs on the thread that created the activity. msg.what carries the list position picked in
     * the popup, not a message type, and code says which list it indexes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A course pick invalidates any type chosen under the old course, so the statics and
            // the saved "inttt" and "qccid" values return to -1 and tvType1 goes back to the
            // prompt text.
            if (code == 100) {
                tvType.setText(dataSource.get(msg.what));
                cityPopWindow.dismissPopupWindow();
                tvType1.setText("请选择类型");
                BaseApplication.qcc_id = -1;
                BaseApplication.inttKeCheng = -1;
                SharedPreferencesUtils.setIntDate("inttt", -1);
                SharedPreferencesUtils.setIntDate("qccid", -1);
            } else if (code == 200) {
                tvType1.setText(dataSou.get(msg.what));
                cityPopWindow.dismissPopupWindow();
            }
            // Checked after both branches, so it sees the label texts just set by either one.
            if ("护理".equals(tvType.getText().toString()) && "护士资格".equals(tvType1.getText().toString())) {
                ll17.setVisibility(View.VISIBLE);
            } else {
                ll17.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Filled by GetMyMember and then assigned to BaseApplication.vipbaselist, so both names refer
     * to one list and setNumber calls made through vipbaselist change these same entries.
     */
    private ArrayList<VipBean.QuessBean> viplist = new ArrayList<>();
    /**
     * Row buffers for the table rebuild in GetAppQuesWen; each is cleared right before it is
     * filled, so a repeated run does not insert the same rows twice.
     */
    private ArrayList<QuesClass> quesclasslist = new ArrayList<>();
    private ArrayList<WenTi> wtlist = new ArrayList<>();
    private ArrayList<Correct> corlist = new ArrayList<>();
    private ArrayList<Answer> answerlist = new ArrayList<>();
    private ArrayList<Classselect> claseletlist = new ArrayList<>();
    private ArrayList<Puzzles> puzzlist = new ArrayList<>();
    /**
     * Next page to request during an update. It starts at 1, rises by one per "1000" page, and
     * returns to 1 when a run completes or fails; pagesize is sent unchanged with every request.
     */
    private int pagenow = 1;
    private int pagesize = 1000;
    /**
     * Saved course and type positions, read only in mode "3"; initData treats -1 as nothing chosen
     * and otherwise uses them as indexes into dataSource and dataSou.
     */
    private int anInt;
    private int anIntt;
    /**
     * Every row from queryClass, loaded in initData and again on each tvType click; the type list,
     * the unit screen opened by ll1 and the ll4 question check all read this list.
     */
    private List<QuesClass> quesClasses;
    private Intent intent;

    /**
     * Binds the layout, loads the exam-type records, applies the mode and starts the network
     * requests. initData reads typ, anInt and anIntt, so they must be set here before it runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_free_question_bank);
        ButterKnife.bind(this);
        try {
            InputStream is = getAssets().open("ques_type.json");
            result = Tools.convertStreamToString(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        QuestypeBean questypeBean = gson.fromJson(result.toString(), QuestypeBean.class);
        for (int i = 0; i < questypeBean.getRECORDS().size(); i++) {
            typelist.add(questypeBean.getRECORDS().get(i));
        }
        // Modes "1" and "2" hide the ll bar, since initData picks their category by name; mode "3"
        // shows it and restores the saved positions into anInt and anIntt and the saved ids into
        // qc_id and qcc_id.
        typ = getIntent().getStringExtra("typ");
        if ("1".equals(typ)) {
            tvTitle.setText("护士资格");
            ll.setVisibility(View.GONE);

        } else if ("2".equals(typ)) {
            tvTitle.setText("初级护师");
            ll.setVisibility(View.GONE);
        } else if ("3".equals(typ)) {
            tvTitle.setText("免费题库");
            ll.setVisibility(View.VISIBLE);
            anInt = SharedPreferencesUtils.getIntDate("int");
            anIntt = SharedPreferencesUtils.getIntDate("inttt");
            BaseApplication.qc_id = SharedPreferencesUtils.getIntDate("qcid");
            BaseApplication.qcc_id = SharedPreferencesUtils.getIntDate("qccid");
        }
        // Membership is fetched only with a connection; the advert and version requests are sent
        // regardless and end in onFailure when there is none.
        boolean intetnet = NetworkDetector.detect(this);
        if (intetnet) {
            GetMyMember();
        }
        Advertisement();
        QuestionWen();


    }

    /**
     * Loads the advert banner. On return_code "1000" the body becomes shopBean, each ad_url is
     * prefixed with API.HTTP into imgs, and the banner restarts with those images; any other code
     * leaves the banner and shopBean as they were.
     */
    public void Advertisement() {
        BaseApplication.apiService.Advertisement("7", "4").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("题库 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("题库 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        Gson gson = new Gson();
                        shopBean = gson.fromJson(response.body().toString(), TiBean.class);
                        // Clearing first keeps imgs in step with shopBean's advert list, so the
                        // click handler's index picks the advert whose image was shown.
                        imgs.clear();
                        for (int i = 0; i < shopBean.getAdvert().size(); i++) {
                            imgs.add(API.HTTP + shopBean.getAdvert().get(i).getAd_url());
                        }

                        banner.setIndicatorGravity(7);
                        banner.setImageLoader(new BannerImageLoader());
                        banner.setImages(imgs);
                        banner.start();
                    }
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
     * Wires the banner and bottom-tab listeners, builds the course and type lists for the current
     * mode, starts the answer upload when online, and sets ll17 from the restored labels.
     */
    @Override
    protected void initData() {

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            // The page value is treated as one-based: page 1 opens the first advert in shopBean,
            // so each lookup uses page - 1.
            @Override
            public void OnBannerClick(int page) {
                if (!" ".equals(shopBean.getAdvert().get(page - 1).getAd_web()) && !"#".equals(shopBean.getAdvert().get(page - 1).getAd_web())) {
                    String ad_web = shopBean.getAdvert().get(page - 1).getAd_web();
                    if (ad_web.length() != 0) {
                        String substring = ad_web.substring(0, 4);
                        if ("http".equals(substring)) {
                            if (ad_web.indexOf("?id=") != -1) {
                                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                                intent.putExtra("cid", shopBean.getAdvert().get(page - 1).getAd_id() + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
                                intent.putExtra("title", shopBean.getAdvert().get(page - 1).getAd_title());
                                intent.putExtra("url",shopBean.getAdvert().get(page - 1).getAd_web());
                                startActivity(intent);
                            }

                        } else {
                            if (ad_web.indexOf("?id=") != -1) {
                                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                                intent.putExtra("cid", shopBean.getAdvert().get(page - 1).getAd_id() + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
                                intent.putExtra("title", shopBean.getAdvert().get(page - 1).getAd_title());
                                intent.putExtra("url", "http://" + shopBean.getAdvert().get(page - 1).getAd_web());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
        // Each bottom tab returns to MainActivity with fragmentid 0 to 3 and isAddFragment set,
        // then closes this screen; startActivity only queues the launch, so the statics set just
        // after it are in place before MainActivity starts.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
        // Top-level classes have qs_id 0; the type list takes classes whose qs_id equals the saved
        // course id. Example: rows (id 1, qs 0), (id 4, qs 1), (id 5, qs 1) with qc_id 1 give one
        // course name with dataint [1] and two type names with dataint1 [4, 5].
        if ("3".equals(typ)) {
            quesClasses = BaseApplication.dbb.queryClass();
            LogUtils.e("分类成功" + quesClasses);
            this.dataSource = new ArrayList<>();
            for (int i = 0; i < quesClasses.size(); i++) {
                if (quesClasses.get(i).qs_id == 0) {
                    this.dataSource.add(quesClasses.get(i).qc_name);
                    this.dataint.add(quesClasses.get(i).qc_id);
                }
            }
            selectTypedapter = new SelectTypedapter(this, dataSource);
            for (int i = 0; i < quesClasses.size(); i++) {
                if (quesClasses.get(i).qs_id == BaseApplication.qc_id) {
                    this.dataSou.add(quesClasses.get(i).qc_name);
                    this.dataint1.add(quesClasses.get(i).qc_id);
                }
            }

            // With no saved course, ShowActivity is started for request 100 and onActivityResult
            // applies the position it returns. Otherwise the saved positions index the lists just
            // built, which holds as long as the class table keeps the order it had when they were
            // saved.
            if (anInt == -1) {
                tvType.setText("请选择课程");
                Intent intent = new Intent(getApplicationContext(), ShowActivity.class);
                startActivityForResult(intent, 100);
            } else {
                tvType.setText(dataSource.get(anInt));
                if (anIntt != -1) {
                    tvType1.setText(dataSou.get(anIntt));
                }
            }
        }
        // Modes "1" and "2" pick their category by exact name. If several rows share the name the
        // last one wins, and if none has it qcc_id keeps whatever value it already had.
        if ("1".equals(typ)) {
            quesClasses = BaseApplication.dbb.queryClass();
            LogUtils.e("分类成功" + quesClasses);
            this.dataSource = new ArrayList<>();
            for (int i = 0; i < quesClasses.size(); i++) {
                if ("护士资格".equals(quesClasses.get(i).qc_name)) {
                    BaseApplication.qcc_id = quesClasses.get(i).qc_id;
                }
            }

        }
        if ("2".equals(typ)) {
            quesClasses = BaseApplication.dbb.queryClass();
            LogUtils.e("分类成功" + quesClasses);
            this.dataSource = new ArrayList<>();
            for (int i = 0; i < quesClasses.size(); i++) {
                if ("初级护师".equals(quesClasses.get(i).qc_name)) {
                    BaseApplication.qcc_id = quesClasses.get(i).qc_id;
                }
            }
        }
        // Reading the local answer records happens on a new thread; the upload itself is a
        // retrofit enqueue, so this thread ends right after queuing it.
        boolean internest = NetworkDetector.detect(FreeQuestionBankActivity.this);
        if (internest) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String Qid = "";
                    String QCCid = "";
                    String ArQDid = "";
                    String ArType = "";
                    String artime1 = "";
                    list = BaseApplication.queswenanswer.querywenanswerr(BaseApplication.getSP().getUid());
                    // Records with istype 2 are joined into five colon-terminated strings whose
                    // entries line up by position. Example: records for q_id 11 and 12 give Qid
                    // "11:12:", and QCCid, ArQDid, artime1 and ArType each get two entries in the
                    // same order.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).istype == 2) {
                            Qid += (list.get(i).getQ_id() + ":");
                            QCCid += (list.get(i).getQc_id() + ":");
                            ArQDid += (list.get(i).getAr_qdid() + ":");
                            artime1 += (list.get(i).getAr_time() + ":");
                            ArType += (list.get(i).getAr_type() + ":");
                        }
                    }
                    // A string never appended to is still the initial literal, so nothing is sent
                    // unless at least one record had istype 2.
                    if (Qid != "" && ArQDid != "" && artime1 != "" && QCCid != "" && ArType != "") {
                        AddAppAnswerRecord(QCCid, Qid, artime1 + "", ArQDid, ArType);
                    }
                }
            }).start();
        }

        // Same ll17 rule as the handler, applied to the labels just restored from preferences.
        if ("护理".equals(tvType.getText().toString()) && "护士资格".equals(tvType1.getText().toString())) {
            ll17.setVisibility(View.VISIBLE);
        } else {
            ll17.setVisibility(View.GONE);
        }


    }

    /**
     * Sends the joined answer strings together with the user id and token taken from
     * BaseApplication.getSP(); the wait dialog is closed on every path through the callbacks.
     */
    public void AddAppAnswerRecord(String QCCids, String Qids, String artime, String qdids, String Arttype) {
        BaseApplication.apiService.AddAppAnswerRecord("" + BaseApplication.getSP().getUid(),
                BaseApplication.getSP().getToken(), QCCids, Qids, artime, qdids, Arttype).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("提交数据 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("提交数据 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {

                    } else if ("0001".equals(return_code)) {
                        // For "0001" the stored session is dropped: clearData and
                        // finishAllActivity run, LoginActivity is started, and MainActivity's tab
                        // is reset to 0. "1000" needs nothing, and any other code shows the busy
                        // toast.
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

    /**
     * Answer records read by the upload thread in initData; only that thread assigns it.
     */
    private List<WenAnswer> list;


    /**
     * qcczongid follows the chosen type in mode "3" and takes the fixed ids 6 and 5 in modes "1"
     * and "2"; for any other typ it is left untouched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("3".equals(typ)) {
            BaseApplication.qcczongid = BaseApplication.qcc_id;
        } else {
            if ("1".equals(typ)) {
                BaseApplication.qcczongid = 6;
            } else if ("2".equals(typ)) {
                BaseApplication.qcczongid = 5;
            }
        }


        // Membership is fetched again on every resume, so vipbaselist is refreshed from the server
        // each time this screen comes back to the front.
        boolean intetnet = NetworkDetector.detect(this);
        if (intetnet) {
            GetMyMember();
        }
    }

    /**
     * The ll1 to ll6 entries each check the selection first: in mode "3" qc_id, intKeCheng and
     * qcc_id must all differ from -1, and a toast asks for a course otherwise; other modes need
     * only qcc_id and do nothing without it.
     */
    @OnClick({R.id.iv_back, R.id.ll2, R.id.tvType, R.id.tvType1, R.id.ll1, R.id.ll3, R.id.ll4, R.id.ll5
            , R.id.ll6, R.id.ll14, R.id.ll15, R.id.vipjieshao,R.id.tvgengxin})
    public void onClick(View view) {
        switch (view.getId()) {
            // Picture and video banks share one screen; type and typeState tell it which one to
            // show, "1" for pictures and "2" for video.
            case R.id.ll14:
                Intent intent1 = new Intent(getApplicationContext(), ShiPinORTuPianTiKuActivity.class);
                intent1.putExtra("type", "图片");
                intent1.putExtra("typeState", "1");
                startActivity(intent1);
                break;
            case R.id.ll15:
                Intent intent2 = new Intent(getApplicationContext(), ShiPinORTuPianTiKuActivity.class);
                intent2.putExtra("type", "视频");
                intent2.putExtra("typeState", "2");
                startActivity(intent2);
                break;
            // ll6 opens the error list with typ "1" and needs no membership, unlike ll5, which
            // opens the same screen with typ "2".
            case R.id.ll6:
                if ("3".equals(typ)) {
                    if (BaseApplication.qc_id != -1 && BaseApplication.intKeCheng != -1 && BaseApplication.qcc_id != -1) {
                        intent = new Intent(this, ErrorListActivity.class);
                        intent.putExtra("typ", "1");
                        startActivity(intent);
                    } else {
                        showToast("请先选择课程");
                    }
                } else {
                    // Modes "1" and "2" skip the course and position checks and need only a
                    // category id.
                    if (BaseApplication.qcc_id != -1) {
                        intent = new Intent(this, ErrorListActivity.class);
                        intent.putExtra("typ", "1");
                        startActivity(intent);
                    }
                }

                break;
            // Gated by membership: the vipbaselist entry whose qc_id is the course (mode "3") must
            // have state 1 to open the list, and any other state shows the activate-or-buy popup.
            // When no entry matches, nothing happens.
            case R.id.ll5:
                if ("3".equals(typ)) {
                    if (BaseApplication.qc_id != -1 && BaseApplication.intKeCheng != -1 && BaseApplication.qcc_id != -1) {
                        for (int i = 0; i < BaseApplication.vipbaselist.size(); i++) {
                            if (BaseApplication.vipbaselist.get(i).getQc_id() == BaseApplication.qc_id) {
                                if (BaseApplication.vipbaselist.get(i).getState() == 1) {
                                    intent = new Intent(this, ErrorListActivity.class);
                                    intent.putExtra("typ", "2");
                                    startActivity(intent);
                                } else {
                                    // Popup buttons: tvquxiao opens DuihuanActivity and tvqueding
                                    // opens MyVipBuyActivity with the course id as kcqcid. A tap
                                    // on llt closes the popup, and llll's empty listener consumes
                                    // taps on it so they do nothing.
                                    window = new CenterPopWindow(this, R.layout.alertdialog_jingpin);
                                    window.setBackgroundDrawable(new PaintDrawable());
                                    tvtit = (TextView) window.getView(R.id.tvTitle);
                                    llll = (LinearLayout) window.getView(R.id.ll);
                                    llt = (LinearLayout) window.getView(R.id.llt);
                                    tvContext = (TextView) window.getView(R.id.tvContext);
                                    tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                                    tvtit.setText("提示");
                                    tvContext.setText("请您前去激活或者购买会员卡？");
                                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                                            startActivity(intent);
                                            window.dismissPopupWindow();
                                        }
                                    });
                                    tvqueding.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                                            intent.putExtra("kcqcid", BaseApplication.qc_id + "");
                                            startActivity(intent);
                                            window.dismissPopupWindow();


                                        }
                                    });
                                    llt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            window.dismissPopupWindow();
                                        }
                                    });
                                    llll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            return;
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        showToast("请先选择课程");
                    }
                } else {
                    if (BaseApplication.qcc_id != -1) {
                        for (int i = 0; i < BaseApplication.vipbaselist.size(); i++) {
                            // Modes "1" and "2" check the membership entry with qc_id 1 whatever
                            // qcc_id is; vipjieshao likewise sends kcqcid "1" in these modes.
                            if (BaseApplication.vipbaselist.get(i).getQc_id() == 1) {
                                if (BaseApplication.vipbaselist.get(i).getState() == 1) {
                                    intent = new Intent(this, ErrorListActivity.class);
                                    intent.putExtra("typ", "2");
                                    startActivity(intent);
                                } else {
                                    // Same activate-or-buy popup and button roles as in the mode
                                    // "3" branch; kcqcid here still carries the current qc_id.
                                    window = new CenterPopWindow(this, R.layout.alertdialog_jingpin);
                                    window.setBackgroundDrawable(new PaintDrawable());
                                    tvtit = (TextView) window.getView(R.id.tvTitle);
                                    llll = (LinearLayout) window.getView(R.id.ll);
                                    llt = (LinearLayout) window.getView(R.id.llt);
                                    tvContext = (TextView) window.getView(R.id.tvContext);
                                    tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                                    tvtit.setText("提示");
                                    tvContext.setText("请您前去激活或者购买会员卡？");
                                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                                            startActivity(intent);
                                            window.dismissPopupWindow();
                                        }
                                    });
                                    tvqueding.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                                            intent.putExtra("kcqcid", BaseApplication.qc_id + "");
                                            startActivity(intent);
                                            window.dismissPopupWindow();


                                        }
                                    });
                                    llt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            window.dismissPopupWindow();
                                        }
                                    });
                                    llll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            return;
                                        }
                                    });
                                }
                            }
                        }
                    }

                }


                break;
            // The shared session state is reset before any checks: finish flags false, the
            // collected question list emptied, inttext 0, ks1 to ks5 back to 1 and intchaoshi -1.
            // It stays reset even when the checks below open nothing.
            case R.id.ll2:
                BaseApplication.isfinnish = false;
                BaseApplication.isfinnishh = false;
                BaseApplication.wenTizongs.clear();
                BaseApplication.inttext = 0;
                BaseApplication.ks1 = 1;
                BaseApplication.ks2 = 1;
                BaseApplication.ks3 = 1;
                BaseApplication.ks4 = 1;
                BaseApplication.ks5 = 1;
                BaseApplication.intchaoshi = -1;
                if ("3".equals(typ)) {
                    if (BaseApplication.qc_id != -1 && BaseApplication.intKeCheng != -1 && BaseApplication.qcc_id != -1) {
                        for (int i = 0; i < BaseApplication.vipbaselist.size(); i++) {
                            // Only the vipbaselist entry for the course matters: state 1 opens the
                            // type grid directly, and state 0 opens it unless the entry's number
                            // is exactly 6. Other states open nothing.
                            if (BaseApplication.vipbaselist.get(i).getQc_id() == BaseApplication.qc_id) {
                                if (BaseApplication.vipbaselist.get(i).getState() == 1) {
                                    // textclasstype is set to "1" before the ll2 grid, to "2" for
                                    // ll3 and to "3" for ll4.
                                    BaseApplication.textclasstype = "1";
                                    List<QuesClass> quesClasses = BaseApplication.dbb.queryClassser(BaseApplication.qcc_id + "");
                                    if (quesClasses.size() == 0) {
                                        showToast("暂无习题");
                                        // This break leaves the vipbaselist loop, not the switch,
                                        // so after the toast the case ends at its own closing
                                        // break.
                                        break;
                                    } else {

                                        // Child class ids are joined with a trailing comma, which
                                        // substring then drops: children 3 and 7 give "3,7". The
                                        // list is not empty here, so substring never gets a
                                        // negative end.
                                        String classid = "";
                                        for (int i1 = 0; i1 < quesClasses.size(); i1++) {
                                            classid = classid + quesClasses.get(i1).qc_id + ",";
                                        }
                                        // chaTiclassSelect maps those classes to their question
                                        // ids (q_id) for kind "2"; questionsOf receives them
                                        // comma-terminated and returns an empty list when there
                                        // are none.
                                        ArrayList<Classselect> classlist = BaseApplication.classselect.chaTiclassSelect(classid.substring(0, classid.length() - 1), "2");
                                        String classnum = "";

                                        for (int i3 = 0; i3 < classlist.size(); i3++) {
                                            classnum += classlist.get(i3).q_id + ",";
                                        }
                                        wenTis = questionsOf(classnum, "2");
                                        // The grid opens only if the chosen type's classes hold at
                                        // least one question of this kind; otherwise a toast is
                                        // shown and no popup appears.
                                        if (wenTis.size() != 0) {
                                            window = new CenterPopWindow(this, R.layout.alertdialog_quantype);
                                            window.setBackgroundDrawable(new PaintDrawable());
                                            tvtit = (TextView) window.getView(R.id.tvTitle);
                                            llll = (LinearLayout) window.getView(R.id.ll);
                                            llt = (LinearLayout) window.getView(R.id.llt);
                                            tvContext = (TextView) window.getView(R.id.tvContext);
                                            myg = (MyGridView) window.getView(R.id.myg);
                                            // strlist is cleared first because the same field
                                            // backs every practice popup; it then takes the
                                            // typelist records for qcc_id in file order.
                                            strlist.clear();
                                            for (int j = 0; j < typelist.size(); j++) {
                                                if (typelist.get(j).getQc_id() == BaseApplication.qcc_id) {
                                                    strlist.add(typelist.get(j));
                                                }
                                            }


                                            QuanselectAdapter quanselectAdapter = new QuanselectAdapter(getApplicationContext(), strlist);
                                            myg.setAdapter(quanselectAdapter);
                                            // Each tap runs its own question check for the grid
                                            // position i + 1; an empty result closes the popup
                                            // with a toast instead of starting a screen.
                                            myg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {
                                                    //判断当前题库下是否有题目
                                                    List<WenTi> wenTis = BaseApplication.queswen.queryWennumkaoshimoni1("2", 24, "" + (i + 1), 1);

                                                    if (wenTis.size() == 0) {
                                                        showToast("暂无习题");
                                                        window.dismissPopupWindow();
                                                    } else {

                                                        // Type 6 goes to KaoshimnlistActivity with only
                                                        // kind, type and title; every other type goes to
                                                        // TextksmnwuActivity, which also gets qc_id and
                                                        // qcc_id. Example: tapping the first cell sends
                                                        // qctype "1" and strlist.get(0)'s name.
                                                        if (BaseApplication.qcc_id == 6) {
                                                            Intent intent = new Intent(getApplicationContext(), KaoshimnlistActivity.class);
                                                            intent.putExtra("typeks", "2");
                                                            intent.putExtra("qctype", ((i + 1) + ""));
                                                            intent.putExtra("qctitle", strlist.get(i).getName());
                                                            startActivity(intent);
                                                            // startt is set from DateUtils' timestamp for the
                                                            // current date-time just after the practice screen
                                                            // is started; the popup closes afterwards.
                                                            int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                            BaseApplication.startt = ts;
                                                            window.dismissPopupWindow();
                                                        } else {
                                                            Intent intent = new Intent(getApplicationContext(), TextksmnwuActivity.class);
                                                            intent.putExtra("typeks", "2");
                                                            intent.putExtra("qctype", ((i + 1) + ""));
                                                            intent.putExtra("qctitle", strlist.get(i).getName());
                                                            intent.putExtra("qcid", BaseApplication.qc_id);
                                                            intent.putExtra("qccid", BaseApplication.qcc_id);
                                                            startActivity(intent);
                                                            int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                            BaseApplication.startt = ts;
                                                            window.dismissPopupWindow();
                                                        }
                                                    }
                                                }
                                            });
                                            // Tapping llt closes the grid, while llll's empty
                                            // listener consumes taps on it so they do nothing.
                                            llt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    window.dismissPopupWindow();
                                                }
                                            });
                                            llll.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    return;
                                                }
                                            });


                                        } else {
                                            showToast("暂无习题");
                                        }
                                    }
                                } else if (BaseApplication.vipbaselist.get(i).getState() == 0) {
                                    // State 0 uses the same lookup of child classes and question
                                    // ids as state 1; only the popup chosen afterwards differs.
                                    BaseApplication.textclasstype = "1";
                                    List<QuesClass> quesClasses = BaseApplication.dbb.queryClassser(BaseApplication.qcc_id + "");
                                    if (quesClasses.size() == 0) {
                                        showToast("暂无习题");
                                        break;
                                    } else {
                                        String classid = "";
                                        for (int i1 = 0; i1 < quesClasses.size(); i1++) {
                                            classid = classid + quesClasses.get(i1).qc_id + ",";
                                        }
                                        ArrayList<Classselect> classlist = BaseApplication.classselect.chaTiclassSelect(classid.substring(0, classid.length() - 1), "2");
                                        String classnum = "";

                                        for (int i3 = 0; i3 < classlist.size(); i3++) {
                                            classnum += classlist.get(i3).q_id + ",";
                                        }


                                        wenTis = questionsOf(classnum, "2");
                                        if (wenTis.size() != 0) {
                                            // When the entry's number is exactly 6, the
                                            // activate-or-buy popup appears instead of the grid;
                                            // any other number, including values past 6, opens the
                                            // grid.
                                            if (BaseApplication.vipbaselist.get(i).getNumber() == 6) {
                                                window = new CenterPopWindow(this, R.layout.alertdialog_jingpin);
                                                window.setBackgroundDrawable(new PaintDrawable());
                                                tvtit = (TextView) window.getView(R.id.tvTitle);
                                                llll = (LinearLayout) window.getView(R.id.ll);
                                                llt = (LinearLayout) window.getView(R.id.llt);
                                                tvContext = (TextView) window.getView(R.id.tvContext);
                                                tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                                                tvqueding = (TextView) window.getView(R.id.tvqueding);
                                                tvtit.setText("提示");
                                                tvContext.setText("请您前去激活或者购买会员卡？");
                                                tvquxiao.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                                                        startActivity(intent);
                                                        window.dismissPopupWindow();
                                                    }
                                                });
                                                tvqueding.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {


                                                        Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                                                        intent.putExtra("kcqcid", BaseApplication.qc_id + "");
                                                        startActivity(intent);
                                                        window.dismissPopupWindow();


                                                    }
                                                });
                                                llt.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        window.dismissPopupWindow();
                                                    }
                                                });
                                                llll.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        return;
                                                    }
                                                });
                                            } else {
                                                window = new CenterPopWindow(this, R.layout.alertdialog_quantype);
                                                window.setBackgroundDrawable(new PaintDrawable());
                                                tvtit = (TextView) window.getView(R.id.tvTitle);
                                                llll = (LinearLayout) window.getView(R.id.ll);
                                                llt = (LinearLayout) window.getView(R.id.llt);
                                                tvContext = (TextView) window.getView(R.id.tvContext);
                                                myg = (MyGridView) window.getView(R.id.myg);
                                                strlist.clear();
                                                for (int j = 0; j < typelist.size(); j++) {
                                                    if (typelist.get(j).getQc_id() == BaseApplication.qcc_id) {
                                                        strlist.add(typelist.get(j));
                                                    }
                                                }


                                                QuanselectAdapter quanselectAdapter = new QuanselectAdapter(getApplicationContext(), strlist);
                                                myg.setAdapter(quanselectAdapter);
                                                // The listener's own parameter i shadows the loop
                                                // index and an anonymous class needs a final copy,
                                                // so finalI keeps the vipbaselist position for
                                                // setNumber.
                                                final int finalI = i;
                                                myg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
                                                        List<WenTi> wenTis = BaseApplication.queswen.queryWennumkaoshimoni1("2", 24, "" + (i + 1), 1);

                                                        if (wenTis.size() == 0) {
                                                            showToast("暂无习题");
                                                            window.dismissPopupWindow();
                                                        } else {


                                                            // The "vipnumber" preference counts launches across
                                                            // visits, and -1 is treated as no count yet, so the
                                                            // first launch stores 1. Example: a stored 5 becomes
                                                            // 6 in both the preference and the entry, and while
                                                            // the entry keeps number 6 the ll2 gate shows the
                                                            // popup.
                                                            int abc = SharedPreferencesUtils.getIntDate("vipnumber");

                                                            if (abc == -1) {
                                                                SharedPreferencesUtils.setIntDate("vipnumber", 1);
                                                                BaseApplication.vipbaselist.get(finalI).setNumber(1);

                                                            } else {
                                                                abc++;
                                                                SharedPreferencesUtils.setIntDate("vipnumber", abc);
                                                                BaseApplication.vipbaselist.get(finalI).setNumber(Integer.valueOf(abc));
                                                            }

                                                            // The launch itself matches the state 1 branch; the
                                                            // count is updated before the screen starts.
                                                            if (BaseApplication.qcc_id == 6) {
                                                                Intent intent = new Intent(getApplicationContext(), KaoshimnlistActivity.class);
                                                                intent.putExtra("typeks", "2");
                                                                intent.putExtra("qctype", ((i + 1) + ""));
                                                                intent.putExtra("qctitle", strlist.get(i).getName());
                                                                startActivity(intent);
                                                                int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                                BaseApplication.startt = ts;
                                                                window.dismissPopupWindow();
                                                            } else {
                                                                Intent intent = new Intent(getApplicationContext(), TextksmnwuActivity.class);
                                                                intent.putExtra("typeks", "2");
                                                                intent.putExtra("qctype", ((i + 1) + ""));
                                                                intent.putExtra("qctitle", strlist.get(i).getName());
                                                                intent.putExtra("qcid", BaseApplication.qc_id);
                                                                intent.putExtra("qccid", BaseApplication.qcc_id);
                                                                startActivity(intent);
                                                                int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                                BaseApplication.startt = ts;
                                                                window.dismissPopupWindow();
                                                            }
                                                        }
                                                    }
                                                });
                                                llt.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        window.dismissPopupWindow();
                                                    }
                                                });
                                                llll.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        return;
                                                    }
                                                });

                                            }

                                        } else {
                                            showToast("暂无习题");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        showToast("请先选择课程");
                    }
                } else {
                    // Modes "1" and "2" run the same ll2 flow as mode "3", keyed on the membership
                    // entry with qc_id 1 instead of the chosen course.
                    if (BaseApplication.qcc_id != -1) {
                        for (int i = 0; i < BaseApplication.vipbaselist.size(); i++) {
                            if (BaseApplication.vipbaselist.get(i).getQc_id() == 1) {
                                // State 1 here builds the same id strings and opens the same grid
                                // without touching the launch count.
                                if (BaseApplication.vipbaselist.get(i).getState() == 1) {
                                    BaseApplication.textclasstype = "1";
                                    List<QuesClass> quesClasses = BaseApplication.dbb.queryClassser(BaseApplication.qcc_id + "");
                                    if (quesClasses.size() == 0) {
                                        showToast("暂无习题");
                                        break;
                                    } else {

                                        String classid = "";
                                        for (int i1 = 0; i1 < quesClasses.size(); i1++) {
                                            classid = classid + quesClasses.get(i1).qc_id + ",";
                                        }
                                        ArrayList<Classselect> classlist = BaseApplication.classselect.chaTiclassSelect(classid.substring(0, classid.length() - 1), "2");
                                        String classnum = "";

                                        for (int i3 = 0; i3 < classlist.size(); i3++) {
                                            classnum += classlist.get(i3).q_id + ",";
                                        }

                                        // questionsOf returns an empty list when no class-question
                                        // rows exist, so the toast below covers that case too.
                                        wenTis = questionsOf(classnum, "2");
                                        if (wenTis.size() != 0) {
                                            window = new CenterPopWindow(this, R.layout.alertdialog_quantype);
                                            window.setBackgroundDrawable(new PaintDrawable());
                                            tvtit = (TextView) window.getView(R.id.tvTitle);
                                            llll = (LinearLayout) window.getView(R.id.ll);
                                            llt = (LinearLayout) window.getView(R.id.llt);
                                            tvContext = (TextView) window.getView(R.id.tvContext);
                                            myg = (MyGridView) window.getView(R.id.myg);
                                            strlist.clear();
                                            for (int j = 0; j < typelist.size(); j++) {
                                                if (typelist.get(j).getQc_id() == BaseApplication.qcc_id) {
                                                    strlist.add(typelist.get(j));
                                                }
                                            }


                                            QuanselectAdapter quanselectAdapter = new QuanselectAdapter(getApplicationContext(), strlist);
                                            myg.setAdapter(quanselectAdapter);
                                            myg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    List<WenTi> wenTis = BaseApplication.queswen.queryWennumkaoshimoni1("2", 24, "" + (i + 1), 1);
                                                    if (wenTis.size() == 0) {
                                                        showToast("暂无习题");
                                                        window.dismissPopupWindow();
                                                    } else {

                                                        if (BaseApplication.qcc_id == 6) {
                                                            Intent intent = new Intent(getApplicationContext(), KaoshimnlistActivity.class);
                                                            intent.putExtra("typeks", "2");
                                                            intent.putExtra("qctype", ((i + 1) + ""));
                                                            intent.putExtra("qctitle", strlist.get(i).getName());
                                                            startActivity(intent);
                                                            int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                            BaseApplication.startt = ts;
                                                            window.dismissPopupWindow();
                                                        } else {
                                                            Intent intent = new Intent(getApplicationContext(), TextksmnwuActivity.class);
                                                            intent.putExtra("typeks", "2");
                                                            intent.putExtra("qctype", ((i + 1) + ""));
                                                            intent.putExtra("qctitle", strlist.get(i).getName());
                                                            intent.putExtra("qcid", BaseApplication.qc_id);
                                                            intent.putExtra("qccid", BaseApplication.qcc_id);
                                                            startActivity(intent);
                                                            int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                            BaseApplication.startt = ts;
                                                            window.dismissPopupWindow();
                                                        }
                                                    }
                                                }
                                            });
                                            llt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    window.dismissPopupWindow();
                                                }
                                            });
                                            llll.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    return;
                                                }
                                            });


                                        } else {
                                            showToast("暂无习题");
                                        }
                                    }
                                } else if (BaseApplication.vipbaselist.get(i).getState() == 0) {
                                    // State 0 in these modes mirrors the mode "3" branch: same
                                    // question check, the number-6 gate, then the counted grid.
                                    BaseApplication.textclasstype = "1";
                                    List<QuesClass> quesClasses = BaseApplication.dbb.queryClassser(BaseApplication.qcc_id + "");
                                    if (quesClasses.size() == 0) {
                                        showToast("暂无习题");
                                        break;
                                    } else {
                                        String classid = "";
                                        for (int i1 = 0; i1 < quesClasses.size(); i1++) {
                                            classid = classid + quesClasses.get(i1).qc_id + ",";
                                        }
                                        ArrayList<Classselect> classlist = BaseApplication.classselect.chaTiclassSelect(classid.substring(0, classid.length() - 1), "2");
                                        String classnum = "";

                                        for (int i3 = 0; i3 < classlist.size(); i3++) {
                                            classnum += classlist.get(i3).q_id + ",";
                                        }


                                        wenTis = questionsOf(classnum, "2");
                                        if (wenTis.size() != 0) {
                                            // The gate reads the entry's in-memory number, which
                                            // the grid listener below updates on each launch.
                                            if (BaseApplication.vipbaselist.get(i).getNumber() == 6) {
                                                window = new CenterPopWindow(this, R.layout.alertdialog_jingpin);
                                                window.setBackgroundDrawable(new PaintDrawable());
                                                tvtit = (TextView) window.getView(R.id.tvTitle);
                                                llll = (LinearLayout) window.getView(R.id.ll);
                                                llt = (LinearLayout) window.getView(R.id.llt);
                                                tvContext = (TextView) window.getView(R.id.tvContext);
                                                tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                                                tvqueding = (TextView) window.getView(R.id.tvqueding);
                                                tvtit.setText("提示");
                                                tvContext.setText("请您前去激活或者购买会员卡？");
                                                tvquxiao.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                                                        startActivity(intent);
                                                        window.dismissPopupWindow();
                                                    }
                                                });
                                                tvqueding.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {


                                                        Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                                                        intent.putExtra("kcqcid", BaseApplication.qc_id + "");
                                                        startActivity(intent);
                                                        window.dismissPopupWindow();


                                                    }
                                                });
                                                llt.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        window.dismissPopupWindow();
                                                    }
                                                });
                                                llll.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        return;
                                                    }
                                                });
                                            } else {
                                                window = new CenterPopWindow(this, R.layout.alertdialog_quantype);
                                                window.setBackgroundDrawable(new PaintDrawable());
                                                tvtit = (TextView) window.getView(R.id.tvTitle);
                                                llll = (LinearLayout) window.getView(R.id.ll);
                                                llt = (LinearLayout) window.getView(R.id.llt);
                                                tvContext = (TextView) window.getView(R.id.tvContext);
                                                myg = (MyGridView) window.getView(R.id.myg);
                                                strlist.clear();
                                                for (int j = 0; j < typelist.size(); j++) {
                                                    if (typelist.get(j).getQc_id() == BaseApplication.qcc_id) {
                                                        strlist.add(typelist.get(j));
                                                    }
                                                }


                                                QuanselectAdapter quanselectAdapter = new QuanselectAdapter(getApplicationContext(), strlist);
                                                myg.setAdapter(quanselectAdapter);
                                                // As above, finalI holds the vipbaselist position
                                                // because the listener's i is the grid position.
                                                final int finalI = i;
                                                myg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                        List<WenTi> wenTis = BaseApplication.queswen.queryWennumkaoshimoni1("2", 24, "" + (i + 1), 1);

                                                        if (wenTis.size() == 0) {
                                                            showToast("暂无习题");
                                                            window.dismissPopupWindow();
                                                        } else {
                                                            // The first launch writes 1 to "vipnumber" and to
                                                            // the entry; later launches set only the entry to
                                                            // the stored count plus one.
                                                            int abc = SharedPreferencesUtils.getIntDate("vipnumber");

                                                            if (abc == -1) {
                                                                SharedPreferencesUtils.setIntDate("vipnumber", 1);
                                                                BaseApplication.vipbaselist.get(finalI).setNumber(1);

                                                            } else {
                                                                abc++;

                                                                BaseApplication.vipbaselist.get(finalI).setNumber(Integer.valueOf(abc));
                                                            }


                                                            if (BaseApplication.qcc_id == 6) {
                                                                Intent intent = new Intent(getApplicationContext(), KaoshimnlistActivity.class);
                                                                intent.putExtra("typeks", "2");
                                                                intent.putExtra("qctype", ((i + 1) + ""));
                                                                intent.putExtra("qctitle", strlist.get(i).getName());
                                                                startActivity(intent);
                                                                int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                                BaseApplication.startt = ts;
                                                                window.dismissPopupWindow();
                                                            } else {
                                                                Intent intent = new Intent(getApplicationContext(), TextksmnwuActivity.class);
                                                                intent.putExtra("typeks", "2");
                                                                intent.putExtra("qctype", ((i + 1) + ""));
                                                                intent.putExtra("qctitle", strlist.get(i).getName());
                                                                intent.putExtra("qcid", BaseApplication.qc_id);
                                                                intent.putExtra("qccid", BaseApplication.qcc_id);
                                                                startActivity(intent);
                                                                int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                                BaseApplication.startt = ts;
                                                                window.dismissPopupWindow();
                                                            }
                                                        }
                                                    }
                                                });
                                                llt.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        window.dismissPopupWindow();
                                                    }
                                                });
                                                llll.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        return;
                                                    }
                                                });
                                            }

                                        } else {
                                            showToast("暂无习题");
                                        }
                                    }
                                }
                            }
                        }
                    }


                }

                break;
            // ll3 has no membership check: textclasstype is "2", questions of kind "3" are
            // counted, and the popup shows the wenziii image with a fixed notice in tvContext.
            case R.id.ll3:
                BaseApplication.isfinnish = false;
                BaseApplication.wenTizongs.clear();
                BaseApplication.isfinnishh = false;
                BaseApplication.inttext = 0;
                BaseApplication.ks1 = 1;
                BaseApplication.ks2 = 1;
                BaseApplication.ks3 = 1;
                BaseApplication.ks4 = 1;
                BaseApplication.ks5 = 1;
                BaseApplication.intchaoshi = -1;
                if ("3".equals(typ)) {
                    if (BaseApplication.qc_id != -1 && BaseApplication.intKeCheng != -1 && BaseApplication.qcc_id != -1) {
                        // Mode "3" needs all three selections; the grid rows again come from
                        // typelist records for qcc_id.
                        BaseApplication.textclasstype = "2";
                        List<QuesClass> quesClasses = BaseApplication.dbb.queryClassser(BaseApplication.qcc_id + "");
                        if (quesClasses.size() == 0) {
                            showToast("暂无习题");
                            // No loop encloses this break, so it ends the whole ll3 case right
                            // after the toast.
                            break;
                        } else {
                            String classid = "";
                            for (int i = 0; i < quesClasses.size(); i++) {
                                classid = classid + quesClasses.get(i).qc_id + ",";
                            }
                            // Same id joining as in ll2, here asking chaTiclassSelect and
                            // questionsOf for kind "3".
                            ArrayList<Classselect> classlist = BaseApplication.classselect.chaTiclassSelect(classid.substring(0, classid.length() - 1), "3");
                            String classnum = "";

                            for (int i3 = 0; i3 < classlist.size(); i3++) {
                                classnum += classlist.get(i3).q_id + ",";
                            }

                            wenTis = questionsOf(classnum, "3");

                            if (wenTis.size() != 0) {
                                window = new CenterPopWindow(this, R.layout.alertdialog_quantype);
                                window.setBackgroundDrawable(new PaintDrawable());
                                tvtit = (TextView) window.getView(R.id.tvTitle);
                                llll = (LinearLayout) window.getView(R.id.ll);
                                llt = (LinearLayout) window.getView(R.id.llt);
                                // Only the ll3 popup swaps in the wenziii image and sets the
                                // notice text; the ll2 grid keeps the layout's own content.
                                ImageView ivquan = (ImageView) window.getView(R.id.ivquan);
                                ivquan.setImageResource(R.mipmap.wenziii);
                                tvContext = (TextView) window.getView(R.id.tvContext);
                                myg = (MyGridView) window.getView(R.id.myg);
                                tvContext.setText("提示:本模块儿收录了历年考试真题，按最新考试大纲规定考试方式重新编辑出题，版面原因手机版界面与真是考试略差别，体验真实考试界面请登录：exam.example");
                                strlist.clear();
                                for (int j = 0; j < typelist.size(); j++) {
                                    if (typelist.get(j).getQc_id() == BaseApplication.qcc_id) {
                                        strlist.add(typelist.get(j));
                                    }
                                }


                                QuanselectAdapter quanselectAdapter = new QuanselectAdapter(getApplicationContext(), strlist);
                                myg.setAdapter(quanselectAdapter);
                                myg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The per-cell check uses kind "3", and the kind is passed
                                        // on as typeks "3".
                                        List<WenTi> wenTis = BaseApplication.queswen.queryWennumkaoshimoni1("3", 24, "" + (i + 1), 1);

                                        if (wenTis.size() == 0) {
                                            showToast("暂无习题");
                                            window.dismissPopupWindow();
                                        } else {
                                            // Type 6 goes to KaoshimnlistActivity and every other
                                            // type to TextksmnwuActivity, exactly as in the ll2
                                            // grid.
                                            if (BaseApplication.qcc_id == 6) {
                                                Intent intent = new Intent(getApplicationContext(), KaoshimnlistActivity.class);
                                                intent.putExtra("typeks", "3");
                                                intent.putExtra("qctype", ((i + 1) + ""));
                                                intent.putExtra("qctitle", strlist.get(i).getName());
                                                startActivity(intent);
                                                int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                BaseApplication.startt = ts;
                                                window.dismissPopupWindow();
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), TextksmnwuActivity.class);
                                                intent.putExtra("typeks", "3");
                                                intent.putExtra("qctype", ((i + 1) + ""));
                                                intent.putExtra("qctitle", strlist.get(i).getName());
                                                intent.putExtra("qcid", BaseApplication.qc_id);
                                                intent.putExtra("qccid", BaseApplication.qcc_id);
                                                startActivity(intent);
                                                int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                BaseApplication.startt = ts;
                                                window.dismissPopupWindow();
                                            }
                                        }
                                    }
                                });
                                llt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        window.dismissPopupWindow();
                                    }
                                });
                                llll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        return;
                                    }
                                });


                            } else {
                                showToast("暂无习题");
                            }
                        }
                    } else {
                        showToast("请先选择课程");
                    }
                } else {
                    // Other modes need only qcc_id and set the same textclasstype "2".
                    if (BaseApplication.qcc_id != -1) {
                        BaseApplication.textclasstype = "2";
                        List<QuesClass> quesClasses = BaseApplication.dbb.queryClassser(BaseApplication.qcc_id + "");
                        // With no child classes only the toast is shown; the else branch holds all
                        // the remaining work, so no break is needed.
                        if (quesClasses.size() == 0) {
                            showToast("暂无习题");

                        } else {
                            String classid = "";
                            for (int i = 0; i < quesClasses.size(); i++) {
                                classid = classid + quesClasses.get(i).qc_id + ",";
                            }
                            ArrayList<Classselect> classlist = BaseApplication.classselect.chaTiclassSelect(classid.substring(0, classid.length() - 1), "3");
                            String classnum = "";

                            for (int i3 = 0; i3 < classlist.size(); i3++) {
                                classnum += classlist.get(i3).q_id + ",";
                            }
                            wenTis = questionsOf(classnum, "3");

                            if (wenTis.size() != 0) {
                                window = new CenterPopWindow(this, R.layout.alertdialog_quantype);
                                window.setBackgroundDrawable(new PaintDrawable());
                                tvtit = (TextView) window.getView(R.id.tvTitle);
                                llll = (LinearLayout) window.getView(R.id.ll);
                                llt = (LinearLayout) window.getView(R.id.llt);
                                tvContext = (TextView) window.getView(R.id.tvContext);
                                ImageView ivquan = (ImageView) window.getView(R.id.ivquan);
                                ivquan.setImageResource(R.mipmap.wenziii);
                                myg = (MyGridView) window.getView(R.id.myg);
                                tvContext.setText("提示:本模块儿收录了历年考试真题，按最新考试大纲规定考试方式重新编辑出题，版面原因手机版界面与真是考试略差别，体验真实考试界面请登录：exam.example");
                                strlist.clear();
                                for (int j = 0; j < typelist.size(); j++) {
                                    if (typelist.get(j).getQc_id() == BaseApplication.qcc_id) {
                                        strlist.add(typelist.get(j));
                                    }
                                }


                                QuanselectAdapter quanselectAdapter = new QuanselectAdapter(getApplicationContext(), strlist);
                                myg.setAdapter(quanselectAdapter);
                                myg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        List<WenTi> wenTis = BaseApplication.queswen.queryWennumkaoshimoni1("3", 24, "" + (i + 1), 1);
                                        if (wenTis.size() == 0) {
                                            showToast("暂无习题");
                                            window.dismissPopupWindow();
                                        } else {
                                            if (BaseApplication.qcc_id == 6) {
                                                Intent intent = new Intent(getApplicationContext(), KaoshimnlistActivity.class);
                                                intent.putExtra("typeks", "3");
                                                intent.putExtra("qctype", ((i + 1) + ""));
                                                intent.putExtra("qctitle", strlist.get(i).getName());
                                                startActivity(intent);
                                                int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                BaseApplication.startt = ts;
                                                window.dismissPopupWindow();
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), TextksmnwuActivity.class);
                                                intent.putExtra("typeks", "3");
                                                intent.putExtra("qctype", ((i + 1) + ""));
                                                intent.putExtra("qctitle", strlist.get(i).getName());
                                                intent.putExtra("qcid", BaseApplication.qc_id);
                                                intent.putExtra("qccid", BaseApplication.qcc_id);
                                                startActivity(intent);
                                                int ts = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
                                                BaseApplication.startt = ts;
                                                window.dismissPopupWindow();
                                            }
                                        }
                                    }
                                });
                                llt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        window.dismissPopupWindow();
                                    }
                                });
                                llll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        return;
                                    }
                                });


                            } else {
                                showToast("暂无习题");
                            }
                        }
                    }


                }

                break;
            // ll4 needs membership state 1 with no counted allowance and starts from the puzzles
            // saved for qcc_id; they travel to KaoshimtActivity serialized under "list" with
            // qctype "-1" and typeks "4".
            case R.id.ll4:

                // The same session reset as ll2 and ll3, in a different order; the question list
                // is emptied twice with the same result.
                BaseApplication.wenTizongs.clear();
                BaseApplication.isfinnishh = false;
                BaseApplication.wenTizongs.clear();
                BaseApplication.inttext = 0;
                BaseApplication.ks1 = 1;
                BaseApplication.ks2 = 1;
                BaseApplication.ks3 = 1;
                BaseApplication.ks4 = 1;
                BaseApplication.ks5 = 1;
                BaseApplication.intchaoshi = -1;
                BaseApplication.isfinnish = false;
                if ("3".equals(typ)) {
                    if (BaseApplication.qc_id != -1 && BaseApplication.intKeCheng != -1 && BaseApplication.qcc_id != -1) {
                        for (int i = 0; i < BaseApplication.vipbaselist.size(); i++) {
                            if (BaseApplication.vipbaselist.get(i).getQc_id() == BaseApplication.qc_id) {
                                if (BaseApplication.vipbaselist.get(i).getState() == 1) {
                                    BaseApplication.textclasstype = "3";
                                    // The puzzles are looked up by the current type id as a
                                    // string; an empty result means nothing to open.
                                    List<Puzzles> puzz = BaseApplication.ppuzzles.queryPuzz("" + BaseApplication.qcc_id);
                                    if (puzz.size() == 0) {
                                        showToast("暂无习题");
                                        // This break sits inside the vipbaselist loop, so it only
                                        // ends the loop; the case then reaches its own closing
                                        // break.
                                        break;
                                    } else {
                                        String classid = "";
                                        // In mode "3" the question check joins the quesClasses
                                        // field (every class from queryClass), not the children of
                                        // qcc_id, and calls queryWennum directly instead of
                                        // questionsOf.
                                        for (int i1 = 0; i1 < quesClasses.size(); i1++) {
                                            classid = classid + quesClasses.get(i1).qc_id + ",";
                                        }
                                        ArrayList<Classselect> classlist = BaseApplication.classselect.chaTiclassSelect(classid.substring(0, classid.length() - 1), "3");
                                        String classnum = "";

                                        for (int i3 = 0; i3 < classlist.size(); i3++) {
                                            classnum += classlist.get(i3).q_id + ",";
                                        }
                                        // The puzzle screen opens only when that count is
                                        // non-zero; the questions found are not passed along, only
                                        // the puzzle list.
                                        wenTis = BaseApplication.queswen.queryWennum(classnum.substring(0, classnum.length() - 1), 120, "3");
                                      if (wenTis.size()!=0){
                                          Intent intent = new Intent(getApplicationContext(), KaoshimtActivity.class);
                                          intent.putExtra("qctype", "-1");
                                          Bundle bundle = new Bundle();
                                          // The cast only lets the call compile; at run time it
                                          // succeeds only if the list object returned by queryPuzz
                                          // is Serializable.
                                          bundle.putSerializable("list", (Serializable) puzz);
                                          intent.putExtras(bundle);
                                          intent.putExtra("typeks", "4");
                                          startActivity(intent);
                                      }else{
                                          showToast("暂无习题");
                                      }
                                    }
                                } else {
                                    // Any state other than 1 shows the activate-or-buy popup, with
                                    // the same button roles as in ll5.
                                    window = new CenterPopWindow(this, R.layout.alertdialog_jingpin);
                                    window.setBackgroundDrawable(new PaintDrawable());
                                    tvtit = (TextView) window.getView(R.id.tvTitle);
                                    llll = (LinearLayout) window.getView(R.id.ll);
                                    llt = (LinearLayout) window.getView(R.id.llt);
                                    tvContext = (TextView) window.getView(R.id.tvContext);
                                    tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                                    tvtit.setText("提示");
                                    tvContext.setText("请您前去激活或者购买会员卡？");
                                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                                            startActivity(intent);
                                            window.dismissPopupWindow();
                                        }
                                    });
                                    tvqueding.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                                            intent.putExtra("kcqcid", BaseApplication.qc_id + "");
                                            startActivity(intent);
                                            window.dismissPopupWindow();


                                        }
                                    });
                                    llt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            window.dismissPopupWindow();
                                        }
                                    });
                                    llll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            return;
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        showToast("请先选择课程");
                    }
                } else {
                    // Other modes check the membership entry with qc_id 1, like ll2 and ll5.
                    if (BaseApplication.qcc_id != -1) {
                        for (int i = 0; i < BaseApplication.vipbaselist.size(); i++) {
                            if (BaseApplication.vipbaselist.get(i).getQc_id() == 1) {
                                if (BaseApplication.vipbaselist.get(i).getState() == 1) {
                                    BaseApplication.textclasstype = "3";
                                    // An empty puzzle list shows a toast and the break leaves the
                                    // vipbaselist loop.
                                    List<Puzzles> puzz = BaseApplication.ppuzzles.queryPuzz("" + BaseApplication.qcc_id);
                                    if (puzz.size() == 0) {
                                        showToast("暂无习题");
                                        break;
                                    } else {
                                        // Modes "1" and "2" skip the question count and open the
                                        // puzzle screen whenever puzzles exist.
                                        Intent intent = new Intent(getApplicationContext(), KaoshimtActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("list", (Serializable) puzz);
                                        intent.putExtras(bundle);
                                        intent.putExtra("qctype", "-1");
                                        intent.putExtra("typeks", "4");
                                        startActivity(intent);
                                    }
                                } else {
                                    window = new CenterPopWindow(this, R.layout.alertdialog_jingpin);
                                    window.setBackgroundDrawable(new PaintDrawable());
                                    tvtit = (TextView) window.getView(R.id.tvTitle);
                                    llll = (LinearLayout) window.getView(R.id.ll);
                                    llt = (LinearLayout) window.getView(R.id.llt);
                                    tvContext = (TextView) window.getView(R.id.tvContext);
                                    tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                                    tvtit.setText("提示");
                                    tvContext.setText("请您前去激活或者购买会员卡？");
                                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                                            startActivity(intent);
                                            window.dismissPopupWindow();
                                        }
                                    });
                                    tvqueding.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                                            intent.putExtra("kcqcid", BaseApplication.qc_id + "");
                                            startActivity(intent);
                                            window.dismissPopupWindow();


                                        }
                                    });
                                    llt.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            window.dismissPopupWindow();
                                        }
                                    });
                                    llll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            return;
                                        }
                                    });
                                }
                            }
                        }
                    }


                }
                break;
            // Resets intchaoshi and chaoguole, then opens DanYuanActivity with the whole
            // quesClasses list and the type id passed under the key "qcid".
            case R.id.ll1:
                BaseApplication.intchaoshi = -1;
                BaseApplication.chaoguole = 0;
                if ("3".equals(typ)) {
                    if (BaseApplication.qc_id != -1 && BaseApplication.intKeCheng != -1 && BaseApplication.qcc_id != -1) {
                        Intent intent = new Intent(getApplicationContext(), DanYuanActivity.class);
                        Bundle bundle = new Bundle();
                        // In every mode this is the full class list from queryClass, not only the
                        // children of the chosen type.
                        bundle.putSerializable("list", (Serializable) quesClasses);
                        intent.putExtras(bundle);
                        intent.putExtra("qcid", BaseApplication.qcc_id);
                        startActivity(intent);
                    } else {
                        showToast("请先选择课程");
                    }
                } else {
                    if (BaseApplication.qcc_id != -1) {
                        Intent intent = new Intent(getApplicationContext(), DanYuanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) quesClasses);
                        intent.putExtras(bundle);
                        intent.putExtra("qcid", BaseApplication.qcc_id);
                        startActivity(intent);
                    }

                }


                break;
            // The type list needs a course; without one only a toast appears.
            case R.id.tvType1:
                if (BaseApplication.qc_id == -1) {
                    showToast("请先选择类型");
                } else {
                    dataSou.clear();
                    dataint1.clear();

                    // The list is rebuilt from quesClasses on every tap, so it follows the most
                    // recently chosen course.
                    for (int i = 0; i < quesClasses.size(); i++) {
                        if (quesClasses.get(i).qs_id == BaseApplication.qc_id) {
                            this.dataSou.add(quesClasses.get(i).qc_name);
                            this.dataint1.add(quesClasses.get(i).qc_id);
                        }
                    }
                    select2Typedapter = new Select2Typedapter(this, dataSou);
                    cityPopWindow = new CenterPopWindow(this, R.layout.select_type2_layout);
                    myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                    myListView.setAdapter(select2Typedapter);
                    myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A pick stores the type id in qcc_id and qcczongid and its position
                            // in inttKeCheng, saves both, and lets the handler, with code 200, set
                            // the label and close the list.
                            selectTypedapter.onlyAddAllisShow(position);
                            BaseApplication.qcc_id = dataint1.get(position);
                            BaseApplication.qcczongid = BaseApplication.qcc_id;
                            BaseApplication.inttKeCheng = position;
                            code = 200;
                            SharedPreferencesUtils.setIntDate("inttt", BaseApplication.inttKeCheng);
                            SharedPreferencesUtils.setIntDate("qccid", BaseApplication.qcc_id);
                            // The position travels as msg.what; the 200 ms delay means the label
                            // changes and the popup closes shortly after the tap rather than
                            // within it.
                            handler.sendEmptyMessageDelayed(position, 200);
                        }
                    });
                }
                break;
            // The course list is re-read from the database on each tap, so classes added by an
            // update show up without reopening the screen.
            case R.id.tvType:
                quesClasses = BaseApplication.dbb.queryClass();
                LogUtils.e("分类成功" + quesClasses);
                dataSource = new ArrayList<>();
                for (int i = 0; i < quesClasses.size(); i++) {
                    if (quesClasses.get(i).qs_id == 0) {
                        this.dataSource.add(quesClasses.get(i).qc_name);
                        this.dataint.add(quesClasses.get(i).qc_id);
                    }
                }
                selectTypedapter = new SelectTypedapter(this, dataSource);
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                myListView.setAdapter(selectTypedapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectTypedapter.onlyAddAllisShow(position);
                        BaseApplication.qc_id = dataint.get(position);
                        BaseApplication.intKeCheng = position;
                        code = 100;
                        SharedPreferencesUtils.setIntDate("int", BaseApplication.intKeCheng);
                        SharedPreferencesUtils.setIntDate("qcid", BaseApplication.qc_id);
                        // A pick stores the course id and position under "qcid" and "int"; the
                        // handler, with code 100, then resets any type chosen earlier.
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            // The membership intro popup has the same two buttons; llt closes it, and lll's empty
            // listener consumes taps on it so they do nothing.
            case R.id.vipjieshao:
                window = new CenterPopWindow(this, R.layout.alertdialog_vipjs);
                window.setBackgroundDrawable(new PaintDrawable());
                lll = (RelativeLayout) window.getView(R.id.ll);
                llt = (LinearLayout) window.getView(R.id.llt);
                tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                tvqueding = (TextView) window.getView(R.id.tvqueding);
                tvquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                        startActivity(intent);
                        window.dismissPopupWindow();
                    }
                });
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The buy button passes the course id in mode "3" and "1" otherwise, the
                        // same entry the membership gates check.
                        if ("3".equals(typ)) {
                            Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                            intent.putExtra("kcqcid", BaseApplication.qc_id + "");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                            intent.putExtra("kcqcid", "1");
                            startActivity(intent);
                        }

                        window.dismissPopupWindow();

                    }
                });
                llt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });
                lll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        return;
                    }
                });
                break;
            // Compares the server version time from QuestionWen with the DBtime saved by the last
            // completed update, and asks for a connection first.
            case R.id.tvgengxin:
                boolean intetnet = NetworkDetector.detect(this);
                if (intetnet) {
                    //DBtime 存储上次从服务器更新题库时获得的时间
                    dBtime = SharedPreferencesUtils.getStringDate("DBtime");
                    // genxinstate is 0 before any run and after a failed one, 1 while pages arrive
                    // and 2 after a completed one; 0 and 2 both offer the confirm popup when the
                    // versions differ.
                    if (BaseApplication.genxinstate == 0) {
                        // If QuestionWen has not answered yet, time is null and the popup is
                        // offered.
                        if (time != null && time.equals(dBtime)) {
                            showToast("已经是最新题库,无须更新");
                        } else {
                            centerPopWindow = new CenterPopWindow(this, R.layout.alertdialog_gengxin);
                            centerPopWindow.setOnClickListener(R.id.tvquxiao, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });

                            centerPopWindow.setOnClickListener(R.id.tvqueding, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirming starts a run from page pagenow, normally 1, with
                                    // the stored version; later pages reuse the dBtime field.
                                    GetAppQuesWen(dBtime);
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });
                        }
                    } else if (BaseApplication.genxinstate == 1) {
                        // While a download is running, a second tap shows only a toast, so two
                        // runs never append to the same accumulators.
                        showToast("题库正在更新,请勿重复");
                    } else if (BaseApplication.genxinstate == 2) {
                        if (time != null && time.equals(dBtime)) {
                            showToast("已经是最新题库,无须更新");
                        } else {
                            centerPopWindow = new CenterPopWindow(this, R.layout.alertdialog_gengxin);
                            centerPopWindow.setOnClickListener(R.id.tvquxiao, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });

                            centerPopWindow.setOnClickListener(R.id.tvqueding, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GetAppQuesWen(dBtime);
                                    centerPopWindow.dismissPopupWindow();
                                }
                            });
                        }
                    }
                } else {
                    // Without a connection nothing is read from preferences and no popup opens.
                    showToast("请先联网,在进行题库更新");
                }
                break;
        }
    }

    /**
     * Server bank version from the last QuestionWen reply; it is set before return_code is checked
     * and stays null until a reply with a time field arrives.
     */
    private String time;
    /**
     * The questions of the class ids in classnum ("3,7,"), of the given kind; none when classnum
     * is empty.
     */
    private List<WenTi> questionsOf(String classnum, String type) {
        // Without this guard, substring(0, -1) on an empty string would throw
        // StringIndexOutOfBoundsException.
        if (classnum.isEmpty()) {
            return new ArrayList<>();
        }
        return BaseApplication.queswen.queryWennum(classnum.substring(0, classnum.length() - 1), 120, type);
    }

    /**
     * Stored version read when tvgengxin is tapped; every page request of one update run sends it.
     */
    private String dBtime;
    private CenterPopWindow centerPopWindow;
    /**
     * 0 until the first page of an update arrives, then 1; a failed run sets it back to 0.
     */
    private int shoin = 0;

    /**
     * Handles only request 100 from ShowActivity; the returned position is applied like a pick
     * from the course list, but the type selection is left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (data != null) {
                // "pos" indexes dataint and dataSource, which initData built before launching
                // ShowActivity.
                int pos = data.getIntExtra("pos", -1);
                BaseApplication.qc_id = dataint.get(pos);
                BaseApplication.intKeCheng = pos;
                SharedPreferencesUtils.setIntDate("int", BaseApplication.intKeCheng);
                SharedPreferencesUtils.setIntDate("qcid", BaseApplication.qc_id);
                tvType.setText(dataSource.get(BaseApplication.intKeCheng));
            } else {
                // A null result closes this screen, so mode "3" is never left showing without a
                // chosen course.
                finish();
            }
        }
    }

    /**
     * Last advert reply from Advertisement; the banner click handler indexes its advert list, so
     * it must match the images in imgs.
     */
    private TiBean shopBean;
    /**
     * Commodity id from GetCommodityCid's "cid" field; it stays 0 until a "1000" reply sets it.
     */
    private int shopoid;
    /**
     * Advert image URLs, API.HTTP plus each ad_url, in the same order as shopBean's adverts.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    /**
     * Refreshes membership behind a wait dialog that is closed on every path. Only a "1000" reply
     * replaces the entries; other codes, bad bodies and failures show the busy toast and keep the
     * old list.
     */
    public void GetMyMember() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetMyMember("" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("获取我的会员 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("获取我的会员 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        Gson gson = new Gson();
                        VipBean vip = gson.fromJson(response.body().toString(), VipBean.class);
                        viplist.clear();
                        // viplist is cleared before vipbaselist; once both names point at one
                        // list, either clear empties the same entries.
                        BaseApplication.vipbaselist.clear();
                        for (int i = 0; i < vip.getQuess().size(); i++) {
                            viplist.add(vip.getQuess().get(i));
                        }
                        // From here on the membership gates in onClick read this activity's
                        // viplist through BaseApplication.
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
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Looks up a commodity id for qid with a fixed first argument; only a "1000" reply changes
     * shopoid, and failures are just logged.
     */
    public void GetCommodityCid(String qid) {
        BaseApplication.apiService.GetCommodityCid("1", qid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("获取商品id URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("获取商品id 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // getInt throws if "cid" is missing or not numeric; the catch below then
                        // leaves shopoid unchanged.
                        shopoid = jsonObject.getInt("cid");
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
     * Fetches the server's bank version and shows it with the stored DBtime in tvBanben; tvgengxin
     * compares the same two values.
     */
    public void QuestionWen() {
        BaseApplication.apiService.QuestionWen("13").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("获取问题版本时间 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("获取问题版本时间 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // A reply without a "time" field throws here and is caught, leaving time at
                    // its previous value.
                    time = jsonObject.getString("time");
                    if ("1000".equals(return_code)) {
                        String DBtime = SharedPreferencesUtils.getStringDate("DBtime");
                        String endTime = time.substring(0, time.length());
                        // The label shows both versions on two lines, so a differing pair shows
                        // that tvgengxin will offer an update.
                        tvBanben.setText("当前版本号:" + DBtime + "\n更新版本号:" + endTime);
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
     * Downloads the bank page by page, calling itself after each "1000" page until the server
     * answers with another code. Pages accumulate in BaseApplication.gengxin1list to gengxin6list;
     * "00110" means nothing is newer, and "1005558" ends the run by replacing the six local
     * tables.
     */
    public void GetAppQuesWen(String dBtime) {
        // Only the first call of a run opens the wait dialog; shoin becomes 1 on the first page,
        // so the recursive calls do not open it again.
        if (shoin == 0) {
            showWaitDialog("更新数据中。。。");
        }
        BaseApplication.apiService.GetAppQuesWen(dBtime, "3", pagenow + "", pagesize + "").enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("是否更新数据库 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("是否更新数据库 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // The accumulators are emptied only on page 1, so a run starts from empty
                        // lists while later pages append. Example: pages 1 and 2 answer "1000" and
                        // page 3 "1005558"; the tables are then rebuilt from the rows of pages 1
                        // and 2.
                        if (pagenow == 1) {
                            BaseApplication.gengxin1list.clear();
                            BaseApplication.gengxin2list.clear();
                            BaseApplication.gengxin3list.clear();
                            BaseApplication.gengxin4list.clear();
                            BaseApplication.gengxin5list.clear();
                            BaseApplication.gengxin6list.clear();
                        }
                        // genxinstate 1 blocks tvgengxin from starting a second run while pages
                        // are still arriving.
                        shoin = 1;
                        BaseApplication.genxinstate = 1;
                        Gson gson = new Gson();
                        // clabean keeps only the latest page; the full data set lives in the six
                        // BaseApplication accumulators.
                        Dbbean dbbean = gson.fromJson(response.body().toString(), Dbbean.class);
                        clabean = dbbean;
                        BaseApplication.gengxin1list.addAll(clabean.getQuesAn());
                        BaseApplication.gengxin2list.addAll(clabean.getQuesClassS());
                        BaseApplication.gengxin3list.addAll(clabean.getQuesCl());
                        BaseApplication.gengxin4list.addAll(clabean.getQuesCo());
                        BaseApplication.gengxin5list.addAll(clabean.getQuestionW());
                        BaseApplication.gengxin6list.addAll(clabean.getQuesPuzzles());
                        // pagenow is advanced before the next call, so each recursive request asks
                        // for the following page.
                        pagenow++;
                        // The field dBtime is passed, not the parameter; both hold the same value
                        // when the run started from the confirm popup.
                        GetAppQuesWen(FreeQuestionBankActivity.this.dBtime);
                    } else if ("00110".equals(return_code)) {
                        showToast("已经是最新题库,无须更新");
                        hideWaitDialog();
                    } else if ("1005558".equals(return_code)) {
                        // All six tables are emptied before any insert, so the rebuilt tables hold
                        // only the accumulated rows.
                        showWaitDialog("数据插入中。。。");
                        BaseApplication.dbb.cleanclass("ques_class");
                        BaseApplication.queswen.cleanclass("ques_wen");
                        BaseApplication.correct.cleanclass("ques_correct");
                        BaseApplication.answer.cleanclass("ques_answer");
                        BaseApplication.classselect.cleanclass("ques_class_select");
                        BaseApplication.ppuzzles.cleanclass("ques_wen_puzzles");

                        // Each accumulator feeds one table: gengxin4list the Correct rows, 6 the
                        // Puzzles, 3 the QuesClass rows, 5 the WenTi questions, 1 the Answer rows
                        // and 2 the Classselect rows linking q_id and qc_id.
                        corlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin4list.size(); i++) {
                            Dbbean.QuesCoBean quesCoBean = BaseApplication.gengxin4list.get(i);
                            Correct correct = new Correct(quesCoBean.getQco_id(), quesCoBean.getQ_id(), quesCoBean.getQd_id());
                            corlist.add(correct);
                        }
                        BaseApplication.correct.addcorrect(corlist);
                        puzzlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin6list.size(); i++) {
                            Dbbean.QuesPuzzlesBean quesPuzzlesBean = BaseApplication.gengxin6list.get(i);
                            Puzzles compile = new Puzzles(quesPuzzlesBean.getQt_id(), quesPuzzlesBean.getQc_id(), quesPuzzlesBean.getTitle(), quesPuzzlesBean.getTime());
                            puzzlist.add(compile);
                        }
                        BaseApplication.ppuzzles.addpuzz(puzzlist);

                        // Classes are rebuilt from name, parent id qs_id, id and number, the same
                        // fields the course and type lists read.
                        quesclasslist.clear();
                        for (int i = 0; i < BaseApplication.gengxin3list.size(); i++) {
                            QuesClass quesClass = new QuesClass(BaseApplication.gengxin3list.get(i).getQc_name(), BaseApplication.gengxin3list.get(i).getQs_id(), BaseApplication.gengxin3list.get(i).getQc_id(),BaseApplication.gengxin3list.get(i).getNumber());
                            quesclasslist.add(quesClass);
                        }
                        BaseApplication.dbb.addClass(quesclasslist);
                        wtlist.clear();
                        // Each question row copies every field from its QuestionWBean, in the
                        // order the WenTi constructor takes them.
                        for (int i = 0; i < BaseApplication.gengxin5list.size(); i++) {
                            List<Dbbean.QuestionWBean> alllistt = BaseApplication.gengxin5list;
                            WenTi question_w = new WenTi(alllistt.get(i).getQ_content(), alllistt.get(i).getQ_analysis(), alllistt.get(i).getQ_id(), alllistt.get(i).getQ_time(), alllistt.get(i).getQ_cuo(), alllistt.get(i).getQ_type(), alllistt.get(i).getQ_chuxian(), alllistt.get(i).getStatetype(), alllistt.get(i).getQ_stem_type(), alllistt.get(i).getQuestions(), alllistt.get(i).getQ_stem(), alllistt.get(i).getQc_type(), alllistt.get(i).getPicture(), alllistt.get(i).getQt_id(), alllistt.get(i).getYear_topic(), alllistt.get(i).getQ_private());
                            wtlist.add(question_w);
                        }
                        BaseApplication.queswen.addwen(wtlist);

                        // Pictures are fetched on a separate thread once the question rows have
                        // been passed to addwen; the loop reads gengxin5list, which stays filled
                        // after this method returns.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < BaseApplication.gengxin5list.size(); i++) {
                                    // A question gets a download only when its picture field is
                                    // non-null and no img<q_id>.png exists under targetDirimg on
                                    // external storage.
                                    boolean b = fileIsExists(Environment.getExternalStorageDirectory() + "/targetDirimg/" + "img" + BaseApplication.gengxin5list.get(i).getQ_id() + ".png");
                                    if (b == false) {
                                        if (BaseApplication.gengxin5list.get(i).getPicture() != null) {
                                            DownUtil.downloadimg(API.HTTP + BaseApplication.gengxin5list.get(i).getPicture(), BaseApplication.gengxin5list.get(i).getQ_id() + "");

                                        }
                                    }

                                }
                            }
                        }).start();


                        // Answer and class-question rows are inserted last, after the picture
                        // thread has started.
                        answerlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin1list.size(); i++) {
                            Dbbean.QuesAnBean quesAnBean = BaseApplication.gengxin1list.get(i);
                            Answer quesClass = new Answer(quesAnBean.getQd_content(), quesAnBean.getQd_id(), quesAnBean.getType(), quesAnBean.getQ_id());
                            answerlist.add(quesClass);
                        }
                        BaseApplication.answer.addanswer(answerlist);
                        claseletlist.clear();
                        for (int i = 0; i < BaseApplication.gengxin2list.size(); i++) {
                            Dbbean.QuesClassSBean quesClassSBean = BaseApplication.gengxin2list.get(i);
                            Classselect classselect = new Classselect(quesClassSBean.getQcs_id(), quesClassSBean.getQ_id(), quesClassSBean.getQc_id());
                            claseletlist.add(classselect);
                        }
                        BaseApplication.classselect.addClassselect(claseletlist);

                        // The version comes from this final reply's time field and is stored only
                        // after every insert, so a run that throws earlier leaves DBtime as it was
                        // and tvgengxin still offers the update.
                        int timm = jsonObject.getInt("time");
                        SharedPreferencesUtils.setStringDate("DBtime", timm + "");
                        com.lidroid.xutils.util.LogUtils.e("数据库插入完成");
                        hideWaitDialog();
                        // genxinstate 2 and pagenow 1 let a later run start cleanly; shoin stays
                        // 1.
                        BaseApplication.genxinstate = 2;
                        pagenow = 1;
                        // The screen closes once the tables are rebuilt; the toast is shown
                        // through showToast after finish has been called.
                        finish();
                        showToast("题库更新完成");
                    }

                } catch (Exception e) {
                    // Any exception, including a reply without return_code, ends the run: the
                    // dialog closes and genxinstate, pagenow and shoin return to their start
                    // values so tvgengxin can offer the update again.
                    e.printStackTrace();
                    hideWaitDialog();
                    BaseApplication.genxinstate = 0;
                    pagenow = 1;
                    shoin = 0;
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // A transport failure resets the run in the same way, whatever page it had
                // reached.
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
                BaseApplication.genxinstate = 0;
                pagenow = 1;
                shoin = 0;
            }
        });
    }


    /**
     * Returns true only when the path exists; an exception from File is reported as false, like a
     * missing file.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }

        } catch (Exception e) {
            // The catch returns the same result as a missing file, so callers cannot tell the two
            // cases apart.
            return false;

        }

        return false;
    }
}
