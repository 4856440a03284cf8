package com.pelvitro.nurseexam.bean;

import java.util.List;

/**
 * Class homework or quizzes: number of questions and how many the user has answered.
 */
public class WorkerclassBean {

    private List<ClassqBean> classq;

    public List<ClassqBean> getClassq() {
        return classq;
    }

    public static class ClassqBean {

        private int cq_id;
        private int number;
        private int reached_number;
        private String title;

        public int getCq_id() {
            return cq_id;
        }

        public int getNumber() {
            return number;
        }

        public int getReached_number() {
            return reached_number;
        }

        public String getTitle() {
            return title;
        }
    }
}
