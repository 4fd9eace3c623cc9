/*
 * Shows a column detail as a mixed list of text blocks and images. Each DetailItem's view type
 * picks its layout, which the constructor registers. convert then takes the item's content entry
 * from getMatasBean and binds either its text or its image URL.
 */
package com.beldador.renovation.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.ColumDetailBeen;
import com.beldador.renovation.been.DetailItem;
import com.beldador.utils.Glidelode;

import java.util.List;

public class ColumnDetailListdapter extends BaseMultiItemQuickAdapter<DetailItem, BaseViewHolder> {
    public ColumnDetailListdapter(List list) {
        super(list);
        addItemType(1, R.layout.detail_text_item);
        addItemType(2, R.layout.detail_img_item);
    }

    protected void convert(BaseViewHolder baseViewHolder, DetailItem detailItem) {
        ColumDetailBeen.NoteNewItemBean.ContentListBean matasBean = detailItem.getMatasBean();
        // Type 1 needs tv_content in detail_text_item and type 2 needs img_cover in
        // detail_img_item. Any other type binds nothing.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                baseViewHolder.setText(R.id.tv_content, matasBean.getText());
                return;
            case 2:
                Glidelode.Glidelode(this.mContext, matasBean.getUrl(), baseViewHolder.getView(R.id.img_cover));
                return;
            default:
                return;
        }
    }
}
