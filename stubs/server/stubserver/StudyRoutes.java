// Stands in for the app's real server (not reachable here): question bank, practice records,
// wrong questions, favourites, discussion, error reports, daily questions, picture/video questions
// and mock-exam statistics.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.code;
import static stubserver.StubServer.ok;
import static stubserver.Store.copy;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.row;
import static stubserver.Store.str;

/**
 * Group B methods (study): called by StubServer.start() through reflection. Registers the
 * question-bank and exam methods here, the course and school methods in {@link StudyCourses} and
 * the class methods in {@link StudyClasses}.
 * <p>
 * Seed tables (stubs/data/study-*.json): the question bank in the shape of the bundled assets
 * (study-ques_wen, study-ques_answer, study-ques_correct, study-ques_class, study-ques_class_select,
 * study-ques_wen_puzzles; its version time in the object study-quesbank), study-ques_type (exam
 * departments), study-daily_cats and study-daily_topics (daily questions with their options),
 * study-media_ques (picture and video questions). Tables filled at run time: study-answer_records,
 * study-wrong_removed, study-collects, study-problems / study-problem_answers (seeded too),
 * study-error_reports, study-daily_answers, study-exams.
 */
public final class StudyRoutes {

    private StudyRoutes() {
    }

    public static void register(StubServer s) {
        registerBank(s);
        registerDaily(s);
        registerExams(s);
        StudyCourses.register(s);
        StudyClasses.register(s);
    }

