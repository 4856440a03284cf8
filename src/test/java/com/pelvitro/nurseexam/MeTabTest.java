/*
 * Tests the main screen's tab shell and the me tab with the screens it opens. Each test sets up
 * its own user on the test server through the Ui and AccountTest helpers, then checks both the
 * screen and the server's stored record. meTab finds the me page inside the pager, openMe opens
 * the main screen on that tab, and tap clicks a me-tab entry and returns the intent it started so
 * its extras can be checked. MainActivity.fragmentid is static and shared between tests, so tests
 * that depend on it set it first, and homeTabAgain puts it back to 0 after each test.
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.AccountTest.serverUser;
import static com.pelvitro.nurseexam.AccountTest.started;
import static com.pelvitro.nurseexam.AccountTest.waitToast;
import static com.pelvitro.nurseexam.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pelvitro.nurseexam.Activity.AboutActivity;
import com.pelvitro.nurseexam.Activity.AddressActivity;
import com.pelvitro.nurseexam.Activity.ChatActivity;
import com.pelvitro.nurseexam.Activity.DuihuanActivity;
import com.pelvitro.nurseexam.Activity.KaoTiscActivity;
import com.pelvitro.nurseexam.Activity.KeFuActivity;
import com.pelvitro.nurseexam.Activity.KstjActivity;
import com.pelvitro.nurseexam.Activity.LoginActivity;
import com.pelvitro.nurseexam.Activity.MainActivity;
import com.pelvitro.nurseexam.Activity.MyInfoActivity;
import com.pelvitro.nurseexam.Activity.MyJifenActivity;
import com.pelvitro.nurseexam.Activity.MyKCActivity;
import com.pelvitro.nurseexam.Activity.MyVipActivity;
import com.pelvitro.nurseexam.Activity.OrderAllActivity;
import com.pelvitro.nurseexam.Activity.SelectImgActivity;
import com.pelvitro.nurseexam.Activity.SettingActivity;
import com.pelvitro.nurseexam.Activity.WebviewActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.custview.NoScrollViewPager;
import com.pelvitro.nurseexam.util.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Main shell, me tab, profile, settings, customer service. */
@RunWith(AppRunner.class)
public class MeTabTest {

