package com.beldador.renovation.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A block of a note for ColumnDetailListdapter. The item type is the block's type (1 text,
 * 2 image).
 */
public class DetailItem implements MultiItemEntity {

    private int itemType;
    private ColumDetailBeen.NoteNewItemBean.ContentListBean matasBean;

    public DetailItem(int itemType, ColumDetailBeen.NoteNewItemBean.ContentListBean matasBean) {
        this.itemType = itemType;
        this.matasBean = matasBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ColumDetailBeen.NoteNewItemBean.ContentListBean getMatasBean() {
        return matasBean;
    }
}
