/*
 * Renders MultipleItem entries in three layouts chosen by item type 0, 1 or 2, and each shows the
 * wrapped HomeListBeen.DatasBean's title and issue time. The thumbnail string loses its last
 * character once per bind. Types 0 and 2 then use it whole as one cover URL, while type 1 splits
 * it on ';' into three URLs for three cover views.
 */
package com.beldador.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HomeListBeen;
import com.beldador.been.MultipleItem;
import com.beldador.utils.Glidelode;

import java.util.ArrayList;
import java.util.List;

public class HomeListdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    public HomeListdapter(List data) {
        super(data);
        // These type values must match what MultipleItem reports: 0 maps to home_list_item, 1 to
        // home_list_item1 and 2 to home_list_item2.
        addItemType(0, R.layout.home_list_item);
        addItemType(1, R.layout.home_list_item1);
        addItemType(2, R.layout.home_list_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        HomeListBeen.DatasBean bean=item.getMatasBean();
        // Stays "" when getInfoThumbnailUrls() is null, and that value is then handed to the image
        // loader as is.
        String url="";
        if (bean.getInfoThumbnailUrls()!=null){
            // drop the trailing separator
            url=bean.getInfoThumbnailUrls().substring(0, bean.getInfoThumbnailUrls().length()-1);
        }
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title,bean.getInfoTitle());
                helper.setText(R.id.tv_date,bean.getIssueTime());
                Glidelode.Glidelode(mContext,url,helper.getView(R.id.img_cover));
                break;
            case 1:
                List<String> urls=new ArrayList<>();
                helper.setText(R.id.tv_title,bean.getInfoTitle());
                helper.setText(R.id.tv_date,bean.getIssueTime());
                // The trimmed example splits into three entries, indexes 0 to 2, one per cover
                // view, so a type 1 item needs at least three URLs in its thumbnail string.
                for (String s:url.split(";")){
                    urls.add(s);
                }
                Glidelode.Glidelode(mContext,urls.get(0),helper.getView(R.id.img_cover));
                Glidelode.Glidelode(mContext,urls.get(1),helper.getView(R.id.img_cover1));
                Glidelode.Glidelode(mContext,urls.get(2),helper.getView(R.id.img_cover2));
                break;
            case 2:
                helper.setText(R.id.tv_title,bean.getInfoTitle());
                helper.setText(R.id.tv_date,bean.getIssueTime());
                Glidelode.Glidelode(mContext,url,helper.getView(R.id.img_cover));
                break;
        }

    }

}
