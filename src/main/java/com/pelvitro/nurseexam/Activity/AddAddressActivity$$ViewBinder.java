/*
 * Connects AddAddressActivity's view fields to its inflated layout and sends taps on seven of
 * those views to one click handler. bind looks up each id in source through finder and casts it
 * into the matching target field. For the clickable views it also attaches a listener that
 * forwards to onViewClicked, which tells them apart by id. unbind later drops all eighteen field
 * references, so bind must run before any of those fields are read.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is missing from source, so
   * every id here must exist in the layout that target inflated. The quoted description only feeds
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after the
    // lookup of its own view. Moving one below the next findRequiredView would attach the handler
    // to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops further clicks, on any debounced view, until a reset it
    // posts to the main thread has run. A fast double tap on a button such as save therefore
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same method, which switches on p0's id, so the ids
        // bound with a listener here must match the cases it handles.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = finder.castView(view, R.id.rlright, "field 'rlright'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.etXx, "field 'etXx'");
    target.etXx = finder.castView(view, R.id.etXx, "field 'etXx'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = finder.castView(view, R.id.ivCheck, "field 'ivCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound last as a plain field with no listener.
    view = finder.findRequiredView(source, R.id.activity_add_address, "field 'activityAddAddress'");
    target.activityAddAddress = finder.castView(view, R.id.activity_add_address, "field 'activityAddAddress'");
  }

  /**
   * Only the field references are cleared, and the click listeners set in bind stay on the views.
   * Any target field read after this call is null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.rlright = null;
    target.tv = null;
    target.etName = null;
    target.iv = null;
    target.tv1 = null;
    target.etPhone = null;
    target.iv1 = null;
    target.tv2 = null;
    target.tvAddress = null;
    target.iv2 = null;
    target.tv3 = null;
    target.etXx = null;
    target.iv3 = null;
    target.ivCheck = null;
    target.activityAddAddress = null;
  }
}
