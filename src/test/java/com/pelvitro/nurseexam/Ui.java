package com.pelvitro.nurseexam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.LoginBean;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        T activity = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).get();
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

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("click " + a.getResources().getResourceEntryName(id), v.performClick());
        settle(300);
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
