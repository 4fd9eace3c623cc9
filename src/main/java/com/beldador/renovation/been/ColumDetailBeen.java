package com.beldador.renovation.been;

import java.util.List;

/**
 * A note from zxtt.jia.com's forum/note/detail. Its content is a list of blocks: type 1 is text,
 * type 2 an image.
 */
public class ColumDetailBeen {

    private NoteNewItemBean note_new_item;

    public NoteNewItemBean getNote_new_item() {
        return note_new_item;
    }

    public static class NoteNewItemBean {
        private List<ContentListBean> content_list;

        public List<ContentListBean> getContent_list() {
            return content_list;
        }

        public static class ContentListBean {
            private int type;
            private String text;
            private String url;

            public int getType() {
                return type;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
