/*
 * Drives the app's course, lesson playback, download, school search and byte-coding screens, and
 * checks both what they show and what the test server's store records. The private helpers wrap
 * repeated steps: opening PlayVedioActivity with the extras a course row sends, expanding a
 * chapter row, reaching lesson rows nested inside chapter rows, tapping popup buttons, and running
 * delayed main-looper work. Tests share static state (BaseApplication's download fields,
 * JZVideoPlayer.currentPlayer and the server store), so the tests that depend on it reset it
 * before their steps and release the player afterwards.
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.Ui.popup;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.google.gson.Gson;
import com.pelvitro.nurseexam.Activity.AceshiActivity;
import com.pelvitro.nurseexam.Activity.ChatActivity;
import com.pelvitro.nurseexam.Activity.DelectVideoActivity;
import com.pelvitro.nurseexam.Activity.DocumentsEducateActivity;
import com.pelvitro.nurseexam.Activity.JingPinActivity;
import com.pelvitro.nurseexam.Activity.KCmuluActivity;
import com.pelvitro.nurseexam.Activity.MyKCActivity;
import com.pelvitro.nurseexam.Activity.MyVipBuyActivity;
import com.pelvitro.nurseexam.Activity.PlayVedioActivity;
import com.pelvitro.nurseexam.Activity.SchoolActivity;
import com.pelvitro.nurseexam.Activity.SchoolInfoActivity;
import com.pelvitro.nurseexam.Activity.VideoPayActivity;
import com.pelvitro.nurseexam.Activity.WebviewActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KCBean;
import com.pelvitro.nurseexam.server.DownServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Courses, lesson playback, downloads, education and the XOR test screen. */
@RunWith(AppRunner.class)
public class CourseTest {
    /**
     * Fails the test when the view with this id in the current popup has no click listener,
     * because performClick returns false in that case.
     */
    private static void tapPop(int id) {
        assertTrue(popup().findViewById(id).performClick());
        Ui.settle(300);
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions, so i only reaches rows that
     * are currently on screen; a missing row makes the lookup fail with NullPointerException.
     */
    private static View row(Activity a, int listId, int i, int viewId) {
        ViewGroup list = (ViewGroup) a.findViewById(listId);
        return list.getChildAt(i).findViewById(viewId);
    }

    /** Runs ms of app time at once (PlayVedioActivity starts the player 5 s after a tap). */
    private static void runFor(long ms) {
        // idleFor moves the paused main looper's clock forward and runs every task due inside that
        // window, so a postDelayed task due within ms runs here; tasks due later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Picks row i; the pickers apply a pick 200 ms later, so that much app time is run first. */
    private static void pick(AdapterView<?> list, int i) {
        // Passes i as both the position and the row id; the 300 ms run below leaves 100 ms over
        // the 200 ms pick delay.
        list.performItemClick(list.getChildAt(i), i, i);
        runFor(300);
        Ui.settle(100);
    }

    /** A lesson row inside the expanded chapter row of PlayVedioActivity's list. */
    private static View lesson(Activity a, int chapter, int i, int viewId) {
        // The chapter row's inner R.id.list holds the lessons, so this only works after expand has
        // opened that chapter.
        ViewGroup lessons = (ViewGroup) row(a, R.id.mlist, chapter, R.id.list);
        return lessons.getChildAt(i).findViewById(viewId);
    }

    private static List<Map<String, Object>> orders(String uid) {
        // uid is parsed to long for the query; a non-numeric uid fails here with
        // NumberFormatException.
        return TestServer.server.store.where("orders", "uid", Long.parseLong(uid));
    }

    /** Opens PlayVedioActivity for a stage as MyKCActivity's row tap does. */
    private static PlayVedioActivity play(String cuclid, String charge, String type) {
        // Builds the same extras a stage row passes; the charge value goes under both "mianfei"
        // and "chage", so either key gives the same answer.
        Intent i = new Intent();
        i.putExtra("cuclid", cuclid);
        i.putExtra("mianfei", charge);
        i.putExtra("chage", charge);
        i.putExtra("shijian", "1561910400");
        i.putExtra("name", "护士资格精品课/stage");
        i.putExtra("fenlei", "精品课程");
        i.putExtra("type", type);
        // The cover path is derived from the stage id, for example "101" gives
        // "upload/kc/cover101.png".
        i.putExtra("url", "upload/kc/cover" + cuclid + ".png");
        PlayVedioActivity a = Ui.open(PlayVedioActivity.class, i);
        // Accepts either a filled catalog or a visible empty-text view, so a refused stage such as
        // 103 returns instead of timing out.
        Ui.waitFor("catalog", () -> ((ListView) a.findViewById(R.id.mlist)).getChildCount() > 0
                || a.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        return a;
    }

    private static void expand(Activity a, int chapter) {
        // Tapping the chapter row's R.id.ll is what expands it; lesson() depends on this having
        // run first.
        assertTrue(row(a, R.id.mlist, chapter, R.id.ll).performClick());
        Ui.settle(300);
    }

    private static byte[] served(String path) throws Exception {
        // A missing resource makes getResourceAsStream return null, so the read fails with
        // NullPointerException instead of returning empty bytes; try-with-resources closes the
        // stream either way.
        try (InputStream in = CourseTest.class.getResourceAsStream("/stubdata/www/" + path)) {
            return in.readAllBytes();
        }
    }

    // ---- my courses ----

    @Test
    public void myCoursesListsTheUsersStagesAndOpensPlayback() throws Exception {
        Ui.loginDemo();
        // Type "2" opens the user's own courses; the demo user owns exactly one stage, and the
        // bottom buy button stays hidden in this mode.
        MyKCActivity a = Ui.open(MyKCActivity.class, new Intent().putExtra("type", "2"));
        ListView list = (ListView) a.findViewById(R.id.mlist);
        Ui.waitFor("my courses", () -> list.getCount() == 1);
        assertEquals("初级护师 专业实践能力", ((TextView) row(a, R.id.mlist, 0, R.id.tvName)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.boll).findViewById(R.id.tvbuy).getVisibility());
        pick(list, 0);
        Intent next = Ui.next(a);
        assertEquals(PlayVedioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("cuclid"));
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void courseNotBoughtOffersMembershipAndTheOrderStaysUnpaid() throws Exception {
        // A fresh user starts with no orders, so order counts and indexes below start from zero.
        String uid = "" + Ui.newUser().getUid();
        // These extras match the ones JingPinActivity sends to this screen; "money" 198000 is
        // displayed as ￥1980.00, that is, divided by 100.
        Intent extras = new Intent().putExtra("type", "1").putExtra("title", "护士资格精品课").putExtra("id", "11")
                .putExtra("kcqcid", "1").putExtra("money", "198000").putExtra("fenlei", "精品课程")
                .putExtra("time", "1561910400").putExtra("jy", 2).putExtra("vipstate", 0);
        MyKCActivity a = Ui.open(MyKCActivity.class, extras);
        ListView list = (ListView) a.findViewById(R.id.mlist);
        Ui.waitFor("stages", () -> list.getCount() == 3);
        assertEquals("开通会员", ((TextView) row(a, R.id.mlist, 2, R.id.tvbuy)).getText().toString());
        // The members-only stage offers the membership purchase.
        pick(list, 2);
        tapPop(R.id.tvqueding);
        Intent vip = Ui.next(a);
        assertEquals(MyVipBuyActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("1", vip.getStringExtra("kcqcid"));
        // The whole course through the billing stand-in: placed, Alipay answers unpaid.
        assertTrue(a.findViewById(R.id.boll).findViewById(R.id.tvbuy).performClick());
        Ui.settle(300);
        assertEquals("￥1980.00", ((TextView) popup().findViewById(R.id.tvmoney)).getText().toString());
        tapPop(R.id.tvqueding);
        // Buying before choosing a payment method only shows a toast; the empty order list below
        // proves no order was placed.
        tapPop(R.id.tvNowBuy);
        assertEquals("请先选择支付方式", Ui.toast());
        assertTrue(orders(uid).isEmpty());
        // Choosing a payment method first lets the buy tap place the order, which is stored
        // against course id 11.
        tapPop(R.id.ll_zfpay);
        tapPop(R.id.tvNowBuy);
        Ui.waitFor("alipay answer", () -> "支付失败".equals(Ui.toast()));
        List<Map<String, Object>> placed = orders(uid);
        assertEquals(1, placed.size());
        assertEquals("11", placed.get(0).get("target_id") + "");
        assertEquals(1L, placed.get(0).get("state"));
        // Unpaid, so the course is not among the user's; paid (a test's own call), all its stages are.
        assertEquals(0, new Gson().fromJson(BaseApplication.apiService.GetAppMyCurriculum(uid,
                BaseApplication.getSP().getToken()).execute().body(), KCBean.class).getCurrC().size());
        // Once the order is marked paid in the store, the user's course list shows all three
        // stages of course 11.
        TestServer.server.markOrderPaid(placed.get(0).get("oid") + "");
        MyKCActivity mine = Ui.open(MyKCActivity.class, new Intent().putExtra("type", "2"));
        Ui.waitFor("bought course", () -> ((ListView) mine.findViewById(R.id.mlist)).getCount() == 3);
        // Bought again: the server refuses.
        String again = BaseApplication.apiService.AddDingDanCurrivip(uid, BaseApplication.getSP().getToken(), "11", "1").execute().body();
        assertTrue(again, again.contains("100202"));
    }

    // ---- boutique courses ----

    @Test
    public void boutiqueCoursesOpenTheCourseStages() throws Exception {
        Ui.loginDemo();
        // The boutique list holds two courses; row 1 leads to course 12, and the asserts on the
        // next intent pin the exact extras MyKCActivity reads.
        JingPinActivity a = Ui.open(JingPinActivity.class, null);
        ListView list = (ListView) a.findViewById(R.id.mlist);
        Ui.waitFor("courses", () -> list.getCount() == 2);
        assertEquals("初级护师精品课", ((TextView) row(a, R.id.mlist, 1, R.id.tvName)).getText().toString());
        pick(list, 1);
        Intent next = Ui.next(a);
        assertEquals(MyKCActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("12", next.getStringExtra("id"));
        assertEquals(0, next.getIntExtra("vipstate", -1));
        assertEquals("2", next.getStringExtra("kcqcid"));
        MyKCActivity kc = Ui.open(MyKCActivity.class, next);
        Ui.waitFor("stages", () -> ((ListView) kc.findViewById(R.id.mlist)).getCount() == 1);
        // The title is built from the category and the course title, as "category(title)".
        assertEquals("精品课程(初级护师精品课)", Ui.text(kc, R.id.tv_title));
        // Stage 104 is the demo user's: it offers study, not purchase.
        assertEquals("现在学习", ((TextView) row(kc, R.id.mlist, 0, R.id.tvbuy)).getText().toString());
    }

    // ---- lesson playback ----

    @Test
    public void freeLessonPlaysAndIsCounted() throws Exception {
        // currentPlayer is static, so a player left by an earlier test would satisfy the wait at
        // the player step; releasing first makes that wait prove a new start.
        JZVideoPlayer.releaseAllVideos();
        String uid = "" + Ui.newUser().getUid();
        PlayVedioActivity a = play("101", "1", "1");
        assertEquals("护士资格 基础导学", Ui.text(a, R.id.tvkcTitle));
        // Stage 101 has two chapters; lesson 1 of chapter 0 is the second lesson in the first
        // chapter.
        assertEquals(2, ((ListView) a.findViewById(R.id.mlist)).getCount());
        expand(a, 0);
        assertTrue(lesson(a, 0, 1, R.id.rllplay).performClick());
        // The tap schedules playback 5 s later, so that much app time must run before the player
        // exists.
        runFor(5000);
        Ui.waitFor("player", () -> JZVideoPlayer.currentPlayer != null);
        JZVideoPlayer p = JZVideoPlayer.currentPlayer;
        // The player URL is the server's http base followed by "kec/v10002.mp4".
        assertEquals(TestServer.server.http() + "kec/v10002.mp4", p.url);
        assertEquals("考试介绍与备考方法（下）", p.title);
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, p.currentState);
        assertEquals("考试介绍与备考方法（下）", Ui.text(a, R.id.tvkcTitle));
        // A fresh user means any view row for this uid came from this single play.
        assertEquals(1, TestServer.server.store.filter("study-lesson_views",
                v -> (v.get("uid") + "").equals(uid)).size());
        // Released again so later tests start with no current player.
        JZVideoPlayer.releaseAllVideos();
    }

    @Test
    public void lockedLessonAsksToBuyAndMembersOnlyStageIsRefused() throws Exception {
        JZVideoPlayer.releaseAllVideos();
        String uid = "" + Ui.newUser().getUid();
        // Stage 102 with charge "2" is a paid stage the fresh user has not bought.
        PlayVedioActivity a = play("102", "2", "1");
        // Both buy popups name the category on their own line.
        assertTrue(row(a, R.id.mlist, 0, R.id.imgType).performClick());
        Ui.settle(300);
        assertEquals("精品课程", ((TextView) popup().findViewById(R.id.tvContext)).getText().toString());
        expand(a, 0);
        assertTrue(lesson(a, 0, 0, R.id.rllplay).performClick());
        Ui.settle(300);
        // Tapping play on an unbought lesson only shows a toast, and no player is started (checked
        // after the 5.5 s run below).
        assertEquals("该视频未购买", Ui.toast());
        assertTrue(lesson(a, 0, 0, R.id.tvbuyjie).performClick());
        Ui.settle(300);
        assertEquals("￥49.00", ((TextView) popup().findViewById(R.id.tvmoney)).getText().toString());
        assertEquals("精品课程", ((TextView) popup().findViewById(R.id.tvContext)).getText().toString());
        tapPop(R.id.tvqueding);
        tapPop(R.id.ll_zfpay);
        tapPop(R.id.tvNowBuy);
        Ui.waitFor("alipay answer", () -> "支付失败".equals(Ui.toast()));
        // Buying a single lesson orders lesson id 10005, not the stage.
        assertEquals("10005", orders(uid).get(0).get("target_id") + "");
        assertEquals(1L, orders(uid).get(0).get("state"));
        // 5500 ms runs past the 5 s playback delay, so a delayed start from the refused play tap
        // would have set currentPlayer.
        runFor(5500);
        assertNull(JZVideoPlayer.currentPlayer);

        // VideoPayActivity's order for the whole stage.
        KCBean stages = new Gson().fromJson(BaseApplication.apiService.GetAppCurriculumClass(uid, "11").execute().body(), KCBean.class);
        Bundle b = new Bundle();
        b.putSerializable("bun", stages.getCurrC().get(1));
        VideoPayActivity pay = Ui.open(VideoPayActivity.class, new Intent().putExtra("title", "护士资格精品课").putExtras(b));
        assertEquals("￥199.00", Ui.text(pay, R.id.tvPrice));
        Ui.click(pay, R.id.tvNowBuy);
        assertEquals("请选择支付方式", Ui.toast());
        Ui.click(pay, R.id.ll_zfpay);
        Ui.click(pay, R.id.tvNowBuy);
        Ui.waitFor("order", () -> "下单成功".equals(Ui.toast()));
        // Index 1 assumes the store returns this user's orders in insertion order, with the lesson
        // order at index 0.
        assertEquals("102", orders(uid).get(1).get("target_id") + "");
        assertEquals(1L, orders(uid).get(1).get("state"));

        // Stage 103 with charge "3" is members-only, and a non-member sees the refusal text in
        // place of the catalog.
        PlayVedioActivity vip = play("103", "3", "1");
        assertEquals("不是会员", Ui.text(vip, R.id.tvnull));
    }

    @Test
    public void failedCatalogKeepsTheMaterialsTabClosed() throws Exception {
        Ui.newUser();
        // Stage 999 is unknown to the server, so the catalog request fails and the materials tab
        // stays locked.
        PlayVedioActivity a = Ui.open(PlayVedioActivity.class, new Intent().putExtra("cuclid", "999").putExtra("type", "1"));
        Ui.waitFor("refused", () -> "服务器繁忙".equals(Ui.toast()));
        Ui.click(a, R.id.tvziliao);
        assertEquals("请联网查看", Ui.toast());
    }

    @Test
    public void teacherLikeFlowersQuestionsAnswersShareAndChat() throws Exception {
        String uid = "" + Ui.newUser().getUid();
        // Like and flower counts are read from the store before the screen opens, so the expected
        // labels are baseline plus one, for example 7 stored likes must show 8.
        Map<String, Object> ch = TestServer.server.store.first("study-course_chapters", "cuclca_id", 1002);
        long likes = ((Number) ch.get("cucl_teacher_fabulous")).longValue();
        long flowers = ((Number) ch.get("cucl_teacher_flower")).longValue();
        PlayVedioActivity a = play("101", "1", "1");
        expand(a, 1);
        Ui.click(a, R.id.tvteacher);
        assertEquals("陈静", ((TextView) a.findViewById(R.id.rlteacher).findViewById(R.id.tvName)).getText().toString());
        assertEquals(likes + "", Ui.text(a, R.id.tvzannumber));
        assertEquals(flowers + "", Ui.text(a, R.id.tvhuanumber));
        Ui.click(a, R.id.ivdianzan);
        Ui.waitFor("like", () -> (likes + 1 + "").equals(Ui.text(a, R.id.tvzannumber)));
        // A second like is refused, and the like count checked after the flower steps is still
        // baseline plus one.
        Ui.click(a, R.id.ivdianzan);
        Ui.waitFor("like refused", () -> "已点赞，请勿重复点赞".equals(Ui.toast()));
        // A flower costs 2 points: refused with none, taken and in the points history with 2.
        Ui.click(a, R.id.ivsonghua);
        tapPop(R.id.tvqueding);
        Ui.waitFor("flower refused", () -> "已送花".equals(Ui.toast()));
        // Setting the stored points to exactly 2 makes the next flower affordable.
        Ui.store().first("users", "uid", Long.parseLong(uid)).put("integral", 2L);
        Ui.click(a, R.id.ivsonghua);
        tapPop(R.id.tvqueding);
        Ui.waitFor("flower", () -> (flowers + 1 + "").equals(Ui.text(a, R.id.tvhuanumber)));
        String history = BaseApplication.apiService.GetAppIntegral(uid, BaseApplication.getSP().getToken()).execute().body();
        // The points history must hold a 2-point entry for the flower.
        assertTrue(history, history.contains("\"number\":2") && history.contains("送花"));
        assertEquals(likes + 1 + "", Ui.text(a, R.id.tvzannumber));

        // Switches to the question tab; an empty question is refused with a toast before any
        // request.
        Ui.click(a, R.id.tvjieda);
        Ui.click(a, R.id.tvtiwen);
        assertEquals("问题不能为空", Ui.toast());
        // The nanoTime suffix makes the text unique, so the scan below finds this question even if
        // earlier ones share the list.
        String q = "静脉输液的滴速怎么算？" + System.nanoTime();
        ((EditText) a.findViewById(R.id.tv_search)).setText(q);
        Ui.click(a, R.id.tvtiwen);
        ListView answers = (ListView) a.findViewById(R.id.mlistjieda);
        // Also waits for the input to be cleared, which the screen does after posting.
        Ui.waitFor("question listed", () -> answers.getCount() > 0 && Ui.text(a, R.id.tv_search).isEmpty());
        // Scans only the laid-out rows; the last match wins and -1 means the question is not on
        // screen.
        int at = -1;
        for (int i = 0; i < answers.getChildCount(); i++) {
            if (q.equals(((TextView) answers.getChildAt(i).findViewById(R.id.tvwenti)).getText().toString())) {
                at = i;
            }
        }
        assertTrue("question shown", at >= 0);
        assertTrue(answers.getChildAt(at).findViewById(R.id.tvHuifub).performClick());
        Ui.settle(300);
        // Confirming an empty answer is refused with the same toast as an empty question.
        tapPop(R.id.tvOk);
        assertEquals("问题不能为空", Ui.toast());
        ((EditText) popup().findViewById(R.id.etInfo)).setText("按医嘱计算");
        tapPop(R.id.tvOk);
        // Copied into a new local because at is reassigned in the loop and a lambda can only
        // capture an effectively final variable.
        int row = at;
        Ui.waitFor("answer listed", () -> ((ViewGroup) answers.getChildAt(row).findViewById(R.id.mylist)).getChildCount() == 1);

        // Free course: share (no WeChat here); paid course: the chat button.
        Ui.click(a, R.id.ivRight);
        tapPop(R.id.imgWX);
        assertEquals("请先安装微信", Ui.toast());
        // On a paid stage the same top-right button opens chat instead of sharing.
        PlayVedioActivity paid = play("102", "2", "1");
        Ui.click(paid, R.id.ivRight);
        Intent chat = Ui.next(paid);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("shangcheng", chat.getStringExtra("userId"));
    }

    // ---- downloads ----

    @Test
    public void downloadsQueueFetchDecodePlayFromFileAndDelete() throws Exception {
        // The download queue and its flags are static on BaseApplication, so they are reset here
        // and isIsHaveXZXZ is restored at the end.
        BaseApplication.zaiBeanList.clear();
        BaseApplication.isHaveXZ = false;
        BaseApplication.isIsHaveXZXZ = true;
        JZVideoPlayer.releaseAllVideos();
        Ui.loginDemo();
        PlayVedioActivity a = play("101", "1", "1");
        expand(a, 0);
        // Each lesson's download button opens a confirm popup; both confirmed lessons join the
        // queue before any download runs.
        assertTrue(lesson(a, 0, 0, R.id.lll).performClick());
        Ui.settle(300);
        tapPop(R.id.tvqueding);
        assertTrue(lesson(a, 0, 1, R.id.lll).performClick());
        Ui.settle(300);
        tapPop(R.id.tvqueding);
        assertEquals(2, BaseApplication.zaiBeanList.size());
        assertEquals("队列中", ((TextView) lesson(a, 0, 1, R.id.tv)).getText().toString());
        // Robolectric only records started services, so the service is built and started by hand
        // with the recorded intent (flags 0, start id 1).
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownServer.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownServer.class, service).create().startCommand(0, 1);

        // Downloads land as .aes files under targetDir; the decoded mp4 is written under
        // "sargetirss".
        String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
        File aes1 = new File(sd + "/targetDir/考试介绍与备考方法（上）.aes");
        File aes2 = new File(sd + "/targetDir/考试介绍与备考方法（下）.aes");
        File mp42 = new File(sd + "/sargetirss/考试介绍与备考方法（下）.mp4");
        // Finished means the queue is empty and the downloading flag is cleared.
        Ui.waitFor("both downloaded", () -> BaseApplication.zaiBeanList.isEmpty() && !BaseApplication.isHaveXZ);
        assertArrayEquals(served("kec/v10001.aes"), Files.readAllBytes(aes1.toPath()));
        assertArrayEquals(served("kec/v10002.aes"), Files.readAllBytes(aes2.toPath()));
        // Decoding keeps the byte count, so equal lengths mark the decoded file as complete.
        Ui.waitFor("decoded", () -> mp42.length() == aes2.length());
        assertArrayEquals(served("kec/v10002.mp4"), Files.readAllBytes(mp42.toPath()));
        assertEquals("已下载", ((TextView) lesson(a, 0, 1, R.id.tv)).getText().toString());

        // A downloaded lesson plays from the local file path instead of the server URL.
        assertTrue(lesson(a, 0, 1, R.id.rllplay).performClick());
        runFor(5000);
        Ui.waitFor("player", () -> JZVideoPlayer.currentPlayer != null);
        assertEquals(mp42.getAbsolutePath(), JZVideoPlayer.currentPlayer.url);
        JZVideoPlayer.releaseAllVideos();

        assertTrue(lesson(a, 0, 1, R.id.tv_delete).performClick());
        Ui.settle(300);
        tapPop(R.id.tvqueding);
        assertEquals("删除成功", Ui.toast());
        assertFalse(aes2.exists());
        assertFalse(mp42.exists());
        // A second delete after the files are gone reports that the video is not downloaded.
        assertTrue(lesson(a, 0, 1, R.id.tv_delete).performClick());
        assertEquals("该视频未下载", Ui.toast());
        BaseApplication.isIsHaveXZXZ = true;
    }

    @Test
    public void deleteScreenAndCourseCatalogScreen() {
        // The delete button finishes the delete screen.
        DelectVideoActivity d = Ui.open(DelectVideoActivity.class, null);
        assertEquals("视频删除", Ui.text(d, R.id.tv_title));
        Ui.click(d, R.id.tvdelect);
        assertTrue(d.isFinishing());
        KCmuluActivity k = Ui.open(KCmuluActivity.class, null);
        // The catalog screen shows five rows, labelled by section number.
        assertEquals(5, ((ListView) k.findViewById(R.id.list)).getCount());
        assertEquals("第2节", ((TextView) row(k, R.id.list, 1, R.id.tvNumber)).getText().toString());
    }

    // ---- education ----

    @Test
    public void educationFindsSchoolsAndShowsTheirTabs() throws Exception {
        Ui.loginDemo();
        DocumentsEducateActivity a = Ui.open(DocumentsEducateActivity.class, null);
        Ui.settle(500);
        // The banner tap opens a web view.
        assertTrue(a.findViewById(R.id.banner).performClick());
        Intent ad = Ui.next(a);
        assertEquals(WebviewActivity.class.getName(), ad.getComponent().getClassName());
        // Searching before choosing a study form, or opening cities before a province, only shows
        // a toast.
        Ui.click(a, R.id.tvSelect);
        assertEquals("请选择学习形式", Ui.toast());
        Ui.click(a, R.id.tvCity);
        assertEquals("请先选择省份", Ui.toast());
        // The province picker first (it used to need an earlier picker's adapter).
        Ui.click(a, R.id.tvProvince);
        pick((AdapterView<?>) popup().findViewById(R.id.list_item), 0);
        assertEquals("江苏省", Ui.text(a, R.id.tvProvince));
        Ui.click(a, R.id.tvCity);
        pick((AdapterView<?>) popup().findViewById(R.id.list_item), 0);
        assertEquals("南京市", Ui.text(a, R.id.tvCity));
        // Each pair is a picker field id and the row to pick in its popup list.
        int[][] pickers = {{R.id.tvstudttype, 0}, {R.id.tvType, 0}, {R.id.tvProfessional, 0}};
        for (int[] p : pickers) {
            Ui.click(a, p[0]);
            AdapterView<?> list = (AdapterView<?>) popup().findViewById(R.id.list_item);
            // The options load after the popup opens, so the wait comes before the pick.
            Ui.waitFor("options", () -> list.getCount() > 0);
            pick(list, p[1]);
        }
        assertEquals("业余", Ui.text(a, R.id.tvstudttype));
        assertEquals("专升本", Ui.text(a, R.id.tvType));
        assertEquals("护理学", Ui.text(a, R.id.tvProfessional));
        Ui.click(a, R.id.tvSelect);
        // The search starts the next activity asynchronously, so its intent is polled for before
        // opening SchoolActivity with it.
        Ui.waitFor("schools", () -> shadowOf(a).peekNextStartedActivity() != null);
        SchoolActivity s = Ui.open(SchoolActivity.class, Ui.next(a));
        ListView schools = (ListView) s.findViewById(R.id.list);
        assertEquals(1, schools.getCount());
        assertEquals("南京中医药大学（继续教育学院）", ((TextView) row(s, R.id.list, 0, R.id.tvName)).getText().toString());
        pick(schools, 0);
        SchoolInfoActivity info = Ui.open(SchoolInfoActivity.class, Ui.next(s));
        Ui.waitFor("school", () -> !Ui.text(info, R.id.tvAddress).isEmpty());
        assertTrue(Ui.text(info, R.id.tvjianjie).contains("护理学、药学"));
        // The intro, consulting and major tabs switch which section is visible.
        Ui.click(info, R.id.tvJianJie);
        assertEquals(View.VISIBLE, info.findViewById(R.id.tvjianjie).getVisibility());
        Ui.click(info, R.id.tvZiXun);
        assertEquals(View.VISIBLE, info.findViewById(R.id.rlShow).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tvjianjie).getVisibility());
        assertEquals("地址:    江苏省南京市栖霞区仙林大道138号", Ui.text(info, R.id.tvAddress));
        assertEquals("招生电话:    025-85811000", Ui.text(info, R.id.tvtPhone));
        Ui.click(info, R.id.tvzixun);
        assertEquals(ChatActivity.class.getName(), Ui.next(info).getComponent().getClassName());
        Ui.click(info, R.id.tvZhuanYe);
        assertEquals(View.VISIBLE, info.findViewById(R.id.img).getVisibility());

        // No school in that city offers it: the list screen says so.
        Ui.click(a, R.id.tvCity);
        pick((AdapterView<?>) popup().findViewById(R.id.list_item), 1);
        Ui.click(a, R.id.tvSelect);
        Ui.waitFor("search", () -> shadowOf(a).peekNextStartedActivity() != null);
        SchoolActivity none = Ui.open(SchoolActivity.class, Ui.next(a));
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvnull).getVisibility());
        View bar = none.findViewById(R.id.rd_rb);
        // The tab bar's bottom must equal its parent's height, so the empty list does not pull it
        // up.
        assertEquals("the tab bar stays at the bottom", ((View) bar.getParent()).getHeight(), bar.getBottom());
    }

    // ---- the XOR test screen ----

    @Test
    public void aceshiButtonsXorAVideoFileAndBack() throws Exception {
        String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
        AceshiActivity a = Ui.open(AceshiActivity.class, null);
        Ui.click(a, R.id.btn2);
        // The pattern is i*7 cut to a byte, for example i = 40 gives 280, stored as 24.
        byte[] video = new byte[25000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 7);
        }
        new File(sd + "/targetDir").mkdirs();
        Files.write(new File(sd + "/targetDir/info1.MP4").toPath(), video);
        Ui.click(a, R.id.btn1);
        // The copies run off the UI thread, one after the other.
        Ui.waitFor("copy", () -> new File(sd + "/targetDirs/info1.MP4").length() == video.length);
        // After btn1 only the coded copy exists; the decoded copy under targetDirss appears only
        // after btn2.
        assertFalse(new File(sd + "/targetDirss/info1.mp4").exists());
        byte[] coded = Files.readAllBytes(new File(sd + "/targetDirs/info1.MP4").toPath());
        assertEquals(video.length, coded.length);
        for (int i = 0; i < video.length; i++) {
            // Bytes 10240 to 20479 must be copied unchanged and every other byte XORed with 2, for
            // example byte 1 is 7 and its coded value is 5.
            boolean plain = i >= 10240 && i < 20480;
            assertEquals("byte " + i, (byte) (plain ? video[i] : video[i] ^ 2), coded[i]);
        }
        // The coded bytes are saved under the ".mp4.aes" name that btn2 reads.
        Files.write(new File(sd + "/targetDirs/info1.mp4.aes").toPath(), coded);
        Ui.click(a, R.id.btn2);
        Ui.waitFor("copy back", () -> new File(sd + "/targetDirss/info1.mp4").length() == video.length);
        // XOR with 2 applied twice restores each byte, so the decoded copy must equal the original
        // pattern.
        assertArrayEquals(video, Files.readAllBytes(new File(sd + "/targetDirss/info1.mp4").toPath()));
    }

    @Test
    public void aceshiAesDecryptsWhatItEncrypted() throws Exception {
        // A 16-byte key is used for both overloads; the second passes the algorithm name "AES"
        // explicitly.
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        byte[] data = "护考题库".getBytes("UTF-8");
        assertArrayEquals(data, AceshiActivity.decrypt(AceshiActivity.encrypt(data, key), key));
        assertArrayEquals(data, AceshiActivity.decrypt(AceshiActivity.encrypt(data, key, "AES"), key, "AES"));
    }
}
