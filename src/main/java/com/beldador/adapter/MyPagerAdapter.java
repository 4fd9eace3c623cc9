/*
 * Feeds a ViewPager from two parallel collections. getItem and getPageTitle both index by
 * position, while getCount reads only the fragment list.
 */
package com.beldador.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * MainActivity's pages: one fragment per tab, titled by the entry of the same index.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must have at least as many entries as mFragments. getPageTitle indexes it with any position
     * up to getCount() - 1, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;

    public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone: three fragments with two titles still
        // report 3.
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
