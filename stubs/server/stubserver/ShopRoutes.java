// Stands in for the app's real server (not reachable here): shop, cart, orders, addresses.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.AccountRoutes.now;
import static stubserver.StubServer.code;
import static stubserver.StubServer.ok;
import static stubserver.Store.copy;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.row;
import static stubserver.Store.str;

/**
 * Shop methods. Tables: commodities (cid, cname, group zhe/hui/ka, classId 1 = shipped goods,
 * balance in cents, qs_id, qc_id, state 1 = on shelf, vip_qc_id for a membership card, ...),
 * mallbanners, shopcart (uid, cid, number), collects (uid, cid), addresses (aid, uid, ..., type 2 =
 * default), orders (oid, order_number, uid, kind shop/vip/course, state 1 unpaid, 2 paid, 3 shipped,
 * 4 received, 10 cancelled, items [{cid, number}], ...), owned (uid, type, id: courses bought);
 * object logistics (waybill number to tracking lines). Nothing is ever paid here: an order stays
 * unpaid unless a test calls StubServer.markOrderPaid.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("Commodity", r -> {
            String name = r.p("name");
            String classid = r.p("classid");
            String firid = r.p("firid");
            String twoid = r.p("twoid");
            String spid = r.p("spid");
            List<Map<String, Object>> hits = st.filter("commodities", c ->
                    onShelf(c)
                            && (any(name) || str(c.get("cname")).contains(name))
                            && (any(classid) || eq(c.get("classId"), classid))
                            && (any(firid) || eq(c.get("qs_id"), firid) || eq(c.get("qc_id"), firid))
                            && (any(twoid) || eq(c.get("qc_id"), twoid))
                            && (any(spid) || eq(c.get("catalog"), spid)));
            int pageNow = Math.max(1, r.i("pageNow", 1));
            int pageSize = Math.max(1, r.i("pageSize", 20));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : page(hits, pageNow, pageSize)) {
                list.add(commodity(st, c, null));
            }
            Map<String, Object> m = ok();
            m.put("page", row("dateList", list, "pageCount", pageCount(hits.size(), pageSize), "pageNow", pageNow));
            return m;
        });

        s.route("GetHtMallGuang", r -> {
            Map<String, Object> m = ok();
            m.put("MallGuang", st.table("mallbanners"));
            return m;
        });

        s.route("GetAppShopHome", r -> {
            Object uid = r.p("uid");
            Map<String, Object> m = ok();
            m.put("ShopC", st.where("shopcart", "uid", uid).size());
            m.put("MallGuang", st.table("mallbanners"));
            m.put("CommZhe", group(st, "zhe", uid));
            m.put("CommHui", group(st, "hui", uid));
            m.put("CommKa", group(st, "ka", uid));
            return m;
        });

        s.route("GetCommodityXQ", r -> {
            Map<String, Object> c = st.first("commodities", "cid", r.p("cid"));
            if (c == null || !onShelf(c)) {
                return code("00111");
            }
            Map<String, Object> m = ok();
            m.put("Comm", commodity(st, c, r.p("uid")));
            return m;
        });

        // The commodity that sells a membership (type 1: id is the qc_id) or a course (id is cucl_id).
        s.route("GetCommodityCid", r -> {
            String id = r.p("id");
            Map<String, Object> c = "1".equals(r.p("type"))
                    ? st.first("commodities", "vip_qc_id", id)
                    : st.first("commodities", "cucl_id", id);
            if (c == null) {
                return code("00030");
            }
            Map<String, Object> m = ok();
            m.put("cid", c.get("cid"));
            return m;
        });

        s.route("AddAppCollect", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> c = st.first("commodities", "cid", r.p("cid"));
            if (c == null) {
                return code("00111");
            }
            if (collected(st, u.get("uid"), c.get("cid"))) {
                return code("10025");
            }
            st.insert("collects", row("uid", u.get("uid"), "cid", c.get("cid"), "time", now()));
            return ok();
        });

        s.route("AddAppShopCar", r -> {
            Map<String, Object> c = st.first("commodities", "cid", r.p("cid"));
            if (c == null || !onShelf(c)) {
                return code("0900");
            }
            Object uid = r.p("uid");
            if (st.first("users", "uid", uid) == null) {
                return code("0006");
            }
            int n = Math.max(1, r.i("number", 1));
            for (Map<String, Object> line : st.where("shopcart", "uid", uid)) {
                if (eq(line.get("cid"), c.get("cid"))) {
                    line.put("number", num(line.get("number"), 0) + n);
                    return ok();
                }
            }
            st.insert("shopcart", row("uid", num(uid, 0), "cid", c.get("cid"), "number", (long) n, "time", now()));
            return ok();
        });

        s.route("GetAppShopCar", r -> {
            Object uid = r.p("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> line : st.where("shopcart", "uid", uid)) {
                Map<String, Object> c = st.first("commodities", "cid", line.get("cid"));
                if (c != null) {
                    Map<String, Object> item = commodity(st, c, uid);
                    item.put("number", line.get("number"));
                    list.add(item);
                }
            }
            Map<String, Object> m = ok();
            m.put("CollZheng", list);
            return m;
        });

        // cid may list several ids, comma separated.
        s.route("DeleAppShopCar", r -> {
            Object uid = r.p("uid");
            String cids = r.p("cid") == null ? "" : r.p("cid");
            int n = 0;
            for (String cid : cids.split(",")) {
                if (cid.trim().isEmpty()) {
                    continue;
                }
                List<Map<String, Object>> cart = st.table("shopcart");
                for (int i = cart.size() - 1; i >= 0; i--) {
                    if (eq(cart.get(i).get("uid"), uid) && eq(cart.get(i).get("cid"), cid.trim())) {
                        cart.remove(i);
                        n++;
                    }
                }
            }
            return n > 0 ? ok() : code("0000");
        });

        // type -1 all, else the order state (1 unpaid, 2 paid, 3 shipped, 4 received).
        s.route("GetAppOrderList", r -> {
            Object uid = r.p("uid");
            if (st.first("users", "uid", uid) == null) {
                return code("0006");
            }
            String type = r.p("type");
            List<Map<String, Object>> hits = st.filter("orders", o ->
                    eq(o.get("uid"), uid) && (any(type) || eq(o.get("state"), type)));
            hits.sort(Comparator.comparingLong((Map<String, Object> o) -> num(o.get("order_time"), 0)).reversed());
            int pageNow = Math.max(1, r.i("pageNow", 1));
            int pageSize = Math.max(1, r.i("pageSize", 10));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : page(hits, pageNow, pageSize)) {
                List<Map<String, Object>> commod = new ArrayList<>();
                for (Map<String, Object> it : lines(st, o)) {
                    commod.add(row("cname", it.get("cname"), "balance", it.get("balance"), "number", it.get("number"),
                            "commodityUrl", it.get("commodityUrl")));
                }
                list.add(row("oid", o.get("oid"), "order_number", o.get("order_number"), "state", o.get("state"),
                        "balance", total(st, o), "freight", o.get("freight"), "arrived_money", o.get("arrived_money"),
                        "numbelane", count(st, o), "commod", commod));
            }
            Map<String, Object> m = ok();
            // pageCount is the number of orders in all: the screen loads more while it shows fewer.
            m.put("orderB", row("dateList", list, "pageCount", hits.size()));
            return m;
        });

        s.route("GetAppOrderXQ", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> o = order(st, r.p("oid"), u.get("uid"));
            if (o == null) {
                return code("0006");
            }
            Map<String, Object> b = new LinkedHashMap<>();
            for (String k : new String[]{"oid", "uid", "order_number", "state", "freight", "arrived_money",
                    "arrived_integral", "order_time", "pay_time", "deliver_time", "complete_time", "payment_type",
                    "payment_number", "logistics_id", "logistics_name", "logistics_number", "activation_code",
                    "name", "tel", "province", "city", "area", "detailed", "value", "ht_state", "ht_value",
                    "cucl_handout"}) {
                b.put(k, o.get(k));
            }
            b.put("balance", total(st, o));
            b.put("numbelane", count(st, o));
            b.put("commod", lines(st, o));
            String ac = str(o.get("activation_code"));
            if (ac != null && !ac.isEmpty()) {
                b.put("orderC", row("activation_code", ac, "card_number", o.get("order_number"), "oid", o.get("oid"),
                        "uid", o.get("uid"), "state", o.get("state"), "pay_time", o.get("pay_time"),
                        "exchange_time", 0, "expire_time", 0, "mobile", u.get("mobile"), "username", u.get("username")));
            }
            Map<String, Object> m = ok();
            m.put("OrderB", b);
            return m;
        });

        // Tracking for a waybill: "resul" holds the tracker's JSON text.
        s.route("GetOrderWuliu", r -> {
            Object lines = st.object("logistics").get(r.p("number"));
            List<Object> data = lines instanceof List ? new ArrayList<>((List<?>) lines) : new ArrayList<>();
            Map<String, Object> resul = row("com", r.p("kd"), "nu", r.p("number"),
                    "message", data.isEmpty() ? "no record" : "ok", "data", data);
            return row("resul", new com.google.gson.Gson().toJson(resul));
        });

        s.route("GetUserConfirm", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> o = order(st, r.p("oid"), u.get("uid"));
            if (o == null) {
                return code("0006");
            }
            if (num(o.get("state"), 0) != 3) {
                return code("00089");
            }
            o.put("state", 4L);
            o.put("complete_time", now());
            return ok();
        });

        s.route("AddDingDanCurriculum", r -> placeOrder(s, r.p("uid"), "2", r.p("cuclid")));

        s.route("AddDingDanCurrivip", r -> {
            Map<String, Object> u = r.user();
            if (u == null || !eq(u.get("uid"), r.p("uid"))) {
                return code("0001");
            }
            return placeOrder(s, r.p("uid"), r.p("type"), r.p("cid"));
        });

        // WeChat prepay data for an unpaid order. No payment service exists here: the order stays unpaid.
        s.route("PayOrderDingDanC", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> o = order(st, r.p("orderid"), u.get("uid"));
            if (o == null) {
                return code("0006");
            }
            if (num(o.get("state"), 0) != 1) {
                return code("10088");
            }
            long t = now();
            Map<String, Object> m = ok();
            m.put("money", String.format(Locale.ROOT, "%.2f", total(st, o) / 100.0));
            // The prepay fields are built locally: prepayid is made from the order number,
            // noncestr is cut from a new token, and sign is left empty. A real WeChat Pay prepay
            // answer carries a prepay id issued by WeChat and a signature over these fields, so
            // the WeChat SDK can't complete a payment with this data.
            m.put("map1", row("prepayid", "stub-prepay-" + o.get("order_number"), "noncestr", s.newToken().substring(0, 16),
                    "timestamp", String.valueOf(t), "sign", ""));
            o.put("prepay_time", t);
            return m;
        });

        // The goods of a "cid" list ("101,102,") for the order page.
        s.route("GetOrderCommod", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> it : cartItems(st, r.p("cid"), r.p("number"))) {
                Map<String, Object> c = commodity(st, st.first("commodities", "cid", it.get("cid")), r.p("uid"));
                c.put("number", it.get("number"));
                list.add(c);
            }
            if (list.isEmpty()) {
                return code("0900");
            }
            Map<String, Object> m = ok();
            m.put("Commod", list);
            return m;
        });

        // The points the user holds and how many of them (arrIntens) may pay how much (arrMoney, fen).
        s.route("GetShopIntegral", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            long points = usablePoints(st, u, cartItems(st, r.p("cid"), r.p("number")));
            Map<String, Object> m = ok();
            m.put("integral", num(u.get("integral"), 0));
            m.put("arrIntens", points);
            m.put("arrMoney", points * FEN_PER_POINT);
            return m;
        });

        // A shop order to the chosen address, unpaid; "integral" 1 deducts the usable points (spent
        // when it is paid). balab is what is left to pay, in fen.
        s.route("AddDingDanShop", r -> {
            Map<String, Object> u = r.user();
            if (u == null || !eq(u.get("uid"), r.p("uid"))) {
                return code("0001");
            }
            Map<String, Object> a = st.first("addresses", "aid", r.p("aid"));
            if (a == null || !eq(a.get("uid"), u.get("uid"))) {
                return code("0006");
            }
            List<Map<String, Object>> items = cartItems(st, r.p("cid"), r.p("number"));
            if (items.isEmpty()) {
                return code("0900");
            }
            long freight = 0;
            for (Map<String, Object> it : items) {
                freight = Math.max(freight, num(st.first("commodities", "cid", it.get("cid")).get("freight"), 0));
            }
            long points = "1".equals(r.p("integral")) ? usablePoints(st, u, items) : 0;
            long oid = st.nextId("orders", "oid");
            long t = now();
            String number = String.format(Locale.ROOT, "SO%d%04d", t, oid);
            Map<String, Object> o = st.insert("orders", row("oid", oid, "order_number", number, "uid", u.get("uid"),
                    "kind", "shop", "state", 1L, "items", items, "freight", freight,
                    "arrived_money", points * FEN_PER_POINT, "arrived_integral", points, "order_time", t,
                    "pay_time", 0L, "deliver_time", 0L, "complete_time", 0L, "logistics_name", "",
                    "logistics_number", "", "activation_code", "", "payment_type", 0L, "payment_number", "",
                    "name", a.get("name"), "tel", a.get("tel"), "province", a.get("province"), "city", a.get("city"),
                    "area", a.get("area"), "detailed", a.get("detailed")));
            Map<String, Object> m = ok();
            m.put("order_number", number);
            m.put("oid", oid);
            m.put("balab", total(st, o));
            return m;
        });

        // The user's points history, newest first: number, time, type (11 spent, 1 earned), value.
        s.route("GetAppIntegral", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : st.where("points", "uid", u.get("uid"))) {
                long change = num(p.get("change"), 0);
                list.add(0, row("number", Math.abs(change), "time", p.get("time"), "type", change < 0 ? 11 : 1,
                        "value", p.get("reason")));
            }
            Map<String, Object> m = ok();
            m.put("intergra", list);
            return m;
        });

        s.route("GetAppAddress", r -> {
            List<Map<String, Object>> list = st.where("addresses", "uid", r.p("uid"));
            list.sort(Comparator.comparingLong((Map<String, Object> a) -> -num(a.get("type"), 1)));
            Map<String, Object> m = ok();
            m.put("addres", list);
            return m;
        });

        s.route("AddAppAddress", r -> {
            Object uid = r.p("uid");
            if (st.first("users", "uid", uid) == null) {
                return code("0006");
            }
            Map<String, Object> a = row("aid", st.nextId("addresses", "aid"), "uid", num(uid, 0));
            fillAddress(st, a, r);
            st.insert("addresses", a);
            return ok();
        });

        s.route("MofyAppAddress", r -> {
            Map<String, Object> a = st.first("addresses", "aid", r.p("aid"));
            if (a == null || !eq(a.get("uid"), r.p("uid"))) {
                return code("0006");
            }
            fillAddress(st, a, r);
            return ok();
        });

        s.route("DeleAppAddress", r -> st.delete("addresses", "aid", r.p("aid")) > 0 ? ok() : code("0006"));
    }

    // ---- orders ----

    /** type 3: membership of qc id; 1: whole course cu_id; 2: course stage cucl_id; 4: chapter cuclca_id; 5: video cuclcase_id. */
    private static Object placeOrder(StubServer s, String uidText, String type, String id) {
        Store st = s.store;
        Map<String, Object> u = st.first("users", "uid", uidText);
        if (u == null) {
            return code("0006");
        }
        Object uid = u.get("uid");
        String name;
        long price;
        Map<String, Object> item;
        String kind;
        if ("3".equals(type)) {
            Map<String, Object> cat = st.first("vipcats", "qc_id", id);
            if (cat == null) {
                return code("00030");
            }
            Map<String, Object> mem = AccountRoutes.member(st, uid, cat.get("qc_id"));
            if (mem != null && num(mem.get("state"), 0) == 1) {
                return code("100202");
            }
            Map<String, Object> card = st.first("commodities", "vip_qc_id", cat.get("qc_id"));
            name = str(cat.get("qc_name")) + "会员";
            price = num(cat.get("money"), 0);
            item = card != null ? row("cid", card.get("cid"), "number", 1L)
                    : row("cname", name, "balance", price, "number", 1L, "classId", 3L);
            kind = "vip";
        } else {
            String key = "4".equals(type) ? "cuclca_id" : "5".equals(type) ? "cuclcase_id" : "cucl_id";
            Map<String, Object> course = "1".equals(type) ? st.first("study-curricula", "cu_id", id) : findAnywhere(st, key, id);
            if (course == null) {
                return code("00030");
            }
            if (StudyCourses.owns(st, uid, type, id)) {
                return code("100202");
            }
            name = firstText(course, "cucl_name", "cuclca_name", "cuclcase_name", "cu_name", "name", "title");
            price = firstNum(course, "cucl_balane", "Cucl_balane", "cuclca_balane", "cuclcase_balane", "cu_money", "balance", "money");
            String img = firstText(course, "cucl_url", "cuclca_url", "cuclcase_url", "cu_url", "url");
            item = row("cname", name == null ? "课程" + id : name, "balance", price, "number", 1L, "classId", 2L,
                    "commodityUrl", img == null ? new ArrayList<>() : listOf(row("cu_url", img)));
            kind = "course";
        }
        long oid = st.nextId("orders", "oid");
        long t = now();
        String number = String.format(Locale.ROOT, "KC%d%04d", t, oid);
        st.insert("orders", row("oid", oid, "order_number", number, "uid", uid, "kind", kind, "type", type,
                "target_id", id, "state", 1L, "items", listOf(item), "freight", 0L, "arrived_money", 0L,
                "arrived_integral", 0L, "order_time", t, "pay_time", 0L, "deliver_time", 0L, "complete_time", 0L,
                "logistics_name", "", "logistics_number", "", "activation_code", "", "payment_type", 0L,
                "payment_number", "", "name", u.get("username"), "tel", u.get("mobile"), "province", "",
                "city", "", "area", "", "detailed", ""));
        Map<String, Object> m = ok();
        m.put("order_number", number);
        m.put("oid", oid);
        m.put("Cucl_balane", price);
        return m;
    }

    /** For a test's own call: the order (by oid or order number) becomes paid and takes effect. */
    static void markPaid(StubServer s, String orderId) {
        Store st = s.store;
        Map<String, Object> o = st.first("orders", "order_number", orderId);
        if (o == null) {
            o = st.first("orders", "oid", orderId);
        }
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (num(o.get("state"), 0) != 1) {
            return;
        }
        long t = now();
        o.put("pay_time", t);
        o.put("payment_type", 1L);
        o.put("payment_number", "TEST" + o.get("order_number"));
        String kind = str(o.get("kind"));
        if ("vip".equals(kind)) {
            AccountRoutes.grantMember(st, o.get("uid"), o.get("target_id"));
            o.put("state", 4L);
            o.put("complete_time", t);
        } else if ("course".equals(kind)) {
            st.insert("owned", row("uid", o.get("uid"), "type", o.get("type"), "id", o.get("target_id"), "time", t));
            o.put("state", 4L);
            o.put("complete_time", t);
        } else {
            long spent = num(o.get("arrived_integral"), 0);
            if (spent > 0) {
                AccountRoutes.addPoints(st, st.first("users", "uid", o.get("uid")), -spent, "商城抵扣");
            }
            boolean shipped = false;
            List<Object> qcIds = new ArrayList<>();
            for (Map<String, Object> it : lines(st, o)) {
                shipped |= num(it.get("classId"), 1) == 1;
                qcIds.add(it.get("qc_id"));
            }
            if (shipped) {
                o.put("state", 2L);
            } else {
                String ac = "AC-" + s.newToken().substring(0, 8).toUpperCase(Locale.ROOT);
                o.put("activation_code", ac);
                st.insert("redeemcodes", row("code", ac, "qc_ids", qcIds, "used_by", null));
                o.put("state", 3L);
                o.put("deliver_time", t);
            }
        }
    }

    private static Map<String, Object> order(Store st, String oid, Object uid) {
        Map<String, Object> o = st.first("orders", "oid", oid);
        return o != null && eq(o.get("uid"), uid) ? o : null;
    }

    /** The order's lines: the commodity as now stored, with the ordered number. */
    private static List<Map<String, Object>> lines(Store st, Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object items = o.get("items");
        if (!(items instanceof List)) {
            return out;
        }
        for (Object x : (List<?>) items) {
            @SuppressWarnings("unchecked")
            Map<String, Object> it = (Map<String, Object>) x;
            Map<String, Object> c = it.get("cid") == null ? null : st.first("commodities", "cid", it.get("cid"));
            Map<String, Object> line = c != null ? commodity(st, c, null) : copy(it);
            line.put("number", it.get("number"));
            line.putIfAbsent("commodityUrl", new ArrayList<>());
            out.add(line);
        }
        return out;
    }

    private static long count(Store st, Map<String, Object> o) {
        long n = 0;
        for (Map<String, Object> it : lines(st, o)) {
            n += num(it.get("number"), 1);
        }
        return n;
    }

    /** Goods plus freight, less the points deduction, in cents. */
    private static long total(Store st, Map<String, Object> o) {
        long sum = 0;
        for (Map<String, Object> it : lines(st, o)) {
            sum += num(it.get("balance"), 0) * num(it.get("number"), 1);
        }
        return sum + num(o.get("freight"), 0) - num(o.get("arrived_money"), 0);
    }

    // ---- shop orders ----

    /** 10 points pay 1 yuan (ShopInfoActivity shows integral / 10 yuan). */
    private static final long FEN_PER_POINT = 10;

    /** The on-shelf goods of a "cid" list with the counts of the "number" list, in order. */
    private static List<Map<String, Object>> cartItems(Store st, String cids, String numbers) {
        String[] c = cids == null ? new String[0] : cids.split(",");
        String[] n = numbers == null ? new String[0] : numbers.split(",");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < c.length; i++) {
            Map<String, Object> com = st.first("commodities", "cid", c[i].trim());
            if (com != null && onShelf(com)) {
                long count = i < n.length && n[i].trim().matches("\\d+") ? Long.parseLong(n[i].trim()) : 1;
                out.add(row("cid", com.get("cid"), "number", Math.max(1, count)));
            }
        }
        return out;
    }

    /** Points the goods allow (each item's integral times its count), at most what the user holds. */
    private static long usablePoints(Store st, Map<String, Object> u, List<Map<String, Object>> items) {
        long allowed = 0;
        for (Map<String, Object> it : items) {
            allowed += num(st.first("commodities", "cid", it.get("cid")).get("integral"), 0) * num(it.get("number"), 1);
        }
        return Math.max(0, Math.min(allowed, num(u.get("integral"), 0)));
    }

    // ---- helpers ----

    private static boolean any(String filter) {
        return filter == null || filter.isEmpty() || "-1".equals(filter);
    }

    static boolean onShelf(Map<String, Object> c) {
        return num(c.get("state"), 1) == 1;
    }

    private static boolean collected(Store st, Object uid, Object cid) {
        for (Map<String, Object> c : st.where("collects", "uid", uid)) {
            if (eq(c.get("cid"), cid)) {
                return true;
            }
        }
        return false;
    }

    /** A commodity as answered: its stored columns plus collType for the user (1 collected). */
    static Map<String, Object> commodity(Store st, Map<String, Object> c, Object uid) {
        Map<String, Object> m = copy(c);
        m.put("collType", uid != null && collected(st, uid, c.get("cid")) ? 1 : 0);
        m.put("ctype", onShelf(c) ? 1 : 2);
        return m;
    }

    private static List<Map<String, Object>> group(Store st, String group, Object uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.where("commodities", "group", group)) {
            if (onShelf(c)) {
                out.add(commodity(st, c, uid));
            }
        }
        return out;
    }

    static <T> List<T> page(List<T> all, int pageNow, int pageSize) {
        int from = Math.min(all.size(), (pageNow - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<>(all.subList(from, to));
    }

    static int pageCount(int total, int pageSize) {
        return (total + pageSize - 1) / pageSize;
    }

    private static void fillAddress(Store st, Map<String, Object> a, Req r) {
        a.put("name", r.p("name"));
        a.put("tel", r.p("tel"));
        a.put("province", r.p("province"));
        a.put("city", r.p("city"));
        a.put("area", r.p("county"));
        a.put("detailed", r.p("address"));
        long type = r.i("isdefault", 1) == 2 ? 2 : 1;
        if (type == 2) {
            for (Map<String, Object> other : st.where("addresses", "uid", a.get("uid"))) {
                other.put("type", 1L);
            }
        }
        a.put("type", type);
    }

    private static Map<String, Object> findAnywhere(Store st, String key, String id) {
        if (id == null) {
            return null;
        }
        for (String t : new ArrayList<>(st.tables.keySet())) {
            Map<String, Object> hit = st.first(t, key, id);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static String firstText(Map<String, Object> m, String... keys) {
        for (String k : keys) {
            if (m.get(k) != null && !str(m.get(k)).isEmpty()) {
                return str(m.get(k));
            }
        }
        return null;
    }

    private static long firstNum(Map<String, Object> m, String... keys) {
        for (String k : keys) {
            if (m.get(k) != null) {
                return num(m.get(k), 0);
            }
        }
        return 0;
    }

    private static <T> List<T> listOf(T x) {
        List<T> l = new ArrayList<>();
        l.add(x);
        return l;
    }
}
