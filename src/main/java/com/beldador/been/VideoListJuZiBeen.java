/*
 * Maps a happyjuzi video list page as data.list, each entry giving an article id, title and
 * picture URL. The id stays 0 and the strings stay null when the reply leaves them out.
 */
package com.beldador.been;

import java.util.List;

/**
 * One page of happyjuzi's video list.
 */
public class VideoListJuZiBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String pic;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