    // ---- shared helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** The user of the token param, or null when the token was never handed out or names another uid. */
    static Map<String, Object> user(Req r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return null;
        }
        String uid = r.p("uid");
        if (uid != null && !uid.trim().isEmpty() && !eq(u.get("uid"), uid.trim())) {
            return null;
        }
        return u;
    }

    /** The pieces of a list joined by sep ("5:9:" gives 5 and 9), empty pieces kept in their place, the trailing one dropped. */
    static List<String> parts(String s, String sep) {
        List<String> out = new ArrayList<>();
        if (s == null || s.isEmpty()) {
            return out;
        }
        for (String x : s.split(java.util.regex.Pattern.quote(sep))) {
            out.add(x.trim());
        }
        return out;
    }

    static String at(List<String> l, int i) {
        return i < l.size() ? l.get(i) : "";
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @SuppressWarnings("unchecked")
    static List<Object> listOf(Object v) {
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    static <T> List<T> page(List<T> all, int pageNow, int pageSize) {
        int from = Math.max(0, (pageNow - 1) * pageSize);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** Name and picture of a user, for lists that show who wrote what. */
    static Map<String, Object> who(Store st, Object uid) {
        Map<String, Object> u = st.first("users", "uid", uid);
        String name = u == null ? "学员" + str(uid) : str(u.get("username"));
        String url = u == null || u.get("userUrl") == null ? "" : str(u.get("userUrl"));
        return row("username", name, "url", url);
    }

    /** A list of {cu_url} from a list of paths. */
    static List<Object> urlList(Object paths) {
        List<Object> out = new ArrayList<>();
        for (Object p : listOf(paths)) {
            out.add(row("cu_url", str(p)));
        }
        return out;
    }

    /** "{HTTP}path" (made absolute by the core), or "" for no path. */
    static String absolute(Object path) {
        String p = path == null ? "" : str(path);
        if (p.isEmpty() || p.startsWith("http://") || p.startsWith("https://") || p.startsWith("{HTTP}")) {
            return p;
        }
        return "{HTTP}" + p;
    }

    // ---- question bank ----

    static long bankTime(Store st) {
        long t = num(st.object("study-quesbank").get("time"), 0);
        for (Map<String, Object> q : st.table("study-ques_wen")) {
            t = Math.max(t, num(q.get("q_time"), 0));
        }
        return t;
    }

    /** A bank question in the shape WrongTiBean / WorkerClasssBean read, with its options. */
    static Map<String, Object> question(Store st, Map<String, Object> q) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"q_id", "q_content", "q_analysis", "q_time", "q_type", "picture", "questions",
                "q_stem_type", "q_stem", "statetype", "qc_type", "qt_id", "year_topic"}) {
            m.put(k, q.get(k));
        }
        List<Object> an = new ArrayList<>();
        for (Map<String, Object> a : st.where("study-ques_answer", "q_id", q.get("q_id"))) {
            an.add(row("q_id", a.get("q_id"), "qd_content", a.get("qd_content"), "qd_id", a.get("qd_id"), "type", a.get("type")));
        }
        m.put("quesAn", an);
        m.put("quesCl", new ArrayList<>());
        m.put("collect_time", 0L);
        m.put("q_chuxian", 0L);
        m.put("q_cuo", 0L);
        return m;
    }

    /** Whether ques_class qc_id lies under (or is) course qcc, following qs_id upwards. */
    static boolean under(Store st, Object qcId, long course) {
        Object cur = qcId;
        for (int guard = 0; guard < 20 && cur != null; guard++) {
            if (num(cur, -2) == course) {
                return true;
            }
            Map<String, Object> c = st.first("study-ques_class", "qc_id", cur);
            if (c == null || num(c.get("qs_id"), 0) == 0) {
                return false;
            }
            cur = c.get("qs_id");
        }
        return false;
    }

    /** Whether the question belongs to course qcc (any of its units, or the unit the record names). */
    static boolean inCourse(Store st, Object qId, Object recordUnit, long course) {
        if (course <= 0) {
            return true;
        }
        if (recordUnit != null && under(st, recordUnit, course)) {
            return true;
        }
        for (Map<String, Object> cs : st.where("study-ques_class_select", "q_id", qId)) {
            if (under(st, cs.get("qc_id"), course)) {
                return true;
            }
        }
        Map<String, Object> pz = null;
        Map<String, Object> q = st.first("study-ques_wen", "q_id", qId);
        if (q != null && num(q.get("qt_id"), 0) > 0) {
            pz = st.first("study-ques_wen_puzzles", "qt_id", q.get("qt_id"));
        }
        return pz != null && under(st, pz.get("qc_id"), course);
    }

    private static void registerBank(StubServer s) {
        Store st = s.store;

        // The bank's version time; FreeQuestionBankActivity compares it with the stored DBtime.
        s.route("QuestionWen", r -> {
            Map<String, Object> m = ok();
            m.put("time", bankTime(st));
            return m;
        });

        // The whole bank, paged table by table. A client whose time equals the bank's gets "00110"
        // (nothing to do); past the last page "1005558" with the bank time ends the paging, and the
        // app then replaces its six tables with what it gathered.
        s.route("GetAppQuesWen", r -> {
            long server = bankTime(st);
            long client = num(r.p("time"), 0);
            if (client >= server) {
                return code("00110");
            }
            int p = Math.max(1, r.i("pageNow", 1));
            int size = Math.max(1, r.i("pageSize", 1000));
            String[][] tables = {{"QuesAn", "study-ques_answer"}, {"QuesCl", "study-ques_class"},
                    {"QuesClassS", "study-ques_class_select"}, {"QuesCo", "study-ques_correct"},
                    {"QuesPuzzles", "study-ques_wen_puzzles"}, {"QuestionW", "study-ques_wen"}};
            Map<String, Object> m = ok();
            boolean any = false;
            for (String[] t : tables) {
                List<Map<String, Object>> slice = page(st.table(t[1]), p, size);
                any |= !slice.isEmpty();
                m.put(t[0], slice);
            }
            m.put("time", server);
            if (!any) {
                m = code("1005558");
                m.put("time", server);
            }
            return m;
        });

        // Practice answers, colon-joined and aligned by position; ar_type 1 right, 2 wrong, 3 unanswered.
        s.route("AddAppAnswerRecord", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<String> qids = parts(r.p("qid"), ":");
            List<String> qccs = parts(r.p("qccid"), ":");
            List<String> times = parts(r.p("artime"), ":");
            List<String> qdids = parts(r.p("qdid"), ":");
            List<String> types = parts(r.p("artype"), ":");
            int n = 0;
            for (int i = 0; i < qids.size(); i++) {
                String qid = qids.get(i);
                if (qid.isEmpty() || st.first("study-ques_wen", "q_id", qid) == null) {
                    continue;
                }
                st.insert("study-answer_records", row("ar_id", st.nextId("study-answer_records", "ar_id"),
                        "uid", u.get("uid"), "qcc_id", num(at(qccs, i), 0), "q_id", num(qid, 0),
                        "ar_time", num(at(times, i), now()), "ar_qdid", at(qdids, i), "ar_type", num(at(types, i), 3)));
                n++;
            }
            Map<String, Object> m = ok();
            m.put("number", n);
            return m;
        });

        // Wrong-question ranking: type 1 the user's own wrong questions (not removed since), type 2
        // the questions most often answered wrong by everyone; both within course qccid (-1: all).
        s.route("GetClassQuesErrorUidT", r -> {
            boolean mine = !"2".equals(r.p("type"));
            Object uid = r.p("uid");
            long course = num(r.p("qccid"), -1);
            Map<Long, long[]> stats = new LinkedHashMap<>();
            Map<Long, Object> unit = new HashMap<>();
            Map<Long, Long> lastWrong = new HashMap<>();
            for (Map<String, Object> a : st.table("study-answer_records")) {
                if (mine && !eq(a.get("uid"), uid)) {
                    continue;
                }
                long t = num(a.get("ar_type"), 3);
                if (t != 1 && t != 2) {
                    continue;
                }
                long q = num(a.get("q_id"), 0);
                long[] c = stats.computeIfAbsent(q, k -> new long[2]);
                c[0]++;
                if (t == 2) {
                    c[1]++;
                    lastWrong.put(q, num(a.get("ar_id"), 0));
                    unit.put(q, a.get("qcc_id"));
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Long, long[]> e : stats.entrySet()) {
                long q = e.getKey();
                if (e.getValue()[1] == 0 || !lastWrong.containsKey(q)) {
                    continue;
                }
                if (mine && lastWrong.get(q) <= removedUpTo(st, uid, q)) {
                    continue;
                }
                if (!inCourse(st, q, unit.get(q), course)) {
                    continue;
                }
                Map<String, Object> w = st.first("study-ques_wen", "q_id", q);
                if (w == null) {
                    continue;
                }
                Map<String, Object> m = question(st, w);
                m.put("q_chuxian", e.getValue()[0]);
                m.put("q_cuo", e.getValue()[1]);
                out.add(m);
            }
            out.sort(Comparator.comparingLong((Map<String, Object> m) -> -num(m.get("q_cuo"), 0))
                    .thenComparingLong(m -> num(m.get("q_id"), 0)));
            if (!mine && out.size() > 50) {
                out = new ArrayList<>(out.subList(0, 50));
            }
            Map<String, Object> m = ok();
            m.put("QuesW", out);
            return m;
        });

        // Removes questions (q_id, or several colon-joined) from the user's wrong list; a later
        // wrong answer puts a question back.
        s.route("GetClassQuesErrorUidTyi", r -> {
            Object uid = r.p("uid");
            if (st.first("users", "uid", uid) == null) {
                return code("0006");
            }
            long upTo = st.nextId("study-answer_records", "ar_id") - 1;
            int n = 0;
            for (String q : parts(r.p("qid"), ":")) {
                if (q.isEmpty()) {
                    continue;
                }
                Map<String, Object> rm = null;
                for (Map<String, Object> x : st.where("study-wrong_removed", "uid", uid)) {
                    if (eq(x.get("q_id"), q)) {
                        rm = x;
                    }
                }
                if (rm == null) {
                    rm = st.insert("study-wrong_removed", row("uid", num(uid, 0), "q_id", num(q, 0)));
                }
                rm.put("ar_id", upTo);
                rm.put("time", now());
                n++;
            }
            Map<String, Object> m = ok();
            m.put("number", n);
            return m;
        });

        // Favourites. type 1 collect (10025 when already collected), 2 list, 3 remove, 4 ask (f 1/0).
        // state 2: a bank question (id "-1"); state 1: a class question, id the homework or quiz
        // set (a class id when listing).
        s.route("AppClassQuesCollect", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            Object uid = u.get("uid");
            String type = r.p("type");
            boolean cls = "1".equals(r.p("state"));
            String id = r.p("id");
            if ("2".equals(type)) {
                List<Map<String, Object>> out = new ArrayList<>();
                List<Map<String, Object>> mine = st.where("study-collects", "uid", uid);
                mine.sort(Comparator.comparingLong((Map<String, Object> c) -> -num(c.get("time"), 0)));
                for (Map<String, Object> c : mine) {
                    if (num(c.get("scope"), 2) != (cls ? 1 : 2)) {
                        continue;
                    }
                    if (cls && !blank(id) && !"-1".equals(id) && !eq(c.get("set_id"), id) && !eq(c.get("class_id"), id)) {
                        continue;
                    }
                    Map<String, Object> w = st.first("study-ques_wen", "q_id", c.get("q_id"));
                    if (w == null) {
                        continue;
                    }
                    Map<String, Object> m = question(st, w);
                    long[] c2 = cls ? StudyClasses.classStats(st, c.get("set_id"), c.get("q_id")) : bankStats(st, null, c.get("q_id"));
                    m.put("q_chuxian", c2[0]);
                    m.put("q_cuo", c2[1]);
                    m.put("collect_time", c.get("time"));
                    out.add(m);
                }
                Map<String, Object> m = ok();
                m.put("QuesW", out);
                return m;
            }
            String qid = r.p("qid");
            if (blank(qid) || st.first("study-ques_wen", "q_id", qid) == null) {
                return code("0006");
            }
            Map<String, Object> found = null;
            for (Map<String, Object> c : st.where("study-collects", "uid", uid)) {
                if (eq(c.get("q_id"), qid) && num(c.get("scope"), 2) == (cls ? 1 : 2) && (!cls || eq(c.get("set_id"), id))) {
                    found = c;
                }
            }
            if ("1".equals(type)) {
                if (found != null) {
                    return code("10025");
                }
                Map<String, Object> set = cls ? st.first("study-class_sets", "cq_id", id) : null;
                st.insert("study-collects", row("uid", uid, "q_id", num(qid, 0), "scope", cls ? 1L : 2L,
                        "set_id", cls ? num(id, 0) : -1L, "class_id", set == null ? -1L : set.get("cid"), "time", now()));
                return ok();
            }
            if ("3".equals(type)) {
                if (found != null) {
                    st.table("study-collects").remove(found);
                }
                return ok();
            }
            if ("4".equals(type)) {
                Map<String, Object> m = ok();
                m.put("f", found == null ? 0 : 1);
                return m;
            }
            return code("0006");
        });

        // Questions on a course (type 1, id cucl_id) or on a bank question (type 2, id q_id).
        s.route("AddAppProblem", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            String type = "1".equals(r.p("type")) ? "1" : "2";
            String id = r.p("id");
            boolean known = "1".equals(type) ? st.first("study-course_classes", "cucl_id", id) != null
                    : st.first("study-ques_wen", "q_id", id) != null;
            if (!known) {
                return code("0006");
            }
            if (blank(r.p("content"))) {
                return code("0005");
            }
            long cp = st.nextId("study-problems", "cp_id");
            st.insert("study-problems", row("cp_id", cp, "cp_type", num(type, 2), "cp_uid", u.get("uid"),
                    "cucl_id", num(id, 0), "cp_time", now(), "cp_value", r.p("content").trim()));
            Map<String, Object> m = ok();
            m.put("cp_id", cp);
            return m;
        });

        s.route("AddAppPrAnswer", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            if (st.first("study-problems", "cp_id", r.p("cpid")) == null) {
                return code("0006");
            }
            if (blank(r.p("answer"))) {
                return code("0005");
            }
            st.insert("study-problem_answers", row("ca_id", st.nextId("study-problem_answers", "ca_id"),
                    "cp_id", num(r.p("cpid"), 0), "ca_uid", u.get("uid"), "ca_time", now(), "ca_value", r.p("answer").trim()));
            return ok();
        });

        // The discussion of one bank question: the caller sends the question id in "uid".
        s.route("GetAppProblem", r -> {
            Map<String, Object> m = ok();
            m.put("CurrPr", problems(st, r.p("type"), r.p("uid")));
            return m;
        });

        s.route("AddAppReportErrors", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            if (blank(r.p("content"))) {
                return code("0005");
            }
            st.insert("study-error_reports", row("er_id", st.nextId("study-error_reports", "er_id"), "uid", u.get("uid"),
                    "q_id", num(r.p("qid"), 0), "content", r.p("content").trim(), "time", now()));
            return ok();
        });

        // Picture (state 1) or video (state 2) questions; the screen draws one at random.
        s.route("VidesQues", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Object> pageList = new ArrayList<>();
            for (Map<String, Object> q : st.where("study-media_ques", "kind", r.p("state"))) {
                List<Object> opts = new ArrayList<>();
                for (Object o : listOf(q.get("list"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> om = copy((Map<String, Object>) o);
                    om.put("state", 0L);
                    opts.add(om);
                }
                pageList.add(row("koane", "", "list", opts, "picture", absolute(q.get("picture")),
                        "q_analysis", q.get("q_analysis"), "q_content", q.get("q_content"), "q_title", q.get("q_title"),
                        "q_type", q.get("q_type"), "qs_time", q.get("qs_time"), "star_class", q.get("star_class"),
                        "video_url", absolute(q.get("video_url")), "state", false));
            }
            Map<String, Object> m = ok();
            m.put("page", pageList);
            return m;
        });
    }

    /** Answers and wrong answers of a bank question (by one user, or everyone when uid is null). */
    static long[] bankStats(Store st, Object uid, Object qid) {
        long[] c = new long[2];
        for (Map<String, Object> a : st.where("study-answer_records", "q_id", qid)) {
            if (uid != null && !eq(a.get("uid"), uid)) {
                continue;
            }
            long t = num(a.get("ar_type"), 3);
            if (t == 1 || t == 2) {
                c[0]++;
            }
            if (t == 2) {
                c[1]++;
            }
        }
        return c;
    }

    private static long removedUpTo(Store st, Object uid, long q) {
        long upTo = 0;
        for (Map<String, Object> x : st.where("study-wrong_removed", "uid", uid)) {
            if (num(x.get("q_id"), -1) == q) {
                upTo = Math.max(upTo, num(x.get("ar_id"), 0));
            }
        }
        return upTo;
    }

    /** The questions of type (1 course, 2 bank question) on target id, newest first, each with its answers. */
    static List<Object> problems(Store st, String type, Object targetId) {
        List<Map<String, Object>> ps = st.filter("study-problems",
                p -> eq(p.get("cp_type"), type) && eq(p.get("cucl_id"), targetId));
        ps.sort(Comparator.comparingLong((Map<String, Object> p) -> -num(p.get("cp_time"), 0))
                .thenComparingLong(p -> -num(p.get("cp_id"), 0)));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : ps) {
            Map<String, Object> m = row("cp_id", p.get("cp_id"), "cp_type", p.get("cp_type"), "cp_uid", p.get("cp_uid"),
                    "cucl_id", p.get("cucl_id"), "cp_time", p.get("cp_time"), "cp_value", p.get("cp_value"));
            m.putAll(who(st, p.get("cp_uid")));
            List<Object> ans = new ArrayList<>();
            for (Map<String, Object> a : st.where("study-problem_answers", "cp_id", p.get("cp_id"))) {
                Map<String, Object> am = row("ca_id", a.get("ca_id"), "ca_uid", a.get("ca_uid"), "cp_id", a.get("cp_id"),
                        "ca_time", a.get("ca_time"), "ca_value", a.get("ca_value"));
                am.putAll(who(st, a.get("ca_uid")));
                ans.add(am);
            }
            m.put("currAns", ans);
            out.add(m);
        }
        return out;
    }

    // ---- daily questions ----

    private static Map<String, Object> dailyAnswer(Store st, Object uid, Object eqId) {
        for (Map<String, Object> a : st.where("study-daily_answers", "eq_id", eqId)) {
            if (eq(a.get("uid"), uid)) {
                return a;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> topics(Store st, Object ecId) {
        List<Map<String, Object>> l = st.where("study-daily_topics", "ec_id", ecId);
        l.sort(Comparator.comparing((Map<String, Object> t) -> str(t.get("qs_time")), Comparator.reverseOrder())
                .thenComparingLong(t -> -num(t.get("eq_id"), 0)));
        return l;
    }

    private static void registerDaily(StubServer s) {
        Store st = s.store;

        // Categories with the user's done / not done counts, under the question-bank banner.
        s.route("Everyday15", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Object> ads = new ArrayList<>();
            for (Map<String, Object> a : st.where("adverts", "ad_type", "7")) {
                ads.add(row("ad_title", a.get("ad_title"), "ad_url", a.get("ad_url"), "ad_web", a.get("ad_web")));
            }
            List<Object> beans = new ArrayList<>();
            for (Map<String, Object> c : st.table("study-daily_cats")) {
                int done = 0;
                String latest = "";
                List<Map<String, Object>> ts = topics(st, c.get("ec_id"));
                for (Map<String, Object> t : ts) {
                    if (dailyAnswer(st, u.get("uid"), t.get("eq_id")) != null) {
                        done++;
                    }
                    if (str(t.get("qs_time")).compareTo(latest) > 0) {
                        latest = str(t.get("qs_time"));
                    }
                }
                beans.add(row("ec_id", c.get("ec_id"), "name", c.get("name"), "complete_number", done,
                        "hand_number", ts.size() - done, "time", latest));
            }
            Map<String, Object> m = ok();
            m.put("adverCon", ads);
            m.put("beans", beans);
            return m;
        });

        // One page of a category's questions, newest first.
        s.route("Everyday", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Map<String, Object>> ts = topics(st, r.p("eqid"));
            int size = Math.max(1, r.i("size", 10));
            List<Object> dateList = new ArrayList<>();
            for (Map<String, Object> t : page(ts, Math.max(1, r.i("page", 1)), size)) {
                dateList.add(row("eq_id", t.get("eq_id"), "number", st.where("study-daily_answers", "eq_id", t.get("eq_id")).size(),
                        "q_content", t.get("q_content"), "q_title", t.get("q_title"), "qs_time", t.get("qs_time"),
                        "state", dailyAnswer(st, u.get("uid"), t.get("eq_id")) != null));
            }
            Map<String, Object> m = ok();
            m.put("page", row("dateList", dateList, "pageCount", (ts.size() + size - 1) / size, "pageNow", r.i("page", 1)));
            return m;
        });

        // One question; koane holds the user's earlier answer (option ids), state whether answered.
        s.route("Everyday7", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> t = st.first("study-daily_topics", "eq_id", r.p("eqid"));
            if (t == null) {
                return code("0006");
            }
            Map<String, Object> a = dailyAnswer(st, u.get("uid"), t.get("eq_id"));
            List<Object> opts = new ArrayList<>();
            for (Object o : listOf(t.get("list"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> om = (Map<String, Object>) o;
                opts.add(row("state", 0L, "qd_content", om.get("qd_content"), "qe_id", om.get("qe_id"), "type", om.get("type")));
            }
            Map<String, Object> m = ok();
            m.put("quesw", row("eq_id", t.get("eq_id"), "q_time", t.get("q_time"), "qs_time", t.get("qs_time"),
                    "picture", absolute(t.get("picture")), "koane", a == null ? "" : a.get("answer"),
                    "q_title", t.get("q_title"), "q_analysis", t.get("q_analysis"), "star_class", t.get("star_class"),
                    "q_type", t.get("q_type"), "state", a != null, "q_content", t.get("q_content"),
                    "video_url", absolute(t.get("video_url")), "list", opts));
            return m;
        });

        // Answers one question with the chosen option ids ("3,7"); the answer is kept and counted.
        s.route("Everyday8", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> t = st.first("study-daily_topics", "eq_id", r.p("eqid"));
            if (t == null) {
                return code("0006");
            }
            Set<String> valid = new HashSet<>();
            Set<String> right = new HashSet<>();
            for (Object o : listOf(t.get("list"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> om = (Map<String, Object>) o;
                valid.add(str(om.get("qe_id")));
                if (num(om.get("type"), 1) == 2) {
                    right.add(str(om.get("qe_id")));
                }
            }
            Set<String> chosen = new HashSet<>();
            for (String x : parts(r.p("answerIds"), ",")) {
                if (!x.isEmpty()) {
                    chosen.add(x);
                }
            }
            if (chosen.isEmpty()) {
                return code("0005");
            }
            if (!valid.containsAll(chosen)) {
                return code("0007");
            }
            boolean ok = chosen.equals(right);
            Map<String, Object> a = dailyAnswer(st, u.get("uid"), t.get("eq_id"));
            if (a == null) {
                a = st.insert("study-daily_answers", row("uid", u.get("uid"), "eq_id", t.get("eq_id")));
            }
            a.put("answer", String.join(",", parts(r.p("answerIds"), ",")));
            a.put("right", ok);
            a.put("time", now());
            Map<String, Object> m = ok();
            m.put("right", ok ? 1 : 0);
            return m;
        });
    }

    // ---- mock exams ----

    private static void registerExams(StubServer s) {
        Store st = s.store;

        // One finished mock exam with its answers (colon-joined, aligned by position).
        s.route("AddQuesExamin", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            long eid = st.nextId("study-exams", "e_id");
            List<String> qids = parts(r.p("qids"), ":");
            List<String> times = parts(r.p("artimes"), ":");
            List<String> qdids = parts(r.p("qdids"), ":");
            List<String> types = parts(r.p("artypes"), ":");
            long qc = num(r.p("qcczongid"), 0);
            List<Object> answers = new ArrayList<>();
            for (int i = 0; i < qids.size(); i++) {
                if (qids.get(i).isEmpty()) {
                    continue;
                }
                answers.add(row("ar_id", eid, "q_id", num(qids.get(i), 0), "ar_time", num(at(times, i), now()),
                        "ar_qdid", at(qdids, i), "ar_type", num(at(types, i), 2), "qc_id", qc, "uid", u.get("uid")));
            }
            st.insert("study-exams", row("e_id", eid, "uid", u.get("uid"), "e_type", num(r.p("testtype"), 1),
                    "whe_long", r.p("stamp") == null ? "" : r.p("stamp"), "total_number", num(r.p("total"), answers.size()),
                    "correct", num(r.p("correct"), 0), "time", now(), "qc_id", qc, "qc_type", num(r.p("qctype"), 0),
                    "answerRe", answers));
            Map<String, Object> m = ok();
            m.put("e_id", eid);
            return m;
        });

        // The user's stored exams, newest first, named by their course and department.
        s.route("GetQuesExamin", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Map<String, Object>> mine = st.where("study-exams", "uid", u.get("uid"));
            mine.sort(Comparator.comparingLong((Map<String, Object> e) -> -num(e.get("e_id"), 0)));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : mine) {
                Map<String, Object> m = copy(e);
                Map<String, Object> c = st.first("study-ques_class", "qc_id", e.get("qc_id"));
                m.put("qc_name", c == null ? "" : c.get("qc_name"));
                // A paper exam (qctype -1) has no department; its name is "-1", which the list shows as 考前密题.
                String typeName = num(e.get("qc_type"), 0) == -1 ? "-1" : "";
                for (Map<String, Object> t : st.where("study-ques_type", "qc_id", e.get("qc_id"))) {
                    if (eq(t.get("qc_type"), e.get("qc_type"))) {
                        typeName = str(t.get("name"));
                    }
                }
                m.put("qc_type_name", typeName);
                out.add(m);
            }
            Map<String, Object> m = ok();
            m.put("QuesExa", out);
            return m;
        });
    }
}
