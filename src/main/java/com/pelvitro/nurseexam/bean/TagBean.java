/*
 * Binds a return_code string and a NewsCLabl list to Java fields through Gson's SerializedName, so
 * the annotation strings fix the JSON keys, not the field names.
 */
package com.pelvitro.nurseexam.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagBean {

    /**
     * Gson reads and writes this field under the key return_code although the Java name is
     * returnCode; renaming the field changes nothing on the wire, but changing the annotation
     * string does.
     */
    @SerializedName("return_code")
    private String returnCode;
    /**
     * The annotation repeats the field name, which pins the key so that a later rename of the
     * field keeps the same JSON key.
     */
    @SerializedName("NewsCLabl")
    private List<NewsCLablBean> NewsCLabl;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public List<NewsCLablBean> getNewsCLabl() {
        return NewsCLabl;
    }

    public void setNewsCLabl(List<NewsCLablBean> NewsCLabl) {
        this.NewsCLabl = NewsCLabl;
    }

    public static class NewsCLablBean {

        /**
         * Each snake_case key maps to a camelCase field; when a key is absent, Gson leaves the
         * field at its default, so the ints read 0 and the String reads null.
         */
        @SerializedName("new_lable_id")
        private int newLableId;
        @SerializedName("new_lable_name")
        private String newLableName;
        @SerializedName("new_lable_time")
        private int newLableTime;
        @SerializedName("new_lable_type")
        private int newLableType;

        public int getNewLableId() {
            return newLableId;
        }

        public void setNewLableId(int newLableId) {
            this.newLableId = newLableId;
        }

        public String getNewLableName() {
            return newLableName;
        }

        public void setNewLableName(String newLableName) {
            this.newLableName = newLableName;
        }

        public int getNewLableTime() {
            return newLableTime;
        }

        public void setNewLableTime(int newLableTime) {
            this.newLableTime = newLableTime;
        }

        public int getNewLableType() {
            return newLableType;
        }

        public void setNewLableType(int newLableType) {
            this.newLableType = newLableType;
        }
    }
}
