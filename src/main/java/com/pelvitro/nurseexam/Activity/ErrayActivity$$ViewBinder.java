/*
 * Connects the layout's views to an ErrayActivity's fields and sends clicks on tvTijiao and rl to
 * its single onViewClicked method. unbind clears the same fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class ErrayActivity$$ViewBinder<T extends ErrayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted description appears
    // in that error.
    view = finder.findRequiredView(source, R.id.mgv, "field 'mgv'");
    target.mgv = finder.castView(view, R.id.mgv, "field 'mgv'");
    view = finder.findRequiredView(source, R.id.etBji, "field 'etBji'");
    target.etBji = finder.castView(view, R.id.etBji, "field 'etBji'");
    view = finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap on submit fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_erray, "field 'activityErray'");
    target.activityErray = finder.castView(view, R.id.activity_erray, "field 'activityErray'");
    // rl is wired only for clicks and is never stored in a field, so unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls only the four stored fields; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mgv = null;
    target.etBji = null;
    target.tvTijiao = null;
    target.activityErray = null;
  }
}
