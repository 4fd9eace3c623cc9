/*
 * Write-only request body: a caller fills the video type, order, page number and rows per page
 * through the setters, then the private fields are serialized.
 */
package com.beldador.been;

/**
 * JSON body of choujuvideo's video/list request.
 */
public class VideoBodyBeen {

    private String videoType;
    private String orders;
    /**
     * page and rows stay 0 if never set.
     */
    private int page;
    private int rows;

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
