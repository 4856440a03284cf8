/*
 * Connects MyInfoActivity's view fields to the inflated layout and wires up its click handling.
 * bind looks up each id in source through the Finder and casts it into the matching field on
 * target. For the ids the activity handles, it attaches a DebouncingOnClickListener that passes
 * the clicked view to target.onViewClicked. unbind sets the same sixteen fields back to null so
 * the activity no longer holds its views.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws when the id is absent from source, and the
   * quoted description names the field and handler in that error. castView then makes sure the
   * view fits the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // One shared handler receives every listened view, and onViewClicked switches on the view's
    // id. The debouncing listener ignores further clicks until the main thread resets it, so a
    // rapid double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etQiyeName, "field 'etQiyeName'");
    target.etQiyeName = finder.castView(view, R.id.etQiyeName, "field 'etQiyeName'");
    // rb_nan and rb_nv get click listeners too. Their group rg also reports checked changes
    // separately, to the listener the activity installs.
    view = finder.findRequiredView(source, R.id.rb_nan, "field 'rbNan' and method 'onViewClicked'");
    target.rbNan = finder.castView(view, R.id.rb_nan, "field 'rbNan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_nv, "field 'rbNv' and method 'onViewClicked'");
    target.rbNv = finder.castView(view, R.id.rb_nv, "field 'rbNv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvshengri, "field 'tvshengri' and method 'onViewClicked'");
    target.tvshengri = finder.castView(view, R.id.tvshengri, "field 'tvshengri'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etType, "field 'etType'");
    target.etType = finder.castView(view, R.id.etType, "field 'etType'");
    view = finder.findRequiredView(source, R.id.tvNian, "field 'tvNian' and method 'onViewClicked'");
    target.tvNian = finder.castView(view, R.id.tvNian, "field 'tvNian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    // activityMyInfo and the two radio groups only get fields here. rdRb and rg receive their
    // checked-change listeners in the activity's initData.
    view = finder.findRequiredView(source, R.id.activity_my_info, "field 'activityMyInfo'");
    target.activityMyInfo = finder.castView(view, R.id.activity_my_info, "field 'activityMyInfo'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.ivImgg, "field 'ivImgg' and method 'onViewClicked'");
    target.ivImgg = finder.castView(view, R.id.ivImgg, "field 'ivImgg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references that bind filled. Views and their click listeners are left as
   * they are, so a later bind simply refills the fields.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etQiyeName = null;
    target.rbNan = null;
    target.rbNv = null;
    target.tvshengri = null;
    target.etPhone = null;
    target.etType = null;
    target.tvNian = null;
    target.etAddress = null;
    target.etEmail = null;
    target.activityMyInfo = null;
    target.rdRb = null;
    target.rg = null;
    target.ivImgg = null;
  }
}
