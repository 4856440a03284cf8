/*
 * Connects the six view fields of StartpopActivity to its layout by id and sends taps on tvqueding
 * to onViewClicked; unbind clears the same six fields. Each lookup goes through the Finder, which
 * raises an error naming the quoted field when the id is missing or the view has another type, so
 * a layout edit that drops one of these ids fails at bind time.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class StartpopActivity$$ViewBinder<T extends StartpopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContext, "field 'tvContext'");
    target.tvContext = finder.castView(view, R.id.tvContext, "field 'tvContext'");
    view = finder.findRequiredView(source, R.id.tvquxiao, "field 'tvquxiao'");
    target.tvquxiao = finder.castView(view, R.id.tvquxiao, "field 'tvquxiao'");
    // The one view variable is reused for every lookup, so the listener has to be set here, before
    // the next lookup replaces it; the debouncing listener drops repeat taps that arrive before
    // the first is handled, so the result is set once.
    view = finder.findRequiredView(source, R.id.tvqueding, "field 'tvqueding' and method 'onViewClicked'");
    target.tvqueding = finder.castView(view, R.id.tvqueding, "field 'tvqueding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.activity_startpop, "field 'activityStartpop'");
    target.activityStartpop = finder.castView(view, R.id.activity_startpop, "field 'activityStartpop'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the tvqueding view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContext = null;
    target.tvquxiao = null;
    target.tvqueding = null;
    target.ll = null;
    target.activityStartpop = null;
  }
}
