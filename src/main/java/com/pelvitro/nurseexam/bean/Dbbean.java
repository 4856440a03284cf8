/*
 * Holds one response made of a string status code and six lists, each typed by its own static
 * nested class. Every member is a private field behind a plain getter and setter, with no
 * validation, copying or derived values, so an instance is only as complete as whatever code fills
 * it. Nested records refer to each other only through shared int fields such as q_id, qd_id and
 * qc_id, never by object reference, so any matching across lists is left to callers. No method
 * depends on another being called first.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

public class Dbbean {

    /**
     * return_code is kept as a String and never parsed here; comparing it with an expected value
     * is up to callers, and it reads as null until setReturn_code runs.
     */
    private String return_code;

    /**
     * None of the six list fields has an initializer, so each reads as null, not as an empty list,
     * until its setter is called; code that iterates them needs a null check first.
     */
    private List<QuesAnBean> QuesAn;

    private List<QuesClBean> QuesCl;

    private List<QuesClassSBean> QuesClassS;

    private List<QuesCoBean> QuesCo;

    private List<QuesPuzzlesBean> QuesPuzzles;

    private List<QuestionWBean> QuestionW;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * Each list getter hands back the stored list itself, not a copy, so adding or removing
     * elements through the returned reference changes what this object holds.
     */
    public List<QuesAnBean> getQuesAn() {
        return QuesAn;
    }

    /**
     * Each list setter stores the caller's reference as is: passing null clears the field, and
     * later changes to the caller's list show up through the getter.
     */
    public void setQuesAn(List<QuesAnBean> QuesAn) {
        this.QuesAn = QuesAn;
    }

    public List<QuesClBean> getQuesCl() {
        return QuesCl;
    }

    public void setQuesCl(List<QuesClBean> QuesCl) {
        this.QuesCl = QuesCl;
    }

    public List<QuesClassSBean> getQuesClassS() {
        return QuesClassS;
    }

    public void setQuesClassS(List<QuesClassSBean> QuesClassS) {
        this.QuesClassS = QuesClassS;
    }

    public List<QuesCoBean> getQuesCo() {
        return QuesCo;
    }

    public void setQuesCo(List<QuesCoBean> QuesCo) {
        this.QuesCo = QuesCo;
    }

    public List<QuesPuzzlesBean> getQuesPuzzles() {
        return QuesPuzzles;
    }

    public void setQuesPuzzles(List<QuesPuzzlesBean> QuesPuzzles) {
        this.QuesPuzzles = QuesPuzzles;
    }

    public List<QuestionWBean> getQuestionW() {
        return QuestionW;
    }

    public void setQuestionW(List<QuestionWBean> QuestionW) {
        this.QuestionW = QuestionW;
    }

    /**
     * Carries q_id and qd_id with a String qd_content and an int type; QuesCoBean has the same
     * q_id and qd_id field pair, and these shared values are the only connection between the two
     * kinds of record.
     */
    public static class QuesAnBean {
        private int q_id;
        private String qd_content;
        private int qd_id;
        private int type;

        public int getQ_id() {
            return q_id;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
        }

        public String getQd_content() {
            return qd_content;
        }

        public void setQd_content(String qd_content) {
            this.qd_content = qd_content;
        }

        public int getQd_id() {
            return qd_id;
        }

        public void setQd_id(int qd_id) {
            this.qd_id = qd_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Carries qc_id, qc_name, qs_id and number; qc_id is also a field of QuesClassSBean and
     * QuesPuzzlesBean, and qc_name also appears on QuestionWBean, so callers relate these records
     * by comparing those values.
     */
    public static class QuesClBean {
        /**
         * number is an int, so a value that was never set and one explicitly set to 0 both read
         * back as 0.
         */
        private int number;
        private int qc_id;
        private String qc_name;
        private int qs_id;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public String getQc_name() {
            return qc_name;
        }

        public void setQc_name(String qc_name) {
            this.qc_name = qc_name;
        }

        public int getQs_id() {
            return qs_id;
        }

        public void setQs_id(int qs_id) {
            this.qs_id = qs_id;
        }
    }

    /**
     * Holds only three ints and no text, pairing a q_id with a qc_id under its own qcs_id; it
     * means something only when read next to records carrying matching q_id or qc_id values.
     */
    public static class QuesClassSBean {
        private int q_id;
        private int qc_id;
        private int qcs_id;

        public int getQ_id() {
            return q_id;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
        }

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public int getQcs_id() {
            return qcs_id;
        }

        public void setQcs_id(int qcs_id) {
            this.qcs_id = qcs_id;
        }
    }

    /**
     * Same id-only shape as QuesClassSBean, but pairs q_id with qd_id under qco_id, the same pair
     * QuesAnBean carries.
     */
    public static class QuesCoBean {
        private int q_id;
        private int qco_id;
        private int qd_id;

        public int getQ_id() {
            return q_id;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
        }

        public int getQco_id() {
            return qco_id;
        }

        public void setQco_id(int qco_id) {
            this.qco_id = qco_id;
        }

        public int getQd_id() {
            return qd_id;
        }

        public void setQd_id(int qd_id) {
            this.qd_id = qd_id;
        }
    }

    /**
     * Pairs qt_id and qc_id with a String title and an int time; QuestionWBean also has a qt_id
     * field, the shared value through which callers can match a question to one of these entries.
     */
    public static class QuesPuzzlesBean {
        private int qc_id;
        private int qt_id;
        private int time;
        private String title;

        public int getQc_id() {
            return qc_id;
        }

        public void setQc_id(int qc_id) {
            this.qc_id = qc_id;
        }

        public int getQt_id() {
            return qt_id;
        }

        public void setQt_id(int qt_id) {
            this.qt_id = qt_id;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The record with the most fields in this response: several Strings, a dozen ints and two
     * lists. Its qc_name and qt_id repeat values that also appear on QuesClBean and
     * QuesPuzzlesBean, and its own quesAn and quesCl lists are separate from the outer QuesAn and
     * QuesCl fields.
     */
    public static class QuestionWBean {
        private int collect_time;
        private String picture;
        private String q_analysis;
        private int q_chuxian;
        private String q_content;
        private int q_cuo;
        private int q_id;
        private int q_private;
        private String q_stem;
        private int q_stem_type;
        private int q_time;
        private int q_type;
        private String qc_name;
        private int qc_type;
        private int qt_id;
        private String questions;
        private int score;
        private int statetype;
        private String upload_name;
        private String year_topic;
        /**
         * Unlike the outer typed QuesAn and QuesCl, these are declared List<?>, so elements come
         * out only as Object and must be checked before casting, and nothing but null can be added
         * through this type. Their names differ from the outer fields only by a lowercase first
         * letter.
         */
        private List<?> quesAn;
        private List<?> quesCl;

        public int getQ_private() {
            return q_private;
        }

        public void setQ_private(int q_private) {
            this.q_private = q_private;
        }

        public int getCollect_time() {
            return collect_time;
        }

        public void setCollect_time(int collect_time) {
            this.collect_time = collect_time;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getQ_analysis() {
            return q_analysis;
        }

        public void setQ_analysis(String q_analysis) {
            this.q_analysis = q_analysis;
        }

        public int getQ_chuxian() {
            return q_chuxian;
        }

        public void setQ_chuxian(int q_chuxian) {
            this.q_chuxian = q_chuxian;
        }

        public String getQ_content() {
            return q_content;
        }

        public void setQ_content(String q_content) {
            this.q_content = q_content;
        }

        public int getQ_cuo() {
            return q_cuo;
        }

        public void setQ_cuo(int q_cuo) {
            this.q_cuo = q_cuo;
        }

        public int getQ_id() {
            return q_id;
        }

        public void setQ_id(int q_id) {
            this.q_id = q_id;
        }

        public String getQ_stem() {
            return q_stem;
        }

        public void setQ_stem(String q_stem) {
            this.q_stem = q_stem;
        }

        public int getQ_stem_type() {
            return q_stem_type;
        }

        public void setQ_stem_type(int q_stem_type) {
            this.q_stem_type = q_stem_type;
        }

        public int getQ_time() {
            return q_time;
        }

        public void setQ_time(int q_time) {
            this.q_time = q_time;
        }

        public int getQ_type() {
            return q_type;
        }

        public void setQ_type(int q_type) {
            this.q_type = q_type;
        }

        public String getQc_name() {
            return qc_name;
        }

        public void setQc_name(String qc_name) {
            this.qc_name = qc_name;
        }

        public int getQc_type() {
            return qc_type;
        }

        public void setQc_type(int qc_type) {
            this.qc_type = qc_type;
        }

        public int getQt_id() {
            return qt_id;
        }

        public void setQt_id(int qt_id) {
            this.qt_id = qt_id;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getStatetype() {
            return statetype;
        }

        public void setStatetype(int statetype) {
            this.statetype = statetype;
        }

        public String getUpload_name() {
            return upload_name;
        }

        public void setUpload_name(String upload_name) {
            this.upload_name = upload_name;
        }

        public String getYear_topic() {
            return year_topic;
        }

        public void setYear_topic(String year_topic) {
            this.year_topic = year_topic;
        }

        /**
         * Returns the wildcard list as stored; a caller that still holds the original typed
         * reference can add to it, and those additions show up here.
         */
        public List<?> getQuesAn() {
            return quesAn;
        }

        public void setQuesAn(List<?> quesAn) {
            this.quesAn = quesAn;
        }

        public List<?> getQuesCl() {
            return quesCl;
        }

        public void setQuesCl(List<?> quesCl) {
            this.quesCl = quesCl;
        }
    }
}
