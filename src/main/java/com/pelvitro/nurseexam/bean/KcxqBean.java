/*
 * Holds one course-detail response as a tree of plain mutable objects. The outer class pairs a
 * return_code string with a single CurricBean. That CurricBean owns two lists: CurrCCataBean
 * entries, each owning CurrCaScBean entries, and CurrPrBean entries, each owning CurrAnsBean
 * entries. Nothing is computed: every field has a plain getter and setter, so data enters through
 * setters or a mapper writing fields and leaves through getters. Lists are stored and returned by
 * reference, so mutating a list that was passed in or handed out changes this object. Unset
 * references read null and unset numbers read 0, apart from one field that starts at 1.
 */
package com.pelvitro.nurseexam.bean;

import java.util.List;

//课程详情
public class KcxqBean {

    /**
     * The name is capitalised and this class has no mapping annotations, so a mapper that binds by
     * field name needs the incoming key spelled exactly Curric. Renaming the field leaves it null
     * after mapping.
     */
    private CurricBean Curric;
    /**
     * Kept as a String, not a number, so callers compare it as text. It is set independently of
     * Curric, so an instance can carry a code while Curric is still null.
     */
    private String return_code;

    /**
     * Returns the held CurricBean itself, so edits through it change this response. Returns null
     * when nothing was ever set.
     */
    public CurricBean getCurric() {
        return Curric;
    }

