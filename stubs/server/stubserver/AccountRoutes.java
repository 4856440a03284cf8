// Stands in for the app's real server (not reachable here): accounts, profile, membership, points.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.code;
import static stubserver.StubServer.ok;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.row;
import static stubserver.Store.str;

/**
 * Account and "me" methods. Tables: users (uid, mobile, password, token, openid, username, userUrl,
 * user_hx, sex, birthday, province, city, area, eMail, hunting_statu, hunting_time, integral,
 * frozen, oa, device), vipcats (qc_id, qc_name, money), members (uid, qc_id, state, number),
 * redeemcodes (code, qc_ids, used_by), points (uid, change, reason, time); objects guide, version.
 * SMS codes: the last one issued for a phone stays valid until the next is issued.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("SendCode", r -> {
            String phone = r.p("phone");
            int type = r.i("type", 1);
            if (phone == null || !phone.matches("1\\d{10}")) {
                return code("0000");
            }
            Map<String, Object> u = st.first("users", "mobile", phone);
            if (type == 1 && u != null) {
                return code("0005");
            }
            if (type == 2 && u == null) {
                return code("0006");
            }
            Map<String, Object> counts = st.object("smscounts");
            String key = phone + "@" + (System.currentTimeMillis() / 86400000L);
            long n = num(counts.get(key), 0) + 1;
            if (n > 20) {
                return code("00189");
            }
            counts.put(key, n);
            s.issueSmsCode(phone);
            return ok();
        });

        s.route("register", r -> {
            String mobile = r.p("mobile");
            String password = r.p("password");
            if (mobile == null || mobile.isEmpty() || password == null || password.isEmpty()) {
                return code("0000");
            }
            if (st.first("users", "mobile", mobile) != null) {
                return code("0005");
            }
            if (!codeOk(s, mobile, r.p("code"))) {
                return code("0007");
            }
            newUser(st, mobile, password);
            return ok();
        });

        s.route("Login", r -> {
            Map<String, Object> u = st.first("users", "mobile", r.p("mobile"));
            if (u == null) {
                return code("0006");
            }
            if (Boolean.TRUE.equals(u.get("frozen"))) {
                return code("10001");
            }
            if (!eq(u.get("password"), r.p("password"))) {
                return code("0002");
            }
            return login(s, u);
        });

        s.route("zhaohuipwd", r -> {
            String mobile = r.p("mobile");
            Map<String, Object> u = st.first("users", "mobile", mobile);
            if (u == null) {
                return code("0006");
            }
            if (!codeOk(s, mobile, r.p("code"))) {
                return code("0007");
            }
            String password = r.p("password");
            if (password == null || password.isEmpty()) {
                return code("0000");
            }
            u.put("password", password);
            return ok();
        });

        // WeChat login: no WeChat service exists here, so the openid is derived from the auth code.
        s.route("LoginWeiXin", r -> {
            String c = r.p("code");
            if (c == null || c.isEmpty()) {
                return code("0000");
            }
            String openid = "wx_" + c;
            Map<String, Object> u = st.first("users", "openid", openid);
            if (u == null) {
                Map<String, Object> m = code("00154");
                m.put("openid", openid);
                return m;
            }
            if (Boolean.TRUE.equals(u.get("frozen"))) {
                return code("10001");
            }
            return login(s, u);
        });

        s.route("LoginYZMobile", r -> {
            Map<String, Object> u = st.first("users", "mobile", r.p("mobile"));
            if (u == null) {
                return code("0006");
            }
            if (Boolean.TRUE.equals(u.get("frozen"))) {
                return code("10001");
            }
            return code(u.get("openid") != null ? "10099" : "10098");
        });

        s.route("LoginBangDing", r -> {
            String mobile = r.p("mobile");
            String openid = r.p("openid");
            if (!codeOk(s, mobile, r.p("code"))) {
                return code("0007");
            }
            Map<String, Object> u = st.first("users", "mobile", mobile);
            if (u == null) {
                return code("0006");
            }
            if (openid == null || openid.isEmpty() || "null".equals(openid)) {
                return code("0000");
            }
            Map<String, Object> other = st.first("users", "openid", openid);
            if (other != null && other != u) {
                return code("0005");
            }
            u.put("openid", openid);
            return login(s, u);
        });

        s.route("LoginHtOA", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0006");
            }
            if (!Boolean.TRUE.equals(u.get("oa"))) {
                return code("00120");
            }
            Map<String, Object> m = ok();
            m.put("url", "{HTTP}App-oa/index.html?uid=" + str(u.get("uid")) + "&token=" + u.get("token"));
            return m;
        });

        s.route("GetAppUserPersonal", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            for (String k : new String[]{"area", "birthday", "city", "eMail", "hunting_statu", "hunting_time",
                    "integral", "mobile", "province", "sex", "userUrl", "username"}) {
                info.put(k, u.get(k));
            }
            Map<String, Object> m = ok();
            m.put("user", info);
            return m;
        });

        s.route("MofyAppPersonal", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            String portrait = r.p("portrait");
            if (portrait != null && !portrait.isEmpty() && !"null".equals(portrait)) {
                u.put("userUrl", portrait);
            }
            putText(u, "username", r.p("name"));
            putNum(u, "sex", r.p("sex"));
            putNum(u, "birthday", r.p("birthday"));
            putText(u, "province", r.p("province"));
            putText(u, "city", r.p("city"));
            putText(u, "area", r.p("county"));
            putText(u, "hunting_statu", r.p("type"));
            putNum(u, "hunting_time", r.p("practicetime"));
            putText(u, "eMail", r.p("email"));
            return ok();
        });

        // The picture is kept and served back at the returned path (relative to API.HTTP).
        s.route("AddPortrait", r -> {
            Req.Upload f = r.file("urlname");
            if (f == null || f.data.length == 0) {
                return code("0000");
            }
            String ext = "png";
            if (f.filename != null && f.filename.contains(".")) {
                ext = f.filename.substring(f.filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            }
            long n = num(st.object("uploads").get("count"), 0) + 1;
            st.object("uploads").put("count", n);
            String path = "upload/portrait/p" + n + "_" + System.currentTimeMillis() + "." + ext;
            s.uploads.put(path, f.data);
            Map<String, Object> m = ok();
            m.put("portrait", path);
            return m;
        });

        s.route("UserBasic", r -> {
            Map<String, Object> u = r.uidUser();
            if (u == null) {
                return code("0006");
            }
            u.put("device", row("brand", r.p("brand"), "model", r.p("model"), "sysversion", r.p("sysversion"),
                    "version", r.p("version"), "terminal", r.p("terminal"), "province", r.p("province"),
                    "city", r.p("city"), "state", r.p("state"), "time", now()));
            return ok();
        });

        s.route("GetFileUploadApp", r -> {
            Map<String, Object> m = ok();
            m.put("file", st.object("version"));
            return m;
        });

        s.route("GetGuideImage", r -> {
            Map<String, Object> m = ok();
            m.put("guide", st.object("guide"));
            return m;
        });

        s.route("GetMyMember", r -> {
            Object uid = r.p("uid");
            List<Map<String, Object>> quess = new ArrayList<>();
            for (Map<String, Object> cat : st.table("vipcats")) {
                Map<String, Object> mem = member(st, uid, cat.get("qc_id"));
                quess.add(row("qc_id", cat.get("qc_id"), "qc_name", cat.get("qc_name"), "money", cat.get("money"),
                        "number", mem == null ? 0 : mem.get("number"), "state", mem == null ? 0 : mem.get("state")));
            }
            Map<String, Object> m = ok();
            m.put("quess", quess);
            return m;
        });

        s.route("ActivatioCode", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            if (Boolean.TRUE.equals(u.get("frozen"))) {
                return code("0008");
            }
            String c = r.p("code") == null ? "" : r.p("code").trim();
            Map<String, Object> rc = c.isEmpty() ? null : st.first("redeemcodes", "code", c);
            if (rc == null) {
                return code("0009");
            }
            if (rc.get("used_by") != null) {
                return code("0010");
            }
            List<String> acubr = new ArrayList<>();
            Object ids = rc.get("qc_ids");
            if (ids instanceof List) {
                for (Object qc : (List<?>) ids) {
                    Map<String, Object> cat = st.first("vipcats", "qc_id", qc);
                    if (cat == null) {
                        continue;
                    }
                    grantMember(st, u.get("uid"), qc);
                    acubr.add(cat.get("qc_name") + " 会员已激活");
                }
            }
            if (acubr.isEmpty()) {
                return code("0000");
            }
            rc.put("used_by", u.get("uid"));
            rc.put("used_time", now());
            Map<String, Object> m = ok();
            m.put("acubr", acubr);
            return m;
        });

        // A share earns points; the change is kept in the points history.
        s.route("AddShare", r -> {
            Map<String, Object> u = r.user();
            if (u == null) {
                return code("0001");
            }
            addPoints(st, u, 5, "分享");
            return ok();
        });
    }

    // ---- shared with the other route classes ----

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static boolean codeOk(StubServer s, String phone, String code) {
        String issued = s.smsCode(phone);
        return issued != null && code != null && issued.equals(code.trim());
    }

    static Map<String, Object> newUser(Store st, String mobile, String password) {
        long uid = st.nextId("users", "uid");
        return st.insert("users", row("uid", uid, "mobile", mobile, "password", password,
                "username", "学员" + mobile.substring(Math.max(0, mobile.length() - 4)), "userUrl", "",
                "user_hx", "hx" + mobile, "token", null, "openid", null, "sex", 0, "birthday", 0,
                "province", "", "city", "", "area", "", "eMail", "", "hunting_statu", "", "hunting_time", 0,
                "integral", 0, "frozen", false, "oa", false, "device", null, "reg_time", now()));
    }

    /** Hands out a new token (the old one stops working) and answers the LoginBean shape. */
    static Map<String, Object> login(StubServer s, Map<String, Object> u) {
        u.put("token", s.newToken());
        Map<String, Object> user = new LinkedHashMap<>();
        for (String k : new String[]{"mobile", "password", "token", "uid", "userUrl", "user_hx", "username"}) {
            user.put(k, u.get(k));
        }
        Map<String, Object> m = ok();
        m.put("user", user);
        return m;
    }

    static Map<String, Object> member(Store st, Object uid, Object qcId) {
        for (Map<String, Object> mem : st.where("members", "uid", uid)) {
            if (eq(mem.get("qc_id"), qcId)) {
                return mem;
            }
        }
        return null;
    }

    static void grantMember(Store st, Object uid, Object qcId) {
        Map<String, Object> mem = member(st, uid, qcId);
        if (mem == null) {
            mem = st.insert("members", row("uid", uid, "qc_id", qcId, "state", 0, "number", 0));
        }
        mem.put("state", 1);
        mem.put("since", now());
    }

    static void addPoints(Store st, Map<String, Object> u, long change, String reason) {
        u.put("integral", num(u.get("integral"), 0) + change);
        st.insert("points", row("uid", u.get("uid"), "change", change, "reason", reason, "time", now(),
                "total", u.get("integral")));
    }

    private static void putText(Map<String, Object> u, String key, String v) {
        if (v != null && !"null".equals(v)) {
            u.put(key, v);
        }
    }

    private static void putNum(Map<String, Object> u, String key, String v) {
        if (v != null && v.trim().matches("-?\\d+")) {
            u.put(key, Long.parseLong(v.trim()));
        }
    }
}
