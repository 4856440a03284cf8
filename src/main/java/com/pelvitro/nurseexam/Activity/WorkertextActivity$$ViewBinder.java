/*
 * Binds the question-screen activity's views by resource id and routes clicks on six of them to
 * its single click handler. bind looks up each view through the Finder, casts it to the field's
 * declared type and stores it on the target. unbind later clears the same fields. bind must run
 * after the activity's layout is set, because every lookup is required and has no fallback.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

/**
 * ButterKnife loads this binder for WorkertextActivity and its subclasses; T lets the cast views
 * be stored on the concrete activity.
 */
public class WorkertextActivity$$ViewBinder<T extends WorkertextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one lookup and cast per bound field, in the order the fields appear here; the order has
   * no effect on the result.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes only into the error ButterKnife raises when the id is missing
    // from source, which makes the failing field easy to find.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView casts to the field's declared type, so a layout element of a different class fails
    // here rather than later on first use.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener ignores a tap that comes right after another handled tap, so a
        // double tap cannot, for example, move forward two questions; each listener hands the
        // clicked view to onViewClicked, which decides what to do from its id.
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvid, "field 'tvid'");
    target.tvid = finder.castView(view, R.id.tvid, "field 'tvid'");
    view = finder.findRequiredView(source, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    target.tvdatiNumber = finder.castView(view, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    view = finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'");
    target.tvzql = finder.castView(view, R.id.tvzql, "field 'tvzql'");
    view = finder.findRequiredView(source, R.id.tvTi, "field 'tvTi'");
    target.tvTi = finder.castView(view, R.id.tvTi, "field 'tvTi'");
    // mlist is cast to the project's own list view type, so the layout must declare that class for
    // this id.
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    // The same pattern as the back button: this view is stored and also forwards clicks to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tvdaanjiexi, "field 'tvdaanjiexi' and method 'onViewClicked'");
    target.tvdaanjiexi = finder.castView(view, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvqiuzhu, "field 'tvqiuzhu'");
    target.tvqiuzhu = finder.castView(view, R.id.tvqiuzhu, "field 'tvqiuzhu'");
    view = finder.findRequiredView(source, R.id.tvcorrects, "field 'tvcorrects'");
    target.tvcorrects = finder.castView(view, R.id.tvcorrects, "field 'tvcorrects'");
    view = finder.findRequiredView(source, R.id.tvdaanjie, "field 'tvdaanjie'");
    target.tvdaanjie = finder.castView(view, R.id.tvdaanjie, "field 'tvdaanjie'");
    view = finder.findRequiredView(source, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    target.lldaanjiexi = finder.castView(view, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    // lllast, lldtcard, llsc and llnext also forward clicks, which makes six clickable views in
    // all, matching the ids in the activity's OnClick annotation.
    view = finder.findRequiredView(source, R.id.lllast, "field 'lllast' and method 'onViewClicked'");
    target.lllast = finder.castView(view, R.id.lllast, "field 'lllast'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivdat, "field 'ivdat'");
    target.ivdat = finder.castView(view, R.id.ivdat, "field 'ivdat'");
    view = finder.findRequiredView(source, R.id.ivsc, "field 'ivsc'");
    target.ivsc = finder.castView(view, R.id.ivsc, "field 'ivsc'");
    view = finder.findRequiredView(source, R.id.ivtijiao, "field 'ivtijiao'");
    target.ivtijiao = finder.castView(view, R.id.ivtijiao, "field 'ivtijiao'");
    view = finder.findRequiredView(source, R.id.tvdat, "field 'tvdat'");
    target.tvdat = finder.castView(view, R.id.tvdat, "field 'tvdat'");
    view = finder.findRequiredView(source, R.id.tvfinish, "field 'tvfinish'");
    target.tvfinish = finder.castView(view, R.id.tvfinish, "field 'tvfinish'");
    view = finder.findRequiredView(source, R.id.lldtcard, "field 'lldtcard' and method 'onViewClicked'");
    target.lldtcard = finder.castView(view, R.id.lldtcard, "field 'lldtcard'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llsc, "field 'llsc' and method 'onViewClicked'");
    target.llsc = finder.castView(view, R.id.llsc, "field 'llsc'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llnext, "field 'llnext' and method 'onViewClicked'");
    target.llnext = finder.castView(view, R.id.llnext, "field 'llnext'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The root layout is bound only as a field and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_workertext, "field 'activityWorkertext'");
    target.activityWorkertext = finder.castView(view, R.id.activity_workertext, "field 'activityWorkertext'");
  }

  /**
   * Nulls each of the 24 fields that bind set, so the activity no longer holds references to views
   * after unbinding; it does not detach the click listeners.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvType = null;
    target.tvid = null;
    target.tvdatiNumber = null;
    target.tvzql = null;
    target.tvTi = null;
    target.mlist = null;
    target.tvdaanjiexi = null;
    target.tvqiuzhu = null;
    target.tvcorrects = null;
    target.tvdaanjie = null;
    target.lldaanjiexi = null;
    target.lllast = null;
    target.ivdat = null;
    target.ivsc = null;
    target.ivtijiao = null;
    target.tvdat = null;
    target.tvfinish = null;
    target.lldtcard = null;
    target.llsc = null;
    target.llnext = null;
    target.activityWorkertext = null;
  }
}
