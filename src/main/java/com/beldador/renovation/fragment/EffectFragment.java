/*
 * Hosts two tabbed pages of effect pictures. initView builds one EffectSubclassFragment per entry
 * of mUrl and hands them to a FragmentPagerAdapter on the child fragment manager. It then links
 * the ViewPager to the SlidingTabLayout, which labels each tab from getPageTitle. Loading is left
 * to the pages, so initData does nothing.
 */
package com.beldador.renovation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldador.R;
import com.beldador.base.BaseFragment;

import java.util.ArrayList;

public class EffectFragment extends BaseFragment {
    private MyPagerAdapter mAdapter;
    /**
     * mTitles and mUrl are parallel: page i loads mUrl[i] and is labelled mTitles[i]. getPageTitle
     * indexes mTitles up to the page count, so mTitles needs at least as many entries as mUrl.
     */
    private final String[] mTitles = new String[]{"美图", "套图"};
    private final String[] mUrl = new String[]{"http://zxtt.jia.com/picture/v2/single/search", "http://zxtt.jia.com/picture/v2/multi/search"};
    private ArrayList<Fragment> mFragments = new ArrayList();

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public int getCount() {
            return EffectFragment.this.mFragments.size();
        }

        public CharSequence getPageTitle(int position) {
            return EffectFragment.this.mTitles[position];
        }

        public Fragment getItem(int position) {
            return EffectFragment.this.mFragments.get(position);
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_effect;
    }

    protected void initData() {
    }

    protected void initView(View view, Bundle bundle) {
        // Clearing first keeps a second initView on the same instance from appending another pair
        // of pages.
        this.mFragments.clear();
        for (String url : this.mUrl) {
            this.mFragments.add(EffectSubclassFragment.getInstance(url));
        }
        SlidingTabLayout slidingTabLayout = view.findViewById(R.id.tablayout);
        ViewPager viewPager = view.findViewById(R.id.viewpage);
        this.mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(this.mAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }
}
