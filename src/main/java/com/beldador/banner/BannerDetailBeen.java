/*
 * Holds the movie-info reply as nested read-only objects: status, then data, then movie_data with
 * its text fields, two counts and a poster list. Field names match the reply's keys, underscores
 * included, and each field has only a getter. A reader reaches any movie field through
 * getData().getMovie_data(), and either step stays null when its key is absent. This class shares
 * its simple name with com.beldador.been.BannerDetailBeen, so the import decides which one a file
 * gets.
 */
package com.beldador.banner;

import java.util.List;

/**
 * Movie detail from leying365's movie-info. status is 1 on success.
 */
public class BannerDetailBeen {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MovieDataBean movie_data;

        public MovieDataBean getMovie_data() {
            return movie_data;
        }

        public static class MovieDataBean {
            private String movie_name;
            private String movie_show_date;
            /**
             * Kept as text, not a number, so comparing or sorting scores needs parsing first.
             */
            private String movie_score;
            /**
             * Length is also text, in whatever form the server sends.
             */
            private String movie_length;
            private String movie_country;
            private String movie_type;
            private String movie_desc;
            private String movie_director;
            private String movie_cast;
            private String movie_presale;
            /**
             * cinema_num and show_num are ints, so an omitted key leaves 0, which cannot be told
             * apart from a real zero.
             */
            private int cinema_num;
            private int show_num;
            /**
             * May be null or empty, so a reader that takes the first poster must check both before
             * calling get(0).
             */
            private List<PosterDataBean> poster_data;

            public String getMovie_name() {
                return movie_name;
            }

            public String getMovie_show_date() {
                return movie_show_date;
            }

            public String getMovie_score() {
                return movie_score;
            }

            public String getMovie_length() {
                return movie_length;
            }

            public String getMovie_country() {
                return movie_country;
            }

            public String getMovie_type() {
                return movie_type;
            }

            public String getMovie_desc() {
                return movie_desc;
            }

            public String getMovie_director() {
                return movie_director;
            }

            public String getMovie_cast() {
                return movie_cast;
            }

            public String getMovie_presale() {
                return movie_presale;
            }

            public int getCinema_num() {
                return cinema_num;
            }

            public int getShow_num() {
                return show_num;
            }

            public List<PosterDataBean> getPoster_data() {
                return poster_data;
            }

            public static class PosterDataBean {
                private String original_poster_url;

                public String getOriginal_poster_url() {
                    return original_poster_url;
                }
            }
        }
    }
}
