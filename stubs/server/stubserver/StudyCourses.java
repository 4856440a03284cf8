// Stands in for the app's real server (not reachable here): courses, lessons, teachers, schools.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.code;
import static stubserver.StubServer.ok;
import static stubserver.Store.eq;
import static stubserver.Store.num;
import static stubserver.Store.row;
import static stubserver.Store.str;
import static stubserver.StudyRoutes.absolute;
import static stubserver.StudyRoutes.blank;
import static stubserver.StudyRoutes.now;
import static stubserver.StudyRoutes.user;

/**
 * Course and school methods. Seed tables: study-curricula (boutique courses, cu_*; vip_qc_id names
 * the membership that opens their members-only stages), study-course_classes (stages, cucl_*;
 * charge 1 free, 2 paid, 3 members only), study-course_chapters (cuclca_*, with the teacher and
 * the like / flower counts; stage_id: its stage, named so that a search of all tables for a
 * cucl_id finds the stage itself), study-course_lessons (cuclcase_*; file: the video under the base
 * address, served as file.aes for download and file.mp4 for streaming), study-course_owned (what a
 * user has bought before the start; purchases paid later land in ShopRoutes' table "owned"),
 * study-schools and study-school_options (education). Run-time tables: study-teacher_acts,
 * study-lesson_views.
 */
final class StudyCourses {

    private StudyCourses() {
    }

