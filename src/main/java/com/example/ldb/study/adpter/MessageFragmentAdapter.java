/*
 * Serves a fixed list of fragments to a ViewPager, with titles from a parallel list of tab names.
 * Position n shows fragments[n] under tabNames[n].
 */
package com.example.ldb.study.adpter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.ldb.study.RealTimeFragment;

import java.util.List;

public class MessageFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    private List<String> tabNames;

    public MessageFragmentAdapter(FragmentManager fm, List<String> tabNames, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.tabNames = tabNames;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires every page to be a RealTimeFragment; any other Fragment type throws
        // ClassCastException here.
        RealTimeFragment fragment = (RealTimeFragment) super.instantiateItem(container, position);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabNames needs at least as many entries as fragments, since the page count comes from
        // fragments.
        return tabNames.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Treating every page as gone makes the pager destroy and recreate all of them on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
