/*
 * Runs a timed five-part exam. Each list row reflects one of the flags BaseApplication.ks1 to ks5,
 * and tapping a row builds that part's questions and opens TextksmnActivity with them and the
 * seconds left. Questions come from BaseApplication.queswen queries that aim at 24 per part or,
 * when typeks is "4", from one preloaded paper cut into five slices. A part opens only while its
 * own flag is 1 and the previous flag is not, so parts go in order. Submitting appends the
 * still-open parts to BaseApplication.wenTizongs and opens CardKsmnTiActivity, and the exits ask
 * for confirmation until ks5 is 2.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.KsmnlistAdapter;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.SchoollBean;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most state that outlives one tap lives in static fields of BaseApplication. ks1 to ks5 are read
 * and written here, intchaoshi chooses how submitting and leaving behave, wenTizongs collects the
 * submitted questions, and textclasstype picks the title. When another screen changes any of
 * these, it changes what this screen does on its next tap or resume.
 */
public class KaoshimnlistActivity extends BaseActivity {
    /**
     * Every Bind field is filled by ButterKnife.bind in initView and is null before that call.
     * btnjieshu drives leaving the exam, btnqueren drives submitting it, tvdao shows the running
     * countdown and tvzong the fixed total time.
     */
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.btnjieshu)
    Button btnjieshu;
    @Bind(R.id.btnqueren)
    Button btnqueren;
    @Bind(R.id.tvzong)
    TextView tvzong;
    @Bind(R.id.tvdao)
    TextView tvdao;
    /**
     * Created in initData and refreshed in onResume, so onResume depends on initData having
     * already run.
     */
    private KsmnlistAdapter adapter;
    /**
     * Holds the questions of the part being opened or submitted. Branches for modes other than "4"
     * replace it with the list a query returns, while "4" branches clear and refill it. A
     * reference taken to it in one tap therefore does not follow it into later taps.
     */
    private List<WenTi> wenTis = new ArrayList<>();
    private List<WenTi> tiganlist = new ArrayList<>();
    /**
     * Stem lists read once in initView, and only the first entry of each is ever used. tiganlis
     * comes from the same A1 query as tiganzilist, tiganli from an A2 query, and tiganl and tigan
     * from identical A4/A3 queries. Each first stem's sub-questions feed one part's prefetch list.
     */
    private List<WenTi> tiganlis = new ArrayList<>();
    private List<WenTi> tiganli = new ArrayList<>();
    private List<WenTi> tiganl = new ArrayList<>();
    private List<WenTi> tigan = new ArrayList<>();
    /**
     * Despite sharing the tiganzilist prefix, this holds A1 stems rather than sub-questions. Its
     * first stem's sub-questions go into tiganzilist5, which part 0 uses.
     */
    private List<WenTi> tiganzilist = new ArrayList<>();
    /**
     * tiganzilist5, then tiganzilist1 to tiganzilist4, hold the prefetched sub-questions for parts
     * 0 to 4 in that order. Each part builder asks queswen for 24 minus that list's size in plain
     * questions and then appends the list. A part with 5 prefetched sub-questions therefore
     * requests 19.
     */
    private List<WenTi> tiganzilist1 = new ArrayList<>();
    private List<WenTi> tiganzilist2 = new ArrayList<>();
    private List<WenTi> tiganzilist3 = new ArrayList<>();
    private List<WenTi> tiganzilist4 = new ArrayList<>();
    private List<WenTi> tiganzilist5 = new ArrayList<>();
    /**
     * Scratch list used only to cut wenTis down to its first 24 entries. It is cleared before each
     * use, so its content matters only inside one trim.
     */
    private List<WenTi> zongcllist = new ArrayList<>();
    private String qctype;
    /**
     * When this is "4", every branch switches to the preloaded paper in examQuestions. Any other
     * value is passed straight into the queswen queries as their first argument.
     */
    private String typeks;
    private String qccid;
    private SchoollBean bun;
    private long recLen = 6000; // 总时间（秒），6000 = 100分钟
    /**
     * One Timer per screen instance. A cancelled java.util.Timer accepts no new tasks, so once
     * onDestroy or the below-zero check cancels it, the countdown cannot restart on this instance.
     */
    Timer timer = new Timer();
    /**
     * Each tick is posted to the UI thread, because the Timer runs its tasks on its own background
     * thread and views may only be changed on the UI thread. Posting also keeps every change to
     * recLen on the same thread that reads it when a row is tapped.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    // The decrement comes before the display, so the first tick, one second after
                    // scheduling, shows 5999 seconds. The display reaches 0 after 6000 ticks.
                    recLen--;
                    String time = DateUtils.timeParse(recLen);
                    tvdao.setText("时间:" + time);
                    // The check runs after the text is set, so the tick that takes recLen from 0
                    // to -1 still formats and shows -1. Only then is the timer stopped.
                    if (recLen < 0) {
                        timer.cancel();
                    }
                }
            });
        }
    };
    /**
     * Five status strings, one per part, rebuilt from ks1 to ks5 on every resume. Their order must
     * match the row index i that the row click handler branches on: index 0 is ks1 and index 4 is
     * ks5.
     */
    private ArrayList<String> Slist = new ArrayList<>();
    /**
     * Set only when typeks is "4", from queryWenkaoshimoni(qt_id). In every other mode it stays
     * null, and it is never read there, because each use sits behind the same typeks check.
     */
    private List<WenTi> examQuestions;
    /**
     * Read from the launch intent only in mode "4", where it replaces qctitle as the key for the
     * preloaded paper.
     */
    private String qt_id;
    /**
     * Filled only when typeks is "4". It holds the first 120 questions of examQuestions (all of
     * them when the paper is shorter), split into five equal slices of partSize.
     */
    private List<WenTi> wenTis1 = new ArrayList<>();
    /**
     * Slice k of wenTis1 runs from index k*partSize up to, but not including, (k+1)*partSize. With
     * partSize 24, part 2 covers indexes 48 to 71.
     */
    private int partSize;
    /**
     * Temporaries reused by every part builder. stemQuestions holds up to 24 stems whose
     * sub-questions top up a short part. fillQuestions holds questions of another type, used when
     * a part has nothing at all or no stems are left to draw on.
     */
    private List<WenTi> stemQuestions;
    private List<WenTi> fillQuestions;
    /**
     * Appended to the title prefix and forwarded as the "title" extra whenever a part is opened.
     */
    private String qctitle;
    /**
     * Views of the current confirmation window. Every dialog creation overwrites all of them and
     * the window field. The listeners read the field window rather than a local, so
     * dismissPopupWindow acts on the most recently created window.
     */
    private TextView tvContext1;

    private TextView tvqueding;
    private TextView tvtit;
    private TextView txtView;
    private TextView cancelButton;
    private LinearLayout popContent;
    private LinearLayout popBackground;
    private CenterPopWindow window;

    /**
     * Reads the launch extras, sets the title, loads the question sources for the chosen mode and
     * starts the countdown. In modes other than "4" it runs five stem queries and up to five
     * sub-question queries here. The later row taps then only add what these prefetched lists
     * leave out.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kaoshimtlist);
        // This must follow setContentView, because ButterKnife looks the views up by id in the
        // layout just set. Every Bind field used below depends on it.
        ButterKnife.bind(this);
        typeks = getIntent().getStringExtra("typeks");
        qctype = getIntent().getStringExtra("qctype");
        qccid = getIntent().getStringExtra("qccid");
        // Only one of qctitle and qt_id is read. qctitle is used by the query modes, and qt_id by
        // the preloaded paper of mode "4".
        if(!"4".equals(typeks)) {
            qctitle = getIntent().getStringExtra("qctitle");
        }else {
            qt_id = getIntent().getStringExtra("qt_id");
        }


        // The prefix comes from BaseApplication.textclasstype being "1", "2" or "3". Any other
        // value leaves tvTitle as the layout set it.
        if (!"4".equals(typeks)) {
            if ("1".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("考前模拟>" + qctitle);
            } else if ("2".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("真题训练>" + qctitle);
            } else if ("3".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("考前密题>" + qctitle);
            }
        } else {
            // qctitle is forwarded later as the "title" extra, so it is set here to keep it
            // non-null in this mode. The title below shows the prefix alone.
            qctitle="";
            if ("1".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("考前模拟");
            } else if ("2".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("真题训练");
            } else if ("3".equals(BaseApplication.textclasstype)) {
                tvTitle.setText("考前密题");
            }
        }
        // These calls pass 1 where the part builders pass 24 or 24 minus a prefetch size. They
        // pass 2 as the fourth argument, the value every builder uses when it fetches stems rather
        // than plain questions.
        if (!"4".equals(typeks)) {
            // tiganzilist and tiganlis are loaded with identical arguments, as are tiganl and
            // tigan. Each pair feeds two different prefetch lists: parts 0 and 1 from the A1 pair,
            // and parts 3 and 4 from the A4/A3 pair.
            tiganzilist = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 1, qctype, 2, "A1");
            tiganlis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 1, qctype, 2, "A1");
            tiganli = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 1, qctype, 2, "A2");
            tiganl = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 1, qctype, 2, "A4", "A3");
            tigan = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 1, qctype, 2, "A4", "A3");
        } else {
            // Loads the whole preloaded paper at once. Only its first 120 entries are ever copied
            // into wenTis1.
            examQuestions = BaseApplication.queswen.queryWenkaoshimoni(qt_id);

        }
        if (!"4".equals(typeks)) {
            // 取每个题干下的小题
            if (tiganzilist.size() != 0) {
                // Only the first stem of each list is expanded. An empty stem list leaves that
                // part's prefetch list empty, and the part's builder then requests the full 24
                // plain questions, because 24 - 0 = 24.
                String q_stem = tiganzilist.get(0).getQ_stem();
                // The stem text is the lookup value, so all sub-questions returned for that stem
                // are appended to the part's prefetch list in the order the query gives them.
                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem);
                tiganzilist5.addAll(wenTisss);
            }
            // Same expansion for part 1, using tiganlis. Its result lands in tiganzilist1.
            if (tiganlis.size() != 0) {
            String q_stem1 = tiganlis.get(0).getQ_stem();
            List<WenTi> wenTisss1 = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem1);
            tiganzilist1.addAll(wenTisss1);
            }
            // Part 2 uses the first A2 stem, so its prefetched sub-questions can differ in type
            // from those of parts 0 and 1.
            if (tiganli.size() != 0) {
            String q_stem2 = tiganli.get(0).getQ_stem();
            List<WenTi> wenTisss2 = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
            tiganzilist2.addAll(wenTisss2);
            }
            if (tiganl.size() != 0) {
                String q_stem3 = tiganl.get(0).getQ_stem();
            // A stem consisting of a single space is not expanded, so part 3 then has no
            // prefetched sub-questions. Only the two A4/A3 lists get this check; the A1 and A2
            // stems are expanded whatever their text.
            if (!" ".equals(q_stem3)) {
                List<WenTi> wenTisss3 = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem3);
                tiganzilist3.addAll(wenTisss3);
            }
            }
            if (tigan.size() != 0) {
            String q_stem4 = tigan.get(0).getQ_stem();
            // Same single-space guard for part 4. When it skips, tiganzilist4 stays empty and part
            // 4 asks for 24 plain A3/A4 questions.
            if (!" ".equals(q_stem4)) {
                List<WenTi> wenTisss4 = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem4);
                tiganzilist4.addAll(wenTisss4);
            }
            }
        } else {
            // 取前120题，平均分成5部分
            for (int i = 0; i < 120 && i < examQuestions.size(); i++) {
                // The copy is bounded by both 120 and the paper size. A 90-question paper copies
                // all 90, and a 150-question paper copies only the first 120.
                wenTis1.add(examQuestions.get(i));
            }
            // Integer division; with 120 questions taken, partSize is 24. A shorter paper gives
            // smaller slices, and an empty one gives 0, so every slice is then empty.
            partSize = wenTis1.size() / 5;
        }
        // This label is fixed text, not derived from recLen. A change to the starting value of
        // recLen does not update it.
        tvzong.setText("答题时间:100分钟");
        // Timer.schedule only enqueues the task and returns, and the task itself runs on the
        // Timer's own thread whatever thread makes this call. The first tick comes after 1000 ms
        // and then every 1000 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                timer.schedule(task, 1000, 1000);       // timeTask
            }
        }).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Slist is cleared and refilled in place rather than replaced, so the list object handed
        // to the adapter in initData stays the same one. Returning from a part's question screen
        // therefore shows the flags as that screen left them.
        Slist.clear();
        // Each int flag becomes its decimal text, so a value of 1 becomes "1" and a value of 2
        // becomes "2" for the adapter to render.
        Slist.add(BaseApplication.ks1 + "");
        Slist.add(BaseApplication.ks2 + "");
        Slist.add(BaseApplication.ks3 + "");
        Slist.add(BaseApplication.ks4 + "");
        Slist.add(BaseApplication.ks5 + "");
        // adapter is only assigned in initData, so this call relies on initData having run before
        // the first onResume.
        adapter.notifyDataSetChanged();
        // Another screen can set isfinnishh to close this list when control returns here. The flag
        // is not reset in this method, so the screen closes on every resume while it stays true.
        if (BaseApplication.isfinnishh) {
            finish();
        }
        // Only isfinnish, a different flag from the isfinnishh tested above, is cleared on each
        // resume.
        BaseApplication.isfinnish = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen, so its timer thread no longer holds it.
        timer.cancel();
    }

    /**
     * Sets up the list and the two buttons. All later work happens in their listeners, which run
     * on the UI thread, so each part's database queries also run there during the tap.
     */
    @Override
    protected void initData() {

        // The rows come from whatever onResume last wrote into Slist. Before the first resume
        // Slist is empty, so the list shows no rows until then.
        adapter = new KsmnlistAdapter(getApplicationContext(), Slist);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The tapped row index is stored in shared state before any check. It changes even
                // when the tap is refused with a toast.
                BaseApplication.kszong = i;
                wenTis.clear();
                // Set on every tap, whether or not a part is opened.
                BaseApplication.isdiss = 1;
                // Row 0 has no prerequisite. Rows 1 to 4 each require the previous part's flag to
                // be something other than 1.
                if (i == 0) {
                    // A flag of 1 means the part is still open. Any other value falls through to
                    // the already-submitted toast.
                    if (BaseApplication.ks1 == 1) {
                        if ("4".equals(typeks)) {
                            // Slice 0 is indexes 0 to partSize-1. With partSize 0 the loop runs no
                            // times and wenTis stays empty, which leads to the empty-part branch
                            // below.
                            for (int j = 0; j < partSize; j++) {
                                wenTis.add(wenTis1.get(j));
                            }
                        } else {
                            // Requests plain A1 questions for the room left after the prefetched
                            // sub-questions, then appends those sub-questions, so a full result is
                            // exactly 24. For example, with 4 prefetched sub-questions it asks for
                            // 20. If only 15 come back, wenTis holds 19 and the top-up below runs.
                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist5.size(), qctype, 1, "A1");
                            wenTis.addAll(tiganzilist5);//题干里面的小题
                            // 不足24题时用其他题补足
                            if (wenTis.size() != 24) {
                                if (wenTis.size() == 0) {
                                    // wenTis is empty on this path, so the count requested is 24 -
                                    // 0 = 24.
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                    wenTis.addAll(fillQuestions);
                                } else {
                                    // Up to 24 A1 stems are fetched and expanded one by one. The
                                    // part can still end below 24 when all these stems together
                                    // hold too few sub-questions.
                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");
                                    if (stemQuestions.size() != 0) {
                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                            String q_stem = stemQuestions.get(j).getQ_stem();
                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem);
                                            // A whole group is appended before the size is
                                            // checked, so one group can push the count past 24.
                                            // The two checks below handle landing exactly on 24
                                            // and overshooting it.
                                            wenTis.addAll(wenTisss);
                                            if (wenTis.size() == 24) {
                                                // Setting j to stemQuestions.size() ends the loop once
                                                // this pass finishes, which is the only early exit.
                                                j = stemQuestions.size();
                                            }
                                            // Overshoot trace: 19 questions plus a 3-question
                                            // group gives 22, and a 4-question group then gives
                                            // 26. The first 24 are kept through zongcllist, so the
                                            // last two sub-questions of that group are dropped.
                                            if (wenTis.size() > 24) {
                                                j = stemQuestions.size();
                                                zongcllist.clear();
                                                for (int jj = 0; jj < 24; jj++) {
                                                    zongcllist.add(wenTis.get(jj));
                                                }
                                                wenTis.clear();
                                                wenTis.addAll(zongcllist);
                                            }
                                        }
                                    } else {
                                        // No stems are available, so exactly the shortfall is
                                        // requested. For example, 24 - 19 = 5 A2 questions; if
                                        // fewer exist, the part stays short.
                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                        wenTis.addAll(fillQuestions);
                                    }
                                }
                            }
                        }
                        // An empty part is skipped rather than shown. Its flag becomes 2 so row 1
                        // can be opened next, and the toast tells the user to move on.
                        if (wenTis.size() != 0) {
                            Intent intent = new Intent(getApplicationContext(), TextksmnActivity.class);
                            intent.putExtra("title", qctitle);
                            // Passes recLen as it stands at the moment of the tap, that is, the
                            // seconds left on this screen's countdown.
                            intent.putExtra("recLen", recLen);
                            Bundle bundle = new Bundle();
                            // The cast to Serializable is checked at run time, so the list object
                            // must be of a Serializable class such as ArrayList.
                            bundle.putSerializable("list", (Serializable) wenTis);
                            intent.putExtras(bundle);
                            // "int" repeats the list size, for example 24 for a full part or 19
                            // for a short one.
                            intent.putExtra("int", wenTis.size());
                            startActivity(intent);
                        } else {
                            showToast("无此类型题,请先答下一部分");
                            BaseApplication.ks1 = 2;
                        }
                    } else {
                        showToast("该部分已提交,不能重复答题或修改");
                    }
                } else if (i == 1) {
                    // Row 1 opens once part 0's flag is no longer 1, whether part 0 was answered
                    // or skipped as empty.
                    if (BaseApplication.ks1 == 1) {
                        showToast("请先答上一部分考题");
                    } else {
                        if (BaseApplication.ks2 == 1) {
                            if ("4".equals(typeks)) {
                                wenTis.clear();
                                // Slice 1 covers indexes partSize to 2*partSize-1, which is 24 to
                                // 47 with 120 questions.
                                for (int j = partSize; j < partSize * 2; j++) {
                                    wenTis.add(wenTis1.get(j));
                                }
                            } else {
                                // Same builder as part 0 with tiganzilist1 as the prefetched
                                // sub-questions. The A1 plain query, the A2 fallbacks and the A1
                                // stems all match part 0's.
                                wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist1.size(), qctype, 1, "A1");
                                wenTis.addAll(tiganzilist1);//题干里面的小题
                                if (wenTis.size() != 24) {
                                    if (wenTis.size() == 0) {
                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                        wenTis.addAll(fillQuestions);
                                    } else {
                                        // The A1 stem query is rerun here rather than reusing
                                        // tiganlis, and up to 24 stems are asked for. Its first
                                        // stem may be one whose sub-questions are already in
                                        // tiganzilist1.
                                        stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");
                                        if (stemQuestions.size() != 0) {
                                            for (int j = 0; j < stemQuestions.size(); j++) {
                                                String q_stem = stemQuestions.get(j).getQ_stem();
                                                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem);
                                                wenTis.addAll(wenTisss);
                                                if (wenTis.size() == 24) {
                                                    j = stemQuestions.size();
                                                }
                                                if (wenTis.size() > 24) {
                                                    j = stemQuestions.size();
                                                    zongcllist.clear();
                                                    for (int jj = 0; jj < 24; jj++) {
                                                        zongcllist.add(wenTis.get(jj));
                                                    }
                                                    wenTis.clear();
                                                    wenTis.addAll(zongcllist);
                                                }
                                            }
                                        } else {
                                            // No stems are left, so A2 questions cover the
                                            // shortfall, for example 24 - 21 = 3.
                                            fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                            wenTis.addAll(fillQuestions);
                                        }
                                    }
                                }
                            }
                            // A non-empty part opens its question screen even if it holds fewer
                            // than 24 questions. Only a completely empty part is skipped.
                            if (wenTis.size() != 0) {
                                Intent intent = new Intent(getApplicationContext(), TextksmnActivity.class);
                                intent.putExtra("title", qctitle);
                                intent.putExtra("recLen", recLen);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("list", (Serializable) wenTis);
                                intent.putExtras(bundle);
                                intent.putExtra("int", wenTis.size());
                                startActivity(intent);
                            } else {
                                showToast("无此类型题,请先答下一部分");
                                // Marking an empty part 1 as 2 lets row 2 pass its prerequisite
                                // check.
                                BaseApplication.ks2 = 2;
                            }
                        } else {
                            showToast("该部分已提交,不能重复答题或修改");
                        }
                    }
                } else if (i == 2) {
                    // Row 2 is gated on ks2 in the same way row 1 is gated on ks1.
                    if (BaseApplication.ks2 == 1) {
                        showToast("请先答上一部分考题");
                    } else {
                        if (BaseApplication.ks3 == 1) {
                            if ("4".equals(typeks)) {
                                wenTis.clear();
                                // Slice 2 covers indexes 48 to 71 when partSize is 24.
                                for (int j = partSize * 2; j < partSize * 3; j++) {
                                    wenTis.add(wenTis1.get(j));
                                }
                            } else {
                                // Part 2 swaps the types of parts 0 and 1. Its plain questions are
                                // A2 and both fallbacks are A1, while the stems used for topping
                                // up are still A1.
                                wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist2.size(), qctype, 1, "A2");
                                wenTis.addAll(tiganzilist2);//题干里面的小题
                                if (wenTis.size() != 24) {
                                    if (wenTis.size() == 0) {
                                        // An empty part 2 is filled with 24 A1 questions instead.
                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                        wenTis.addAll(fillQuestions);
                                    } else {
                                        // Up to 24 A1 stems top up part 2, so a short A2 part is
                                        // finished with A1 sub-questions.
                                        stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");
                                        if (stemQuestions.size() != 0) {
                                            for (int j = 0; j < stemQuestions.size(); j++) {
                                                String q_stem = stemQuestions.get(j).getQ_stem();
                                                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem);
                                                wenTis.addAll(wenTisss);
                                                if (wenTis.size() == 24) {
                                                    j = stemQuestions.size();
                                                }
                                                if (wenTis.size() > 24) {
                                                    j = stemQuestions.size();
                                                    zongcllist.clear();
                                                    for (int jj = 0; jj < 24; jj++) {
                                                        zongcllist.add(wenTis.get(jj));
                                                    }
                                                    wenTis.clear();
                                                    wenTis.addAll(zongcllist);
                                                }
                                            }
                                        } else {
                                            // No stems: the shortfall is filled with A1 questions,
                                            // for example 24 - 10 = 14.
                                            fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                            wenTis.addAll(fillQuestions);
                                        }
                                    }
                                }

                            }
                            // Part 2's launch matches the other rows. The extras differ only in
                            // the list and its size.
                            if (wenTis.size() != 0) {
                                Intent intent = new Intent(getApplicationContext(), TextksmnActivity.class);
                                intent.putExtra("title", qctitle);
                                intent.putExtra("recLen", recLen);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("list", (Serializable) wenTis);
                                intent.putExtras(bundle);
                                intent.putExtra("int", wenTis.size());
                                startActivity(intent);
                            } else {
                                showToast("无此类型题,请先答下一部分");
                                // Setting the flag to 2 here lets row 3 pass its prerequisite
                                // check.
                                BaseApplication.ks3 = 2;
                            }
                        } else {
                            showToast("该部分已提交,不能重复答题或修改");
                        }
                    }
                } else if (i == 3) {
                    // Row 3 requires part 2's flag to be other than 1.
                    if (BaseApplication.ks3 == 1) {
                        showToast("请先答上一部分考题");
                    } else {
                        if (BaseApplication.ks4 == 1) {

                            if ("4".equals(typeks)) {
                                wenTis.clear();
                                // Slice 3 covers indexes 72 to 95 with 120 questions.
                                for (int j = partSize * 3; j < partSize * 4; j++) {
                                    wenTis.add(wenTis1.get(j));
                                }
                            } else {
                                // Part 3 draws its plain questions with queryWennumkaoshimoni2,
                                // which takes two types, here A3 and A4. Both of its fallbacks are
                                // A1.
                                wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist3.size(), qctype, 1, "A3", "A4");
                                wenTis.addAll(tiganzilist3);//题干里面的小题
                                if (wenTis.size() != 24) {
                                    if (wenTis.size() == 0) {
                                        // An empty part 3 becomes 24 A1 questions.
                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                        wenTis.addAll(fillQuestions);
                                    } else {
                                        // Stems for part 3 come from the two-type stem query. It
                                        // lists the types as "A4", "A3", while the plain query
                                        // above lists "A3", "A4".
                                        stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");
                                        if (stemQuestions.size() != 0) {
                                            for (int j = 0; j < stemQuestions.size(); j++) {
                                                String q_stem = stemQuestions.get(j).getQ_stem();
                                                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem);
                                                wenTis.addAll(wenTisss);
                                                if (wenTis.size() == 24) {
                                                    j = stemQuestions.size();
                                                }
                                                if (wenTis.size() > 24) {
                                                    j = stemQuestions.size();
                                                    zongcllist.clear();
                                                    for (int jj = 0; jj < 24; jj++) {
                                                        zongcllist.add(wenTis.get(jj));
                                                    }
                                                    wenTis.clear();
                                                    wenTis.addAll(zongcllist);
                                                }
                                            }
                                        } else {
                                            // No stems: the shortfall is filled with A1 questions,
                                            // so part 3 can end as a mix of A3/A4 and A1.
                                            fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                            wenTis.addAll(fillQuestions);
                                        }
                                    }
                                }
                            }
                            // Launches part 3 with whatever the builder produced, from 1 to 24
                            // questions in the usual case.
                            if (wenTis.size() != 0) {
                                Intent intent = new Intent(getApplicationContext(), TextksmnActivity.class);
                                intent.putExtra("title", qctitle);
                                intent.putExtra("recLen", recLen);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("list", (Serializable) wenTis);
                                intent.putExtras(bundle);
                                intent.putExtra("int", wenTis.size());
                                startActivity(intent);
                            } else {
                                showToast("无此类型题,请先答下一部分");
                                // Setting the flag to 2 here lets row 4 pass its prerequisite
                                // check.
                                BaseApplication.ks4 = 2;
                            }
                        } else {
                            showToast("该部分已提交,不能重复答题或修改");
                        }
                    }
                } else if (i == 4) {
                    // Row 4 requires part 3's flag to be other than 1.
                    if (BaseApplication.ks4 == 1) {
                        showToast("请先答上一部分考题");
                    } else {
                        // Row 4 is the last one, so its closed state gets its own message below.
                        if (BaseApplication.ks5 == 1) {

                            if ("4".equals(typeks)) {
                                wenTis.clear();
                                // Slice 4 ends at 5*partSize. When the wenTis1 size is not a
                                // multiple of 5, the last 1 to 4 questions fall outside every
                                // slice: with 23 questions, partSize is 4 and indexes 20 to 22 are
                                // in no row.
                                for (int j = partSize * 4; j < partSize * 5; j++) {
                                    wenTis.add(wenTis1.get(j));
                                }
                            } else {
                                // Same builder as part 3, with tiganzilist4 as the prefetched
                                // sub-questions.
                                wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                                wenTis.addAll(tiganzilist4);//题干里面的小题
                                if (wenTis.size() != 24) {
                                    if (wenTis.size() == 0) {
                                        // An empty part 4 becomes 24 A1 questions.
                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                        wenTis.addAll(fillQuestions);
                                    } else {
                                        // Stems from the same two-type query as part 3 top up part
                                        // 4.
                                        stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");
                                        if (stemQuestions.size() != 0) {
                                            for (int j = 0; j < stemQuestions.size(); j++) {
                                                String q_stem = stemQuestions.get(j).getQ_stem();
                                                List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem);
                                                wenTis.addAll(wenTisss);
                                                if (wenTis.size() == 24) {
                                                    j = stemQuestions.size();
                                                }
                                                if (wenTis.size() > 24) {
                                                    j = stemQuestions.size();
                                                    zongcllist.clear();
                                                    for (int jj = 0; jj < 24; jj++) {
                                                        zongcllist.add(wenTis.get(jj));
                                                    }
                                                    wenTis.clear();
                                                    wenTis.addAll(zongcllist);
                                                }
                                            }
                                        } else {
                                            // No stems: A1 questions cover the shortfall, for
                                            // example 24 - 20 = 4.
                                            fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                            wenTis.addAll(fillQuestions);
                                        }
                                    }
                                }
                            }
                            // Part 4 opens like the others, passing the current recLen.
                            if (wenTis.size() != 0) {
                                Intent intent = new Intent(getApplicationContext(), TextksmnActivity.class);
                                intent.putExtra("title", qctitle);
                                intent.putExtra("recLen", recLen);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("list", (Serializable) wenTis);
                                intent.putExtras(bundle);
                                intent.putExtra("int", wenTis.size());
                                startActivity(intent);
                            } else {
                                // The last part has no next one, so the toast asks for submission
                                // instead. The flag 2 also makes the submit button send the card
                                // directly and lets the exit paths finish without asking.
                                showToast("无此类型题,请提交考题");
                                BaseApplication.ks5 = 2;
                            }
                        } else {
                            // For row 4 a closed flag reports that everything is done, instead of
                            // the already-submitted text the other rows use.
                            showToast("已全部答完");
                        }
                    }
                }
            }
        });
        // Leaving the exam: with intchaoshi -1 and ks5 at 2 the screen finishes at once, and in
        // every other case the confirmation window decides.
        btnjieshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intchaoshi -1 is the only value for which ks5 is checked. Any other value always
                // goes to the window.
                if (BaseApplication.intchaoshi == -1) {
                    // A ks5 of 2 means the last part was answered, skipped or submitted, so
                    // nothing is left to lose by leaving.
                    if (BaseApplication.ks5 == 2) {
                        finish();
                    } else {
                        // A new CenterPopWindow is built on each tap and stored in window,
                        // replacing any earlier one. Its views are looked up by id in the
                        // alertdialog_down layout.
                        window = new CenterPopWindow(KaoshimnlistActivity.this, R.layout.alertdialog_down);
                        window.setBackgroundDrawable(new PaintDrawable());
                        tvtit = (TextView) window.getView(R.id.tvTitle);
                        popContent = (LinearLayout) window.getView(R.id.ll);
                        popBackground = (LinearLayout) window.getView(R.id.llt);
                        tvContext1 = (TextView) window.getView(R.id.tvContext);
                        // tvquxiao acts as cancel and tvqueding as confirm, going by the listeners
                        // attached below.
                        cancelButton = (TextView) window.getView(R.id.tvquxiao);
                        tvqueding = (TextView) window.getView(R.id.tvqueding);
                        tvtit.setText("提示");
                        tvContext1.setText("确定退出?退出后记录将不再保存");

                        //给popwindow控件添加点击事件
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the window and leaves all exam flags as they
                                // were.
                                window.dismissPopupWindow();
                            }
                        });
                        tvqueding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing before finish closes the window while the activity
                                // still exists.
                                window.dismissPopupWindow();
                                finish();
                            }
                        });
