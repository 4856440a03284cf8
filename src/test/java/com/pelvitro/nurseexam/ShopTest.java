/*
 * Drives the shop screens end to end under Robolectric against the local server whose data
 * Ui.store() exposes: home grids, search, product detail, cart, order placement and the WeChat
 * result screen, plus server order rules called directly. Each test registers or logs in a user,
 * seeds cart, address or points through the app's own service or by editing store rows, opens a
 * screen with Ui.open, then clicks and waits. Started screens are not launched by Robolectric, so
 * each test reads the intent with Ui.next and opens the next screen itself. Static app fields it
 * changes (choreographer pause, MainActivity.fragmentid) are set back afterwards.
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.Ui.code;
import static com.pelvitro.nurseexam.Ui.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvitro.nurseexam.Activity.AddressActivity;
import com.pelvitro.nurseexam.Activity.MainActivity;
import com.pelvitro.nurseexam.Activity.MostActivity;
import com.pelvitro.nurseexam.Activity.OnlineShopActivity;
import com.pelvitro.nurseexam.Activity.OrderInfoActivity;
import com.pelvitro.nurseexam.Activity.ShopCartActivity;
import com.pelvitro.nurseexam.Activity.ShopInfoActivity;
import com.pelvitro.nurseexam.Activity.ShopInfoWebViewActivity;
import com.pelvitro.nurseexam.Activity.ShopPayActivity;
import com.pelvitro.nurseexam.Activity.SousuoActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.OnlineShopBean;
import com.pelvitro.nurseexam.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.Store;

/** Shop home, search, product detail, cart, order and pay. */
@RunWith(AppRunner.class)
public class ShopTest {

    /** Every view with the id below root, in layout order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // The root is checked before its children, so the list is in depth-first pre-order: a
        // group row comes before the rows inside it. With no match the list is empty.
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Throws ClassCastException when the view is not a TextView.
     */
    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Picks row n of a list as a tap does. */
    static void row(AdapterView<?> list, int n) {
        // getChildAt takes an index among laid-out children, so position n is shifted by the first
        // visible position; this only reaches rows that are currently laid out. The 100 ms settle
        // lets the click's work run before the caller reads the result.
        list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        Ui.settle(100);
    }

    /**
     * ShopInfoActivity's detail list asks for a relayout each time it binds a row (imAdapter sends
     * 2, the screen calls notifyDataSetChanged), which a device spreads over frames; Robolectric
     * runs frames back to back unless its choreographer waits for the clock, as it does here.
     */
    static ShopInfoActivity openDetail(String cid) {
        // The pause flag is static and stays set after this method returns; unpause() clears it
        // after each test.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class).putExtra("cid", cid);
        ShopInfoActivity a = Robolectric.buildActivity(ShopInfoActivity.class, intent).setup().get();
        // Returns on either a toast (such as the off-shelf refusal) or a filled name, so callers
        // check which one they got.
        Ui.waitFor("detail of " + cid, () -> Ui.toast() != null || Ui.text(a, R.id.tvName).length() > 0);
        return a;
    }

