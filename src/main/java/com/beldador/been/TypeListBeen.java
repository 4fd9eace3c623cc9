/*
 * Maps the startFollows reply as data.un_follows, with one entry per person holding an id,
 * follower count, head picture URL and name.
 */
package com.beldador.been;

import java.util.List;

/**
 * People the user does not follow yet, from api.startvshow.com's startFollows.
 */
public class TypeListBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UnFollowsBean> un_follows;

        public List<UnFollowsBean> getUn_follows() {
            return un_follows;
        }

        public static class UnFollowsBean {
            /**
             * id and followers_count are ints and stay 0 when the reply leaves them out.
             */
            private int id;
            private int followers_count;
            private String head_pic;
            /**
             * The display name; it stays null when absent.
             */
            private String name;

            public int getId() {
                return id;
            }

            public int getFollowers_count() {
                return followers_count;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getName() {
                return name;
            }
        }
    }
}
