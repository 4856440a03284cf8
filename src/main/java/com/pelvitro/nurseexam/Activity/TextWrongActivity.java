/*
 * Shows questions from the list shared through BaseApplication one at a time, lets the user pick
 * answers, submit them and swipe between questions; a correct answer asks the server to drop the
 * question and then removes it from the list. initView takes the list and the starting index, and
 * initData builds the answer adapter and renders the question with peizhi, which reloads the
 * shared answers list from the local answer store. Answer taps arrive through the Handler, which
 * records the picks on the current QuesWBean, and submitting compares those picks with the correct
 * answers that peizhi stored. inxde (0-based) and poss (1-based) always change together, so inxde
 * and poss - 1 index the same question.
 */
package com.pelvitro.nurseexam.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.TextListAdapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.ImageUtils;
import com.pelvitro.nurseexam.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Field names follow the layout ids, and the fields are package-private so the ViewBinder can
 * assign them.
 */
public class TextWrongActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvid)
    TextView tvid;
    @Bind(R.id.tvdatiNumber)
    TextView tvdatiNumber;
    @Bind(R.id.tvzql)
    TextView tvzql;
    @Bind(R.id.tvTi)
    TextView tvTi;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.tvdaanjiexi)
    TextView tvdaanjiexi;
    @Bind(R.id.tvtijiap)
    TextView tvtijiap;
    @Bind(R.id.tvdaanjie)
    TextView tvdaanjie;
    @Bind(R.id.tvqiuzhu)
    TextView tvqiuzhu;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvcorrects)
    TextView tvcorrects;
    @Bind(R.id.lldaanjiexi)
    LinearLayout lldaanjiexi;
    @Bind(R.id.mlisttl)
    MyListView mlisttl;
    @Bind(R.id.lltlq)
    LinearLayout lltlq;
    @Bind(R.id.ivimg)
    ImageView ivimg;
    /**
     * The same list object as BaseApplication.bjzyyylist, since the cast copies nothing.
     * Selections, stored answers and removals made here are therefore visible through that field
     * too.
     */
    private ArrayList<WrongTiBean.QuesWBean> arrayList;
    private int type;
    private int nummm;
    private int poss;//题号
    /**
     * Starting index from the intent's "pos" extra, or -1 when the extra is missing; it is read
     * only in initView.
     */
    private int pos;
    private int inxde;//数组下标
    /**
     * Scratch string for multiple choice: the chosen option texts, each followed by a comma, for
     * example "A,C,".
     */
    private String stid="";
    private TextListAdapter textListAdapter;
    /**
     * Handles answer taps. This Handler is passed to TextListAdapter in initData, and msg.what is
     * read as an index into answers. It is built with the no-argument constructor, so it runs on
     * the looper of the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            // Single choice: the tapped row becomes the only checked row, and the selection string
            // is that option's text plus a trailing comma. This matches the multiple-choice
            // format, so submit can split both kinds the same way.
            if (arrayList.get(inxde).getQ_type() == 1) {
                for (int i = 0; i < answers.size(); i++) {
                    if (what == i) {
                        answers.get(i).setCheck(true);
                        arrayList.get(poss - 1).setState(1);
                        arrayList.get(poss - 1).setStrid(answers.get(i).getQd_content() + ",");
                    } else {
                        answers.get(i).setCheck(false);
                    }
                }
            } else if (arrayList.get(inxde).getQ_type() == 2) {//多选
                // Multiple choice: a tap toggles the row, then the selection is rebuilt from every
                // checked row in list order. Example: with rows A, B and C, tapping row 2 then row
                // 0 gives stid "A,C," and state 1. Unchecking both rows leaves state 0 and an
                // empty string, which submit refuses.
                if (answers.get(what).isCheck) {
                    answers.get(what).setCheck(false);

                } else {
                    answers.get(what).setCheck(true);

                }
                boolean isyes = false;
                stid="";
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).isCheck) {
                        stid = stid + answers.get(i).getQd_content() + ",";
                        isyes = true;

                    }
                }

                if (isyes) {
                    arrayList.get(poss - 1).setState(1);
                    arrayList.get(poss - 1).setStrid(stid);
                } else {
                    arrayList.get(poss - 1).setState(0);
                    arrayList.get(poss - 1).setStrid("");
                }
            }

            // Mode 4 goes to the adapter after every tap, once the check flags in answers have
            // been updated.
            textListAdapter.isshow(4);



        }
    };
    /**
     * Answer rows of the current question. The adapter holds this same list object, so peizhi
     * refills it in place rather than replacing it.
     */
    private ArrayList<Answer> answers = new ArrayList<>();
    /**
     * Display mode passed to the adapter; the code here uses the values 1 to 5.
     */
    private int panduan = 2;
    private WrongTiBean.QuesWBean list;
    private String daan = "";
    private int isdat = 1;

    /**
     * Sets arrayList, pos, inxde and poss, which initData and peizhi read.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_textwrong);
        ButterKnife.bind(this);

        arrayList = (ArrayList<WrongTiBean.QuesWBean>) BaseApplication.bjzyyylist;
        nummm = arrayList.size();
        pos = getIntent().getIntExtra("pos", -1);
        inxde = pos;
        poss = pos +1;


        String title = getIntent().getStringExtra("title");
        // Only the string "1" gives the wrong-question review title. Any other value, including a
        // missing extra, gives the high-frequency question title.
        if ("1".equals(title)) {
            tvTitle.setText("错题回顾");
        } else {
            tvTitle.setText("高频题型");
        }
    }

    /**
     * Returns false when the file does not exist or when building the File throws, for example on
     * a null path. Otherwise it returns true.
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
     * Renders question inxde into every view and reloads its answers. It is called on open, after
     * each swipe and after a removal, and it relies on poss - 1 == inxde because it uses both.
     */
    private void peizhi(int inxde){
        if(arrayList.get(inxde).getPicture()!=null){
            // The picture shows only when the question has one and its PNG, named img plus the
            // question id, exists under targetDirimg on external storage. Otherwise the image view
            // is hidden, so the previous question's picture does not stay on screen.
            boolean b = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath()+"/targetDirimg/img"+arrayList.get(inxde).getQ_id()+".png");
            if(b){
                ivimg.setVisibility(View.VISIBLE);
                Bitmap smallBitmap = ImageUtils.getSmallBitmap(Environment.getExternalStorageDirectory().getAbsolutePath()+"/targetDirimg/img"+arrayList.get(inxde).getQ_id()+".png", 100, 100);
                ivimg.setImageBitmap(smallBitmap);
            }else {
                ivimg.setVisibility(View.GONE);
            }
        }else {
            ivimg.setVisibility(View.GONE);
        }

        // Example: the third of twelve questions shows "(3/12)". The total is read from the live
        // list, so it shrinks after removals.
        tvNumber.setText("(" + poss + "/" + arrayList.size() + ")");
        tvid.setText("ID:" + arrayList.get(inxde).getQ_id());
        if (arrayList.get(inxde).getQ_type() == 1) {
            String questions = arrayList.get(inxde).getQuestions();
            tvType.setText("【单选】" + questions + "题型");
        } else if (arrayList.get(inxde).getQ_type() == 2) {
            String questions = arrayList.get(inxde).getQuestions();
            tvType.setText("【多选】" + questions + "题型");
        }
        int q_chuxian = arrayList.get(inxde).getQ_chuxian();
        tvdatiNumber.setText("答题次数" + q_chuxian + "次");
        int q_cuo = arrayList.get(inxde).getQ_cuo();

        // Accuracy is (times shown - times wrong) / times shown. Example: 8 and 2 give 6 / 8 * 100
        // = 75.0%. Parsing to double avoids integer division, and the i == 0 branch also covers a
        // question with both counts at 0, which skips a 0/0 division.
        int i = q_chuxian - q_cuo;
        if(i==0){
            tvzql.setText("综合正确率:0.0%");
        }else {
            String s = StringUtils.moneyDouble(Double.parseDouble(i + "") / q_chuxian * 100, "0.0");
            tvzql.setText("综合正确率:" + s + "%");
        }
        tvdaanjie.setText(arrayList.get(inxde).getQ_analysis());

        String q_stem = arrayList.get(inxde).getQ_stem();

        // A stem, when present, is shown in front of the question's own content.
        if (q_stem == null) {
            tvTi.setText(arrayList.get(inxde).getQ_content());
        } else {
            tvTi.setText(q_stem + arrayList.get(inxde).getQ_content());
        }
        // Refilled in place because the adapter and the Handler both read this same list.
        answers.clear();
        answers.addAll(BaseApplication.answer.queryAnswer(arrayList.get(inxde).getQ_id()));
        String correct = "";
        String okid = "";
        // Rows with type 2 are the correct options. Example: correct rows with texts A and C give
        // correct "A,C" once the trailing comma is cut. okid gets each correct row's id followed
        // by a comma.
        for (int j = 0; j < answers.size(); j++) {
            if (answers.get(j).type == 2) {
                correct = correct + answers.get(j).getQd_content() + ",";
                okid = okid + answers.get(j).getQd_id() + ",";
            }
        }
        if (correct != "") {
            arrayList.get(poss - 1).setOkid(okid);
            arrayList.get(poss - 1).setCorrect(correct.substring(0, correct.length() - 1));
        } else {
            arrayList.get(poss - 1).setOkid(okid);
            // With no correct rows the stored answer is ",", which String.split turns into an
            // empty array, so any selection fails submit's length check.
            arrayList.get(poss - 1).setCorrect(",");
        }
        if (type == 1) {
            for (int j = 0; j < 1; j++) {
                arrayList.get(j).setState(0);
                arrayList.get(j).setStrid("");
            }
            panduan = 3;
            textListAdapter.isshow(panduan);
            type = 0;
        } else {
            panduan = 2;
            // Passes the question's saved state and selection string, so coming back to a question
            // gives the adapter the picks the Handler recorded earlier.
            textListAdapter.isshow2(panduan, arrayList.get(poss - 1).getState(), arrayList.get(poss - 1).getStrid());
        }
        // Each render starts with the explanation panel hidden; a wrong submit opens it again.
        lldaanjiexi.setVisibility(View.GONE);
        daan = "";
        if (answers.size() < 1) {
            for (int j = 0; j < answers.size(); j++) {
                if (arrayList.get(j).getQ_type() == 2) {
                    daan = daan + answers.get(j).qd_content + "\n                  ";
                }
            }
        } else {
            for (int j = 0; j < 1; j++) {
                if (arrayList.get(j).getQ_type() == 2) {
                    daan = daan + answers.get(j).qd_content + "\n                  ";
                }
            }
        }

        tvcorrects.setText("参考答案: " + daan);
        isdat = 1;
    }

    @Override
    protected void initData() {

        // The adapter gets the Handler and the shared answers list. It must exist before peizhi
        // runs, because peizhi calls its isshow methods.
        textListAdapter = new TextListAdapter(getApplicationContext(), handler, answers, panduan);
        mlist.setAdapter(textListAdapter);
        peizhi(inxde);

        //左右滑动切换题目
        mlist.setOnTouchListener(new View.OnTouchListener() {
            // On ACTION_DOWN this stores the press point in the fields it shares with
            // dispatchTouchEvent. On ACTION_UP it compares the release point with that press,
            // testing vertical movement over 30 px before horizontal movement over 20 px.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == event.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                } else if (event.getAction() == event.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();

                    if (y1 - y2 > 30) {
                        return false;
                    } else if (y2 - y1 > 30) {
                        return false;
                    } else if (x1 - x2 > 20) {

                        if (inxde < arrayList.size() - 1) {
                            stid="";
                            inxde++;
                            poss++;

                            peizhi(inxde);
                            tvtijiap.setVisibility(View.VISIBLE);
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
                            }
                        } else {
                            showToast("已经是最后一道了!");
                        }
                        return false;

                    } else if (x2 - x1 > 20) {
                        if (inxde > 0) {
                            stid="";
                            inxde--;
                            poss--;
                            peizhi(inxde);
                            tvtijiap.setVisibility(View.VISIBLE);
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
                            }
                        }
                        return false;
                    }
                }
                // Returning true consumes every event not handled above, including ACTION_DOWN, so
                // the list's own touch handling does not receive it. The false returns pass the
                // release on.
                return true;
            }
        });

    }

    /**
     * Press and release coordinates shared by dispatchTouchEvent and the list's touch listener;
     * both write x1 and y1 on ACTION_DOWN.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    // 触摸监听
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs for every touch in the window before any view receives it.
        if (event.getAction() == event.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        } else if (event.getAction() == event.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            // Vertical movement over 30 px in either direction is checked first. A diagonal drag
            // such as 40 px left and 35 px down is therefore taken as a scroll: its release is
            // consumed and the question does not change.
            if (y1 - y2 > 30) {
                return true;
            } else if (y2 - y1 > 30) {

                return true;
            } else if (x1 - x2 > 20) {

                // Left swipe. Example: a press at x 200 and a release at x 150, with under 30 px
                // of vertical drift, gives 50 > 20, so the next question is shown unless this one
                // is the last.
                if (inxde < arrayList.size() - 1) {
                    // stid is cleared so the multiple-choice scratch string does not carry picks
                    // from the previous question. inxde and poss advance together.
                    stid="";
                    inxde++;
                    poss++;
                    peizhi(inxde);
                    // Shows the submit button again, since a wrong answer hides it.
                    tvtijiap.setVisibility(View.VISIBLE);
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
                    }
                } else {
                    showToast("已经是最后一道了!");
                }
                // Returning true keeps this release from being dispatched to the views below.
                return true;

            } else if (x2 - x1 > 20) {
                // Right swipe: moves back one question, and gives no message at the first
                // question.
                if (inxde > 0) {
                    stid="";
                    inxde--;
                    poss--;
                    peizhi(inxde);
                    tvtijiap.setVisibility(View.VISIBLE);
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
                    }
                }
                return true;
            }
        }

        // Everything else goes through normal dispatch, including presses, moves and releases that
        // stay under both thresholds.
        return super.dispatchTouchEvent(event);
    }

    @OnClick({R.id.iv_back, R.id.tvdaanjiexi, R.id.tvtijiap, R.id.tvqiuzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvtijiap://提交

                // wei counts unanswered and yi answered, both for the current question poss - 1
                // only. The Handler sets state 1 once something is selected.
                int wei = 0;
                int yi = 0;
                int dadui = 0;
                int dacuo = 0;
                for (int j = 0; j < 1; j++) {
                    if (arrayList.get(poss - 1).getState() == 0) {
                        wei++;
                    }
                    if (arrayList.get(poss - 1).getState() == 1) {
                        yi++;
                    }
                }
                // Nothing is selected (state 0), so the user is asked to answer first and nothing
                // else changes.
                if (yi == 0) {
                    showToast("请先答题,再提交");
                } else {

                    for (int j = 0; j < 1; j++) {
                        if (arrayList.get(poss - 1).getState() == 0) {
                            wei++;
                        } else if (arrayList.get(poss - 1).getState() == 1) {
                            // Compares the stored correct texts with the selection. Example: for
                            // correct "A,C" and selection "A,C,", split drops the trailing empty
                            // string, both arrays have 2 items, and A and C each match once, so
                            // iii = 2 = yes.length and the answer is right. Selecting only A gives
                            // arrays of 1 and 2 items, which is wrong at once.
                            String correct = arrayList.get(poss - 1).getCorrect();
                            String[] yes = correct.split(",");
                            String strid = arrayList.get(poss - 1).getStrid();
                            String[] no = strid.split(",");
                            int iii = 0;
                            if (yes.length == no.length) {
                                for (String yees : yes) {
                                    for (String noo : no) {
                                        if (yees.equals(noo)) {
                                            iii++;
                                        }
                                    }
                                }

                                if (iii == yes.length) {
                                    dadui++;
                                } else {
                                    dacuo++;
                                }
                            }else {
                                dacuo++;
                            }
                        }
                    }
                    // A right answer goes to the server removal request with type "3", the user id
                    // and the question id. The question leaves the list only after that request
                    // succeeds.
                    if (dadui != 0) {
                        GetClassQuesErrorUidTyichu("3", BaseApplication.getSP().getUid() + "", arrayList.get(poss - 1).getQ_id() + "");
                    } else {//回答错误,查看解析
                        showToast("回答错误");
                        // Wrong answer: the explanation panel opens, submit stays hidden until a
                        // swipe shows it again, and the adapter gets mode 5.
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        tvtijiap.setVisibility(View.GONE);
                        panduan = 5;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                // Each correct option text is followed by a newline and a run of
                                // spaces, so the following lines are indented under the label
                                // text.
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    }
                }
                break;
        }
    }

    //题移除
    public void GetClassQuesErrorUidTyichu(String type, String uid, String q_id) {
        // Shows a wait dialog and enqueues the call asynchronously, and every path in both
        // callbacks hides the dialog again. Retrofit delivers these callbacks on the Android main
        // thread, so they update views directly. The parameter type hides the field of the same
        // name.
        showWaitDialog("移除中。。。");
        BaseApplication.apiService.GetClassQuesErrorUidTyi(type, uid, q_id, String.valueOf(BaseApplication.qcc_id)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    LogUtils.e("移除中 URL" + call.request().url().toString());
                    LogUtils.e("移除中 成功" + response.body().toString());
                    // Any failure here lands in the catch below: a null body for an HTTP error
                    // status, a body that is not JSON, or a body without return_code.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Only the return_code "1000" counts as success.
                    if ("1000".equals(return_code)) {
                        // Removing index poss - 1 shifts the later questions down, so inxde and
                        // poss, which are left unchanged, now point at the next question. Example:
                        // on question 2 of 5, index 1 is removed and the old third question
                        // renders as "(2/4)". On question 5 of 5, inxde 4 is no longer below the
                        // new size 4, so the screen closes.
                        arrayList.remove(poss - 1);

                        if(inxde<arrayList.size()){
                            peizhi(inxde);
                            tvtijiap.setVisibility(View.VISIBLE);
                        }else {
                            showToast("已经是最后一道了!");
                            finish();
                        }
                        showToast("回答正确,已移除");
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
                // Network or conversion failures are logged with the request URL, and the list is
                // left unchanged.
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
