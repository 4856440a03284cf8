/*
 * Robolectric tests that drive the app's exam screens against the stub server, from the question
 * bank through paper sections and answer cards to the score card and the statistics list. Each
 * test registers a learner through Ui, or sets state by hand, and follows the app from screen to
 * screen. It takes the intents a screen started from the application's queue and builds the next
 * activity from them. Much exam state lives in static BaseApplication fields such as ks1–ks5,
 * wenTizongs and intchaoshi, so paperChosen fills them in before a paper screen is built directly.
 * Results are checked both on screen and in the stub server's Store tables "members",
 * "study-exams" and "study-error_reports".
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.Ui.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvitro.nurseexam.Activity.CardKsmnActivity;
import com.pelvitro.nurseexam.Activity.CardKsmnTActivity;
import com.pelvitro.nurseexam.Activity.CardKsmnTiActivity;
import com.pelvitro.nurseexam.Activity.ErrayActivity;
import com.pelvitro.nurseexam.Activity.FreeQuestionBankActivity;
import com.pelvitro.nurseexam.Activity.KaoshimnlistActivity;
import com.pelvitro.nurseexam.Activity.KaoshimtActivity;
import com.pelvitro.nurseexam.Activity.KstjActivity;
import com.pelvitro.nurseexam.Activity.LoginActivity;
import com.pelvitro.nurseexam.Activity.StartpopActivity;
import com.pelvitro.nurseexam.Activity.TextksmnActivity;
import com.pelvitro.nurseexam.Activity.TextksmnwuActivity;
import com.pelvitro.nurseexam.Activity.kstjxqActivity;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/** Exam papers, mock exams, the exam entry of the question bank and the exam statistics. */
@RunWith(AppRunner.class)
public class ExamTest {
    // ---- helpers ----

    /** A new learner registered through the app's service and logged in; a member of 护理 when asked. */
    private static int newUser(boolean member) throws Exception {
        // Registration goes through the app's service via Ui.newUser. Membership is written
        // straight into the stub store's members table (qc_id 1, state 1), and bank() later waits
        // for it to show up in BaseApplication.vipbaselist.
        int uid = Ui.newUser().getUid();
        if (member) {
            TestServer.server.store.insert("members", Store.row("uid", uid, "qc_id", 1, "state", 1, "number", 0));
        }
        return uid;
    }

    /** The latest screen of the given class started by any screen (others, e.g. the splash's, are skipped). */
    private static Intent started(Class<?> cls) {
        Intent i;
        // Each getNextStartedActivity call removes one queued intent, so intents of other classes
        // met before the match are discarded. A later call sees only what was queued after. When
        // the queue runs dry it returns null, which tests check with assertNull to prove a screen
        // was not opened.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component, such as implicit ones, are skipped rather than
            // compared.
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> cls) {
        Intent next = started(cls);
        // Failing here names the missing screen instead of passing a null intent on to
        // buildActivity.
        assertNotNull("no " + cls.getSimpleName() + " started", next);
        return start(cls, next);
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent next) {
        // setup() runs create, start, postCreate, resume and visible. windowFocusChanged(true)
        // gives the window focus as a device would, and settle then lets queued work run before
        // the test looks at views.
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup().windowFocusChanged(true);
        Ui.settle(300);
        return c;
    }

    private static void pick(AdapterView<?> list, int pos) {
        // getChildAt indexes only the visible children, so the adapter position is shifted by the
        // first visible position. For example, position 3 with the first visible at 1 is child 1.
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
        Ui.settle(400);
    }

    private static void confirm() {
        // Asserting that the dialog is showing makes a missing dialog fail here rather than
        // clicking a stale one from earlier.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(300);
    }

    /** The question bank with course 护理 and the given type (0 护士资格, 1 初级护师) chosen. */
    private static FreeQuestionBankActivity bank(int type, boolean member) {
        // The wait below holds the clicks until the screen has loaded a qc_id 1 membership whose
        // state matches the flag (1 for a member, 0 otherwise). The popups chosen next depend on
        // that loaded state.
        FreeQuestionBankActivity a = Ui.open(FreeQuestionBankActivity.class, new Intent().putExtra("typ", "3"));
        Ui.waitFor("membership", () -> BaseApplication.vipbaselist.stream()
                .anyMatch(v -> v.getQc_id() == 1 && v.getState() == (member ? 1 : 0)));
        Ui.click(a, R.id.tvType);
        // Position 0 of the first popup is the course (护理); the second popup's position is the
        // type, 0 or 1.
        pick((AdapterView<?>) popup().findViewById(R.id.list_item), 0);
        Ui.click(a, R.id.tvType1);
        pick((AdapterView<?>) popup().findViewById(R.id.list_item), type);
        return a;
    }

