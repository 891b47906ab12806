package com.brivono.finder.torres.main;

import androidx.viewpager2.widget.ViewPager2;


/**
 * Holds the adapter, pager and scaffold given at construction; BottomNavListener reads them.
 */
public final class MainScaffoldListener {
    public final MainScaffoldView.MainPagerAdapter tabListener;
    public final ViewPager2 viewPager;
    public final MainScaffoldView scaffold;

    public MainScaffoldListener(MainScaffoldView.MainPagerAdapter tabListener, ViewPager2 viewPager, MainScaffoldView scaffold) {
        this.tabListener = tabListener;
        this.viewPager = viewPager;
        this.scaffold = scaffold;
    }
}
