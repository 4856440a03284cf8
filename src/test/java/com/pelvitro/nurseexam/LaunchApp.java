/*
 * Drives the app by hand in one JUnit test. main runs this class under JUnitCore and exits with
 * its outcome. run starts the first activity, then reads action lines from standard input, hands
 * each to act, lets time pass with settle and prints the screen tree with print. The class keeps
 * its own back stack of activity controllers beside a list of request codes: launch pushes onto
 * both, and follow pops finished activities, hands back results and starts what the app asked for.
 * Lookups by id or text go through roots, which holds a popup, then a dialog, then the activity
 * window.
 */
package com.pelvitro.nurseexam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvitro.nurseexam.Activity.SplashActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches SplashActivity under Robolectric with the real BaseApplication, pointed at
 * the server stand-in (see AppRunner), then takes the user's actions one a line from standard input
 * and prints the screen after each. Actions:
 * <pre>
 *   tap ID [N] | tapt TEXT | type ID TEXT | row ID N | back | wait [MS] | shot FILE | show | photo [NAME]
 *   open ActivityName [key=value ...]   (as am start; value "i:5" puts an int)
 *   sms PHONE                           (the code the server stand-in "sent" to that phone)
 * </pre>
 * Run it with the README's start command; its name keeps it out of `mvn test`.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * Controllers of the activities this session has launched, oldest first; the last entry is
     * what current returns, and settle stops once the list is empty.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Request code of each stacked activity at the same index as in stack, -1 for one not started
     * for a result; both lists are always added to and removed from together.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * How many toasts print has already reported, compared with the shadow's running total so each
     * new toast is printed once.
     */
    private int toasts;

    public static void main(String[] args) {
        // Runs the class's single @Test method through JUnit, so the AppRunner runner sets up the
        // app environment before run.
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit status is 0 only when the session ended without a failure, so a script piping
        // actions in can check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Flag 4096 is PackageManager.GET_PERMISSIONS, which is what fills requestedPermissions;
        // each permission the manifest asks for is granted up front, so the app's permission
        // checks pass.
        for (String p : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 4096).requestedPermissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p);
        }
        // Frames come one at a time as the clock moves, as on a device (a list that asks for a new
        // layout on every row would otherwise spin in one frame for ever).
        ShadowChoreographer.setPaused(true);
        // Request code -1 marks the first screen as not started for a result, so finishing it
        // hands no result to anything.
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), -1);
        settle(500);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // The loop ends at end of input, e.g. when the piped script runs out.
        while ((line = in.readLine()) != null) {
            // Text from " #" onward is a trailing note and is dropped; a "#" with no space before
            // it stays part of the action, so texts containing "#" still work.
            if (line.contains(" #")) {
                line = line.substring(0, line.indexOf(" #"));
            }
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A failure in one action is printed and the loop goes on, so one bad line does not
            // end the session.
            try {
                act(line);
            } catch (Throwable t) {
                System.out.println("!! " + t);
                t.printStackTrace(System.out);
            }
            // After each action the app gets a short settle, so new screens, toasts and responses
            // appear in the printed tree.
            settle(300);
            print();
        }
        // When input ends, the remaining activities are torn down top first, so their lifecycle
        // callbacks run before the test returns.
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
    }

    private void act(String line) throws Exception {
        // Splits into at most three words so the text given to type keeps its spaces, e.g. "type
        // etContent hello there" gives w[2] = "hello there".
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap":
                // With an index, "tap ID N" picks the N-th shown match in roots order; without
                // one, find prefers a match that is on screen.
                click(w.length > 2 ? findAll(w[1]).get(Integer.parseInt(w[2])) : find(w[1]));
                break;
            case "tapt":
                // substring(5) skips "tapt ", so the whole rest of the line, spaces included, must
                // equal a view's text.
                click(findText(line.substring(5).trim()));
                break;
            case "type":
                View v = find(w[1]);
                // Focus moves first, as when a finger taps into the field; with no text given the
                // field is set to an empty string, which clears it.
                v.requestFocus();
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                break;
            case "row":
                AdapterView<?> list = (AdapterView<?>) find(w[1]);
                int pos = Integer.parseInt(w[2]);
                // A row outside the visible range has no child view yet: selecting it and forcing
                // measure and layout at the list's current size makes the list create that row
                // before the click.
                if (pos < list.getFirstVisiblePosition() || pos > list.getLastVisiblePosition()) {
                    list.setSelection(pos);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                }
                // Children are indexed from the first visible row, e.g. first visible 4 and pos 6
                // gives child 2.
                View child = list.getChildAt(pos - list.getFirstVisiblePosition());
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                break;
            case "back":
                back();
                break;
            case "wait":
                // Defaults to 2000 ms when no length is given.
                settle(w.length > 1 ? Long.parseLong(w[1]) : 2000);
                break;
            case "shot":
                // A relative path is resolved against the working directory by shot.
                shot(w.length > 1 ? w[1] : "target/screenshot.png");
                break;
            case "open":
                // substring(5) skips "open " and passes the activity name and any key=value extras
                // on.
                open(line.substring(5).trim());
                break;
            case "photo":
                photo(w.length > 1 ? w[1] : "photo.png");
                break;
            case "sms":
                // Reads the code the test server recorded for that phone, so a login needing an
                // SMS code can be typed as the next action.
                System.out.println("sms code: " + TestServer.server.smsCode(w[1]));
                break;
            // show does nothing itself; the print after every action does the showing.
            case "show":
                break;
            default:
                System.out.println("?? unknown action " + w[0]);
        }
    }

    /** The back key: closes the open popup or dialog, else goes to the screen as a key press. */
    private void back() {
        // roots puts a popup first, so roots.get(0) being the popup means it belongs to the
        // current screen and is on top; a size above 1 means something covers the activity window.
        List<View> roots = roots();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog d = ShadowDialog.getLatestDialog();
        if (roots.size() > 1 && p != null && p.isShowing() && roots.get(0) == p.getContentView()) {
            p.dismiss();
        } else if (roots.size() > 1 && d != null && d.isShowing()) {
            d.onBackPressed();
        } else {
            // A full press, down then up, is sent to the activity as a real key would give it.
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** Clicks the view, or like a finger the nearest parent that listens for clicks; not a view a finger can't reach. */
    private void click(View v) {
        if (v instanceof AdapterView) {
            throw new IllegalArgumentException("use row for lists");
        }
        // Views that Ui.reachable rejects are reported and not clicked, so a hidden button does
        // not fire.
        if (!Ui.reachable(v)) {
            System.out.println("(not reachable: no size on screen or not shown)");
            return;
        }
        View target = v;
        // Walks up to the first ancestor with a click listener, as a touch would land on it, but
        // never climbs into a list, so a list is not clicked this way.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View
                && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        // If no ancestor listens, the view itself gets performClick, so its own handling still
        // runs, e.g. a checkbox toggling.
        if (!target.hasOnClickListeners()) {
            target = v;
        }
        // performClick returns false when no listener ran, which is reported rather than thrown.
        if (!target.performClick()) {
            System.out.println("(no click listener on it)");
        }
    }

    /** Puts a picture on the device's storage, as if the user had taken one. */
    private void photo(String name) throws Exception {
        // The shared pictures folder; mkdirs covers a fresh storage where it does not exist yet.
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A 64x64 image of one colour is enough for the app to find and upload a file.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(dir, name);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("photo: " + file);
    }

    /** The shown views with that id name, the app's own or else Android's (list, button1...). */
    private List<View> findAll(String idName) {
        List<View> found = new ArrayList<>();
        // The app's package is searched first and Android's ids only when that finds nothing, so
        // an app id wins over a framework id of the same name.
        for (String pkg : new String[] {RuntimeEnvironment.getApplication().getPackageName(), "android"}) {
            // getIdentifier gives 0 for an unknown name; views without an id carry View.NO_ID
            // (-1), so such a search usually finds nothing and the error below is thrown.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", pkg);
            for (View root : roots()) {
                // Roots run popup, dialog, then window, so found follows that order and tap's
                // index counts in it.
                collect(root, id, found);
            }
            if (!found.isEmpty()) {
                break;
            }
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no view with id " + idName + " on this screen");
        }
        return found;
    }

    private void collect(View v, int id, List<View> found) {
        // Hidden views are not collected but their children are still visited; a child under a
        // hidden parent fails isShown too.
        if (v.getId() == id && v.isShown()) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    private void open(String spec) throws Exception {
        String[] w = spec.split("\\s+");
        // A bare name is taken as a class in the app's Activity package; a name with a dot is used
        // as a full class name.
        String name = w[0].contains(".") ? w[0] : "com.pelvitro.nurseexam.Activity." + w[0];
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        for (int i = 1; i < w.length; i++) {
            // Each extra needs an "="; without one indexOf gives -1, substring throws, and run
            // prints the error.
            String key = w[i].substring(0, w[i].indexOf('='));
            String value = w[i].substring(w[i].indexOf('=') + 1);
            // e.g. "open SettingActivity id=i:5 name=x" puts int 5 under id and the string "x"
            // under name.
            if (value.startsWith("i:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(2)));
            } else {
                intent.putExtra(key, value);
            }
        }
        launch(intent, -1);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws Exception {
        // The class is loaded by the component's full name; the cast is unchecked, so a class that
        // is not an Activity fails only when buildActivity uses it.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            // The old top is paused but not stopped, as when a screen opens over it; follow
            // resumes it when the new one finishes.
            stack.get(stack.size() - 1).pause();
        }
        // setup runs create, start, post-create, resume and makes the activity visible, in that
        // order.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        // A short idle runs work posted during start-up before the window gets focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Window focus is given as a device would, for code that waits on onWindowFocusChanged.
        c.windowFocusChanged(true);
        stack.add(c);
        requestCodes.add(requestCode);
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for about ms of app time, following started activities, services and finishes. */
    private void settle(long ms) throws Exception {
        // The loop is bounded by wall-clock time: each pass sleeps 20 ms of real time so work on
        // other threads can post back, then moves the main looper 50 ms on; e.g. ms 300 allows at
        // most 15 passes.
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        } while (System.currentTimeMillis() < end && !stack.isEmpty());
    }

    private void follow() throws Exception {
        // Repeats until a pass changes nothing, since starting or finishing one screen can start
        // or finish another.
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            Activity top = current();
            ShadowActivity sa = shadowOf(top);
            ShadowActivity.IntentForResult next = sa.getNextStartedActivityForResult();
            // An intent with no component, e.g. a dial action, names no class to build, so it is
            // only reported; taking it off the queue is enough to drop it.
            if (next != null && next.intent.getComponent() == null) {
                System.out.println("   (started outside the app: " + next.intent + ")");
                changed = true;
                continue;
            }
            if (next != null) {
                // Keeps the request code so a result can be handed back when the new screen
                // finishes.
                launch(next.intent, next.requestCode);
                changed = true;
                continue;
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Each started service is created and given one start command; it is not tracked or
            // stopped afterwards.
            while (service != null) {
                startService(service);
                service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            // Walks from top to bottom, so removing index i does not shift entries still to be
            // checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    int rc = requestCodes.remove(i);
                    // After the removal, i equals the new size only when the removed activity was
                    // the top one.
                    boolean wasTop = i == stack.size();
                    // An activity that called finish is still alive and its lifecycle is ended
                    // here; one already destroyed is just dropped.
                    if (!a.isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    if (wasTop && !stack.isEmpty()) {
                        // Only an activity started with a request code of 0 or more hands its
                        // result code and data to the one below; its launching intent tells the
                        // receiving shadow which request it answers.
                        if (rc >= 0) {
                            shadowOf(current()).receiveResult(c.getIntent(), shadowOf(a).getResultCode(),
                                    shadowOf(a).getResultIntent());
                        }
                        // The screen now on top is resumed, as when the one over it closes.
                        stack.get(stack.size() - 1).resume();
                    }
                    changed = true;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /**
     * Builds the search order: a showing popup first, then a showing dialog, then the activity
     * window. The first two are kept only when their context leads back to the current activity,
     * so leftovers of a screen below are ignored. Only the latest popup and dialog are checked.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(current().getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && owner(d.getContext()) == current()) {
            roots.add(0, d.getWindow().getDecorView());
        }
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && owner(p.getContentView().getContext()) == current()) {
            roots.add(0, p.getContentView());
        }
        return roots;
    }

    private static Context owner(Context c) {
        // Unwraps ContextWrapper layers until an Activity or a plain context is reached; callers
        // compare the result with current by identity.
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** The view with that id name that is on screen (as a finger would find it), else any with it. */
    private View find(String idName) {
        for (View v : findAll(idName)) {
            // getGlobalVisibleRect is false for a view with no visible area, e.g. one scrolled off
            // or on an off-screen page, so such matches lose to one on screen.
            if (v.getGlobalVisibleRect(new Rect())) {
                return v;
            }
        }
        // Falls back to the first match; findAll has already thrown if there is none.
        return findAll(idName).get(0);
    }

    private View findText(String text) {
        for (View root : roots()) {
            View v = findText(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no view with text " + text + " on this screen");
    }

    private View findText(View v, String text) {
        // The text must equal the view's whole text, and the first match in depth-first order
        // wins.
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("== (no activity: the app has closed)");
            return;
        }
        System.out.println("== " + current().getClass().getSimpleName());
        // Only the newest toast is printed, so when several appear within one settle the earlier
        // ones are not shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (View root : roots()) {
            print(root, "   ");
        }
    }

    private void print(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        String id = "";
        // Views with no id have -1 and are skipped; ids with no resource name make
        // getResourceEntryName throw, which leaves id empty.
        if (v.getId() > 0) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = "";
            }
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            s.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        } else if (v instanceof TextView && ((TextView) v).getHint() != null) {
            s.append(" hint=\"").append(((TextView) v).getHint()).append('"');
        }
        if (v instanceof Checkable) {
            s.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        }
        if (v.isSelected()) {
            s.append(" (selected)");
        }
        if (v instanceof WebView) {
            s.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
        }
        if (v instanceof AdapterView) {
            s.append(" rows=").append(((AdapterView<?>) v).getCount());
        }
        // Only views with an id or something to show are printed; the others are left out but
        // their children still print at the same indent, which keeps plain layout wrappers out of
        // the tree.
        boolean shown = !id.isEmpty() || s.length() > 0;
        if (shown) {
            System.out.println(indent + v.getClass().getSimpleName() + id + s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            String in = shown ? indent + "  " : indent;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Rows of a list are prefixed with their adapter position, first visible position
                // plus child index, e.g. first visible 4 and child 1 prints [5].
                print(g.getChildAt(i), v instanceof AdapterView ? in + "[" + (((AdapterView<?>) v).getFirstVisiblePosition() + i) + "] " : in);
            }
        }
    }

    private void shot(String out) throws Exception {
        View root = current().getWindow().getDecorView();
        // Math.max(1, ...) avoids a zero size, which createBitmap rejects, when the window has not
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is made absolute so getParentFile is not null for a bare file name, and the
        // printed path shows where the file went.
        File file = new File(out).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + file);
    }
}
