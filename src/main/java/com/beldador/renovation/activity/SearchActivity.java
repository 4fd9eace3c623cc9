/*
 * A search screen with a fixed grid of hot terms and a list of recent terms. Both are drawn by
 * HotSeachdapter, each with its own item layout. Tapping a hot or recent term, or tapping the
 * search button with non-empty text, calls search. search appends the term to mLatelyList,
 * refreshes the recent list, shows a fixed toast and finishes the activity. The delete icon asks
 * for confirmation before clearing the recent terms, which live only in memory and start empty
 * each time the activity is created.
 */
package com.beldador.renovation.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.adapter.HotSeachdapter;
import com.beldador.renovation.been.SeachBeen;
import com.beldador.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//搜索页
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEd_search;

    /**
     * Filled once in initData with eight fixed terms.
     */
    private List<SeachBeen> mList = new ArrayList<>();//热门搜索
    private HotSeachdapter mAdapter;

    /**
     * search appends to this list and the delete dialog clears it.
     */
    private List<SeachBeen> mLatelyList = new ArrayList<>();//最近搜索
    private HotSeachdapter mLatelyAdapter;
    private ImageView mImg_delete;

    @Override
    protected void initView() {
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_delete).setOnClickListener(this);
        mImg_delete = findViewById(R.id.img_delete);
        mImg_delete.setOnClickListener(this);
        mEd_search = findViewById(R.id.ed_search);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The grid has four columns, so the eight hot terms form two rows of four.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        mAdapter = new HotSeachdapter(R.layout.seach_item);
        mAdapter.bindToRecyclerView(recyclerView);
        // position indexes the adapter's current data, so the name of the tapped term is passed
        // straight to search.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            search(mAdapter.getItem(position).getSeachName());
        });

        RecyclerView latelyRecyclerView = findViewById(R.id.latelyRecyclerView);
        latelyRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mLatelyAdapter = new HotSeachdapter(R.layout.lately_seach_item);
        mLatelyAdapter.bindToRecyclerView(latelyRecyclerView);
        mLatelyAdapter.setOnItemClickListener((adapter, view, position) -> {
            search(mLatelyAdapter.getItem(position).getSeachName());
        });

    }

    @Override
    protected void initData() {

        SeachBeen seachBeen1 = new SeachBeen();
        seachBeen1.setSeachName("家具DIY");
        mList.add(seachBeen1);

        SeachBeen seachBeen2 = new SeachBeen();
        seachBeen2.setSeachName("装修案例");
        mList.add(seachBeen2);

        SeachBeen seachBeen3 = new SeachBeen();
        seachBeen3.setSeachName("套图美图");
        mList.add(seachBeen3);

        SeachBeen seachBeen4 = new SeachBeen();
        seachBeen4.setSeachName("装修分期");
        mList.add(seachBeen4);

        SeachBeen seachBeen5 = new SeachBeen();
        seachBeen5.setSeachName("我要装修");
        mList.add(seachBeen5);

        SeachBeen seachBeen6 = new SeachBeen();
        seachBeen6.setSeachName("建材报价");
        mList.add(seachBeen6);

        SeachBeen seachBeen7 = new SeachBeen();
        seachBeen7.setSeachName("家具分类");
        mList.add(seachBeen7);

        SeachBeen seachBeen8 = new SeachBeen();
        seachBeen8.setSeachName("建材品牌排名");
        mList.add(seachBeen8);

        // The eight terms go to the adapter in the order they were added above.
        mAdapter.setNewData(mList);

    }

    //删除历史确认框
    public void showDeleteHistoryDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("是否要删除搜索历史");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // With recent terms present, clear them and refresh the list. With none, the delete
            // icon is made unclickable instead, so later taps on it no longer open this dialog.
            if (mLatelyList.size() > 0) {
                mLatelyList.clear();
                mLatelyAdapter.notifyDataSetChanged();
                ToastUtils.show(_mActivity, "删除成功");
            } else {
                mImg_delete.setClickable(false);

            }
        });
        // The negative button adds no action of its own; pressing it just closes the dialog.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    public void search(String keyWord) {

        // There is no duplicate check, so searching the same word twice lists it twice.
        SeachBeen seachBeen = new SeachBeen();
        seachBeen.setSeachName(keyWord);
        mLatelyList.add(seachBeen);
        // The same list object is passed to setNewData on every call, followed by a full refresh.
        mLatelyAdapter.setNewData(mLatelyList);
        mLatelyAdapter.notifyDataSetChanged();
        // After the term is recorded, the fixed message is shown and the screen closes, whichever
        // term was searched.
        ToastUtils.show(_mActivity, "哦噢,服务器出了点问题...");
        finish();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    //点击事件切换
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. The three ids here are the ones registered in
        // initView.
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed before the check, so whitespace-only input shows the prompt
                // instead of searching.
                if (!mEd_search.getText().toString().trim().equals("")) {
                    search(mEd_search.getText().toString().trim());
                } else {
                    ToastUtils.show(_mActivity, "请输入关键字");
                }
                break;
            case R.id.img_delete:
                showDeleteHistoryDialog();
                break;
        }


    }
}
