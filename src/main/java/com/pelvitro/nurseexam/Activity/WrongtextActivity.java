/*
 * Shows one question at a time from the list held in BaseApplication.bjzyyylist, starting from the
 * index passed as the intent extra "pos", and lets the user step through the list by horizontal
 * swipes. initView binds the views and reads the extras, then initData attaches the option adapter
 * and renders the starting question through peizhi. Swipes, caught both in dispatchTouchEvent and
 * in the option list's touch listener, move inxde and poss together and call peizhi again. peizhi
 * refills the shared answers list, recomputes the accuracy and writes the correct-answer ids and
 * text back into the question object.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.WrongtextList1Adapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

public class WrongtextActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvid)
    TextView tvid;
    @Bind(R.id.tvdatiNumber)
    TextView tvdatiNumber;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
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
    @Bind(R.id.mlisttl)
    MyListView mlisttl;
    @Bind(R.id.lltlq)
    LinearLayout lltlq;
    @Bind(R.id.activity_wrongtext)
    LinearLayout activityWrongtext;

    /* 滑动效果 start*/
    private ArrayList<WrongTiBean.QuesWBean> arrayList = new ArrayList<>();
    private WrongTiBean.QuesWBean list;
    /**
     * Zero-based index of the question on screen. poss is always kept one above it as the position
     * shown to the user, e.g. index 4 is shown as (5/total).
     */
    private int inxde;
    private int poss;
    /**
     * Starting index from the intent, -1 when the extra is missing; peizhi reads this index from
     * the list, so callers must pass an index inside bjzyyylist.
     */
    private int pos;
    private ArrayList<Answer> answers = new ArrayList<>();
    private String zql = "";
    private String daan = "";




    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wrongtext);
        ButterKnife.bind(this);
        // The application-wide list is used directly, not copied, so the okid and correct values
        // peizhi sets land on the shared question objects.
        arrayList = BaseApplication.bjzyyylist;
        pos = getIntent().getIntExtra("pos", -1);
        inxde = pos;
        poss = pos + 1;
        String title = getIntent().getStringExtra("title");
        // A title extra of "1" selects the wrong-question review heading (错题回顾); any other value,
        // including none, selects the high-frequency heading (高频题型).
        if ("1".equals(title)) {
            tvTitle.setText("错题回顾");
        } else {
            tvTitle.setText("高频题型");
        }
    }

    @Override
    protected void initData() {
        /** 滑动效果**/
        WrongtextList1Adapter adapter = new WrongtextList1Adapter(getApplicationContext(), answers);
        // The adapter is created over the still-empty answers list, and peizhi fills that list for
        // the first question.
        mlist.setAdapter(adapter);
        peizhi(inxde);
        mlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    // Same thresholds as dispatchTouchEvent. A release more than 30 pixels above
                    // or below the press counts as vertical and is ignored. A leftward move of
                    // over 20 pixels goes to the next question, and a rightward one goes to the
                    // previous question.
                    if (y1 - y2 > 30) {
                        return false;
                    } else if (y2 - y1 > 30) {
                        return false;
                    } else if (x1 - x2 > 20) {
                        if (inxde < arrayList.size() - 1) {
                            inxde = inxde + 1;
                            poss = poss + 1;
                            peizhi(inxde);
                        } else {
                            // Going past the last question shows a toast, while going back from
                            // the first does nothing.
                            showToast("已经是最后一道了!");
                        }
                        return false;
                    } else if (x2 - x1 > 20) {
                        if (inxde > 0) {
                            inxde = inxde - 1;
                            poss = poss - 1;
                            peizhi(inxde);
                        }
                        return false;
                    }
                }

                // Presses, moves and releases that are not swipes are consumed by this listener.
                return true;
            }
        });
    }

    /**
     * Press and release coordinates shared by dispatchTouchEvent and the list's touch listener;
     * the DOWN position must be recorded before the matching UP is compared against it.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * Swipes are detected at activity level so they work anywhere on screen. A recognised swipe
     * consumes ACTION_UP, so child views never get it. Only a release with horizontal change within
     * 20 pixels and at most 30 pixels vertical change reaches super.
     */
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
                if (inxde < arrayList.size() - 1) {
                    inxde = inxde + 1;
                    poss = poss + 1;
                    peizhi(inxde);
                } else {
                    showToast("已经是最后一道了!");
                }
                return true;
            } else if (x2 - x1 > 20) {
                if (inxde > 0) {
                    inxde = inxde - 1;
                    poss = poss - 1;
                    peizhi(inxde);
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void peizhi(int inxde) {
        // Position header, e.g. poss 3 with 20 questions gives (3/20).
        tvNumber.setText("(" + poss + "/" + arrayList.size() + ")");
        tvid.setText("ID:" + arrayList.get(inxde).getQ_id());
        // Only types 1 (single choice) and 2 (multiple choice) set the label; any other type keeps
        // whatever text the previous question left.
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
        // The correct count is attempts minus wrong answers. Example: 8 attempts with 2 wrong
        // gives 6 right, 6/8 = 0.75, and times 100 gives 75, formatted with pattern "0.0".
        int q_dui = q_chuxian - q_cuo;

        // Zero correct answers is shown directly as 0%. This also covers an unanswered question
        // with 0 attempts and 0 wrong, so no division by zero takes place.
        if (q_dui == 0) {
            tvzql.setText("综合正确率:0%");
        } else {
            double zql = (Double.parseDouble(q_dui + ""));
            double zqls = zql / q_chuxian;
            double zqls2 = zqls * 100;
            String zqls3 = StringUtils.moneyDouble(zqls2, "0.0");
            tvzql.setText("综合正确率:" + zqls3 + "%");
        }
        tvdaanjie.setText(arrayList.get(inxde).getQ_analysis());
        String q_stem = arrayList.get(inxde).getQ_stem();
        // The stem, when present, is prefixed to the content.
        if (q_stem == null) {
            tvTi.setText(arrayList.get(inxde).getQ_content());
        } else {
            tvTi.setText(q_stem + "" + arrayList.get(inxde).getQ_content());
        }
        // answers backs the adapter created in initData, so it is refilled in place rather than
        // replaced, and the adapter is told so the options follow the question.
        answers.clear();
        answers.addAll(BaseApplication.answer.queryAnswer(arrayList.get(inxde).getQ_id()));
        ((WrongtextList1Adapter) mlist.getAdapter()).notifyDataSetChanged();
        String daana = "";
        String okid = "";
        // Options of type 2 are the correct ones, and their contents and ids are joined with
        // commas. Example: correct options "A" (id 11) and "C" (id 13) give daana "A,C," and okid
        // "11,13,".
        for (int t = 0; t < answers.size(); t++) {
            if (answers.get(t).type == 2) {
                daana = daana + answers.get(t).getQd_content() + ",";
                okid = okid + answers.get(t).getQd_id() + ",";
            }
        }
        // With at least one correct option the trailing comma is removed, storing "A,C"; with
        // none, correct is set to a single comma. okid keeps its trailing comma in both cases.
        // poss - 1 equals inxde, so this writes to the question on screen.
        if (daana != "") {
            arrayList.get(poss - 1).setOkid(okid);
            arrayList.get(poss - 1).setCorrect(daana.substring(0, daana.length() - 1));
        } else {
            arrayList.get(poss - 1).setOkid(okid);
            arrayList.get(poss - 1).setCorrect(",");
        }
        daan = "";
        if (answers.size() < 1) {
            for (int t = 0; t < answers.size(); t++) {
                if (arrayList.get(t).getQ_type() == 2) {
                    daan = daan + answers.get(t).qd_content + "\n                  ";
                }
            }
        } else {
            // Each correct option's text is followed by a newline and a run of spaces that indents
            // the next line of the reference answer.
            for (int t = 0; t < answers.size(); t++) {
                if (answers.get(t).type == 2) {
                    daan = daan + answers.get(t).qd_content + "\n                  ";
                }
            }
        }

        tvcorrects.setText("参考答案: " + daan);
        lldaanjiexi.setVisibility(View.VISIBLE);


    }

    @OnClick({R.id.iv_back, R.id.lldaanjiexi})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                // The back button closes the screen by finishing the activity.
                finish();
                break;
            case R.id.lldaanjiexi:
                break;
        }
    }
}
