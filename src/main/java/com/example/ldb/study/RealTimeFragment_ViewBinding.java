/*
 * Wires a RealTimeFragment to the three views of its inflated layout, then clears them again. The
 * constructor finds each view by id, casts it to the field's type and stores it on the fragment.
 * unbind nulls those fields.
 */
package com.example.ldb.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.youth.banner.Banner;

public class RealTimeFragment_ViewBinding implements Unbinder {
    private RealTimeFragment target;

    public RealTimeFragment_ViewBinding(RealTimeFragment target, View source) {
        this.target = target;

        // A required lookup fails, with the quoted field name in the message, if the id is missing
        // or the view has another type.
        target.homeRealtimeRy = Utils.findRequiredViewAsType(source, R.id.home_realtime_ry, "field 'homeRealtimeRy'", RecyclerView.class);
        target.srlStudyOne = Utils.findRequiredViewAsType(source, R.id.srl_study_one, "field 'srlStudyOne'", SwipeRefreshLayout.class);
        target.xBannerStudy = Utils.findRequiredViewAsType(source, R.id.x_banner_study, "field 'xBannerStudy'", Banner.class);
    }

    @Override
    public void unbind() {
        RealTimeFragment target = this.target;
        // Target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeRealtimeRy = null;
        target.srlStudyOne = null;
        target.xBannerStudy = null;
    }
}
