/*
 * Base for the app's activities. onCreate fetches the SPUtils instance, sets the layout whose id
 * the subclass returns, then calls initView and initData in that order. initData can therefore
 * rely on views and objects set up in initView.
 */
package com.beldador.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.beldador.utils.StatusBarUtil;

/**  所有Activity的基类 */
public abstract class BaseActivity extends AppCompatActivity{
    protected SPUtils spUtils;
    protected BaseActivity _mActivity;
    protected long mExitTime = 0;
    protected static final long EXIT_TIME = 2000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtils = SPUtils.getInstance();
        _mActivity = this;
        setContentView(setContentView());

        initView();
        initData();
    }

    /**
     * `res` is a color resource id, not a color value; it is applied to this activity's status
     * bar.
     */
    public void changeStatusBarColor(@ColorRes int res) {
        StatusBarUtil.setStatusBarColor(_mActivity, res);
    }

    protected abstract int setContentView();
    protected abstract void initView();
    protected abstract void initData();


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Default vertical list layout manager for subclasses that show lists.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }


}
