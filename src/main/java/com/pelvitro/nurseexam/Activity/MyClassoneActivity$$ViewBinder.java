/*
 * Connects a MyClassoneActivity's views to its fields and its click handler through ButterKnife's
 * ViewBinder contract. bind looks up each id in the source through the Finder and casts the result
 * into the matching field. It also gives the back button and the address text a debouncing click
 * listener that forwards to onViewClicked. unbind sets the same twelve fields back to null. Every
 * lookup is required, so bind must run after the activity's layout is in place, or the first
 * missing id raises an error.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class MyClassoneActivity$$ViewBinder<T extends MyClassoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below is attached right after its
        // own lookup, while the variable still holds that view.
        View view;
        // The description names both the field and the method, so an error for a missing id says
        // which bindings needed that view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener keeps a quick double tap from calling onViewClicked twice, which
        // could otherwise call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so that onViewClicked can branch on its id. The
                // same handler serves both clickable views.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        // tvAddress gets its own listener with the same forwarding. Which view was tapped is
        // decided only inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A type mismatch between the layout and a field is reported by castView with this
        // description, not later as a ClassCastException.
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.activity_my_classone, "field 'activityMyClassone'");
        target.activityMyClassone = finder.castView(view, R.id.activity_my_classone, "field 'activityMyClassone'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome'");
        target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
        view = finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop'");
        target.rbShop = finder.castView(view, R.id.rb_shop, "field 'rbShop'");
        view = finder.findRequiredView(source, R.id.rb_dd, "field 'rbDd'");
        target.rbDd = finder.castView(view, R.id.rb_dd, "field 'rbDd'");
        view = finder.findRequiredView(source, R.id.rb_me, "field 'rbMe'");
        target.rbMe = finder.castView(view, R.id.rb_me, "field 'rbMe'");
        view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
        target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    }
    @Override
    public void unbind(T target) {
        // unbind clears only the field references. The click listeners stay attached to the views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvnull = null;
        target.tvAddress = null;
        target.list = null;
        target.activityMyClassone = null;
        target.ll = null;
        target.rbHome = null;
        target.rbShop = null;
        target.rbDd = null;
        target.rbMe = null;
        target.rdRb = null;
    }
}
