/*
 * Wires MyJifenActivity's views from its layout into the activity's fields, hooks the back button
 * to its click method, and clears those fields again on unbind. bind looks up each view by id in
 * the given source and casts it to the field's type. unbind only nulls the same seven fields, so
 * it belongs after a bind.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class MyJifenActivity$$ViewBinder<T extends MyJifenActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field when the id is absent,
        // so every one of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvjf, "field 'tvjf'");
        target.tvjf = (TextView) finder.castView(view, R.id.tvjf, "field 'tvjf'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
        target.tv_right = (TextView) finder.castView(view, R.id.tv_right, "field 'tv_right'");
        view = finder.findRequiredView(source, R.id.tv_guize, "field 'tvGuize'");
        target.tvGuize = (TextView) finder.castView(view, R.id.tv_guize, "field 'tvGuize'");
        view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
        target.rdRb = (RadioGroup) finder.castView(view, R.id.rd_rb, "field 'rdRb'");
        view = finder.findRequiredView(source, R.id.activity_my_jifen, "field 'activityMyJifen'");
        target.activityMyJifen = (LinearLayout) finder.castView(view, R.id.activity_my_jifen, "field 'activityMyJifen'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops a second click that arrives right after the first, so a
        // quick double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulling the fields releases the views, and target must not touch them again until it is
     * bound anew.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvjf = null;
        target.tv_right = null;
        target.tvGuize = null;
        target.rdRb = null;
        target.activityMyJifen = null;
        target.ivBack = null;
    }
}
