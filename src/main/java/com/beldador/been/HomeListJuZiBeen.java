/*
 * Maps a happyjuzi article list page as data holding two independent lists. list holds each
 * article's id, title, picture and category, where the category carries its own name and picture.
 * info holds a title and picture for each header entry.
 */
package com.beldador.been;

import java.util.List;

/**
 * One page of happyjuzi's article list: the articles in list, the header entries in info.
 */
public class HomeListJuZiBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Not tied to list: the two lists can differ in size, and neither index refers to the
         * other.
         */
        private List<InfoBean> info;

        public List<ListBean> getList() {
            return list;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String pic;
            /**
             * Stays null when the reply leaves it out, so getCat().getName() needs a check first.
             */
            private CatBean cat;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public CatBean getCat() {
                return cat;
            }

            public static class CatBean {
                private String name;
                private String pic;

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }
            }
        }

        /**
         * Holds only a title and picture URL; it has no id, so nothing in this class links a
         * header entry to an article.
         */
        public static class InfoBean {
            private String title;
            private String pic;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
