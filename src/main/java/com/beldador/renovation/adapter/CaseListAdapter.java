/*
 * Fills one case-list row per record with the designer name, a one-line house summary, the title
 * and a view count. It also loads two images, the case cover and the designer photo, each through
 * Glidelode.Glideimg into its own view.
 */
package com.beldador.renovation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.CaseListBeen;
import com.beldador.utils.Glidelode;

public class CaseListAdapter extends BaseQuickAdapter<CaseListBeen.RecordsBean, BaseViewHolder> {
    public CaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convert(BaseViewHolder baseViewHolder, CaseListBeen.RecordsBean recordsBean) {
        baseViewHolder.setText(R.id.tv_user_name, recordsBean.getDesigner_name());
        // House type, style and area are joined with " | ". For example, "3BR", "Modern" and 90
        // give "3BR | Modern | 90".
        baseViewHolder.setText(R.id.tv_info, recordsBean.getHouse_type() + " | " + recordsBean.getHouse_style() + " | " + recordsBean.getArea());
        baseViewHolder.setText(R.id.tv_title, recordsBean.getTitle());
        baseViewHolder.setText(R.id.tv_watch_num, recordsBean.getPage_view() + "人看过");
        Glidelode.Glideimg(this.mContext, recordsBean.getCase_cover_image(), baseViewHolder.getView(R.id.img_cover));
        Glidelode.Glideimg(this.mContext, recordsBean.getDesigner_photo_url(), baseViewHolder.getView(R.id.img_head));
    }
}
