/*
 * Shows the details of one film, fetched from the URL that the launching Intent carries under
 * "url". BaseActivity.onCreate sets the layout, then calls initView and then initData. initView
 * finds the views, creates the loading dialog and wires the two buttons. initData then runs the
 * request, and when the response has status 1 it fills the text views and hands the poster URLs to
 * the banner. The rating button opens a single-choice dialog, and the tapped index is kept in
 * yourChoice.
 */
package com.beldador.banner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ToastUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 影片详情
 */
public class BannerDetailActivity extends BaseActivity{
    /**
     * Created in initView. initData needs it to exist, which the BaseActivity call order
     * guarantees.
     */
    private LoadingDialog mDialog;
    private TextView mTv_title, mTv_score, mTv_info, mTv_introduce, mTv_director, mTv_performer, tv_other_info;
    private Banner mBanner;

    /**
     * Filled with one poster URL per poster in the response, then passed to the banner as its
     * image list.
     */
    private ArrayList<String> localImages = new ArrayList<>();
    /**
     * Holds the index of the checked rating item: the pre-selected first one until another is tapped.
     */
    int yourChoice;

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        mBanner = findViewById(R.id.banner);
        mTv_title = findViewById(R.id.tv_title);
        mTv_score = findViewById(R.id.tv_score);
        mTv_info = findViewById(R.id.tv_info);
        mTv_introduce = findViewById(R.id.tv_introduce);
        mTv_director = findViewById(R.id.tv_director);
        mTv_performer = findViewById(R.id.tv_performer);
        tv_other_info = findViewById(R.id.tv_other_info);
        // This button only shows a toast; no request is sent.
        findViewById(R.id.tv_want).setOnClickListener(view -> ToastUtils.show(BannerDetailActivity.this,"标记成功"));
        findViewById(R.id.tv_comment).setOnClickListener(view -> showSingleChoiceDialog());
    }

    /**
     * 评分
     */
    private void showSingleChoiceDialog(){
        // The dialog reports indices into this array, so yourChoice 0 means "10分" and 3 means
        // "6分以下".
        final String[] items = { "10分","8分",
                "6分", "6分以下"};
        // Reset on every opening to the pre-selected item, so an earlier choice cannot carry over.
        yourChoice = 0;
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(BannerDetailActivity.this);
        singleChoiceDialog.setTitle("评分");
        // 第二个参数是默认选项，此处设置为0
            singleChoiceDialog.setSingleChoiceItems(items, 0,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // `which` is the tapped row's position in items, so tapping "6分"
                            // stores 2.
                            yourChoice = which;
                        }
                    });
        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming only shows a thank-you toast; nothing else in this class
                        // reads yourChoice.
                        if (yourChoice != -1) {
                            ToastUtils.show(BannerDetailActivity.this,"提交成功,感觉您的评价");
                        }
                    }
                });
        singleChoiceDialog.show();
    }

    @Override
    protected void initData() {
        // Shown before the request starts; both callbacks dismiss it.
        mDialog.showDialog();
        // The Intent extra is the full request URL, and the empty map adds no parameters.
        Okhttp.get(getIntent().getStringExtra("url"), new HashMap<>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                // The whole body is parsed at once. If the status is not 1, the views keep their
                // layout text and the banner gets no images.
                BannerDetailBeen been = new Gson().fromJson(data, BannerDetailBeen.class);
                if (been.getStatus() == 1) {
                    BannerDetailBeen.DataBean.MovieDataBean bean = been.getData().getMovie_data();

                    mTv_title.setText(bean.getMovie_name()+ "    "+bean.getMovie_show_date() +"上映");
                    mTv_score.setText("评分 : "+bean.getMovie_score());
                    // Joins length, country and type. A length of 120 gives text like
                    // "120分钟|country|type".
                    mTv_info.setText(bean.getMovie_length() +"分钟|"+bean.getMovie_country() +"|"+bean.getMovie_type());
                    mTv_introduce.setText("简介 : "+bean.getMovie_desc());
                    mTv_director.setText("导演 : "+bean.getMovie_director());
                    mTv_performer.setText("演员 : "+bean.getMovie_cast());
                    // A presale price of 35, 10 cinemas and 200 showings give "35元起,
                    // 有10家影院上映200场".
                    tv_other_info.setText(bean.getMovie_presale()+"元起, 有"+bean.getCinema_num()+"家影院上映"+bean.getShow_num()+"场");

                    // Takes the original-size URL of each poster, keeping the response order.
                    List<BannerDetailBeen.DataBean.MovieDataBean.PosterDataBean> poster_data = been.getData().getMovie_data().getPoster_data();
                    for (int i = 0 ; i < poster_data.size() ; i++){
                        localImages.add(poster_data.get(i).getOriginal_poster_url());
                    }

                    // The loader and the images are set before start(), which begins showing the
                    // pages with them.
                    mBanner.setImageLoader(new GlideImageLoader());
                    mBanner.setImages(localImages);
                    mBanner.start();
                }
            }

            @Override
            public void onFalia(int code, String error) {
                // On failure only the dialog is closed; the screen keeps the text from its layout.
                mDialog.dismissDialog();
            }
        });
    }

    @Override
    protected int setContentView() {
        // BaseActivity.onCreate inflates this layout before initView looks up any views.
        return R.layout.activity_banner_detail;
    }
}
