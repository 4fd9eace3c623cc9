/*
 * Maps one news column page as datas, one entry per news item with its type, link, title, issue
 * time and thumbnail URLs.
 */
package com.beldador.been;

import java.util.List;

/**
 * One page of a news column. infoType is "0", "1" or "2"; infoThumbnailUrls is a ';'-separated
 * list ending in ';'.
 */
public class HomeListBeen {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String infoType;
        private String infoUrl;
        private String infoTitle;
        private String issueTime;
        /**
         * Splitting "a.jpg;b.jpg;" on ";" with String.split gives ["a.jpg", "b.jpg"], because
         * split drops trailing empty strings.
         */
        private String infoThumbnailUrls;

        public String getInfoType() {
            return infoType;
        }

        public String getInfoUrl() {
            return infoUrl;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public String getInfoThumbnailUrls() {
            return infoThumbnailUrls;
        }
    }
}
