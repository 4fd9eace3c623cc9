/*
 * Builds a tabbed video screen. initView turns each category id in mUrl into a
 * VideoClassificationFragment, hands that list to a pager adapter on the child fragment manager,
 * and links a SlidingTabLayout to the ViewPager so each tab label comes from mTitles. The adapter
 * reads mFragments and mTitles at the same position, so mTitles[i] labels the page for mUrl[i],
 * and the two arrays must keep the same length and order.
 */
package com.beldador.fragment.yule2;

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

public class HomeVIdeoFragment extends BaseFragment {
    private   ArrayList<Fragment> mFragments =new ArrayList<>();
    private final String[] mTitles = {
            "新青年", "星座故事", "明星故事", "体感故事","尬访","情报","测评","推片","推剧"
    };
    private final String[] mUrl = {
            "283","247","188","285","287","344","347","346","345"
    };
    private MyPagerAdapter mAdapter;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Clearing first keeps a repeated initView from appending a second set of pages, which
        // would push getCount past the length of mTitles.
        mFragments.clear();
        for (String str:mUrl) {
            mFragments.add(VideoClassificationFragment.getInstance(str));
        }
        SlidingTabLayout slidingTabLayout = view.findViewById(R.id.tablayout);
        ViewPager viewPager = view.findViewById(R.id.viewpage);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_video;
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
            // The page count follows mFragments, not mTitles, so any extra page would make
            // getPageTitle throw ArrayIndexOutOfBoundsException.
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
