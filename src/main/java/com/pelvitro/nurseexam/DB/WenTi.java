/*
 * Carries one question. The first sixteen fields match the columns of the ques_wen table, while
 * state, strid, okid, stid and correct have no column there and hold extra per-question values
 * kept with the object. Every field is public and also has a getter and setter named after it. The
 * sixteen-argument constructor fills only the column-backed fields and leaves the other five at 0
 * or null.
 */
package com.pelvitro.nurseexam.DB;

import java.io.Serializable;

/*
* 问题的对象
* */
public class WenTi implements Serializable {

    /**
     * This is the AUTOINCREMENT key of ques_wen.
     */
    public int q_id;
    public String q_content;
    public int q_time;
    /**
     * When an insert omits them, ques_wen gives q_type the default 1 and gives q_cuo, q_chuxian
     * and q_stem_type the default 0. A newly built object starts all four at 0 instead.
     */
    public int q_type;
    public String q_analysis;
    public int q_cuo;
    public int q_chuxian;
    public int statetype;
    public String questions;
    public int qc_type;
    public String picture;
    public String year_topic;
    /**
     * Shares its name with the key of ques_wen_puzzles, but the schema declares no constraint
     * between the two.
     */
    public int qt_id;
    public int q_private;
    public String q_stem;
    public int q_stem_type;
    public int state;
    /**
     * A String like Answer.strid; neither one is backed by a table column.
     */
    public String strid;
    public String okid;
    public String stid;
    public String correct;


    public int getQt_id() {
        return qt_id;
    }

    public void setQt_id(int qt_id) {
        this.qt_id = qt_id;
    }

    public String getYear_topic() {
        return year_topic;
    }

    public void setYear_topic(String year_topic) {
        this.year_topic = year_topic;
    }

    public int getQ_stem_type() {
        return q_stem_type;
    }

    public void setQ_stem_type(int q_stem_type) {
        this.q_stem_type = q_stem_type;
    }

    public String getQ_stem() {
        return q_stem;
    }

    public void setQ_stem(String q_stem) {
        this.q_stem = q_stem;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getQc_type() {
        return qc_type;
    }

    public void setQc_type(int qc_type) {
        this.qc_type = qc_type;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public int getStatetype() {
        return statetype;
    }

    public void setStatetype(int statetype) {
        this.statetype = statetype;
    }

    public int getQ_id() {
        return q_id;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public int getQ_time() {
        return q_time;
    }

    public void setQ_time(int q_time) {
        this.q_time = q_time;
    }

    public int getQ_cuo() {
        return q_cuo;
    }

    public void setQ_cuo(int q_cuo) {
        this.q_cuo = q_cuo;
    }

    public int getQ_type() {
        return q_type;
    }

    public void setQ_type(int q_type) {
        this.q_type = q_type;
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

    public String getQ_analysis() {
        return q_analysis;
    }

    public void setQ_analysis(String q_analysis) {
        this.q_analysis = q_analysis;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStrid() {
        return strid;
    }

    public void setStrid(String strid) {
        this.strid = strid;
    }

    public String getOkid() {
        return okid;
    }

    public void setOkid(String okid) {
        this.okid = okid;
    }

    public String getStid() {
        return stid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public int getQ_private() {
        return q_private;
    }

    public void setQ_private(int q_private) {
        this.q_private = q_private;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public WenTi() {
    }

    /**
     * The parameter order differs from the field order, starting with q_content, q_analysis, q_id.
     * With many adjacent int and String parameters, a swapped pair of the same type still
     * compiles, so callers must follow this order exactly. state, strid, okid, stid and correct
     * are not set here.
     */
    public WenTi(String q_content, String q_analysis, int q_id, int q_time, int q_cuo, int q_type, int q_chuxian, int statetype, int q_stem_type, String questions, String q_stem, int qc_type, String picture, int qt_id, String year_topic, int q_private) {
        this.q_content = q_content;
        this.q_analysis = q_analysis;
        this.q_id = q_id;
        this.q_time = q_time;
        this.q_cuo = q_cuo;
        this.q_type = q_type;
        this.q_chuxian = q_chuxian;
        this.statetype = statetype;
        this.questions = questions;
        this.q_stem = q_stem;
        this.q_stem_type = q_stem_type;
        this.qc_type = qc_type;
        this.picture = picture;
        this.qt_id = qt_id;
        this.year_topic = year_topic;
        this.q_private = q_private;
    }
}
