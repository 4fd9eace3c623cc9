/*
 * Shows the movie detail layout and nothing more; both initialization hooks are empty, so no data
 * is loaded.
 */
package com.beldador.activity;

import com.beldador.R;
import com.beldador.base.BaseActivity;

public class MovieDetailActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_movie_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }
}