    /** Whether the user (may be null) holds the purchase: type 1 a whole course, 2 a stage, 4 a chapter, 5 a lesson. */
    static boolean owns(Store st, Object uid, String type, Object id) {
        if (uid == null) {
            return false;
        }
        for (String t : new String[]{"owned", "study-course_owned"}) {
            for (Map<String, Object> o : st.where(t, "uid", uid)) {
                if (type.equals(str(o.get("type"))) && eq(o.get("id"), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the user bought the stage, alone (type 2) or with its whole course (type 1). */
    static boolean ownsStage(Store st, Object uid, Map<String, Object> c) {
        return owns(st, uid, "2", c.get("cucl_id")) || owns(st, uid, "1", c.get("cu_id"));
    }

    /** Whether the user is a paid-up member of the membership the course belongs to. */
    static boolean member(Store st, Object uid, Map<String, Object> curriculum) {
        if (uid == null || curriculum == null) {
            return false;
        }
        for (Map<String, Object> m : st.where("members", "uid", uid)) {
            if (eq(m.get("qc_id"), curriculum.get("vip_qc_id")) && num(m.get("state"), 0) == 1) {
                return true;
            }
        }
        return false;
    }

    /** Whether every lesson of the stage is open to the user (free, bought, or members-only for a member). */
    static boolean stageOpen(Store st, Object uid, Map<String, Object> c) {
        long charge = num(c.get("charge"), 2);
        if (charge == 1) {
            return true;
        }
        if (charge == 3) {
            return member(st, uid, st.first("study-curricula", "cu_id", c.get("cu_id")));
        }
        return ownsStage(st, uid, c);
    }

    /** A stage in the KCBean shape. */
    static Map<String, Object> stage(Store st, Map<String, Object> c, Object uid) {
        int buyers = 0;
        for (String t : new String[]{"owned", "study-course_owned"}) {
            for (Map<String, Object> o : st.table(t)) {
                String ot = str(o.get("type"));
                if ("2".equals(ot) && eq(o.get("id"), c.get("cucl_id")) || "1".equals(ot) && eq(o.get("id"), c.get("cu_id"))) {
                    buyers++;
                }
            }
        }
        return row("charge", c.get("charge"), "cu_id", c.get("cu_id"), "cucl_balane", c.get("cucl_balane"),
                "cucl_handout", c.get("cucl_handout"), "cucl_id", c.get("cucl_id"), "cucl_name", c.get("cucl_name"),
                "cucl_supporting_url", c.get("cucl_supporting_url"), "cucl_time", c.get("cucl_time"),
                "cucl_url", c.get("cucl_url"), "cucl_urlname", c.get("cucl_urlname"),
                "effective_time", c.get("effective_time"), "pay_number", String.valueOf(buyers),
                "shopState", ownsStage(st, uid, c) ? 2L : 1L,
                "currCCata", new ArrayList<>(), "currPr", new ArrayList<>());
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> l, String key) {
        l.sort(Comparator.comparingLong((Map<String, Object> x) -> num(x.get(key), 0)));
        return l;
    }

    private static boolean acted(Store st, Object uid, Object chapterId, long kind) {
        for (Map<String, Object> a : st.where("study-teacher_acts", "cuclca_id", chapterId)) {
            if (eq(a.get("uid"), uid) && num(a.get("kind"), 0) == kind) {
                return true;
            }
        }
        return false;
    }

    static void register(StubServer s) {
        Store st = s.store;

        // Boutique courses; shop_state 2 once the user's membership opens them, else 0 (not opened).
        s.route("GetAppCurriculum", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : sorted(st.table("study-curricula"), "cu_id")) {
                out.add(row("cu_content", c.get("cu_content"), "cu_handout", c.get("cu_handout"), "cu_id", c.get("cu_id"),
                        "cu_money", c.get("cu_money"), "cu_name", c.get("cu_name"), "cu_time", c.get("cu_time"),
                        "cu_url", c.get("cu_url"), "effective_time", c.get("effective_time"),
                        "shop_state", member(st, u.get("uid"), c) ? 2L : 0L, "vip_qc_id", c.get("vip_qc_id")));
            }
            Map<String, Object> m = ok();
            m.put("number", out.size());
            m.put("Curric", out);
            return m;
        });

        // The stages of a course; id is a course cu_id, or a class cid (the class's own course).
        s.route("GetAppCurriculumClass", r -> {
            Object uid = r.uidUser() == null ? null : r.uidUser().get("uid");
            String id = r.p("id");
            Object cu = id;
            Map<String, Object> cls = st.first("study-classes", "cid", id);
            if (st.first("study-curricula", "cu_id", id) == null && cls != null) {
                cu = cls.get("cu_id");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : sorted(st.where("study-course_classes", "cu_id", cu), "cucl_id")) {
                out.add(stage(st, c, uid));
            }
            Map<String, Object> m = ok();
            m.put("CurrC", out);
            return m;
        });

        // "My courses": the stages the user bought, and the members-only ones a membership opens.
        s.route("GetAppMyCurriculum", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            Object uid = u.get("uid");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : sorted(st.table("study-course_classes"), "cucl_id")) {
                boolean mine = ownsStage(st, uid, c)
                        || num(c.get("charge"), 2) == 3 && member(st, uid, st.first("study-curricula", "cu_id", c.get("cu_id")));
                if (mine) {
                    out.add(stage(st, c, uid));
                }
            }
            Map<String, Object> m = ok();
            m.put("CurrC", out);
            return m;
        });

        // A stage with its chapters, lessons, teacher and questions. "10158" for a members-only
        // stage and a user who is not a member.
        s.route("GetAppCurriculumClassCatalog", r -> {
            Map<String, Object> u = r.uidUser();
            Object uid = u == null ? null : u.get("uid");
            Map<String, Object> c = st.first("study-course_classes", "cucl_id", r.p("cuclid"));
            if (c == null) {
                return code("0006");
            }
            if (num(c.get("charge"), 2) == 3 && !stageOpen(st, uid, c)) {
                return code("10158");
            }
            boolean open = stageOpen(st, uid, c);
            List<Object> chapters = new ArrayList<>();
            for (Map<String, Object> ch : sorted(st.where("study-course_chapters", "stage_id", c.get("cucl_id")), "cuclca_id")) {
                boolean chOpen = open || owns(st, uid, "4", ch.get("cuclca_id"));
                List<Object> lessons = new ArrayList<>();
                for (Map<String, Object> l : sorted(st.where("study-course_lessons", "cuclca_id", ch.get("cuclca_id")), "cuclcase_id")) {
                    boolean lOpen = chOpen || owns(st, uid, "5", l.get("cuclcase_id"));
                    boolean seen = false;
                    for (Map<String, Object> v : st.where("study-lesson_views", "cuclcase_id", l.get("cuclcase_id"))) {
                        seen |= eq(v.get("uid"), uid);
                    }
                    String file = str(l.get("file"));
                    lessons.add(row("cuclca_id", ch.get("cuclca_id"), "cuclcase_id", l.get("cuclcase_id"),
                            "cuclcase_name", l.get("cuclcase_name"), "cuclcase_shicheng", l.get("cuclcase_shicheng"),
                            "cuclcase_url", absolute(file + ".aes"), "play_url", absolute(file + ".mp4"),
                            "cuclcase_balane", l.get("cuclcase_balane"), "cuclcase_code", l.get("cuclcase_code"),
                            "froze", seen ? 100L : 0L, "isxiazai", 1L, "shopstate", lOpen ? 2L : 1L));
                }
                chapters.add(row("cucl_id", c.get("cucl_id"), "cuclca_id", ch.get("cuclca_id"),
                        "cuclca_name", ch.get("cuclca_name"), "cuclca_url", ch.get("cuclca_url"),
                        "cucl_supporting_url", c.get("cucl_supporting_url"), "cuclca_balane", ch.get("cuclca_balane"),
                        "shopstate", chOpen ? 2L : 1L, "ischeck", false,
                        "cucl_teacher_name", ch.get("cucl_teacher_name"), "cucl_teacher_url", ch.get("cucl_teacher_url"),
                        "cucl_teacher_content", ch.get("cucl_teacher_content"),
                        "cucl_teacher_fabulous", num(ch.get("cucl_teacher_fabulous"), 0),
                        "cucl_teacher_fabulous_state", acted(st, uid, ch.get("cuclca_id"), 1) ? 1L : 0L,
                        "cucl_teacher_flower", num(ch.get("cucl_teacher_flower"), 0),
                        "cucl_teacher_flower_state", acted(st, uid, ch.get("cuclca_id"), 2) ? 1L : 0L,
                        "currCaSc", lessons));
            }
            Map<String, Object> curric = row("charge", c.get("charge"), "cu_id", c.get("cu_id"),
                    "cucl_balane", c.get("cucl_balane"), "cucl_id", c.get("cucl_id"), "cucl_name", c.get("cucl_name"),
                    "cucl_supporting_url", c.get("cucl_supporting_url"), "cucl_time", c.get("cucl_time"),
                    "cucl_url", c.get("cucl_url"), "shopState", ownsStage(st, uid, c) ? 2L : 1L,
                    "currCCata", chapters, "currPr", StudyRoutes.problems(st, "1", c.get("cucl_id")));
            Map<String, Object> m = ok();
            m.put("Curric", curric);
            return m;
        });

        s.route("AddCurTeacherzan", r -> teacher(st, r, 1, "cucl_teacher_fabulous"));
        s.route("AddCurTeacherhua", r -> teacher(st, r, 2, "cucl_teacher_flower"));

        // A lesson was played: counted per lesson and kept per user.
        s.route("AddCurriculumClassCatalogScreenStat", r -> {
            Map<String, Object> u = user(r);
            if (u == null) {
                return code("0001");
            }
            Map<String, Object> l = st.first("study-course_lessons", "cuclcase_id", r.p("id"));
            if (l == null) {
                return code("0006");
            }
            st.insert("study-lesson_views", row("uid", u.get("uid"), "cuclcase_id", l.get("cuclcase_id"), "time", now()));
            l.put("views", num(l.get("views"), 0) + 1);
            Map<String, Object> m = ok();
            m.put("number", l.get("views"));
            return m;
        });

        // ---- schools (education) ----

        // Picker options: z 3 study form, 4 major, 5 education form.
        s.route("SchoolName", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : sorted(st.where("study-school_options", "kind", r.p("name")), "sb_id")) {
                out.add(row("name", o.get("name"), "sb_id", o.get("sb_id")));
            }
            Map<String, Object> m = ok();
            m.put("scname", out);
            return m;
        });

