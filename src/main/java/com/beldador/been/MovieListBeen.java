/*
 * Maps the movies-on-show reply as status plus data.movie_data, with one entry per movie holding
 * its id, name, want-to-see count and image URL.
 */
package com.beldador.been;

import java.util.List;

/**
 * Movies on show from leying365. status is 1 on success.
 */
public class MovieListBeen {

    /**
     * An int, so success is status == 1. A reply without the key leaves 0, which reads as failure.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MovieDataBean> movie_data;

        public List<MovieDataBean> getMovie_data() {
            return movie_data;
        }

        public static class MovieDataBean {
            /**
             * Both ints stay 0 when the reply leaves them out.
             */
            private int movie_id;
            private String movie_name;
            private int movie_want_see_num;
            private String movie_img_url;

            public int getMovie_id() {
                return movie_id;
            }

            public String getMovie_name() {
                return movie_name;
            }

            public int getMovie_want_see_num() {
                return movie_want_see_num;
            }

            public String getMovie_img_url() {
                return movie_img_url;
            }
        }
    }
}
