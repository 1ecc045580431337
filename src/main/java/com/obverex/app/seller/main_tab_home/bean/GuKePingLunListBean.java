/*
 * Models the reviews reply as plain fields: DataBean holds the page of PingLunBean entries and a
 * StatusTotalBean of counts, and each review nests its author in a UserBean. The classes expose
 * getters only, so their values come from the JSON parser writing private fields; an absent key
 * leaves an object field null and an int field 0.
 */
package com.obverex.app.seller.main_tab_home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of shopgoods/Comments: one page of customer reviews and the review count per rating
 * ("0" is all ratings).
 */
public class GuKePingLunListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PingLunBean> data;
        private StatusTotalBean status_total;

        public List<PingLunBean> getData() {
            return data;
        }

        public StatusTotalBean getStatus_total() {
            return status_total;
        }

        public static class StatusTotalBean {
            @SerializedName("0")
            private int _$0;
            @SerializedName("1")
            private int _$1;
            @SerializedName("2")
            private int _$2;
            @SerializedName("3")
            private int _$3;
            @SerializedName("4")
            private int _$4;
            @SerializedName("5")
            private int _$5;

            public int get_$0() {
                return _$0;
            }

            public int get_$1() {
                return _$1;
            }

            public int get_$2() {
                return _$2;
            }

            public int get_$3() {
                return _$3;
            }

            public int get_$4() {
                return _$4;
            }

            public int get_$5() {
                return _$5;
            }
        }

        /**
         * One review; Serializable because the reply screen receives it in its Intent.
         */
        public static class PingLunBean implements Serializable {
            private String id;
            private String content;
            /**
             * rating and is_reply arrive as strings, so numeric or flag checks must parse them or
             * compare text.
             */
            private String rating;
            private String is_reply;
            private String add_time_time;
            /**
             * Under Java serialization the list object held here must itself be serializable, or
             * serializing the review fails.
             */
            private List<String> images;
            private UserBean user;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getRating() {
                return rating;
            }

            public String getIs_reply() {
                return is_reply;
            }

            public String getAdd_time_time() {
                return add_time_time;
            }

            public List<String> getImages() {
                return images;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Serializable as well, because serializing a PingLunBean also writes its user field;
             * a non-serializable UserBean would make that throw NotSerializableException.
             */
            public static class UserBean implements Serializable {
                private String avatar;
                private String user_name_view;

                public String getAvatar() {
                    return avatar;
                }

                public String getUser_name_view() {
                    return user_name_view;
                }
            }
        }
    }
}
