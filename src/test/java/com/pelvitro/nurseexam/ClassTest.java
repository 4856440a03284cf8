/*
 * Drives the class screens under Robolectric against the test server's store and checks both the
 * screens and the rows the server wrote. newStudent registers and logs in a fresh user through the
 * app's service, then inserts class membership rows for that uid, so every later uid() and token()
 * call reads the session it created. The view helpers work on adapter views: count unwraps header
 * and footer wrappers, row reads a laid-out child, pick clicks by adapter position, and started
 * asserts the very next launched activity. Most tests pair a UI flow with direct API calls,
 * asserting result codes and store rows so rules are checked without the screens.
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.Ui.code;
import static com.pelvitro.nurseexam.Ui.store;
import static com.pelvitro.nurseexam.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvitro.nurseexam.Activity.CeYanjgActivity;
import com.pelvitro.nurseexam.Activity.CeyanActivity;
import com.pelvitro.nurseexam.Activity.ClassLifeActivity;
import com.pelvitro.nurseexam.Activity.ClassNotesActivity;
import com.pelvitro.nurseexam.Activity.ClassNotesInfoActivity;
import com.pelvitro.nurseexam.Activity.ClassNoticeActivity;
import com.pelvitro.nurseexam.Activity.ClassWorkerActivity;
import com.pelvitro.nurseexam.Activity.ClasscardActivity;
import com.pelvitro.nurseexam.Activity.ClasscardTiActivity;
import com.pelvitro.nurseexam.Activity.ClassceyanActivity;
import com.pelvitro.nurseexam.Activity.GoKechengActivity;
import com.pelvitro.nurseexam.Activity.ImgkanActivity;
import com.pelvitro.nurseexam.Activity.LoginActivity;
import com.pelvitro.nurseexam.Activity.MyClassActivity;
import com.pelvitro.nurseexam.Activity.MyClassoneActivity;
import com.pelvitro.nurseexam.Activity.MyDeskActivity;
import com.pelvitro.nurseexam.Activity.MyJianLiActivity;
import com.pelvitro.nurseexam.Activity.MySchoolTimeTableActivity;
import com.pelvitro.nurseexam.Activity.NewClassNotesActivity;
import com.pelvitro.nurseexam.Activity.SystemMessageInfoActivity;
import com.pelvitro.nurseexam.Activity.WorkertextActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.GetNotesBean;
import com.pelvitro.nurseexam.config.APIService;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import stubserver.Store;

/** Classes: my classes, notes, notices, class life, homework, quizzes, timetable, résumé. */
@RunWith(AppRunner.class)
public class ClassTest {
    /** A fresh learner, registered and logged in through the app's service, in the given classes. */
    private static String newStudent(int... classes) throws Exception {
        String phone = Ui.newPhone();
        Ui.newUser(phone);
        for (int c : classes) {
            // The class id is stored as a long, like the 1L and 2L keys used in later store
            // lookups.
            store().insert("classmembers", Store.row("uid", uid(), "class_id", (long) c));
        }
        return phone;
    }

    private static long uid() {
        // Valid only after newStudent, because Ui.newUser logs in and fills the preferences.
        return BaseApplication.getSP().getUid();
    }

    private static String token() {
        return BaseApplication.getSP().getToken();
    }

    private static APIService api() {
        return BaseApplication.apiService;
    }

    private static Intent id(String id) {
        return new Intent().putExtra("id", id);
    }

    private static int count(AdapterView<?> list) {
        // Headers and footers, such as the load-more footer in class life, are not counted because
        // the wrapped adapter is used. A list without an adapter counts 0.
        ListAdapter a = (ListAdapter) list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? 0 : a.getCount();
    }

    private static AdapterView<?> list(Activity a, int id) {
        return (AdapterView<?>) a.findViewById(id);
    }

    private static View row(Activity a, int listId, int i, int viewId) {
        // getChildAt takes an index among the laid-out children, not an adapter position, so only
        // rows currently on screen can be reached.
        return ((ViewGroup) a.findViewById(listId)).getChildAt(i).findViewById(viewId);
    }

    private static void pick(Activity a, int listId, int i) {
        AdapterView<?> list = list(a, listId);
        // Turns adapter position i into a child index by subtracting the first visible position.
        // The position and the id passed are both i.
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
        Ui.settle(50);
    }

