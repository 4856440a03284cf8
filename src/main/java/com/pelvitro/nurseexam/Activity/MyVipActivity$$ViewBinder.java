/*
 * ButterKnife binder that connects MyVipActivity's @Bind fields to views and its back button to
 * onViewClicked. bind looks up each id in source through the Finder, casts the view to the field's
 * type and stores it in target. unbind sets the same fields back to null, so the activity must not
 * touch them after it. Each description string names the field or method for the error raised when
 * a required view is missing.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class MyVipActivity$$ViewBinder<T extends MyVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back is both bound to ivBack and given a click listener; the debouncing listener drops
    // rapid repeated clicks and then calls onViewClicked on the captured target.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining id follows the same pattern: findRequiredView fails if the id is absent from
    // source, and castView converts to the declared field type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvhuli, "field 'tvhuli'");
    target.tvhuli = finder.castView(view, R.id.tvhuli, "field 'tvhuli'");
    view = finder.findRequiredView(source, R.id.tvyaoshi, "field 'tvyaoshi'");
    target.tvyaoshi = finder.castView(view, R.id.tvyaoshi, "field 'tvyaoshi'");
    view = finder.findRequiredView(source, R.id.tvyishi, "field 'tvyishi'");
    target.tvyishi = finder.castView(view, R.id.tvyishi, "field 'tvyishi'");
    view = finder.findRequiredView(source, R.id.tv2Type, "field 'tv2Type'");
    target.tv2Type = finder.castView(view, R.id.tv2Type, "field 'tv2Type'");
    view = finder.findRequiredView(source, R.id.tv1Type, "field 'tv1Type'");
    target.tv1Type = finder.castView(view, R.id.tv1Type, "field 'tv1Type'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.activity_my_vip, "field 'activityMyVip'");
    target.activityMyVip = finder.castView(view, R.id.activity_my_vip, "field 'activityMyVip'");
    view = finder.findRequiredView(source, R.id.ivhushi, "field 'ivhushi'");
    target.ivhushi = finder.castView(view, R.id.ivhushi, "field 'ivhushi'");
    view = finder.findRequiredView(source, R.id.ivhushi1, "field 'ivhushi1'");
    target.ivhushi1 = finder.castView(view, R.id.ivhushi1, "field 'ivhushi1'");
    view = finder.findRequiredView(source, R.id.ivyixue, "field 'ivyixue'");
    target.ivyixue = finder.castView(view, R.id.ivyixue, "field 'ivyixue'");
    view = finder.findRequiredView(source, R.id.ivyaoxue, "field 'ivyaoxue'");
    target.ivyaoxue = finder.castView(view, R.id.ivyaoxue, "field 'ivyaoxue'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned; the click listener set on the iv_back view is not
    // removed here.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvhuli = null;
    target.tvyaoshi = null;
    target.tvyishi = null;
    target.tv2Type = null;
    target.tv1Type = null;
    target.tvType = null;
    target.mlist = null;
    target.activityMyVip = null;
    target.ivhushi = null;
    target.ivhushi1 = null;
    target.ivyixue = null;
    target.ivyaoxue = null;
    target.rdRb = null;
  }
}
