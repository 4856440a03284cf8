/*
 * Shows the result card at the end of an exam session and records that session. It splits the
 * answered question list into five groups, each listed in its own expandable grid. Tapping a cell
 * opens a popup with that question, its reference answers and its analysis. initData scores every
 * question by comparing the selected option ids with the correct ones, fills in the totals, the
 * accuracy and the elapsed time, and then saves the session locally. When a network is available
 * it also uploads the session through AddQuesExamin. Header and container clicks only toggle
 * visibility, through boolean flags kept in onViewClicked.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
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
import com.pelvitro.nurseexam.Adapter.CardksmntiListAdapter;
import com.pelvitro.nurseexam.Adapter.KstjxqListAdapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.DB.Examination;
import com.pelvitro.nurseexam.DB.QACorrect;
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
import com.pelvitro.nurseexam.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CardKsmnTiActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvzql)
    TextView tvzql;
    @Bind(R.id.tvqgl)
    TextView tvqgl;
    @Bind(R.id.tvkstime)
    TextView tvkstime;
    @Bind(R.id.tvkstime1)
    TextView tvkstime1;
    @Bind(R.id.tvzuotime)
    TextView tvzuotime;
    @Bind(R.id.tvzuotime1)
    TextView tvzuotime1;
    @Bind(R.id.tvyida)
    TextView tvyida;
    @Bind(R.id.tvyida1)
    TextView tvyida1;
    @Bind(R.id.tvweida)
    TextView tvweida;
    @Bind(R.id.tvweida1)
    TextView tvweida1;
    @Bind(R.id.tvzhengque)
    TextView tvzhengque;
    @Bind(R.id.tvzhengque1)
    TextView tvzhengque1;
    @Bind(R.id.tvcuowu)
    TextView tvcuowu;
    @Bind(R.id.tvcuowu1)
    TextView tvcuowu1;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;
    @Bind(R.id.activity_card_ksmn_ti)
    LinearLayout activityCardKsmnTi;
    @Bind(R.id.lll)
    LinearLayout lll;
    @Bind(R.id.tvd1)
    TextView tvd1;
    @Bind(R.id.tvd2)
    TextView tvd2;
    @Bind(R.id.MyGrid1)
    MyGridView MyGrid1;
    @Bind(R.id.tvd3)
    TextView tvd3;
    @Bind(R.id.MyGrid2)
    MyGridView MyGrid2;
    @Bind(R.id.tvd4)
    TextView tvd4;
    @Bind(R.id.MyGrid3)
    MyGridView MyGrid3;
    @Bind(R.id.tvd5)
    TextView tvd5;
    @Bind(R.id.MyGrid4)
    MyGridView MyGrid4;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tvhuidazq)
    TextView tvhuidazq;
    @Bind(R.id.MyGrid)
    MyGridView MyGrid;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.llb)
    LinearLayout llb;


    /**
     * Holds every question of the session in its given order. It is read from the intent extra
     * "list" and later used for scoring and for the upload strings.
     */
    private ArrayList<WenTi> list;

    /**
     * The five groups shown in MyGrid, MyGrid1, MyGrid2, MyGrid3 and MyGrid4, in that order. The
     * grid names are offset by one from the group names.
     */
    private ArrayList<WenTi> bun1=new ArrayList<>();
    private ArrayList<WenTi> bun2=new ArrayList<>();
    private ArrayList<WenTi> bun3=new ArrayList<>();
    private ArrayList<WenTi> bun4=new ArrayList<>();
    private ArrayList<WenTi> bun5=new ArrayList<>();


    /**
     * Holds the latest query result for the tapped question. Only element 0 is used, so each query
     * is expected to return at least one row.
     */
    private List<WenTi> wenTis;
    private String daan = "";
    /**
     * Counts filled in by initData: wei counts questions with state 0, dadui questions answered
     * fully right and dacuo questions answered wrong.
     */
    private int wei,dadui,dacuo;
    /**
     * Expanded flags for the five group grids and for the ll block. All start false, so the first
     * tap on a header shows its grid.
     */
    private boolean is1;
    private boolean is2;
    private boolean is3;
    private boolean is4;
    private boolean is5;
    private boolean isll;

    /**
     * Set in initData and read by AddQuesExamin: timestamp is the submission time, elapsed is
     * timestamp minus BaseApplication.startt, and stamp is elapsed formatted as "mm分ss秒".
     */
    private int elapsed;
    private int timestamp;
    private int pos;
    private String stamp;

    private ArrayList<Answer> answers1;

    /**
     * Read from the intent extra "qctype" and sent unchanged as the last upload parameter.
     */
    private String qctype;

    /**
     * Reused by every popup. It is cleared and refilled with the tapped question's answers, and
     * that same list object is handed to the popup's adapter.
     */
    private ArrayList<Answer> answers=new ArrayList<>();
    /**
     * Collects one QACorrect per question, which is then stored in a single addqac call.
     */
    private ArrayList<QACorrect> wenanlist = new ArrayList<>();

    /**
     * Loads the layout, binds the views, resets several global flags in BaseApplication and splits
     * the question list into five groups. initData later reads those groups, list and qctype.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_ksmn_ti);
        ButterKnife.bind(this);

        // The title depends on BaseApplication.textclasstype. Values other than "1", "2" or "3"
        // leave the title from the layout.
        if("1".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("模拟考试");
        }else if("2".equals(BaseApplication.textclasstype)){
            tvTitle.setText("真题训练");
        }else if("3".equals(BaseApplication.textclasstype)){
            tvTitle.setText("考前密题");
        }


        // These globals in BaseApplication are reset on entry; other screens read them.
        BaseApplication.intchaoshi = -1;

        // The extra must hold an ArrayList of WenTi. A missing extra leaves list null, and the
        // list.size() call just below then fails.
        list = (ArrayList<WenTi>) getIntent().getSerializableExtra("list");


        BaseApplication.ks1 = 2;
        BaseApplication.ks2 = 2;
        BaseApplication.ks3 = 2;
        BaseApplication.ks4 = 2;
        BaseApplication.ks5 = 2;


        BaseApplication.isfinnish = true;
        BaseApplication.isfinnishh = true;

        // Integer division gives the first four groups partSize items each, and the fifth group
        // takes the rest. With 23 questions, partSize is 4, so groups one to four hold 4 each and
        // group five holds 7. With fewer than 5 questions, partSize is 0 and all of them go to
        // group five.
        int partSize = list.size()/5;
        for (int i = 0; i <partSize ; i++) {
            bun1.add(list.get(i));
        }
        for (int i = partSize; i <partSize*2 ; i++) {
            bun2.add(list.get(i));

        }
        for (int i = partSize*2; i <partSize*3 ; i++) {
            bun3.add(list.get(i));

        }
        for (int i = partSize*3; i <partSize*4 ; i++) {
            bun4.add(list.get(i));

        }
        for (int i = partSize*4; i <list.size() ; i++) {
            bun5.add(list.get(i));

        }

        qctype = getIntent().getStringExtra("qctype");

    }


    /**
     * Sets up the five grids and their popups, scores the session, shows the totals and time, and
     * then records the session. It relies on initView having filled list and bun1 to bun5.
     */
    @Override
    protected void initData() {



        // Each adapter gets the group shown by its grid, so a grid position indexes directly into
        // that group.
        CardksmntiListAdapter adapter = new CardksmntiListAdapter(getApplicationContext(), bun1);
        CardksmntiListAdapter adapter1 = new CardksmntiListAdapter(getApplicationContext(), bun2);
        CardksmntiListAdapter adapter2 = new CardksmntiListAdapter(getApplicationContext(), bun3);
        CardksmntiListAdapter adapter3 = new CardksmntiListAdapter(getApplicationContext(), bun4);
        CardksmntiListAdapter adapter4 = new CardksmntiListAdapter(getApplicationContext(), bun5);


        MyGrid.setAdapter(adapter);
        MyGrid1.setAdapter(adapter1);
        MyGrid2.setAdapter(adapter2);
        MyGrid3.setAdapter(adapter3);
        MyGrid4.setAdapter(adapter4);

        // The handlers of the five grids differ only in which group they index: MyGrid uses bun1,
        // MyGrid1 bun2, MyGrid2 bun3, MyGrid3 bun4 and MyGrid4 bun5.
        MyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A new popup is built on every tap and stored in the field window, so the close
                // icon dismisses the popup created by this tap.
                window = new CenterPopWindow(CardKsmnTiActivity.this, R.layout.dialog_tj);

                ImageView cha= (ImageView) window.getView(R.id.ivchacha);
                TextView tvType= (TextView) window.getView(R.id.tvType);
                TextView tvTi= (TextView) window.getView(R.id.tvTi);
                ImageView ivimg = (ImageView) window.getView(R.id.ivimg);
                TextView tvcorrects = (TextView)window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView)window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView)window.getView(R.id.mlist);


                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });

                // Looks up the full question record by the q_id of the tapped item, converted to a
                // string. The item in the group keeps the user's choice, stid, which is used
                // below.
                wenTis = BaseApplication.queswen.queryWen(bun1.get(position).getQ_id()+"");

                // showImg either loads the question image or hides the image view.
                showImg(ivimg, wenTis.get(0));

                String questions = wenTis.get(0).getQuestions();

                // q_type 1 gets the single-choice prefix and 2 the multiple-choice prefix. Any
                // other type leaves tvType as it is in the layout.
                if (wenTis.get(0).q_type == 1) {
                    tvType.setText("【单选】" + questions + "题型");
                } else if (wenTis.get(0).q_type == 2) {
                    tvType.setText("【多选】" + questions + "题型");
                }

                tvTi.setText(wenTis.get(0).q_content);
                tvdaanjie.setText(wenTis.get(0).getQ_analysis());

                // Clearing comes first because the list is shared; without it, the answers of
                // earlier taps would pile up.
                answers.clear();

                answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(0).q_id));

                // daan must be reset for each tap, or earlier reference answers would remain in
                // the text.
                daan = "";

                // Only answers whose type is 2 are joined into the reference-answer text. Each one
                // is followed by a newline and padding spaces, so the lines stack under the label.
                for (int i = 0; i < answers.size(); i++) {

                    if (answers.get(i).getType() == 2) {
                        daan += answers.get(i).qd_content + "\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);

                // The adapter lists all answers of the question and is given the item's stid,
                // which holds the user's selection for it.
                KstjxqListAdapter adapter = new KstjxqListAdapter(getApplicationContext(),
                        answers, bun1.get(position).getStid());

                mlist.setAdapter(adapter);

            }
        });

        // Same popup flow as MyGrid, for the second group.
        MyGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                window = new CenterPopWindow(CardKsmnTiActivity.this, R.layout.dialog_tj);

                ImageView cha= (ImageView) window.getView(R.id.ivchacha);
                TextView tvType= (TextView) window.getView(R.id.tvType);
                TextView tvTi= (TextView) window.getView(R.id.tvTi);
                TextView tvcorrects = (TextView)window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView)window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView)window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });

                // Like the first grid, this popup reads and shows the question image.
                wenTis = BaseApplication.queswen.queryWen(bun2.get(position).getQ_id()+"");
                showImg((ImageView) window.getView(R.id.ivimg), wenTis.get(0));



                String questions = wenTis.get(0).getQuestions();

                if (wenTis.get(0).q_type == 1) {
                    tvType.setText("【单选】" + questions + "题型");
                } else if (wenTis.get(0).q_type == 2) {
                    tvType.setText("【多选】" + questions + "题型");
                }

                tvTi.setText(wenTis.get(0).q_content);
                tvdaanjie.setText(wenTis.get(0).getQ_analysis());

                answers.clear();

                answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(0).q_id));

                daan = "";

                for (int i = 0; i < answers.size(); i++) {

                    if (answers.get(i).getType() == 2) {
                        daan += answers.get(i).qd_content + "\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);

                KstjxqListAdapter adapter = new KstjxqListAdapter(getApplicationContext(),
                        answers, bun2.get(position).getStid());

                mlist.setAdapter(adapter);

            }
        });


        // Same popup flow, for the third group.
        MyGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                window = new CenterPopWindow(CardKsmnTiActivity.this, R.layout.dialog_tj);

                ImageView cha= (ImageView) window.getView(R.id.ivchacha);
                TextView tvType= (TextView) window.getView(R.id.tvType);
                TextView tvTi= (TextView) window.getView(R.id.tvTi);
                TextView tvcorrects = (TextView)window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView)window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView)window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });

                wenTis = BaseApplication.queswen.queryWen(bun3.get(position).getQ_id()+"");
                showImg((ImageView) window.getView(R.id.ivimg), wenTis.get(0));



                String questions = wenTis.get(0).getQuestions();

                if (wenTis.get(0).q_type == 1) {
                    tvType.setText("【单选】" + questions + "题型");
                } else if (wenTis.get(0).q_type == 2) {
                    tvType.setText("【多选】" + questions + "题型");
                }

                tvTi.setText(wenTis.get(0).q_content);
                tvdaanjie.setText(wenTis.get(0).getQ_analysis());

                answers.clear();

                answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(0).q_id));

                daan = "";

                for (int i = 0; i < answers.size(); i++) {

                    if (answers.get(i).getType() == 2) {
                        daan += answers.get(i).qd_content + "\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);

                KstjxqListAdapter adapter = new KstjxqListAdapter(getApplicationContext(),
                        answers, bun3.get(position).getStid());

                mlist.setAdapter(adapter);

            }
        });

        // Same popup flow, for the fourth group.
        MyGrid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                window = new CenterPopWindow(CardKsmnTiActivity.this, R.layout.dialog_tj);

                ImageView cha= (ImageView) window.getView(R.id.ivchacha);
                TextView tvType= (TextView) window.getView(R.id.tvType);
                TextView tvTi= (TextView) window.getView(R.id.tvTi);
                TextView tvcorrects = (TextView)window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView)window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView)window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });

                wenTis = BaseApplication.queswen.queryWen(bun4.get(position).getQ_id()+"");
                showImg((ImageView) window.getView(R.id.ivimg), wenTis.get(0));



                String questions = wenTis.get(0).getQuestions();

                if (wenTis.get(0).q_type == 1) {
                    tvType.setText("【单选】" + questions + "题型");
                } else if (wenTis.get(0).q_type == 2) {
                    tvType.setText("【多选】" + questions + "题型");
                }

                tvTi.setText(wenTis.get(0).q_content);
                tvdaanjie.setText(wenTis.get(0).getQ_analysis());

                answers.clear();

                answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(0).q_id));

                daan = "";

                for (int i = 0; i < answers.size(); i++) {

                    if (answers.get(i).getType() == 2) {
                        daan += answers.get(i).qd_content + "\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);

                KstjxqListAdapter adapter = new KstjxqListAdapter(getApplicationContext(),
                        answers, bun4.get(position).getStid());

                mlist.setAdapter(adapter);

            }
        });

        // Same popup flow, for the fifth group, which also holds the leftover questions.
        MyGrid4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                window = new CenterPopWindow(CardKsmnTiActivity.this, R.layout.dialog_tj);

                ImageView cha= (ImageView) window.getView(R.id.ivchacha);
                TextView tvType= (TextView) window.getView(R.id.tvType);
                TextView tvTi= (TextView) window.getView(R.id.tvTi);
                TextView tvcorrects = (TextView)window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView)window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView)window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });

                wenTis = BaseApplication.queswen.queryWen(bun5.get(position).getQ_id()+"");
                showImg((ImageView) window.getView(R.id.ivimg), wenTis.get(0));



                String questions = wenTis.get(0).getQuestions();

                if (wenTis.get(0).q_type == 1) {
                    tvType.setText("【单选】" + questions + "题型");
                } else if (wenTis.get(0).q_type == 2) {
                    tvType.setText("【多选】" + questions + "题型");
                }

                tvTi.setText(wenTis.get(0).q_content);
                tvdaanjie.setText(wenTis.get(0).getQ_analysis());

                answers.clear();

                answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(0).q_id));

                daan = "";

                for (int i = 0; i < answers.size(); i++) {

                    if (answers.get(i).getType() == 2) {
                        daan += answers.get(i).qd_content + "\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);

                KstjxqListAdapter adapter = new KstjxqListAdapter(getApplicationContext(),
                        answers, bun5.get(position).getStid());

                mlist.setAdapter(adapter);

            }
        });





        //提交
        tvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        //正确率
        wei = 0;
        dadui = 0;
        dacuo = 0;
        // A question with state 0 counts as unanswered. A question with state 1 is right only if
        // its selected ids match its correct ids as a set of the same size, in any order. For
        // example, correct "A,C" with selected "C,A" gives iii = 2, equal to the size, so it is
        // right. Selected "A" has a different size, so it is wrong. Questions with other states
        // are not counted at all.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getState() == 0) {
                wei += 1;
                continue;
            } else if (list.get(i).getState() == 1) {
                String correct = list.get(i).getCorrect();
                String[] yes = correct.split(",");
                String strid = list.get(i).getStrid();
                String[] no = strid.split(",");
                int iii = 0;
                // Every pair of correct and selected ids is compared. iii counts the matches and
                // must equal the number of correct ids.
                if (yes.length == no.length) {
                    for (String ye : yes) {
                        for (String s : no) {
                            if (ye.equals(s)) iii += 1;
                        }
                    }
                    if (iii == yes.length) {
                        dadui = dadui + 1;
                    } else {
                        dacuo += 1;
                    }

                } else {
                    dacuo += 1;
                }
            }
        }

        // The answered count shown is right plus wrong; questions with states other than 0 or 1
        // appear in neither.
        tvyida1.setText((dadui + dacuo)+"");
        tvcuowu1.setText(dacuo + "");
        tvweida1.setText(wei + "");
        tvzhengque1.setText(dadui + "");

        // The upload fields are built as strings with one entry per question, each entry followed
        // by ":".
        String qid = "";
        String qccid = "";
        String ar_qdid = "";
        String ar_type = "";
        String ar_time = "";

        //时间
        String sss = DateUtils.getCurrentDateTime();

        // The current time, read back with the pattern "yyyy-MM-dd H:mm:ss", is used both as the
        // elapsed-time end point and as the answer time of every question.
        timestamp = DateUtils.getTimestamp(sss, "yyyy-MM-dd H:mm:ss");

        // BaseApplication.startt must hold the session start in the same units as getTimestamp, or
        // the duration shown is meaningless.
        elapsed = timestamp - BaseApplication.startt;

        stamp = DateUtils.getTimeFromTimeStamp(elapsed, "mm分ss秒");

        tvzuotime1.setText(stamp);


        // value is a random whole number from 0 to 14.
        int value = (int) (Math.random() * 15);

        // s1 is the share of questions answered right, times 100 and formatted with "#0". s2 is
        // the same figure minus value. With 18 right out of 20 and a value of 7, s1 is "90" and s2
        // is "83".
        String s1 = StringUtils.moneyDouble((Double.parseDouble(dadui + "") / Double.parseDouble(list.size() + ""))*100, "#0");
        String s2 = StringUtils.moneyDouble((Double.parseDouble(dadui + "") / Double.parseDouble(list.size() + ""))*100-value, "#0");

        // A result at or below zero is shown as "0" instead.
        if((Double.parseDouble(dadui + "") / Double.parseDouble(list.size() + ""))*100-value<=0){
            s2="0";
        }
        tvzql.setText(s1+"%");
        tvqgl.setText(s2+"%");


        //上传题
        for (int i = 0; i < list.size(); i++) {

            // Each question adds its q_id, its stid and the shared timestamp. For q_ids 12 and 15,
            // qid becomes "12:15:".
            qid += list.get(i).getQ_id() + ":";
            ar_qdid += list.get(i).getStid() + ":";
            ar_time += timestamp + ":";

            // Answer-type codes: 3 for state 0, 1 when fully right and 2 when wrong, using the
            // same set comparison as the scoring loop.
            if (list.get(i).getState() == 0) {
                ar_type += "3" + ":";
            } else if (list.get(i).getState() == 1) {
                String correct = list.get(i).getCorrect();
                String[] yes = correct.split(",");
                String strid = list.get(i).getStrid();
                String[] no = strid.split(",");
                int iii = 0;
                if (yes.length == no.length) {
                    for (String ye : yes) {
                        for (String s : no) {
                            if (ye.equals(s)) iii += 1;
                        }
                    }
                    if (iii == yes.length) {//全对
                        ar_type += "1" + ":";
                    } else {
                        ar_type += "2" + ":";
                    }

                } else {
                    ar_type += "2" + ":";
                }
            }

        }

        // With a network, the session is uploaded and also stored locally under its real test
        // type. Without one, it is only stored locally.
        if (NetworkDetector.detect(this)) {

            // The upload is asynchronous. It reads stamp, list and dadui from fields, all of which
            // are already set at this point.
            AddQuesExamin(BaseApplication.textclasstype, qid, ar_time, ar_qdid, ar_type);


            // The local exam record holds the test type, the formatted duration, the question
            // count, the number right, the submission time and the user id.
            Examination examina = new Examination(Integer.parseInt(BaseApplication.textclasstype), stamp, list.size(), dadui, timestamp,BaseApplication.getSP().getUid());
            BaseApplication.examination.addexamination(examina);

            // String.split drops the trailing empty entry, so "12:15:" becomes two ids. The four
            // arrays line up by index, one entry per question.
            String[] q_ids = qid.split(":");
            String[] ar_times = ar_time.split(":");
            String[] ar_qdids = ar_qdid.split(":");
            String[] ar_types = ar_type.split(":");

            for (int i = 0; i < q_ids.length; i++) {

                // The ids and answer types are parsed back to int here; the stid stays a string.
                int q_idss = Integer.valueOf(q_ids[i]);
                int ar_timess = Integer.valueOf(ar_times[i]);
                int ar_typess = Integer.valueOf(ar_types[i]);

                QACorrect wenAnswer = new QACorrect(q_idss, BaseApplication.getSP().getUid(), ar_timess, ar_qdids[i], ar_typess);

                wenanlist.add(wenAnswer);
            }
            // All per-question results are stored in one call, after the loop.
            BaseApplication.quesanswercorrect.addqac(wenanlist);



        } else {// 用本地考试 （包括离线考试）
            // The offline record is always stored with test type 1, whatever textclasstype holds.
            showToast("当前网络不可用");

            Examination examina = new Examination(1, stamp, list.size(), dadui, timestamp, BaseApplication.getSP().getUid());
            BaseApplication.examination.addexamination(examina);

            String[] qc_ids = qccid.split(":");
            String[] q_ids = qid.split(":");
            String[] ar_times = ar_time.split(":");
            String[] ar_qdids = ar_qdid.split(":");
            String[] ar_types = ar_type.split(":");

            // The offline path builds the same per-question records as the online one, from the
            // same strings.
            for (int i = 0; i < q_ids.length; i++) {

                int q_idss = Integer.valueOf(q_ids[i]);
                int ar_timess = Integer.valueOf(ar_times[i]);
                int ar_typess = Integer.valueOf(ar_types[i]);

                QACorrect wenAnswer = new QACorrect(q_idss, BaseApplication.getSP().getUid(), ar_timess, ar_qdids[i], ar_typess);

                wenanlist.add(wenAnswer);
            }
            BaseApplication.quesanswercorrect.addqac(wenanlist);

        }
    }



    /**
     *@param  tesetType 练习类型
     *@param qustionIDs 题ID
     *@param  answerTimes 答题时间
     *@param  QuestionDetailsIDs 题ID
     *@param  answerTypes 答题类型
     */
    public void AddQuesExamin(final String tesetType , String qustionIDs, String answerTimes, String QuestionDetailsIDs, String answerTypes){



        // Sends the user id and token, the test type, the duration text, the question count, the
        // number right, the four ":"-joined strings, BaseApplication.qcczongid and qctype. The
        // Retrofit callback runs later, after initData has finished.
        BaseApplication.apiService.AddQuesExamin(BaseApplication.getSP().getUid()+"", BaseApplication.getSP().getToken(), tesetType, stamp
                , list.size()+"" , dadui+"" , qustionIDs, answerTimes
                , QuestionDetailsIDs , answerTypes, BaseApplication.qcczongid +"",qctype).
                enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Any exception in this block, such as a null body or a body that is not
                        // JSON, ends up in the catch and shows the server-busy toast.
                        try {
                            LogUtils.e("考试模拟提交数据 URL" + call.request().url().toString());
                            LogUtils.e("考试模拟提交数据 成功" + response.body().toString());


                            // The body is parsed as a JSON object. Only return_code "1000" counts
                            // as success.
                            JSONObject json = new JSONObject(response.body().toString());
                            String return_code =json.getString("return_code");
                            if("1000".equals(return_code)) {

                                showToast("提交成功");
                            }else {
                                showToast("服务器繁忙");
                            }
                            // The wait dialog is hidden on each path, whether the call succeeds,
                            // fails to parse or fails outright.
                            hideWaitDialog();

                        }catch (Exception e){
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            hideWaitDialog();
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network or conversion failures land here and are handled the same way as
                        // a non-success code.
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        showToast("服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }


    /**
     * Returns true only when the path exists. A missing path returns false, and so does any
     * exception thrown while checking.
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
     * When the question has a picture, the image view is shown and loaded from external storage as
     * targetDirimg/img<q_id>.png, scaled through getSmallBitmap with 100 by 100. If that file is
     * absent, the view stays visible and keeps the image from the layout. Without a picture, the
     * view is hidden.
     */
    private void showImg(ImageView ivimg, WenTi wenTi) {
        if (wenTi.getPicture() != null) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/targetDirimg/img" + wenTi.q_id + ".png";
            ivimg.setVisibility(View.VISIBLE);
            if (fileIsExists(path)) {
                ivimg.setImageBitmap(ImageUtils.getSmallBitmap(path, 100, 100));
            }
        } else {
            ivimg.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the most recently opened popup; each close icon refers to it.
     */
    private CenterPopWindow window;

    /**
     * Toggles visibility on each tap, using the flag of the tapped view, and closes the screen on
     * back.
     */
    @OnClick({R.id.ll,R.id.tvd1, R.id.tvd2, R.id.tvd3, R.id.tvd4, R.id.tvd5, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ll shows or hides llb and lll together, under the one flag isll.
            case R.id.ll:
                if(!isll){
                    isll=true;
                    llb.setVisibility(View.VISIBLE);
                    lll.setVisibility(View.VISIBLE);
                }else {
                    isll=false;
                    llb.setVisibility(View.GONE);
                    lll.setVisibility(View.GONE);

                }
                break;
            // The headers tvd1 to tvd5 toggle MyGrid, MyGrid1, MyGrid2, MyGrid3 and MyGrid4 in
            // that order, each with its own flag.
            case R.id.tvd1:
                if (!is1) {
                    MyGrid.setVisibility(View.VISIBLE);
                    is1 = true;
                } else {
                    MyGrid.setVisibility(View.GONE);
                    is1 = false;
                }
                break;
            case R.id.tvd2:
                if (!is2) {
                    MyGrid1.setVisibility(View.VISIBLE);
                    is2 = true;
                } else {
                    MyGrid1.setVisibility(View.GONE);
                    is2 = false;
                }
                break;
            case R.id.tvd3:
                if (!is3) {
                    MyGrid2.setVisibility(View.VISIBLE);
                    is3 = true;
                } else {
                    MyGrid2.setVisibility(View.GONE);
                    is3 = false;
                }
                break;
            case R.id.tvd4:
                if (!is4) {
                    MyGrid3.setVisibility(View.VISIBLE);
                    is4 = true;
                } else {
                    MyGrid3.setVisibility(View.GONE);
                    is4 = false;
                }
                break;
            case R.id.tvd5:
                if (!is5) {
                    MyGrid4.setVisibility(View.VISIBLE);
                    is5 = true;
                } else {
                    MyGrid4.setVisibility(View.GONE);
                    is5 = false;
                }
                break;
            // finish closes this screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
