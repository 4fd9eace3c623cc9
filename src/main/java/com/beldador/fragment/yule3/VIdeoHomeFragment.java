/*
 * Builds the video home screen: a banner filled from the server, above a tab strip and ViewPager
 * with one ClassificationVideoFragment per category. initView wires the banner's click handler and
 * creates the pages. initData fetches the banner, whose image URLs and target ids go into two
 * parallel lists at the same index. A click at banner position p therefore opens the detail screen
 * with the p-th id.
 */
package com.beldador.fragment.yule3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.VideoBannerDetailActivity;
import com.beldador.api.Okhttp;
import com.beldador.banner.GlideImageLoader;
import com.beldador.base.BaseFragment;
import com.beldador.been.VideoBannerBeen;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VIdeoHomeFragment extends BaseFragment {


    /**
     * Image URLs for the banner, kept in step with mBannerId.
     */
    private ArrayList<String> localImages = new ArrayList<>();
    private ArrayList<String> mBannerId = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab titles, read by position, so their order must match mFragments.
     */
    private final String[] mTitles = {
            "预告", "花絮", "综艺", "微影"
    };

    /**
     * Each string is passed as the category type to one page, in tab order.
     */
    private final String[] mUrl = {
            "预告", "花絮", "综艺", "微影"
    };

    private MyPagerAdapter mAdapter;
    private Banner mBanner;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mBanner = view.findViewById(R.id.banner);

        mBanner.setOnBannerListener(position -> {
            Intent intent = new Intent(getActivity(), VideoBannerDetailActivity.class);
            // The banner position indexes mBannerId, which was filled in the same order as
            // localImages.
            intent.putExtra("id", mBannerId.get(position));
            startActivity(intent);
        });

        // Clearing first keeps the page list at one entry per category if initView runs again.
        mFragments.clear();
        for (String s : mUrl) {
            mFragments.add(ClassificationVideoFragment.getInstance(s));
        }

        SlidingTabLayout tabLayout = view.findViewById(R.id.tablayout);
        ViewPager mViewPager = view.findViewById(R.id.viewpage);
        // Pages are held by this fragment's child manager, so they live and go with it.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The tab strip takes its titles from the adapter's getPageTitle.
        tabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void initData() {
        getBanner();


    }

    public void getBanner() {
        // Sends no query parameters.
        Okhttp.get("http://api.choujuvideo.com/uglyorange/api/v1/system/getBanner", new HashMap<>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                Gson gson = new Gson();
                VideoBannerBeen videoBannerBeen = gson.fromJson(data, VideoBannerBeen.class);
                List<VideoBannerBeen.ResultBean.DataBean> result = videoBannerBeen.getResult().getData();

                // For each banner entry, its image URL and its bcUrl are added at the same index.
                for (int i = 0; i < result.size(); i++) {
                    localImages.add(result.get(i).getBcImgUrl());
                    mBannerId.add(result.get(i).getBcUrl());
                }

                // The loader and images have to be set before start, which renders the banner.
                mBanner.setImageLoader(new GlideImageLoader());
                mBanner.setImages(localImages);
                mBanner.start();
            }

            @Override
            public void onFalia(int code, String msg) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_home;
    }

    /**
     * Serves pages from mFragments and titles from mTitles; getPageTitle needs mTitles to be at
     * least as long as mFragments, and both hold four entries.
     */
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
