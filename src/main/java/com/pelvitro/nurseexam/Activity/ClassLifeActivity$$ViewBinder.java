/*
 * Connects ClassLifeActivity's annotated views to the inflated layout. bind looks up each required
 * view by id, casts it into the target's field and attaches debounced click listeners that all
 * forward to target.onClick; unbind later nulls the same five fields. findRequiredView fails with
 * the quoted description when an id is absent, so the layout must contain all seven ids.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.xlistview.XListView;

public class ClassLifeActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.ClassLifeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
        // selectimg is both a field and a click source, so the one looked-up view is cast into the
        // field and also gets a listener.
        view = finder.findRequiredView(source, R.id.selectimg, "field 'selectimg' and method 'onClick'");
        target.selectimg = finder.castView(view, R.id.selectimg, "field 'selectimg'");
        // The debouncing listener ignores a repeat click until the previous one's frame has
        // passed, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
        view = finder.findRequiredView(source, R.id.etText, "field 'etText'");
        target.etText = finder.castView(view, R.id.etText, "field 'etText'");
        // iv_back and tvPublic have no field and only get a listener, so unbind has nothing of
        // theirs to clear.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPublic, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the views once the activity unbinds.
        target.tvTitle = null;
        target.tvnull = null;
        target.selectimg = null;
        target.listItem = null;
        target.etText = null;
    }
}
