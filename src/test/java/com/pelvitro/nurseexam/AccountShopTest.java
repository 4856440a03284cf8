package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.ShopTest.all;
import static com.pelvitro.nurseexam.ShopTest.row;
import static com.pelvitro.nurseexam.ShopTest.text;
import static com.pelvitro.nurseexam.Ui.popup;
import static com.pelvitro.nurseexam.Ui.store;
import static com.pelvitro.nurseexam.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvitro.nurseexam.Activity.AddAddressActivity;
import com.pelvitro.nurseexam.Activity.AddressActivity;
import com.pelvitro.nurseexam.Activity.DuihuanActivity;
import com.pelvitro.nurseexam.Activity.JfMXActivity;
import com.pelvitro.nurseexam.Activity.MyJifenActivity;
import com.pelvitro.nurseexam.Activity.MyVipActivity;
import com.pelvitro.nurseexam.Activity.MyVipBuyActivity;
import com.pelvitro.nurseexam.Activity.OrderAllActivity;
import com.pelvitro.nurseexam.Activity.OrderInfoActivity;
import com.pelvitro.nurseexam.Activity.ShopPayActivity;
import com.pelvitro.nurseexam.bean.AddressBean;
import com.pelvitro.nurseexam.bean.OrderAllBean;
import com.pelvitro.nurseexam.base.BaseApplication;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Orders, addresses, points, redeem codes, membership. */
@RunWith(AppRunner.class)
public class AccountShopTest {

