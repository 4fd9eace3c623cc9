package com.beldador.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.beldador.view.RecycleViewDivider;

/**
 * A 1px light grey line below every row.
 */
public class ReportItemDecoration extends RecycleViewDivider {

    public ReportItemDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL);
    }
}
