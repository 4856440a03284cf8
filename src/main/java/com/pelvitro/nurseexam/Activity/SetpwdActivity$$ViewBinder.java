/*
 * Binds a SetpwdActivity's view fields to the views in its layout and sends clicks on the back
 * area, the password visibility toggle and the confirm button to the activity's one onViewClicked
 * handler, which tells them apart by id. The quoted text passed with each lookup names the field
 * and method for the error ButterKnife raises when that id is not in the layout. unbind later
 * clears the same fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class SetpwdActivity$$ViewBinder<T extends SetpwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused, so each listener is attached to the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onViewClicked'");
    target.rlback = finder.castView(view, R.id.rlback, "field 'rlback'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.etpwd, "field 'etpwd'");
    target.etpwd = finder.castView(view, R.id.etpwd, "field 'etpwd'");
    view = finder.findRequiredView(source, R.id.TvYan, "field 'TvYan' and method 'onViewClicked'");
    target.TvYan = finder.castView(view, R.id.TvYan, "field 'TvYan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The root layout is kept as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_setpwd, "field 'activitySetpwd'");
    target.activitySetpwd = finder.castView(view, R.id.activity_setpwd, "field 'activitySetpwd'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.rlback = null;
    target.logo = null;
    target.etpwd = null;
    target.TvYan = null;
    target.btnOk = null;
    target.activitySetpwd = null;
  }
}
