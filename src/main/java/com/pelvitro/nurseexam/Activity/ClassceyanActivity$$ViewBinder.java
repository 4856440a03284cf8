/*
 * Binds the views of the class quiz list screen to ClassceyanActivity fields. Clicks on both the
 * back button and the title go to the single onViewClicked(View) method, which tells them apart by
 * id. unbind clears the six fields set in bind.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class ClassceyanActivity$$ViewBinder<T extends ClassceyanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // The title is both stored and made clickable, so the layout must have a view with this id
        // and it must be a TextView.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = (ListView) finder.castView(view, R.id.list_item, "field 'listItem'");
        view = (View) finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = (TextView) finder.castView(view, R.id.tvnull, "field 'tvnull'");
        view = (View) finder.findRequiredView(source, R.id.activity_classceyan, "field 'activityClassceyan'");
        target.activityClassceyan = (LinearLayout) finder.castView(view, R.id.activity_classceyan, "field 'activityClassceyan'");
        // The radio group is looked up last, and its check listener is attached by the activity
        // itself, not here.
        view = (View) finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
        target.rdRb = (RadioGroup) finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.listItem = null;
        target.tvnull = null;
        target.activityClassceyan = null;
        target.rdRb = null;
    }
}
