/*
 * Shows the answer sheet for a set of questions, grades it and records the result locally and,
 * when a network is detected, on the server. initView reads the question list and the qcid from
 * the Intent. initData then fills the grid, counts the graded items, and builds colon-separated
 * strings with one entry per question, which feed both the upload and the local WenAnswer rows.
 * Tapping a grid cell opens a popup that reloads that question and its options from the stores
 * held on BaseApplication. initData reads list and qcid, so it depends on initView having run
 * first.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.CardgridList1Adapter;
import com.pelvitro.nurseexam.Adapter.KstjxqListAdapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.DB.WenAnswer;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.ImageUtils;
import com.pelvitro.nurseexam.util.NetworkDetector;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardTiActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvbiaotitle)
    TextView tvbiaotitle;
    @Bind(R.id.MyGrid)
    MyGridView MyGrid;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tvhuidazq)
    TextView tvhuidazq;
    @Bind(R.id.tv1number)
    TextView tv1number;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tvhuidacuowu)
    TextView tvhuidacuowu;
    @Bind(R.id.tv2number)
    TextView tv2number;
    @Bind(R.id.tv3number)
    TextView tv3number;
    @Bind(R.id.tvweidati)
    TextView tvweidati;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;
    @Bind(R.id.activity_card_ti)
    LinearLayout activityCardTi;
    /**
     * Questions passed in by the caller. Items with state 1 are graded by comparing correct and
     * strid, two comma-separated lists of option ids that the code's own comments call the correct
     * and the chosen ones.
     */
    private ArrayList<WenTi> list;
    /**
     * Read from the Intent and set to -1 when it is absent. It is written into every upload entry
     * and forms the preference key "qcid"+qcid.
     */
    private int qcid;
    private List<WenTi> wenTis;
    private CenterPopWindow window;
    private WenAnswer wenAnswer;
    /**
     * initData fills this with one WenAnswer per question and passes it to queswenanswer in one
     * batch.
     */
    private ArrayList<WenAnswer> wenanlist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_ti);
        ButterKnife.bind(this);
        String tit = getIntent().getStringExtra("tit");
        String title = getIntent().getStringExtra("title");
        qcid = getIntent().getIntExtra("qcid", -1);
        tvTitle.setText(tit + ">" + title);
        list = (ArrayList<WenTi>) getIntent().getSerializableExtra("list");
        BaseApplication.isisfinnishh=true;

    }

    /**
     * Returns false instead of propagating when File throws, for example on a null path.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Rebuilt on every grid tap from the options whose type is 2. Each one is followed by a
     * newline and padding, so later lines line up under the reference-answer label.
     */
    private String daan="";
    private ArrayList<Answer> answers=new ArrayList<>();
    @Override
    protected void initData() {
        tvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Grading and storage have already run in initData by the time this can be
                    // tapped, so the button only opens MainActivity.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
            }
        });
        int wei = 0;
        int dadui=0;
        int dacuo=0;
        CardgridList1Adapter adapter = new CardgridList1Adapter(getApplicationContext(), list);
        MyGrid.setAdapter(adapter);
        MyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Builds a new popup on every tap. The popup is filled from the local database
                // using the tapped item's q_id, not from the fields of list.
                window = new CenterPopWindow(CardTiActivity.this, R.layout.dialog_tj);

                ImageView cha = (ImageView) window.getView(R.id.ivchacha);
                TextView tvType = (TextView) window.getView(R.id.tvType);
                TextView tvTi = (TextView) window.getView(R.id.tvTi);
                ImageView ivimg = (ImageView) window.getView(R.id.ivimg);
                TextView tvcorrects = (TextView) window.getView(R.id.tvcorrects);

                TextView tvdaanjie = (TextView) window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView) window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });
                // Only the first row returned for the q_id is shown.
                wenTis = BaseApplication.queswen.queryWen(list.get(i).getQ_id() + "");
                if (wenTis.get(0).getPicture() != null) {
                    // Images are looked up on external storage as targetDirimg/img<q_id>.png. When
                    // picture is set but the file is missing, the view is still made visible, with
                    // no bitmap.
                    boolean b = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirimg/img" + wenTis.get(0).q_id + ".png");
                    if (b) {
                        ivimg.setVisibility(View.VISIBLE);
                        // Asks ImageUtils for a 100 by 100 version instead of decoding the full
                        // file.
                        Bitmap smallBitmap = ImageUtils.getSmallBitmap(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirimg/img" + wenTis.get(0).q_id + ".png",100,100);
                        ivimg.setImageBitmap(smallBitmap);
                    } else {
                        ivimg.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivimg.setVisibility(View.GONE);
                }
                String questions = wenTis.get(0).getQuestions();
                // q_type 1 and 2 select the bracketed prefix. Any other type leaves tvType as the
                // layout sets it.
                if (wenTis.get(0).q_type == 1) {
                    tvType.setText("【单选】" + questions + "题型");
                } else if (wenTis.get(0).q_type == 2) {
                    tvType.setText("【多选】" + questions + "题型");
                }
                String q_stem = wenTis.get(0).q_stem;

                // When a stem exists it is joined to the content directly, with no separator.
                if (q_stem == null) {
                    tvTi.setText(wenTis.get(0).q_content);
                } else {
                    tvTi.setText(q_stem + wenTis.get(0).q_content);
                }

                tvdaanjie.setText(wenTis.get(0).getQ_analysis());


                // The same answers list is handed to the popup's adapter, so it is cleared and
                // refilled on each tap.
                answers.clear();
                answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(0).q_id));//查询选项

                daan="";
                for (int j = 0; j < answers.size(); j++) {
                    if (answers.get(j).getType() == 2) {
                        daan=daan+answers.get(j).qd_content+"\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: "+daan);
                KstjxqListAdapter adapter = new KstjxqListAdapter(getApplicationContext(), answers, list.get(i).stid);
                mlist.setAdapter(adapter);

            }
        });
        // A state 1 item is correct only when both lists have the same length and the number of
        // matching pairs equals the number of correct ids. For example, correct "A,C" with strid
        // "C,A" gives 2 matches for 2 ids and counts as correct. strid "A" differs in length and
        // counts as wrong. Items with any other state fall into none of the three tallies.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getState() == 0) {
                wei+=1;
            }else  if (list.get(i).getState() == 1) {
                String correct = list.get(i).getCorrect();
                String[] yes =correct.split(",");
                String strid = list.get(i).getStrid();
                String[] no= strid.split(",");

                if(yes.length==no.length){
                    int iii=0;
                    for (String ye : yes) {
                        for (String s : no) {
                            if(ye.equals(s)){
                                iii++;
                            }

                        }
                    }
                    if(iii==yes.length){
                        dadui+=1;
                    }else {
                        dacuo+=1;
                    }
                }else {
                    dacuo+=1;
                }

            }
        }
        // Each label shows its tally over the whole list, for example (7/10).
        tv1number.setText("("+dadui+"/"+list.size()+")");
        tv2number.setText("("+dacuo+"/"+list.size()+")");
        tv3number.setText("("+wei+"/"+list.size()+")");

        String qid="";
        String qccid="";
        String ar_qdid="";
        String ar_type ="";
        String ar_time ="";
        // The current time is formatted and parsed back into one timestamp, which every entry
        // shares.
        String sss = DateUtils.getCurrentDateTime();
        int ts= DateUtils.getTimestamp(sss,"yyyy-MM-dd H:mm:ss");
        int num=0;

        // Builds five parallel strings in list order, each entry followed by a colon. ar_type
        // repeats the grading above: 1 for correct, 2 for wrong and 3 for state 0.
        for (int i = 0; i < list.size() ; i++) {
            qid=qid+list.get(i).getQ_id()+":";
            qccid=qccid+qcid+":";
            ar_qdid=ar_qdid+list.get(i).getStid()+":";
            ar_time =ar_time+ts+":";
            if (list.get(i).getState() == 0) {
                ar_type =ar_type+"3:";
            }
            else if (list.get(i).getState() == 1) {
                // After the loop, num is the 1-based position of the last state 1 item. For
                // example, if that item sits at list index 3, num is 4.
                num=i+1;
                String correct = list.get(i).getCorrect();//对
                String[] yes =correct.split(",");
                String strid = list.get(i).getStrid();//选
                String[] no= strid.split(",");

                if(yes.length==no.length){
                    int iii=0;
                    for (String ye : yes) {
                        for (String s : no) {
                            if(ye.equals(s)){
                                iii++;
                            }

                        }
                    }
                    if(iii==yes.length){
                        ar_type =ar_type+"1:";
                    }else {
                        ar_type =ar_type+"2:";
                    }
                }else {
                    ar_type =ar_type+"2:";
                }
                }
            }
        // When chaoguole is 1, the saved value for this qcid and zongdate are both reset to 0.
        // Otherwise the saved value is zongdate plus num.
        if (BaseApplication.chaoguole==1){
            SharedPreferencesUtils.setIntDate("qcid"+qcid,0);
            BaseApplication.zongdate=0;
        }else {
            SharedPreferencesUtils.setIntDate("qcid"+qcid,BaseApplication.zongdate+num);
        }
        // Both branches store the same rows locally. They differ in the toast and in the last
        // WenAnswer argument, which is 1 when a network was detected and the upload was started,
        // and 2 otherwise.
        if (NetworkDetector.detect(this)){
            AddAppAnswerRecord(qccid,qid,ar_time+"",ar_qdid,ar_type);
            // split drops the trailing empty entry, so the arrays line up by index with one
            // element per question.
            String[] qc_ids = qccid.split(":");
            String[] q_ids = qid.split(":");
            String[] ar_times = ar_time.split(":");
            String[] ar_qdids = ar_qdid.split(":");
            String[] ar_types = ar_type.split(":");
            for (int i = 0; i <qc_ids.length ; i++) {
                int qc_idss = Integer.valueOf(qc_ids[i]);
                int q_idss = Integer.valueOf(q_ids[i]);
                int ar_timess = Integer.valueOf(ar_times[i]);
                int ar_typess = Integer.valueOf(ar_types[i]);
                // The seventh argument is 3 when chaoguole is 1, and 2 otherwise.
                if (BaseApplication.chaoguole==1){
                    wenAnswer = new WenAnswer(q_idss, qc_idss, BaseApplication.getSP().getUid(), ar_timess, ar_qdids[i], ar_typess, 3,1);
                }else {
                    wenAnswer = new WenAnswer(q_idss, qc_idss, BaseApplication.getSP().getUid(), ar_timess, ar_qdids[i], ar_typess, 2,1);
                }
                wenanlist.add(wenAnswer);
            }
            BaseApplication.queswenanswer.addwenanwars(wenanlist);
        }else {
            showToast("当前网络不可用");
            String[] qc_ids = qccid.split(":");
            String[] q_ids = qid.split(":");
            String[] ar_times = ar_time.split(":");
            String[] ar_qdids = ar_qdid.split(":");
            String[] ar_types = ar_type.split(":");
            for (int i = 0; i <qc_ids.length ; i++) {
                int qc_idss = Integer.valueOf(qc_ids[i]);
                int q_idss = Integer.valueOf(q_ids[i]);
                int ar_timess = Integer.valueOf(ar_times[i]);
                int ar_typess = Integer.valueOf(ar_types[i]);
                if (BaseApplication.chaoguole==1){
                    wenAnswer = new WenAnswer(q_idss, qc_idss, BaseApplication.getSP().getUid(), ar_timess, ar_qdids[i], ar_typess, 3,2);
                }else {
                    wenAnswer = new WenAnswer(q_idss, qc_idss, BaseApplication.getSP().getUid(), ar_timess, ar_qdids[i], ar_typess, 2,2);

                }
                wenanlist.add(wenAnswer);
            }
            BaseApplication.queswenanswer.addwenanwars(wenanlist);
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Sends the uid, the token and the five colon-joined strings in one asynchronous call. The
     * callback only shows toasts and hides the wait dialog, so the local storage in initData never
     * waits for it.
     */
    public void AddAppAnswerRecord(String qccid,String qid,String artime,String qdid,String artype) {
        BaseApplication.apiService.AddAppAnswerRecord("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(),qccid ,qid, artime,qdid,artype).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("提交数据 URL"+call.request().url().toString());
                    LogUtils.e("提交数据 成功"+response.body().toString());
                    // A null body or a missing return_code is caught below and reported as a busy
                    // server, the same as any return code other than 1000.
                    JSONObject jsonObject=new JSONObject(response.body().toString());
                    String return_code =  jsonObject.getString("return_code");

                    if ("1000".equals(return_code)){
                        showToast("提交成功");
                    }
                    else {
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
                LogUtils.e("提交数据中 失败"+call.request().url().toString());
                LogUtils.e("失败内容"+t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
