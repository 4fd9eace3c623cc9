/*
 * Maps a person's page as data with two parts. social_info is a flat record of names, origin,
 * birth date, job and company. works holds the person's entries, each with a title and cover,
 * which WorksAdapter binds. A reader must check both getWorks() and get_$1() for null before
 * iterating, because the reply can leave works out.
 */
package com.beldador.been;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A person's introduction from api.startvshow.com. works is optional and keeps its list under the
 * key "1".
 */
public class FollowDetailBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SocialInfoBean social_info;
        private WorksBean works;

        public SocialInfoBean getSocial_info() {
            return social_info;
        }

        public WorksBean getWorks() {
            return works;
        }

        public static class SocialInfoBean {
            private String real_name;
            /**
             * An int, so it stays 0 when the reply leaves it out.
             */
            private int user_id;
            private String en_name;
            private String alias;
            private String country;
            private String nation;
            /**
             * Kept as text in the server's own format; date arithmetic needs parsing first.
             */
            private String born_date;
            private String job;
            private String company;

            public String getReal_name() {
                return real_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getEn_name() {
                return en_name;
            }

            public String getAlias() {
                return alias;
            }

            public String getCountry() {
                return country;
            }

            public String getNation() {
                return nation;
            }

            public String getBorn_date() {
                return born_date;
            }

            public String getJob() {
                return job;
            }

            public String getCompany() {
                return company;
            }
        }

        public static class WorksBean {
            /**
             * "1" cannot be a Java identifier, so this annotation binds that key to _$1. Without
             * it, Gson would look for a key named "_$1", which the reply does not have, and the
             * list would stay null.
             */
            @SerializedName("1")
            private List<_$1Bean> _$1;

            public List<_$1Bean> get_$1() {
                return _$1;
            }

            public static class _$1Bean {
                private String title;
                private String cover;

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }
            }
        }
    }
}