        // Schools matching study form, major, education form (0: any), province and city (-1: any).
        s.route("School", r -> {
            String prov = r.p("province");
            String city = r.p("city");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sc : sorted(st.table("study-schools"), "s_id")) {
                if (!offers(sc, "learning", r.p("learningtype")) || !offers(sc, "majors", r.p("major"))
                        || !offers(sc, "educations", r.p("education"))) {
                    continue;
                }
                if (!blank(prov) && !"-1".equals(prov) && !samePlace(sc.get("province"), prov)) {
                    continue;
                }
                if (!blank(city) && !"-1".equals(city) && !samePlace(sc.get("city"), city)) {
                    continue;
                }
                out.add(row("s_id", sc.get("s_id"), "s_name", sc.get("s_name")));
            }
            Map<String, Object> m = ok();
            m.put("school", out);
            return m;
        });

        s.route("Schoolinfo", r -> {
            Map<String, Object> sc = st.first("study-schools", "s_id", r.p("id"));
            if (sc == null) {
                return code("0006");
            }
            Map<String, Object> m = ok();
            m.put("school", row("area", sc.get("area"), "centent", sc.get("centent"), "city", sc.get("city"),
                    "code", sc.get("code"), "detailed", sc.get("detailed"), "major", sc.get("major"),
                    "mobile", sc.get("mobile"), "province", sc.get("province"),
                    "schoolUrl", StudyRoutes.urlList(sc.get("images")), "study_mobile", sc.get("study_mobile")));
            return m;
        });
    }

    /** Like (kind 1) or flowers (kind 2) for a chapter's teacher, once per user; answers the new count. */
    private static Object teacher(Store st, Req r, long kind, String counter) {
        Map<String, Object> u = user(r);
        if (u == null) {
            return code("0001");
        }
        Map<String, Object> ch = st.first("study-course_chapters", "cuclca_id", r.p("cuclcaid"));
        if (ch == null) {
            return code("0006");
        }
        if (acted(st, u.get("uid"), ch.get("cuclca_id"), kind)) {
            return code("100023");
        }
        if (kind == 2) {
            // A flower costs 2 points; too few is refused as the app knows refusals.
            if (num(u.get("integral"), 0) < 2) {
                return code("100023");
            }
            AccountRoutes.addPoints(st, u, -2, "送花");
        }
        st.insert("study-teacher_acts", row("uid", u.get("uid"), "cuclca_id", ch.get("cuclca_id"), "kind", kind, "time", now()));
        ch.put(counter, num(ch.get(counter), 0) + 1);
        Map<String, Object> m = ok();
        m.put("number", ch.get(counter));
        return m;
    }

    private static boolean offers(Map<String, Object> school, String key, String wanted) {
        if (blank(wanted) || num(wanted, 0) <= 0) {
            return true;
        }
        for (Object x : StudyRoutes.listOf(school.get(key))) {
            if (eq(x, wanted.trim())) {
                return true;
            }
        }
        return false;
    }

    /** "江苏" matches "江苏省", "南京" matches "南京市". */
    private static boolean samePlace(Object have, String want) {
        String h = have == null ? "" : str(have);
        String w = want.trim();
        return !h.isEmpty() && (h.equals(w) || h.startsWith(w) || w.startsWith(h));
    }
}
