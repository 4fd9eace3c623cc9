/*
 * Builds a six-tab pager in which each tab holds a SubclassFragment made from one two-digit code,
 * and the tab strip takes its labels from the pager adapter. The fragment list is filled in
 * initView and then read by the adapter for the page count and the pages.
 */
package com.beldador.fragment.yule;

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

public class HomeFragment extends BaseFragment {

    /**
     * Titles are matched to pages by position, so this array must stay at least as long as mUrl;
     * the first title labels the page made from the first code.
     */
    private final String[] mTitles = {"推荐", "电影", "电视", "综艺", "音乐", "明星"};
    private final String[] mUrl = {"01", "02", "03", "04", "05",  "06"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Emptying the list first keeps a rebuilt view from adding a second set of six pages
        // behind the first.
        mFragments.clear();
        for (String aMUrl : mUrl) {
            mFragments.add(SubclassFragment.getInstance(aMUrl));
        }
        SlidingTabLayout tabLayout = view.findViewById(R.id.tablayout);
        ViewPager mViewPager = view.findViewById(R.id.viewpage);
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initData() {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
