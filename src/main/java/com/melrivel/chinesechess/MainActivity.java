/*
 * Main screen. initView builds three icon tabs and pages them over three fragments in a ViewPager.
 * It shows a banner ad unless ads are disabled, and loads the opening book from assets on a
 * background thread behind a loading dialog. The segment is tied to the pager by index, so the tab
 * order in setupTabSegment must match the fragment order in setupViewPager.
 */
package com.melrivel.chinesechess;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.melrivel.chinesechess.ad.AdActivity;
import com.melrivel.chinesechess.ad.AdConfig;
import com.melrivel.chinesechess.ad.BannerAdManager;
import com.melrivel.chinesechess.engine.OpeningBook;
import com.melrivel.chinesechess.fragment.HomeFrament;
import com.melrivel.chinesechess.fragment.SettingFragment;
import com.melrivel.chinesechess.fragment.Tab2Fragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {

    /**
     * Index i backs tab i, so this list must stay in the same order as the tabs added in
     * setupTabSegment.
     */
    private ArrayList<com.melrivel.chinesechess.base.BaseFragment> fragments;

    @BindView(R.id.tabs) QMUITabSegment tabSegment;
    @BindView(R.id.pager) ViewPager viewPager;
    @BindView(R.id.bannerView) FrameLayout bannerView;

    private void setupViewPager(){

        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Fragment());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // false keeps the three tabs already added in setupTabSegment instead of rebuilding them
        // from adapter page titles, which TabPagerAdapter does not provide.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void setupTabSegment(){
        // One builder is reused for all three tabs: typeface, icon scale and text size are set
        // once and carry over, and each tab then overwrites its drawables, text and colors before
        // build.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        builder.setTextSize(QMUIDisplayHelper.dp2px(this, 13), QMUIDisplayHelper.dp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_selected));
        builder.setText("对弈");
        // The first argument is the normal text color and the second is the selected one.
        builder.setColor(0xffaeaeae, 0xffffc98a);
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab item1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_selected));
        builder.setText("教学");
        builder.setColor(0xffaeaeae, 0xffffc98a);
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab item2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_selected));
        builder.setText("我的");
        builder.setColor(0xffaeaeae, 0xffffc98a);
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab item3 = builder.build(this);

        tabSegment.addTab(item1);
        tabSegment.addTab(item2);
        tabSegment.addTab(item3);

        // Needed after addTab so the segment lays out and shows the added tabs.
        tabSegment.notifyDataChanged();

    }

    private void loadOpeningBook(){

        // The dialog stays up until the worker thread below posts hideLoading.
        showLoading("正在初始化资源，请稍后...");

        // Reads the opening book off the UI thread, then hides the loading dialog
        Thread t = new Thread()
        {
            @Override
            public void run()
            {
                try {
                    // Failures are only printed and the dialog is still hidden afterwards, so a
                    // missing or unreadable book.dat does not leave the loading dialog up.
                    OpeningBook.load(getAssets().open("book.dat"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Posted to the UI thread because the dialog may only be touched from there.
                runOnUiThread(() -> hideLoading());
            }
        };
        t.start();

    }

    private void setupBanner(){

        // With ads disabled, nothing is loaded and bannerView is left as laid out.
        if (AdConfig.adDisabled)return;
        BannerAdManager bannerAds = BannerAdManager.getInstance();
        bannerAds.setActivity(this);
        // The load is requested before the banner is attached to bannerView below.
        bannerAds.loadAd(false);

        BannerAdManager bannerAdsForView = BannerAdManager.getInstance();
        bannerAdsForView.setActivity(this);
        bannerAdsForView.showBanner(bannerView);

        showAd();

    }

    @Override
    protected void initView() {

        // Applies the fade animations to this activity's entrance.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setupTabSegment();
        setupViewPager();
        setupBanner();
        loadOpeningBook();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Serves the prebuilt fragment instances from the shared list, so getCount is 3 as set up in
     * setupViewPager.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<com.melrivel.chinesechess.base.BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<com.melrivel.chinesechess.base.BaseFragment> fragments){

            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