//                点击外部关闭popwindow
                        popBackground.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap on the background layer closes the window just as cancel
                                // does.
                                window.dismissPopupWindow();
                            }
                        });
                        // A no-op listener makes popContent consume its own taps, so a tap on the
                        // dialog body does nothing instead of closing the window.
                        popContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } else {
                    // Any intchaoshi other than -1 always asks for confirmation, even when ks5 is
                    // already 2.
                    window = new CenterPopWindow(KaoshimnlistActivity.this, R.layout.alertdialog_down);
                    window.setBackgroundDrawable(new PaintDrawable());
                    tvtit = (TextView) window.getView(R.id.tvTitle);
                    popContent = (LinearLayout) window.getView(R.id.ll);
                    popBackground = (LinearLayout) window.getView(R.id.llt);
                    tvContext1 = (TextView) window.getView(R.id.tvContext);
                    cancelButton = (TextView) window.getView(R.id.tvquxiao);
                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                    tvtit.setText("提示");
                    tvContext1.setText("确定退出?退出后记录将不再保存");

                    //给popwindow控件添加点击事件
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same cancel behaviour as in the -1 branch: only the window closes.
                            window.dismissPopupWindow();
                        }
                    });
                    tvqueding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismissPopupWindow();
                            // Confirming leaves without submitting anything. wenTizongs and the ks
                            // flags are not touched on this path.
                            finish();
                        }
                    });
