// Stands in for the app's real server (not reachable here): home page, adverts, news, notices, live rooms.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.code;
import static stubserver.StubServer.ok;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.row;
import static stubserver.Store.str;

/**
 * Home, adverts, news, notices and live rooms. Tables: adverts (ad_id, ad_type = where shown: 1 home
 * slider, 2 home banner, 3 home advert, 5 live list, 6 education, 7 question bank, 8 news; ad_url
 * image path below API.HTTP, ad_web link), news (new_id, new_title, new_url, new_web, new_time,
 * lables [tag ids], home), newstags (new_lable_id, ..., default), usertags (uid, new_lable_id),
 * systemmes (sid, title, content, time, uid null = everyone), classnotices (n_id, class_id, ...),
 * noticereads (uid, kind, id, state), livebroadcast (lb_id, ..., lb_stream, lb_handout, lb_notice,
 * reserved/admins/kicked/online uid lists).
 * "{HTTP}" in any answer becomes API.HTTP's address.
 */
final class InfoRoutes {

    private InfoRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("Advertisement", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int max = r.i("number", 0);
            for (Map<String, Object> a : adverts(st, r.p("type"))) {
                if (max > 0 && list.size() >= max) {
                    break;
                }
                list.add(a);
            }
            Map<String, Object> m = ok();
            m.put("advert", list);
            return m;
        });

        s.route("GetAppHome", r -> {
            String city = r.p("city");
            Map<String, Object> m = ok();
            m.put("AdverCon", forCity(adverts(st, "1"), city));
            m.put("AdvertH", forCity(adverts(st, "2"), city));
            List<Map<String, Object>> commod = new ArrayList<>();
            for (Map<String, Object> c : st.table("commodities")) {
                if (ShopRoutes.onShelf(c) && !"ka".equals(c.get("group")) && commod.size() < 4) {
                    commod.add(ShopRoutes.commodity(st, c, null));
                }
            }
            m.put("Commod", commod);
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> n : newest(st.table("news"))) {
                if (Boolean.TRUE.equals(n.get("home"))) {
                    Map<String, Object> x = row("new_id", n.get("new_id"), "new_time", n.get("new_time"),
                            "new_title", n.get("new_title"), "new_url", n.get("new_url"), "new_web", n.get("new_web"));
                    List<Map<String, Object>> tags = new ArrayList<>();
                    for (Object id : ids(n.get("lables"))) {
                        Map<String, Object> t = st.first("newstags", "new_lable_id", id);
                        if (t != null) {
                            tags.add(row("new_lable_id", t.get("new_lable_id"), "new_lable_name", t.get("new_lable_name"),
                                    "new_lable_time", t.get("new_lable_time"), "new_lable_type", t.get("new_lable_type")));
                        }
                    }
                    x.put("newsCo", tags);
                    news.add(x);
                }
            }
            m.put("NewsCon", news);
            return m;
        });

        // The user's tags, the news under them (all news when the user has none) and the news adverts.
        s.route("GetAppNewsConsult", r -> {
            Object uid = r.p("uid");
            Set<String> mine = userTags(st, uid);
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map<String, Object> t : st.table("newstags")) {
                if (mine.contains(str(t.get("new_lable_id")))) {
                    tags.add(tagRow(t));
                }
            }
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> n : newest(st.table("news"))) {
                boolean hit = mine.isEmpty();
                for (Object id : ids(n.get("lables"))) {
                    hit |= mine.contains(str(id));
                }
                if (hit) {
                    news.add(newsRow(n));
                }
            }
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> a : adverts(st, "8")) {
                ads.add(row("ad_id", a.get("ad_id"), "ad_time", a.get("ad_time"), "ad_title", a.get("ad_title"),
                        "ad_type", a.get("ad_type"), "ad_url", a.get("ad_url"), "ad_web", a.get("ad_web")));
            }
            Map<String, Object> m = ok();
            m.put("NewsCLa", tags);
            m.put("NewsConsu", news);
            m.put("Advert", ads);
            return m;
        });

        // The news under one tag.
        s.route("HtNewsConsult", r -> {
            String tag = r.p("id");
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> n : newest(st.table("news"))) {
                for (Object id : ids(n.get("lables"))) {
                    if (eq(id, tag)) {
                        news.add(newsRow(n));
                        break;
                    }
                }
            }
            Map<String, Object> m = ok();
            m.put("NewsC", news);
            return m;
        });

        // The tags the user can still add.
        s.route("HtNewsConsultationLable", r -> {
            Set<String> mine = userTags(st, r.p("uid"));
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map<String, Object> t : st.table("newstags")) {
                if (!mine.contains(str(t.get("new_lable_id")))) {
                    tags.add(tagRow(t));
                }
            }
            Map<String, Object> m = ok();
            m.put("NewsCLabl", tags);
            return m;
        });

        // Adds the tag to the user's tags, or removes it when the user has it.
        s.route("MofyAppNewsConsultationLable", r -> {
            Object uid = r.p("uid");
            Map<String, Object> t = st.first("newstags", "new_lable_id", r.p("id"));
            if (t == null) {
                return code("0000");
            }
            Set<String> mine = userTags(st, uid);
            String id = str(t.get("new_lable_id"));
            if (mine.contains(id)) {
                st.table("usertags").removeIf(x -> eq(x.get("uid"), uid) && eq(x.get("new_lable_id"), id));
            } else {
                st.insert("usertags", row("uid", num(uid, 0), "new_lable_id", t.get("new_lable_id")));
            }
            return ok();
        });

        // type 1: class notices (of class id, or of every class when id is -1); type 2: system messages.
        s.route("GetAppRegionProfesStageClassNotice", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> m = ok();
            if ("2".equals(r.p("type"))) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> n : st.table("systemmes")) {
                    if (n.get("uid") == null || eq(n.get("uid"), u.get("uid"))) {
                        list.add(row("sid", n.get("sid"), "title", n.get("title"), "content", n.get("content"),
                                "time", n.get("time"), "state", readState(st, u.get("uid"), "system", n.get("sid"))));
                    }
                }
                list.sort(Comparator.comparingLong((Map<String, Object> n) -> num(n.get("time"), 0)).reversed());
                m.put("systemMes", list);
            } else {
                String id = r.p("id");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> n : st.table("classnotices")) {
                    if (any(id) ? inClass(st, u.get("uid"), n.get("class_id")) : eq(n.get("class_id"), id)) {
                        list.add(row("n_id", n.get("n_id"), "title", n.get("title"), "content", n.get("content"),
                                "time", n.get("time"), "state", readState(st, u.get("uid"), "class", n.get("n_id"))));
                    }
                }
                list.sort(Comparator.comparingLong((Map<String, Object> n) -> num(n.get("time"), 0)).reversed());
                m.put("reginNot", list);
            }
            return m;
        });

        s.route("xiugaibj", r -> markRead(st, r, "class", "classnotices", "n_id"));
        s.route("xiugaixx", r -> markRead(st, r, "system", "systemmes", "sid"));

        // Live rooms: state 1 not booked, 2 booked, 3 the user manages it; kickout true = may enter.
        s.route("LiveBroadcast", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Object uid = u.get("uid");
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> l : st.table("livebroadcast")) {
                long state = contains(l.get("admins"), uid) ? 3 : contains(l.get("reserved"), uid) ? 2 : 1;
                rooms.add(row("lb_id", l.get("lb_id"), "title", l.get("title"), "lb_content", l.get("lb_content"),
                        "lb_time", l.get("lb_time"), "lb_url", l.get("lb_url"), "state", state,
                        "kickout", !contains(l.get("kicked"), uid)));
            }
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> a : adverts(st, r.p("type"))) {
                ads.add(row("ad_title", a.get("ad_title"), "ad_url", a.get("ad_url"), "ad_web", a.get("ad_web")));
            }
            Map<String, Object> m = ok();
            m.put("adverCon", ads);
            m.put("beanList", rooms);
            return m;
        });

        // One room as its screen shows it (title, stream address, handout, notice); entering it
        // counts the user among the room's online users, whose names and number are answered.
        s.route("LiveBroadcastInfo", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> l = st.first("livebroadcast", "lb_id", r.p("lbid"));
            if (l == null) {
                return code("0000");
            }
            List<Object> online = uids(l, "online");
            if (!contains(online, u.get("uid"))) {
                online.add(u.get("uid"));
            }
            List<Object> names = new ArrayList<>();
            for (Object id : online) {
                Map<String, Object> x = st.first("users", "uid", id);
                if (x != null) {
                    names.add(x.get("username"));
                }
            }
            Map<String, Object> m = ok();
            m.put("title", l.get("title"));
            m.put("number", online.size());
            m.put("url", l.get("lb_stream") == null ? "" : l.get("lb_stream"));
            m.put("handout", l.get("lb_handout"));
            m.put("notice", l.get("lb_notice"));
            m.put("users", names);
            return m;
        });

        // Books the room for the user (state 2 in the list from then on).
        s.route("LiveBroadcastYuyue", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> l = st.first("livebroadcast", "lb_id", r.p("lbid"));
            if (l == null) {
                return code("0000");
            }
            List<Object> reserved = uids(l, "reserved");
            if (!contains(reserved, u.get("uid"))) {
                reserved.add(u.get("uid"));
            }
            return ok();
        });
    }

    private static Object markRead(Store st, Req r, String kind, String table, String key) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return code("0001");
        }
        if (st.first(table, key, r.p("id")) == null) {
            return code("0000");
        }
        for (Map<String, Object> x : st.where("noticereads", "uid", u.get("uid"))) {
            if (eq(x.get("kind"), kind) && eq(x.get("id"), r.p("id"))) {
                x.put("state", r.p("state"));
                return ok();
            }
        }
        st.insert("noticereads", row("uid", u.get("uid"), "kind", kind, "id", num(r.p("id"), 0), "state", r.p("state")));
        return ok();
    }

    private static Object readState(Store st, Object uid, String kind, Object id) {
        for (Map<String, Object> x : st.where("noticereads", "uid", uid)) {
            if (eq(x.get("kind"), kind) && eq(x.get("id"), id)) {
                return x.get("state");
            }
        }
        return null;
    }

    /** The user is in the class when a class-membership table says so; with no such data, every class counts. */
    private static boolean inClass(Store st, Object uid, Object classId) {
        boolean known = false;
        for (String t : new String[]{"classmembers", "classusers"}) {
            for (Map<String, Object> x : st.table(t)) {
                known = true;
                Object cid = x.containsKey("class_id") ? x.get("class_id") : x.get("cid");
                if (eq(x.get("uid"), uid) && eq(cid, classId)) {
                    return true;
                }
            }
        }
        return !known;
    }

    private static Set<String> userTags(Store st, Object uid) {
        Map<String, Object> init = st.object("usertags_init");
        String key = str(uid);
        if (key != null && !init.containsKey(key) && st.where("usertags", "uid", uid).isEmpty()) {
            for (Map<String, Object> t : st.table("newstags")) {
                if (Boolean.TRUE.equals(t.get("default"))) {
                    st.insert("usertags", row("uid", num(uid, 0), "new_lable_id", t.get("new_lable_id")));
                }
            }
        }
        if (key != null) {
            init.put(key, true);
        }
        Set<String> out = new HashSet<>();
        for (Map<String, Object> x : st.where("usertags", "uid", uid)) {
            out.add(str(x.get("new_lable_id")));
        }
        return out;
    }

    private static List<Map<String, Object>> adverts(Store st, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : st.where("adverts", "ad_type", type)) {
            out.add(row("ad_id", a.get("ad_id"), "ad_time", a.get("ad_time"), "ad_title", a.get("ad_title"),
                    "ad_type", a.get("ad_type"), "ad_url", a.get("ad_url"), "ad_web", a.get("ad_web"),
                    "ad_city", a.get("ad_city")));
        }
        return out;
    }

    private static List<Map<String, Object>> forCity(List<Map<String, Object>> ads, String city) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : ads) {
            String c = str(a.get("ad_city"));
            if (c == null || c.isEmpty() || (city != null && city.contains(c))) {
                out.add(a);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> news) {
        List<Map<String, Object>> out = new ArrayList<>(news);
        out.sort(Comparator.comparingLong((Map<String, Object> n) -> num(n.get("new_time"), 0)).reversed());
        return out;
    }

    private static Map<String, Object> newsRow(Map<String, Object> n) {
        return row("new_id", n.get("new_id"), "new_time", n.get("new_time"), "new_title", n.get("new_title"),
                "new_url", n.get("new_url"), "new_web", n.get("new_web"));
    }

    private static Map<String, Object> tagRow(Map<String, Object> t) {
        return row("new_lable_id", t.get("new_lable_id"), "new_lable_name", t.get("new_lable_name"),
                "new_lable_time", t.get("new_lable_time"), "new_lable_type", t.get("new_lable_type"));
    }

    private static List<Object> ids(Object v) {
        List<Object> out = new ArrayList<>();
        if (v instanceof List) {
            out.addAll((List<?>) v);
        }
        return out;
    }

    /** The room's list of uids under key, kept in the row (created when missing). */
    @SuppressWarnings("unchecked")
    private static List<Object> uids(Map<String, Object> room, String key) {
        if (!(room.get(key) instanceof List)) {
            room.put(key, new ArrayList<>());
        }
        return (List<Object>) room.get(key);
    }

    private static boolean contains(Object list, Object uid) {
        for (Object x : ids(list)) {
            if (eq(x, uid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean any(String filter) {
        return filter == null || filter.isEmpty() || "-1".equals(filter);
    }
}
