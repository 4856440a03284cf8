/*
 * Drives the account screens under Robolectric and checks what the user sees (toasts, enabled
 * views, which activity is started next) and what the test server's store and the app's
 * preferences hold afterwards. The static helpers at the top are shared across the tests. started
 * waits for a given screen to be launched, and openAs reopens it with only that launch's extras,
 * which chains one screen into the next. waitToast polls for a toast, and loginCode and serverUser
 * query the server directly. The version test changes shared server state and restores it in a
 * finally block.
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvitro.nurseexam.Activity.BangdingphoneActivity;
import com.pelvitro.nurseexam.Activity.FrogetPwdActivity;
import com.pelvitro.nurseexam.Activity.LoginActivity;
import com.pelvitro.nurseexam.Activity.MainActivity;
import com.pelvitro.nurseexam.Activity.RegisterActivity;
import com.pelvitro.nurseexam.Activity.SetpwdActivity;
import com.pelvitro.nurseexam.Activity.SettingActivity;
import com.pelvitro.nurseexam.Activity.SplashActivity;
import com.pelvitro.nurseexam.Activity.WebweiActivity;
import com.pelvitro.nurseexam.Activity.XiugaiPwdActivity;
import com.pelvitro.nurseexam.Activity.YzmActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;
import com.pelvitro.nurseexam.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** First launch, register, log in, WeChat callbacks, forgot and change password. */
@RunWith(AppRunner.class)
public class AccountTest {

