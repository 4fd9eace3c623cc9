/*
 * Shows the repair options for the chosen model and category, then passes the choice on to order
 * confirmation. initData shows the model name as the title and calls one of project1 to project8,
 * chosen by the "position" extra. Each of those appends fixed entries to mList and hands it to the
 * adapter. Tapping an entry opens ConfirmationOrdersActivity with the model and option name
 * joined, the option's description and its price text.
 */
package com.beldador.phone;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.adapter.ChoseProjectListdapter;
import com.beldador.phone.been.ChoseProjectBeen;
import com.beldador.utils.ReportItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChoseProjectActivity extends BaseActivity {
    /**
     * Appended to by whichever project method initData calls.
     */
    private List<ChoseProjectBeen> mList = new ArrayList<>();
    private ChoseProjectListdapter mAdapter;
    /**
     * Model name from the previous screen, shown as the title and used as a prefix for the order
     * name.
     */
    private String mTitle;

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));
        mAdapter = new ChoseProjectListdapter(R.layout.chose_project_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ChoseProjectActivity.this, ConfirmationOrdersActivity.class);
                ChoseProjectBeen been = mAdapter.getItem(position);
                // Joined with no separator: the title "iphone 7" is followed directly by the
                // option name.
                intent.putExtra("name", mTitle + been.getName());
                intent.putExtra("content", been.getContent());
                // The price goes on as display text with its currency sign, such as "¥ 168", not
                // as a number; the warranty text is not passed on.
                intent.putExtra("money", been.getMeney_number());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(mTitle);
        // Positions 1 to 8 pick a list; any other value, including a missing extra (0), leaves the
        // list empty. For example, position 3 calls project3 and shows one entry.
        switch (getIntent().getIntExtra("position", 0)) {
            case 1:
                project1();
                break;
            case 2:
                project2();
                break;
            case 3:
                project3();
                break;
            case 4:
                project4();
                break;
            case 5:
                project5();
                break;
            case 6:
                project6();
                break;
            case 7:
                project7();
                break;
            case 8:
                project8();
                break;
            default:
                break;
        }
    }

    /**
     * Like the other project methods, sets name, description, warranty text (via setDate) and
     * price text on each entry, appends it to mList, then replaces the adapter's data with mList.
     */
    public void project8() {
        ChoseProjectBeen been = new ChoseProjectBeen();
        been.setName("更换摄像头模组");
        been.setContent("适用于摄像头损坏");
        been.setDate("保修期300天");
        been.setMeney_number("¥ 560");
        mList.add(been);

        ChoseProjectBeen been1 = new ChoseProjectBeen();
        been1.setName("更换摄像头镜片");
        been1.setContent("适用于摄像头镜片磨损");
        been1.setDate("保修期0天");
        been1.setMeney_number("¥ 160");
        mList.add(been1);

        mAdapter.setNewData(mList);
    }

    /**
     * Two entries, shown in the order they are added.
     */
    public void project7() {
        ChoseProjectBeen been = new ChoseProjectBeen();
        been.setName("更换振动器");
        been.setContent("适用于振动器失效或者异常");
        been.setDate("保修期300天");
        been.setMeney_number("¥ 360");
        mList.add(been);

        ChoseProjectBeen been1 = new ChoseProjectBeen();
        been1.setName("更换感应线");
        been1.setContent("适用于打电话黑屏");
        been1.setDate("保修期300天");
        been1.setMeney_number("¥ 460");
        mList.add(been1);

        mAdapter.setNewData(mList);
    }

    public void project6() {
        ChoseProjectBeen been = new ChoseProjectBeen();
        been.setName("更换WiFi天线");
        been.setContent("适用于无网络信号");
        been.setDate("保修期300天");
        been.setMeney_number("¥ 230");
        mList.add(been);

        mAdapter.setNewData(mList);
    }

    public void project5() {
        ChoseProjectBeen been = new ChoseProjectBeen();
        been.setName("更换开机排线");
        been.setContent("适用于开机失灵");
        been.setDate("保修期500天");
        been.setMeney_number("¥ 232");
        mList.add(been);

        mAdapter.setNewData(mList);
    }

    public void project4() {
        ChoseProjectBeen been = new ChoseProjectBeen();
        been.setName("更换扬声器");
        been.setContent("适用于扬声器外放无声");
        been.setDate("保修期90天");
        been.setMeney_number("¥ 249");
        mList.add(been);

        mAdapter.setNewData(mList);
    }

    public void project3() {
        ChoseProjectBeen been = new ChoseProjectBeen();
        been.setName("更换电池");
        been.setContent("适用于无法充电/续航时间短/膨胀");
        been.setDate("保修期90天");
        been.setMeney_number("¥ 168");
        mList.add(been);

        mAdapter.setNewData(mList);
    }

    public void project2() {
        ChoseProjectBeen been = new ChoseProjectBeen();
        been.setName("更换外壳");
        been.setContent("适用于外壳变化");
        been.setDate("保修期0天");
        been.setMeney_number("¥ 259");
        mList.add(been);

        mAdapter.setNewData(mList);
    }

    /**
     * Two entries, both with a 180-day warranty text.
     */
    public void project1() {
        ChoseProjectBeen been = new ChoseProjectBeen();
        been.setName("折价换屏");
        been.setContent("适用于外壳变化");
        been.setDate("保修期180天");
        been.setMeney_number("¥ 259");
        mList.add(been);
        ChoseProjectBeen been1 = new ChoseProjectBeen();
        been1.setName("更换全屏");
        been1.setContent("适用于内外屏破碎或接触不良");
        been1.setDate("保修期180天");
        been1.setMeney_number("¥ 359");
        mList.add(been1);
        mAdapter.setNewData(mList);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_chose_project;
    }
}