    /** A tap whose answer needs no network. */
    private static void tap(android.app.Activity a, int id) {
        // Unlike Ui.click, there is no reachability check and no 300 ms settle, so this suits taps
        // that the screen answers at once, such as input validation toasts.
        a.findViewById(id).performClick();
        // Running the posted main-looper tasks makes the toast or dialog exist before the caller
        // inspects it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A shipped-goods order of the user's own, placed and paid, then at the given state. */
    private static Map<String, Object> order(int uid, String cid, long state) throws Exception {
        // Each call adds one more address with type "2", so a test that places several orders
        // gives the user several addresses.
        BaseApplication.apiService.AddAppAddress("" + uid, "赵", "13810091000", "江苏省", "苏州市", "姑苏区", "人民路3号", "2").execute();
        // Always takes the user's first address, so every order a test places ships to the same
        // address.
        String aid = "" + store().where("addresses", "uid", uid).get(0).get("aid");
        // Course ids and quantities go as comma-terminated lists, here one item of quantity 1; the
        // pay intent later carries the same form, e.g. "102,".
        String body = BaseApplication.apiService.AddDingDanShop("" + uid, BaseApplication.getSP().getToken(), cid + ",", "1,", aid, "0")
                .execute().body();
        // The oid comes from the JSON answer. The row looked up is the store's own map, so writing
        // to it changes what the server answers from then on.
        Map<String, Object> o = store().first("orders", "oid", new org.json.JSONObject(body).getLong("oid"));
        // Setting the state straight skips paying and shipping. The tests below show 1 as unpaid,
        // 2 as paid, 3 as shipped with tracking and 4 as received.
        o.put("state", state);
        return o;
    }

    /**
     * Items come from the adapter, so positions count the header row: the first order is at row 1.
     */
    private static OrderAllBean.OrderBBean.DateListBean line(AdapterView<?> list, int row) {
        return (OrderAllBean.OrderBBean.DateListBean) list.getItemAtPosition(row);
    }

    @Test
    public void ordersListByStateAndOpenTheTappedOne() throws Exception {
        int uid = Ui.newUser("13810091001").getUid();
        // The older order gets an order_time of 1000, which sorts it after the newer one. The list
        // then shows the newer order at row 1 and this unpaid one at row 2.
        Map<String, Object> older = order(uid, "101", 1L);
        older.put("order_time", 1000L);
        Map<String, Object> newer = order(uid, "102", 2L);
        OrderAllActivity a = Ui.open(OrderAllActivity.class, new Intent().putExtra("flag", 1));
        AdapterView<?> list = a.findViewById(R.id.mylist);
        // The count is 4 only once both orders are loaded.
        Ui.waitFor("orders", () -> list.getCount() == 4); // header, 2 orders, footer
        assertEquals(newer.get("order_number"), line(list, 1).getOrder_number());
        assertEquals(1, line(list, 2).getState());
        // Tapping the older order starts the detail screen with its oid as an int extra.
        row(list, 2); // the header is row 0
        Intent info = Ui.next(a);
        assertEquals(Store.num(older.get("oid"), 0), info.getIntExtra("oid", -1));
        // This filter leaves only the paid order, so the count drops to header, one order and
        // footer.
        Ui.click(a, R.id.rl_ywc);
        Ui.waitFor("paid orders", () -> list.getCount() == 3);
        assertEquals(newer.get("order_number"), line(list, 1).getOrder_number());
        // The last filter matches neither order, so the empty view shows instead of rows.
        Ui.click(a, R.id.rl_yqx);
        Ui.waitFor("none received", () -> a.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderInfoShowsBlocksByStateTracksAndConfirmsReceipt() throws Exception {
        int uid = Ui.newUser("13810091002").getUid();
        // State 3, with the logistics fields set, makes the detail screen load the tracking list
        // and show the shipped texts.
        Map<String, Object> o = order(uid, "101", 3L);
        o.put("logistics_name", "顺丰速运");
        o.put("logistics_number", "SF1000000001");
        OrderInfoActivity a = Ui.open(OrderInfoActivity.class, new Intent().putExtra("oid", (int) Store.num(o.get("oid"), 0)));
        Ui.waitFor("tracking", () -> ((AdapterView<?>) a.findViewById(R.id.listwuliu)).getCount() == 3);
        assertEquals("您的宝贝正在路上 ~", Ui.text(a, R.id.tvcc));
        assertEquals("物流名称:顺丰速运", Ui.text(a, R.id.tvwuliuname));
        assertEquals(View.GONE, a.findViewById(R.id.lldingdaninfo).getVisibility());
        assertEquals("确认收货", Ui.text(a, R.id.tvtixing));
        // Confirming receipt moves the stored row to state 4 and hides the bottom bar. A second
        // confirmation through the service then answers return_code 00089.
        Ui.click(a, R.id.tvtixing);
        Ui.waitFor("received", () -> a.findViewById(R.id.llbo).getVisibility() == View.GONE);
        assertEquals(4L, Store.num(o.get("state"), 0));
        assertEquals("00089", Ui.code(BaseApplication.apiService.GetUserConfirm("" + uid,
                BaseApplication.getSP().getToken(), "" + o.get("oid"))));

        // A paid order offers a shipping reminder, which only shows a toast.
        Map<String, Object> paid = order(uid, "102", 2L);
        OrderInfoActivity b = Ui.open(OrderInfoActivity.class, new Intent().putExtra("oid", (int) Store.num(paid.get("oid"), 0)));
        Ui.waitFor("paid order", () -> "提醒发货".equals(Ui.text(b, R.id.tvtixing)));
        Ui.click(b, R.id.tvtixing);
        assertEquals("提醒成功", Ui.toast());

        // An unpaid order's button leads to the pay screen with the order's course list and
        // number.
        Map<String, Object> unpaid = order(uid, "102", 1L);
        OrderInfoActivity c = Ui.open(OrderInfoActivity.class, new Intent().putExtra("oid", (int) Store.num(unpaid.get("oid"), 0)));
        Ui.waitFor("unpaid order", () -> "待付款".equals(Ui.text(c, R.id.tvcc)));
        Ui.click(c, R.id.tvtixing);
        Intent pay = Ui.next(c);
        assertEquals("2", pay.getStringExtra("selsect"));
        assertEquals("102,", pay.getStringExtra("cid"));
        assertEquals(unpaid.get("order_number"), pay.getStringExtra("ordernumber"));
        ShopPayActivity p = Ui.open(ShopPayActivity.class, pay);
        assertEquals("实付: ￥34.00", Ui.text(p, R.id.tvZongPrice)); // 26.00 + 8.00 freight
        // The points row is hidden on this path.
        assertEquals(View.GONE, p.findViewById(R.id.lljifen).getVisibility());
        // With Alipay picked, the sandbox's payment answers with a failure toast, and the order
        // stays at state 1.
        Ui.click(p, R.id.ll_zfpay);
        Ui.click(p, R.id.tvNowBuy);
        Ui.waitFor("Alipay answer", () -> "支付失败".equals(Ui.toast()));
        assertEquals(1L, Store.num(unpaid.get("state"), 0));
    }

    @Test
    public void addressesAddEditDeleteAndPick() throws Exception {
        int uid = Ui.newUser("13810091003").getUid();
        AddAddressActivity add = Ui.open(AddAddressActivity.class, new Intent().putExtra("type", "1"));
        // The checks run in a fixed order: name, phone present, phone format (a 7-digit number
        // fails, 11 digits pass), region, then detail. Each tap reports only the first gap.
        tap(add, R.id.tv_right);
        assertEquals("请输入收件人姓名", Ui.toast());
        type(add, R.id.etName, "孙护士");
        tap(add, R.id.tv_right);
        assertEquals("请输入手机号", Ui.toast());
        type(add, R.id.etPhone, "1391234");
        tap(add, R.id.tv_right);
        assertEquals("输入手机号格式不正确", Ui.toast());
        type(add, R.id.etPhone, "13912345678");
        tap(add, R.id.tv_right);
        assertEquals("请选择省/市/区", Ui.toast());

        tap(add, R.id.tvAddress);
        Dialog d = ShadowDialog.getLatestDialog();
        AdapterView<?> places = d.findViewById(android.R.id.list);
        // The picker opens on 31 provinces. Each row tap replaces the list with the next level.
        assertEquals(31, places.getCount());
        assertEquals("北京", places.getItemAtPosition(0));
        row(places, 0);
        // After 北京 the list already starts with districts, yet two more taps are needed before the
        // dialog closes and the field is filled.
        assertEquals("东城区", places.getItemAtPosition(0));
        row(places, 0);
        row(places, 1); // 景山街道
        assertEquals("北京北京市东城区", Ui.text(add, R.id.tvAddress));
        assertTrue(!d.isShowing());
        // Reopening starts again at the province level. Here it takes three taps, with row 10
        // being 江苏.
        tap(add, R.id.tvAddress);
        places = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        row(places, 10); // 江苏 > 南京市 > 鼓楼区
        row(places, 0);
        row(places, 2);
        assertEquals("江苏省南京市鼓楼区", Ui.text(add, R.id.tvAddress));
        tap(add, R.id.tv_right);
        assertEquals("请输入详情地址", Ui.toast());
        type(add, R.id.etXx, "汉中路8号");
        // The default toggle must have a drawable before any tap.
        assertNotNull("the default toggle shows before a tap", add.findViewById(R.id.ivCheck).getBackground());
        // Tapping the toggle stores the address with type 2, as asserted below.
        tap(add, R.id.ivCheck);
        tap(add, R.id.tv_right);
        Ui.waitFor("saved", add::isFinishing);
        Map<String, Object> saved = store().where("addresses", "uid", uid).get(0);
        assertEquals("江苏省", saved.get("province"));
        assertEquals("鼓楼区", saved.get("area"));
        assertEquals(2L, Store.num(saved.get("type"), 0));
        // The second address is added through the service with type "1", so the list has one of
        // each type.
        BaseApplication.apiService.AddAppAddress("" + uid, "周", "13912345679", "浙江省", "杭州市", "西湖区", "文三路9号", "1").execute();

        AddressActivity list = Ui.open(AddressActivity.class, null);
        View rows = list.findViewById(R.id.list);
        Ui.waitFor("addresses", () -> all(rows, R.id.ll).size() == 2);
        assertEquals("孙护士", text(all(rows, R.id.tvName).get(0)));
        all(rows, R.id.ll).get(0).performClick(); // no caller asked for one: nothing happens
        Ui.settle(100);
        assertTrue(!list.isFinishing());
        // Editing the second row starts AddAddressActivity with type "2", and the screen is
        // prefilled from that address.
        all(rows, R.id.tvbianji).get(1).performClick();
        Ui.settle(100);
        Intent edit = Ui.next(list);
        assertEquals("2", edit.getStringExtra("type"));
        AddAddressActivity e = Ui.open(AddAddressActivity.class, edit);
        assertEquals("浙江省杭州市西湖区", Ui.text(e, R.id.tvAddress));
        type(e, R.id.etXx, "文一路10号");
        Ui.click(e, R.id.tv_right);
        Ui.waitFor("edited", e::isFinishing);
        // The edited address is row 1 of the user's addresses in the store.
        assertEquals("文一路10号", store().where("addresses", "uid", uid).get(1).get("detailed"));
        // Deleting the first row removes it both from the store and from the list on screen.
        all(rows, R.id.tvshanchu).get(0).performClick();
        Ui.waitFor("deleted", () -> store().where("addresses", "uid", uid).size() == 1 && all(rows, R.id.ll).size() == 1);
        assertEquals("删除成功", Ui.toast());

        // The extra state "1" turns the list into a picker: a row tap finishes with result code
        // 110 and the address as "bun". Only 周's address is left by now.
        AddressActivity pick = Ui.open(AddressActivity.class, new Intent().putExtra("state", "1"));
        Ui.waitFor("addresses", () -> all(pick.findViewById(R.id.list), R.id.ll).size() == 1);
        all(pick.findViewById(R.id.list), R.id.ll).get(0).performClick();
        Ui.settle(100);
        assertEquals(110, shadowOf(pick).getResultCode());
        AddressBean.AddresBean bun = (AddressBean.AddresBean) shadowOf(pick).getResultIntent().getSerializableExtra("bun");
        assertEquals("周", bun.getName());
    }

    @Test
    public void anAutonomousRegionIsNotCalledAProvince() throws Exception {
        AddAddressActivity add = Ui.open(AddAddressActivity.class, new Intent().putExtra("type", "1"));
        tap(add, R.id.tvAddress);
        AdapterView<?> places = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // Row 6 is 内蒙古. The field text must use its full 自治区 name, not 省.
        row(places, 6); // 内蒙古 > 呼和浩特市 > 新城区
        row(places, 0);
        row(places, 0);
        assertEquals("内蒙古自治区呼和浩特市新城区", Ui.text(add, R.id.tvAddress));
    }

    @Test
    public void pointsShowTotalAndHistory() throws Exception {
        Ui.loginDemo();
        // The total comes from the intent extra and shows with the 积分 suffix.
        MyJifenActivity a = Ui.open(MyJifenActivity.class, new Intent().putExtra("integral", "120"));
        assertEquals("120积分", Ui.text(a, R.id.tvjf));
        Ui.click(a, R.id.tv_right);
        JfMXActivity h = Ui.open(JfMXActivity.class, Ui.next(a));
        AdapterView<?> list = h.findViewById(R.id.list);
        // The demo user's seeded history may hold more rows, so the checks count back from the
        // last line.
        Ui.waitFor("history", () -> all(list, R.id.tvjifen).size() >= 3);
        List<View> lines = all(list, R.id.tvlaiyuan);
        assertEquals("商城抵扣", text(lines.get(lines.size() - 3)));
        assertEquals("-50", text(all(list, R.id.tvjifen).get(lines.size() - 3)));
        assertEquals("+100", text(all(list, R.id.tvjifen).get(lines.size() - 1)));
        assertEquals("2018-06-15", text(all(list, R.id.tvtime).get(lines.size() - 1)));

        // A new user has no history, so the empty view shows.
        Ui.newUser("13810091004");
        JfMXActivity none = Ui.open(JfMXActivity.class, null);
        Ui.waitFor("empty history", () -> none.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
    }

    @Test
    public void redeemCodeShowsLinesStoresBenefitAndRefusesOthers() throws Exception {
        int uid = Ui.newUser("13810091005").getUid();
        // The seeded code row is fetched first so that finally can clear used_by. The shared
        // server would otherwise keep the code used for later tests.
        Map<String, Object> code = store().first("redeemcodes", "code", "HK2019NURSE01");
        try {
            DuihuanActivity a = Ui.open(DuihuanActivity.class, null);
            Ui.click(a, R.id.btnduihuan);
            assertEquals("请输入兑换码", Ui.toast());
            type(a, R.id.etduihuan, "HK-NONE");
            Ui.click(a, R.id.btnduihuan);
            Ui.waitFor("unknown code", () -> "兑换码不存在".equals(Ui.toast()));
            // The code is typed with spaces around it and still redeems.
            type(a, R.id.etduihuan, " HK2019NURSE01 ");
            Ui.click(a, R.id.btnduihuan);
            Ui.waitFor("popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            // On success the field is cleared and the user gets a member row with state 1.
            assertEquals("护士资格 会员已激活\n", text(popup().findViewById(R.id.tvContextnei)));
            assertEquals("", Ui.text(a, R.id.etduihuan));
            assertEquals(1L, Store.num(store().where("members", "uid", uid).get(0).get("state"), 0));
            popup().findViewById(R.id.tvqueding).performClick();
            // A bought membership card's code redeems once, for that membership.
            Map<String, Object> card = order(uid, "202", 1L);
            TestServer.server.markOrderPaid("" + card.get("oid"));
            type(a, R.id.etduihuan, "" + card.get("activation_code"));
            Ui.click(a, R.id.btnduihuan);
            Ui.waitFor("card redeemed", () -> Ui.text(a, R.id.etduihuan).isEmpty());
            assertEquals("护师资格 会员已激活\n", text(popup().findViewById(R.id.tvContextnei)));
            popup().findViewById(R.id.tvqueding).performClick();
            // The seeded code was redeemed above, so it is now answered with 已兑换.
            type(a, R.id.etduihuan, "HK2019NURSE01");
            Ui.click(a, R.id.btnduihuan);
            Ui.waitFor("used code", () -> "已兑换".equals(Ui.toast()));
            // A stale token in the "USER" preferences makes the next redeem end the session.
            // Either a toast or a newly started screen passes the check.
            RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0).edit().putString("TOKEN", "stale").commit();
            Ui.click(a, R.id.btnduihuan);
            Ui.waitFor("signed out", () -> "账户失效,请重新登录".equals(Ui.toast()) || Ui.next(a) != null);
        } finally {
            // This runs even when an assertion fails, so the seeded code is always reset.
            code.put("used_by", null);
        }
    }

    @Test
    public void membershipPricesBuyingStaysUnpaidAndRedeemEntry() throws Exception {
        int uid = Ui.newUser("13810091006").getUid();
        MyVipActivity a = Ui.open(MyVipActivity.class, null);
        AdapterView<?> cards = a.findViewById(R.id.mlist);
        // Three cards are offered. Row 1 is 护师资格 at 298, which this user has not activated.
        Ui.waitFor("prices", () -> cards.getCount() == 3);
        assertEquals("￥298.00", text(all(cards, R.id.tvPrice).get(1)));
        assertEquals("护师资格", Ui.text(a, R.id.tvyishi));
        assertEquals("未激活", Ui.text(a, R.id.tv1Type));
        // The row tap opens a confirm popup. Confirming replaces it with the buy popup, which
        // shows the same price.
        row(cards, 1);
        popup().findViewById(R.id.tvqueding).performClick();
        Ui.settle(100);
        assertEquals("￥298.00", text(popup().findViewById(R.id.tvPricebo)));
        popup().findViewById(R.id.tvNowBuy).performClick();
        // Buying with no payment method picked only toasts.
        assertEquals("请先选择支付方式", Ui.toast());
        popup().findViewById(R.id.ll_zfpay).performClick();
        popup().findViewById(R.id.tvNowBuy).performClick();
        // The Alipay attempt fails in the sandbox and leaves a "vip" order at state 1, with no
        // member row created.
        Ui.waitFor("Alipay answer", () -> "支付失败".equals(Ui.toast()));
        Map<String, Object> order = store().where("orders", "uid", uid).get(0);
        assertEquals("vip", order.get("kind"));
        assertEquals(1L, Store.num(order.get("state"), 0));
        assertTrue(store().where("members", "uid", uid).isEmpty());

        // The card with kcqcid "3" is 主管护师 at 398. Paying by WeChat adds a second order for the
        // user.
        MyVipBuyActivity b = Ui.open(MyVipBuyActivity.class, new Intent().putExtra("kcqcid", "3"));
        Ui.waitFor("card", () -> "主管护师".equals(Ui.text(b, R.id.tvName)));
        assertEquals("￥398.00", Ui.text(b, R.id.tvPrice));
        Ui.click(b, R.id.tvNowBuy);
        assertEquals("请先选择支付方式", Ui.toast());
        Ui.click(b, R.id.ll_wxpay);
        Ui.click(b, R.id.tvNowBuy);
        Ui.waitFor("WeChat order", () -> store().where("orders", "uid", uid).size() == 2);
        Ui.click(b, R.id.tvduihuan);
        assertEquals(DuihuanActivity.class.getName(), Ui.next(b).getComponent().getClassName());

        // Marking the first vip order paid by its order_number makes the kcqcid "2" card show as
        // active.
        TestServer.server.markOrderPaid("" + order.get("order_number"));
        MyVipBuyActivity paid = Ui.open(MyVipBuyActivity.class, new Intent().putExtra("kcqcid", "2"));
        Ui.waitFor("active", () -> "已激活".equals(Ui.text(paid, R.id.tvType)));
        // Buying an active card only toasts and starts no screen. Ordering it through the service
        // answers 100202.
        Ui.click(paid, R.id.tvNowBuy);
        assertEquals("已激活", Ui.toast());
        assertNull(Ui.next(paid));
        assertEquals("100202", Ui.code(BaseApplication.apiService.AddDingDanCurrivip("" + uid,
                BaseApplication.getSP().getToken(), "2", "3")));
    }
}
