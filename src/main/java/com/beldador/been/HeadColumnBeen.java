/*
 * Maps a column header as a datas list, each entry holding a focus image URL, its title and a link
 * URL. Before taking the first entry, a reader must check that datas is non-null and non-empty.
 */
package com.beldador.been;

import java.util.List;

/**
 * Focus images above a column list; SubclassFragment shows the first one.
 */
public class HeadColumnBeen {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String focusImageUrl;
        private String focusImageTitle;
        private String linkUrl;

        public String getFocusImageUrl() {
            return focusImageUrl;
        }

        public String getFocusImageTitle() {
            return focusImageTitle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