    /** Taps the option of the shown question that is (or is not) its correct answer. */
    private static void answer(Activity text, boolean right) {
        // tvid reads "ID:" followed by the question id, so substring(3) leaves the number;
        // "ID:114" gives 114.
        int qid = Integer.parseInt(Ui.text(text, R.id.tvid).substring(3));
        List<Answer> options = BaseApplication.answer.queryAnswer(qid);
        AdapterView<?> list = text.findViewById(R.id.mlist);
        for (int i = 0; i < options.size(); i++) {
            // An option counts as correct when its type is 2. Comparing that with right taps the
            // first correct option or the first wrong one. List children are assumed to line up
            // with the options by index. If no option fits, nothing is tapped and the method
            // returns.
            if ((options.get(i).type == 2) == right) {
                list.getChildAt(i).findViewById(R.id.ll).performClick();
                // A single choice moves on to the next question a second later.
                Ui.waitFor("next question", () -> !Ui.text(text, R.id.tvid).equals("ID:" + qid));
                return;
            }
        }
    }

    /** What the question bank (ll4) and the paper list set before a paper opens (see the first test). */
    private static void paperChosen() {
        // With every ks field at 1, the tests later see ks1 become 2 once the first section is
        // handed in and ks5 become 2 when time runs out. intchaoshi at -1 is what the time-up test
        // restores at its end. qcczongid 6 is the qc_id the mock exam test later finds stored.
        BaseApplication.ks1 = BaseApplication.ks2 = BaseApplication.ks3 = BaseApplication.ks4 = BaseApplication.ks5 = 1;
        BaseApplication.intchaoshi = -1;
        BaseApplication.isfinnishh = false;
        BaseApplication.wenTizongs.clear();
        BaseApplication.textclasstype = "3";
        BaseApplication.qcczongid = 6;
        // The start time is taken now, so the paper's clock begins when the test builds the
        // screen.
        BaseApplication.startt = DateUtils.getTimestamp(DateUtils.getCurrentDateTime(), "yyyy-MM-dd H:mm:ss");
    }

    /** The intent KaoshimtActivity sends for the bundled paper. */
    private static Intent paper() {
        // These are the extras the first test sees the paper list send (qt_id "1", typeks "4"), so
        // later tests can open the sections without walking through the bank.
        return new Intent(RuntimeEnvironment.getApplication(), KaoshimnlistActivity.class)
                .putExtra("qt_id", "1").putExtra("typeks", "4").putExtra("qctype", "-1");
    }

