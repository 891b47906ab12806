package com.brivono.finder.torres.main;

import androidx.viewpager2.widget.ViewPager2;

import tabs.TabMediator;

/**
 * Holds the adapter, pager and scaffold given at construction; no method here reads them.
 */
public final class MainScaffoldListener implements TabMediator.Callback {
    public final MainScaffoldView.ScaffoldPagerAdapter tabListener;
    public final ViewPager2 viewPager;
    public final MainScaffoldView scaffold;

    public MainScaffoldListener(MainScaffoldView.ScaffoldPagerAdapter tabListener, ViewPager2 viewPager, MainScaffoldView scaffold) {
        this.tabListener = tabListener;
        this.viewPager = viewPager;
        this.scaffold = scaffold;
    }
}
