/*
 * Write-only holder of the design-case list query: page index, city, sort code and page size. The
 * ints default to 0 and city to null until set.
 */
package com.beldador.renovation.been;

/**
 * JSON body of the design-case list request.
 */
public class CaseRequestBeen {

    private int page_index;
    private String city;
    private int sort;
    private int page_size;

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
