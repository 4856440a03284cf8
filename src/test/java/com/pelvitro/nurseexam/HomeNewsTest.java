/*
 * Robolectric tests drive MainActivity's home, news and messages tabs, the live-room screens and
 * the web-page screens against the store reached through Ui.store(). They check both what the
 * screens show and which rows the server side writes. Private helpers find a tab's fragment view,
 * drain started intents until one of a wanted class appears, click rows, banners and radio tabs,
 * read text, fetch a URL and read the latest dialog. Most clicks are followed by Ui.settle or
 * Ui.waitFor so replies can arrive before any assertion. Tests that change shared store rows put
 * them back in finally blocks, and the @After hook resets MainActivity's static tab index.
 */
package com.pelvitro.nurseexam;

import static com.pelvitro.nurseexam.Ui.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvitro.nurseexam.Activity.AdailyListPageActivity;
import com.pelvitro.nurseexam.Activity.FreeQuestionBankActivity;
import com.pelvitro.nurseexam.Activity.JingPinActivity;
import com.pelvitro.nurseexam.Activity.LiveInfoActivity;
import com.pelvitro.nurseexam.Activity.LiveListPageActivity;
import com.pelvitro.nurseexam.Activity.LoginActivity;
import com.pelvitro.nurseexam.Activity.MainActivity;
import com.pelvitro.nurseexam.Activity.MyClassoneActivity;
import com.pelvitro.nurseexam.Activity.OnlineShopActivity;
import com.pelvitro.nurseexam.Activity.ShopInfoActivity;
import com.pelvitro.nurseexam.Activity.SystemMessageInfoActivity;
import com.pelvitro.nurseexam.Activity.WebviewActivity;
import com.pelvitro.nurseexam.Activity.WebweiActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/** Home tab, news tab, messages tab, live rooms and web pages. */
@RunWith(AppRunner.class)
public class HomeNewsTest {
    /** MainActivity's tab at pager position pos. */
    private static View tab(MainActivity m, int pos) {
        // The tag follows the form the support library's FragmentPagerAdapter gives the fragments
        // it adds, "android:switcher:" plus pager id plus position, so no adapter reference is
        // needed; if that page was never created the lookup yields null and getView throws.
        Fragment f = m.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + pos);
        return f.getView();
    }

    /** The next screen the activity started that is of class cls (others are skipped). */
    private static Intent started(Activity a, Class<?> cls) {
        // Each Ui.next call takes one started intent off the activity's queue, so intents of other
        // classes are consumed and lost; a test expecting two screens must ask for them in the
        // order they were started, and null ends the loop.
        for (Intent i = Ui.next(a); i != null; i = Ui.next(a)) {
            // Intents without a component are skipped instead of compared, so implicit intents
            // never match.
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        // Reached only once the queue is drained with no match.
        throw new AssertionError("did not start " + cls.getSimpleName());
    }

    /**
     * Clicks row i of a list or grid and then settles briefly so the click's work can run.
     */
    private static void pick(View list, int i) {
        AdapterView<?> l = (AdapterView<?>) list;
        // The child at i is the i-th attached row, so i must be within the rows laid out; the id
        // passed equals the position, so a listener reading either sees i.
        l.performItemClick(l.getChildAt(i), i, i);
        Ui.settle(100);
    }

    /** Clicks the banner at the page it shows; returns that page (from 0). */
    private static int clickBanner(View banner) {
        // The page is read before the click so callers can branch on it instead of assuming page
        // 0; this relies on the banner's first child being its ViewPager.
        int page = ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getCurrentItem();
        banner.performClick();
        return page;
    }

    private static void tap(View v) {
        // performClick returns false when no click listener is set, so this fails on a view that
        // does nothing when tapped.
        assertTrue(v.performClick());
        Ui.settle(300);
    }

    /** Picks a tab of MainActivity's radio group. */
    private static void check(Activity a, int id) {
        ((RadioButton) a.findViewById(id)).setChecked(true);
        // Setting the button checked fires the radio group's change listener, as a tap would,
        // before the settle.
        Ui.settle(300);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing under root or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Plain GET used to check that the server really serves a page the app was told to load.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The url doubles as the assertion message, so a failing status names the page.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body and decodes it as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static AlertDialog dialog() {
        // ShadowAlertDialog keeps the latest dialog shown anywhere in the app, so two calls return
        // the same dialog until a newer one appears.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("dialog shown", d);
        return d;
    }

    private static String message(AlertDialog d) {
        // The shadow returns the message set on the dialog, here compared as plain text.
        return shadowOf(d).getMessage().toString();
    }

    /** MainActivity keeps the last tab in a static field: the next test starts at home again. */
    @After
    public void homeTabAgain() {
        MainActivity.fragmentid = 0;
    }

    // ---- home tab ----

    @Test
    public void homeTabShowsListsOpensEntriesAndAddsToCart() throws Exception {
        // A fresh user keeps cart rows left by other tests out of the count checked at the end.
        long uid = Ui.newUser().getUid();
        MainActivity m = Ui.open(MainActivity.class, null);
        View home = tab(m, 0);
        AdapterView<?> goods = (AdapterView<?>) home.findViewById(R.id.mylist);
        AdapterView<?> news = (AdapterView<?>) home.findViewById(R.id.mlist);
        // The product list and the news list load on their own, so their children are read only
        // once each has at least one row.
        Ui.waitFor("home lists", () -> goods.getCount() > 0 && news.getCount() > 0);
        assertEquals("医护频道", text(home, R.id.tv_title));
        assertEquals("三个月通过护考的复习计划", text(news.getChildAt(0), R.id.tvName));

        // Banners: the slider (adverts of type 1) and the banner (type 2) open their pages.
        int page = clickBanner(home.findViewById(R.id.ivtu));
        // The slider maps page 0 to ad7.html and page 1 to ad8.html, since the url is built from 7
        // + page; the title follows the same page.
        Intent web = started(m, WebviewActivity.class);
        assertEquals(page == 0 ? "首页推荐" : "新课上线", web.getStringExtra("title"));
        assertEquals(API.HTTP + "ad/ad" + (7 + page) + ".html", web.getStringExtra("url"));
        // The second banner reads type-2 adverts; only the title is checked for whichever page was
        // current.
        page = clickBanner(home.findViewById(R.id.banner));
        assertEquals(page == 0 ? "热门商品" : "护考资料", started(m, WebviewActivity.class).getStringExtra("title"));

        // A home news item opens its page under its title; a product opens its detail.
        pick(news, 0);
        // A news row opens under the fixed heading in "title", with its own name passed separately
        // in "tit" and its page in "url".
        web = started(m, WebviewActivity.class);
        assertEquals("资讯详情", web.getStringExtra("title"));
        assertEquals("三个月通过护考的复习计划", web.getStringExtra("tit"));
        assertEquals(API.HTTP + "news/n3.html", web.getStringExtra("url"));
        String name = text(goods.getChildAt(0), R.id.tvName);
        // The expected cid is looked up in the store by the shown name instead of hard-coded, so
        // any product order on the list still works.
        Map<String, Object> product = store().first("commodities", "cname", name);
        pick(goods, 0);
        assertEquals(String.valueOf(product.get("cid")), started(m, ShopInfoActivity.class).getStringExtra("cid"));
        // The static selectpop value is checked after the product screen is requested from home.
        assertEquals(2, BaseApplication.selectpop);

        // Add to cart: a shipped product goes into the user's cart on the server.
        assertEquals(1L, Store.num(product.get("classId"), 0));
        tap(goods.getChildAt(0).findViewById(R.id.tvcart));
        // The add is confirmed by toast first because the cart row is written by a server reply.
        Ui.waitFor("added", () -> "添加成功".equals(Ui.toast()));
        // Exactly one row is required, so a double add of the same product would fail here.
        assertEquals(1, store().filter("shopcart", r -> Store.eq(r.get("uid"), uid)
                && Store.eq(r.get("cid"), product.get("cid"))).size());
    }

    @Test
    public void homeGridEntriesAndAdvertLinks() throws Exception {
        // A fresh user means no cart rows exist, which the check after the card tap depends on.
        long uid = Ui.newUser().getUid();
        MainActivity m = Ui.open(MainActivity.class, null);
        View home = tab(m, 0);
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.mgv);
        AdapterView<?> goods = (AdapterView<?>) home.findViewById(R.id.mylist);
        Ui.waitFor("home lists", () -> goods.getCount() > 0);
        // Grid labels are checked by position 0 to 9 in this order.
        String[] labels = {"新闻资讯", "直播教室", "每日真题", "在线商城", "学历教育", "免费题库", "精品课程", "求职招聘", "我的班级", "轻松一刻"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(grid.getChildAt(i), R.id.tvtv));
        }
        // Entries line up with grid positions; null marks positions 0, 4 and 7, which start no
        // screen of one class and are checked below, and position 9 lies past the array's end and
        // is also checked below.
        Class<?>[] opens = {null, LiveListPageActivity.class, AdailyListPageActivity.class, OnlineShopActivity.class, null,
                FreeQuestionBankActivity.class, JingPinActivity.class, null, MyClassoneActivity.class};
        for (int i = 1; i < opens.length; i++) {
            if (opens[i] != null) {
                pick(grid, i);
                Intent in = started(m, opens[i]);
                // Only position 5 is expected to pass the extra "typ" with value "3".
                if (i == 5) {
                    assertEquals("3", in.getStringExtra("typ"));
                }
            }
        }
        pick(grid, 9);
        Intent web = started(m, WebviewActivity.class);
        assertEquals("轻松一刻", web.getStringExtra("title"));
        // The url carries the user's uid and the stored token as query values; contains is used
        // because the host part before the path is not checked.
        assertTrue(web.getStringExtra("url").contains("/App/Relaxed.html?uid=" + uid + "&token=" + BaseApplication.getSP().getToken()));
        // Education and jobs are not open yet.
        pick(grid, 4);
        assertEquals("该功能暂未开放！", message(dialog()));
        // Closing the first dialog before tapping position 7 makes sure the next read sees the
        // dialog that tap shows.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pick(grid, 7);
        assertEquals("该功能暂未开放！", message(dialog()));
        // The news entry switches MainActivity to the news tab.
        pick(grid, 0);
        // Position 0 does not start a screen; it moves the pager to item 1 and checks the news
        // radio button with it.
        assertEquals(1, ((ViewPager) m.findViewById(R.id.vp)).getCurrentItem());
        assertTrue(((RadioButton) m.findViewById(R.id.rb_shop)).isChecked());

        // A video card is not put in the cart.
        int card = -1;
        // Scans all rows and keeps the last one whose product classId is not 1; here a missing
        // classId counts as 1, so rows without it are treated as cart goods.
        for (int i = 0; i < goods.getCount(); i++) {
            Map<String, Object> c = store().first("commodities", "cname", text(goods.getChildAt(i), R.id.tvName));
            if (Store.num(c.get("classId"), 1) != 1) {
                card = i;
            }
        }
        assertTrue("a card on the home list", card >= 0);
        tap(goods.getChildAt(card).findViewById(R.id.tvcart));
        // The toast is read right after the settle, with no wait, because the refusal is expected
        // without any server call.
        assertEquals("会员卡跟视频卡不能加入购物车", Ui.toast());
        // No cart row at all for this user proves the card was refused instead of stored.
        assertTrue(store().where("shopcart", "uid", uid).isEmpty());

        // Advert links: "?id=" opens the product, a link without http gets it, " " and "#" open nothing.
        List<Map<String, Object>> slides = store().where("adverts", "ad_type", 1L);
        Object[] was = {slides.get(0).get("ad_web"), slides.get(1).get("ad_web")};
        try {
            slides.get(0).put("ad_web", "{HTTP}shop/info.html?id=102");
            slides.get(1).put("ad_web", "example.org/page.html");
            // A new MainActivity is opened because adverts are read when the home tab loads, so
            // the first activity still holds the old links.
            MainActivity m2 = Ui.open(MainActivity.class, null);
            View ivtu = tab(m2, 0).findViewById(R.id.ivtu);
            AdapterView<?> goods2 = (AdapterView<?>) tab(m2, 0).findViewById(R.id.mylist);
            Ui.waitFor("home lists", () -> goods2.getCount() > 0);
            // Each branch checks only the link of the page that was current at the click.
            if (clickBanner(ivtu) == 0) {
                assertEquals("102", started(m2, ShopInfoActivity.class).getStringExtra("cid"));
            } else {
                assertEquals("http://example.org/page.html", started(m2, WebviewActivity.class).getStringExtra("url"));
            }
            slides.get(0).put("ad_web", "#");
            slides.get(1).put("ad_web", " ");
            MainActivity m3 = Ui.open(MainActivity.class, null);
            AdapterView<?> goods3 = (AdapterView<?>) tab(m3, 0).findViewById(R.id.mylist);
            Ui.waitFor("home lists", () -> goods3.getCount() > 0);
            // Drains what opening started so that the check after the banner click sees only what
            // that click starts.
            while (Ui.next(m3) != null) {
                // drop what opening started
            }
            clickBanner(tab(m3, 0).findViewById(R.id.ivtu));
            // Neither "#" nor " " may start any screen, whichever page was current.
            assertEquals(null, Ui.next(m3));
        } finally {
            // Restored even when an assertion fails, since the advert rows are shared with other
            // tests.
            slides.get(0).put("ad_web", was[0]);
            slides.get(1).put("ad_web", was[1]);
        }
    }

    // ---- news tab ----

    @Test
    public void newsTabTagsAddRemoveAndNewsList() throws Exception {
        // A new user has only the default tags, which the counts below depend on.
        long uid = Ui.newUser().getUid();
        MainActivity m = Ui.open(MainActivity.class, null);
        // Picking the news radio button shows pager page 1, whose fragment is then read.
        check(m, R.id.rb_shop);
        View xw = tab(m, 1);
        ViewGroup tags = (ViewGroup) xw.findViewById(R.id.color_flow_layout);
        AdapterView<?> news = (AdapterView<?>) xw.findViewById(R.id.mlist);
        Ui.waitFor("news and tags", () -> news.getCount() > 0 && tags.getChildCount() > 0);
        // The default tags: 考试动态, 政策解读, 备考经验; the news under them, newest first.
        assertEquals(3, tags.getChildCount());
        assertEquals("政策解读", text(tags.getChildAt(1), R.id.tv_tag));
        assertEquals(5, news.getCount());
        assertEquals("考前一周如何高效冲刺", text(news.getChildAt(0), R.id.tvName));
        // The arrow is expected to show the ll panel.
        tap(xw.findViewById(R.id.ivXia));
        assertEquals(View.VISIBLE, xw.findViewById(R.id.ll).getVisibility());

        // A tag shows its own news.
        tap(tags.getChildAt(1));
        // Tapping the second tag reloads the list from the server, hence the wait for its two
        // rows.
        Ui.waitFor("news of 政策解读", () -> news.getCount() == 2);
        assertEquals("护士继续教育学分新规", text(news.getChildAt(0), R.id.tvName));
        pick(news, 1);
        // The second row of that tag opens n2.html with its own name as "tit".
        Intent web = started(m, WebviewActivity.class);
        assertEquals("护士执业资格考试大纲解读", web.getStringExtra("tit"));
        assertEquals(API.HTTP + "news/n2.html", web.getStringExtra("url"));

        // Adding: pressing 添加 with no tag picked only closes the popup; then 继续教育 is added.
        tap(xw.findViewById(R.id.rlShow));
        // The popup is read through the application's shadow as the latest one, since the fragment
        // keeps no reference the test could use.
        tap(xw.findViewById(R.id.tvAdd));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup choices = (ViewGroup) pop.getContentView().findViewById(R.id.add_color_flow_layout);
        // Its choices load after it opens, so the count is awaited.
        Ui.waitFor("tags to add", () -> choices.getChildCount() == 3);
        // Confirming with nothing picked closes the popup and adds nothing, so the count stays 3.
        tap(pop.getContentView().findViewById(R.id.tvAddBiaoQian));
        assertFalse(pop.isShowing());
        assertEquals(3, tags.getChildCount());
        tap(xw.findViewById(R.id.tvAdd));
        // Each open builds a new popup, so it and its choices are looked up again.
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup choices2 = (ViewGroup) pop.getContentView().findViewById(R.id.add_color_flow_layout);
        Ui.waitFor("tags to add", () -> choices2.getChildCount() == 3);
        assertEquals("继续教育", text(choices2.getChildAt(2), R.id.tv_tag));
        tap(choices2.getChildAt(2));
        tap(pop.getContentView().findViewById(R.id.tvAddBiaoQian));
        // Adding is confirmed by the server, hence the wait for a fourth tag placed last.
        Ui.waitFor("tag added", () -> tags.getChildCount() == 4);
        assertEquals("继续教育", text(tags.getChildAt(3), R.id.tv_tag));
        // The store must hold one usertags row with tag id 6 for this user, the id of the added
        // tag.
        assertEquals(1, store().filter("usertags", r -> Store.eq(r.get("uid"), uid) && Store.eq(r.get("new_lable_id"), 6)).size());

        // Removing: in edit mode each tag shows its delete mark; 取消 keeps it, 删除 removes it.
        tap(xw.findViewById(R.id.tvChanger));
        View mark = tags.getChildAt(0).findViewById(R.id.img);
        assertEquals(View.VISIBLE, mark.getVisibility());
        tap(mark);
        assertEquals("是否删除该资讯标签？", message(dialog()));
        // The negative button keeps all four tags.
        tap(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(4, tags.getChildCount());
        tap(tags.getChildAt(0).findViewById(R.id.img));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button removes the first tag after the server replies, so the second
        // default tag moves to the front.
        Ui.waitFor("tag removed", () -> tags.getChildCount() == 3);
        assertEquals("政策解读", text(tags.getChildAt(0), R.id.tv_tag));
        // The removed tag has id 1, and its row for this user must be gone from the store.
        assertTrue(store().filter("usertags", r -> Store.eq(r.get("uid"), uid) && Store.eq(r.get("new_lable_id"), 1)).isEmpty());

        // The news banner (adverts of type 8) opens its page.
        int page = clickBanner(xw.findViewById(R.id.banner));
        assertEquals(page == 0 ? "资讯头条" : "政策解读", started(m, WebviewActivity.class).getStringExtra("title"));
    }

    @Test
    public void newsServerTagsAndEmptyColumn() throws Exception {
        long uid = Ui.newUser().getUid();
        // The reply body expected when a call changes nothing.
        String none = "{\"return_code\":\"0000\"}";
        // Tags the user has are not offered again; an unknown tag changes nothing.
        String offered = BaseApplication.apiService.HtNewsConsultationLable((int) uid, 6).execute().body();
        assertFalse(offered.contains("考试动态"));
        assertTrue(offered.contains("护理前沿"));
        // Tag 999 has no newstags row, so the reply must be exactly the no-change body.
        assertEquals(none, BaseApplication.apiService.MofyAppNewsConsultationLable((int) uid, 999).execute().body());
        // A column with no news keeps the list and says so.
        store().insert("newstags", Store.row("new_lable_id", 77L, "new_lable_name", "空栏目", "new_lable_time", 1530000000L,
                "new_lable_type", 1L, "default", false));
        try {
            // The user is subscribed to tag 77 before MainActivity opens, so it shows as a fourth
            // tag.
            BaseApplication.apiService.MofyAppNewsConsultationLable((int) uid, 77).execute();
            MainActivity m = Ui.open(MainActivity.class, null);
            check(m, R.id.rb_shop);
            View xw = tab(m, 1);
            ViewGroup tags = (ViewGroup) xw.findViewById(R.id.color_flow_layout);
            AdapterView<?> news = (AdapterView<?>) xw.findViewById(R.id.mlist);
            Ui.waitFor("tags", () -> tags.getChildCount() == 4);
            int before = news.getCount();
            // Tapping the empty column must show the toast and leave the earlier rows in place.
            tap(tags.getChildAt(3));
            Ui.waitFor("toast", () -> "暂无该栏目标签资讯".equals(Ui.toast()));
            assertEquals(before, news.getCount());
        } finally {
            // Both rows go so that other tests see only the default tags.
            store().delete("newstags", "new_lable_id", 77L);
            store().delete("usertags", "new_lable_id", 77L);
        }
    }

    // ---- messages tab ----

    @Test
    public void messagesTabListsNoticesAndMarksThemRead() throws Exception {
        long uid = Ui.newUser().getUid();
        // Membership in class 1 gives this user the class notices listed below.
        store().insert("classmembers", Store.row("uid", uid, "class_id", 1L));
        MainActivity m = Ui.open(MainActivity.class, null);
        // The messages radio button shows pager page 2.
        check(m, R.id.rb_dd);
        View xx = tab(m, 2);
        AdapterView<?> list = (AdapterView<?>) xx.findViewById(R.id.list_item);
        Ui.waitFor("class notices", () -> list.getCount() == 2);
        assertEquals("作业提醒", text(list.getChildAt(0), R.id.tvName));
        // The second class notice opens the info screen with type "1" and id "1".
        pick(list, 1);
        Intent in = started(m, SystemMessageInfoActivity.class);
        assertEquals("1", in.getStringExtra("type"));
        assertEquals("1", in.getStringExtra("id"));
        // Robolectric records started intents but does not launch them, so the captured intent is
        // opened by hand.
        SystemMessageInfoActivity info = Ui.open(SystemMessageInfoActivity.class, in);
        assertEquals("本周课程安排", Ui.text(info, R.id.tvTitel));
        assertEquals("周三晚七点直播讲解内科护理，请准时参加。", Ui.text(info, R.id.tvInfo));
        // Opening a class notice must store a read row of kind "class" with state 3 for this user.
        Ui.waitFor("read", () -> !store().filter("noticereads", r -> Store.eq(r.get("uid"), uid)
                && "class".equals(r.get("kind")) && Store.eq(r.get("state"), 3)).isEmpty());

        // The same list shows system notices after the switch; both lists have two rows, so the
        // first title is also awaited to tell them apart.
        tap(xx.findViewById(R.id.tvSystem));
        Ui.waitFor("system notices", () -> list.getCount() == 2
                && "会员优惠活动".equals(text(list.getChildAt(0), R.id.tvName)));
        pick(list, 0);
        in = started(m, SystemMessageInfoActivity.class);
        // System notices open with type "2"; reading one stores a row of kind "system" with id 2
        // and state 4.
        assertEquals("2", in.getStringExtra("type"));
        info = Ui.open(SystemMessageInfoActivity.class, in);
        assertEquals("本月开通题库会员可享受限时优惠。", Ui.text(info, R.id.tvInfo));
        Ui.waitFor("read", () -> !store().filter("noticereads", r -> Store.eq(r.get("uid"), uid)
                && "system".equals(r.get("kind")) && Store.eq(r.get("id"), 2) && Store.eq(r.get("state"), 4)).isEmpty());
    }

    @Test
    public void classNoticeTappedBeforeSystemReplyOpens() throws Exception {
        long uid = Ui.newUser().getUid();
        store().insert("classmembers", Store.row("uid", uid, "class_id", 1L));
        MainActivity m = Ui.open(MainActivity.class, null);
        check(m, R.id.rb_dd);
        View xx = tab(m, 2);
        AdapterView<?> list = (AdapterView<?>) xx.findViewById(R.id.list_item);
        Ui.waitFor("class notices", () -> list.getCount() == 2);
        // The system tab is picked and a class notice still shown is tapped before the reply.
        assertTrue(xx.findViewById(R.id.tvSystem).performClick());
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The tapped row must still open as a class notice, type "1", and not be taken for a
        // system notice.
        assertEquals("1", started(m, SystemMessageInfoActivity.class).getStringExtra("type"));
        Ui.waitFor("system notices", () -> "会员优惠活动".equals(text(list.getChildAt(0), R.id.tvName)));
    }

    @Test
    public void messagesEmptyListLostSessionAndLoginGuard() throws Exception {
        // This user joins no class, so the class list stays empty.
        long uid = Ui.newUser().getUid();
        // In no class: no class notices.
        MainActivity m = Ui.open(MainActivity.class, null);
        check(m, R.id.rb_dd);
        View xx = tab(m, 2);
        Ui.waitFor("empty text", () -> xx.findViewById(R.id.tvnull).getVisibility() == View.VISIBLE);
        assertEquals("暂无班级通知", text(xx, R.id.tvnull));

        // The session ends on the server (signed in elsewhere): the messages tab sends to login.
        store().first("users", "uid", uid).put("token", "gone");
        MainActivity m2 = Ui.open(MainActivity.class, null);
        // Opening MainActivity with the stale token must show the toast, start the login screen
        // and clear the saved uid to 0.
        Ui.waitFor("lost session", () -> "账户失效,请重新登录".equals(Ui.toast()));
        started(m2, LoginActivity.class);
        assertEquals(0, BaseApplication.getSP().getUid());

        // With no user stored, the news and messages tabs ask for login and stay on home.
        MainActivity m3 = Ui.open(MainActivity.class, null);
        // The saved uid is now 0, so picking the news tab must start a login screen with flag 1;
        // login intents with other flags are skipped by the loop.
        check(m3, R.id.rb_shop);
        Intent login = started(m3, LoginActivity.class);
        while (login.getIntExtra("flag", 0) != 1) {
            login = started(m3, LoginActivity.class);
        }
        check(m3, R.id.rb_dd);
        // The messages tab must start a login screen with flag 2.
        login = started(m3, LoginActivity.class);
        while (login.getIntExtra("flag", 0) != 2) {
            login = started(m3, LoginActivity.class);
        }
        // Both refusals leave the pager on the home page.
        assertEquals(0, ((ViewPager) m3.findViewById(R.id.vp)).getCurrentItem());
    }

    // ---- live rooms ----

    @Test
    public void liveRoomListReserveTabsDiscussionFullScreenShare() throws Exception {
        // A fresh user has reserved no room, so room 2 reads as not reserved.
        long uid = Ui.newUser().getUid();
        LiveListPageActivity list = Ui.open(LiveListPageActivity.class, null);
        AdapterView<?> rooms = (AdapterView<?>) list.findViewById(R.id.mlist);
        Ui.waitFor("rooms", () -> rooms.getCount() == 3);
        assertEquals("外科护理高频考点", text(rooms.getChildAt(1), R.id.tvName));
        assertEquals("未预约", text(rooms.getChildAt(1), R.id.tvtype));
        int page = clickBanner(list.findViewById(R.id.banner));
        assertEquals(page == 0 ? "直播公开课" : "名师答疑", started(list, WebviewActivity.class).getStringExtra("title"));
        pick(rooms, 1);
        Intent in = started(list, LiveInfoActivity.class);
        // Room 2 at list position 1; GLY reads 1 for this user, while the room manager gets 3
        // further on.
        assertEquals(2, in.getIntExtra("LBID", -1));
        assertEquals(1, in.getIntExtra("GLY", -1));
        assertEquals(1, in.getIntExtra("POS", -1));

        // The screen is opened by hand from the captured intent, then waits for the room title to
        // load.
        LiveInfoActivity room = Ui.open(LiveInfoActivity.class, in);
        Ui.waitFor("room", () -> "外科护理高频考点".equals(Ui.text(room, R.id.tvbiaoti)));
        assertEquals("在线人数: 1", Ui.text(room, R.id.tvzaixianrenshu));
        assertEquals("未预约", Ui.text(room, R.id.tvyuyuezhuangtai1));
        // Reserving: the server books the room, the list says so from then on.
        Ui.click(room, R.id.tvyuyuezhuangtai);
        Ui.waitFor("reserved", () -> "已预约".equals(Ui.text(room, R.id.tvyuyuezhuangtai)));
        assertEquals("预约成功", Ui.toast());
        assertTrue(((List<?>) store().first("livebroadcast", "lb_id", 2L).get("reserved")).contains(uid));
        // A second click must not book again; it only shows the reserved toast.
        Ui.click(room, R.id.tvyuyuezhuangtai);
        assertEquals("已预约", Ui.toast());

        // Tabs: one shown at a time.
        Ui.click(room, R.id.lltaolunfayan);
        assertEquals(View.VISIBLE, room.findViewById(R.id.lltaolunfayanshow).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.wvkechengjiangyishow).getVisibility());
        // Discussion: an empty message is refused, two messages are listed under the user's name.
        Ui.click(room, R.id.tvfayanfasong);
        assertEquals("发言不能为空", Ui.toast());
        AdapterView<?> talk = (AdapterView<?>) room.findViewById(R.id.lvtaolunfayan);
        // Each sent message is listed as the user's name, a colon and the text.
        String me = BaseApplication.getSP().getUsername();
        for (String s : new String[]{"老师好", "讲义在哪里下载"}) {
            ((EditText) room.findViewById(R.id.etfayan)).setText(s);
            Ui.click(room, R.id.tvfayanfasong);
        }
        // Two rows show that the empty attempt added nothing; the field is cleared after each
        // send.
        assertEquals(2, talk.getCount());
        assertEquals(me + ": 讲义在哪里下载", talk.getItemAtPosition(1));
        assertEquals("", Ui.text(room, R.id.etfayan));
        // The notice tab hides the discussion view in turn.
        Ui.click(room, R.id.llbanjigonggao);
        assertEquals(View.VISIBLE, room.findViewById(R.id.wvbanjigonggaoshow).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.lltaolunfayanshow).getVisibility());

        // Full screen and back.
        Ui.click(room, R.id.tvquanping);
        assertEquals(View.GONE, room.findViewById(R.id.lltitleshow).getVisibility());
        assertEquals("退出全屏", Ui.text(room, R.id.tvquanping));
        Ui.click(room, R.id.tvquanping);
        assertEquals(View.VISIBLE, room.findViewById(R.id.lltitleshow).getVisibility());
        // Not started yet; sharing needs WeChat, which is not installed here.
        Ui.click(room, R.id.tvdianshizhiboshi);
        assertEquals("直播未开始", Ui.toast());
        Ui.click(room, R.id.rlfengxiang);
        assertEquals("请先安装微信", Ui.toast());
        // With WeChat there, the share it answers under the request's tag is reported: points.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // The signature is read by reflection from the SDK class's own constant, so the installed
        // package carries the value that class holds.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(room.getPackageManager()).installPackage(wx);
        Ui.click(room, R.id.rlfengxiang);
        // The share request started by the SDK is rebuilt from its extras to copy its transaction
        // into the response.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.transaction = new SendMessageToWX.Req(sent.getExtras()).transaction;
        // The response reaches WXEntryActivity directly with its error code left at the default 0;
        // the app matches it to the request by transaction.
        Ui.open(WXEntryActivity.class, null).onResp(shared);
        assertEquals("分享成功", Ui.toast());
        // The share must raise the user's points to 5, a missing value counting as 0.
        Ui.waitFor("share points", () -> Store.num(store().first("users", "uid", uid).get("integral"), 0) == 5);

        // A new list activity loads the rooms again and must now show room 2 as reserved.
        LiveListPageActivity again = Ui.open(LiveListPageActivity.class, null);
        AdapterView<?> rooms2 = (AdapterView<?>) again.findViewById(R.id.mlist);
        Ui.waitFor("rooms", () -> rooms2.getCount() == 3);
        assertEquals("已预约", text(rooms2.getChildAt(1), R.id.tvtype));
    }

    @Test
    public void liveRoomManagerStreamKickedAndLostSession() throws Exception {
        // Room 1 has a stream; its manager (uid 2) sees the online users.
        long uid = Ui.newUser().getUid();
        // Room 1 is opened from a hand-built intent with the same extras the list passes.
        Intent in = new Intent().putExtra("LBID", 1).putExtra("GLY", 1).putExtra("POS", 0);
        LiveInfoActivity viewer = Ui.open(LiveInfoActivity.class, in);
        // The stream address is awaited until it ends with live/l1.m3u8.
        Ui.waitFor("stream", () -> Ui.text(viewer, R.id.etboliudizhi).endsWith("live/l1.m3u8"));
        Ui.click(viewer, R.id.tvdianshizhiboshi);
        assertEquals(View.GONE, viewer.findViewById(R.id.llstart).getVisibility());
        // The viewer's name is kept before the login below replaces the saved user.
        String viewerName = BaseApplication.getSP().getUsername();

        Ui.login("13800000001", "123456");
        LiveListPageActivity list = Ui.open(LiveListPageActivity.class, null);
        AdapterView<?> rooms = (AdapterView<?>) list.findViewById(R.id.mlist);
        Ui.waitFor("rooms", () -> rooms.getCount() == 3);
        pick(rooms, 0);
        in = started(list, LiveInfoActivity.class);
        // The room manager is given GLY 3.
        assertEquals(3, in.getIntExtra("GLY", -1));
        LiveInfoActivity admin = Ui.open(LiveInfoActivity.class, in);
        AdapterView<?> users = (AdapterView<?>) admin.findViewById(R.id.grid);
        // At least the viewer and the manager are expected online.
        Ui.waitFor("online users", () -> users.getCount() >= 2);
        assertTrue(Ui.text(admin, R.id.tvzaixianrenshu).startsWith("在线人数: "));
        boolean seen = false;
        for (int i = 0; i < users.getCount(); i++) {
            seen |= viewerName.equals(users.getItemAtPosition(i));
        }
        assertTrue(seen);
        assertEquals("进入管理", Ui.text(admin, R.id.tvyuyuezhuangtai));
        assertEquals(View.VISIBLE, admin.findViewById(R.id.rlguanliyuan).getVisibility());
        // The manager's button is expected to hide the avatar area.
        Ui.click(admin, R.id.tvyuyuezhuangtai);
        assertEquals(View.GONE, admin.findViewById(R.id.lltouxiangShow).getVisibility());

        // A user put out of room 3 is told so and not let in.
        List<Object> kicked = (List<Object>) store().first("livebroadcast", "lb_id", 3L).get("kicked");
        Ui.loginDemo();
        long demo = BaseApplication.getSP().getUid();
        kicked.add(demo);
        try {
            LiveListPageActivity l2 = Ui.open(LiveListPageActivity.class, null);
            AdapterView<?> r2 = (AdapterView<?>) l2.findViewById(R.id.mlist);
            Ui.waitFor("rooms", () -> r2.getCount() == 3);
            // Tapping room 3 must show the kicked dialog and start no screen.
            pick(r2, 2);
            assertEquals("你已被管理员踢出直播室，限制进入该直播室！", message(dialog()));
            assertEquals(null, Ui.next(l2));
        } finally {
            // Removing a boxed Long matches the element by value; remove with an int would remove
            // by index.
            kicked.remove(Long.valueOf(demo));
        }

        // Without a valid session the room answers nothing.
        String lost = BaseApplication.apiServicezb.LiveBroadcastInfo("" + uid, "nope", "1").execute().body();
        assertTrue(lost.contains("\"0001\""));
        // Reserving room 99, which does not exist, is expected to answer with code "0000".
        String noRoom = BaseApplication.apiServicezb.LiveBroadcastYuyue("" + demo, BaseApplication.getSP().getToken(), "99").execute().body();
        assertTrue(noRoom.contains("\"0000\""));
    }

    // ---- web pages ----

    @Test
    public void webPagesLoadTheGivenPageUnderItsTitle() throws Exception {
        Intent in = new Intent().putExtra("title", "资讯详情").putExtra("tit", "护士执业资格考试大纲解读")
                .putExtra("url", API.HTTP + "news/n2.html");
        WebviewActivity web = Ui.open(WebviewActivity.class, in);
        assertEquals("资讯详情", Ui.text(web, R.id.tv_title));
        assertEquals("护士执业资格考试大纲解读", Ui.text(web, R.id.tvtit));
        // The web view must load exactly the url passed in the intent.
        assertEquals(API.HTTP + "news/n2.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetching the page shows the server serves it and that its body names its own path.
        assertTrue(fetch(API.HTTP + "news/n2.html").contains("news/n2.html"));
        Ui.click(web, R.id.iv_back);
        // The back button finishes the screen.
        assertTrue(web.isFinishing());

        // Without an item title only the heading shows.
        WebviewActivity plain = Ui.open(WebviewActivity.class, new Intent().putExtra("title", "热门商品")
                .putExtra("url", API.HTTP + "ad/ad9.html"));
        // With no "tit" extra the item title view is hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.tvtit).getVisibility());

        // The agreement screen needs no extras; it sets its own title and url.
        WebweiActivity agreement = Ui.open(WebweiActivity.class, null);
        assertEquals("用户协议", Ui.text(agreement, R.id.tv_title));
        String url = shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(API.HTTP + "App/agreement.html", url);
        // The loaded agreement page must be served as an HTML document.
        assertTrue(fetch(url).startsWith("<!DOCTYPE html>"));
    }
}
