/*
 * Builds a tabbed screen of five article lists. initView turns each request URL in mUrl into a
 * SubclassJuZiFragment and stores it in mFragments, then gives them to a FragmentPagerAdapter set
 * on a ViewPager that the SlidingTabLayout follows. The adapter takes its page count and pages
 * from mFragments and its tab labels from mTitles by the same index, so the two arrays must stay
 * in step. initData does nothing here, and all loading happens inside each child page.
 */
package com.beldador.fragment.yule1;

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

public class HomeJuZiFragment extends BaseFragment {
    /**
     * Tab labels, matched to mUrl by index. getPageTitle indexes this array with positions up to
     * mFragments.size() - 1, so it needs at least as many entries as mUrl.
     */
    private final String[] mTitles = {
            "推荐", "娱乐", "影视", "时尚", "美妆"
    };
    /**
     * One list request per tab, passed whole to a child page, which rewrites only its page
     * parameter. The first entry asks for the home list, and the others ask for a channel by id.
     */
    private final String[] mUrl = {
            "http://api.app.happyjuzi.com/article/list/home?page=1&ts=0&startup=0&res" +
                    "=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=" +
                    "YOUR_ACCESS_TOKEN&mac=YOUR_MAC&uid=YOUR_UID" +
                    "&carrier=1&system=8.0.0&pf=android&imei=YOUR_IMEI&model=MI%206&" +
                    "net=wifi&android_id=YOUR_ANDROID_ID&brand=Xiaomi",
            "http://api.app.happyjuzi.com/article/list/channel?id=27&page=1&ts=0&res=" +
                    "1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN" +
                    "&mac=YOUR_MAC&uid=YOUR_UID&carrier=1&" +
                    "system=8.0.0&pf=android&imei=YOUR_IMEI&model=MI%206&net=wifi&android_id=" +
                    "YOUR_ANDROID_ID&brand=Xiaomi",
            "http://api.app.happyjuzi.com/article/list/channel?id=32&page=1&ts=0&res=1080x1920" +
                    "&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN" +
                    "&mac=YOUR_MAC&uid=YOUR_UID&carrier=1&system=8.0.0&pf=android" +
                    "&imei=YOUR_IMEI&model=MI%206&net=wifi&android_id=YOUR_ANDROID_ID&brand=Xiaomi",
            "http://api.app.happyjuzi.com/article/list/channel?id=26&page=1&ts=0&res=1080x1920" +
                    "&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN" +
                    "&mac=YOUR_MAC&uid=YOUR_UID&carrier=1&system=8.0.0&pf=android&imei" +
                    "=YOUR_IMEI&model=MI%206&net=wifi&android_id=YOUR_ANDROID_ID&brand=Xiaomi",
            "http://api.app.happyjuzi.com/article/list/channel?id=102&page=1&ts=0&res=1080x1920" +
                    "&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN" +
                    "&mac=YOUR_MAC&uid=YOUR_UID&carrier=1&system=8.0.0&pf=android&" +
                    "imei=YOUR_IMEI&model=MI%206&net=wifi&android_id=YOUR_ANDROID_ID&brand=Xiaomi"
    };
    /**
     * Child pages in tab order. The adapter's page count is this list's size.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    public HomeJuZiFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_juzi;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle saveInstance) {

        // Cleared first so that a second call to initView, for example when the view is rebuilt,
        // does not append another five pages and double the tab count.
        mFragments.clear();
        for (String s : mUrl) {
            mFragments.add(SubclassJuZiFragment.getInstance(s));
        }

        SlidingTabLayout tablayout = view.findViewById(R.id.tablayout);
        ViewPager viewpage = view.findViewById(R.id.viewpage);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewpage.setAdapter(mAdapter);
        // Called after setAdapter, because the tab strip builds its tabs from the adapter the
        // pager already holds.
        tablayout.setViewPager(viewpage);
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
            // With five URLs and five titles, positions 0 to 4 line up one to one, so position 0
            // gets the first label.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instance made in initView rather than a new one. FragmentPagerAdapter
            // asks for it only when the manager holds no fragment for that position.
            return mFragments.get(position);
        }
    }


}
