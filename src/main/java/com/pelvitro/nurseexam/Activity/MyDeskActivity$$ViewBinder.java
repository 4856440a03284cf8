/*
 * Connects a MyDeskActivity's four view fields and its onClick handler through ButterKnife's
 * ViewBinder contract. bind fills tvTitle, tv1, tv2 and rdRb from required lookups. It also
 * attaches a debouncing listener to each of iv_back, ll1, ll2 and ll3, and all four forward to
 * onClick, which branches on the view id. The clickable views are not kept in fields, so unbind
 * clears only the four fields and leaves the listeners on the views.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class MyDeskActivity$$ViewBinder<T extends MyDeskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
        target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
        // Only a listener is bound for this id, with no field. The description names the method,
        // so a missing view reports which handler needed it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners hand the tapped view to the same onClick. Changing which id
                // does what is done only in that switch.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    @Override
    public void unbind(T target) {
        // Nulling these fields does not detach the listeners set in bind.
        target.tvTitle = null;
        target.tv1 = null;
        target.tv2 = null;
        target.rdRb = null;
    }
}
