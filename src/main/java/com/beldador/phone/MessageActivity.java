/*
 * Shows a message list holding one fixed welcome message. initView sets up the back button and
 * binds the adapter to mList, then initData adds the message and hands mList to the adapter again.
 */
package com.beldador.phone;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.adapter.MessageListdapter;
import com.beldador.phone.been.MessageBeen;
import com.beldador.utils.ReportItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity{

    private MessageListdapter mAdapter;
    /**
     * Filled only in initData. The adapter receives this same list object in both initView and
     * initData.
     */
    private List<MessageBeen> mList = new ArrayList<>();
    @Override
    protected void initView() {

        findViewById(R.id.img_back).setOnClickListener(view -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));
        mAdapter = new MessageListdapter(R.layout.message_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setNewData(mList);
    }

    @Override
    protected void initData() {

        MessageBeen messageBeen = new MessageBeen();
        messageBeen.setContent("亲爱的用户,欢迎来到诚信手机维修宝.它能够提供精诚服务,用我们的信心保证.");
        messageBeen.setId("0");
        mList.add(messageBeen);
        // Passing the list again after adding the entry refreshes the adapter with its filled
        // contents.
        mAdapter.setNewData(mList);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_message;
    }
}
