/*
 * Hosts the app's four main screens as pages of a ViewPager paired with a CommonTabLayout tab bar,
 * and keeps the two in step in both directions. initView builds the page fragments and the tab
 * entries from parallel arrays and hands the fragments to MyPagerAdapter. It then wires a tab
 * listener that moves the pager and a page listener that moves the tab highlight. onKeyDown turns
 * the back key into a two-press exit.
 */
package com.beldador;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Toast;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beldador.adapter.MyPagerAdapter;
import com.beldador.base.BaseActivity;
import com.beldador.been.TabEntity;
import com.beldador.fragment.yule2.MyFragment;
import com.beldador.renovation.fragment.CaseFragment;
import com.beldador.renovation.fragment.EffectSubclassFragment;
import com.beldador.renovation.fragment.HomeFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
  private CommonTabLayout mTabLayout;
  private ViewPager mViewPager;
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  /**
   * Titles, unselected icons and selected icons are parallel arrays indexed by tab position. The
   * loop in initView runs over mTitles, so both icon arrays must be at least that long. Their
   * order must also match the order of the fragments added in initView.
   */
  private String[] mTitles = {"首页", "案例", "套图", "我的"};
  private int[] mIconUnselectIds = {
          R.mipmap.home, R.mipmap.second,
          R.mipmap.third, R.mipmap.my};
  private int[] mIconSelectIds = {
          R.mipmap.home_selected, R.mipmap.secone_selected,
          R.mipmap.third_selected, R.mipmap.my_selected};
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

  @Override
  protected int setContentView() {
    return R.layout.activity_main;
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initView() {
    // Cleared first so the list holds only the four pages added below, in the same order as
    // mTitles.
    mFragments.clear();
    mFragments.add(new HomeFragment());
    mFragments.add(new CaseFragment());
    mFragments.add(EffectSubclassFragment.getInstance("http://zxtt.jia.com/picture/v2/multi/search"));
    mFragments.add(new MyFragment());

    for (int i = 0; i < mTitles.length; i++) {
      mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
    }
    mViewPager = findViewById(R.id.view_pager);

    MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
    mViewPager.setAdapter(myPagerAdapter);
    mTabLayout = findViewById(R.id.tab_layout);
    mTabLayout.setTabData(mTabEntities);

    // A limit of length - 1, here 3 with four tabs, keeps all pages other than the visible one
    // retained, so switching tabs does not recreate their fragments.
    mViewPager.setOffscreenPageLimit(mTitles.length - 1);
    mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        mTabLayout.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
      // A press more than EXIT_TIME after the last recorded press only stores the current time and
      // shows a hint. A press within that window finishes the activity and resets mExitTime to 0.
      if ((System.currentTimeMillis() - mExitTime) > EXIT_TIME) {
        mExitTime = System.currentTimeMillis();
        Toast.makeText(this, R.string.back, Toast.LENGTH_SHORT).show();
      } else {
        finish();
        if (mExitTime != 0) {
          mExitTime = 0;
        }
      }
      // Back key-down events are consumed here; every other key returns false.
      return true;
    }
    return false;
  }
}
