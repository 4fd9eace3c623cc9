/*
 * Maps the article/detail reply as data with three parts: info, the article's metadata with its
 * category and author; contents; and footer, a list of attitude entries, each with a name and
 * picture URL. VideoDetailBeen extends this class without adding fields, so any field change here
 * changes what both replies parse into.
 */
package com.beldador.been;

import java.util.List;

/**
 * Article detail from happyjuzi's article/detail. contents is the article's HTML body; video articles
 * (VideoDetailBeen) read cat and txtlead.
 */
public class HomeJuZiDetailBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private String contents;
        private FooterBean footer;

        public InfoBean getInfo() {
            return info;
        }

        public String getContents() {
            return contents;
        }

        public FooterBean getFooter() {
            return footer;
        }

        public static class InfoBean {
            /**
             * The article id as an int; it stays 0 when the reply leaves it out.
             */
            private int id;
            /**
             * cat and author are nested objects that stay null when omitted, so a chain such as
             * getInfo().getCat().getName() needs a null check at each step.
             */
            private CatBean cat;
            private String title;
            private AuthorBean author;
            /**
             * A string, so sorting or formatting by time needs parsing first.
             */
            private String publish_time;
            private String txtlead;

            public int getId() {
                return id;
            }

            public CatBean getCat() {
                return cat;
            }

            public String getTitle() {
                return title;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public String getTxtlead() {
                return txtlead;
            }

            public static class CatBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class AuthorBean {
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

        public static class FooterBean {
            /**
             * Has no fixed length and stays null when footer carries no attitude key, so a reader
             * must check it before indexing.
             */
            private List<AttitudeBean> attitude;

            public List<AttitudeBean> getAttitude() {
                return attitude;
            }

            public static class AttitudeBean {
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
    }
}
