/*
 * Write-only query for a community's notes: a sort code, the community id as a String, a page
 * index and a page size. Unset ints stay 0 and the id stays null.
 */
package com.beldador.renovation.been;

/**
 * JSON body of the community notes search.
 */
public class ColumnRequestBeen {

    private int sort_by;
    private String community_new_id;
    private int page_index;
    private int page_size;

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }

    public void setCommunity_new_id(String community_new_id) {
        this.community_new_id = community_new_id;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
