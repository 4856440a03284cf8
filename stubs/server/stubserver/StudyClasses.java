// Stands in for the app's real server (not reachable here): classes, notes, class life, homework,
// quizzes and the timetable.
package stubserver;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.code;
import static stubserver.StubServer.ok;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.row;
import static stubserver.Store.str;
import static stubserver.StudyRoutes.blank;
import static stubserver.StudyRoutes.now;
import static stubserver.StudyRoutes.parts;
import static stubserver.StudyRoutes.user;

/**
 * Class methods. Seed tables: study-classes (cid, names of region / school / stage, c_teacher uid,
 * cu_id: the class's course), classmembers (uid, class_id: who is in which class; InfoRoutes reads
 * it for the class notices too), study-class_notes (cn_*, uid, cid, urls), study-class_life (cl_id,
 * cid, uid, content, time, urls, replies [{uid, content, time}]), study-class_sets (cq_id, cid,
 * state 1 homework / 2 quiz, title, q_ids: bank questions), study-class_schedule (cid, weekday 1-7
 * or date yyyy-MM-dd, time, title). Run-time table: study-class_answers (uid, cid, cq_id, q_id,
 * ar_type 1 right / 2 wrong, time).
 */
final class StudyClasses {

    private StudyClasses() {
    }

    static boolean inClass(Store st, Object uid, Object cid) {
        for (Map<String, Object> m : st.where("classmembers", "uid", uid)) {
            if (eq(m.get("class_id"), cid)) {
                return true;
            }
        }
        Map<String, Object> c = st.first("study-classes", "cid", cid);
        return c != null && eq(c.get("c_teacher"), uid);
    }

    /** Answers and wrong answers to a question in a homework or quiz set, by the whole class. */
    static long[] classStats(Store st, Object setId, Object qid) {
        long[] c = new long[2];
        for (Map<String, Object> a : st.where("study-class_answers", "cq_id", setId)) {
            if (eq(a.get("q_id"), qid)) {
                c[0]++;
                if (num(a.get("ar_type"), 2) == 2) {
                    c[1]++;
                }
            }
        }
        return c;
    }

    private static Map<String, Object> answerOf(Store st, Object uid, Object setId, Object qid) {
        for (Map<String, Object> a : st.where("study-class_answers", "cq_id", setId)) {
            if (eq(a.get("uid"), uid) && eq(a.get("q_id"), qid)) {
                return a;
            }
        }
        return null;
    }

    private static long collectTime(Store st, Object uid, Object setId, Object qid) {
        for (Map<String, Object> c : st.where("study-collects", "uid", uid)) {
            if (num(c.get("scope"), 2) == 1 && eq(c.get("set_id"), setId) && eq(c.get("q_id"), qid)) {
                return Math.max(1, num(c.get("time"), 1));
            }
        }
        return 0;
    }

    /** The image paths of "-1path1,path2," (what the note screen sends; "-1" alone: none). */
    private static List<Object> paths(String url) {
        List<Object> out = new ArrayList<>();
        if (url == null) {
            return out;
        }
        String u = url.trim();
        if (u.startsWith("-1")) {
            u = u.substring(2);
        }
        for (String p : parts(u, ",")) {
            if (!p.isEmpty() && !"-1".equals(p)) {
                out.add(p);
            }
        }
        return out;
    }

