/*
 * Serves fixed fragment pages to a ViewPager, with page i titled by tabNames entry i. The page
 * count comes from fragments alone, so tabNames must be at least as long.
 */
package com.example.ldb.study.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter whose pages and titles come from two lists of the same length.
 */
public class CommonPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> tabNames;

    public CommonPagerAdapter(FragmentManager fm, List<String> tabNames, List<Fragment> fragments) {
        // The one-argument FragmentStatePagerAdapter constructor keeps the pager's
        // setUserVisibleHint calls, which pages that load on visibility, such as RxLazyFragment,
        // use.
        super(fm);
        this.fragments = fragments;
        this.tabNames = tabNames;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames.get(position);
    }
}
