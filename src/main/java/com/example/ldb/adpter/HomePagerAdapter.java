/*
 * Gives a ViewPager one page per fragment and titles each page with the name of the category at
 * the same index. The two lists are held as passed, and page i uses entry i of each list.
 */
package com.example.ldb.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.ldb.bean.CategoryBean;

import java.util.List;

/** Pager of the main screen's four tab fragments. */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<CategoryBean.DataBean> titles;
    private final List<Fragment> fragments;

    public HomePagerAdapter(FragmentManager fm, List<CategoryBean.DataBean> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is looked up by the pager's position, so titles must have at least as many
        // entries as fragments. Otherwise this throws IndexOutOfBoundsException.
        return titles.get(position).getName();
    }
}
