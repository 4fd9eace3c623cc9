/*
 * Maps article/info as data.video, a list whose entries each pair a video URL with a cover image.
 * A reader wanting the first video must check that the list is non-null and non-empty.
 */
package com.beldador.been;

import java.util.List;

/**
 * Video address and cover of an article, from happyjuzi's article/info.
 */
public class VideoUrlBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }

        public static class VideoBean {
            private String url;
            private String img;

            public String getUrl() {
                return url;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