    /** Waits for the app to start the given screen and returns its intent (other starts are skipped). */
    static Intent started(Activity from, Class<?> cls) {
        // A one-element array lets the lambda store the match, because a local captured by a
        // lambda must be effectively final.
        final Intent[] found = new Intent[1];
        Ui.waitFor(cls.getSimpleName(), () -> {
            // Pulls started intents until one names cls. Intents for other components, and those
            // with no component, are printed and passed over rather than failing the test, and the
            // search runs again on each poll of waitFor.
            for (Intent i = Ui.next(from); i != null; i = Ui.next(from)) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    break;
                }
                System.out.println("skipped start of " + i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Activity> T openAs(Class<T> cls, Intent intent) {
        // Only the extras travel, copied into a fresh Intent. When the launch carried no extras,
        // null is passed instead of an empty intent.
        return Ui.open(cls, intent.getExtras() == null ? null : new Intent().putExtras(intent.getExtras()));
    }

    static void waitToast(String text) {
        // These tests use this for toasts that follow a server reply, while purely local
        // validations are asserted at once. Calling text.equals keeps a null current toast from
        // throwing.
        Ui.waitFor("toast " + text, () -> text.equals(Ui.toast()));
    }

    static String loginCode(String phone, String password) throws Exception {
        // Logs in through the app's own Retrofit service, bypassing the UI, and returns only the
        // result code. The tests read "1000" as accepted and "0002" as a refused old password.
        return Ui.code(BaseApplication.apiService.Login(phone, password, 2));
    }

    static Map<String, Object> serverUser(String phone) {
        // Reads the user row the server stored for this mobile, so assertions see server state
        // rather than what the app cached.
        return Ui.store().first("users", "mobile", phone);
    }

    @Test
    public void firstLaunchImportsThenSecondLaunchSkipsIt() throws Exception {
        SplashActivity splash = Ui.open(SplashActivity.class, null);
        ImageView guide = (ImageView) splash.findViewById(R.id.iv);
        // The guide image must be set first, then the first launch must go on to LoginActivity.
        Ui.waitFor("guide image", () -> guide.getDrawable() != null);
        started(splash, LoginActivity.class);
        // The test treats intt becoming "2" as the end of the import, after which the ques_wen
        // query must return rows.
        Ui.waitFor("import", () -> "2".equals(SharedPreferencesUtils.getStringDate("intt")));
        assertTrue(BaseApplication.queswen.queryAllTheCursor().getCount() > 0);
        // The wait ends once DBtime holds anything other than the value it is compared with here.
        Ui.waitFor("sync", () -> !"1508912833".equals(SharedPreferencesUtils.getStringDate("DBtime")));

        // second launch with a stored user: no import (the emptied table stays empty), main screen,
        // device info and membership sent
        BaseApplication.queswen.cleanclass("ques_wen");
        String phone = Ui.register("13911150001", "pass5001");
        Ui.login(phone, "pass5001");
        SplashActivity again = Ui.open(SplashActivity.class, null);
        started(again, MainActivity.class);
        // The device field is written on the server during the second launch, so it is polled for.
        Ui.waitFor("device info", () -> serverUser(phone).get("device") != null);
        assertEquals(0, BaseApplication.queswen.queryAllTheCursor().getCount());
        assertFalse(BaseApplication.vipbaselist.isEmpty());
    }

    @Test
    public void newerServerVersionAsksFirst() {
        // The version object is shared server state edited in place. Restoring the old value in
        // finally keeps "9.9" from leaking into later tests even when an assertion fails.
        Map<String, Object> version = TestServer.server.store.object("version");
        Object old = version.get("serverVersion");
        version.put("serverVersion", "9.9");
        try {
            SplashActivity splash = Ui.open(SplashActivity.class, null);
            // The update prompt is a PopupWindow, so it is fetched through the application's
            // shadow rather than by a view lookup.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            assertEquals("有新的版本,是否进行更新?",
                    ((TextView) pop.getContentView().findViewById(R.id.tvContext)).getText().toString());
            // Tapping tvquxiao declines the update, and the splash must still continue to
            // LoginActivity.
            pop.getContentView().findViewById(R.id.tvquxiao).performClick();
            started(splash, LoginActivity.class);
        } finally {
            version.put("serverVersion", old);
        }
    }

    @Test
    public void registerCreatesAccountThatLogsIn() throws Exception {
        LoginActivity login = Ui.open(LoginActivity.class, null);
        Ui.click(login, R.id.tv_regin);
        // Robolectric records started activities without creating them, so RegisterActivity is
        // opened here with the extras LoginActivity sent.
        RegisterActivity reg = openAs(RegisterActivity.class, started(login, RegisterActivity.class));
        String phone = "13911150002";
        Ui.click(reg, R.id.btn_register);
        // An empty phone is rejected without a server call, so the toast is already present.
        assertEquals("请输入手机号", Ui.toast());
        type(reg, R.id.et_phone, phone);
        Ui.click(reg, R.id.tv_yzm);
        waitToast("验证码已发送,请注意查收");
        // The code button is disabled while its countdown runs. After 1.1 s its text ends in 秒.
        assertFalse(reg.findViewById(R.id.tv_yzm).isEnabled());
        Ui.settle(1100);
        assertTrue(Ui.text(reg, R.id.tv_yzm).endsWith("秒"));
        // Types a code that cannot be right: if the server's code for this phone is 000000 the
        // test types 111111, otherwise 000000.
        type(reg, R.id.et_yzm, "000000".equals(TestServer.server.smsCode(phone)) ? "111111" : "000000");
        type(reg, R.id.et_pwd, "reg5002");
        Ui.click(reg, R.id.btn_register);
        waitToast("验证码错误");
        type(reg, R.id.et_yzm, TestServer.server.smsCode(phone));
        Ui.click(reg, R.id.btn_register);
        waitToast("注册成功，请登录");
        assertTrue(reg.isFinishing());
        // Proves the account exists on the server with the chosen password.
        assertEquals("1000", loginCode(phone, "reg5002"));

        // The agreement link on the finished register screen still opens WebweiActivity.
        Ui.click(reg, R.id.tvXieDing);
        started(reg, WebweiActivity.class);
    }

    @Test
    public void registerChecksFieldsAndExistingAccount() {
        // Opened with no intent. Each step fills one more field so the next check surfaces, in the
        // order code, password, then a 5-character password against the 6-character minimum.
        RegisterActivity reg = Ui.open(RegisterActivity.class, null);
        type(reg, R.id.et_phone, "13911150003");
        Ui.click(reg, R.id.btn_register);
        assertEquals("请输入验证码", Ui.toast());
        type(reg, R.id.et_yzm, "123456");
        Ui.click(reg, R.id.btn_register);
        assertEquals("请输入密码", Ui.toast());
        type(reg, R.id.et_pwd, "12345");
        Ui.click(reg, R.id.btn_register);
        assertEquals("密码最少为6位", Ui.toast());
        // The phone format is checked when a code is requested. Five digits fail locally, while
        // 13800000000 reaches the server and is reported as existing, leaving tv_yzm enabled.
        type(reg, R.id.et_phone, "12345");
        Ui.click(reg, R.id.tv_yzm);
        assertEquals("输入手机号格式不正确", Ui.toast());
        type(reg, R.id.et_phone, "13800000000");
        Ui.click(reg, R.id.tv_yzm);
        waitToast("账号已存在");
        assertTrue(reg.findViewById(R.id.tv_yzm).isEnabled());
    }

    @Test
    public void loginStoresSessionAndOpensMain() throws Exception {
        String phone = Ui.register("13911150004", "pass5004");
        LoginActivity login = Ui.open(LoginActivity.class, null);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "wrong5004");
        Ui.click(login, R.id.btn_ok);
        waitToast("密码错误");
        // A wrong password must leave the stored uid at 0.
        assertEquals(0, BaseApplication.getSP().getUid());
        type(login, R.id.et_password, "pass5004");
        Ui.click(login, R.id.btn_ok);
        started(login, MainActivity.class);
        assertEquals("登录成功", Ui.toast());
        // Store.num falls back to -1, so a missing server uid can never match the app's uid of 0.
        assertEquals(Store.num(serverUser(phone).get("uid"), -1), BaseApplication.getSP().getUid());
        assertEquals(serverUser(phone).get("token"), BaseApplication.getSP().getToken());
        // With 记住密码 off no password stays on the device; with it on the next login screen is filled.
        assertEquals("", SharedPreferencesUtils.getStringDate("mima"));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0).contains("PASSWORD"));
        // Tapping rldui before this login is what makes the password appear on the LoginActivity
        // opened afterwards.
        LoginActivity again = Ui.open(LoginActivity.class, null);
        Ui.click(again, R.id.rldui);
        type(again, R.id.et_phone, phone);
        type(again, R.id.et_password, "pass5004");
        Ui.click(again, R.id.btn_ok);
        started(again, MainActivity.class);
        assertEquals("pass5004", Ui.text(Ui.open(LoginActivity.class, null), R.id.et_password));
    }

    @Test
    public void loginOnAFreshInstallLoadsTheUsersOwnMembership() throws Exception {
        String phone = Ui.register("13911150009", "pass5009");
        // Inserts a member row for this uid and empties vipbaselist as on a fresh install, so only
        // the login can fill it.
        Ui.store().insert("members", Store.row("uid", serverUser(phone).get("uid"), "qc_id", 1, "state", 1, "number", 0));
        BaseApplication.vipbaselist = new ArrayList<>();
        LoginActivity login = Ui.open(LoginActivity.class, null);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "pass5009");
        Ui.click(login, R.id.btn_ok);
        started(login, MainActivity.class);
        // Polled because the membership arrives after MainActivity starts. The first entry must
        // carry state 1 from the inserted row.
        Ui.waitFor("membership", () -> !BaseApplication.vipbaselist.isEmpty() && BaseApplication.vipbaselist.get(0).getState() == 1);
    }

    @Test
    public void loginChecksFieldsUnknownAccountAndWeChat() {
        LoginActivity login = Ui.open(LoginActivity.class, null);
        // Checks run in order: both fields empty, a 7-digit phone, a 3-character password, then a
        // server lookup of an unknown number.
        Ui.click(login, R.id.btn_ok);
        assertEquals("请输入账号和密码", Ui.toast());
        type(login, R.id.et_phone, "1391115");
        type(login, R.id.et_password, "abcdef");
        Ui.click(login, R.id.btn_ok);
        assertEquals("输入手机号格式不正确", Ui.toast());
        type(login, R.id.et_phone, "13911150099");
        type(login, R.id.et_password, "abc");
        Ui.click(login, R.id.btn_ok);
        assertEquals("密码最少为6位", Ui.toast());
        type(login, R.id.et_password, "abcdef");
        Ui.click(login, R.id.btn_ok);
        waitToast("账号不存在");
        // no WeChat on this phone: the SDK's check fails and the user is told
        Ui.click(login, R.id.ivWX);
        assertEquals("用户未安装微信", Ui.toast());
        // Tapping ivWX leaves denglutype at 2, the value
        // wechatBindsRegisteredPhoneAndReportsShareAndCancel assigns directly.
        assertEquals(2, BaseApplication.denglutype);
    }

    /**
     * Plays WeChat's answer to a sign-in request. It builds a SendAuth.Resp with transaction
     * webdenglu, hands it to a freshly opened WXEntryActivity, and lets 200 ms pass for the
     * follow-up calls.
     */
    static WXEntryActivity wechatSignIn(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.transaction = "webdenglu";
        WXEntryActivity wx = Ui.open(WXEntryActivity.class, null);
        wx.onResp(resp);
        Ui.settle(200);
        return wx;
    }

    @Test
    public void wechatSignInBindsNewPhone() throws Exception {
        LoginActivity login = Ui.open(LoginActivity.class, null);
        Ui.click(login, R.id.ivWX);
        WXEntryActivity wx = wechatSignIn("code5005", BaseResp.ErrCode.ERR_OK);
        BangdingphoneActivity bind = openAs(BangdingphoneActivity.class, started(wx, BangdingphoneActivity.class));
        // The test expects openi to be wx_ followed by the auth code passed in.
        assertEquals("wx_code5005", BaseApplication.openi);
        String phone = "13911150005";
        Ui.click(bind, R.id.btn_ok);
        assertEquals("手机号不能为空", Ui.toast());
        type(bind, R.id.etPhone, phone);
        Ui.click(bind, R.id.btn_ok);
        YzmActivity yzm = openAs(YzmActivity.class, started(bind, YzmActivity.class));
        // The code screen shows the phone after the prefix 86+ and two spaces.
        assertEquals("86+  " + phone, Ui.text(yzm, R.id.tvphone));
        Ui.click(yzm, R.id.tv_yzm);
        waitToast("验证码已发送,请注意查收");
        Ui.click(yzm, R.id.btn_ok);
        assertEquals("请输入验证码", Ui.toast());
        type(yzm, R.id.etyzm, TestServer.server.smsCode(phone));
        Ui.click(yzm, R.id.btn_ok);
        SetpwdActivity set = openAs(SetpwdActivity.class, started(yzm, SetpwdActivity.class));
        TextView pwd = set.findViewById(R.id.etpwd);
        assertFalse("the password shows until a tap hides it", pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        Ui.click(set, R.id.TvYan);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Allowed lengths are 6 to 20, so three characters are refused.
        type(set, R.id.etpwd, "123");
        Ui.click(set, R.id.btn_ok);
        assertEquals("密码长度为6-20位,请重新设置", Ui.toast());
        type(set, R.id.etpwd, "wx5005pw");
        Ui.click(set, R.id.btn_ok);
        started(set, MainActivity.class);
        // Setting the password creates the account with the WeChat id stored as openid, and that
        // password then logs in.
        assertEquals("wx_code5005", serverUser(phone).get("openid"));
        assertEquals(Store.num(serverUser(phone).get("uid"), -1), BaseApplication.getSP().getUid());
        assertEquals("1000", loginCode(phone, "wx5005pw"));

        // the next WeChat sign-in with this account goes straight in
        BaseApplication.getApplication().clearData();
        WXEntryActivity next = wechatSignIn("code5005", BaseResp.ErrCode.ERR_OK);
        started(next, MainActivity.class);
        assertEquals(Store.num(serverUser(phone).get("uid"), -1), BaseApplication.getSP().getUid());
    }

    @Test
    public void wechatBindsRegisteredPhoneAndReportsShareAndCancel() throws Exception {
        String phone = Ui.register("13911150006", "pass5006");
        BaseApplication.denglutype = 2;
        WXEntryActivity wx = wechatSignIn("code5006", BaseResp.ErrCode.ERR_OK);
        BangdingphoneActivity bind = openAs(BangdingphoneActivity.class, started(wx, BangdingphoneActivity.class));
        // a registered phone not yet bound: code, then bound and signed in
        type(bind, R.id.etPhone, phone);
        Ui.click(bind, R.id.btn_ok);
        YzmActivity yzm = openAs(YzmActivity.class, started(bind, YzmActivity.class));
        // For a phone that is already registered, the code screen's button reads 确定 and a correct
        // code signs straight in.
        assertEquals("确定", Ui.text(yzm, R.id.btn_ok));
        Ui.click(yzm, R.id.tv_yzm);
        waitToast("验证码已发送,请注意查收");
        // Same wrong-code choice as in the register test: 111111 if the real code is 000000,
        // otherwise 000000.
        type(yzm, R.id.etyzm, "000000".equals(TestServer.server.smsCode(phone)) ? "111111" : "000000");
        Ui.click(yzm, R.id.btn_ok);
        waitToast("验证码错误");
        type(yzm, R.id.etyzm, TestServer.server.smsCode(phone));
        Ui.click(yzm, R.id.btn_ok);
        started(yzm, MainActivity.class);
        assertEquals("wx_code5006", serverUser(phone).get("openid"));
        // the phone is bound now: binding it again is refused
        Ui.click(bind, R.id.btn_ok);
        waitToast("手机号已绑定,请更换其他手机号");

        // a share answered by WeChat earns points
        long before = Store.num(serverUser(phone).get("integral"), 0);
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_OK;
        // A SendMessageToWX.Resp with transaction webpage makes the activity toast 分享成功 and
        // finish.
        share.transaction = "webpage";
        WXEntryActivity sh = Ui.open(WXEntryActivity.class, null);
        sh.onResp(share);
        assertEquals("分享成功", Ui.toast());
        Ui.waitFor("share points", () -> Store.num(serverUser(phone).get("integral"), 0) == before + 5);
        assertTrue(sh.isFinishing());

        // A cancelled sign-in carries no code. The activity toasts 登录取消 and finishes.
        WXEntryActivity cancel = wechatSignIn(null, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("登录取消", Ui.toast());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void forgotPasswordSetsNewOne() throws Exception {
        String phone = Ui.register("13911150007", "old5007");
        LoginActivity login = Ui.open(LoginActivity.class, null);
        Ui.click(login, R.id.tv_wjpwd);
        FrogetPwdActivity f = openAs(FrogetPwdActivity.class, started(login, FrogetPwdActivity.class));
        // An unknown number is refused when a code is requested. After a correct code, the new
        // password is still required.
        type(f, R.id.et_phone, "13911150077");
        Ui.click(f, R.id.tv_yzm);
        waitToast("账号不存在");
        type(f, R.id.et_phone, phone);
        Ui.click(f, R.id.tv_yzm);
        waitToast("验证码已发送,请注意查收");
        type(f, R.id.et_yzm, TestServer.server.smsCode(phone));
        Ui.click(f, R.id.btn_ok);
        assertEquals("请输入新密码", Ui.toast());
        type(f, R.id.et_pwd, "new5007");
        Ui.click(f, R.id.btn_ok);
        waitToast("设置成功，请登录");
        assertTrue(f.isFinishing());
        // Afterwards the new password gets 1000 and the old one 0002.
        assertEquals("1000", loginCode(phone, "new5007"));
        assertEquals("0002", loginCode(phone, "old5007"));
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        String phone = Ui.register("13911150008", "old5008");
        // Logs in first so SettingActivity has a session to reach XiugaiPwdActivity through
        // tvXiuGaiMM.
        Ui.login(phone, "old5008");
        SettingActivity s = Ui.open(SettingActivity.class, null);
        Ui.click(s, R.id.tvXiuGaiMM);
        XiugaiPwdActivity x = openAs(XiugaiPwdActivity.class, started(s, XiugaiPwdActivity.class));
        assertEquals("修改密码", Ui.text(x, R.id.tv_title));
        type(x, R.id.et_phone, phone);
        Ui.click(x, R.id.tv_yzm);
        waitToast("验证码已发送,请注意查收");
        type(x, R.id.et_pwd, "new5008");
        Ui.click(x, R.id.btn_ok);
        assertEquals("请输入验证码", Ui.toast());
        type(x, R.id.et_yzm, "000000".equals(TestServer.server.smsCode(phone)) ? "111111" : "000000");
        Ui.click(x, R.id.btn_ok);
        waitToast("验证码错误");
        // After a wrong code the old password must still log in. Ui.login returns the login
        // result, whose user mobile is checked.
        assertEquals(phone, Ui.login(phone, "old5008").getUser().getMobile());
        type(x, R.id.et_yzm, TestServer.server.smsCode(phone));
        Ui.click(x, R.id.btn_ok);
        waitToast("修改成功");
        assertTrue(x.isFinishing());
        // The app stays logged in: its session still answers.
        assertEquals("1000", Ui.code(BaseApplication.apiService.GetAppIntegral(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken())));
        // Only the new password logs in afterwards.
        assertEquals("1000", loginCode(phone, "new5008"));
        assertEquals("0002", loginCode(phone, "old5008"));
    }
}
