package com.pelvitro.nurseexam;

import android.content.Intent;
import android.os.SystemClock;

import com.pelvitro.nurseexam.Activity.ShopInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(AppRunner.class)
public class I9Probe {
    @Test
    public void probe() throws Exception {
        Ui.loginDemo();
        System.out.println("PROBE frameDelay=" + ShadowChoreographer.getFrameDelay() + " paused=" + ShadowChoreographer.isPaused()
);
        Intent i = new Intent();
        i.putExtra("cid", "102");
        long t0 = System.currentTimeMillis();
        long c0 = SystemClock.uptimeMillis();
        new Thread(() -> { try { Thread.sleep(20000); } catch (Exception e) {} Thread.getAllStackTraces(); }).start();
        final int[] n = {0};
        android.view.Choreographer.getInstance().postFrameCallback(new android.view.Choreographer.FrameCallback() {
            public void doFrame(long t) {
                if (n[0]++ < 40) System.out.println("PROBE frame " + t / 1000000 + " clock " + SystemClock.uptimeMillis());
                android.view.Choreographer.getInstance().postFrameCallback(this);
            }
        });
        ShopInfoActivity a = Ui.open(ShopInfoActivity.class, i);
        System.out.println("PROBE opened in " + (System.currentTimeMillis() - t0) + " clock " + (SystemClock.uptimeMillis() - c0));
        Ui.settle(2000);
        System.out.println("PROBE name=" + Ui.text(a, R.id.tvName));
    }
}
