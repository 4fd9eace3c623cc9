/*
 * Lets the user pick a phone model from a fixed, built-in list of thirteen. The repair category
 * arrives as the "position" extra. Tapping a model opens ChoseProjectActivity with the model name
 * as "title" and the same position, and that screen picks its repair options from both.
 */
package com.beldador.phone;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.adapter.ChoseModelListdapter;
import com.beldador.phone.been.ChoseModelBeen;
import com.beldador.utils.ReportItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChoseModelActivity extends BaseActivity {

    /**
     * Filled once in initData and handed to the adapter.
     */
    private List<ChoseModelBeen> mList=new ArrayList<>();
    private ChoseModelListdapter mAdapter;
    /**
     * Repair category from the starting intent; it stays 0 if the extra is missing.
     */
    private int mPosition;

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));
        mAdapter=new ChoseModelListdapter(R.layout.chose_model_item);
        mAdapter.bindToRecyclerView(recyclerView);
        // The click reads mPosition, which initData has already set by the time the list can be
        // tapped.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoseModelBeen choseModelBeen= mAdapter.getItem(position);
                // Every case from 1 to 8 makes the same call; any other value, including the
                // default 0, ignores the tap. For example, with position 3, tapping "iphone 7"
                // opens ChoseProjectActivity with title "iphone 7" and position 3.
                switch (mPosition){
                    case 1:
                        staActivity(choseModelBeen.getModel(),mPosition);
                        break;
                    case 2:
                        staActivity(choseModelBeen.getModel(),mPosition);
                        break;
                    case 3:
                        staActivity(choseModelBeen.getModel(),mPosition);
                        break;
                    case 4:
                        staActivity(choseModelBeen.getModel(),mPosition);
                        break;
                    case 5:
                        staActivity(choseModelBeen.getModel(),mPosition);
                        break;
                    case 6:
                        staActivity(choseModelBeen.getModel(),mPosition);
                        break;
                    case 7:
                        staActivity(choseModelBeen.getModel(),mPosition);
                        break;
                    case 8:
                        staActivity(choseModelBeen.getModel(),mPosition);
                        break;
                }
            }
        });
    }

    /**
     * The extras "title" and "position" are the keys that ChoseProjectActivity.initData reads.
     */
    public void staActivity(String title,int poosition){
        Intent intent=new Intent(ChoseModelActivity.this,ChoseProjectActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("position",poosition);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Entries are added in display order, and the adapter shows them top to bottom in that
        // order.
        ChoseModelBeen choseModelBeen=new ChoseModelBeen();
        choseModelBeen.setModel("iphone 6");
        mList.add(choseModelBeen);

        ChoseModelBeen choseModelBeen1=new ChoseModelBeen();
        choseModelBeen1.setModel("iphone 6 plsu");
        mList.add(choseModelBeen1);

        ChoseModelBeen choseModelBeen2=new ChoseModelBeen();
        choseModelBeen2.setModel("iphone 6s");
        mList.add(choseModelBeen2);

        ChoseModelBeen choseModelBeen3=new ChoseModelBeen();
        choseModelBeen3.setModel("iphone 6s plsu");
        mList.add(choseModelBeen3);

        ChoseModelBeen choseModelBeen4=new ChoseModelBeen();
        choseModelBeen4.setModel("iphone 7");
        mList.add(choseModelBeen4);

        ChoseModelBeen choseModelBeen5=new ChoseModelBeen();
        choseModelBeen5.setModel("iphone 7 plus");
        mList.add(choseModelBeen5);
        ChoseModelBeen choseModelBeen6=new ChoseModelBeen();
        choseModelBeen6.setModel("iphone 8");
        mList.add(choseModelBeen6);

        ChoseModelBeen choseModelBeen7=new ChoseModelBeen();
        choseModelBeen7.setModel("iphone 8 plus");
        mList.add(choseModelBeen7);

        ChoseModelBeen choseModelBeen8 =new ChoseModelBeen();
        choseModelBeen8.setModel("iphone se");
        mList.add(choseModelBeen8);

        ChoseModelBeen choseModelBeen9 =new ChoseModelBeen();
        choseModelBeen9.setModel("iphone X");
        mList.add(choseModelBeen9);

        ChoseModelBeen choseModelBeen10 =new ChoseModelBeen();
        choseModelBeen10.setModel("iphone Xs");
        mList.add(choseModelBeen10);

        ChoseModelBeen choseModelBeen11 =new ChoseModelBeen();
        choseModelBeen11.setModel("iphone Xs Max");
        mList.add(choseModelBeen11);

        ChoseModelBeen choseModelBeen12 =new ChoseModelBeen();
        choseModelBeen12.setModel("iphone XR");
        mList.add(choseModelBeen12);

        // Shows the list before the position is read; the two do not depend on each other.
        mAdapter.setNewData(mList);

        // A missing extra gives 0, which the click switch ignores.
        mPosition = getIntent().getIntExtra("position",0);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_chose_codel;
    }

}