    private static Map<String, Object> note(Map<String, Object> n) {
        return row("cn_id", n.get("cn_id"), "cn_title", n.get("cn_title"), "cn_content", n.get("cn_content"),
                "cn_time", n.get("cn_time"), "urlList", StudyRoutes.urlList(n.get("urls")));
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.route("GetAppClassList", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("study-classes")) {
                if (!inClass(st, u.get("uid"), c.get("cid"))) {
                    continue;
                }
                Map<String, Object> m = Store.copy(c);
                Map<String, Object> t = st.first("users", "uid", c.get("c_teacher"));
                m.put("teacher_name", t == null ? "" : t.get("username"));
                m.put("student_numberl", st.where("classmembers", "class_id", c.get("cid")).size());
                out.add(m);
            }
            Map<String, Object> m = ok();
            m.put("Reg", out);
            return m;
        });

        // ---- notes ----

        // The user's notes in the class, newest first.
        s.route("GetAppClassNotes", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Map<String, Object>> mine = st.filter("study-class_notes",
                    n -> eq(n.get("uid"), u.get("uid")) && eq(n.get("cid"), r.p("id")));
            mine.sort(Comparator.comparingLong((Map<String, Object> n) -> -num(n.get("cn_time"), 0))
                    .thenComparingLong(n -> -num(n.get("cn_id"), 0)));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : mine) {
                out.add(note(n));
            }
            Map<String, Object> m = ok();
            m.put("ClassBote", out);
            return m;
        });

        // type 1: a new note in class id; type 2: the user's note cnid rewritten. url: "-1" then each
        // picture path followed by ",".
        s.route("AddAppClassNotes", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            if (blank(r.p("title"))) {
                return code("0005");
            }
            String content = r.p("content") == null ? "" : r.p("content").trim();
            if ("2".equals(r.p("type"))) {
                Map<String, Object> n = st.first("study-class_notes", "cn_id", r.p("cnid"));
                if (n == null || !eq(n.get("uid"), u.get("uid"))) {
                    return code("0006");
                }
                n.put("cn_title", r.p("title").trim());
                n.put("cn_content", content);
                n.put("urls", paths(r.p("url")));
                n.put("cn_time", now());
                return ok();
            }
            if (!inClass(st, u.get("uid"), r.p("id"))) {
                return code("0006");
            }
            long id = st.nextId("study-class_notes", "cn_id");
            st.insert("study-class_notes", row("cn_id", id, "cid", num(r.p("id"), 0), "uid", u.get("uid"),
                    "cn_title", r.p("title").trim(), "cn_content", content, "cn_time", now(), "urls", paths(r.p("url"))));
            Map<String, Object> m = ok();
            m.put("cn_id", id);
            return m;
        });

        // ---- class life ----

        // The class feed, newest first; pageCount is the number of posts in all (the screen loads
        // more while it holds fewer).
        s.route("GetAppClassLive", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Map<String, Object>> posts = st.where("study-class_life", "cid", r.p("id"));
            posts.sort(Comparator.comparingLong((Map<String, Object> p) -> -num(p.get("time"), 0))
                    .thenComparingLong(p -> -num(p.get("cl_id"), 0)));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : StudyRoutes.page(posts, Math.max(1, r.i("pageNow", 1)), Math.max(1, r.i("pageSize", 10)))) {
                Map<String, Object> w = StudyRoutes.who(st, p.get("uid"));
                List<Object> replies = new ArrayList<>();
                for (Object x : StudyRoutes.listOf(p.get("replies"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> rp = (Map<String, Object>) x;
                    replies.add(row("username", StudyRoutes.who(st, rp.get("uid")).get("username"), "content", rp.get("content")));
                }
                out.add(row("cl_id", p.get("cl_id"), "content", p.get("content"), "lifeList", replies, "time", p.get("time"),
                        "urlList", StudyRoutes.urlList(p.get("urls")), "user_url", w.get("url"), "username", w.get("username")));
            }
            Map<String, Object> m = ok();
            m.put("page", row("dateList", out, "pageCount", posts.size(), "pageNow", r.i("pageNow", 1)));
            return m;
        });

        // type 1: a post in class id (portrait: a picture path, "-1" for none); type 2: a reply to post cid.
        s.route("AddAppClassLive", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            String text = r.p("context");
            if (blank(text)) {
                return code("0005");
            }
            if ("2".equals(r.p("type"))) {
                Map<String, Object> p = st.first("study-class_life", "cl_id", r.p("cid"));
                if (p == null) {
                    return code("0006");
                }
                List<Object> replies = StudyRoutes.listOf(p.get("replies"));
                replies.add(row("uid", u.get("uid"), "content", text.trim(), "time", now()));
                p.put("replies", replies);
                return ok();
            }
            if (!inClass(st, u.get("uid"), r.p("id"))) {
                return code("0006");
            }
            String pic = r.p("portrait");
            List<Object> urls = new ArrayList<>();
            if (!blank(pic) && !"-1".equals(pic.trim())) {
                urls.add(pic.trim());
            }
            long id = st.nextId("study-class_life", "cl_id");
            st.insert("study-class_life", row("cl_id", id, "cid", num(r.p("id"), 0), "uid", u.get("uid"),
                    "content", text.trim(), "time", now(), "urls", urls, "replies", new ArrayList<>()));
            Map<String, Object> m = ok();
            m.put("cl_id", id);
            return m;
        });

        // ---- homework (state 1) and quizzes (state 2) ----

        s.route("ClassQues", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> set : st.where("study-class_sets", "cid", r.p("id"))) {
                if (!eq(set.get("state"), r.p("state"))) {
                    continue;
                }
                List<Object> qids = StudyRoutes.listOf(set.get("q_ids"));
                int reached = 0;
                for (Object q : qids) {
                    if (answerOf(st, u.get("uid"), set.get("cq_id"), q) != null) {
                        reached++;
                    }
                }
                out.add(row("cq_id", set.get("cq_id"), "number", qids.size(), "reached_number", reached, "title", set.get("title")));
            }
            Map<String, Object> m = ok();
            m.put("classq", out);
            return m;
        });

        // The questions of a set, with the user's favourite mark and the class's answer counts.
        s.route("ClassQuestionWen", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> set = st.first("study-class_sets", "cq_id", r.p("id"));
            if (set == null) {
                return code("0006");
            }
            List<Object> out = new ArrayList<>();
            for (Object q : StudyRoutes.listOf(set.get("q_ids"))) {
                Map<String, Object> w = st.first("study-ques_wen", "q_id", q);
                if (w == null) {
                    continue;
                }
                Map<String, Object> m = StudyRoutes.question(st, w);
                long[] c = classStats(st, set.get("cq_id"), q);
                m.put("q_chuxian", c[0]);
                m.put("q_cuo", c[1]);
                m.put("collect_time", collectTime(st, u.get("uid"), set.get("cq_id"), q));
                m.put("state", 0L);
                out.add(m);
            }
            Map<String, Object> m = ok();
            m.put("QuesW", out);
            return m;
        });

        // Answers to a set's questions (qid and artype may be colon-joined lists; artype 1 right,
        // 2 wrong). type 2 (quiz): a question already answered keeps its first answer ("10025").
        // qccid names the set (bjid: its class).
        s.route("AppClassErrorQues", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> set = st.first("study-class_sets", "cq_id", r.p("qccid"));
            if (set == null) {
                return code("0006");
            }
            boolean quiz = "2".equals(r.p("type")) || num(set.get("state"), 1) == 2;
            Set<String> inSet = new HashSet<>();
            for (Object q : StudyRoutes.listOf(set.get("q_ids"))) {
                inSet.add(str(q));
            }
            List<String> qids = parts(r.p("qid"), ":");
            List<String> types = parts(r.p("artype"), ":");
            boolean repeated = false;
            int n = 0;
            for (int i = 0; i < qids.size(); i++) {
                String q = qids.get(i);
                if (!inSet.contains(q)) {
                    continue;
                }
                long t = num(StudyRoutes.at(types, i), 2) == 1 ? 1 : 2;
                Map<String, Object> a = answerOf(st, u.get("uid"), set.get("cq_id"), q);
                if (a != null && quiz) {
                    repeated = true;
                    continue;
                }
                if (a == null) {
                    a = st.insert("study-class_answers", row("uid", u.get("uid"), "cid", set.get("cid"),
                            "cq_id", set.get("cq_id"), "q_id", num(q, 0)));
                }
                a.put("ar_type", t);
                a.put("time", now());
                n++;
            }
            if (n == 0 && repeated) {
                return code("10025");
            }
            Map<String, Object> m = ok();
            m.put("number", n);
            return m;
        });

        // A quiz's results: the user's count right and wrong, the user's and the class's right rate,
        // and the seconds between the user's first and last answer.
        s.route("GetClassErrorQues", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> set = st.first("study-class_sets", "cq_id", r.p("id"));
            if (set == null) {
                return code("0006");
            }
            long mine = 0, mineRight = 0, all = 0, allRight = 0, first = Long.MAX_VALUE, last = 0;
            for (Map<String, Object> a : st.where("study-class_answers", "cq_id", set.get("cq_id"))) {
                boolean right = num(a.get("ar_type"), 2) == 1;
                all++;
                allRight += right ? 1 : 0;
                if (eq(a.get("uid"), u.get("uid"))) {
                    mine++;
                    mineRight += right ? 1 : 0;
                    long t = num(a.get("time"), 0);
                    first = Math.min(first, t);
                    last = Math.max(last, t);
                }
            }
            Map<String, Object> m = ok();
            m.put("datishu", mine);
            m.put("uiddui", mineRight);
            m.put("uidcuo", mine - mineRight);
            m.put("zijibing", mine == 0 ? 0.0 : (double) mineRight / mine);
            m.put("quanbing", all == 0 ? 0.0 : (double) allRight / all);
            m.put("shichang", (double) (mine == 0 ? 0 : last - first));
            return m;
        });

        // The user's wrong questions in a class (latest answer wrong), for the desk.
        s.route("GetClassQuesErrorUid", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Object> out = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Map<String, Object> a : st.where("study-class_answers", "cid", r.p("id"))) {
                if (!eq(a.get("uid"), u.get("uid")) || num(a.get("ar_type"), 2) != 2 || !seen.add(str(a.get("q_id")))) {
                    continue;
                }
                Map<String, Object> w = st.first("study-ques_wen", "q_id", a.get("q_id"));
                if (w == null) {
                    continue;
                }
                Map<String, Object> m = StudyRoutes.question(st, w);
                long[] c = classStats(st, a.get("cq_id"), a.get("q_id"));
                m.put("q_chuxian", c[0]);
                m.put("q_cuo", c[1]);
                m.put("collect_time", collectTime(st, u.get("uid"), a.get("cq_id"), a.get("q_id")));
                out.add(m);
            }
            Map<String, Object> m = ok();
            m.put("QuesW", out);
            return m;
        });

        // ---- timetable ----

        // One entry per day of the month (cs_date: year, month unpadded, day two digits), each with
        // that day's lessons from the weekly plan and the dated ones.
        s.route("ClassSchedule", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            YearMonth ym;
            try {
                ym = YearMonth.of(Integer.parseInt(r.p("year").trim()), Integer.parseInt(r.p("month").trim()));
            } catch (RuntimeException e) {
                return code("0005");
            }
            List<Map<String, Object>> plan = st.where("study-class_schedule", "cid", r.p("id"));
            List<Object> days = new ArrayList<>();
            for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                LocalDate date = ym.atDay(d);
                List<Map<String, Object>> lessons = new ArrayList<>();
                for (Map<String, Object> p : plan) {
                    boolean on = p.get("date") != null ? date.toString().equals(str(p.get("date")))
                            : num(p.get("weekday"), 0) == date.getDayOfWeek().getValue();
                    if (on) {
                        lessons.add(p);
                    }
                }
                lessons.sort(Comparator.comparing((Map<String, Object> p) -> str(p.get("time"))));
                List<Object> she = new ArrayList<>();
                for (Map<String, Object> p : lessons) {
                    she.add(row("title", p.get("title"), "time", p.get("time")));
                }
                days.add(row("cs_date", ym.getYear() + "" + ym.getMonthValue() + (d < 10 ? "0" + d : "" + d), "clasShe", she));
            }
            Map<String, Object> m = ok();
            m.put("classSh", days);
            return m;
        });
    }
}