    private static void tap(View v) {
        // Fails the test when the view has no click listener, since performClick then returns
        // false.
        assertTrue(v.performClick());
        Ui.settle(50);
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static Intent started(Activity a, Class<?> cls) {
        // Unlike AccountTest.started this does not wait or skip: the next started intent must
        // exist and name cls.
        Intent i = Ui.next(a);
        assertNotNull("nothing started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A photo the user took, as the gallery finds it on the device's storage. */
    private static void putPhoto(int seed) throws Exception {
        // Writes a PNG into the public Pictures directory, where the picture picker looks.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, "class" + seed + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(StubServer.placeholderPng(40, 40, seed));
        }
        // Offsetting the modification time by seed gives each photo a distinct time, later for a
        // larger seed.
        f.setLastModified(System.currentTimeMillis() + seed);
    }

    // ---- my classes ----

    @Test
    public void myClassesListsTheUsersClassesAndOpensTheirScreens() throws Exception {
        newStudent(1, 2);
        MyClassoneActivity one = Ui.open(MyClassoneActivity.class, null);
        // Two membership rows were inserted, so exactly two classes must be listed. The first
        // opens class 1.
        Ui.waitFor("classes", () -> count(list(one, R.id.list)) == 2);
        assertEquals("南京市", Ui.text(one, R.id.tvAddress));
        pick(one, R.id.list, 0);
        Intent i = started(one, MyClassActivity.class);
        assertEquals("1", i.getStringExtra("id"));

        MyClassActivity cls = Ui.open(MyClassActivity.class, i);
        assertTrue(Ui.text(cls, R.id.tvTitel).endsWith("-" + i.getStringExtra("name")));
        int[] entries = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7, R.id.ll8};
        Class<?>[] screens = {ClassNoticeActivity.class, MySchoolTimeTableActivity.class, MyDeskActivity.class,
                ClassWorkerActivity.class, ClassceyanActivity.class, GoKechengActivity.class,
                ClassNotesActivity.class, ClassLifeActivity.class};
        // The eight entries map in order to the eight screens, and each must pass the class id "1"
        // on.
        for (int k = 0; k < entries.length; k++) {
            click(cls, entries[k]);
            assertEquals("1", started(cls, screens[k]).getStringExtra("id"));
        }

        // the class's own course (cu_id 11: stages 101-103)
        GoKechengActivity go = Ui.open(GoKechengActivity.class, id("1"));
        // Class 1's course has three stages, so the stage list must hold three rows.
        Ui.waitFor("stages", () -> count(list(go, R.id.mlist)) == 3);
    }

    @Test
    public void myClassesEmptyAndExpiredSession() throws Exception {
        String phone = newStudent();
        MyClassoneActivity none = Ui.open(MyClassoneActivity.class, null);
        // With no memberships the empty view shows and the list is hidden.
        Ui.waitFor("empty", () -> none.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.list).getVisibility());

        // signed in elsewhere: the stored token no longer counts
        api().Login(phone, "123456", 2).execute();
        MyClassoneActivity old = Ui.open(MyClassoneActivity.class, null);
        // started does not wait, so the test polls until the redirect to login has been recorded.
        Ui.waitFor("login", () -> shadowOf(old).peekNextStartedActivity() != null);
        started(old, LoginActivity.class);
        assertEquals("账户失效,请重新登录", Ui.toast());
    }

