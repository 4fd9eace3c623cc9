/*
 * Tabbed news section: one WangzFragment per URL in mUrl, paged by a ViewPager whose tabs take the
 * pager adapter's titles. The pages live in the child fragment manager because they are nested
 * inside this fragment.
 */
package com.beldador.fragment;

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

public class SecondFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tab titles, paired by index with mUrl. The two arrays must keep the same length and order,
     * since getCount follows mUrl and getPageTitle indexes this array.
     */
    private final String[] mTitles = {
            "娱乐", "时尚"
    };

    private final String[] mUrl = {
            "http://v.juhe.cn/toutiao/index?type=yule&key=YOUR_JUHE_API_KEY",
            "http://v.juhe.cn/toutiao/index?type=shishang&key=YOUR_JUHE_API_KEY"
    };
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Cleared first so a recreated view does not append a second set of pages.
        mFragments.clear();
        for(String  url :   mUrl){
            mFragments.add(WangzFragment.getInstance(url));
        }

        SlidingTabLayout tabLayout = view.findViewById(R.id.tablayout);
        ViewPager viewPage = view.findViewById(R.id.viewpage);

        mAdapter=new MyPagerAdapter(getChildFragmentManager());

        viewPage.setAdapter(mAdapter);
        // Set after the adapter so the tab strip can read the page count and titles.
        tabLayout.setViewPager(viewPage);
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

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }
}