//                点击外部关闭popwindow
                    popBackground.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismissPopupWindow();
                        }
                    });
                    popContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        });
        // Submits the exam. With intchaoshi -1 the user submits by hand, directly if ks5 is 2 and
        // otherwise after confirming. Values 0 to 4 submit without asking, each starting from a
        // fixed part; any other value does nothing.
        btnqueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only -1 shows a window. The other intchaoshi branches below build and send
                // immediately.
                if (BaseApplication.intchaoshi == -1) {
                    if (BaseApplication.ks5 == 2) {
                        // All parts are closed, so wenTizongs is sent as it stands and nothing is
                        // appended.
                        Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                        intent.putExtra("qctype", qctype);
                        Bundle bundle = new Bundle();
                        // The shared list itself is put in the extras, so the card screen gets
                        // everything appended to it so far.
                        bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Not every part is closed, so the user must confirm handing in an
                        // unfinished exam.
                        window = new CenterPopWindow(KaoshimnlistActivity.this, R.layout.alertdialog_down);
                        window.setBackgroundDrawable(new PaintDrawable());
                        tvtit = (TextView) window.getView(R.id.tvTitle);
                        popContent = (LinearLayout) window.getView(R.id.ll);
                        popBackground = (LinearLayout) window.getView(R.id.llt);
                        tvContext1 = (TextView) window.getView(R.id.tvContext);
                        cancelButton = (TextView) window.getView(R.id.tvquxiao);
                        tvqueding = (TextView) window.getView(R.id.tvqueding);
                        tvtit.setText("提示");
                        tvContext1.setText("考题未答完,确认提交?");

                        //给popwindow控件添加点击事件
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                window.dismissPopupWindow();
                            }
                        });
                        // On confirm, the first flag still at 1 decides where appending starts.
                        // Every part from there through part 4 is rebuilt with the same builders
                        // the rows use and appended in part order.
                        tvqueding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 从第一个未提交的部分起，把剩余各部分的题目加入总题目
                                if (BaseApplication.ks1 == 1) {
                                    if ("4".equals(typeks)) {
                                        // Mode "4" adds the whole of wenTis1 here, while the other
                                        // starting points stop at 5*partSize. The two agree when
                                        // the paper size is a multiple of 5, as with 120.
                                        BaseApplication.wenTizongs.addAll(wenTis1);
                                    } else {
                                        // Part 0 builder: A1 plain questions, A2 fallbacks and A1
                                        // stems, exactly as in row 0.
                                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist5.size(), qctype, 1, "A1");
                                        wenTis.addAll(tiganzilist5);
                                        if (wenTis.size() != 24) {
                                            if (wenTis.size() == 0) {
                                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                                wenTis.addAll(fillQuestions);
                                            } else {
                                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");

                                                if (stemQuestions.size() != 0) {
                                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                                        String q_stem3 = stemQuestions.get(j).getQ_stem();
                                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem3);
                                                        wenTis.addAll(wenTisss);
                                                        if (wenTis.size() == 24) {
                                                            j = stemQuestions.size();
                                                        }
                                                        if (wenTis.size() > 24) {
                                                            j = stemQuestions.size();
                                                            zongcllist.clear();
                                                            for (int jj = 0; jj < 24; jj++) {
                                                                zongcllist.add(wenTis.get(jj));
                                                            }
                                                            wenTis.clear();
                                                            wenTis.addAll(zongcllist);
                                                        }
                                                    }
                                                } else {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                                    wenTis.addAll(fillQuestions);
                                                }
                                            }
                                        }
                                        // Appending before the next assignment matters. The next
                                        // line replaces wenTis, and only what was already added to
                                        // wenTizongs survives.
                                        BaseApplication.wenTizongs.addAll(wenTis);
                                        // Part 1 builder, with the same types as part 0 but
                                        // tiganzilist1 as its prefetch.
                                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist1.size(), qctype, 1, "A1");
                                        wenTis.addAll(tiganzilist1);
                                        if (wenTis.size() != 24) {
                                            if (wenTis.size() == 0) {
                                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                                wenTis.addAll(fillQuestions);
                                            } else {
                                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");
                                                if (stemQuestions.size() != 0) {
                                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                                        String q_stem4 = stemQuestions.get(j).getQ_stem();
                                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem4);
                                                        wenTis.addAll(wenTisss);
                                                        if (wenTis.size() == 24) {
                                                            j = stemQuestions.size();
                                                        }
                                                        if (wenTis.size() > 24) {
                                                            j = stemQuestions.size();
                                                            zongcllist.clear();
                                                            for (int jj = 0; jj < 24; jj++) {
                                                                zongcllist.add(wenTis.get(jj));
                                                            }
                                                            wenTis.clear();
                                                            wenTis.addAll(zongcllist);
                                                        }
                                                    }
                                                } else {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                                    wenTis.addAll(fillQuestions);
                                                }
                                            }
                                        }
                                        BaseApplication.wenTizongs.addAll(wenTis);
                                        // Part 2 builder: A2 plain questions, A1 fallbacks and A1
                                        // stems.
                                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist2.size(), qctype, 1, "A2");
                                        wenTis.addAll(tiganzilist2);
                                        if (wenTis.size() != 24) {
                                            if (wenTis.size() == 0) {
                                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                wenTis.addAll(fillQuestions);
                                            } else {
                                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");
                                                if (stemQuestions.size() != 0) {
                                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                                        String q_stem1 = stemQuestions.get(j).getQ_stem();
                                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem1);
                                                        wenTis.addAll(wenTisss);
                                                        if (wenTis.size() == 24) {
                                                            j = stemQuestions.size();
                                                        }
                                                        if (wenTis.size() > 24) {
                                                            j = stemQuestions.size();
                                                            zongcllist.clear();
                                                            for (int jj = 0; jj < 24; jj++) {
                                                                zongcllist.add(wenTis.get(jj));
                                                            }
                                                            wenTis.clear();
                                                            wenTis.addAll(zongcllist);
                                                        }
                                                    }
                                                } else {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                }
                                            }
                                        }
                                        BaseApplication.wenTizongs.addAll(wenTis);

                                        // Part 3 builder over A3 and A4, with A1 fallbacks.
                                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist3.size(), qctype, 1, "A3", "A4");
                                        wenTis.addAll(tiganzilist3);
                                        if (wenTis.size() != 24) {
                                            if (wenTis.size() == 0) {
                                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                wenTis.addAll(fillQuestions);
                                            } else {
                                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                                if (stemQuestions.size() != 0) {
                                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                                        String q_stem2 = stemQuestions.get(j).getQ_stem();
                                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                                        wenTis.addAll(wenTisss);
                                                        if (wenTis.size() == 24) {
                                                            j = stemQuestions.size();
                                                        }
                                                        if (wenTis.size() > 24) {
                                                            j = stemQuestions.size();
                                                            zongcllist.clear();
                                                            for (int jj = 0; jj < 24; jj++) {
                                                                zongcllist.add(wenTis.get(jj));
                                                            }
                                                            wenTis.clear();
                                                            wenTis.addAll(zongcllist);
                                                        }
                                                    }
                                                } else {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                }
                                            }
                                        }
                                        BaseApplication.wenTizongs.addAll(wenTis);
                                        // Part 4 builder over A3 and A4, with tiganzilist4 as its
                                        // prefetch.
                                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                                        wenTis.addAll(tiganzilist4);
                                        if (wenTis.size() != 24) {
                                            if (wenTis.size() == 0) {
                                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                wenTis.addAll(fillQuestions);
                                            } else {
                                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                                if (stemQuestions.size() != 0) {
                                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                                        String q_stem5 = stemQuestions.get(j).getQ_stem();
                                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem5);
                                                        wenTis.addAll(wenTisss);
                                                        if (wenTis.size() == 24) {
                                                            j = stemQuestions.size();
                                                        }
                                                        if (wenTis.size() > 24) {
                                                            j = stemQuestions.size();
                                                            zongcllist.clear();
                                                            for (int jj = 0; jj < 24; jj++) {
                                                                zongcllist.add(wenTis.get(jj));
                                                            }
                                                            wenTis.clear();
                                                            wenTis.addAll(zongcllist);
                                                        }
                                                    }
                                                } else {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                }
                                            }
                                        }
                                        // After this append, wenTizongs holds up to 5 × 24 = 120
                                        // new questions, fewer when any part came out short.
                                        BaseApplication.wenTizongs.addAll(wenTis);
                                    }
                                    // wenTizongs is never cleared in this class, so anything
                                    // already in it stays ahead of the parts appended here.
                                    Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                    intent.putExtra("qctype", qctype);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // The window is dismissed only after startActivity. The ks5 =
                                    // 2 below marks the exam as handed in, so later exits with
                                    // intchaoshi -1 finish without asking and later submits go
                                    // straight to the card.
                                    window.dismissPopupWindow();
                                    BaseApplication.ks5 = 2;
                                } else if (BaseApplication.ks2 == 1) {
                                        // Part 0 is done, so parts 1 to 4 are appended. In mode
                                        // "4" that is indexes partSize to 5*partSize-1, which is
                                        // 24 to 119 with 120 questions.
                                        if ("4".equals(typeks)) {
                                            wenTis.clear();
                                            for (int j = partSize; j < partSize * 5; j++) {
                                                wenTis.add(wenTis1.get(j));
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                        } else {
                                            // Part 1 builder, identical to row 1's.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist1.size(), qctype, 1, "A1");
                                            wenTis.addAll(tiganzilist1);
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");

                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem3 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem3);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                            // Part 2 builder, with A2 plain questions and A1
                                            // fallbacks.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist2.size(), qctype, 1, "A2");
                                            wenTis.addAll(tiganzilist2);
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");
                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem4 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem4);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);

                                            // Part 3 builder over A3 and A4.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist3.size(), qctype, 1, "A3", "A4");
                                            wenTis.addAll(tiganzilist3);
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem2 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                            // Part 4 builder over A3 and A4.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                                            wenTis.addAll(tiganzilist4);
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem5 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem5);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                        }
                                        // The card opens with everything appended, at most 4 × 24
                                        // = 96 questions from this branch.
                                        Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                        intent.putExtra("qctype", qctype);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        window.dismissPopupWindow();
                                        BaseApplication.ks5 = 2;
                                    } else if (BaseApplication.ks3 == 1) {
                                        // Parts 2 to 4 remain. In mode "4" that is indexes
                                        // 2*partSize to 5*partSize-1, which is 48 to 119 with 120
                                        // questions.
                                        if ("4".equals(typeks)) {
                                            wenTis.clear();
                                            for (int j = partSize * 2; j < partSize * 5; j++) {
                                                wenTis.add(wenTis1.get(j));
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                        } else {
                                            // Part 2 builder, as in row 2.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist2.size(), qctype, 1, "A2");
                                            wenTis.addAll(tiganzilist2);
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");
                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem1 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem1);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                            // Part 3 builder over A3 and A4.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist3.size(), qctype, 1, "A3", "A4");
                                            wenTis.addAll(tiganzilist3);
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem2 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                            // Part 4 builder over A3 and A4.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                                            wenTis.addAll(tiganzilist4);
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem5 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem5);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                        }
                                        // At most 3 × 24 = 72 questions are appended on this path
                                        // before the card opens.
                                        Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                        intent.putExtra("qctype", qctype);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        window.dismissPopupWindow();
                                        BaseApplication.ks5 = 2;
                                    } else if (BaseApplication.ks4 == 1) {
                                        // Parts 3 and 4 remain. In mode "4" that is indexes
                                        // 3*partSize to 5*partSize-1, which is 72 to 119 with 120
                                        // questions.
                                        if ("4".equals(typeks)) {
                                            wenTis.clear();
                                            for (int j = partSize * 3; j < partSize * 5; j++) {
                                                wenTis.add(wenTis1.get(j));
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                        } else {
                                            // Part 3 builder, as in row 3.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist3.size(), qctype, 1, "A3", "A4");
                                            wenTis.addAll(tiganzilist3);//题干里面的小题
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");
                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem2 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);

                                            // Part 4 builder, as in row 4.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                                            wenTis.addAll(tiganzilist4);
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem2 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }

                                            BaseApplication.wenTizongs.addAll(wenTis);
                                        }

                                        // At most 2 × 24 = 48 questions are appended here.
                                        Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                        intent.putExtra("qctype", qctype);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        window.dismissPopupWindow();
                                        BaseApplication.ks5 = 2;
                                    } else if (BaseApplication.ks5 == 1) {
                                        // Only part 4 remains. In mode "4" that is indexes
                                        // 4*partSize to 5*partSize-1, which is 96 to 119 with 120
                                        // questions.
                                        if ("4".equals(typeks)) {
                                            wenTis.clear();
                                            for (int j = partSize * 4; j < partSize * 5; j++) {
                                                wenTis.add(wenTis1.get(j));
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                        } else {
                                            // Part 4 builder, as in row 4.
                                            wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                                            wenTis.addAll(tiganzilist4);//题干里面的小题
                                            if (wenTis.size() != 24) {
                                                if (wenTis.size() == 0) {
                                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                    wenTis.addAll(fillQuestions);
                                                } else {
                                                    stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");
                                                    if (stemQuestions.size() != 0) {
                                                        for (int j = 0; j < stemQuestions.size(); j++) {
                                                            String q_stem2 = stemQuestions.get(j).getQ_stem();
                                                            List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                                            wenTis.addAll(wenTisss);
                                                            if (wenTis.size() == 24) {
                                                                j = stemQuestions.size();
                                                            }
                                                            if (wenTis.size() > 24) {
                                                                j = stemQuestions.size();
                                                                zongcllist.clear();
                                                                for (int jj = 0; jj < 24; jj++) {
                                                                    zongcllist.add(wenTis.get(jj));
                                                                }
                                                                wenTis.clear();
                                                                wenTis.addAll(zongcllist);
                                                            }
                                                        }
                                                    } else {
                                                        fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                                        wenTis.addAll(fillQuestions);
                                                    }
                                                }
                                            }
                                            BaseApplication.wenTizongs.addAll(wenTis);
                                        }

                                        // At most 24 questions are appended on this path.
                                        Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                        intent.putExtra("qctype", qctype);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        window.dismissPopupWindow();
                                        // If none of ks1 to ks5 is 1, no branch above runs, and
                                        // the window stays open with nothing sent.
                                        BaseApplication.ks5 = 2;
                                    }
                                }
                            });