    /** The me tab's page inside the main screen's pager. */
    static View meTab(MainActivity main) {
        // The me page is found by containing the settings row rather than by its index among the
        // pager's children.
        ViewGroup vp = (ViewGroup) main.findViewById(R.id.vp);
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).findViewById(R.id.llsetting) != null) {
                return vp.getChildAt(i);
            }
        }
        throw new AssertionError("no me tab");
    }

    static MainActivity openMe() {
        // Clicks the me radio button, then settles so the pager switches and the tab can load its
        // data.
        MainActivity main = Ui.open(MainActivity.class, null);
        ((RadioButton) main.findViewById(R.id.rb_me)).performClick();
        Ui.settle(200);
        return main;
    }

    static Intent tap(MainActivity main, int id, Class<?> next) {
        // performClick is true only when a listener handled the click, so an entry without one
        // fails here.
        assertTrue(meTab(main).findViewById(id).performClick());
        Ui.settle(50); // lets the binder's click guard take clicks again
        // Returns the intent that started gives back for the expected screen, so callers can read
        // its extras.
        return started(main, next);
    }

    @Test
    public void mainShellSwitchesTabsAndFollowsBroadcasts() throws Exception {
        Ui.newUser("13911150101");
        MainActivity main = Ui.open(MainActivity.class, null);
        NoScrollViewPager vp = (NoScrollViewPager) main.findViewById(R.id.vp);
        assertEquals(0, vp.getCurrentItem());
        int[] tabs = {R.id.rb_home, R.id.rb_shop, R.id.rb_dd, R.id.rb_me};
        // Tabs are clicked from last to first so every click moves the pager, e.g. me (3) first,
        // then down to home (0); the pager index and the static fragmentid must both match each
        // time.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, vp.getCurrentItem());
            assertEquals(i, MainActivity.fragmentid);
        }
        // Two named broadcasts switch the shell: MY_BC_FIRST to the second tab and MY_BC_TOW back
        // to home, each with its radio button checked.
        main.sendBroadcast(new Intent("MY_BC_FIRST"));
        Ui.settle(100);
        assertEquals(1, vp.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_shop)).isChecked());
        main.sendBroadcast(new Intent("MY_BC_TOW"));
        Ui.settle(100);
        assertEquals(0, vp.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void newsAndMessagesAskForLoginWithoutUser() {
        // No user is set up in this test, so tapping the second and third tabs must start login
        // with flag 1 and 2 while the pager stays on home.
        MainActivity.fragmentid = 0;
        MainActivity main = Ui.open(MainActivity.class, null);
        NoScrollViewPager vp = (NoScrollViewPager) main.findViewById(R.id.vp);
        main.findViewById(R.id.rb_shop).performClick();
        loginWithFlag(main, 1);
        main.findViewById(R.id.rb_dd).performClick();
        loginWithFlag(main, 2);
        assertEquals(0, vp.getCurrentItem());
        assertEquals(0, MainActivity.fragmentid);
    }

    static void loginWithFlag(Activity a, int flag) {
        // Drains the started intents until one is login with the given flag, skipping any others;
        // the check is handed to Ui.waitFor together with a label.
        Ui.waitFor("login for tab " + flag, () -> {
            for (Intent i = Ui.next(a); i != null; i = Ui.next(a)) {
                if (i.getComponent().getClassName().equals(LoginActivity.class.getName())
                        && i.getIntExtra("flag", -1) == flag) {
                    return true;
                }
            }
            return false;
        });
    }

    @After
    public void homeTabAgain() {
        // fragmentid is static, so it is reset here to keep one test's tab out of the next.
        MainActivity.fragmentid = 0;
    }

    @Test
    public void meTabShowsUserAndOpensEachEntry() throws Exception {
        String phone = Ui.register("13911150102", "pass5102");
        Map<String, Object> u = serverUser(phone);
        // The server's record is edited directly before login, so the profile the app loads
        // carries these values; birthday is in seconds.
        u.put("username", "张护士");
        u.put("sex", 1L);
        u.put("birthday", 757353600L);
        u.put("integral", 35L);
        Ui.login(phone, "pass5102");
        MainActivity main = openMe();
        View me = meTab(main);
        Ui.waitFor("name", () -> "张护士".equals(((TextView) me.findViewById(R.id.tvName)).getText().toString()));
        // The expected date is computed with DateUtils rather than written out, so it follows that
        // helper's formatting and time zone; sex 1 gives the suffix after four spaces.
        assertEquals(DateUtils.paserTime("757353600", "yyyy-MM-dd") + "    男",
                ((TextView) me.findViewById(R.id.tvbir)).getText().toString());

        tap(main, R.id.iv, MyInfoActivity.class);
        tap(main, R.id.llsetting, SettingActivity.class);
        // integral 35 in the record reaches the points screen as the string "35".
        assertEquals("35", tap(main, R.id.lljifen, MyJifenActivity.class).getStringExtra("integral"));
        // The five order rows open the same order list with flags 1 to 5 in this order, e.g. the
        // third row (index 2) gives flag 3.
        int[] orders = {R.id.llallorder, R.id.lldfk, R.id.lldfh, R.id.llyfh, R.id.llysh};
        for (int i = 0; i < orders.length; i++) {
            assertEquals(i + 1, tap(main, orders[i], OrderAllActivity.class).getIntExtra("flag", -1));
        }
        assertEquals("2", tap(main, R.id.llkc, MyKCActivity.class).getStringExtra("type"));
        tap(main, R.id.llkaoshi, KstjActivity.class);
        tap(main, R.id.llktsc, KaoTiscActivity.class);
        tap(main, R.id.llduihuan, DuihuanActivity.class);
        tap(main, R.id.llvip, MyVipActivity.class);
        tap(main, R.id.lladdress, AddressActivity.class);
        String url = tap(main, R.id.llmejl, WebviewActivity.class).getStringExtra("url");
        // The page URL must end with the record's uid and token, so the page opens for this user's
        // session.
        assertTrue(url, url.endsWith("uid=" + u.get("uid") + "&token=" + u.get("token")));
    }

    @Test
    public void pointsTappedBeforeTheProfileArrivesDoNotCrash() throws Exception {
        Ui.newUser();
        // Set before building, so the main screen starts on the me page (index 3).
        MainActivity.fragmentid = 3;
        MainActivity main;
        // The screen is built and the points row tapped while holding Ui.store()'s lock, so, as
        // the note says, the profile has not arrived yet; afterwards the tap must have started
        // nothing.
        synchronized (Ui.store()) { // a slow server: the profile is not answered yet
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            meTab(main).findViewById(R.id.lljifen).performClick();
        }
        Ui.settle(300);
        assertNull(Ui.next(main));
    }

    @Test
    public void meTabWithStaleSessionGoesToLogin() throws Exception {
        String phone = Ui.register("13911150103", "pass5103");
        Ui.login(phone, "pass5103");
        // A second login through AccountTest.loginCode leaves the app's saved session stale, so
        // opening the main screen must go to login, show the toast and reset the saved uid to 0.
        AccountTest.loginCode(phone, "pass5103");
        MainActivity main = Ui.open(MainActivity.class, null);
        started(main, LoginActivity.class);
        assertEquals("账户失效,请重新登录", Ui.toast());
        assertEquals(0, BaseApplication.getSP().getUid());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start runs
    public void profileEditSavesFieldsAndAvatar() throws Exception {
        String phone = Ui.register("13911150104", "pass5104");
        Ui.login(phone, "pass5104");
        MyInfoActivity info = Ui.open(MyInfoActivity.class, null);
        Ui.waitFor("profile", () -> Ui.text(info, R.id.etPhone).equals(phone));
        Ui.click(info, R.id.tvshengri);
        // Before editing, tapping the birthday opens no dialog; tv_right switches to editing and
        // its text changes to the save label.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Ui.click(info, R.id.tv_right);
        assertEquals("保存", Ui.text(info, R.id.tv_right));
        type(info, R.id.etQiyeName, "王护士");
        type(info, R.id.etEmail, "wang@example.com");
        Ui.click(info, R.id.rb_nan);
        Ui.click(info, R.id.tvshengri);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) findDatePicker(picker.getWindow().getDecorView())).updateDate(1990, 4, 3);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle(50);
        assertEquals("1990-05-03", Ui.text(info, R.id.tvshengri));

        // no picture on the device yet: the picker says so; then the user's photo is there
        Ui.click(info, R.id.ivImgg);
        // The picker reports an empty picture folder with this toast.
        assertEquals("没有找到图片", Ui.toast());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me5104.png"))) {
            out.write(StubServer.placeholderPng(40, 40, 5104));
        }
        Map<String, Object> uploads = TestServer.server.store.object("uploads");
        // The upload counter may be absent on a fresh store; its value before the tap is the base,
        // and the wait ends once it has grown.
        long count = uploads.get("count") == null ? 0 : ((Number) uploads.get("count")).longValue();
        Ui.click(info, R.id.ivImgg);
        Ui.waitFor("upload", () -> uploads.get("count") != null && ((Number) uploads.get("count")).longValue() > count);
        // Gives the app time to take the uploaded path before saving.
        Ui.settle(300);
        Ui.click(info, R.id.tv_right);
        Map<String, Object> u = serverUser(phone);
        Ui.waitFor("saved", () -> "王护士".equals(u.get("username")));
        assertEquals(1L, u.get("sex"));
        // The server stores the date as the timestamp DateUtils gives for it, cast to long to
        // match the map's Long.
        assertEquals((long) DateUtils.getTimestamp("1990-05-03", "yyyy-MM-dd"), u.get("birthday"));
        assertEquals("wang@example.com", u.get("eMail"));
        assertTrue(String.valueOf(u.get("userUrl")), String.valueOf(u.get("userUrl")).startsWith("upload/portrait/"));

        // A fresh screen has to load everything back from the server, proving the save went
        // through.
        MyInfoActivity again = Ui.open(MyInfoActivity.class, null);
        Ui.waitFor("reload", () -> "王护士".equals(Ui.text(again, R.id.etQiyeName)));
        assertEquals("1990-05-03", Ui.text(again, R.id.tvshengri));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_nan)).isChecked());

        // the picture screen uploads the same way and hands the path back
        SelectImgActivity select = Ui.open(SelectImgActivity.class, null);
        // With a picture already on storage, the picture screen uploads it and finishes by itself,
        // with result code 110 and the uploaded path in url.
        Ui.waitFor("picked", select::isFinishing);
        assertEquals(110, shadowOf(select).getResultCode());
        assertTrue(shadowOf(select).getResultIntent().getStringExtra("url").startsWith("upload/portrait/"));
    }

    static View findDatePicker(View v) {
        // Depth-first search for the first DatePicker; null when the tree has none.
        if (v instanceof DatePicker) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findDatePicker(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsClearCacheAboutAndLogout() throws Exception {
        Ui.newUser("13911150105");
        // A 5120-byte file in the cache directory; 5120 / 1024 gives the 5.00KB the cache row must
        // show.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img5105.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5120]);
        }
        SettingActivity s = Ui.open(SettingActivity.class, null);
        assertEquals("5.00KB", Ui.text(s, R.id.tvHuanCun));
        // The version row shows the app's version name.
        assertEquals("1.0", Ui.text(s, R.id.tvbanben));
        Ui.click(s, R.id.llHuanCun);
        // The negative button closes the dialog and leaves the cache as it was.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.settle(50);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("5.00KB", Ui.text(s, R.id.tvHuanCun));
        Ui.click(s, R.id.llHuanCun);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle(100);
        // The positive button clears the cache: the row reads 0K, the toast shows and the file is
        // gone.
        assertEquals("0K", Ui.text(s, R.id.tvHuanCun));
        assertEquals("清除成功", Ui.toast());
        assertFalse(cached.exists());

        Ui.click(s, R.id.tvGuanYu);
        AboutActivity about = AccountTest.openAs(AboutActivity.class, started(s, AboutActivity.class));
        assertEquals("关于我们", Ui.text(about, R.id.tv_title));

        // The chat client is logged in first so logout can be seen to log it out: its current user
        // must be null afterwards.
        EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "123456", null);
        Ui.click(s, R.id.btnLoginOut);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(s, LoginActivity.class);
        assertTrue(s.isFinishing());
        assertEquals(0, BaseApplication.getSP().getUid());
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void customerServiceChatsAndDials() throws Exception {
        Ui.newUser("13911150106");
        MainActivity main = openMe();
        Intent chat = tap(main, R.id.llzaixian, ChatActivity.class);
        assertEquals("shangcheng", chat.getStringExtra("userId"));
        // Opening chat logs the chat client in as "hx" followed by the user's phone number.
        assertEquals("hx13911150106", EMClient.getInstance().getCurrentUser());
        ChatActivity c = AccountTest.openAs(ChatActivity.class, chat);
        ListView list = (ListView) c.findViewById(R.id.list);
        int n = list.getCount();
        Ui.click(c, R.id.tvSend);
        // An empty message is refused with a toast and adds no row.
        assertEquals("内容不能为空", Ui.toast());
        type(c, R.id.etContent, "请问课程怎么购买");
        Ui.click(c, R.id.tvSend);
        type(c, R.id.etContent, "谢谢");
        Ui.click(c, R.id.tvSend);
        // Two sends add two rows in the app's own-message format, and a reopened chat still holds
        // the first one, so messages outlast the screen.
        assertEquals(n + 2, list.getCount());
        assertEquals("我: 谢谢", list.getItemAtPosition(n + 1));
        ChatActivity reopened = AccountTest.openAs(ChatActivity.class, chat);
        assertEquals("我: 请问课程怎么购买", ((ListView) reopened.findViewById(R.id.list)).getItemAtPosition(n));

        // The hotline row opens a popup; confirming in it starts a dial intent for the hotline
        // number and closes the popup.
        assertTrue(meTab(main).findViewById(R.id.llkefu).performClick());
        Ui.settle(100);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tvqueding).performClick();
        Intent dial = Ui.next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertFalse(pop.isShowing());

        KeFuActivity kf = Ui.open(KeFuActivity.class, null);
        // The customer service screen's own dial button starts a dial intent for its number, and
        // its finish button closes the screen.
        Ui.click(kf, R.id.tvboda);
        dial = Ui.next(kf);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
        Ui.click(kf, R.id.tvfinish);
        assertTrue(kf.isFinishing());
    }
}
