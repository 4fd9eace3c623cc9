/*
 * Maps a video/list page as result.rows, where each row gives a video's name, viUrl and first
 * photo URL. A reader must step through getResult() and getRows(), either of which stays null when
 * unset.
 */
package com.beldador.been;

import java.util.List;

/**
 * One page of choujuvideo's video/list.
 */
public class ClassificationVideoList {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String viName;
            private String viUrl;
            private String viFirstPhotoUrl;

            public String getViName() {
                return viName;
            }

            public String getViUrl() {
                return viUrl;
            }

            public String getViFirstPhotoUrl() {
                return viFirstPhotoUrl;
            }
        }
    }
}
