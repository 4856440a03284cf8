/*
 * Mirrors one ques_wen_puzzles row, exposed both as public fields and as getters and setters over
 * the same values. All four fields are int or String, so an instance can be written with Java
 * serialization.
 */
package com.pelvitro.nurseexam.DB;

import java.io.Serializable;

public class Puzzles implements Serializable {
    public int qt_id;
    public int qc_id;
    public String title;
    public int time;

    public int getQt_id() {
        return qt_id;
    }

    public void setQt_id(int qt_id) {
        this.qt_id = qt_id;
    }

    public int getQc_id() {
        return qc_id;
    }

    public void setQc_id(int qc_id) {
        this.qc_id = qc_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Puzzles() {
    }

    /**
     * Takes the qt_id key as well, unlike the Examination and QACorrect constructors, which leave
     * their keys at 0.
     */
    public Puzzles(int qt_id, int qc_id, String title, int time) {
        this.qt_id = qt_id;
        this.qc_id = qc_id;
        this.title = title;
        this.time = time;
    }
}
