/*
 * Wires the pager and tab strip of a StudyFragment to views of its inflated layout, and clears
 * them again. Each lookup fails if the id is absent or the view has another type. unbind nulls
 * both fields and throws if called a second time, since target is already null then.
 */
package com.example.ldb.study;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.flyco.tablayout.SlidingTabLayout;

public class StudyFragment_ViewBinding implements Unbinder {
    private StudyFragment target;

    public StudyFragment_ViewBinding(StudyFragment target, View source) {
        this.target = target;

        target.learnviewPageDetail = Utils.findRequiredViewAsType(source, R.id.viewPager_learn, "field 'learnviewPageDetail'", ViewPager.class);
        target.LearnTabList = Utils.findRequiredViewAsType(source, R.id.stl_learn, "field 'LearnTabList'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        StudyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.learnviewPageDetail = null;
        target.LearnTabList = null;
    }
}
