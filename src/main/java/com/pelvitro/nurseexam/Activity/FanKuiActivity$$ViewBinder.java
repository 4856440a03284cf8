/*
 * Binds seven views of a FanKuiActivity to its fields. It sends clicks on iv_back to the target's
 * no-argument onViewClicked, and unbind clears every field that bind set.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyGridView;

public class FanKuiActivity$$ViewBinder<T extends FanKuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is stored in a field and also given a listener, so this one lookup supplies
    // both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // onViewClicked takes no view argument, so the listener drops the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mgv, "field 'mgv'");
    target.mgv = finder.castView(view, R.id.mgv, "field 'mgv'");
    view = finder.findRequiredView(source, R.id.etBji, "field 'etBji'");
    target.etBji = finder.castView(view, R.id.etBji, "field 'etBji'");
    view = finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao'");
    target.tvTijiao = finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.activity_fan_kui, "field 'activityFanKui'");
    target.activityFanKui = finder.castView(view, R.id.activity_fan_kui, "field 'activityFanKui'");
  }

  /**
   * Only the field references are cleared; the listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.mgv = null;
    target.etBji = null;
    target.tvTijiao = null;
    target.rl = null;
    target.activityFanKui = null;
  }
}
