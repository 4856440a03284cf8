/*
 * Robolectric tests that drive the question-bank screens the way a user does. They tap views,
 * follow the intents each screen starts and wait on work done over the stub server, then check
 * what the screens, toasts, local tables, shared preferences and server store hold. The static
 * helpers at the top also serve ReviewTest, and each one ends by letting queued work settle so the
 * next assertion sees the result. Each test starts with firstLaunch and logs in the demo user or a
 * fresh user, since the screens read the session and BaseApplication statics such as qcc_id and
 * vipbaselist. The update test adds rows to the server store and removes them again in a finally
 * block.
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.Ui.call;
import static com.pelvitro.nurseexam.Ui.firstLaunch;
import static com.pelvitro.nurseexam.Ui.newUser;
import static com.pelvitro.nurseexam.Ui.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvitro.nurseexam.Activity.CardActivity;
import com.pelvitro.nurseexam.Activity.CardTiActivity;
import com.pelvitro.nurseexam.Activity.DanYuanActivity;
import com.pelvitro.nurseexam.Activity.FanKuiActivity;
import com.pelvitro.nurseexam.Activity.FreeQuestionBankActivity;
import com.pelvitro.nurseexam.Activity.SelectActivity;
import com.pelvitro.nurseexam.Activity.ShowActivity;
import com.pelvitro.nurseexam.Activity.TextActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.LoginBean;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Question bank home, unit practice, answer card and result, question updates. */
@RunWith(AppRunner.class)
public class QuestionBankTest {

    // ---- shared with ReviewTest ----

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the intent that from started most recently. It fails when nothing was started or
        // when the intent names another class, and otherwise opens cls with that intent, so a test
        // moves from screen to screen as the app does.
        Intent next = Ui.next(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Ui.open(cls, next);
    }

    static void clickIn(View root, int id) {
        // performClick returns true only when the view has a click listener, so a view that
        // ignores taps fails here rather than silently doing nothing; the short settle lets posted
        // work run.
        assertTrue(root.findViewById(id).performClick());
        Ui.settle(60);
    }

    /** A tap whose result the screen shows at once (Ui.waitFor covers what comes over the network). */
    static void tap(Activity a, int id) {
        // Searching from the decor view finds any id in the activity's window, including views
        // outside the content layout.
        clickIn(a.getWindow().getDecorView(), id);
    }

