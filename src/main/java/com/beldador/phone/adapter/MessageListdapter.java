/*
 * Adapter that shows a list of MessageBeen, one row layout each, filling only the row's text view
 * with the message content.
 */
package com.beldador.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.MessageBeen;

/**
 * Messages, one text per row.
 */
public class MessageListdapter extends BaseQuickAdapter<MessageBeen, BaseViewHolder> {

    public MessageListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBeen item) {
        helper.setText(R.id.tv_content, item.getContent());
    }
}
