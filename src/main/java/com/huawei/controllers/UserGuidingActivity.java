/*
 * Runs a four-page introduction before the main screen: each page is a full-size image in a
 * ViewPager, and a row of dots marks the current page. A start button, shown only on the last
 * page, opens MainActivity and finishes this screen. initView wires the button, then calls
 * initViewPager before initPoint, because initPoint sizes the dot array from viewList, which
 * initViewPager creates. onPageSelected recolours the dots and toggles the button whenever the
 * pager settles on a new page.
 */
package com.huawei.controllers;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UserGuidingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	private ViewPager vp;
	private List<View> viewList;
	private int[] imageIdArray;
	private ImageView ivPoint;
	private ImageView ivPointArray[];
	private LinearLayout.LayoutParams layoutParams;
	private ViewGroup vg;
	private TextView ibStart;


	private void initPoint() {

		//引导页的小圆点
		vg = findViewById(R.id.guide_ll_point);

		// One dot per page, so ivPointArray lines up index for index with viewList and
		// imageIdArray.
		ivPointArray = new ImageView[viewList.size()];

		//实例化小圆点，并设置大小
		for (int i = 0; i < viewList.size(); i++) {
			ivPoint = new ImageView(this);
			// Sizes and margins are raw pixels, not dp: each dot is 15 by 15, and every dot after
			// the first sits 20 pixels from the one before it.
			layoutParams = new LinearLayout.LayoutParams(15, 15);
			if (i == 0) {
				//默认第一张图片选中时白色点
				ivPoint.setBackgroundResource(R.drawable.shape_indicator_selected);
			} else {
				//剩下的的图片，点就是灰色
				layoutParams.leftMargin = 20;
				ivPoint.setBackgroundResource(R.drawable.shape_indicator_unselected);
			}
			ivPoint.setLayoutParams(layoutParams);
			ivPoint.setPadding(30, 0, 30, 0);
			ivPointArray[i] = ivPoint;
			//把图片添加到里面去
			vg.addView(ivPointArray[i]);
		}
	}

	private void initViewPager() {
		vp = findViewById(R.id.guide_vp);

		//图片资源id
		imageIdArray = new int[]{
				R.mipmap.guide1,
				R.mipmap.guide2,
				R.mipmap.guide3,
				R.mipmap.guide4,};

		viewList = new ArrayList<>();

		//存储到list中
		for (int id : imageIdArray) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			imageView.setBackgroundResource(id);
			viewList.add(imageView);
		}

		vp.setAdapter(new GuidePageAdapter(viewList));
		//pageN的状态发生改变的时候调用: 这里是设置点，这个监听事件
		vp.setOnPageChangeListener(this);

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {

		// Example: selecting page 2 marks dot 2 as selected and sets dots 0, 1 and 3 to
		// unselected.
		for (int i = 0; i < imageIdArray.length; i++) {
			//选中的时候设置为白点
			ivPointArray[arg0].setBackgroundResource(R.drawable.shape_indicator_selected);

			//不选中的全部设置为灰点，比如前一张和后一张
			//arg0: 参数值表示正在显示的
			if (arg0 != i) {
				ivPointArray[i].setBackgroundResource(R.drawable.shape_indicator_unselected);
			}
		}
		//检测当后圆点是最后一个时候，显示出开始的button
		if (arg0 == imageIdArray.length - 1) {
			// Shown only for the last index, 3 with four images; any other page hides it again, as
			// when swiping back from the last page.
			ibStart.setVisibility(View.VISIBLE);
		} else {
			ibStart.setVisibility(View.GONE);
		}
	}

	public class GuidePageAdapter extends PagerAdapter {

		private List<View> viewList;

		public GuidePageAdapter(List<View> viewList) {
			this.viewList = viewList;
		}

		@Override
		public int getCount() {

			if (viewList != null)
				return viewList.size();
			else
				return 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// is enough.
			return arg0 == arg1;
		}

		/**
		 * 初始化item布局
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(viewList.get(position));
			return viewList.get(position);
		}

		/**
		 * 销毁item布局
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same stored view that instantiateItem added, so pages are reused from
			// viewList rather than rebuilt.
			container.removeView(viewList.get(position));
		}

	}

	@Override
	protected int setContentView() {
		return R.layout.activity_user_guiding;
	}

	@Override
	protected void initView() {

		ibStart = findViewById(R.id.guide_ib_start);

		ibStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(UserGuidingActivity.this, MainActivity.class));
				finish();
			}
		});

		//初始化ViewPager
		initViewPager();

		//初始化点
		initPoint();
	}

	@Override
	protected void initData() {

	}


}
