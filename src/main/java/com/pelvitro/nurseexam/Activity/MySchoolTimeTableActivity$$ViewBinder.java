/*
 * Binds MySchoolTimeTableActivity's title, name, grid, time texts, list and tab group from its
 * layout, and routes back-button clicks to the activity's onClick. bind looks up each id in the
 * source and casts it to the field's type, and unbind nulls the seven fields that bind set. The
 * back button is looked up only to attach the listener, so no field holds it and unbind has
 * nothing to clear for it.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;

public class MySchoolTimeTableActivity$$ViewBinder<T extends MySchoolTimeTableActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with an error that quotes the field name, and
        // castView fails if the view is of another type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = (MyGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvttime, "field 'tvttime'");
        target.tvttime = (TextView) finder.castView(view, R.id.tvttime, "field 'tvttime'");
        view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
        target.mylist = (MyListView) finder.castView(view, R.id.mylist, "field 'mylist'");
        view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
        target.rdRb = (RadioGroup) finder.castView(view, R.id.rd_rb, "field 'rdRb'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Rapid repeat taps are debounced, so onClick, which finishes the activity, runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvName = null;
        target.gridview = null;
        target.tvTime = null;
        target.tvttime = null;
        target.mylist = null;
        target.rdRb = null;
    }
}