    static void pick(AdapterView<?> list, int pos) {
        // getChildAt counts only rows now on screen, so pos is shifted by the first visible
        // position; with row 2 first on screen, pos 3 is child 1. pos is also passed as the item
        // id.
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, pos);
        Ui.settle(300);
    }

    /** Taps the view with this id inside row pos of a list (adapters that listen on a row's view). */
    static void tapRow(AdapterView<?> list, int pos, int id) {
        clickIn(row(list, pos), id);
    }

    static String rowText(AdapterView<?> list, int pos, int id) {
        // The view found by id must be a TextView, or the cast throws.
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    /** Row pos as shown, or as its adapter draws it when it lies below the screen. */
    static View row(AdapterView<?> list, int pos) {
        View v = list.getChildAt(pos - list.getFirstVisiblePosition());
        // When the row is not attached, the adapter builds a fresh one with no view to reuse; taps
        // on it reach the adapter's own listeners even though it is not part of the list.
        return v != null ? v : list.getAdapter().getView(pos, null, (ViewGroup) list);
    }

    static boolean shows(View v, String text) {
        // Depth-first search. A hidden view (INVISIBLE or GONE) cuts off its whole subtree, and
        // text matches as a substring, so the search for "/2" also finds a label such as "1/2".
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void answerDialog(int which) {
        // Uses the dialog Robolectric saw last; which is one of the DialogInterface.BUTTON_*
        // constants.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((AlertDialog) d).getButton(which).performClick());
        Ui.settle(300);
    }

    /** A horizontal swipe (dx < 0: to the left) as the finger gives it to the screen. */
    static void swipe(Activity a, float dx) {
        // Both events share down time t, and the up event comes 100 ms later at x 300 + dx on the
        // same y. With dx -200 the finger lifts at x 100, which counts as a swipe to the left.
        // Dispatching to the activity lets its own gesture handling see the events.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300 + dx, 400, 0));
        Ui.settle(200);
    }

    // ---- own helpers ----

    /** Unit practice as the bank home opens it: DanYuanActivity for course type qcid, unit row, then SelectActivity. */
    private static SelectActivity unit(int qcid, int row) {
        // Passes the course list read from the local database plus the course type, just as the
        // bank home does, then taps the ll view inside the unit row.
        Intent extras = new Intent();
        extras.putExtra("list", (Serializable) BaseApplication.dbb.queryClass());
        extras.putExtra("qcid", qcid);
        DanYuanActivity units = Ui.open(DanYuanActivity.class, extras);
        tapRow((ListView) units.findViewById(R.id.list), row, R.id.ll);
        return follow(units, SelectActivity.class);
    }

    private static TextActivity practise(int qcid, int row) {
        SelectActivity select = unit(qcid, row);
        // tvshunxu starts practice in order from the chosen unit.
        tap(select, R.id.tvshunxu);
        return follow(select, TextActivity.class);
    }

    private static void option(TextActivity t, int i) {
        tapRow((ListView) t.findViewById(R.id.mlist), i, R.id.ll);
    }

    private static void next(TextActivity t) {
        // Unlike tap, this skips the id lookup through the decor view and waits only briefly, so
        // loops over many questions stay short.
        assertTrue(t.findViewById(R.id.llnext).performClick());
        Ui.settle(40);
    }

    private static boolean collected(LoginBean.UserBean u, int qid) throws Exception {
        // Calls AppClassQuesCollect with these fixed arguments and reads field f. The tests treat
        // f == 1 as question qid being in this user's favourites.
        return call(BaseApplication.apiService.AppClassQuesCollect(u.getToken(), "" + u.getUid(), "-1", "4", "" + qid, "2"))
                .getInt("f") == 1;
    }

    // ---- jobs ----

    @Test
    public void bankHomePicksCourseAndTypeOpensTheJobsAndKeepsTheMembershipGate() throws Exception {
        firstLaunch();
        Ui.loginDemo();
        Intent extras = new Intent();
        extras.putExtra("typ", "3");
        FreeQuestionBankActivity home = Ui.open(FreeQuestionBankActivity.class, extras);
        // On opening, the home asks for a course through ShowActivity for a result. Robolectric
        // does not run the started screen, so the test opens ShowActivity itself and hands its
        // result back with receiveResult.
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ShowActivity.class.getName(), ask.intent.getComponent().getClassName());
        ShowActivity show = Ui.open(ShowActivity.class, ask.intent);
        ListView courses = show.findViewById(R.id.list_item);
        assertEquals(3, courses.getCount());
        assertEquals("医学", rowText(courses, 1, R.id.tvName));
        pick(courses, 0);
        assertTrue(show.isFinishing());
        shadowOf(home).receiveResult(ask.intent, shadowOf(show).getResultCode(), shadowOf(show).getResultIntent());
        assertEquals("护理", Ui.text(home, R.id.tvType));

        // Tapping ll1 before a type is chosen only raises a notice.
        tap(home, R.id.ll1);
        assertEquals("请先选择课程", Ui.toast());
        tap(home, R.id.tvType1);
        ListView types = (ListView) popup().findViewById(R.id.list_item);
        assertEquals(2, types.getCount());
        pick(types, 0);
        assertEquals("护士资格", Ui.text(home, R.id.tvType1));
        // Picking type row 0 sets qcc_id to 6. The unit screen intent then carries that value as
        // qcid, and the extra panel ll17 becomes visible.
        assertEquals(6, BaseApplication.qcc_id);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll17).getVisibility());
        assertTrue("two adverts", shows(home.findViewById(R.id.banner), "/2"));

        tap(home, R.id.ll1);
        Intent units = Ui.next(home);
        assertEquals(DanYuanActivity.class.getName(), units.getComponent().getClassName());
        assertEquals(6, units.getIntExtra("qcid", 0));
        // ll15 and ll6 start screens whose extras tell them which mode to open in.
        tap(home, R.id.ll15);
        assertEquals("2", Ui.next(home).getStringExtra("typeState"));
        tap(home, R.id.ll6);
        assertEquals("1", Ui.next(home).getStringExtra("typ"));

        // not a member: VIP wrong questions offer buying or activating a card, nothing else
        Ui.waitFor("membership", () -> BaseApplication.vipbaselist.size() == 3);
        tap(home, R.id.ll5);
        assertEquals("请您前去激活或者购买会员卡？", ((TextView) popup().findViewById(R.id.tvContext)).getText().toString());
        // Confirming opens the membership purchase screen for course 1, while cancelling opens the
        // card activation screen.
        clickIn(popup(), R.id.tvqueding);
        Intent buy = Ui.next(home);
        assertEquals("com.pelvitro.nurseexam.Activity.MyVipBuyActivity", buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("kcqcid"));
        tap(home, R.id.ll5);
        clickIn(popup(), R.id.tvquxiao);
        assertEquals("com.pelvitro.nurseexam.Activity.DuihuanActivity", Ui.next(home).getComponent().getClassName());
    }

    @Test
    public void anotherCourseDropsTheSavedTypeWhenTheBankHomeOpensAgain() throws Exception {
        firstLaunch();
        Ui.loginDemo();
        // Seeds saved preferences so the home opens with course 1 and type index 0 already chosen.
        SharedPreferencesUtils.setIntDate("int", 0);
        SharedPreferencesUtils.setIntDate("qcid", 1);
        Intent extras = new Intent();
        extras.putExtra("typ", "3");
        FreeQuestionBankActivity home = Ui.open(FreeQuestionBankActivity.class, extras);
        tap(home, R.id.tvType1);
        pick((ListView) popup().findViewById(R.id.list_item), 1);
        assertEquals("初级护师", Ui.text(home, R.id.tvType1));
        tap(home, R.id.tvType);
        pick((ListView) popup().findViewById(R.id.list_item), 1);
        // After switching to another course, a reopened home shows that course and resets qcc_id
        // to -1, so the type saved for the old course is not reused.
        FreeQuestionBankActivity again = Ui.open(FreeQuestionBankActivity.class, extras);
        assertEquals("医学", Ui.text(again, R.id.tvType));
        assertEquals(-1, BaseApplication.qcc_id);
    }

    @Test
    public void membershipBoughtThroughAPaidOrderOpensVipWrongQuestions() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960060009");
        // Creates an order for the new user that stays unpaid until markOrderPaid below.
        JSONObject order = call(BaseApplication.apiService.AddDingDanCurrivip("" + u.getUid(), u.getToken(), "1", "3"));
        Intent extras = new Intent();
        extras.putExtra("typ", "1");
        FreeQuestionBankActivity home = Ui.open(FreeQuestionBankActivity.class, extras);
        Ui.waitFor("membership", () -> BaseApplication.vipbaselist.size() == 3);
        tap(home, R.id.ll5);
        // While the membership is unpaid, tapping the VIP wrong questions entry starts no screen.
        assertNull(Ui.next(home));
        TestServer.server.markOrderPaid(order.getString("order_number"));
        // Reloads membership on the same screen through reflection. getMethod finds only public
        // methods, so GetMyMember must stay public for this line to work.
        home.getClass().getMethod("GetMyMember").invoke(home);
        // A first membership entry with state 1 is what opens the entry; the screen then starts
        // wrong questions with typ "2".
        Ui.waitFor("member", () -> BaseApplication.vipbaselist.get(0).getState() == 1);
        tap(home, R.id.ll5);
        assertEquals("2", Ui.next(home).getStringExtra("typ"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs
    public void unitPracticeAnswersEachQuestionTypeWithExplanationAndPaging() throws Exception {
        firstLaunch();
        newUser("13960060001");
        // Unit row 0 of course type 6 holds 25 questions.
        SelectActivity select = unit(6, 0);
        assertEquals("共25题", Ui.text(select, R.id.tvnumber));
        tap(select, R.id.tvshunxu);
        TextActivity t = follow(select, TextActivity.class);
        assertEquals("(1/25)", Ui.text(t, R.id.tvNumber));
        assertEquals("ID:1", Ui.text(t, R.id.tvid));
        assertEquals("【单选】A1题型", Ui.text(t, R.id.tvType));
        // A single choice moves on to the next question by itself, with no tap on next.
        option(t, 0);
        Ui.waitFor("a single choice moves on", () -> "ID:2".equals(Ui.text(t, R.id.tvid)));
        tap(t, R.id.lllast);
        assertEquals("ID:1", Ui.text(t, R.id.tvid));
        tap(t, R.id.tvdaanjiexi);
        assertEquals(View.VISIBLE, t.findViewById(R.id.lldaanjiexi).getVisibility());
        assertTrue(Ui.text(t, R.id.tvcorrects).startsWith("参考答案: B. 60～100次/分"));
        assertTrue("the server's newer analysis", Ui.text(t, R.id.tvdaanjie).contains("老年人偏慢"));

        // Steps forward until question 46, the first multiple choice one in this unit, is on
        // screen.
        while (!"ID:46".equals(Ui.text(t, R.id.tvid))) {
            next(t);
        }
        assertEquals("【多选】X题型", Ui.text(t, R.id.tvType));
        option(t, 0);
        option(t, 2);
        Ui.settle(500);
        assertEquals("a multiple choice waits", "ID:46", Ui.text(t, R.id.tvid));
        // Questions follow the unit's order, not their IDs: two left swipes go 46 to 47 to 49, and
        // one right swipe goes back to 47.
        swipe(t, -200);
        swipe(t, -200);
        assertEquals("ID:49", Ui.text(t, R.id.tvid));
        ImageView picture = t.findViewById(R.id.ivimg);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull("the picture downloaded at import", picture.getDrawable());
        swipe(t, 200);
        assertEquals("ID:47", Ui.text(t, R.id.tvid));
        // On the last question, 25 of 25 (ID 295), the next button turns into a submit label, and
        // tapping next only raises a notice.
        while (!"(25/25)".equals(Ui.text(t, R.id.tvNumber))) {
            next(t);
        }
        assertEquals("ID:295", Ui.text(t, R.id.tvid));
        assertEquals("提交", Ui.text(t, R.id.tvdat));
        tap(t, R.id.llnext);
        assertEquals("已经是最后一道了,请提交!", Ui.toast());
    }

    @Test
    public void aUnitWithNoQuestionsInTheBankClosesWithANotice() throws Exception {
        firstLaunch();
        // Opens practice directly with number 0 and the extras the unit screen would send. The
        // activity finishes at once and shows a notice instead of a question.
        TextActivity t = Ui.open(TextActivity.class, new Intent().putExtra("qcid", 6).putExtra("number", 0)
                .putExtra("type", "1").putExtra("title", "护士资格").putExtra("tit", "护理"));
        assertTrue(t.isFinishing());
        assertEquals("无试题", Ui.toast());
    }

    @Test
    public void practiceCollectsAsksAnswersReportsAndShares() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960060002");
        TextActivity t = practise(6, 0);
        // waitFor takes a lambda that cannot throw checked exceptions, so the server call's
        // exception is wrapped.
        Ui.waitFor("favourite state", () -> {
            try {
                return !collected(u, 1);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // llsc toggles: the first tap adds question 1 to favourites and the second removes it.
        // Each change is checked on the server, not just by its toast.
        tap(t, R.id.llsc);
        Ui.waitFor("collected", () -> "收藏成功".equals(Ui.toast()));
        assertTrue(collected(u, 1));
        tap(t, R.id.llsc);
        Ui.waitFor("removed", () -> "取消成功".equals(Ui.toast()));
        assertFalse(collected(u, 1));

        // tvqiuzhu reveals the discussion panel. An empty question is refused with a notice; a
        // sent one clears the field and appears as row 0.
        tap(t, R.id.tvqiuzhu);
        assertEquals(View.VISIBLE, t.findViewById(R.id.rldi).getVisibility());
        tap(t, R.id.tvtiwen);
        assertEquals("问题不能为空", Ui.toast());
        ((TextView) t.findViewById(R.id.tv_search)).setText("老年人脉率为何偏慢");
        tap(t, R.id.tvtiwen);
        ListView talk = t.findViewById(R.id.mlisttl);
        Ui.waitFor("question listed", () -> talk.getCount() > 0 && "老年人脉率为何偏慢".equals(rowText(talk, 0, R.id.tvwenti)));
        assertEquals("", Ui.text(t, R.id.tv_search));
        // The reply popup refuses an empty reply the same way. A sent reply shows under the
        // question together with the replier's name.
        tapRow(talk, 0, R.id.tvHuifub);
        View reply = popup();
        clickIn(reply, R.id.tvOk);
        assertEquals("问题不能为空", Ui.toast());
        ((TextView) reply.findViewById(R.id.etInfo)).setText("代谢减慢");
        clickIn(reply, R.id.tvOk);
        Ui.waitFor("reply listed", () -> "代谢减慢".equals(rowText(talk, 0, R.id.tv)));
        assertEquals("回复人：学员0002", rowText(talk, 0, R.id.tvhuifu));

        tap(t, R.id.iv_right);
        // Menu row 2 opens the error report screen, which refuses an empty report.
        pick((ListView) popup().findViewById(R.id.lvGroup), 2);
        FanKuiActivity report = follow(t, FanKuiActivity.class);
        tap(report, R.id.tvTijiao);
        assertEquals("反馈内容不能为空", Ui.toast());
        // Tapping grid item 1 fills the report text with that item's wording, so the next submit
        // passes the empty check.
        tapRow((AdapterView<?>) report.findViewById(R.id.mgv), 1, R.id.tvtv);
        assertEquals("答案不符或有疑问,", Ui.text(report, R.id.etBji));
        tap(report, R.id.tvTijiao);
        Ui.waitFor("report sent", report::isFinishing);
        assertEquals("提交成功", Ui.toast());
        // Exactly one report is stored for this user, and it names question 1.
        List<Map<String, Object>> reports = TestServer.server.store.where("study-error_reports", "uid", (long) u.getUid());
        assertEquals(1, reports.size());
        assertEquals(1L, Store.num(reports.get(0).get("q_id"), 0));

        tap(t, R.id.llshare);
        // Sharing to the chat app raises a notice because that app is not installed under
        // Robolectric.
        clickIn(popup(), R.id.imgWX);
        assertEquals("请先安装微信!", Ui.toast());
    }

    @Test
    public void answerCardCountsAndTheResultIsStoredAndReadBack() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960060003");
        TextActivity t = practise(6, 0);
        // Question 1 is answered with option 0 and question 2 with option 1. The card then counts
        // 2 answered and 23 left.
        option(t, 0);
        Ui.waitFor("next", () -> "ID:2".equals(Ui.text(t, R.id.tvid)));
        option(t, 1);
        Ui.waitFor("next", () -> "ID:3".equals(Ui.text(t, R.id.tvid)));
        tap(t, R.id.lldtcard);
        CardActivity card = follow(t, CardActivity.class);
        assertEquals("(2/25)", Ui.text(card, R.id.tv1number));
        assertEquals("(23/25)", Ui.text(card, R.id.tv2number));
        // Submitting from the card asks first. The negative button keeps the card open; the
        // positive one finishes it and opens the result.
        tap(card, R.id.tvTijiao);
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(card.isFinishing());
        tap(card, R.id.tvTijiao);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(card.isFinishing());
        CardTiActivity result = follow(card, CardTiActivity.class);
        // The result splits the two answers into one right and one wrong, with 23 unanswered.
        // Question 1 is the wrong one, as the server's wrong list shows.
        assertEquals("(1/25)", Ui.text(result, R.id.tv1number));
        assertEquals("(1/25)", Ui.text(result, R.id.tv2number));
        assertEquals("(23/25)", Ui.text(result, R.id.tv3number));
        Ui.waitFor("stored on the server", () -> "提交成功".equals(Ui.toast()));
        JSONObject wrong = call(BaseApplication.apiService.GetClassQuesErrorUidT("1", "" + u.getUid(), "6"));
        assertEquals(1, wrong.getJSONArray("QuesW").length());
        assertEquals(1, wrong.getJSONArray("QuesW").getJSONObject(0).getInt("q_id"));
        // All 25 answers of unit 20 are kept in the local table, answered or not.
        assertEquals(25, BaseApplication.queswenanswer.querywenanswer(20, u.getUid()).size());

        // the unit fits in one round of 30, so the next practice starts it over
        assertEquals(0, SharedPreferencesUtils.getIntDate("qcid20"));
        // Starting the unit again begins at question 1.
        assertEquals("ID:1", Ui.text(practise(6, 0), R.id.tvid));
    }

    @Test
    public void lastQuestionSubmitsAndAFullyAnsweredCardNeedsNoConfirmation() throws Exception {
        firstLaunch();
        LoginBean.UserBean u = newUser("13960060004");
        // Unit row 3 holds only two questions.
        TextActivity t = practise(6, 3);
        assertEquals("(1/2)", Ui.text(t, R.id.tvNumber));
        option(t, 1);
        Ui.waitFor("next", () -> "(2/2)".equals(Ui.text(t, R.id.tvNumber)));
        assertEquals("提交", Ui.text(t, R.id.tvdat));
        // With question 1 still unanswered, the card button asks before submitting. After the last
        // one is answered it submits straight away and finishes the practice.
        tap(t, R.id.lldtcard);
        assertTrue("asks first", ShadowDialog.getLatestDialog().isShowing());
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        option(t, 0);
        Ui.settle(500);
        tap(t, R.id.lldtcard);
        assertTrue(t.isFinishing());
        CardTiActivity result = follow(t, CardTiActivity.class);
        assertEquals("(0/2)", Ui.text(result, R.id.tv3number));
        Ui.waitFor("stored", () -> "提交成功".equals(Ui.toast()));
        // Both answers reach the server as answer records.
        assertEquals(2, TestServer.server.store.where("study-answer_records", "uid", (long) u.getUid()).size());
    }

    @Test
    public void questionUpdatesReplaceTheLocalTablesWithTheServersNewAndChangedQuestions() throws Exception {
        firstLaunch();
        // firstLaunch imports the bank and stores its version time. The local tables then hold
        // question 294 and the newer analysis of question 1.
        assertEquals("1530000000", SharedPreferencesUtils.getStringDate("DBtime"));
        assertEquals(1, BaseApplication.queswen.queryWen("294").size());
        assertTrue(BaseApplication.queswen.queryWen("1").get(0).getQ_analysis().contains("老年人偏慢"));
        Ui.loginDemo();
        Intent extras = new Intent();
        extras.putExtra("typ", "1");
        FreeQuestionBankActivity home = Ui.open(FreeQuestionBankActivity.class, extras);
        // The home shows the stored version, and the server has nothing newer, so the update
        // refuses.
        Ui.waitFor("version", () -> Ui.text(home, R.id.tvBanben).contains("更新版本号:1530000000"));
        tap(home, R.id.tvgengxin);
        assertEquals("已经是最新题库,无须更新", Ui.toast());

        Store st = TestServer.server.store;
        // Publishes question 297, based on row 296 with new content and a later q_time, and links
        // it to unit 20 through select row 183. The server's newest q_time, and so its version,
        // moves to 1530000500.
        Map<String, Object> q = Store.copy(st.first("study-ques_wen", "q_id", 296L));
        q.put("q_id", 297L);
        q.put("q_content", "新发布的题目");
        q.put("q_time", 1530000500L);
        try {
            st.insert("study-ques_wen", q);
            st.insert("study-ques_class_select", Store.row("qcs_id", 183L, "q_id", 297L, "qc_id", 20L));
            FreeQuestionBankActivity again = Ui.open(FreeQuestionBankActivity.class, extras);
            Ui.waitFor("new version", () -> Ui.text(again, R.id.tvBanben).contains("更新版本号:1530000500"));
            tap(again, R.id.tvgengxin);
            // Confirming the update finishes the home. Afterwards DBtime holds the new q_time, and
            // the local tables hold question 297 once in unit 20.
            clickIn(popup(), R.id.tvqueding);
            Ui.waitFor("updated", again::isFinishing);
            assertEquals("题库更新完成", Ui.toast());
            assertEquals("1530000500", SharedPreferencesUtils.getStringDate("DBtime"));
            assertEquals("新发布的题目", BaseApplication.queswen.queryWen("297").get(0).getQ_content());
            assertEquals(1, BaseApplication.classselect.chaclassSelect(20).stream().filter(c -> c.q_id == 297).count());
        } finally {
            // Whether the test passes or fails, the two rows added to the server store are deleted
            // again.
            st.delete("study-ques_wen", "q_id", 297L);
            st.delete("study-ques_class_select", "qcs_id", 183L);
        }
    }
}
