/*
 * Runs the app's main screen, a four-page pager driven by a bottom radio group, with a fixed top
 * bar. The static fragmentid records the last tab shown, and onResume re-selects it through
 * setFragment. Because of this, returning from another activity restores the radio button and
 * page. Tabs 1 and 2 send a user whose stored uid is 0 to LoginActivity instead of switching. Two
 * broadcast actions can jump to tab 0 or 1. Back must be pressed twice within two seconds to exit
 * the app.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.pelvitro.nurseexam.Adapter.ComicViewPagerAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.custview.NoScrollViewPager;
import com.pelvitro.nurseexam.fragment.HomeFragment;
import com.pelvitro.nurseexam.fragment.MyFragment;
import com.pelvitro.nurseexam.fragment.XWFragment;
import com.pelvitro.nurseexam.fragment.XXFragment;

import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @Bind(R.id.vp)
    NoScrollViewPager vp;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_shop)
    RadioButton rbShop;
    @Bind(R.id.rb_dd)
    RadioButton rbDd;
    @Bind(R.id.rb_me)
    RadioButton rbMe;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.activity_main)
    LinearLayout activityMain;
    /**
     * The list order sets the page indexes that showFragment uses: 0 home, 1 XW, 2 XX, 3 My.
     */
    private ArrayList<Fragment> fragments;
    // 四个按钮的id值：用来记录四个按钮点击的状态
    public static int fragmentid = 0;
    /**
     * Set true on every tab selection and false just before the app exits.
     */
    public static boolean isAddFragment = true;

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rlright)
    RelativeLayout rlright;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The top bar shows only the title and the right image; the back button and the right
        // container are hidden.
        rlright.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("点石医护频道");
        ivRight.setBackgroundResource(R.mipmap.ww);

        // The alias is set only when the stored uid is not -1. For uid 42 the alias is "dsyh42",
        // and the same string is the analytics sign-in id.
        if (BaseApplication.getSP().getUid() != -1) {
            String uid="dsyh"+BaseApplication.getSP().getUid();
            // The callback only logs the result code, alias string and tag set.
            JPushInterface.setAlias(this, uid, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    LogUtils.e("i-----------"+i);
                    LogUtils.e("s-----------"+s);
                    LogUtils.e("set-----------"+set);
                }

            });
            MobclickAgent.onProfileSignIn(uid);
        }

        // Returning false leaves each touch unconsumed, so the pager still receives it.
        vp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new XWFragment());
        fragments.add(new XXFragment());
        fragments.add(new MyFragment());

        ComicViewPagerAdapter adapter = new ComicViewPagerAdapter(
                getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);

        // 设置预加载的Fragment数量
        vp.setOffscreenPageLimit(4);

        // Registered here and unregistered in onDestroy. The filter admits only the two actions
        // that onReceive checks.
        mbcr = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MY_BC_FIRST");
        filter.addAction("MY_BC_TOW");
        registerReceiver(mbcr, filter);

    }

    @Override
    protected void initData() {
        // setFragment and the broadcast receiver also call setChecked. That fires this listener
        // whenever the button was not already checked.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {//首页
                    fragmentid = 0;
                    isAddFragment = true;
                    showFragment(0);

                } else if (checkedId == R.id.rb_shop) {//第二个导航
                    // With uid 0 the login screen opens, with flag 1 for this tab and 2 for the
                    // next. fragmentid and the page stay as they were, though this button is now
                    // checked. On return, onResume re-checks the button for the old fragmentid.
                    if (BaseApplication.getSP().getUid() == 0) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                    } else {
                        fragmentid = 1;
                        isAddFragment = true;
                        showFragment(1);
                    }

                } else if (checkedId == R.id.rb_dd) {//第三个导航
                    if (BaseApplication.getSP().getUid() == 0) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.putExtra("flag", 2);
                        startActivity(intent);
                    } else {
                        fragmentid = 2;
                        isAddFragment = true;
                        showFragment(2);
                    }

                } else if (checkedId == R.id.rb_me) {
                    // This tab, like home, switches with no uid check.
                    fragmentid = 3;
                    isAddFragment = true;
                    showFragment(3);
                }


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The class-wide fragmentid is re-applied each time the activity comes to the front. This
        // covers the first resume after initView, when it is 0 unless already set.
        setFragment(fragmentid);

    }

    /**
     * 显示页面
     *
     * @param fragmentid
     */
    private void setFragment(int fragmentid) {
        // Values outside 0 to 3 change nothing. The showFragment call here repeats what the radio
        // listener may already have done, so the page is set even when the button was already
        // checked.
        switch (fragmentid) {
            case 0:
                rbHome.setChecked(true);
                showFragment(0);
                break;
            case 1:
                rbShop.setChecked(true);
                showFragment(1);
                break;
            case 2:
                rbDd.setChecked(true);
                showFragment(2);
                break;
            case 3:
                rbMe.setChecked(true);
                showFragment(3);
                break;
            default:
                break;
        }
    }

    private void showFragment(int fragmentid) {

        // The tab index is used directly as the pager position; any other value is ignored.
        switch (fragmentid) {
            case 0:
                vp.setCurrentItem(0);
                break;
            case 1:
                vp.setCurrentItem(1);
                break;
            case 2:
                vp.setCurrentItem(2);
                break;
            case 3:
                vp.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Stays true for the two seconds after a first back press, the window in which a second press
     * exits.
     */
    public boolean isQuit = false;
    /**
     * One timer serves every back press and is cancelled in onDestroy.
     */
    Timer timer = new Timer();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // On the first press a toast is shown and a reset is scheduled 2000 ms later on the
            // timer's thread. On a second press inside that window, fragmentid goes back to 0, so
            // the next resume shows home, and then the app exits.
            if (isQuit == false) {
                isQuit = true;
                showToast("再点击一次就退出了!");
                TimerTask task = new TimerTask() {

                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };

                timer.schedule(task, 2000);
            } else {

                fragmentid = 0;
                isAddFragment = false;
                BaseApplication.getApplication().AppExit();


            }

        } else {
            // Only non-back keys reach the default handling. Back always returns true, so it never
            // closes the activity directly.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * The binder calls this through its debouncing listener; with an empty body a tap does
     * nothing.
     */
    @OnClick(R.id.iv_right)
    public void onViewClicked() {

    }

    private MyBroadcastReceiver mbcr;

    /**
     * 广播接收器，根据接收到的广播进行相应的处理
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * The two checks are independent. If rbShop was not checked, checking it fires the radio
         * listener, which with uid 0 opens LoginActivity. showFragment(1) still moves the pager to
         * page 1 in that case, and fragmentid is left unchanged.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收 第一个广播
            if ("MY_BC_FIRST".equals(intent.getAction())) {
                rbShop.setChecked(true);
                showFragment(1);
            }

            // 接收 第二个广播
            if ("MY_BC_TOW".equals(intent.getAction())) {
                rbHome.setChecked(true);
                showFragment(0);
            }


        }
    }


    @Override
    protected void onDestroy() {
        // 注销广播
        unregisterReceiver(mbcr);
        // Cancelling drops any pending isQuit reset so its thread can end with the activity.
        timer.cancel();
        super.onDestroy();
    }
}
