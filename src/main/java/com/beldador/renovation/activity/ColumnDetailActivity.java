/*
 * Shows a note's content blocks in a vertical list. initView wires the title, the back button and
 * the RecyclerView, then initData reads the "title" and "id" extras and passes the id to getData.
 * getData shows the loading dialog, fetches the note, keeps the blocks of type 1 or 2 in mList,
 * and posts runnableUi through mHandler. runnableUi builds the adapter from mList and binds it, so
 * mList must be filled before that runnable runs.
 */
package com.beldador.renovation.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.adapter.ColumnDetailListdapter;
import com.beldador.renovation.been.ColumDetailBeen;
import com.beldador.renovation.been.DetailItem;
import com.beldador.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ColumnDetailActivity extends BaseActivity {


    private TextView mTv_title;
    private LoadingDialog mDialog;
    private Handler mHandler;
    /**
     * Rebuilt by each successful reply and read by runnableUi; it stays null until the first reply
     * arrives.
     */
    private List<DetailItem> mList;

    private RecyclerView mRecyclerView;

    @Override
    protected void initView() {
        // The no-argument Handler binds to the looper of the thread that creates it, and
        // runnableUi later runs on that looper.
        mHandler = new Handler();
        mDialog = new LoadingDialog(_mActivity);
        mTv_title = findViewById(R.id.tv_title);
        findViewById(R.id.img_back).setOnClickListener(v-> finish());
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        mTv_title.setText(title);
        String id = getIntent().getStringExtra("id");
        getData(id);
    }

    //获取详情数据
    private void getData(String id) {
        // Dismissed in both onsuccess and onFalia, so the dialog closes on either reply.
        mDialog.showDialog();
        Okhttp.get("http://zxtt.jia.com/forum/note/detail?id=" + id + "&commentId=-1", new HashMap<String, String>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String response) {
                mDialog.dismissDialog();
                ColumDetailBeen columDetailBeen = new Gson().fromJson(response, ColumDetailBeen.class);
                List<ColumDetailBeen.NoteNewItemBean.ContentListBean> content_list = columDetailBeen.getNote_new_item().getContent_list();
                // A fresh list for each reply, so a repeated request replaces the items instead of
                // appending to them.
                mList = new ArrayList<>();

                for (int i = 0; i < content_list.size(); i++) {

                    // Each kept block is wrapped with its own type as the DetailItem's first
                    // argument, and blocks of any other type are dropped. For example, types [1,
                    // 3, 2] give two items, typed 1 and 2.
                    if (content_list.get(i).getType() == 1) {

                        mList.add(new DetailItem(content_list.get(i).getType(), content_list.get(i)));

                    }else if (content_list.get(i).getType() == 2) {

                        mList.add(new DetailItem(content_list.get(i).getType(), content_list.get(i)));

                    }

                    }
                // Binding is left to runnableUi, posted through mHandler so it runs on the
                // handler's looper rather than in the network callback.
                mHandler.post(runnableUi);
            }

            @Override
            public void onFalia(int code, String message) {
                // On failure only the dialog closes; mList and the list on screen are left as they
                // were.
                mDialog.dismissDialog();
            }
        });

    }
    //刷新数据
    Runnable runnableUi = () -> {
        // A new adapter is built over mList as it stands at this moment, and bindToRecyclerView
        // attaches it to mRecyclerView.
        ColumnDetailListdapter detailListdapter = new ColumnDetailListdapter(mList);
        detailListdapter.bindToRecyclerView(mRecyclerView);
        detailListdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    };


    @Override
    protected int setContentView() {
        return R.layout.activity_column_detail;
    }
}
