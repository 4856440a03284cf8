/*
 * Shows the detail of one exam-statistics record, picked by index from the shared
 * BaseApplication.kstjzonglist list. initView binds the views, fills in the counts and two
 * percentages, and splits the record's answer list into five slices. initData then gives each
 * slice its own grid and wires up the bottom radio group and the grid taps. Tapping a grid cell
 * looks up the question through BaseApplication.queswen and its options through
 * BaseApplication.answer. It shows them in a CenterPopWindow together with the reference answer
 * and the analysis. The fields window, wenTis, answers and daan are shared by every pop-up and
 * rebuilt on each tap, and initView must run before initData because the adapters read the slices
 * initView fills.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.KstjxqListAdapter;
import com.pelvitro.nurseexam.Adapter.kstjgridList1Adapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KstjBean;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.ImageUtils;
import com.pelvitro.nurseexam.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class kstjxqActivity extends BaseActivity {


    /**
     * ButterKnife.bind in initView fills these fields and the binder's unbind clears them. Each id
     * must exist in activity_kstjxq with a view of the declared type.
     */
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
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.MyGrid)
    MyGridView MyGrid;
    @Bind(R.id.activity_kstjxq)
    LinearLayout activityKstjxq;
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
    @Bind(R.id.llb)
    LinearLayout llb;
    @Bind(R.id.lll)
    LinearLayout lll;
    @Bind(R.id.tvzuotype1)
    TextView tvzuotype1;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;


    /**
     * The close buttons dismiss whatever pop-up this field refers to at the moment of the tap,
     * which is the most recently created one.
     */
    private CenterPopWindow window;
    /**
     * Holds the same list object as BaseApplication.kstjzonglist; only the element at pos is ever
     * read.
     */
    private ArrayList<KstjBean.QuesExaBean> bun;
    /**
     * Flags that track the state of the show/hide toggles in onViewClicked. They all start false,
     * so the first tap on ll or on any tvd view shows its section.
     */
    private boolean isll, is1, is2, is3, is4, is5;
    /**
     * bun1 to bun5 are the five consecutive slices of the record's answer list built in initView;
     * each slice feeds one grid.
     */
    private ArrayList<KstjBean.QuesExaBean.AnswerReBean> bun1 = new ArrayList<>();
    private ArrayList<KstjBean.QuesExaBean.AnswerReBean> bun2 = new ArrayList<>();
    private ArrayList<KstjBean.QuesExaBean.AnswerReBean> bun3 = new ArrayList<>();
    private ArrayList<KstjBean.QuesExaBean.AnswerReBean> bun4 = new ArrayList<>();
    private ArrayList<KstjBean.QuesExaBean.AnswerReBean> bun5 = new ArrayList<>();
    /**
     * Reference-answer text; it is reset and rebuilt for every pop-up.
     */
    private String daan = "";
    /**
     * Options of the question currently shown. The list is cleared and refilled for each pop-up
     * and passed to that pop-up's list adapter.
     */
    private ArrayList<Answer> answers = new ArrayList<>();
    private List<WenTi> wenTis;
    /**
     * Index into bun, read from the "pos" Intent extra.
     */
    private int pos;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind needs the inflated views, so setContentView must come first.
        setContentView(R.layout.activity_kstjxq);
        ButterKnife.bind(this);
        tvTitle.setText("考试统计");
        // BaseApplication.kstjzonglist must already hold the records before this activity starts.
        bun = BaseApplication.kstjzonglist;
        // Precondition: the caller must pass "pos" as a valid index into the list. Without the
        // extra, pos is -1 and the next bun.get(pos) throws IndexOutOfBoundsException.
        pos = getIntent().getIntExtra("pos", -1);
        // The + "" turns each number into a String; setText with an int would treat the number as
        // a string resource id.
        tvzuotime1.setText(bun.get(pos).getWhe_long()+"");
        int total_number = bun.get(pos).getTotal_number();
        tvyida1.setText(total_number+"");
        int correct = bun.get(pos).getCorrect();
        tvzhengque1.setText(correct+"");
        // The wrong count is total minus correct: for example, 10 answered with 8 correct shows 2.
        tvcuowu1.setText((total_number - correct) + "");


        //生成随机数
        int s = (int) (Math.random() * 15.0);
        // The correct rate as a percentage: for example, 8 of 10 gives 0.8 * 100 = 80, formatted
        // with the pattern "#0". When total_number is 0 the text is "0" and no division is done.
        String zq = total_number == 0 ? "0" : StringUtils.moneyDouble(Double.parseDouble("" + correct) / Double.parseDouble("" + total_number) * 100,"#0");
        // This is the same rate minus s, a random whole number from 0 to 14, because Math.random()
        // is below 1 and the cast truncates. For example, 80 with s = 5 gives 75. s is drawn again
        // on every initView, so the second figure can differ each time the same record is opened.
        String qg = StringUtils.moneyDouble((Double.parseDouble("" + correct) / Double.parseDouble("" + total_number) * 100)-s,"#0");
        // A result at or below zero, or a record with no answered total, is shown as 0, so the
        // text never reads as a negative percentage.
        if (total_number == 0 || (Double.parseDouble("" + correct) / Double.parseDouble("" + total_number) * 100)-s <=0){
            qg="0";
        }
        tvzql.setText(zq + "%");
        tvqgl.setText(qg + "%");
        // n is a fifth of the list, rounded down. The first four slices get n items each and the
        // fifth gets the rest. For example, 23 items give n = 4: indices 0–3, 4–7, 8–11 and 12–15,
        // then 16–22 (seven items). With fewer than five items, n is 0, every item goes to bun5
        // and the other four grids stay empty.
        int n = bun.get(pos).getAnswerRe().size()/5;
        for (int i = 0; i < n;i++){
            bun1.add(bun.get(pos).getAnswerRe().get(i));
        }
        for (int i = n;i<n*2;i++){
            bun2.add(bun.get(pos).getAnswerRe().get(i));
        }
        for (int i = n*2;i<n*3;i++){
            bun3.add(bun.get(pos).getAnswerRe().get(i));
        }
        for (int i = n*3;i<n*4;i++){
            bun4.add(bun.get(pos).getAnswerRe().get(i));
        }
        // This loop runs to the end of the list, so the remainder left by the integer division
        // lands in bun5.
        for (int i = n*4;i<bun.get(pos).getAnswerRe().size();i++){
            bun5.add(bun.get(pos).getAnswerRe().get(i));
        }
        String qc_name = bun.get(pos).getQc_name();
        String qc_type_name = bun.get(pos).getQc_type_name();
        // Displays as the name followed by the type name in parentheses.
        tvzuotype1.setText(qc_name+"("+qc_type_name+")");
    }

    /**
     * Returns true only when File.exists reports that the path exists. Any exception thrown while
     * building the File or checking it is treated as absent; for example, a null path makes the
     * File constructor throw NullPointerException.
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
     * Attaches the adapters and listeners. It reads bun1 to bun5, so those slices must already
     * have been filled by initView.
     */
    @Override
    protected void initData() {
        // Each bottom tab starts MainActivity, sets the static MainActivity.fragmentid (rb_home 0,
        // rb_shop 1, rb_dd 2, rb_me 3), sets isAddFragment to true and finishes this activity. A
        // checked id outside those four does nothing.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_dd) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_me) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
        // There is one adapter per slice: MyGrid shows bun1, MyGrid1 shows bun2, and so on up to
        // MyGrid4 and bun5.
        kstjgridList1Adapter kstjgridList1Adapter = new kstjgridList1Adapter(getApplicationContext(), bun1);
        kstjgridList1Adapter kstjgridList1Adapter1 = new kstjgridList1Adapter(getApplicationContext(), bun2);
        kstjgridList1Adapter kstjgridList1Adapter2 = new kstjgridList1Adapter(getApplicationContext(), bun3);
        kstjgridList1Adapter kstjgridList1Adapter3 = new kstjgridList1Adapter(getApplicationContext(), bun4);
        kstjgridList1Adapter kstjgridList1Adapter4 = new kstjgridList1Adapter(getApplicationContext(), bun5);
        MyGrid.setAdapter(kstjgridList1Adapter);
        MyGrid1.setAdapter(kstjgridList1Adapter1);
        MyGrid2.setAdapter(kstjgridList1Adapter2);
        MyGrid3.setAdapter(kstjgridList1Adapter3);
        MyGrid4.setAdapter(kstjgridList1Adapter4);
        // position indexes bun1 because that is the list behind MyGrid's adapter. This is the only
        // grid whose pop-up handles a question picture.
        MyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A new pop-up is built for every tap, and the field is overwritten so the close
                // button below dismisses this one.
                window = new CenterPopWindow(kstjxqActivity.this, R.layout.dialog_tj);
                ImageView cha = (ImageView) window.getView(R.id.ivchacha);
                TextView tvType = (TextView) window.getView(R.id.tvType);
                TextView tvTi = (TextView) window.getView(R.id.tvTi);
                ImageView ivimg = (ImageView) window.getView(R.id.ivimg);
                TextView tvcorrects = (TextView) window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView) window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView) window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                // The q_id is passed as a String, and only the first matching row is used. At
                // least one question must exist for this id, otherwise get(0) throws.
                wenTis = BaseApplication.queswen.queryWen(bun1.get(position).getQ_id() + "");
                // When the question has a picture, the image view is shown. A bitmap is decoded
                // and set only if img<q_id>.png exists under targetDirimg in external storage, and
                // getSmallBitmap is given 100 and 100. When the question has no picture, the image
                // view is removed from the layout.
                if (wenTis.get(0).getPicture() != null) {
                    boolean fileIsExists = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirimg/img" + wenTis.get(0).q_id + ".png");
                    if (!fileIsExists) {
                        ivimg.setVisibility(View.VISIBLE);
                    } else {
                        ivimg.setVisibility(View.VISIBLE);
                        Bitmap scratchNumberBg = ImageUtils.
                                getSmallBitmap(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirimg/img" + wenTis.get(0).q_id + ".png", 100, 100);
                        ivimg.setImageBitmap(scratchNumberBg);
                    }
                } else {
                    ivimg.setVisibility(View.GONE);
                }
                String questions = wenTis.get(0).getQuestions();
                // q_type 1 gets the single-choice label and 2 the multiple-choice label, each
                // followed by the getQuestions text. Any other value leaves tvType as the layout
                // set it.
                if (wenTis.get(0).q_type == 1) {
                    tvType.setText("【单选】" + questions + "题型");
                } else if (wenTis.get(0).q_type == 2) {
                    tvType.setText("【多选】" + questions + "题型");
                }
                tvTi.setText(wenTis.get(0).q_content);
                tvdaanjie.setText(wenTis.get(0).getQ_analysis());
                // Clearing first keeps options from the previous pop-up out of this one.
                answers.clear();
                answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(0).q_id));
                daan = "";
                // Only options with type 2 go into the reference answer. Each is followed by a
                // newline and spaces so the next option lines up under the label. For example, two
                // such options "A" and "C" give "A", a newline, indent, "C", a newline, indent.
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).getType() == 2) {
                        daan = daan + answers.get(i).qd_content+"\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);
                // The adapter gets every option of the question plus this record's ar_qdid.
                KstjxqListAdapter kstjxqListAdapter = new KstjxqListAdapter(getApplicationContext(), answers, bun1.get(position).getAr_qdid());
                mlist.setAdapter(kstjxqListAdapter);
            }
        });
        // Same pop-up as MyGrid's but driven by bun2, and without the picture handling.
        MyGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window = new CenterPopWindow(kstjxqActivity.this, R.layout.dialog_tj);
                ImageView cha = (ImageView) window.getView(R.id.ivchacha);
                TextView tvType = (TextView) window.getView(R.id.tvType);
                TextView tvTi = (TextView) window.getView(R.id.tvTi);
                TextView tvcorrects = (TextView) window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView) window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView) window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                wenTis = BaseApplication.queswen.queryWen(bun2.get(position).getQ_id() + "");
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
                        daan = daan + answers.get(i).qd_content+"\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);
                KstjxqListAdapter kstjxqListAdapter = new KstjxqListAdapter(getApplicationContext(), answers, bun2.get(position).getAr_qdid());
                mlist.setAdapter(kstjxqListAdapter);
            }
        });
        // Same pop-up driven by bun3, without the picture handling.
        MyGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window = new CenterPopWindow(kstjxqActivity.this, R.layout.dialog_tj);
                ImageView cha = (ImageView) window.getView(R.id.ivchacha);
                TextView tvType = (TextView) window.getView(R.id.tvType);
                TextView tvTi = (TextView) window.getView(R.id.tvTi);
                TextView tvcorrects = (TextView) window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView) window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView) window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                wenTis = BaseApplication.queswen.queryWen(bun3.get(position).getQ_id() + "");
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
                        daan = daan + answers.get(i).qd_content+"\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);
                KstjxqListAdapter kstjxqListAdapter = new KstjxqListAdapter(getApplicationContext(), answers, bun3.get(position).getAr_qdid());
                mlist.setAdapter(kstjxqListAdapter);
            }
        });
        // Same pop-up driven by bun4, without the picture handling.
        MyGrid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window = new CenterPopWindow(kstjxqActivity.this, R.layout.dialog_tj);
                ImageView cha = (ImageView) window.getView(R.id.ivchacha);
                TextView tvType = (TextView) window.getView(R.id.tvType);
                TextView tvTi = (TextView) window.getView(R.id.tvTi);
                TextView tvcorrects = (TextView) window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView) window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView) window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                wenTis = BaseApplication.queswen.queryWen(bun4.get(position).getQ_id() + "");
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
                        daan = daan + answers.get(i).qd_content+"\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);
                KstjxqListAdapter kstjxqListAdapter = new KstjxqListAdapter(getApplicationContext(), answers, bun4.get(position).getAr_qdid());
                mlist.setAdapter(kstjxqListAdapter);
            }
        });
        // Same pop-up driven by bun5, without the picture handling.
        MyGrid4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                window = new CenterPopWindow(kstjxqActivity.this, R.layout.dialog_tj);
                ImageView cha = (ImageView) window.getView(R.id.ivchacha);
                TextView tvType = (TextView) window.getView(R.id.tvType);
                TextView tvTi = (TextView) window.getView(R.id.tvTi);
                TextView tvcorrects = (TextView) window.getView(R.id.tvcorrects);
                TextView tvdaanjie = (TextView) window.getView(R.id.tvdaanjie);
                MyListView mlist = (MyListView) window.getView(R.id.mlist);
                cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                wenTis = BaseApplication.queswen.queryWen(bun5.get(position).getQ_id() + "");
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
                        daan = daan + answers.get(i).qd_content+"\n                  ";
                    }
                }
                tvcorrects.setText("参考答案: " + daan);
                KstjxqListAdapter kstjxqListAdapter = new KstjxqListAdapter(getApplicationContext(), answers, bun5.get(position).getAr_qdid());
                mlist.setAdapter(kstjxqListAdapter);
            }
        });
    }

    /**
     * Both this annotation and the listeners set in the binder lead here. The view id selects
     * which section to show or hide, or closes the screen.
     */
    @OnClick({R.id.ll, R.id.tvd1, R.id.tvd2, R.id.tvd3, R.id.tvd4, R.id.tvd5, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ll toggles llb and lll together using the single flag isll; GONE also removes them
            // from the layout.
            case R.id.ll:
                if (!isll) {
                    isll = true;
                    llb.setVisibility(View.VISIBLE);
                    lll.setVisibility(View.VISIBLE);
                } else {
                    isll = false;
                    llb.setVisibility(View.GONE);
                    lll.setVisibility(View.GONE);
                }
                break;
            // Each of tvd1 to tvd5 toggles its own grid with its own flag, so the five grids open
            // and close independently.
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
            // The back control just finishes this activity.
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Handler() with no argument uses the Looper of the thread that creates it, here the
     * activity's thread. A message opens the same pop-up for index msg.arg1 of the record's whole
     * answer list rather than of one slice, so arg1 must be in range.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int arg1 = msg.arg1;
            window = new CenterPopWindow(kstjxqActivity.this, R.layout.dialog_tj);
            ImageView cha = (ImageView) window.getView(R.id.ivchacha);
            TextView tvType = (TextView) window.getView(R.id.tvType);
            TextView tvTi = (TextView) window.getView(R.id.tvTi);
            TextView tvcorrects = (TextView) window.getView(R.id.tvcorrects);
            TextView tvdaanjie = (TextView) window.getView(R.id.tvdaanjie);
            MyListView mlist = (MyListView) window.getView(R.id.mlist);
            cha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismissPopupWindow();
                }
            });
            wenTis = BaseApplication.queswen.queryWen(bun.get(pos).getAnswerRe().get(arg1).getQ_id() + "");
            String questions = wenTis.get(0).getQuestions();
            if (wenTis.get(0).q_type == 1) {
                tvType.setText("【单选】" + questions + "题型");
            } else if (wenTis.get(0).q_type == 2) {
                tvType.setText("【多选】" + questions + "题型");
            }
            // Unlike the grid pop-ups, this one puts the question stem in front of the content
            // when the stem is non-null, with no separator between them.
            String q_stem = wenTis.get(0).q_stem;
            if (q_stem == null) {
                tvTi.setText(wenTis.get(0).q_content);
            } else {
                tvTi.setText(q_stem + wenTis.get(0).q_content);
            }
            tvdaanjie.setText(wenTis.get(0).getQ_analysis());
            answers.clear();
            answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(0).q_id));
            daan = "";
            for (int i = 0; i < answers.size(); i++) {
                if (answers.get(i).getType() == 2) {
                    daan = daan + answers.get(i).qd_content+"\n                  ";
                }
            }
            tvcorrects.setText("参考答案: " + daan);
            KstjxqListAdapter kstjxqListAdapter = new KstjxqListAdapter(getApplicationContext(), answers, bun.get(pos).getAnswerRe().get(arg1).getAr_qdid());
            mlist.setAdapter(kstjxqListAdapter);
        }
    };
}
