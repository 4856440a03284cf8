/*
 * Runs a class quiz screen. It loads the question list for the quiz id passed in the intent, shows
 * one question at a time, records which options the user taps, grades the chosen answer on the
 * device, and reports the grade to the server before moving on. ClassQuestionWen fills bjzylist
 * and creates the adapter; peizhi draws question inxde; the handler receives option taps from the
 * adapter and stores the selection on the question. The next button in onViewClicked grades the
 * answer and calls AppClassErrorQues, whose reply either advances inxde and poss or, on the last
 * question, leaves the screen. inxde starts at 0 and poss at 1, and they always move together, so
 * poss-1 equals inxde.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.WorkertextListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WorkerClasssBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 *  测验页面
 */
public class CeyanActivity extends BaseActivity {


    /**
     * These fields are package-private so the view binder can assign them; they stay null until
     * ButterKnife.bind runs in initView.
     */
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvType)
    TextView tvType;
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
    @Bind(R.id.tvqiuzhu)
    TextView tvqiuzhu;
    @Bind(R.id.tvcorrects)
    TextView tvcorrects;
    @Bind(R.id.tvdaanjie)
    TextView tvdaanjie;
    @Bind(R.id.lldaanjiexi)
    LinearLayout lldaanjiexi;
    @Bind(R.id.lllast)
    LinearLayout lllast;
    @Bind(R.id.ivdat)
    ImageView ivdat;
    @Bind(R.id.tvdat)
    TextView tvdat;
    @Bind(R.id.ivnext)
    ImageView ivnext;
    @Bind(R.id.ivsc)
    ImageView ivsc;
    @Bind(R.id.tvfinish)
    TextView tvfinish;
    @Bind(R.id.lldtcard)
    LinearLayout lldtcard;
    @Bind(R.id.llsc)
    LinearLayout llsc;
    @Bind(R.id.llnext)
    LinearLayout llnext;
    @Bind(R.id.activity_ceyan)
    LinearLayout activityCeyan;

    /**
     * The quiz id from the intent. It is the key for the question list, the last argument of each
     * answer report, a collect argument, and an extra passed to the result screen.
     */
    private String id;
    private WorkerClasssBean workerClasssBean;
    /**
     * Scratch list that peizhi uses to filter a question's options; it is cleared on every call,
     * so its contents only matter during that call.
     */
    private ArrayList<WorkerClasssBean.QuesWBean.QuesAnBean> anlist = new ArrayList<>();
    /**
     * The class id from the intent; it is sent with each answer report and passed to the result
     * screen.
     */
    private String bjid;
    /**
     * The "type" value from the intent. When the last answer gets reply code 10025, a value of "2"
     * opens the result screen and any other value only closes this one.
     */
    private String type1;
    private int inxde = 0;//问题的下标
    private int poss = 1;//当前题号，从1开始

    private WorkertextListAdapter adapter;
    /**
     * The adapter mode: peizhi sets 2 on the normal path and 3 when type is 1; the answer reply
     * sets 1 when type is 2.
     */
    private int panduan = 2; //传给适配器的显示模式
    private String stid = "";//选中选项内容拼成的字符串，多选答案
    private int isdianji = 1;//是否点击选项 1：未选择答案  2：已选择答案
    /**
     * Receives option taps from the adapter, which holds this handler; msg.what is used as the
     * zero-based index into the current question's option list. The handler is created along with
     * the activity, so it runs on the main thread and can change views and bjzylist without
     * locking.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int pp = msg.what;
            // Any tap marks the question as answered, which onViewClicked requires before grading.
            // This stays 2 even if a multiple-choice tap unchecks every option; the state is then
            // 0, and grading counts the answer as wrong.
            isdianji = 2;
            //点击选项后，对该题的选项状态进行改变
            if (bjzylist.get(inxde).getQ_type() == 1) {//单选

                //这里遍历选项是否有被点击过的状态
                for (int i = 0; i < bjzylist.get(inxde).getQuesAn().size(); i++) {
                    //点击过的选项被点亮，并且其他的选项是非点亮的状态
                    if (pp == i) {
                        bjzylist.get(inxde).getQuesAn().get(i).setCheck(true);
                        bjzylist.get(poss-1).setState(1);
                        bjzylist.get(poss-1).setStrid(bjzylist.get(inxde).getQuesAn().get(i).getQd_content()+",");
                    } else {
                        bjzylist.get(inxde).getQuesAn().get(i).setCheck(false);
                    }
                }
            } else if (bjzylist.get(inxde).getQ_type() == 2) {//多选

                //切换被点击选项的选中状态
                if (bjzylist.get(inxde).getQuesAn().get(pp).isCheck) {
                    bjzylist.get(inxde).getQuesAn().get(pp).setCheck(false);
                } else {
                    bjzylist.get(inxde).getQuesAn().get(pp).setCheck(true);
                }

                //把所有选中选项的内容拼成字符串
                boolean isyes = false;
                stid = "";
                for (int i = 0; i < bjzylist.get(inxde).getQuesAn().size(); i++) {
                    if (bjzylist.get(inxde).getQuesAn().get(i).isCheck) {
                        stid = stid + bjzylist.get(inxde).getQuesAn().get(i).getQd_content() + ",";
                        isyes = true;
                    }
                }
                // If at least one option is checked, the question gets state 1 and that string;
                // unchecking the last option resets it to state 0 with an empty answer.
                if (isyes) {
                    bjzylist.get(poss-1).setState(1);
                    bjzylist.get(poss-1).setStrid(stid);
                } else {
                    bjzylist.get(poss-1).setState(0);
                    bjzylist.get(poss-1).setStrid("");
                }
            }
            // Mode 4 goes to the adapter without being stored in panduan, so the next peizhi call
            // picks the mode again.
            adapter.isshow(4);
        }
    };
    /**
     * Read by peizhi and the answer reply: 1 clears every stored answer once and is then reset to
     * 0; 2 shows the analysis for each new question.
     */
    private int type =0;
    /**
     * Text of the reference answers: each correct option is followed by a newline and spaces that
     * indent the next line.
     */
    private String daan = "";
    /**
     * The answer reply reads this: with 2 it leaves the screen instead of advancing.
     */
    private int isdat = 1;//1：下一题  2：提交（最后一题）  默认1
    /**
     * Decides which collect call the llsc button makes; each successful call flips it to the other
     * value.
     */
    private int issc = 1;//是否收藏  1：不收藏  2：收藏  默认1

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because bind looks up the ids in
        // it.
        setContentView(R.layout.activity_ceyan);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        id = getIntent().getStringExtra("id");
        bjid = getIntent().getStringExtra("bjid");
        type1 = getIntent().getStringExtra("type");

        // The request runs asynchronously, so the views stay empty until its reply reaches peizhi.
        ClassQuestionWen();
    }

    @Override
    protected void initData() {
    }

    /**
     * Fills the screen for question index, which callers pass as inxde. It also rewrites that
     * question's option list and its correct-answer fields, so it must run before grading reads
     * getCorrect.
     */
    private void peizhi(int index) {
        //是否收藏 1：不收藏  2：收藏
        int iscsc = bjzylist.get(index).getCollect_time();
        // A collect_time of 0 shows the empty icon; any other value shows the filled icon and sets
        // issc to 2, so the next tap removes the bookmark.
        if (iscsc == 0) {
            issc = 1;
            ivsc.setImageResource(R.mipmap.scangr);
        } else {
            issc = 2;
            ivsc.setImageResource(R.mipmap.scang);
        }

        // Shows the one-based poss out of the total, e.g. "(3/10)" when inxde is 2 and there are
        // 10 questions.
        tvNumber.setText("(" + (poss) + "/" + bjzylist.size() + ")");
        tvid.setText("ID:" + bjzylist.get(index).getQ_id());
        if (bjzylist.get(index).getQ_type() == 1) {
            tvType.setText("【单选】");
        } else if (bjzylist.get(index).getQ_type() == 2) {
            tvType.setText("【多选】");
        }
        //该问题的答题次数
        int qq_chuxian = bjzylist.get(index).getQ_chuxian();
        tvdatiNumber.setText("答题次数" + qq_chuxian + "次");
        int q_cuo = bjzylist.get(index).getQ_cuo();
        int qq_zhengqueshu = qq_chuxian - q_cuo;
        // A question that has never been answered shows 100% rather than dividing by zero.
        if(qq_chuxian==0){
            tvzql.setText("综合正确率:" + "100%");
        }else{
            // The rate is (chuxian - cuo) / chuxian * 100, formatted with the pattern "0.0"; for
            // example, 8 attempts with 3 wrong gives 5 / 8 * 100 = 62.5.
            String zhengquelv = StringUtils.moneyDouble(Double.parseDouble(qq_zhengqueshu + "") / qq_chuxian * 100, "0.0");
            tvzql.setText("综合正确率:" + zhengquelv + "%");
        }
        tvdaanjie.setText(bjzylist.get(index).getQ_analysis());
        tvTi.setText(bjzylist.get(index).getQ_content());
        // Keeps only the options whose q_id equals the question's q_id.
        anlist.clear();
        for (int i = 0; i < bjzylist.get(index).getQuesAn().size(); i++) {
            if ((bjzylist.get(index).getQuesAn().get(i).getQ_id() == bjzylist.get(index).getQ_id())) {
                anlist.add(bjzylist.get(index).getQuesAn().get(i));
            }
        }
        // The kept options were copied to anlist first, because clearing the question's own list
        // here would otherwise lose them.
        bjzylist.get(index).getQuesAn().clear();
        bjzylist.get(index).getQuesAn().addAll(anlist);
        String defuleid = "";
        String correct = "";
        // Options with type 2 are the correct ones. Their texts and qd_ids are joined with commas;
        // for example, correct options B and D give "B,D," before the trailing comma is cut.
        for (int i = 0; i < bjzylist.get(index).getQuesAn().size(); i++) {
            if ( bjzylist.get(index).getQuesAn().get(i).type == 2) {
                correct += bjzylist.get(index).getQuesAn().get(i).getQd_content() + ",";
                defuleid += bjzylist.get(index).getQuesAn().get(i).getQd_id() + ",";
            }
        }
        bjzylist.get(poss-1).setOkid(defuleid);
        // The trailing comma is removed here, while the user's answer string keeps its comma.
        // Grading splits both on commas, and String.split drops the trailing empty piece, so "B,D"
        // and "B,D," both give [B, D].
        bjzylist.get(poss-1).setCorrect(correct.substring(0, correct.length() - 1));

        // When type is 1, every recorded answer is wiped, mode 3 is shown, and type is reset so
        // this happens only once. Otherwise the adapter gets this question's state, answer string
        // and option list.
        if (type == 1) {
            for (int i = 0; i < bjzylist.size(); i++) {
                bjzylist.get(i).setState(0);
                bjzylist.get(i).setStrid("");
            }
            panduan = 3;
            adapter.isshow(panduan);
            type = 0;
        } else {
            panduan = 2;
            adapter.isshow2(panduan, bjzylist.get(poss-1).getState(), bjzylist.get(poss-1).getStrid(),bjzylist.get(index).getQuesAn());
        }

        // The analysis panel starts hidden for each question and opens when tvdaanjiexi is tapped.
        lldaanjiexi.setVisibility(View.GONE);
        daan = "";
        for (int j = 0; j < bjzylist.get(index).getQuesAn().size(); j++) {
            if (bjzylist.get(index).getQuesAn().get(j).getType() == 2) {
                daan += bjzylist.get(index).getQuesAn().get(j).qd_content + "\n                  ";
            }
        }

        tvcorrects.setText("参考答案: " + daan);

        // The buttons are first reset to the next-question look and switch to the submit look only
        // when poss equals the list size, so a quiz with one question shows submit right away.
        isdat = 1;
        ivdat.setBackgroundResource(R.mipmap.daticade);
        tvdat.setText("答题卡");
        ivnext.setBackgroundResource(R.mipmap.rightt);
        tvfinish.setText("下一题");
        if (poss == bjzylist.size()) {
            isdat = 2;
            ivdat.setBackgroundResource(R.mipmap.tijiao);
            tvdat.setText("提交");
            ivnext.setBackgroundResource(0);
            ivnext.setBackgroundResource(R.mipmap.tijiao);
            tvfinish.setText("提交");
        }
    }

    @OnClick({R.id.iv_back, R.id.tvdaanjiexi, R.id.lldtcard, R.id.llsc, R.id.llnext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvdaanjiexi:
                lldaanjiexi.setVisibility(View.VISIBLE);
                break;
            case R.id.llsc:
                if (issc == 1) {
                    AppClassQuesCollect();
                } else if (issc == 2) {
                    AppClassQuesCollect1();
                }
                break;
            case R.id.llnext:
                // Grading runs only after the handler has recorded a tap. isdianji goes back to 1
                // as soon as the report is sent, before the reply comes, so pressing next again
                // without a new tap only shows the toast.
                if(isdianji==2){
                    if (isdat == 1 || isdat == 2) {
                        ar_type = "";
                        // ar_type is "1" for a right answer and "2" for a wrong one; an unanswered
                        // question (state 0) counts as wrong.
                        if(bjzylist.get(inxde).getState()==0){
                            ar_type="2";
                        }else if(bjzylist.get(inxde).getState()==1){
                            // Compares the correct texts with the chosen texts: the counts must
                            // match, and the number of matching pairs must equal the correct
                            // count. For example, correct "A,C" and chosen "C,A," split into [A,C]
                            // and [C,A]; iii reaches 2, so the grade is "1". Chosen "A," has only
                            // one piece, so the grade is "2" at once.
                            String[] correctids = bjzylist.get(inxde).getCorrect().split(",");
                            String[] stidss = bjzylist.get(inxde).getStrid().split(",");
                            int iii=0;
                            if(correctids.length==stidss.length){
                                for(String correstr:correctids){
                                    for(String stidstr:stidss){
                                        if(correstr.equals(stidstr)){
                                            iii++;
                                        }
                                    }
                                }
                                if(iii==correctids.length){
                                    ar_type+="1";
                                }else{
                                    ar_type+="2";
                                }
                            }else{
                                ar_type+="2"; 
                            }
                        }
                        // Sends the quiz id, the question id and the grade; the move to the next
                        // question waits for this reply.
                        AppClassErrorQues(id,bjzylist.get(inxde).getQ_id()+"",ar_type); 
                        isdianji=1;
                    }
                }else if(isdianji==1){
                    showToast("亲,请先选择答案");
                }
                break;
        }
    }
    /**
     * The result code built in onViewClicked for the answer being reported.
     */
    private String ar_type = "";
    /**
     * The quiz questions in server order. Each entry also holds the state, answer string and
     * correct answer that this activity sets.
     */
    private ArrayList<WorkerClasssBean.QuesWBean> bjzylist = new ArrayList<>(); 
    /**
     * 根据ID 获取问题列表
     */
    public void ClassQuestionWen() {
        showWaitDialog("获取问题中。。。");
        // Sends the token, the uid, the quiz id and the constant "6". On Android, Retrofit's
        // enqueue delivers the callback on the main thread, so the views can be touched in it.
        BaseApplication.apiService.ClassQuestionWen(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", id, "6").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("班级测验 URL" + call.request().url().toString());
                    LogUtils.e("班级测验 成功" + response.body().toString());

                    // The body is parsed twice: first as a JSONObject to read return_code, then,
                    // only on "1000", with Gson into the bean.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        workerClasssBean = new Gson().fromJson(response.body().toString(), WorkerClasssBean.class);
                        bjzylist.clear();
                        for (int i = 0; i < workerClasssBean.getQuesW().size(); i++) {
                            bjzylist.add(workerClasssBean.getQuesW().get(i)); 
                        }
                        for (int i = 0; i < bjzylist.size(); i++) {
                            bjzylist.get(i).setIsselect(1);
                        }
                        // An empty list sets no adapter and shows a toast instead of a question.
                        if(bjzylist.size()!=0){
                            // The adapter holds the handler, through which option taps come back.
                            // It starts with the first question's options, since inxde is 0 on
                            // this load.
                            adapter = new WorkertextListAdapter(getApplicationContext(), handler, bjzylist.get(inxde).getQuesAn(), panduan);
                            mlist.setAdapter(adapter);
                            peizhi(inxde);
                        } else {
                            showToast("暂无题目");
                        }
                    } else {
                        showToast("服务器繁忙");
                    }
                    // The wait dialog is closed on every reply path, including the exception path
                    // below; a network failure closes it without a toast.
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
                hideWaitDialog();
            }
        });
    }

    /**
     * Sends one graded answer, with qccid as the quiz id, qid as the question id and the constant
     * "2". Reply codes "1000" and "10025" both advance to the next question; they differ only in
     * what happens after the last one.
     */
    public void AppClassErrorQues(String qccid, String qid,String artype) {
        BaseApplication.apiService.AppClassErrorQues(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken(),
                bjid, qid, artype, "2",qccid).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("作业测验提交 URL" + call.request().url().toString());
                    LogUtils.e("作业测验提交 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code"); 
                    if ("1000".equals(return_code)) {
                        // On the last question, success opens the result screen with the quiz and
                        // class ids and closes this one; the return skips hideWaitDialog.
                        if (isdat == 2) {
                            Intent intent = new Intent(getApplicationContext(), CeYanjgActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("bjid",bjid);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        // Otherwise it advances only while a next question exists. peizhi runs
                        // after both counters move, so it reads the new question.
                        if (inxde < bjzylist.size() - 1) {
                           stid = "";
                            inxde++;
                            poss++;
                            peizhi(inxde);
                            // With type 2, the analysis panel and the reference answers show at
                            // once in mode 1, replacing peizhi's hidden default.
                            if (type == 2) {
                                lldaanjiexi.setVisibility(View.VISIBLE);
                                panduan = 1;
                                adapter.isshow(panduan);
                                daan = "";
                                for (int j = 0; j < bjzylist.get(inxde).getQuesAn().size(); j++) {
                                    if (bjzylist.get(inxde).getQuesAn().get(j).type == 2) {
                                        daan += bjzylist.get(inxde).getQuesAn().get(j).qd_content + "\n                  ";
                                    }
                                }
                                tvcorrects.setText("参考答案: " + daan);
                            }
                        }
                    } else if ("10025".equals(return_code)) {
                        // On the last question there is no return after the else branch's finish.
                        // Execution reaches the index check below, which is false because poss
                        // equals the size and so inxde is size - 1.
                        if (isdat == 2) {
                            if("2".equals(type1)){
                                showToast("提交成功");
                                Intent intent = new Intent(getApplicationContext(),CeYanjgActivity.class);
                                intent.putExtra("id",id);
                                intent.putExtra("bjid",bjid);
                                startActivity(intent);
                                finish();
                                return;
                            }else{
                                showToast("提交成功");
                                finish();
                            }
                        }
                        if (inxde < bjzylist.size() - 1) {
                            stid = "";
                            inxde++;
                            poss++;
                            peizhi(inxde);
                            if (type == 2) {
                                lldaanjiexi.setVisibility(View.VISIBLE);
                                panduan = 1;
                                adapter.isshow(panduan);
                                daan = "";
                                for (int j = 0; j < bjzylist.get(inxde).getQuesAn().size(); j++) {
                                    if (bjzylist.get(inxde).getQuesAn().get(j).type == 2) {
                                        daan += bjzylist.get(inxde).getQuesAn().get(j).qd_content + "\n                  ";
                                    }
                                }
                                tvcorrects.setText("参考答案: " + daan);
                            }
                        } 
                    } else {
                        // Any other code keeps the current question. isdianji is already 1, so the
                        // user must tap an option again before retrying.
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
                // A network failure also leaves the current question in place and needs a new tap
                // before retrying.
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    } 
    public void AppClassQuesCollect() {
        // Sends the quiz id, the question id, and "1" in the position where AppClassQuesCollect1
        // sends "3". Success sets issc to 2 and shows the filled icon.
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "",
                id, "1", bjzylist.get(inxde).getQ_id() + "", "1").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("收藏 URL" + call.request().url().toString());
                    LogUtils.e("收藏 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        issc = 2;
                        ivsc.setImageResource(R.mipmap.scang);
                        showToast("收藏成功");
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
    public void AppClassQuesCollect1() {
        // The same request with "3" in that position; success sets issc back to 1 and shows the
        // empty icon.
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "",
                id, "3", bjzylist.get(inxde).getQ_id() + "", "1").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("收藏 URL" + call.request().url().toString());
                    LogUtils.e("收藏 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        issc = 1;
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
}
