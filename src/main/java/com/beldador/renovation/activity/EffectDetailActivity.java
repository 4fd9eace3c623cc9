/*
 * Loads a picture set by the "id" extra and pages through its images. initView prepares the
 * loading dialog and the ViewPager. initData shows the dialog, requests the detail and collects
 * each image URL into mImageUrlList. It then sets a PhotoPagerAdapter over that list. A failed
 * request closes the dialog and shows a toast.
 */
package com.beldador.renovation.activity;

import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.been.EffectDetailBeen;
import com.beldador.renovation.photoview.PhotoPagerAdapter;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//案例详情页
public class EffectDetailActivity extends BaseActivity {

    private LoadingDialog mDialog;
    private ViewPager mPhotoView;
    /**
     * Filled by the success callback in the order of img_list, then handed to the pager adapter.
     */
    ArrayList<String> mImageUrlList = new ArrayList<>();

    @Override
    protected void initView() {
        mDialog=new LoadingDialog(_mActivity);
        mPhotoView = findViewById(R.id.photoView);

    }

    @Override
    protected void initData() {
        // Shown before the request. It is closed by either reply, images or none.
        mDialog.showDialog();
        String id = getIntent().getStringExtra("id");
        Okhttp.get("http://zxtt.jia.com/picture/v2/detail?id=" + id, new HashMap<String, String>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String response) {
                mDialog.dismissDialog();
                Gson gson = new Gson();
                EffectDetailBeen effectDetailBeen = gson.fromJson(response, EffectDetailBeen.class);
                List<EffectDetailBeen.ImgListBean> img_list = effectDetailBeen.getImg_list();
                // The adapter is set only when at least one image came back. A null or empty
                // img_list leaves the pager without an adapter, so nothing is shown.
                if (img_list != null && img_list.size() > 0) {
                    for (int i = 0; i < img_list.size(); i++) {
                        // URLs keep the order of img_list. The adapter receives them as given, so
                        // img_list[0] supplies the first URL.
                        mImageUrlList.add(img_list.get(i).getUrl());
                    }
                    PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(_mActivity, mImageUrlList);
                    mPhotoView.setAdapter(photoPagerAdapter);
                }
            }

            @Override
            public void onFalia(int code, String message) {
                mDialog.dismissDialog();
                // The failure code and message are not used; the toast always shows the same fixed
                // text.
                ToastUtils.show(_mActivity,"请求失败,请稍后再试");
            }
        });

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_effect_detail;
    }
}
