package com.beldador.been;

import java.util.List;

/**
 * Hot activities. activityThumbnailUrls ends with a separator that the readers drop.
 */
public class HotBeen {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String activityName;
        private String activityThumbnailUrls;

        public String getActivityName() {
            return activityName;
        }

        public String getActivityThumbnailUrls() {
            return activityThumbnailUrls;
        }
    }
}