    public void setCurric(CurricBean Curric) {
        this.Curric = Curric;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * One course's attributes plus the two child lists. Being a static nested class, it keeps no
     * reference to an enclosing KcxqBean and can be built on its own.
     */
    public static class CurricBean {

        private int charge;
        private int cu_id;
        private int cucl_balane;
        private int cucl_id;
        private String cucl_name;
        /**
         * A field of the same name also exists on CurrCCataBean. The two copies are stored
         * separately and nothing here keeps them in step.
         */
        private String cucl_supporting_url;
        private int cucl_time;
        private String cucl_url;
        /**
         * Spelled shopState here but shopstate in CurrCCataBean and CurrCaScBean. A name-based
         * mapper treats these as different keys, so the spellings are not interchangeable.
         */
        private int shopState;
        /**
         * Null until set, not an empty list, so a bean whose source lacked this list throws on
         * iteration unless the caller checks for null first.
         */
        private List<CurrCCataBean> currCCata;
        private List<CurrPrBean> currPr;

        public int getCharge() {
            return charge;
        }

        public void setCharge(int charge) {
            this.charge = charge;
        }

        public int getCu_id() {
            return cu_id;
        }

        public void setCu_id(int cu_id) {
            this.cu_id = cu_id;
        }

        public int getCucl_balane() {
            return cucl_balane;
        }

        public void setCucl_balane(int cucl_balane) {
            this.cucl_balane = cucl_balane;
        }

        public int getCucl_id() {
            return cucl_id;
        }

        public void setCucl_id(int cucl_id) {
            this.cucl_id = cucl_id;
        }

        public String getCucl_name() {
            return cucl_name;
        }

        public void setCucl_name(String cucl_name) {
            this.cucl_name = cucl_name;
        }

        public String getCucl_supporting_url() {
            return cucl_supporting_url;
        }

        public void setCucl_supporting_url(String cucl_supporting_url) {
            this.cucl_supporting_url = cucl_supporting_url;
        }

        public int getCucl_time() {
            return cucl_time;
        }

        public void setCucl_time(int cucl_time) {
            this.cucl_time = cucl_time;
        }

        public String getCucl_url() {
            return cucl_url;
        }

        public void setCucl_url(String cucl_url) {
            this.cucl_url = cucl_url;
        }

        public int getShopState() {
            return shopState;
        }

        public void setShopState(int shopState) {
            this.shopState = shopState;
        }

        /**
         * Hands back the stored list itself, so adding or removing entries through the result
         * edits this bean directly.
         */
        public List<CurrCCataBean> getCurrCCata() {
            return currCCata;
        }

        public void setCurrCCata(List<CurrCCataBean> currCCata) {
            this.currCCata = currCCata;
        }

        public List<CurrPrBean> getCurrPr() {
            return currPr;
        }

        public void setCurrPr(List<CurrPrBean> currPr) {
            this.currPr = currPr;
        }

        /**
         * An entry of currPr. Its cucl_id repeats the parent's key, and its cp_id is repeated in
         * each CurrAnsBean child, so parent and child are tied by equal values rather than by
         * references. Nothing here checks that the values match.
         */
        public static class CurrPrBean {

            private int cp_id;
            private int cp_time;
            private int cp_type;
            private int cp_uid;
            private String cp_value;
            private int cucl_id;
            private String url;
            private String username;
            /**
             * Child replies for this entry. This list can be null or empty regardless of the
             * entry's own fields.
             */
            private List<CurrAnsBean> currAns;

            public int getCp_id() {
                return cp_id;
            }

            public void setCp_id(int cp_id) {
                this.cp_id = cp_id;
            }

            public int getCp_time() {
                return cp_time;
            }

            public void setCp_time(int cp_time) {
                this.cp_time = cp_time;
            }

            public int getCp_type() {
                return cp_type;
            }

            public void setCp_type(int cp_type) {
                this.cp_type = cp_type;
            }

            public int getCp_uid() {
                return cp_uid;
            }

            public void setCp_uid(int cp_uid) {
                this.cp_uid = cp_uid;
            }

            public String getCp_value() {
                return cp_value;
            }

            public void setCp_value(String cp_value) {
                this.cp_value = cp_value;
            }

            public int getCucl_id() {
                return cucl_id;
            }

            public void setCucl_id(int cucl_id) {
                this.cucl_id = cucl_id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public List<CurrAnsBean> getCurrAns() {
                return currAns;
            }

            public void setCurrAns(List<CurrAnsBean> currAns) {
                this.currAns = currAns;
            }

            /**
             * The leaf of the currPr branch. It shares the url and username field names with
             * CurrPrBean but is a separate class, so a field added to one does not appear in the
             * other.
             */
            public static class CurrAnsBean {

                private int ca_id;
                private int ca_time;
                private int ca_uid;
                private String ca_value;
                /**
                 * Same name and type as CurrPrBean.cp_id. A reply points back to its entry only
                 * through this value.
                 */
                private int cp_id;
                private String url;
                private String username;

                public int getCa_id() {
                    return ca_id;
                }

                public void setCa_id(int ca_id) {
                    this.ca_id = ca_id;
                }

                public int getCa_time() {
                    return ca_time;
                }

                public void setCa_time(int ca_time) {
                    this.ca_time = ca_time;
                }

                public int getCa_uid() {
                    return ca_uid;
                }

                public void setCa_uid(int ca_uid) {
                    this.ca_uid = ca_uid;
                }

                public String getCa_value() {
                    return ca_value;
                }

                public void setCa_value(String ca_value) {
                    this.ca_value = ca_value;
                }

                public int getCp_id() {
                    return cp_id;
                }

                public void setCp_id(int cp_id) {
                    this.cp_id = cp_id;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }

        /**
         * An entry of currCCata. Its fields are declared between methods in no set order, which
         * has no effect in Java because none has an explicit initializer that could depend on
         * order.
         */
        public static class CurrCCataBean {
            /**
             * Repeats the key of the owning CurricBean, while each CurrCaScBean child repeats this
             * entry's cuclca_id, linking one level down by value.
             */
            private int cucl_id;
            private int cuclca_id;
            private String cuclca_name;
            private List<CurrCaScBean> currCaSc;
            //课程目录
            private String cucl_supporting_url;

            public String getCuclca_url() {
                return cuclca_url;
            }

            public void setCuclca_url(String cuclca_url) {
                this.cuclca_url = cuclca_url;
            }

            //目录封面
            private String cuclca_url;
            /**
             * False on a new instance, and stays false whenever no value is set.
             */
            private boolean ischeck;

            public int getCuclca_balane() {
                return cuclca_balane;
            }

            public void setCuclca_balane(int cuclca_balane) {
                this.cuclca_balane = cuclca_balane;
            }

            private int cuclca_balane;
            private int shopstate;


            public int getShopstate() {
                return shopstate;
            }

            public void setShopstate(int shopstate) {
                this.shopstate = shopstate;
            }

            public String getCucl_supporting_url() {
                return cucl_supporting_url;
            }

            public void setCucl_supporting_url(String cucl_supporting_url) {
                this.cucl_supporting_url = cucl_supporting_url;
            }

            /**
             * These teacher fields sit on each CurrCCataBean entry, not on CurricBean, so entries
             * of one course can carry different values.
             */
            private String cucl_teacher_content;
            private String cucl_teacher_name;
            private String cucl_teacher_url;
            /**
             * Each count and its matching _state field are separate ints. Setting one never
             * updates the other, so keeping them consistent is left to the caller.
             */
            private int cucl_teacher_fabulous;
            private int cucl_teacher_fabulous_state;
            private int cucl_teacher_flower;
            private int cucl_teacher_flower_state;

            public String getCucl_teacher_content() {
                return cucl_teacher_content;
            }

            public void setCucl_teacher_content(String cucl_teacher_content) {
                this.cucl_teacher_content = cucl_teacher_content;
            }

            public int getCucl_teacher_fabulous() {
                return cucl_teacher_fabulous;
            }

            public void setCucl_teacher_fabulous(int cucl_teacher_fabulous) {
                this.cucl_teacher_fabulous = cucl_teacher_fabulous;
            }

            public int getCucl_teacher_fabulous_state() {
                return cucl_teacher_fabulous_state;
            }

            public void setCucl_teacher_fabulous_state(int cucl_teacher_fabulous_state) {
                this.cucl_teacher_fabulous_state = cucl_teacher_fabulous_state;
            }

            public int getCucl_teacher_flower() {
                return cucl_teacher_flower;
            }

            public void setCucl_teacher_flower(int cucl_teacher_flower) {
                this.cucl_teacher_flower = cucl_teacher_flower;
            }

            public int getCucl_teacher_flower_state() {
                return cucl_teacher_flower_state;
            }

            public void setCucl_teacher_flower_state(int cucl_teacher_flower_state) {
                this.cucl_teacher_flower_state = cucl_teacher_flower_state;
            }

            public String getCucl_teacher_name() {
                return cucl_teacher_name;
            }

            public void setCucl_teacher_name(String cucl_teacher_name) {
                this.cucl_teacher_name = cucl_teacher_name;
            }

            public String getCucl_teacher_url() {
                return cucl_teacher_url;
            }

            public void setCucl_teacher_url(String cucl_teacher_url) {
                this.cucl_teacher_url = cucl_teacher_url;
            }

            /**
             * Named ischeck() instead of isIscheck(), so property tools that pair accessors by
             * JavaBean naming rules will not link it with setIscheck. Call it directly.
             */
            public boolean ischeck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public int getCucl_id() {
                return cucl_id;
            }

            public void setCucl_id(int cucl_id) {
                this.cucl_id = cucl_id;
            }

            public int getCuclca_id() {
                return cuclca_id;
            }

            public void setCuclca_id(int cuclca_id) {
                this.cuclca_id = cuclca_id;
            }

            public String getCuclca_name() {
                return cuclca_name;
            }

            public void setCuclca_name(String cuclca_name) {
                this.cuclca_name = cuclca_name;
            }

            public List<CurrCaScBean> getCurrCaSc() {
                return currCaSc;
            }

            public void setCurrCaSc(List<CurrCaScBean> currCaSc) {
                this.currCaSc = currCaSc;
            }

            /**
             * The innermost level of the currCCata branch, one object per list item. Its cuclca_id
             * repeats the owning entry's key.
             */
            public static class CurrCaScBean {

                private int cuclca_id;
                private int cuclcase_id;
                private String cuclcase_name;
                /**
                 * Kept as text, not a number, so any arithmetic on it needs parsing by the caller,
                 * and null means it was never set.
                 */
                private String cuclcase_shicheng;
                private String cuclcase_url;
                /**
                 * A String rather than a number, so numeric use needs parsing, and a null check
                 * comes first.
                 */
                private String xzjd;       //下载进度
                private int cuclcase_balane;     //最后观看点播时间
                private String play_url;
                /**
                 * The setter stores any int as given. No range is enforced here, so values outside
                 * 0 to 100 pass through unchanged.
                 */
                private int froze;     //观看进度(单位百分比)
                private String cuclcase_code;//分享的cuclcase_code

                public int getIsxiazai() {
                    return isxiazai;
                }

                public void setIsxiazai(int isxiazai) {
                    this.isxiazai = isxiazai;
                }

                /**
                 * The only field in this tree with an explicit initializer. A new instance reports
                 * 1, and a mapper that builds through the no-arg constructor and finds no matching
                 * key leaves it at 1 rather than 0.
                 */
                private int isxiazai = 1; //该章节是否可以下载
                private int shopstate;
                public int getShopstate() {
                    return shopstate;
                }

                public void setShopstate(int shopstate) {
                    this.shopstate = shopstate;
                }
                public int getCuclcase_balane() {
                    return cuclcase_balane;
                }

                public void setCuclcase_balane(int cuclcase_balane) {
                    this.cuclcase_balane = cuclcase_balane;
                }
                public int getFroze() {
                    return froze;
                }

                public void setFroze(int froze) {
                    this.froze = froze;
                }
                public String getCuclcase_code() {
                    return cuclcase_code;
                }

                public void setCuclcase_code(String cuclcase_code) {
                    this.cuclcase_code = cuclcase_code;
                }

                public String getXzjd() {
                    return xzjd;
                }

                public void setXzjd(String xzjd) {
                    this.xzjd = xzjd;
                }
                public String getPlay_url() {
                    return play_url;
                }

                public void setPlay_url(String play_url) {
                    this.play_url = play_url;
                }

                public int getCuclca_id() {
                    return cuclca_id;
                }

                public void setCuclca_id(int cuclca_id) {
                    this.cuclca_id = cuclca_id;
                }

                public int getCuclcase_id() {
                    return cuclcase_id;
                }

                public void setCuclcase_id(int cuclcase_id) {
                    this.cuclcase_id = cuclcase_id;
                }

                public String getCuclcase_name() {
                    return cuclcase_name;
                }

                public void setCuclcase_name(String cuclcase_name) {
                    this.cuclcase_name = cuclcase_name;
                }

                public String getCuclcase_shicheng() {
                    return cuclcase_shicheng;
                }

                public void setCuclcase_shicheng(String cuclcase_shicheng) {
                    this.cuclcase_shicheng = cuclcase_shicheng;
                }

                /**
                 * Independent of play_url. The two are separate fields, and setting one leaves the
                 * other untouched.
                 */
                public String getCuclcase_url() {
                    return cuclcase_url;
                }

                public void setCuclcase_url(String cuclcase_url) {
                    this.cuclcase_url = cuclcase_url;
                }
            }
        }
    }
}
