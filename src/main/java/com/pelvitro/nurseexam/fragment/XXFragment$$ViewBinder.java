/*
 * Connects XXFragment's view fields to views found by id in the inflated layout, and sends clicks
 * on the two tab labels, tvClass and tvSystem, to the fragment's onClick. bind must run on an
 * inflated layout, because findRequiredView fails when an id is absent; unbind nulls the same
 * eight fields that bind set.
 */
package com.pelvitro.nurseexam.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class XXFragment$$ViewBinder<T extends XXFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and onClick, so an error for a missing view reports
        // both uses of this id.
        view = finder.findRequiredView(source, R.id.tvClass, "field 'tvClass' and method 'onClick'");
        target.tvClass = finder.castView(view, R.id.tvClass, "field 'tvClass'");
        // Repeated clicks that arrive in quick succession are dropped before they reach onClick,
        // so one tap causes one tab switch and one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.classLine, "field 'classLine'");
        // classLine and systemLine are plain View fields, so the found view is stored without a
        // cast.
        target.classLine = view;
        view = finder.findRequiredView(source, R.id.tvSystem, "field 'tvSystem' and method 'onClick'");
        target.tvSystem = finder.castView(view, R.id.tvSystem, "field 'tvSystem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view
            ) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
        view = finder.findRequiredView(source, R.id.systemLine, "field 'systemLine'");
        target.systemLine = view;
        view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvClass = null;
        target.classLine = null;
        target.tvSystem = null;
        target.tvnull = null;
        target.systemLine = null;
        target.listItem = null;
    }
}
