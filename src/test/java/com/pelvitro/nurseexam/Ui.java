package com.pelvitro.nurseexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvitro.nurseexam.Activity.SplashActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.LoginBean;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import stubserver.Store;

/** What the tests share: opening screens as the app does, letting them run, logging in. */
public final class Ui {
    private Ui() {
    }

    /** Opens a screen with the given intent extras, as the app's startActivity would. */
    public static <T extends Activity> T open(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        T activity = c.windowFocusChanged(true).get();
        settle(300);
        return activity;
    }

    /** Lets the main looper and the network run for about ms milliseconds. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until cond holds (20 s at most) and fails when it never does. */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20_000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            settle(50);
        }
    }

    /** Logs in through the app's own service and stores the session as LoginActivity does. */
    public static LoginBean login(String mobile, String password) throws Exception {
        String body = BaseApplication.apiService.Login(mobile, password, 2).execute().body();
        LoginBean bean = new Gson().fromJson(body, LoginBean.class);
        BaseApplication.setSP(bean);
        return bean;
    }

    /** The demo learner the server stand-in is seeded with. */
    public static LoginBean loginDemo() throws Exception {
        return login("13800000000", "123456");
    }

    /** The server stand-in's data. */
    public static Store store() {
        return TestServer.server.store;
    }

    /** Registers the phone with the password as the app does (code sent, then the one issued); returns the phone. */
    public static String register(String phone, String password) throws Exception {
        BaseApplication.apiService.SendCode(phone, 1).execute();
        assertEquals("1000", code(BaseApplication.apiService.register(phone, password, TestServer.server.smsCode(phone), 1)));
        return phone;
    }

    /** A learner of its own with password 123456, registered and logged in. */
    public static LoginBean.UserBean newUser(String phone) throws Exception {
        register(phone, "123456");
        return login(phone, "123456").getUser();
    }

    /** A learner on a phone no one has yet (see newPhone), registered and logged in. */
    public static LoginBean.UserBean newUser() throws Exception {
        return newUser(newPhone());
    }

    /** A phone number no user of the server stand-in has yet (1390000xxxx, a range no test names). */
    public static String newPhone() {
        for (int n = 0; ; n++) {
            String phone = String.format("1390000%04d", n);
            if (store().first("users", "mobile", phone) == null) {
                return phone;
            }
        }
    }

    /** The first launch: SplashActivity imports the bundled bank and syncs it with the server's. */
    public static void firstLaunch() {
        SplashActivity splash = open(SplashActivity.class, null);
        waitFor("bank imported and synced", () -> "2".equals(SharedPreferencesUtils.getStringDate("intt"))
                && !"1508912833".equals(SharedPreferencesUtils.getStringDate("DBtime")) && splash.isFinishing());
        while (next(splash) != null) {
            // the login screen the splash went on to is not part of these tests
        }
    }

    /** Runs a call of the app's service and returns its answer. */
    public static JSONObject call(Call<String> c) throws Exception {
        return new JSONObject(c.execute().body());
    }

    /** Runs a call of the app's service and returns its return_code. */
    public static String code(Call<String> c) throws Exception {
        return call(c).getString("return_code");
    }

    /** The content of the popup window on show. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("popup shown", p != null && p.isShowing());
        return p.getContentView();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("a finger reaches " + a.getResources().getResourceEntryName(id), reachable(v));
        assertTrue("click " + a.getResources().getResourceEntryName(id), v.performClick());
        settle(300);
    }

    /** Whether a finger reaches the view: scrolled to first, as a finger would, then shown with some area on screen. */
    public static boolean reachable(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The next screen the given one started, or null. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