    // ---- class notes ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs
    public void classNoteIsWrittenWithAPictureShownAndEdited() throws Exception {
        newStudent(1);
        long uid = uid();
        ClassNotesActivity notes = Ui.open(ClassNotesActivity.class, id("1"));
        Ui.waitFor("no notes", () -> notes.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        click(notes, R.id.tv_right);
        Intent n = started(notes, NewClassNotesActivity.class);
        // stae "1" opens the note editor for a new note. The edit path later sends "2".
        assertEquals("1", n.getStringExtra("stae"));

        NewClassNotesActivity add = Ui.open(NewClassNotesActivity.class, n);
        click(add, R.id.tvOk);
        // A missing title is refused before anything is uploaded.
        assertEquals("请为笔记填写个标题", Ui.toast());
        putPhoto(41);
        pick(add, R.id.mgv, 0);
        // Adding one picture grows the picture grid from one entry to two.
        Ui.waitFor("picture", () -> count(list(add, R.id.mgv)) == 2);
        type(add, R.id.ettitle, "输液反应 " + uid);
        type(add, R.id.et_yijian, "发热反应最常见");
        click(add, R.id.tvOk);
        Ui.waitFor("saved", add::isFinishing);
        assertEquals("上传成功", Ui.toast());
        List<Map<String, Object>> mine = store().where("study-class_notes", "uid", uid);
        assertEquals(1, mine.size());
        // The first stored url must be the uploaded file's server path, which starts with
        // upload/portrait/.
        String pic = String.valueOf(((List<?>) mine.get(0).get("urls")).get(0));
        assertTrue(pic, pic.startsWith("upload/portrait/"));

        ClassNotesActivity again = Ui.open(ClassNotesActivity.class, id("1"));
        Ui.waitFor("listed", () -> count(list(again, R.id.list_item)) == 1);
        assertEquals("输液反应 " + uid, ((TextView) row(again, R.id.list_item, 0, R.id.tvName)).getText().toString());
        pick(again, R.id.list_item, 0);
        ClassNotesInfoActivity info = Ui.open(ClassNotesInfoActivity.class, started(again, ClassNotesInfoActivity.class));
        assertEquals("发热反应最常见", Ui.text(info, R.id.tvInfo));
        pick(info, R.id.mgv, 0);
        // Tapping the picture opens ImgkanActivity with the same url the server stored.
        assertEquals(pic, started(info, ImgkanActivity.class).getStringExtra("url"));

        click(info, R.id.ivRight);
        Intent e = started(info, NewClassNotesActivity.class);
        assertEquals("2", e.getStringExtra("stae"));
        NewClassNotesActivity edit = Ui.open(NewClassNotesActivity.class, e);
        assertEquals("确认修改", Ui.text(edit, R.id.tvOk));
        type(edit, R.id.ettitle, "输液反应（改）");
        click(edit, R.id.tvOk);
        Ui.waitFor("edited", edit::isFinishing);
        assertEquals("修改成功", Ui.toast());
        // Editing rewrites the same row, keeping one note with the new title and the original
        // picture url.
        mine = store().where("study-class_notes", "uid", uid);
        assertEquals(1, mine.size());
        assertEquals("输液反应（改）", mine.get(0).get("cn_title"));
        assertEquals(pic, String.valueOf(((List<?>) mine.get(0).get("urls")).get(0)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs
    public void noteEditWithOnePictureRemovedAndOneAddedKeepsTheOthers() throws Exception {
        newStudent(1);
        // Seeds a note with three picture names through the API, then opens the editor on it as
        // the screen would, passing stae "2" and the note bean.
        assertEquals("1000", code(api().AddAppClassNotes(token(), uid() + "", "t", "x", "1", "-1", "-1a.png,b.png,c.png,", "1")));
        GetNotesBean notes = new Gson().fromJson(api().GetAppClassNotes(token(), uid() + "", "1", "1").execute().body(), GetNotesBean.class);
        NewClassNotesActivity edit = Ui.open(NewClassNotesActivity.class,
                new Intent().putExtra("stae", "2").putExtra("bun", notes.getClassBote().get(0)));
        tap(row(edit, R.id.mgv, 0, R.id.ivDelet));
        putPhoto(43);
        pick(edit, R.id.mgv, 2);
        // Deleting the first picture and adding one leaves three pictures, and the grid counts
        // four entries.
        Ui.waitFor("picture", () -> count(list(edit, R.id.mgv)) == 4);
        click(edit, R.id.tvOk);
        Ui.waitFor("edited", edit::isFinishing);
        List<?> urls = (List<?>) store().where("study-class_notes", "uid", uid()).get(0).get("urls");
        assertEquals(3, urls.size());
        // The two kept urls stay first, in their old order, and the new upload follows.
        assertEquals("[b.png, c.png]", urls.subList(0, 2).toString());
    }

    @Test
    public void classNoteRules() throws Exception {
        newStudent(1);
        // A blank title gets 0005. The second call differs from a passing one only in its fifth
        // argument, 2 instead of 1, and gets 0006.
        assertEquals("0005", code(api().AddAppClassNotes(token(), uid() + "", " ", "x", "1", "-1", "-1", "1")));
        assertEquals("0006", code(api().AddAppClassNotes(token(), uid() + "", "t", "x", "2", "-1", "-1", "1")));
        // someone else's note is not rewritten
        assertEquals("0006", code(api().AddAppClassNotes(token(), uid() + "", "t", "x", "-1", "1", "-1", "2")));
        assertEquals("生命体征要点", store().first("study-class_notes", "cn_id", 1L).get("cn_title"));
        assertEquals("1000", code(api().AddAppClassNotes(token(), uid() + "", "t", "x", "1", "-1", "-1a.png,b.png,", "1")));
        JSONObject notes = Ui.call(api().GetAppClassNotes(token(), uid() + "", "1", "1"));
        assertEquals(1, notes.getJSONArray("ClassBote").length());
        // In the note's urlList, entry 1 holds b.png.
        assertEquals("b.png", notes.getJSONArray("ClassBote").getJSONObject(0).getJSONArray("urlList")
                .getJSONObject(1).getString("cu_url"));
    }

    // ---- class notices ----

    @Test
    public void classNoticeIsShownAndMarkedRead() throws Exception {
        newStudent(1);
        ClassNoticeActivity list = Ui.open(ClassNoticeActivity.class, id("1"));
        // The expected count comes from the store, so added seed rows don't break the test.
        int all = store().where("classnotices", "class_id", 1L).size();
        Ui.waitFor("notices", () -> count(list(list, R.id.list_item)) == all);
        pick(list, R.id.list_item, 0);
        Intent i = started(list, SystemMessageInfoActivity.class);
        assertEquals("1", i.getStringExtra("type"));
        SystemMessageInfoActivity info = Ui.open(SystemMessageInfoActivity.class, i);
        Map<String, Object> newest = store().first("classnotices", "n_id", Long.parseLong(i.getStringExtra("id")));
        assertEquals(newest.get("title"), Ui.text(info, R.id.tvTitel));
        assertEquals(newest.get("content"), Ui.text(info, R.id.tvInfo));
        // Opening the notice writes exactly one read row for this user, and the list then reports
        // its state as "3".
        Ui.waitFor("read", () -> store().where("noticereads", "uid", uid()).size() == 1);
        JSONObject again = Ui.call(api().GetAppRegionProfesStageClassNotice(token(), uid() + "", "1", "1"));
        assertEquals("3", again.getJSONArray("reginNot").getJSONObject(0).getString("state"));
        // Marking an unknown notice id gets 0000, and a bad token gets 0001.
        assertEquals("0000", code(api().xiugaibj(token(), uid() + "", "999999", "3")));
        assertEquals("0001", code(api().xiugaibj("bad", uid() + "", i.getStringExtra("id"), "3")));
    }

    // ---- class life ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs
    public void classLifePagesPostsWithPictureAndReplies() throws Exception {
        newStudent(2);
        // Five extra posts guarantee that a first page of five is full. total also includes posts
        // already in the store.
        for (int k = 0; k < 5; k++) {
            assertEquals("1000", code(api().AddAppClassLive(token(), uid() + "", "2", "", "第" + k + "条", "-1", "1")));
        }
        int total = store().where("study-class_life", "cid", 2L).size();
        ClassLifeActivity life = Ui.open(ClassLifeActivity.class, id("2"));
        AdapterView<?> feed = list(life, R.id.list_item);
        Ui.waitFor("page 1", () -> count(feed) == 5);
        HeaderViewListAdapter h = (HeaderViewListAdapter) feed.getAdapter();
        // The load-more footer is the last item of the wrapping adapter. Tapping its first child
        // loads page 2, which shows up to ten posts.
        ViewGroup footer = (ViewGroup) h.getView(h.getCount() - 1, null, (ViewGroup) feed);
        tap(footer.getChildAt(0));
        Ui.waitFor("page 2", () -> count(list(life, R.id.list_item)) == Math.min(10, total));

        ClassLifeActivity post = Ui.open(ClassLifeActivity.class, id("2"));
        click(post, R.id.tvPublic);
        assertEquals("请输入发布内容", Ui.toast());
        putPhoto(42);
        Map<String, Object> uploads = store().object("uploads");
        // The count is compared as text so a null value before the first upload still compares.
        // Picking the image uploads it at once, before publishing.
        Object before = uploads.get("count");
        click(post, R.id.selectimg);
        Ui.waitFor("upload", () -> !String.valueOf(uploads.get("count")).equals(String.valueOf(before)));
        Ui.settle(300);
        type(post, R.id.etText, "今天练习静脉输液 " + uid());
        click(post, R.id.tvPublic);
        // Child index of the newest post: 1 when the list is scrolled to its top, else 0.
        int first = list(post, R.id.list_item).getFirstVisiblePosition() == 0 ? 1 : 0;
        Ui.waitFor("posted", () -> "发布成功".equals(Ui.toast()) && ("今天练习静脉输液 " + uid())
                .equals(((TextView) row(post, R.id.list_item, first, R.id.tvContext)).getText().toString()));
        Map<String, Object> mine = store().filter("study-class_life",
                p -> ("今天练习静脉输液 " + uid()).equals(p.get("content"))).get(0);
        assertTrue(String.valueOf(mine.get("urls")).contains("upload/portrait/"));

        tap(row(post, R.id.list_item, first, R.id.tvbuttonhuifu));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.tvOk));
        // An empty reply is refused before any server call.
        assertEquals("回复不能为空", Ui.toast());
        ((EditText) pop.getContentView().findViewById(R.id.etInfo)).setText("一起加油");
        tap(pop.getContentView().findViewById(R.id.tvOk));
        Ui.waitFor("replied", () -> "回复成功".equals(Ui.toast()));
        Ui.settle(300);
        // mine is the row fetched before the reply, yet it must now contain the reply.
        assertTrue(String.valueOf(mine.get("replies")).contains("一起加油"));
        ViewGroup replies = (ViewGroup) row(post, R.id.list_item, first, R.id.list);
        assertEquals("一起加油", ((TextView) replies.getChildAt(0).findViewById(R.id.tvContext)).getText().toString());
    }

    @Test
    public void classLifeRules() throws Exception {
        newStudent(2);
        // Blank content gets 0005. Posting to class 1, which this student has not joined, gets
        // 0006, and editing unknown id 999999 in mode 2 also gets 0006. A bad token gets 0001.
        assertEquals("0005", code(api().AddAppClassLive(token(), uid() + "", "2", "", " ", "-1", "1")));
        assertEquals("0006", code(api().AddAppClassLive(token(), uid() + "", "1", "", "hi", "-1", "1")));
        assertEquals("0006", code(api().AddAppClassLive(token(), uid() + "", "", "999999", "hi", "-1", "2")));
        assertEquals("0001", code(api().GetAppClassLive("bad", uid() + "", "2", "1", "5", "1")));
    }

    // ---- homework ----

    private static void choose(Activity a, int option) {
        tap(row(a, R.id.mlist, option, R.id.ll));
    }

    /**
     * Returns the stored ar_type for this user, set and question, or null when no answer row
     * exists. Per the comment further down, 1 marks a right answer and 2 a wrong one.
     */
    private static Object answer(long uid, long set, long q) {
        for (Map<String, Object> x : store().where("study-class_answers", "uid", uid)) {
            if (Store.eq(x.get("cq_id"), set) && Store.eq(x.get("q_id"), q)) {
                return x.get("ar_type");
            }
        }
        return null;
    }

    @Test
    public void homeworkIsAnsweredCollectedAndHandedIn() throws Exception {
        newStudent(2);
        long uid = uid();
        ClassWorkerActivity sets = Ui.open(ClassWorkerActivity.class, id("2"));
        Ui.waitFor("sets", () -> count(list(sets, R.id.list_item)) == 1);
        pick(sets, R.id.list_item, 0);
        Intent i = started(sets, WorkertextActivity.class);
        // Class 2 has one homework set, 221, and the intent also carries the class as bjid.
        assertEquals("221", i.getStringExtra("id"));
        assertEquals("2", i.getStringExtra("bjid"));

        WorkertextActivity t = Ui.open(WorkertextActivity.class, i);
        Ui.waitFor("question", () -> "ID:57".equals(Ui.text(t, R.id.tvid)));
        assertEquals(store().first("study-ques_wen", "q_id", 57L).get("q_content"), Ui.text(t, R.id.tvTi));
        click(t, R.id.llnext);
        assertEquals("亲,请先选择答案", Ui.toast());
        choose(t, 1);
        click(t, R.id.llnext);
        Ui.waitFor("second", () -> "ID:58".equals(Ui.text(t, R.id.tvid)));
        choose(t, 0);
        click(t, R.id.llnext);
        Ui.waitFor("third", () -> "ID:59".equals(Ui.text(t, R.id.tvid)));
        // Each llnext stores the chosen answer on the server at once: question 57 was answered
        // right, 58 wrong.
        assertEquals(1L, answer(uid, 221, 57));
        assertEquals(2L, answer(uid, 221, 58));
        click(t, R.id.llsc);
        Ui.waitFor("collected", () -> "收藏成功".equals(Ui.toast()));
        assertEquals(1, store().filter("study-collects", c -> Store.eq(c.get("uid"), uid)
                && Store.eq(c.get("set_id"), 221) && Store.eq(c.get("q_id"), 59)).size());

        click(t, R.id.lldtcard);
        ClasscardActivity card = Ui.open(ClasscardActivity.class, started(t, ClasscardActivity.class));
        // Two of the four questions are answered at this point.
        assertEquals("(2/4)", Ui.text(card, R.id.tv1number));
        assertEquals("(2/4)", Ui.text(card, R.id.tv2number));
        click(card, R.id.tvTijiao);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(200);
        ClasscardTiActivity ti = Ui.open(ClasscardTiActivity.class, started(card, ClasscardTiActivity.class));
        assertEquals("(1/4)", Ui.text(ti, R.id.tv1number));
        assertEquals("(1/4)", Ui.text(ti, R.id.tv2number));
        assertEquals("(2/4)", Ui.text(ti, R.id.tv3number));
        Ui.waitFor("handed in", () -> "提交成功".equals(Ui.toast()));
        assertEquals(1L, answer(uid, 221, 57));
        // Handing in stores questions 59 and 88, never answered, with ar_type 2.
        assertEquals(2L, answer(uid, 221, 59));
        assertEquals(2L, answer(uid, 221, 88));

        // The last question, answered right after a wrong one, is handed in as right.
        choose(t, 0);
        click(t, R.id.llnext);
        Ui.waitFor("last", () -> "ID:88".equals(Ui.text(t, R.id.tvid)));
        choose(t, 0);
        choose(t, 1);
        choose(t, 2);
        click(t, R.id.llnext);
        Ui.waitFor("last handed in", t::isFinishing);
        // Options 0, 1 and 2 are tapped on question 88, and only the last choice counts, stored as
        // 1.
        assertEquals(1L, answer(uid, 221, 88));
    }

    @Test
    public void answerRules() throws Exception {
        newStudent(1, 2);
        String u = uid() + "";
        // the set goes in qccid, the class in bjid
        assertEquals("0006", code(api().AppClassErrorQues(u, token(), "221", "57", "1", "1", "2")));
        // homework: a later answer replaces the earlier one; a question of another set is ignored
        assertEquals("1000", code(api().AppClassErrorQues(u, token(), "2", "57:", "2:", "1", "221")));
        // The lists are colon-terminated pairs. The second call turns 57 into a right answer and
        // ignores question 6, which is not in set 221.
        assertEquals("1000", code(api().AppClassErrorQues(u, token(), "2", "57:6:", "1:1:", "1", "221")));
        assertEquals(1L, answer(uid(), 221, 57));
        assertEquals(null, answer(uid(), 221, 6));
        // quiz: the first answer stays
        assertEquals("1000", code(api().AppClassErrorQues(u, token(), "1", "22", "2", "2", "212")));
        // In quiz mode (fifth argument "2") a second answer to question 22 gets 10025 and the
        // first one stays.
        assertEquals("10025", code(api().AppClassErrorQues(u, token(), "1", "22", "1", "2", "212")));
        assertEquals(2L, answer(uid(), 212, 22));
        JSONObject sets = Ui.call(api().ClassQues(token(), u, "1", "5", "2"));
        // The second set in class 2's list reports one question reached.
        assertEquals(1, sets.getJSONArray("classq").getJSONObject(1).getInt("reached_number"));
    }

    // ---- class quizzes ----

    @Test
    public void quizIsTakenAndItsScoreShown() throws Exception {
        newStudent(1);
        ClassceyanActivity quizzes = Ui.open(ClassceyanActivity.class, id("1"));
        Ui.waitFor("quizzes", () -> count(list(quizzes, R.id.list_item)) == 2);
        tap(row(quizzes, R.id.list_item, 0, R.id.tvchakan));
        // Viewing the result before answering is refused with a toast.
        assertEquals("您还未答过题,请先答题", Ui.toast());
        pick(quizzes, R.id.list_item, 0);
        Intent i = started(quizzes, CeyanActivity.class);
        assertEquals("211", i.getStringExtra("id"));

        CeyanActivity q = Ui.open(CeyanActivity.class, i);
        Ui.waitFor("question", () -> "ID:6".equals(Ui.text(q, R.id.tvid)));
        click(q, R.id.llnext);
        assertEquals("亲,请先选择答案", Ui.toast());
        // Questions run from ID 6 to 10. Three right answers out of five give the shown 60.00% (3
        // / 5 = 0.6).
        int[] picks = {2, 0, 0, 0, 1}; // right, right, wrong, wrong, right
        for (int k = 0; k < picks.length; k++) {
            String at = "ID:" + (6 + k);
            Ui.waitFor(at, () -> at.equals(Ui.text(q, R.id.tvid)));
            choose(q, picks[k]);
            click(q, R.id.llnext);
        }
        Ui.waitFor("done", q::isFinishing);
        CeYanjgActivity jg = Ui.open(CeYanjgActivity.class, started(q, CeYanjgActivity.class));
        Ui.waitFor("score", () -> "5".equals(Ui.text(jg, R.id.tvdatiNumber)));
        assertEquals("3", Ui.text(jg, R.id.tvdatiTrue));
        assertEquals("2", Ui.text(jg, R.id.datiwrong));
        assertEquals("60.00%", Ui.text(jg, R.id.tvgeren));

        ClassceyanActivity after = Ui.open(ClassceyanActivity.class, id("1"));
        Ui.waitFor("reached", () -> count(list(after, R.id.list_item)) == 2
                && "已答 5/5".equals(((TextView) row(after, R.id.list_item, 0, R.id.tvNumber)).getText().toString()));
        tap(row(after, R.id.list_item, 0, R.id.tvchakan));
        assertEquals("211", started(after, CeYanjgActivity.class).getStringExtra("id"));
    }

    // ---- timetable ----

    @Test
    public void timetableMarksTheMonthsLessonDays() throws Exception {
        newStudent(1);
        MySchoolTimeTableActivity tt = Ui.open(MySchoolTimeTableActivity.class, id("1"));
        // Uses the GMT+8 calendar for the current month so the grid is compared against the same
        // dates.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cells before day 1 are blanks, one per weekday before it. For example, a 30-day month
        // starting on a Wednesday (DAY_OF_WEEK 4) gives 3 blanks and 33 cells.
        int blanks = first.get(Calendar.DAY_OF_WEEK) - 1;
        AdapterView<?> grid = list(tt, R.id.gridview);
        Ui.waitFor("month", () -> count(grid) == blanks + days);
        assertEquals(c.get(Calendar.YEAR) + "年护士资格" + days + "天封闭班", Ui.text(tt, R.id.tvName));
        int monday = -1, tuesday = -1;
        for (int d = 1; d <= days; d++) {
            first.set(Calendar.DAY_OF_MONTH, d);
            int w = first.get(Calendar.DAY_OF_WEEK);
            // Class 1 has lessons on Mondays, Wednesdays and Fridays, so only those cells must
            // read 课.
            boolean lessons = w == Calendar.MONDAY || w == Calendar.WEDNESDAY || w == Calendar.FRIDAY;
            TextView cell = (TextView) row(tt, R.id.gridview, blanks + d - 1, R.id.tvName);
            assertEquals("day " + d, lessons, "课".equals(cell.getText().toString()));
            // Records the first Monday and the first Tuesday of the month for the taps below.
            monday = w == Calendar.MONDAY && monday < 0 ? d : monday;
            tuesday = w == Calendar.TUESDAY && tuesday < 0 ? d : tuesday;
        }
        // A lesson day opens a list of two lessons, and a day without lessons hides it again.
        tap(row(tt, R.id.gridview, blanks + monday - 1, R.id.tvName));
        assertEquals(View.VISIBLE, tt.findViewById(R.id.mylist).getVisibility());
        assertEquals(2, count(list(tt, R.id.mylist)));
        assertEquals("内科护理学", ((TextView) row(tt, R.id.mylist, 1, R.id.tvName)).getText().toString());
        tap(row(tt, R.id.gridview, blanks + tuesday - 1, R.id.tvName));
        assertEquals(View.GONE, tt.findViewById(R.id.mylist).getVisibility());
        // ClassSchedule with x as its fifth argument gets 0005.
        assertEquals("0005", code(api().ClassSchedule(token(), uid() + "", "1", "8", "x", "13")));
    }

    // ---- résumé ----

    @Test
    public void resumeLayoutShows() {
        MyJianLiActivity a = Ui.open(MyJianLiActivity.class, null);
        ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
        // The résumé layout's first view, inside its root, must show the title 我的简历.
        assertEquals("我的简历", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
