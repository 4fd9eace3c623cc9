/*
 * Lists community news posts page by page for the community id and title passed in the intent.
 * initData requests page 0, and each load-more raises mPage and requests the next page of ten,
 * posted as JSON through OkHttp. The reply is parsed on OkHttp's callback thread, and its records
 * are then handed to the main thread. There, runnableUi replaces the list on page 0 and appends on
 * later pages. Tapping a post opens ColumnDetailActivity with its id and title.
 */
package com.beldador.renovation.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.adapter.ColumListAdapter;
import com.beldador.renovation.been.ColumnBeen;
import com.beldador.renovation.been.ColumnRequestBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 小区新闻列表
 */
public class ColumnActivity extends BaseActivity {

    private ColumListAdapter mAdapter;
    private LoadingDialog mDialog;
    private TextView mTv_title;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Community id from the intent, sent with every page request.
     */
    private String mId;
    /**
     * Zero-based page last requested. runnableUi reads it to choose between replacing and
     * appending.
     */
    private int mPage=0;
    /**
     * Set on the main thread from each reply's own records, just before runnableUi reads it.
     */
    private List<ColumnBeen.RecordsBean> mRecords;
    /**
     * Created in initView on the main thread, so the runnables posted to it from the OkHttp
     * callback run there.
     */
    private Handler mHandler;

    @Override
    protected void initView() {
        mHandler = new Handler();
        mDialog = new LoadingDialog(this);
        mTv_title = findViewById(R.id.tv_title);

        ImageView iv_back = findViewById(R.id.img_back);
        iv_back.setOnClickListener(view -> finish()
        );
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ColumListAdapter(R.layout.colunm_list_item);
        mAdapter.bindToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               ColumnBeen.RecordsBean item = mAdapter.getItem(position) ;
               Intent intent = new Intent(ColumnActivity.this,ColumnDetailActivity.class);
               // Both extras are passed as strings, with the id turned into text by concatenation.
               intent.putExtra("id",""+item.getId());
               intent.putExtra("title",""+item.getTitle());
               startActivity(intent);
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Example: after page 0 has loaded, the first load-more sets mPage to 1 and asks
                // for page_index 1, which is records 10 to 19 at ten per page.
                mPage++;
                getData(mPage);
            }
        });

    }

    @Override
    protected void initData() {
        mTv_title.setText(getIntent().getStringExtra("title"));
        mId = getIntent().getStringExtra("id");
        getData(mPage);
    }

    private void getData(int page) {
        // The dialog is shown for load-more requests as well as the first load.
        mDialog.showDialog();
        ColumnRequestBeen columnRequestBeen = new ColumnRequestBeen();
        // sort_by 0 and page_size 10 are the same on every request; only page_index changes.
        columnRequestBeen.setSort_by(0);
        columnRequestBeen.setCommunity_new_id(mId);
        columnRequestBeen.setPage_index(page);
        columnRequestBeen.setPage_size(10);
        Gson gson = new Gson();
        String data = gson.toJson(columnRequestBeen);

        // The body is the Gson JSON of the request bean, sent as a POST with content type
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        Request request = new Request.Builder().url("http://zxtt.jia.com/forum/note/community/search").post(body).build();

        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDialog.dismissDialog();
                ToastUtils.show(ColumnActivity.this, "请求失败,请稍候再试");
                // The footer stops, and the failed page is asked for again on the next load-more.
                mSmartRefreshLayout.finishLoadmore();
                // Page 0 stays at 0. For example, a failed page 2 sets mPage back to 1, so the
                // next load-more asks for page 2 again.
                if (page > 0) {
                    mPage = page - 1;
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mDialog.dismissDialog();
                // An error status or an empty body takes the failure path.
                ColumnBeen columnBeen = response.isSuccessful() ? gson.fromJson(response.body().string(), ColumnBeen.class) : null;
                if (columnBeen == null) {
                    // Reuses onFailure with the HTTP status code as the exception message. This
                    // also stops the footer and rolls the page back.
                    onFailure(call, new IOException("" + response.code()));
                    return;
                }
                // Each reply hands its own records to runnableUi, so a later reply cannot overwrite them first.
                List<ColumnBeen.RecordsBean> records = columnBeen.getRecords();
                mHandler.post(() -> {
                    mRecords = records;
                    runnableUi.run();
                });

            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_column;
    }

    Runnable runnableUi = new Runnable() {
        public void run() {
            // mPage decides the mode: at 0 the adapter data is replaced by these records, and
            // above 0 they are appended after the rows already shown.
            if (mPage > 0) {
                mAdapter.addData(mRecords);
                // finishLoadmore ends the footer's loading state in both branches.
                mSmartRefreshLayout.finishLoadmore();
            } else {
                mAdapter.setNewData(mRecords);
                mSmartRefreshLayout.finishLoadmore();
            }
        }
    };
}