    /**
     * Runs after every test, including those that never paused, so no later test inherits a paused
     * choreographer.
     */
    @After
    public void unpause() {
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void shopHomeShowsGridsBadgeAndOpensProducts() throws Exception {
        int uid = Ui.newUser("13810090001").getUid();
        // One cart row of quantity 2; the badge at tvnumber is then expected to read 1, so it
        // counts rows, not units.
        BaseApplication.apiService.AddAppShopCar("102", "" + uid, "2").execute();
        // This static field is replaced with an empty bean before the screen opens, so shop data
        // left in it by another test in the same process does not reach this one.
        BaseApplication.zaixianshopbean = new OnlineShopBean();
        OnlineShopActivity a = Ui.open(OnlineShopActivity.class, null);
        Ui.waitFor("shop home", () -> ((AdapterView<?>) a.findViewById(R.id.mgvzb)).getCount() > 0);
        AdapterView<?> books = a.findViewById(R.id.mgvzb);
        assertEquals(3, books.getCount());
        assertEquals(2, ((AdapterView<?>) a.findViewById(R.id.mgvsp)).getCount());
        assertEquals(3, ((AdapterView<?>) a.findViewById(R.id.mgvvip)).getCount());
        assertEquals("护士资格考试通关宝典（纸质版）", text(all(books, R.id.tvName).get(0)));
        assertEquals("1", Ui.text(a, R.id.tvnumber));
        // Row 1 is the second book, product 102.
        row(books, 1);
        Intent detail = Ui.next(a);
        assertEquals(ShopInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("cid"));

        Ui.click(a, R.id.tvzb);
        Intent most = Ui.next(a);
        assertEquals("正版图书", most.getStringExtra("title"));
        // Opened from the captured intent, so the title extra reaches MostActivity as the home
        // screen sent it.
        MostActivity m = Ui.open(MostActivity.class, most);
        Ui.waitFor("books", () -> ((AdapterView<?>) m.findViewById(R.id.list_item)).getCount() == 3);
        Ui.click(a, R.id.iv_right);
        assertEquals(ShopCartActivity.class.getName(), Ui.next(a).getComponent().getClassName());
        // Clicked directly, without Ui.click's reachability check, then given 300 ms to start the
        // next screen.
        a.findViewById(R.id.ivkf).performClick();
        Ui.settle(300);
        assertEquals("shangcheng", Ui.next(a).getStringExtra("userId"));
        a.findViewById(R.id.rb_me).performClick();
        assertEquals(MainActivity.class.getName(), Ui.next(a).getComponent().getClassName());
        assertEquals(3, MainActivity.fragmentid);
        assertTrue(a.isFinishing());
        // fragmentid is static; it is reset so later tests start with 0.
        MainActivity.fragmentid = 0;
    }

    @Test
    public void searchFindsByNameAndShowsEmptyState() throws Exception {
        Ui.loginDemo();
        SousuoActivity a = Ui.open(SousuoActivity.class, null);
        // An empty search box is refused with a toast before any request is made.
        Ui.click(a, R.id.tvsearch);
        assertEquals("请输入搜索内容", Ui.toast());
        ((TextView) a.findViewById(R.id.Etsearch)).setText("会员卡");
        Ui.click(a, R.id.tvsearch);
        AdapterView<?> list = a.findViewById(R.id.list_item);
        Ui.waitFor("results", () -> list.getCount() == 3);
        // Row 2 is the third result, product 203.
        row(list, 2);
        assertEquals("203", Ui.next(a).getStringExtra("cid"));
        ((TextView) a.findViewById(R.id.Etsearch)).setText("口罩");
        Ui.click(a, R.id.tvsearch);
        Ui.waitFor("empty state", () -> a.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        // With no results the list is hidden and only the empty-state view shows.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void detailShowsProductCollectsAddsToCartAndBuys() throws Exception {
        int uid = Ui.newUser("13810090002").getUid();
        ShopInfoActivity a = openDetail("101");
        assertEquals("护士资格考试通关宝典（纸质版）", Ui.text(a, R.id.tvName));
        assertEquals("¥ 48.00", Ui.text(a, R.id.tvPrice));
        assertEquals("原价: ¥58.00", Ui.text(a, R.id.tvyuanprice));
        assertEquals("积分最高可抵现10.00元", Ui.text(a, R.id.tvdixianjifen));
        assertEquals("快递: 10.00元", Ui.text(a, R.id.tvyunfei));
        assertEquals(2, ((AdapterView<?>) a.findViewById(R.id.mylist)).getCount());
        // Which view collects depends on BaseApplication.selectpop: llsc when it is 1, otherwise
        // llDianPu.
        int collect = BaseApplication.selectpop == 1 ? R.id.llsc : R.id.llDianPu;
        Ui.click(a, collect);
        Ui.waitFor("collected", () -> "收藏成功".equals(Ui.toast()));
        // A second collect of the same product is answered with "已收藏" instead of adding it again.
        Ui.click(a, collect);
        Ui.waitFor("already collected", () -> "已收藏".equals(Ui.toast()));
        Ui.click(a, R.id.tvAddCar);
        Ui.waitFor("added", () -> "添加成功".equals(Ui.toast()));
        assertEquals(1, store().where("shopcart", "uid", uid).size());
        Ui.click(a, R.id.tvNowBuy);
        Intent pay = Ui.next(a);
        assertEquals(ShopPayActivity.class.getName(), pay.getComponent().getClassName());
        // Products and quantities travel as comma-terminated lists, one entry per product;
        // ShopPayActivity receives the same format in the order test.
        assertEquals("101,", pay.getStringExtra("cid"));
        assertEquals("1,", pay.getStringExtra("number"));

        Intent extras = new Intent().putExtra("cid", "101");
        ShopInfoWebViewActivity page = Ui.open(ShopInfoWebViewActivity.class, extras);
        Ui.waitFor("page detail", () -> Ui.text(page, R.id.tvName).length() > 0);
        assertEquals("护士资格考试通关宝典（纸质版）", Ui.text(page, R.id.tvName));
        assertEquals("¥ 58.00", Ui.text(page, R.id.tvPrice));
        Ui.click(page, R.id.tvAddCar);
        // Adding again from the page raises the existing row's number to 2 rather than creating a
        // second row; Store.num falls back to 0 when the value is missing.
        Ui.waitFor("added from the page", () -> Store.num(store().where("shopcart", "uid", uid).get(0).get("number"), 0) == 2);
    }

    @Test
    public void detailRefusesOffShelfAndHidesCartForCourses() throws Exception {
        Ui.newUser("13810090003");
        ShopInfoActivity course = openDetail("104");
        // For course 104 the add-to-cart button is invisible and no freight is charged.
        assertEquals(View.INVISIBLE, course.findViewById(R.id.tvAddCar).getVisibility());
        assertEquals("快递: 免运费", Ui.text(course, R.id.tvyunfei));
        ShopInfoActivity off = openDetail("301");
        assertEquals("该商品已下架", Ui.toast());
        Ui.click(off, R.id.tvAddCar);
        Ui.click(off, R.id.tvNowBuy);
        assertEquals("该商品已下架", Ui.toast());
        // Both clicks on the off-shelf product only repeat the toast; no screen was started.
        assertNull(Ui.next(off));
    }

    @Test
    public void cartCountsSelectionChecksOutAndDeletes() throws Exception {
        int uid = Ui.newUser("13810090004").getUid();
        BaseApplication.apiService.AddAppShopCar("101", "" + uid, "1").execute();
        BaseApplication.apiService.AddAppShopCar("102", "" + uid, "2").execute();
        ShopCartActivity a = Ui.open(ShopCartActivity.class, null);
        // Waits for one plus button per cart item, so both rows are bound before any tap.
        Ui.waitFor("cart", () -> all(a.findViewById(R.id.mylist), R.id.tvjia).size() == 2);
        assertNotNull("select-all shows before a tap", ((ImageView) a.findViewById(R.id.ivquan)).getDrawable());
        assertNotNull("the buy button shows its colour", a.findViewById(R.id.tvNowBuy).getBackground());
        Ui.click(a, R.id.tvNowBuy);
        assertEquals("请选择结算的商品", Ui.toast());
        View root = a.findViewById(R.id.mylist);
        // In pre-order the group's checkbox is index 0, the first item 1, so index 2 selects
        // product 102: 2 × 26.00 + 8.00 = 60.00.
        all(root, R.id.ivimg).get(2).performClick(); // the second item
        Ui.settle(200);
        assertEquals("总计: ￥60.00", Ui.text(a, R.id.tvZongPrice)); // 2 x 26.00 + 8.00 freight
        // The second plus button raises 102 from 2 to 3: 3 × 26.00 + 8.00 = 86.00.
        all(a.findViewById(R.id.mylist), R.id.tvjia).get(1).performClick();
        Ui.settle(200);
        assertEquals("总计: ￥86.00", Ui.text(a, R.id.tvZongPrice));
        Ui.click(a, R.id.llquan);
        // Only the larger freight is charged once: 58 + 78 + max(8, 10) = 146.
        assertEquals("总计: ￥146.00", Ui.text(a, R.id.tvZongPrice)); // 58 + 3 x 26 + the larger freight 10
        Ui.click(a, R.id.tvNowBuy);
        Intent pay = Ui.next(a);
        assertEquals("101,102,", pay.getStringExtra("cid"));
        assertEquals("1,3,", pay.getStringExtra("number"));

        // tv_right switches to edit mode, where tvNowBuy deletes; tapping llquan then clears the
        // full selection, so the delete is refused.
        Ui.click(a, R.id.tv_right);
        Ui.click(a, R.id.llquan);
        Ui.click(a, R.id.tvNowBuy);
        assertEquals("请选择删除的商品", Ui.toast());
        // Tapping the group's checkbox selects every item in it, so the delete empties the cart.
        all(a.findViewById(R.id.mylist), R.id.ivimg).get(0).performClick(); // the group: every item
        Ui.settle(200);
        Ui.click(a, R.id.tvNowBuy);
        Ui.waitFor("emptied", () -> a.findViewById(R.id.llnull).getVisibility() == View.VISIBLE);
        assertTrue(store().where("shopcart", "uid", uid).isEmpty());
    }

    @Test
    public void orderIsPlacedWithAddressAndPointsAndStaysUnpaid() throws Exception {
        int uid = Ui.newUser("13810090005").getUid();
        Map<String, Object> user = store().first("users", "uid", uid);
        user.put("integral", 80L);
        BaseApplication.apiService.AddAppAddress("" + uid, "李护士", "13810090005", "江苏省", "南京市", "鼓楼区",
                "中山路2号", "2").execute();
        Intent extras = new Intent().putExtra("cid", "101,102,").putExtra("number", "2,1,");
        ShopPayActivity a = Ui.open(ShopPayActivity.class, extras);
        Ui.waitFor("points", () -> Ui.text(a, R.id.tvjifen).startsWith("共80积分"));
        assertEquals(3, ((AdapterView<?>) a.findViewById(R.id.mlist)).getCount());
        // 2 × 58 + 26 + the larger freight 10 = 152.
        assertEquals("实付: ￥152.00", Ui.text(a, R.id.tvZongPrice)); // 2 x 58 + 26 + freight 10
        // 80 points give 8.00 off, 10 points per yuan; ticking lljifen takes it to 144.00.
        assertEquals("共80积分,可用80积分抵扣￥8.00", Ui.text(a, R.id.tvjifen));
        Ui.click(a, R.id.lljifen);
        assertEquals("实付: ￥144.00", Ui.text(a, R.id.tvZongPrice));
        Ui.click(a, R.id.tvNowBuy);
        // The payment method is checked before the address.
        assertEquals("请先选择支付方式", Ui.toast());
        Ui.click(a, R.id.ll_zfpay);
        Ui.click(a, R.id.tvNowBuy);
        assertEquals("请选择收货地址", Ui.toast());

        Ui.click(a, R.id.rlAddress);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("1", pick.getStringExtra("state"));
        AddressActivity list = Ui.open(AddressActivity.class, pick);
        Ui.waitFor("addresses", () -> all(list.findViewById(R.id.list), R.id.ll).size() == 1);
        all(list.findViewById(R.id.list), R.id.ll).get(0).performClick();
        Ui.settle(200);
        assertTrue(list.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("江苏省南京市鼓楼区中山路2号", Ui.text(a, R.id.tvAddress));

        Ui.click(a, R.id.tvNowBuy);
        // The Alipay attempt fails; the order stays at state 1 with 80 points recorded on it,
        // while the user still holds all 80 and the pay screen stays open.
        Ui.waitFor("Alipay answer", () -> "支付失败".equals(Ui.toast()));
        Map<String, Object> order = store().where("orders", "uid", uid).get(0);
        assertEquals(1L, Store.num(order.get("state"), 0));
        assertEquals(80L, Store.num(order.get("arrived_integral"), 0));
        assertEquals("李护士", order.get("name"));
        assertEquals(80L, Store.num(user.get("integral"), 0));
        assertFalse(a.isFinishing());

        // WeChat: the prepaid order is handed over; only a delivered result shows on the result screen.
        Ui.click(a, R.id.ll_wxpay);
        Ui.click(a, R.id.tvNowBuy);
        // WeChat payment does not place a second order: the existing order's oid is handed over in
        // WXPayEntryActivity's static fields.
        Ui.waitFor("WeChat hand-over", () -> WXPayEntryActivity.typeId == 1
                && WXPayEntryActivity.did == Store.num(order.get("oid"), 0));
        assertEquals(1, store().where("orders", "uid", uid).size());
        WXPayEntryActivity result = Ui.open(WXPayEntryActivity.class, null);
        // The result text stays empty until onResp delivers a response; errCode -2 shows failure
        // and 0 success.
        assertEquals("", Ui.text(result, R.id.tv));
        PayResp resp = new PayResp();
        resp.errCode = -2;
        result.onResp(resp);
        assertEquals("支付失败", Ui.text(result, R.id.tv));
        resp.errCode = 0;
        result.onResp(resp);
        assertEquals("支付成功", Ui.text(result, R.id.tv));
        Ui.click(result, R.id.tvt);
        Intent view = Ui.next(result);
        assertEquals(OrderInfoActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(Store.num(order.get("oid"), 0), view.getIntExtra("oid", -1));
        // A success shown on the client does not change the order on the server, which is still
        // unpaid.
        assertEquals(1L, Store.num(order.get("state"), 0));
    }

    @Test
    public void serverOrderRulesForShopGoods() throws Exception {
        int uid = Ui.newUser("13810090006").getUid();
        store().first("users", "uid", uid).put("integral", 500L);
        String token = BaseApplication.getSP().getToken();
        // A wrong token gets 0001, and address id 1, under which this user has no address yet,
        // gets 0006.
        assertEquals("0001", code(BaseApplication.apiService.AddDingDanShop("" + uid, "bad", "101,", "1,", "1", "0")));
        assertEquals("0006", code(BaseApplication.apiService.AddDingDanShop("" + uid, token, "101,", "1,", "1", "0")));
        BaseApplication.apiService.AddAppAddress("" + uid, "王", "13810090006", "浙江省", "杭州市", "西湖区", "文三路1号", "1").execute();
        String aid = "" + store().where("addresses", "uid", uid).get(0).get("aid");
        // Off-shelf product 301 is refused with 0900.
        assertEquals("0900", code(BaseApplication.apiService.AddDingDanShop("" + uid, token, "301,", "1,", aid, "0")));
        // 3 books allow 300 points of the 500 held: 30.00 off 3 x 58 + 10 freight.
        org.json.JSONObject placed = Ui.call(BaseApplication.apiService.AddDingDanShop("" + uid, token, "101,", "3,", aid, "1"));
        // Amounts are in cents: 3 × 5800 + 1000 freight = 18400, less 300 points as 3000.
        assertEquals(18400 - 3000, placed.getInt("balab"));
        // Points are only taken once the order is paid: the state becomes 2, the user's 500 drop
        // to 200 and a -300 change is logged.
        TestServer.server.markOrderPaid(placed.getString("order_number"));
        Map<String, Object> order = store().first("orders", "oid", placed.get("oid"));
        assertEquals(2L, Store.num(order.get("state"), 0));
        assertEquals(200L, Store.num(store().first("users", "uid", uid).get("integral"), 0));
        assertEquals(-300L, Store.num(store().where("points", "uid", uid).get(0).get("change"), 0));
    }
}
