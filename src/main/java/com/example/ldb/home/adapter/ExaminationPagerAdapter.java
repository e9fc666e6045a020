/*
 * Feeds a ViewPager the question fragments held in one list, with page i being fragments.get(i).
 */
package com.example.ldb.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.ldb.utils.BaseExaminationFragment;

import java.util.List;

/**
 * One page per question fragment.
 */
public class ExaminationPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held as passed, not copied, so getCount follows the list's current size.
     */
    private List<BaseExaminationFragment> fragments;

    public ExaminationPagerAdapter(FragmentManager fm, List<BaseExaminationFragment> fragments) {
        super(fm);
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
