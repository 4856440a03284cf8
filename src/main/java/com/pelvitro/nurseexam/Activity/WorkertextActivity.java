/*
 * Runs a class homework quiz, one question at a time, over a list of questions fetched from the
 * server when the screen opens. bjzylist holds the questions, and inxde and poss track the current
 * one. peizhi redraws every label, the option list and the bottom buttons from the question at
 * inxde. Taps on options come back from the list adapter as Handler messages, which record the
 * selection on the question. "Next" grades the selection and posts it through AppClassErrorQues,
 * and only its success callback moves forward. On the last question the bottom buttons switch to
 * submit mode and open the answer-card result screen.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.DialogInterface;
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
import com.pelvitro.nurseexam.custview.PointOutDilog;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkertextActivity extends BaseActivity {



    /**
     * These fields are set by the generated binder during ButterKnife.bind in initView, so they
     * are null before that call.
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

    @Bind(R.id.activity_workertext)
    LinearLayout activityWorkertext;
    @Bind(R.id.ivdat)
    ImageView ivdat;
    @Bind(R.id.ivsc)
    ImageView ivsc;
    @Bind(R.id.ivtijiao)
    ImageView ivtijiao;
    @Bind(R.id.tvdat)
    TextView tvdat;
    @Bind(R.id.tvfinish)
    TextView tvfinish;
    @Bind(R.id.lldtcard)
    LinearLayout lldtcard;

    @Bind(R.id.llsc)
    LinearLayout llsc;
    @Bind(R.id.llnext)
    LinearLayout llnext;



    /**
     * Zero-based index of the question on screen. It always moves together with poss, so poss - 1
     * == inxde.
     */
    private int inxde=0;
    /**
     * One-based position shown in the "(poss/total)" counter and used as poss - 1 to index the
     * same question inxde points at.
     */
    private int poss=1;
    /**
     * Display mode handed to the adapter: 1 while the answer analysis is shown, 2 for normal
     * display with the saved selection restored, and 3 after the reset branch in peizhi.
     */
    private int panduan=2;
    private int isdianji=1;
    private WorkerClasssBean workerClasssBean;
    private WorkertextListAdapter adapter;
    /**
     * Favourite flag for the current question: 1 means not favourited (grey icon), 2 means
     * favourited. It decides which request the favourite button sends.
     */
    private int issc=1;
    private String id;
    /**
     * Comma-terminated list of the selected option contents for a multiple-choice question,
     * rebuilt on every tap. It is cleared whenever the current question changes.
     */
    private String stid="";

    /**
     * Class id taken from the launching intent and passed on to the grading request and both
     * answer-card screens.
     */
    private String bjid;
    /**
     * Scratch list that peizhi reuses to filter a question's options; it is cleared before each
     * use.
     */
    private ArrayList<WorkerClasssBean.QuesWBean.QuesAnBean> anlist=new ArrayList<>();
    /**
     * Reads the quiz title, homework id and class id from the intent, then starts the question
     * download. Nothing is drawn until that request succeeds.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_workertext);
        // Must come after setContentView, because the binder looks the views up in the layout just
        // set.
        ButterKnife.bind(this);

        String title=getIntent().getStringExtra("title");
        id=getIntent().getStringExtra("id");
        bjid=getIntent().getStringExtra("bjid");
        tvTitle.setText(title);
        ClassQuestionWen();
    }

    @Override
    protected void initData() {

    }

    /**
     * Receives option taps from WorkertextListAdapter, which is given this handler in
     * ClassQuestionWen. Because the Handler is created with the activity, handleMessage runs on
     * that thread, so the bean lists and views can be changed directly.
     */
    private Handler handler=new Handler()
    {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is the index of the tapped option within the current question's option
            // list.
            int what=msg.what;

            // Marks the question as answered up front. The multiple-choice branch may undo this if
            // the tap leaves nothing selected.
            bjzylist.get(inxde).setIsselect(2);
            // Single choice: only the tapped option stays checked, and its content plus a trailing
            // comma becomes the stored answer. For example, tapping option 2 with content "B"
            // stores "B,".
            if (bjzylist.get(inxde).getQ_type()==1) {
                for (int i = 0; i < bjzylist.get(inxde).getQuesAn().size(); i++) {
                    if (what == i) {
                        bjzylist.get(inxde).getQuesAn().get(i).setCheck(true);
                        bjzylist.get(poss-1).setState(1);
                        bjzylist.get(poss-1).setStrid(bjzylist.get(inxde).getQuesAn().get(i).getQd_content()+",");
                    } else {
                        bjzylist.get(inxde).getQuesAn().get(i).setCheck(false);
                    }
                }
            }else if (bjzylist.get(inxde).getQ_type()==2)
            {

                // Multiple choice: each tap flips only the tapped option, so a second tap on the
                // same option deselects it.
                if (bjzylist.get(inxde).getQuesAn().get(what).isCheck)
                {
                    bjzylist.get(inxde).getQuesAn().get(what).setCheck(false);
                }else
                {
                    bjzylist.get(inxde).getQuesAn().get(what).setCheck(true);

                }
                // Rebuilds the answer from every checked option in list order. With options "A"
                // and "C" checked, stid becomes "A,C,".
                boolean isyes=false;
                stid = "";
                for (int i = 0; i < bjzylist.get(inxde).getQuesAn().size(); i++) {
                    if (bjzylist.get(inxde).getQuesAn().get(i).isCheck) {
                        stid += bjzylist.get(inxde).getQuesAn().get(i).getQd_content()+",";
                        isyes=true;
                    }
                }
                // If the last checked option was just cleared, the question goes back to
                // unanswered (isselect 1, state 0, empty answer), so "next" will ask for a choice
                // again.
                if (isyes)
                {
                    bjzylist.get(poss-1).setState(1);
                    bjzylist.get(poss-1).setStrid(stid);
                    bjzylist.get(inxde).setIsselect(2);
                }else
                {
                    bjzylist.get(inxde).setIsselect(1);
                    bjzylist.get(poss-1).setState(0);
                    bjzylist.get(poss-1).setStrid("");
                }
            }
            // Mode 4 makes the adapter redraw with the new check states.
            adapter.isshow(4);
        }
    };
    /**
     * Navigation flag checked by peizhi and the back/next paths. Value 1 makes peizhi wipe every
     * recorded answer, and value 2 makes back and next open the analysis automatically.
     */
    private int type=0;
    /**
     * Reference answer text for the current question, built from its correct options.
     */
    private String daan="";

    /**
     * Draws the question at the given index. It also trims that question's options to those with
     * the same question id, records its correct answer, and sets the bottom buttons for either
     * "next" or "submit".
     */
    private void peizhi(int inxde)
    {
        // A collect time of 0 means the question is not favourited; any other value shows the
        // filled icon and lets the button remove it.
        if (bjzylist.get(inxde).getCollect_time()==0)
        {
            issc=1;
            ivsc.setImageResource(R.mipmap.scangr);
        }else
        {
            issc=2;
            ivsc.setImageResource(R.mipmap.scang);
        }
        tvNumber.setText("("+poss+"/"+bjzylist.size()+")");
        tvid.setText("ID:"+bjzylist.get(inxde).getQ_id());
        if (bjzylist.get(inxde).getQ_type()==1)
        {
            tvType.setText("【单选】");
        }else if (bjzylist.get(inxde).getQ_type()==2)
        {
            tvType.setText("【多选】");
        }
        // Accuracy comes from times answered (q_chuxian) and times wrong (q_cuo). The answer count
        // is turned into a double so the division is not done in integers. For example, 8 answers
        // with 3 wrong gives 5 / 8 * 100 = 62.5, shown as "62.5%". A question never answered shows
        // 100%.
        int q_chuxian = bjzylist.get(inxde).getQ_chuxian();
        tvdatiNumber.setText("答题次数" + q_chuxian + "次");
        int q_cuo = bjzylist.get(inxde).getQ_cuo();
        int i = q_chuxian- q_cuo;
        if (q_chuxian==0)
        {
            tvzql.setText("综合正确率:100%");
        }else
        {
            String s = StringUtils.moneyDouble(Double.parseDouble(i+"") / q_chuxian * 100, "0.0");
            tvzql.setText("综合正确率:" + s + "%");
        }
        tvdaanjie.setText(bjzylist.get(inxde).getQ_analysis());
        tvTi.setText(bjzylist.get(inxde).getQ_content());
        // Keeps only the options whose q_id equals the question's id. The question's own list is
        // refilled in place, so any holder of that list, such as the adapter built from it, sees
        // the trimmed options.
        anlist.clear();
        for (int j=0;j<bjzylist.get(inxde).getQuesAn().size();j++)
        {
            if (bjzylist.get(inxde).getQuesAn().get(j).getQ_id()==bjzylist.get(inxde).getQ_id())
            {
                anlist.add(bjzylist.get(inxde).getQuesAn().get(j));
            }
        }
        bjzylist.get(inxde).getQuesAn().clear();
        bjzylist.get(inxde).getQuesAn().addAll(anlist);
        String correct="";
        String okid="";
        // Options with type 2 are the correct ones. correct collects their contents, and okid
        // collects their ids, each comma-terminated.
        for (int j=0;j<bjzylist.get(inxde).getQuesAn().size();j++)
        {
            if (bjzylist.get(inxde).getQuesAn().get(j).type==2)
            {
                correct=correct+bjzylist.get(inxde).getQuesAn().get(j).getQd_content()+",";
                okid=okid+bjzylist.get(inxde).getQuesAn().get(j).getQd_id()+",";
            }
        }
        bjzylist.get(poss-1).setOkid(okid);
        // The trailing comma is cut from correct, leaving for example "A,C", the form the grading
        // in onViewClicked splits and compares.
        bjzylist.get(poss-1).setCorrect(correct.substring(0,correct.length()-1));
        // When type is 1, every question's recorded answer is wiped before drawing, and the flag
        // is then reset to 0 so this happens only once.
        if (type==1)
        {
            for (int j=0;j<bjzylist.size();j++)
            {
                bjzylist.get(j).setState(0);
                bjzylist.get(j).setStrid("");
            }

            panduan=3;
            adapter.isshow(panduan);
            type=0;
        }else
        {
            panduan=2;
            // Otherwise the adapter gets this question's saved state, answer string and options,
            // so returning to a question shows what was picked before.
            adapter.isshow2(panduan,bjzylist.get(poss-1).getState(),bjzylist.get(poss-1).getStrid(),bjzylist.get(inxde).getQuesAn());
        }
        // Each newly drawn question starts with the analysis panel hidden.
        lldaanjiexi.setVisibility(View.GONE);
        daan="";
        // Puts each correct option on its own line; the padding lines each one up under the
        // "参考答案:" label.
        for (int j=0;j<bjzylist.get(inxde).getQuesAn().size();j++)
        {
            if (bjzylist.get(inxde).getQuesAn().get(j).getType()==2)
            {
                daan=daan+bjzylist.get(inxde).getQuesAn().get(j).qd_content+"\n                  ";
            }
        }
        tvcorrects.setText("参考答案: "+daan);
        // Sets the normal buttons first ("答题卡" opens the answer card, and the other shows "next").
        // On the last question (poss == size) both are switched to submit, and isdat becomes 2.
        isdat=1;
      ivdat.setBackgroundResource(R.mipmap.daticade);
        tvdat.setText("答题卡");
        ivtijiao.setImageResource(R.mipmap.rightt);
        tvfinish.setText("下一题");
        if (poss==bjzylist.size())
        {
            isdat=2;
            ivdat.setBackgroundResource(R.mipmap.tijiao);
            tvdat.setText("提交");
            ivtijiao.setBackgroundResource(0);
            ivtijiao.setImageResource(R.mipmap.tijiao);
            tvfinish.setText("提交");
        }
    }

    /**
     * Button mode: 1 while more questions follow, 2 on the last question. The answer-card button
     * and the grading callback both branch on it.
     */
    private int isdat=1;
    /**
     * Grade sent with each answer: "1" when the selection matches the correct options, "2"
     * otherwise.
     */
    private String ar_type="";
    /**
     * Handles every bound click and dispatches on the view id.
     */
    @OnClick({R.id.tvdaanjiexi, R.id.iv_back, R.id.lllast, R.id.lldtcard,R.id.llsc,R.id.llnext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the analysis panel, switches the list into analysis mode and rebuilds the
            // reference answer text.
            case R.id.tvdaanjiexi:
                lldaanjiexi.setVisibility(View.VISIBLE);
                panduan=1;
                adapter.isshow(panduan);
                daan="";
                for (int j=0;j<bjzylist.get(inxde).getQuesAn().size();j++)
                {
                    if (bjzylist.get(inxde).getQuesAn().get(j).type==2)
                    {
                        daan=daan+bjzylist.get(inxde).getQuesAn().get(j).qd_content+"\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: "+daan);
                break;
            case R.id.lllast:
                // Going back is allowed only past the first question. The selection string is
                // cleared and the previous question is redrawn through peizhi.
                if (inxde>0)
                {
                    stid = "";
                    inxde--;
                    poss--;
                    peizhi(inxde);
                    if (type==2)
                    {
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan=1;
                        adapter.isshow(panduan);
                        daan="";
                        for (int j=0;j<bjzylist.get(inxde).getQuesAn().size();j++)
                        {
                            if (bjzylist.get(inxde).getQuesAn().get(j).type==2)
                            {
                                // Here the correct contents are joined with no separator, unlike
                                // the newline-padded form used elsewhere.
                                daan=daan+bjzylist.get(inxde).getQuesAn().get(j).qd_content;
                            }
                        }
                        tvcorrects.setText("参考答案: "+daan);
                    }
                }
                break;
            case R.id.lldtcard:
                // In normal mode the button opens the answer card, passing the whole question list
                // and both ids.
                if (isdat==1)
                {
                    Intent intent=new Intent(getApplicationContext(),ClasscardActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("list",bjzylist);
                    intent.putExtras(bundle);
                    intent.putExtra("qcid",id);
                    intent.putExtra("bjid",bjid);
                    startActivity(intent);
                }else if (isdat==2)
                {
                    int wei=0;
                    int yi=0;
                    // This loop checks the current question's state once per option. So wei is
                    // nonzero exactly when the current question is unanswered and has options, and
                    // only then is confirmation asked before submitting.
                    for (int i=0;i<bjzylist.get(inxde).getQuesAn().size();i++)
                    {
                        if (bjzylist.get(inxde).getState()==0)
                        {
                            wei=wei+1;
                        }
                        if (bjzylist.get(inxde).getState()==1)
                        {
                            yi=yi+1;
                        }
                    }
                        if(wei != 0)
                        {
                            // The first listener passed opens the result screen with the same
                            // extras as the direct path below; the second only closes the dialog.
                            PointOutDilog.dialog(getApplicationContext(), this, "提示", "还有未答完的题,是否确认提交？", "否", "是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //确定
                                    Intent intent=new Intent(getApplicationContext(),ClasscardTiActivity.class);
                                    intent.putExtra("qcid",id);
                                    intent.putExtra("bjid",bjid);
                                    Bundle bundle=new Bundle();
                                    bundle.putSerializable("list",bjzylist);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }else
                        {
                            Intent intent=new Intent(getApplicationContext(),ClasscardTiActivity.class);
                            intent.putExtra("qcid",id);
                            intent.putExtra("bjid",bjid);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("list",bjzylist);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                }

                break;
            case R.id.llsc:
                // issc picks the request: favourite when 1, remove when 2. The icon and flag
                // change only in the success callbacks.
                if (issc==1)
                {
                    AppClassQuesCollect();
                }else if (issc==2)
                {
                    AppClassQuesCollect1();
                }

                break;
            case R.id.llnext:
                // "Next" works only once an option is selected (isselect 2). With isselect 1 it
                // only shows a prompt, and other values do nothing.
                if (bjzylist.get(inxde).getIsselect()==2)
                {
                    if (isdat==1 || isdat==2) {
                        // ar_type is built fresh for each submission; an unanswered question is
                        // sent as "2".
                        ar_type = "";
                        if (bjzylist.get(inxde).getState() == 0) {
                            ar_type = "2";
                        } else if (bjzylist.get(inxde).getState() == 1) {
                            // Grading compares the correct contents with the selected ones. For
                            // example, correct "A,C" and selected "C,A," split into [A,C] and
                            // [C,A] (split drops the trailing empty item). Both have length 2 and
                            // both correct items are found, so iii is 2 and the grade is "1".
                            // Selecting only "A," gives lengths 1 and 2, so the grade is "2".
                            String[] yes = bjzylist.get(inxde).getCorrect().split(",");
                            String strid = bjzylist.get(inxde).getStrid();
                            String[] no = strid.split(",");

                            int iii = 0;
                            if (yes.length == no.length) {
                                for (String ye : yes) {
                                    for (String no1 : no) {
                                        if (ye.equals(no1)) {
                                            iii += 1;
                                        }
                                    }
                                }
                                if (iii == yes.length) {
                                    ar_type = ar_type + "1";
                                } else {
                                    ar_type = ar_type + "2";
                                }
                            } else {
                                ar_type = ar_type + "2";
                            }

                        }
                        // The grade is posted first; moving to the next question or finishing
                        // waits for the server's reply.
                        AppClassErrorQues(id, bjzylist.get(inxde).getQ_id() + "", ar_type);
                    }
                }else if (bjzylist.get(inxde).getIsselect()==1)
                {
                    showToast("亲,请先选择答案");
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }



      //获取班级作业测试
   public void ClassQuestionWen()
   {
       // Loads the questions for homework id with a fixed type argument; the wait dialog stays up
       // until a reply or failure arrives.
       showWaitDialog("获取问题中。。。");
       BaseApplication.apiService.ClassQuestionWen(BaseApplication.getSP().getToken(),
               BaseApplication.getSP().getUid()+"",
               id,"6").enqueue(new Callback<String>() {
           @Override
           public void onResponse(Call<String> call, Response<String> response) {
               try {
                   LogUtils.e("班级作业问题 URL" + call.request().url().toString());
                   LogUtils.e("班级作业问题 成功" + response.body().toString());
                   JSONObject jsonObject = new JSONObject(response.body().toString());
                   String return_code = jsonObject.getString("return_code");
                   // Only return code "1000" counts as success; any other code shows the busy
                   // message and leaves the screen empty.
                   if ("1000".equals(return_code)) {
                       workerClasssBean=new Gson().fromJson(response.body().toString(),WorkerClasssBean.class);
                       // The list is cleared and refilled, so calling this again replaces the
                       // questions instead of adding to them.
                       bjzylist.clear();
                       for (int i=0;i<workerClasssBean.getQuesW().size();i++)
                       {
                           bjzylist.add(workerClasssBean.getQuesW().get(i));
                       }
                     // The adapter and the first draw are created only when at least one question
                     // came back; later clicks rely on both existing.
                     if (bjzylist.size()!=0)
                     {
                         // The adapter gets the handler, which is how option taps reach
                         // handleMessage, plus the option list of the question at inxde.
                         adapter = new WorkertextListAdapter(getApplicationContext(), handler, bjzylist.get(inxde).getQuesAn(), panduan);
                         mlist.setAdapter(adapter);
                         peizhi(inxde);
                     }
                   } else {
                       showToast("服务器繁忙");
                   }
                   hideWaitDialog();
               } catch (Exception e) {
                   // Any failure while reading the body, such as a missing body or bad JSON, ends
                   // up here and shows the busy message.
                   e.printStackTrace();
                   showToast("服务器繁忙");
                   hideWaitDialog();
               }
           }

           @Override
           public void onFailure(Call<String> call, Throwable t) {
               // A network failure only logs and closes the dialog; no message is shown.
               LogUtils.e("提交数据中 失败" + call.request().url().toString());
               LogUtils.e("失败内容" + t.toString());
               hideWaitDialog();
           }
       });
   }



    /**
     * 班级错题本
     * @param qccid
     * @param qid
     * @param artype
     */
public void AppClassErrorQues(String qccid,String qid,String artype)
{
    // Posts one graded answer with user id, token, class id, question id, grade, a fixed "1" and
    // the homework id.
    BaseApplication.apiService.AppClassErrorQues(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken(),
                bjid, qid,artype,"1",qccid)
            .enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        LogUtils.e("作业测试提交 URL" + call.request().url().toString());
                        LogUtils.e("作业测试提交 成功" + response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String return_code = jsonObject.getString("return_code");
                        if ("1000".equals(return_code)) {
                           // After a successful post in normal mode, the next question is drawn,
                           // unless this was already the last index.
                           if (isdat==1)
                           {
                               if (inxde<bjzylist.size()-1)
                               {
                                   stid = "";
                                   inxde = inxde + 1;
                                   poss = poss + 1;
                                   peizhi(inxde);
                                   // With type 2 the analysis opens on the new question right
                                   // away, as on the back path.
                                   if (type==2)
                                   {
                                       lldaanjiexi.setVisibility(View.VISIBLE);
                                       panduan=1;
                                       adapter.isshow(panduan);
                                       daan="";
                                       for (int j=0;j<bjzylist.get(inxde).getQuesAn().size();j++)
                                       {
                                           if (bjzylist.get(inxde).getQuesAn().get(j).type==2)
                                           {
                                               daan=daan+bjzylist.get(inxde).getQuesAn().get(j).qd_content+"\n                  ";
                                           }
                                       }
                                       tvcorrects.setText("参考答案: "+daan);
                                   }
                               }
                           }else if (isdat==2)
                           {
                               // After the post in submit mode, the screen closes.
                               showToast("提交成功");
                               finish();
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
     * Questions of the current homework. It is filled by ClassQuestionWen, changed in place by the
     * handler and peizhi, and passed whole to the answer-card screens.
     */
    private ArrayList<WorkerClasssBean.QuesWBean> bjzylist=new ArrayList<>();//班级作业题目列表

    /**
     * 班级的收藏功能收藏题目
     */
    public void AppClassQuesCollect()
    {
        // Favourites the current question. The request carries the question id read when the call
        // is made, so a later move does not change which question is sent.
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid()+"",
                id,"1",bjzylist.get(inxde).getQ_id()+"","1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("收藏 URL" + call.request().url().toString());
                    LogUtils.e("收藏 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // Only on success does the flag turn to 2, so a failed request leaves the
                        // button ready to retry the same action.
                        issc=2;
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

    /**
     * 取消收藏
     */
    public void AppClassQuesCollect1()
    {
        // Differs from AppClassQuesCollect only in the fourth argument and in what success does:
        // it sets issc back to 1 and shows the grey icon.
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid()+"",
                id,"3",bjzylist.get(inxde).getQ_id()+"","1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("收藏 URL" + call.request().url().toString());
                    LogUtils.e("收藏 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        issc=1;
                        ivsc.setImageResource(R.mipmap.scangr);
                        showToast("取消成功");
                    } else {
                        showToast("服务器繁忙");
                    }
                } catch (Exception e) {
                    // A bad reply is only logged here; no message tells the user the removal
                    // failed.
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
