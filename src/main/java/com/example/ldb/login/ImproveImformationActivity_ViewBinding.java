/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on the
 * three selection rows and the submit button to onViewClicked, then undoes all of it in unbind.
 * The one-argument constructor binds against the window's decor view, so the content view must
 * already be set. Each clickable view is kept in its own field so unbind can later remove its
 * listener.
 */
package com.example.ldb.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ldb.R;
import com.liss.baselibrary.widget.swipeBack.CustomToolBar;
import com.ruffian.library.RTextView;

public class ImproveImformationActivity_ViewBinding implements Unbinder {
    private ImproveImformationActivity target;

    private View rvSelfInfoNameView;
    private View rvSelfInfoYuanxiView;
    private View rvSelfInfoClassView;
    private View rtvSubmitInfoView;

    /**
     * Uses the decor view as the root, so every id is looked up in the whole window.
     */
    public ImproveImformationActivity_ViewBinding(ImproveImformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when its id is missing from the layout or has the wrong view
     * type; the quoted string names the field, and the method too for clickable views, in that
     * error message.
     */
    public ImproveImformationActivity_ViewBinding(final ImproveImformationActivity target, View source) {
        this.target = target;

        View view;
        target.loginToolBar = Utils.findRequiredViewAsType(source, R.id.login_tool_bar, "field 'loginToolBar'", CustomToolBar.class);
        target.tvSlefinfoSchool = Utils.findRequiredViewAsType(source, R.id.tv_slefinfo_school, "field 'tvSlefinfoSchool'", TextView.class);
        target.tvSelfSchoolShow = Utils.findRequiredViewAsType(source, R.id.tv_self_school_show, "field 'tvSelfSchoolShow'", TextView.class);
        // The local view is reused for each clickable view: it is cast into the activity field,
        // then kept in a field of this class for unbind.
        view = Utils.findRequiredView(source, R.id.rv_self_info_name, "field 'rvSelfInfoName' and method 'onViewClicked'");
        target.rvSelfInfoName = Utils.castView(view, R.id.rv_self_info_name, "field 'rvSelfInfoName'", RelativeLayout.class);
        rvSelfInfoNameView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does
        // not open a picker or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSlefinfoyuanxi = Utils.findRequiredViewAsType(source, R.id.tv_slefinfoyuanxi, "field 'tvSlefinfoyuanxi'", TextView.class);
        target.tvSelfYuanxiShow = Utils.findRequiredViewAsType(source, R.id.tv_self_yuanxi_show, "field 'tvSelfYuanxiShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_self_info_yuanxi, "field 'rvSelfInfoYuanxi' and method 'onViewClicked'");
        target.rvSelfInfoYuanxi = Utils.castView(view, R.id.rv_self_info_yuanxi, "field 'rvSelfInfoYuanxi'", RelativeLayout.class);
        rvSelfInfoYuanxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSlefinfoclass = Utils.findRequiredViewAsType(source, R.id.tv_slefinfoclass, "field 'tvSlefinfoclass'", TextView.class);
        target.tvSelfClassShow = Utils.findRequiredViewAsType(source, R.id.tv_self_class_show, "field 'tvSelfClassShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_self_info_class, "field 'rvSelfInfoClass' and method 'onViewClicked'");
        target.rvSelfInfoClass = Utils.castView(view, R.id.rv_self_info_class, "field 'rvSelfInfoClass'", RelativeLayout.class);
        rvSelfInfoClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_submitInfo, "field 'rtvSubmitInfo' and method 'onViewClicked'");
        target.rtvSubmitInfo = Utils.castView(view, R.id.rtv_submitInfo, "field 'rtvSubmitInfo'", RTextView.class);
        rtvSubmitInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second unbind fail fast; after that, every view field of the
     * activity is set to null and each stored click listener is removed, so neither side keeps
     * references to the other.
     */
    @Override
    public void unbind() {
        ImproveImformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginToolBar = null;
        target.tvSlefinfoSchool = null;
        target.tvSelfSchoolShow = null;
        target.rvSelfInfoName = null;
        target.tvSlefinfoyuanxi = null;
        target.tvSelfYuanxiShow = null;
        target.rvSelfInfoYuanxi = null;
        target.tvSlefinfoclass = null;
        target.tvSelfClassShow = null;
        target.rvSelfInfoClass = null;
        target.rtvSubmitInfo = null;

        rvSelfInfoNameView.setOnClickListener(null);
        rvSelfInfoNameView = null;
        rvSelfInfoYuanxiView.setOnClickListener(null);
        rvSelfInfoYuanxiView = null;
        rvSelfInfoClassView.setOnClickListener(null);
        rvSelfInfoClassView = null;
        rtvSubmitInfoView.setOnClickListener(null);
        rtvSubmitInfoView = null;
    }
}
