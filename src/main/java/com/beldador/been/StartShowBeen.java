/*
 * Maps recommended news as data.recommends, each entry holding a title, a view count, the author
 * user and a cover URL.
 */
package com.beldador.been;

import java.util.List;

/**
 * Recommended news from api.startvshow.com, listed by StartShowTopNewsdapter.
 */
public class StartShowBeen {

    private DataBean data;

    public static class DataBean {
        private List<RecommendsBean> recommends;

        public static class RecommendsBean {
            private String title;
            /**
             * An int count that stays 0 when the reply leaves it out.
             */
            private int watch_num;
            /**
             * A nested object holding only a name. It stays null when absent, so
             * getUser().getName() needs a null check.
             */
            private UserBean user;
            private String cover;

            public String getTitle() {
                return title;
            }

            public int getWatch_num() {
                return watch_num;
            }

            public UserBean getUser() {
                return user;
            }

            public String getCover() {
                return cover;
            }

            public static class UserBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
