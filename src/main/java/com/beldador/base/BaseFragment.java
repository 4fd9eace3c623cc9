/*
 * Base for fragments that split setup into three abstract steps. The subclass supplies a layout
 * id, wires its views in initView during onCreateView, then loads data in initData once
 * onViewCreated fires. The host activity is cached on attach for subclasses to use.
 */
package com.beldador.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**  所有Fragment的基类 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until onAttach runs, so subclasses must not read it from field initializers or
     * constructors.
     */
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /**
     * Inflates getLayoutId() and hands the root to initView. initData runs in onViewCreated, so it
     * always comes after initView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();
    protected abstract void initView(View view, Bundle savedInstanceState);
    protected abstract void initData();
}
