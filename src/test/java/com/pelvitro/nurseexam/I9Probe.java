package com.pelvitro.nurseexam;

import android.content.Intent;
import android.os.SystemClock;

import com.pelvitro.nurseexam.Activity.ShopInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(AppRunner.class)
public class I9Probe {
    @Test
    public void probe() throws Exception {
        Ui.loginDemo();
        ShadowChoreographer.setPaused(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class);
        i.putExtra("cid", "102");
        long t0 = System.currentTimeMillis();
        ActivityController<ShopInfoActivity> c = Robolectric.buildActivity(ShopInfoActivity.class, i).setup();
        System.out.println("PROBE setup in " + (System.currentTimeMillis() - t0));
        Ui.settle(300);
        c.windowFocusChanged(true);
        ShopInfoActivity a = c.get();
        System.out.println("PROBE opened in " + (System.currentTimeMillis() - t0));
        Ui.settle(2000);
        System.out.println("PROBE name=" + Ui.text(a, R.id.tvName) + " in " + (System.currentTimeMillis() - t0) + " shown=" + a.findViewById(R.id.tvName).isShown()
            + " h=" + a.findViewById(R.id.tvName).getHeight());
        Ui.click(a, R.id.tvAddCar);
        Ui.settle(500);
        System.out.println("PROBE toast=" + Ui.toast());
    }
}
