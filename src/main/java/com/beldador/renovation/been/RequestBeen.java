package com.beldador.renovation.been;

/**
 * JSON body of the paged list requests: the page index and the page size.
 */
public class RequestBeen {

    private int page_index;
    private int page_size;

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