    private static Map<String, Object> lastExam(int uid) {
        // The last matching row is the newest exam for the user. An empty result gives null, so
        // waitFor can poll until the app's upload arrives.
        List<Map<String, Object>> mine = TestServer.server.store.where("study-exams", "uid", uid);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    // ---- exam papers ----

    @Test
    public void papersAreListedForMembersAndOpenTheirSections() throws Exception {
        // The learner starts without membership, so the ll4 entry must show the activation popup
        // and open no paper list.
        Ui.firstLaunch();
        int uid = newUser(false);
        FreeQuestionBankActivity bank = bank(0, false);
        Ui.click(bank, R.id.ll4);
        assertEquals("请您前去激活或者购买会员卡？", ((TextView) popup().findViewById(R.id.tvContext)).getText().toString());
        assertNull(started(KaoshimtActivity.class));

        // The user already exists, so membership is inserted directly and the bank is reopened to
        // reload it.
        TestServer.server.store.insert("members", Store.row("uid", uid, "qc_id", 1, "state", 1, "number", 0));
        bank = bank(0, true);
        Ui.click(bank, R.id.ll4);
        ActivityController<KaoshimtActivity> papers = start(KaoshimtActivity.class);
        AdapterView<?> list = papers.get().findViewById(R.id.mylist);
        assertEquals(1, list.getCount());
        assertEquals("护士执业资格考试考前密卷（一）", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Setting isfinnishh beforehand shows that picking a paper clears it.
        BaseApplication.isfinnishh = true;
        pick(list, 0);
        Intent next = started(KaoshimnlistActivity.class);
        assertEquals(KaoshimnlistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("qt_id"));
        assertEquals("4", next.getStringExtra("typeks"));
        assertFalse(BaseApplication.isfinnishh);

        // Coming back resets the exam state.
        BaseApplication.ks3 = 2;
        BaseApplication.inttext = 7;
        BaseApplication.wenTizongs.add(new WenTi());
        // Pausing and resuming the list stands in for returning from an exam. Its resume resets
        // ks3, inttext and wenTizongs.
        papers.pause().resume();
        assertEquals(1, BaseApplication.ks3);
        assertEquals(0, BaseApplication.inttext);
        assertTrue(BaseApplication.wenTizongs.isEmpty());
    }

    // ---- mock exam on a paper ----

    @Test
    public void mockExamIsAnsweredBySectionScoredAndStored() throws Exception {
        Ui.firstLaunch();
        int uid = newUser(true);
        paperChosen();
        ActivityController<KaoshimnlistActivity> sections = start(KaoshimnlistActivity.class, paper());
        KaoshimnlistActivity s = sections.get();
        AdapterView<?> list = s.findViewById(R.id.list);
        // The bundled paper splits into five sections. With 24 questions each, 5 × 24 = 120
        // questions, the total_number stored later.
        assertEquals(5, list.getCount());

        // Sections open in order: the second is refused with a toast and no answering screen
        // starts.
        pick(list, 1);
        assertEquals("请先答上一部分考题", Ui.toast());
        assertNull(started(TextksmnActivity.class));
        pick(list, 0);
        Intent sectionIntent = started(TextksmnActivity.class);
        assertEquals(24, sectionIntent.getIntExtra("int", 0));
        ActivityController<TextksmnActivity> text = start(TextksmnActivity.class, sectionIntent);
        assertEquals("第一部分", Ui.text(text.get(), R.id.tvtou));
        assertEquals("(1/24)", Ui.text(text.get(), R.id.tvNumber));
        // The first question is answered right and the second wrong, leaving the third on screen.
        answer(text.get(), true);
        assertEquals("(2/24)", Ui.text(text.get(), R.id.tvNumber));
        answer(text.get(), false);
        // Picking entry 2 of the right-hand menu opens the error report for the question now
        // shown, the third one.
        Ui.click(text.get(), R.id.iv_right);
        pick((AdapterView<?>) popup().findViewById(R.id.lvGroup), 2);
        assertEquals(Ui.text(text.get(), R.id.tvid), "ID:" + started(ErrayActivity.class).getIntExtra("qid", 0));

        Ui.click(text.get(), R.id.lldtcard);
        ActivityController<CardKsmnActivity> card = start(CardKsmnActivity.class);
        // After two answers the card reads 2 of 24 answered and 22 left.
        assertEquals("(2/24)", Ui.text(card.get(), R.id.tv1number));
        assertEquals("(22/24)", Ui.text(card.get(), R.id.tv2number));
        Ui.click(card.get(), R.id.tvTijiao);
        confirm();
        assertTrue(card.get().isFinishing());
        // Submitting the section sets ks1 to 2 and appends that section's 24 questions to
        // wenTizongs.
        assertEquals(2, BaseApplication.ks1);
        assertEquals(24, BaseApplication.wenTizongs.size());

        sections.pause().resume();
        Ui.settle(100);
        // On resume the first section reads 已提交 (submitted), and picking it again is refused.
        assertEquals("已提交", ((TextView) list.getChildAt(0).findViewById(R.id.tvtype)).getText().toString());
        pick(list, 0);
        assertEquals("该部分已提交,不能重复答题或修改", Ui.toast());

        // Submitting with sections left asks first, then hands the whole paper to the score card.
        Ui.click(s, R.id.btnqueren);
        assertEquals("考题未答完,确认提交?", ((TextView) popup().findViewById(R.id.tvContext)).getText().toString());
        popup().findViewById(R.id.tvqueding).performClick();
        ActivityController<CardKsmnTiActivity> score = start(CardKsmnTiActivity.class);
        CardKsmnTiActivity sc = score.get();
        // Of the 120 questions, one is right and one wrong, so 120 − 2 = 118 are unanswered.
        assertEquals("1", Ui.text(sc, R.id.tvzhengque1));
        assertEquals("1", Ui.text(sc, R.id.tvcuowu1));
        assertEquals("118", Ui.text(sc, R.id.tvweida1));
        assertEquals(24, ((AdapterView<?>) sc.findViewById(R.id.MyGrid4)).getCount());
        Ui.waitFor("exam stored", () -> lastExam(uid) != null);
        Map<String, Object> e = lastExam(uid);
        // The stored exam carries 120 questions, 1 correct, e_type 3, and qc_id 6 from qcczongid.
        assertEquals(120L, Store.num(e.get("total_number"), 0));
        assertEquals(1L, Store.num(e.get("correct"), 0));
        assertEquals(3L, Store.num(e.get("e_type"), 0));
        assertEquals(6L, Store.num(e.get("qc_id"), 0));
        List<?> answers = (List<?>) e.get("answerRe");
        assertEquals(120, answers.size());
        // The first three answer entries follow what happened to the first three questions:
        // answered right, answered wrong, left alone.
        assertEquals(1L, Store.num(((Map<?, ?>) answers.get(0)).get("ar_type"), 0));
        assertEquals(2L, Store.num(((Map<?, ?>) answers.get(1)).get("ar_type"), 0));
        assertEquals(3L, Store.num(((Map<?, ?>) answers.get(2)).get("ar_type"), 0));
        Ui.waitFor("toast", () -> "提交成功".equals(Ui.toast()));

        // Leaving the score card closes the finished paper.
        sections.pause().resume();
        assertTrue(s.isFinishing());
    }

    @Test
    public void runningOutOfTimeEndsTheSectionAndTheRestIsHandedIn() throws Exception {
        // No user is registered here, because this test only checks screens and static state, not
        // stored exams.
        Ui.firstLaunch();
        paperChosen();
        ActivityController<KaoshimnlistActivity> sections = start(KaoshimnlistActivity.class, paper());
        pick((AdapterView<?>) sections.get().findViewById(R.id.list), 0);
        Intent sectionIntent = started(TextksmnActivity.class);
        // The paper's time is spent: the section is opened with none left.
        sectionIntent.putExtra("recLen", 0L);
        ActivityController<TextksmnActivity> text = start(TextksmnActivity.class, sectionIntent);
        // ks5 turning 2 marks that the section's timer ran out.
        Ui.waitFor("time up", () -> BaseApplication.ks5 == 2);
        ShadowActivity.IntentForResult up;
        // Results are drained until the timeout popup appears; request code 110 ties its reply
        // back to the answering screen.
        do {
            up = shadowOf(text.get()).getNextStartedActivityForResult();
        } while (!up.intent.getComponent().getClassName().endsWith("StartpopActivity"));
        assertEquals(StartpopActivity.class.getName(), up.intent.getComponent().getClassName());
        assertEquals(110, up.requestCode);
        assertEquals(2, BaseApplication.ks5);
        // Time-out leaves intchaoshi at 0 and the section's 24 questions in wenTizongs.
        assertEquals(0, BaseApplication.intchaoshi);
        assertEquals(24, BaseApplication.wenTizongs.size());

        ActivityController<StartpopActivity> pop = start(StartpopActivity.class, up.intent);
        // The back key is consumed, so the popup stays until it is confirmed.
        assertTrue(pop.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(pop.get().isFinishing());
        Ui.click(pop.get(), R.id.tvqueding);
        assertTrue(pop.get().isFinishing());
        // The popup's result is handed back by hand, because each screen was built by its own
        // controller. Receiving it makes the answering screen finish.
        shadowOf(text.get()).receiveResult(up.intent, shadowOf(pop.get()).getResultCode(), shadowOf(pop.get()).getResultIntent());
        assertTrue(text.get().isFinishing());

        // Handing in now appends the four untouched sections without asking.
        Ui.click(sections.get(), R.id.btnqueren);
        Intent score = started(CardKsmnTiActivity.class);
        assertEquals(CardKsmnTiActivity.class.getName(), score.getComponent().getClassName());
        // The 24 questions of the timed-out section plus 4 × 24 appended ones make 120.
        assertEquals(120, ((List<?>) score.getSerializableExtra("list")).size());
        // intchaoshi is static, so it is put back to the -1 that paperChosen sets.
        BaseApplication.intchaoshi = -1;
    }

    @Test
    public void aPaperOfExactly120QuestionsFillsItsSections() {
        Ui.firstLaunch();
        paperChosen();
        // The bundled paper's questions are fetched, the ques_wen table is emptied, and only the
        // first 120 are written back.
        List<WenTi> paper = BaseApplication.queswen.queryWenkaoshimoni("1");
        BaseApplication.queswen.cleanclass("ques_wen");
        BaseApplication.queswen.addwen(paper.subList(0, 120));
        ActivityController<KaoshimnlistActivity> sections = start(KaoshimnlistActivity.class, paper());
        pick((AdapterView<?>) sections.get().findViewById(R.id.list), 0);
        // With exactly 120 questions the first section still holds 24.
        assertEquals(24, started(TextksmnActivity.class).getIntExtra("int", 0));
    }

    @Test
    public void backOnThePaperAsksFirstAndLeavingStopsItsClock() {
        Ui.firstLaunch();
        paperChosen();
        ActivityController<KaoshimnlistActivity> sections = start(KaoshimnlistActivity.class, paper());
        KaoshimnlistActivity s = sections.get();
        // A full back press, down then up, must open the confirm popup instead of leaving.
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(s.isFinishing());
        assertEquals("确定退出?退出后记录将不再保存", ((TextView) popup().findViewById(R.id.tvContext)).getText().toString());
        popup().findViewById(R.id.tvqueding).performClick();
        assertTrue(s.isFinishing());
        // The screen is destroyed after confirming. The clock text is then read twice, 2500 apart
        // in settle time, to show its countdown no longer ticks.
        sections.pause().stop().destroy();
        String clock = Ui.text(s, R.id.tvdao);
        Ui.settle(2500);
        assertEquals(clock, Ui.text(s, R.id.tvdao));
    }

    // ---- the exam entry of the question bank ----

    @Test
    public void examFromTheBankIsAnsweredOnItsCardAndStored() throws Exception {
        Ui.firstLaunch();
        int uid = newUser(true);
        // Type 1 is 初级护师, whose first exam in the ll2 popup carries course 1 and category 8.
        FreeQuestionBankActivity bank = bank(1, true);
        Ui.click(bank, R.id.ll2);
        pick((AdapterView<?>) popup().findViewById(R.id.myg), 0);
        Intent next = started(TextksmnwuActivity.class);
        assertEquals(1, next.getIntExtra("qcid", 0));
        assertEquals(8, next.getIntExtra("qccid", 0));
        ActivityController<TextksmnwuActivity> text = start(TextksmnwuActivity.class, next);
        TextksmnwuActivity t = text.get();
        assertEquals("考试模拟>基础知识", Ui.text(t, R.id.tv_title));
        // A bank exam shows a 120-minute limit before the slash in its timer text.
        assertTrue(Ui.text(t, R.id.tvdaojishi).startsWith("时间:120分钟/"));
        // The total is cut from "(n/total)"; for "(1/50)" it gives "50".
        String total = Ui.text(t, R.id.tvNumber).replaceAll(".*/(\\d+)\\)", "$1");
        answer(t, true);
        Ui.click(t, R.id.iv_right);
        pick((AdapterView<?>) popup().findViewById(R.id.lvGroup), 2);
        assertEquals(Ui.text(t, R.id.tvid), "ID:" + started(ErrayActivity.class).getIntExtra("qid", 0));

        Ui.click(t, R.id.lldtcard);
        ActivityController<CardKsmnTActivity> card = start(CardKsmnTActivity.class);
        // One answer gives "(1/total)" on this card.
        assertEquals("(1/" + total + ")", Ui.text(card.get(), R.id.tv1number));
        Ui.click(card.get(), R.id.tvTijiao);
        confirm();
        ActivityController<CardKsmnTiActivity> score = start(CardKsmnTiActivity.class);
        assertEquals("1", Ui.text(score.get(), R.id.tvzhengque1));
        assertEquals("模拟考试", Ui.text(score.get(), R.id.tv_title));
        Ui.waitFor("exam stored", () -> lastExam(uid) != null);
        Map<String, Object> e = lastExam(uid);
        // The stored exam's total matches the one shown, with e_type 1, qc_id 8 from qccid, and
        // qc_type 1.
        assertEquals(Long.parseLong(total), Store.num(e.get("total_number"), 0));
        assertEquals(1L, Store.num(e.get("e_type"), 0));
        assertEquals(8L, Store.num(e.get("qc_id"), 0));
        assertEquals(1L, Store.num(e.get("qc_type"), 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs: real text widths
    public void errorReportNeedsTextAndIsStored() throws Exception {
        int uid = newUser(false);
        ErrayActivity a = Ui.open(ErrayActivity.class, new Intent().putExtra("qid", 114));
        Ui.click(a, R.id.tvTijiao);
        assertEquals("反馈内容不能为空", Ui.toast());
        assertFalse(a.isFinishing());
        AdapterView<?> kinds = a.findViewById(R.id.mgv);
        // Every reason reads whole: cells of one height, each holding all its lines.
        for (int i = 0; i < kinds.getChildCount(); i++) {
            TextView t = kinds.getChildAt(i).findViewById(R.id.tvtv);
            assertEquals(kinds.getChildAt(0).getHeight(), kinds.getChildAt(i).getHeight());
            assertTrue(t.getText() + " whole", t.getLayout().getHeight() <= t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom());
        }
        // Tapping reasons 0 and 2 appends each label plus a comma to the input field.
        kinds.getChildAt(0).findViewById(R.id.tvtv).performClick();
        kinds.getChildAt(2).findViewById(R.id.tvtv).performClick();
        Ui.settle(100);
        assertEquals("有错别字,知识错误,", Ui.text(a, R.id.etBji));
        Ui.click(a, R.id.tvTijiao);
        Ui.waitFor("report sent", a::isFinishing);
        assertEquals("提交成功", Ui.toast());
        // The report is stored once, with the question id from the intent and the text built from
        // the taps.
        List<Map<String, Object>> mine = TestServer.server.store.where("study-error_reports", "uid", uid);
        assertEquals(1, mine.size());
        assertEquals(114L, Store.num(mine.get(0).get("q_id"), 0));
        assertEquals("有错别字,知识错误,", mine.get(0).get("content"));
    }

    // ---- exam statistics ----

    @Test
    public void statisticsListTheStoredExamsAndShowOne() throws Exception {
        Ui.firstLaunch();
        newUser(false);
        KstjActivity empty = Ui.open(KstjActivity.class, null);
        // With no stored exams the list hides and the tvnull view shows.
        Ui.waitFor("answer", () -> empty.findViewById(R.id.list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvnull).getVisibility());

        String uid = "" + BaseApplication.getSP().getUid();
        String token = BaseApplication.getSP().getToken();
        // The two records are written straight through the app's API client, so the list has data
        // without playing an exam.
        BaseApplication.apiService.AddQuesExamin(uid, token, "3", "10分05秒", "5", "3", "1:2:3:4:5:", "1:1:1:1:1:",
                "2,:6,:null:16,:21,:", "1:2:3:1:1:", "6", "-1").execute();
        BaseApplication.apiService.AddQuesExamin(uid, token, "1", "00分30秒", "2", "1", "1:2:", "1:1:",
                "2,:7,:", "1:2:", "8", "1").execute();
        KstjActivity a = Ui.open(KstjActivity.class, null);
        AdapterView<?> list = a.findViewById(R.id.list);
        Ui.waitFor("records", () -> list.getCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.tvnull).getVisibility());
        // The record added last is listed first.
        View newest = list.getChildAt(0);
        assertEquals("考试模拟", ((TextView) newest.findViewById(R.id.tvTitel)).getText().toString());
        assertEquals("初级护师(基础知识)", ((TextView) newest.findViewById(R.id.tvtype)).getText().toString());
        View paper = list.getChildAt(1);
        assertEquals("护士资格(考前密题)", ((TextView) paper.findViewById(R.id.tvtype)).getText().toString());
        // Per the shown info, the first record has 3 right and 2 wrong out of 5.
        assertEquals("答对:3道    答错:2道", ((TextView) paper.findViewById(R.id.tvInfo)).getText().toString());

        pick(list, 1);
        kstjxqActivity d = Ui.open(kstjxqActivity.class, started(kstjxqActivity.class));
        assertEquals("10分05秒", Ui.text(d, R.id.tvzuotime1));
        assertEquals("3", Ui.text(d, R.id.tvzhengque1));
        assertEquals("2", Ui.text(d, R.id.tvcuowu1));
        // 3 right of 5 gives 60%.
        assertEquals("60%", Ui.text(d, R.id.tvzql));
        AdapterView<?> grid = d.findViewById(R.id.MyGrid);
        assertEquals(1, grid.getCount());
        pick(grid, 0);
        // The popup shows the content of the first question in queswen with id "1".
        WenTi q = BaseApplication.queswen.queryWen("1").get(0);
        assertEquals(q.q_content, ((TextView) popup().findViewById(R.id.tvTi)).getText().toString());
        assertEquals(1, ((AdapterView<?>) d.findViewById(R.id.MyGrid4)).getCount());

        // A session the server no longer knows sends the user to log in again.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0).edit().putString("TOKEN", "stale").commit();
        KstjActivity stale = Ui.open(KstjActivity.class, null);
        Ui.waitFor("login", () -> "账户失效,请重新登录".equals(Ui.toast()));
        assertNotNull(started(LoginActivity.class));
    }
}
