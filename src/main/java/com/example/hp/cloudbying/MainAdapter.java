/*
 * Serves a fixed list of fragments to a ViewPager by position, so page order is list order and the
 * page count is the list size.
 */
package com.example.hp.cloudbying;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的页面适配器，按传入顺序显示各个Fragment
 */
public class MainAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is stored by reference, not copied.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