//                点击外部关闭popwindow
                        popBackground.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                window.dismissPopupWindow();
                            }
                        });
                        // As elsewhere, the no-op listener keeps taps on the dialog body from
                        // closing the window.
                        popContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }

                } else if (BaseApplication.intchaoshi == 0) {
                    // intchaoshi 0 submits without a dialog from part 1 onward, the same set as
                    // the confirm path for ks2 at 1. In mode "4" that is indexes partSize to
                    // 5*partSize-1.
                    if ("4".equals(typeks)) {
                        wenTis.clear();
                        for (int j = partSize; j < partSize * 5; j++) {
                            wenTis.add(wenTis1.get(j));
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                    } else {
                        // Part 1 builder, as in row 1.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist1.size(), qctype, 1, "A1");
                        wenTis.addAll(tiganzilist1);
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");

                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem3 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem3);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A2");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                        // Part 2 builder, with A2 plain questions and A1 fallbacks.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist2.size(), qctype, 1, "A2");
                        wenTis.addAll(tiganzilist2);
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");

                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem4 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem4);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);

                        // Part 3 builder over A3 and A4.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist3.size(), qctype, 1, "A3", "A4");
                        wenTis.addAll(tiganzilist3);
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem2 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                        // Part 4 builder over A3 and A4.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                        wenTis.addAll(tiganzilist4);
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem5 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem5);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                    }
                    Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                    intent.putExtra("qctype", qctype);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // No window is open on this path, so nothing is dismissed. ks5 becomes 2, the
                    // value the -1 branches of the exit paths and of this button test.
                    BaseApplication.ks5 = 2;
                }else if (BaseApplication.intchaoshi == 1){
                    // intchaoshi 1 appends parts 2 to 4. In mode "4" that is indexes 2*partSize to
                    // 5*partSize-1.
                    if ("4".equals(typeks)) {
                        wenTis.clear();
                        for (int j = partSize * 2; j < partSize * 5; j++) {
                            wenTis.add(wenTis1.get(j));
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                    } else {
                        // Part 2 builder, as in row 2.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - tiganzilist2.size(), qctype, 1, "A2");
                        wenTis.addAll(tiganzilist2);
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24, qctype, 2, "A1");
                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem1 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem1);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                        // Part 3 builder over A3 and A4.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist3.size(), qctype, 1, "A3", "A4");
                        wenTis.addAll(tiganzilist3);
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem2 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);

                        // Part 4 builder over A3 and A4.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                        wenTis.addAll(tiganzilist4);
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem2 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }

                        BaseApplication.wenTizongs.addAll(wenTis);
                    }
                    Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                    intent.putExtra("qctype", qctype);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Sets the same hand-in marker as the other submit paths.
                    BaseApplication.ks5 = 2;
                }else if (BaseApplication.intchaoshi == 2){

                    // intchaoshi 2 appends parts 3 and 4. In mode "4" that is indexes 3*partSize
                    // to 5*partSize-1.
                    if ("4".equals(typeks)) {
                        wenTis.clear();
                        for (int j = partSize * 3; j < partSize * 5; j++) {
                            wenTis.add(wenTis1.get(j));
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                    } else {
                        // Part 3 builder, as in row 3.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist3.size(), qctype, 1, "A3", "A4");
                        wenTis.addAll(tiganzilist3);//题干里面的小题
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");
                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem2 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);

                        // Part 4 builder, as in row 4.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                        wenTis.addAll(tiganzilist4);
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");
                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem2 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }

                        BaseApplication.wenTizongs.addAll(wenTis);
                    }
                    Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                    intent.putExtra("qctype", qctype);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Marks the exam as handed in after opening the card.
                    BaseApplication.ks5 = 2;
                }else if (BaseApplication.intchaoshi == 3){

                    // intchaoshi 3 appends only part 4. In mode "4" that is indexes 4*partSize to
                    // 5*partSize-1.
                    if ("4".equals(typeks)) {
                        wenTis.clear();
                        for (int j = partSize * 4; j < partSize * 5; j++) {
                            wenTis.add(wenTis1.get(j));
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                    } else {
                        // Part 4 builder, as in row 4.
                        wenTis = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24 - tiganzilist4.size(), qctype, 1, "A3", "A4");
                        wenTis.addAll(tiganzilist4);//题干里面的小题
                        if (wenTis.size() != 24) {
                            if (wenTis.size() == 0) {
                                fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                wenTis.addAll(fillQuestions);
                            } else {
                                stemQuestions = BaseApplication.queswen.queryWennumkaoshimoni2(typeks, 24, qctype, 2, "A4", "A3");

                                if (stemQuestions.size() != 0) {
                                    for (int j = 0; j < stemQuestions.size(); j++) {
                                        String q_stem2 = stemQuestions.get(j).getQ_stem();
                                        List<WenTi> wenTisss = BaseApplication.queswen.queryWenzikaoshimoni(typeks, qctype, q_stem2);
                                        wenTis.addAll(wenTisss);
                                        if (wenTis.size() == 24) {
                                            j = stemQuestions.size();
                                        }
                                        if (wenTis.size() > 24) {
                                            j = stemQuestions.size();
                                            zongcllist.clear();
                                            for (int jj = 0; jj < 24; jj++) {
                                                zongcllist.add(wenTis.get(jj));
                                            }
                                            wenTis.clear();
                                            wenTis.addAll(zongcllist);
                                        }
                                    }
                                } else {
                                    fillQuestions = BaseApplication.queswen.queryWennumkaoshimoni(typeks, 24 - wenTis.size(), qctype, 1, "A1");
                                    wenTis.addAll(fillQuestions);
                                }
                            }
                        }
                        BaseApplication.wenTizongs.addAll(wenTis);
                    }
                    Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                    intent.putExtra("qctype", qctype);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    BaseApplication.ks5 = 2;
                }else if (BaseApplication.intchaoshi == 4){
                    // intchaoshi 4 appends nothing, so the card opens with wenTizongs as other
                    // screens left it.
                    Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                    intent.putExtra("qctype", qctype);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Even with nothing appended, the exam is marked as handed in.
                    BaseApplication.ks5 = 2;
                }

            }
        });
    }

    /**
     * Back arrow in the title bar. When intchaoshi is anything but -1 the tap does nothing, unlike
     * btnjieshu and the key handler, which then still ask.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Within -1, a ks5 of 2 lets the arrow finish at once, as btnjieshu does.
        if (BaseApplication.intchaoshi == -1) {
            if (BaseApplication.ks5 == 2) {
                finish();
            } else {
                // Builds a fresh window exactly as btnjieshu does; only the message text differs
                // slightly.
                window = new CenterPopWindow(KaoshimnlistActivity.this, R.layout.alertdialog_down);
                window.setBackgroundDrawable(new PaintDrawable());
                tvtit = (TextView) window.getView(R.id.tvTitle);
                popContent = (LinearLayout) window.getView(R.id.ll);
                popBackground = (LinearLayout) window.getView(R.id.llt);
                tvContext1 = (TextView) window.getView(R.id.tvContext);
                cancelButton = (TextView) window.getView(R.id.tvquxiao);
                tvqueding = (TextView) window.getView(R.id.tvqueding);
                tvtit.setText("提示");
                tvContext1.setText("确定退出?退出答题记录将不再保存");

                //给popwindow控件添加点击事件
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                        finish();
                    }
                });
//                点击外部关闭popwindow
                popBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                popContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    /**
     * Runs for every key code, not only back. When intchaoshi is -1 and ks5 is 2 it finishes;
     * otherwise it shows the exit dialog. The back key is consumed here, so the screen closes only
     * through that dialog; other keys are passed on to super.onKeyDown afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With intchaoshi -1, a key press finishes when ks5 is 2 and otherwise opens the window,
        // the same rule btnjieshu uses.
        if (BaseApplication.intchaoshi == -1) {
            if (BaseApplication.ks5 == 2) {
                finish();
            } else {
                window = new CenterPopWindow(KaoshimnlistActivity.this, R.layout.alertdialog_down);
                window.setBackgroundDrawable(new PaintDrawable());
                tvtit = (TextView) window.getView(R.id.tvTitle);
                popContent = (LinearLayout) window.getView(R.id.ll);
                popBackground = (LinearLayout) window.getView(R.id.llt);
                tvContext1 = (TextView) window.getView(R.id.tvContext);
                cancelButton = (TextView) window.getView(R.id.tvquxiao);
                tvqueding = (TextView) window.getView(R.id.tvqueding);
                tvtit.setText("提示");
                tvContext1.setText("确定退出?退出后记录将不再保存");

                //给popwindow控件添加点击事件
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                        finish();
                    }
                });
//                点击外部关闭popwindow
                popBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                popContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        } else {
            // Outside -1, every key press builds a new window, even after ks5 has become 2.
            // Repeated presses each replace window with a new one.
            window = new CenterPopWindow(KaoshimnlistActivity.this, R.layout.alertdialog_down);
            window.setBackgroundDrawable(new PaintDrawable());
            tvtit = (TextView) window.getView(R.id.tvTitle);
            popContent = (LinearLayout) window.getView(R.id.ll);
            popBackground = (LinearLayout) window.getView(R.id.llt);
            tvContext1 = (TextView) window.getView(R.id.tvContext);
            cancelButton = (TextView) window.getView(R.id.tvquxiao);
            tvqueding = (TextView) window.getView(R.id.tvqueding);
            tvtit.setText("提示");
            tvContext1.setText("确定退出?退出后记录将不再保存");

            //给popwindow控件添加点击事件
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismissPopupWindow();
                }
            });
            tvqueding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismissPopupWindow();
                    finish();
                }
            });
//                点击外部关闭popwindow
            popBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismissPopupWindow();
                }
            });
            popContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
