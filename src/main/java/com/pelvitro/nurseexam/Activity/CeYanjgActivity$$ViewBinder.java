/*
 * Binds the nine views of CeYanjgActivity by resource id and wires the back view's click to the
 * activity's handler. It also clears those fields again in unbind. bind looks up each view in
 * source, casts it to the field's type and stores it on target. The description strings name the
 * field and method so that a lookup failure names what was being bound.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class CeYanjgActivity$$ViewBinder<T extends CeYanjgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener passes taps to doClick, which forwards them to onViewClicked; the
    // returned activity state does not depend on how many taps arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvgeren, "field 'tvgeren'");
    target.tvgeren = finder.castView(view, R.id.tvgeren, "field 'tvgeren'");
    view = finder.findRequiredView(source, R.id.tvquanban, "field 'tvquanban'");
    target.tvquanban = finder.castView(view, R.id.tvquanban, "field 'tvquanban'");
    view = finder.findRequiredView(source, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    target.tvdatiNumber = finder.castView(view, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    view = finder.findRequiredView(source, R.id.tvdatiTime, "field 'tvdatiTime'");
    target.tvdatiTime = finder.castView(view, R.id.tvdatiTime, "field 'tvdatiTime'");
    view = finder.findRequiredView(source, R.id.tvdatiTrue, "field 'tvdatiTrue'");
    target.tvdatiTrue = finder.castView(view, R.id.tvdatiTrue, "field 'tvdatiTrue'");
    view = finder.findRequiredView(source, R.id.datiwrong, "field 'datiwrong'");
    target.datiwrong = finder.castView(view, R.id.datiwrong, "field 'datiwrong'");
    // The root layout is bound like the text views, although nothing in the activity code reads
    // it.
    view = finder.findRequiredView(source, R.id.activity_ce_yanjg, "field 'activityCeYanjg'");
    target.activityCeYanjg = finder.castView(view, R.id.activity_ce_yanjg, "field 'activityCeYanjg'");
  }

  /**
   * Nulls exactly the fields assigned in bind, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvgeren = null;
    target.tvquanban = null;
    target.tvdatiNumber = null;
    target.tvdatiTime = null;
    target.tvdatiTrue = null;
    target.datiwrong = null;
    target.activityCeYanjg = null;
  }
}
