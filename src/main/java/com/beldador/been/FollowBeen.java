package com.beldador.been;

/**
 * Reply of the follow request. code is "200" and followStatus "1" when it succeeded.
 */
public class FollowBeen {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String followStatus;

        public String getFollowStatus() {
            return followStatus;
        }
    }
}
