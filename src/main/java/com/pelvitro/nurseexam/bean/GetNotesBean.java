/*
 * Holds a response status code and a list of note entries, each with String content and title, an
 * int id and time, and a nested list of url holders. The outer class and both nested classes
 * implement Serializable, so a filled instance can go through Java serialization only if the list
 * implementations it holds are serializable as well.
 */
package com.pelvitro.nurseexam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class layout; adding or
 * renaming a field makes copies serialized earlier fail to deserialize.
 */
public class GetNotesBean implements Serializable {

    private String return_code;

    private List<ClassBoteBean> ClassBote;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<ClassBoteBean> getClassBote() {
        return ClassBote;
    }

    public void setClassBote(List<ClassBoteBean> ClassBote) {
        this.ClassBote = ClassBote;
    }

    public static class ClassBoteBean implements Serializable{
        private String cn_content;
        private int cn_id;
        private int cn_time;
        private String cn_title;

        /**
         * urlList is null until setUrlList runs; each UrlListBean holds a single cu_url string and
         * nothing else.
         */
        private List<UrlListBean> urlList;

        public String getCn_content() {
            return cn_content;
        }

        public void setCn_content(String cn_content) {
            this.cn_content = cn_content;
        }

        public int getCn_id() {
            return cn_id;
        }

        public void setCn_id(int cn_id) {
            this.cn_id = cn_id;
        }

        public int getCn_time() {
            return cn_time;
        }

        public void setCn_time(int cn_time) {
            this.cn_time = cn_time;
        }

        public String getCn_title() {
            return cn_title;
        }

        public void setCn_title(String cn_title) {
            this.cn_title = cn_title;
        }

        public List<UrlListBean> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<UrlListBean> urlList) {
            this.urlList = urlList;
        }

        public static class UrlListBean implements Serializable{
            private String cu_url;

            public String getCu_url() {
                return cu_url;
            }

            public void setCu_url(String cu_url) {
                this.cu_url = cu_url;
            }
        }
    }
}
