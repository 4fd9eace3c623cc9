/*
 * Lists followed accounts from the static list, letting the user open an account's detail screen
 * or drop it after confirming. The adapter is filled from list when the view is built. Tapping a
 * row starts FollowDetailActivity with the row's fields as string extras. Tapping a row's child
 * view asks for confirmation before removing that position from the adapter.
 */
package com.beldador.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldador.R;
import com.beldador.adapter.MyFollowListAdapter;
import com.beldador.base.BaseActivity;
import com.beldador.been.MyFollowBeen;
import com.beldador.utils.ReportItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity {

    private MyFollowListAdapter mAdapter;
    /**
     * Static, so its contents outlive this activity and are shared by every instance; it is handed
     * to the adapter once in initView.
     */
    public static List<MyFollowBeen> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish()
        );
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration(new ReportItemDecoration(this));

        mAdapter = new MyFollowListAdapter(R.layout.my_follow_list_item);

        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setNewData(list);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> showDialog(mAdapter.getItem(position).getName(), position));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyFollowBeen been = mAdapter.getItem(position);
            Intent intent = new Intent(this, FollowDetailActivity.class);
            // Each extra is built by concatenating with an empty string, so a null field arrives
            // as the text "null" rather than as a missing extra.
            intent.putExtra("id", "" + been.getId());
            intent.putExtra("fans_number", "" + been.getFans_number());
            intent.putExtra("head_url", "" + been.getPic());
            intent.putExtra("name", "" + been.getName());
            startActivity(intent);
        });
    }

    public void showDialog(String name, int position) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("是否要取消关注" + name);
        // The position removed is the one captured when the dialog was opened.
        builder.setPositiveButton("确定", (dialog, which) -> mAdapter.remove(position));
        builder.setNegativeButton("关闭", (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    protected void initData() {

    }
}
