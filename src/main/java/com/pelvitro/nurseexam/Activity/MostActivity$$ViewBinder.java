/*
 * Connects MostActivity's annotated fields to views found by id in the given source, and routes
 * clicks on five of them to the activity's single onViewClicked handler. bind must run before the
 * activity reads any of these fields. unbind clears every reference that bind set, so the activity
 * no longer holds the view tree.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

/**
 * The type parameter lets one binder serve MostActivity or any subclass, because it only touches
 * fields declared on MostActivity.
 */
public class MostActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.MostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these ids stops binding with an error instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView converts the view to the field's declared type; if the layout's widget class does
    // not match that type, binding fails here with the same kind of description.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables it, so a double tap does not run onViewClicked twice. Each view passes itself,
    // which lets onViewClicked branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, like this one, are only assigned, and their clicks are not
    // routed.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright' and method 'onViewClicked'");
    target.rlright = finder.castView(view, R.id.rlright, "field 'rlright'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = finder.castView(view, R.id.tvType1, "field 'tvType1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType3, "field 'tvType3' and method 'onViewClicked'");
    target.tvType3 = finder.castView(view, R.id.tvType3, "field 'tvType3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.activity_most, "field 'activityMost'");
    target.activityMost = finder.castView(view, R.id.activity_most, "field 'activityMost'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same thirteen fields that bind assigned; the click listeners stay attached to the
    // views themselves.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlright = null;
    target.tvType = null;
    target.tvType1 = null;
    target.tvType3 = null;
    target.ll = null;
    target.listItem = null;
    target.tvnull = null;
    target.activityMost = null;
    target.ll1 = null;
    target.rdRb = null;
  }
}
