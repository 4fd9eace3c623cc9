/*
 * Home screen: a banner of four fixed movie promotions above a three-column grid of movies fetched
 * from the network. initData fills the banner list and the table of detail links, starts the list
 * request, copies the banner image addresses into localImages and only then hands them to the
 * banner. Tapping a banner page or a grid cell opens BannerDetailActivity with a "url" extra. The
 * banner uses the page's own link, while the grid looks one up by movie_id in mMovieDetailUrl. A
 * LoadingDialog covers the one list request and is dismissed on success or failure.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.banner.BannerDetailActivity;
import com.beldador.banner.GlideImageLoader;
import com.beldador.banner.MoiveBannerBeen;
import com.beldador.base.BaseFragment;
import com.beldador.been.MovieListBeen;
import com.beldador.phone.adapter.MovieListdapter;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ReportItemDecoration;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FirstFragment extends BaseFragment {
    /**
     * Banner view; its pages are the images in localImages, shown in the same order as mList.
     */
    private Banner mBanner;
    /**
     * Image addresses fed to the banner, built by loadTestDatas from mList, so index i here is
     * entry i there.
     */
    private ArrayList<String> localImages = new ArrayList<String>();
    /**
     * Banner entries. The banner listener indexes this list with the tapped page position, which
     * works because localImages was filled from it in the same order.
     */
    private ArrayList<MoiveBannerBeen> mList = new ArrayList<MoiveBannerBeen>();
    /**
     * The signed detail links of the movies known here. A grid click picks the one whose movie_id is
     * the tapped movie's.
     */
    private ArrayList<String> mMovieDetailUrl = new ArrayList<>();
    /**
     * Grid adapter; each successful list response replaces all of its items.
     */
    private MovieListdapter mAdapter;
    /**
     * Shown when the list request starts and dismissed in both callbacks.
     */
    private LoadingDialog mDialog;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mDialog = new LoadingDialog(getActivity());

        mBanner = view.findViewById(R.id.banner);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three movies per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        recyclerView.addItemDecoration(new ReportItemDecoration(getActivity()));
        // Keeps the grid out of nested scrolling, so it moves with its scrolling parent instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(true);
        mAdapter = new MovieListdapter(R.layout.home_movie_list_item);
        // Attaches the adapter to the grid; item clicks and getItem in the click handler go
        // through this adapter.
        mAdapter.bindToRecyclerView(recyclerView);

        // position is the banner page index, which matches the mList index.
        mBanner.setOnBannerListener(position -> {
            MoiveBannerBeen temp = mList.get(position);
            Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
            intent.putExtra("url", temp.getBanner_detail_url());
            startActivity(intent);
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                // The link is picked by the tapped movie's own id; a movie with no signed link
                // gets the same link, unsigned.
                int id = mAdapter.getItem(position).getMovie_id();
                String url = "http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=" + id + "&client_id=1752739&city_id=499&group=0";
                // Matching on "&movie_id=" + id + "&" with both delimiters stops a short id
                // matching a longer one: id 524 would not match the link for 5246. If several
                // links matched, the last one in the list would win. Example: tapping movie 5246
                // replaces the fallback with the sixth link added in initData.
                for (String link : mMovieDetailUrl) {
                    if (link.contains("&movie_id=" + id + "&")) url = link;
                }
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        // Four fixed banner entries, each pairing an image with the detail link that a tap on that
        // page opens.
        MoiveBannerBeen temp = new MoiveBannerBeen();
        temp.setBanner_img_rul("https://dwz.cn/y6is9oV6");
        temp.setBanner_detail_url("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=4446&client_id=1752739&city_id=499&group=0&.sig=6015d497bfb4c06d2eef22f161a39fb8");
        mList.add(temp);
        MoiveBannerBeen temp1 = new MoiveBannerBeen();
        temp1.setBanner_img_rul("http://img.leying365.com/data/resource/file/dynamic/adContent/2019/6/27/20190627101155217_dlh7g_104_1242.jpg");
        temp1.setBanner_detail_url("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5246&client_id=1752739&city_id=499&group=0&.sig=be42265736ae49af17670226e85beff5");
        mList.add(temp1);
        MoiveBannerBeen temp2 = new MoiveBannerBeen();
        temp2.setBanner_img_rul("http://img.leying365.com/data/resource/file/dynamic/adContent/2019/6/20/20190620110836326_xrgjj_104_1242.jpg");
        temp2.setBanner_detail_url("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5270&client_id=1752739&city_id=499&group=0&.sig=0180a2adee522449033fb5835c5fa6a8");
        mList.add(temp2);
        MoiveBannerBeen temp3 = new MoiveBannerBeen();
        temp3.setBanner_img_rul("http://img.leying365.com/data/resource/file/dynamic/adContent/2019/6/13/20190613101723802_g4tzp_104_1242.jpg");
        temp3.setBanner_detail_url("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5219&client_id=1752739&city_id=499&group=0&.sig=d3b8ba9562117324e85a56f806989fe6");
        mList.add(temp3);

        // Signed detail links, found only by the movie_id inside each link. Grid clicks search
        // this list, so a movie not listed here opens the fallback link instead.
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5312&client_id=1752739&city_id=499&group=0&.sig=fd5a95568c4b57c699b8befbf03bef2f");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5181&client_id=1752739&city_id=499&group=0&.sig=b47b9d690e7d21ea270117e5978c5236");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5247&client_id=1752739&city_id=499&group=0&.sig=1fff2ef8334dc6fce8c215c87f50210b");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5124&client_id=1752739&city_id=499&group=0&.sig=25e392e26e93a0c1dd7a5d3278286aae");

        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5221&client_id=1752739&city_id=499&group=0&.sig=ab30d12cd4f6e8e5674d302463298de2");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5246&client_id=1752739&city_id=499&group=0&.sig=be42265736ae49af17670226e85beff5");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=4552&client_id=1752739&city_id=499&group=0&.sig=8719c84a76e65dbea56701c58e5bc7bc");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5366&client_id=1752739&city_id=499&group=0&.sig=922c7d4fe352d7c2e34ccb1235c2fc27");

        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5245&client_id=1752739&city_id=499&group=0&.sig=0b0b9b3734583681e3f401aea5332305");
        mMovieDetailUrl.add("http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&movie_id=5240&client_id=1752739&city_id=499&group=0&.sig=9c1436d4daa6793c9e321df8e25ee870");
        // Starts the asynchronous list request; the banner setup below does not wait for it.
        getMovieList();
        // Runs after mList is filled, so localImages holds all four image addresses before
        // setImages hands them to the banner.
        loadTestDatas();
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(localImages);
        // start() comes last, after the loader and images are set.
        mBanner.start();
    }


    /**
     * Fetches the movie list with a GET and no extra parameters. On success the JSON is parsed
     * into MovieListBeen. Only when status is 1 is the grid's data replaced with data.movie_data;
     * any other status leaves the grid as it was. Failure only dismisses the dialog, so on first
     * load the grid stays empty.
     */
    public void getMovieList() {
        mDialog.showDialog();
        String url = "http://mobile2.leying365.com/movie/online?ver=3.1.33&pver=1.0&width=270&session_id=&source=105001&city_id=126&group=0&.sig=6a1e57b8855717eaa44ef046b6baedfe";
        HashMap<String, String> hashMap = new HashMap<>();
        Okhttp.get(url, hashMap, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String result) {
                mDialog.dismissDialog();
                MovieListBeen movieListBeen = new Gson().fromJson(result, MovieListBeen.class);
                if (movieListBeen.getStatus() == 1) {
                    List<MovieListBeen.DataBean.MovieDataBean> movie_data = movieListBeen.getData().getMovie_data();
                    mAdapter.setNewData(movie_data);
                }
            }

            @Override
            public void onFalia(int error, String desc) {
                mDialog.dismissDialog();
            }
        });

    }

    /**
     * Appends each banner entry's image address to localImages in mList order. It only appends, so
     * a second call would list every image twice.
     */
    public void loadTestDatas() {
        for (int i = 0; i < mList.size(); i++) {
            MoiveBannerBeen temp = mList.get(i);
            localImages.add(temp.getBanner_img_rul());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1home;
    }

    /**
     * Reads a static int field named variableName from class c by reflection, for example an id
     * from a generated R class. getInt ignores its argument for a static field. Any failure, such
     * as no field of that name, prints the stack trace and returns -1.
     */
    public static int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

}
