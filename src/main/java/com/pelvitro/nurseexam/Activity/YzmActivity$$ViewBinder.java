/*
 * Connects the YzmActivity layout to its view fields and its one click handler. bind looks up each
 * view by id, casts it to the field's type and stores it on the target, giving the three clickable
 * views a listener that forwards to onViewClicked. unbind clears the same seven fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class YzmActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.YzmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, quoting this description in the
    // message, so a layout missing any of these ids fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onViewClicked'");
    target.rlback = finder.castView(view, R.id.rlback, "field 'rlback'");
    // The debouncing listener ignores a further click until the main thread has processed the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.tvphone, "field 'tvphone'");
    target.tvphone = finder.castView(view, R.id.tvphone, "field 'tvphone'");
    view = finder.findRequiredView(source, R.id.etyzm, "field 'etyzm'");
    target.etyzm = finder.castView(view, R.id.etyzm, "field 'etyzm'");
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onViewClicked'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound only as a field and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_yzm, "field 'activityYzm'");
    target.activityYzm = finder.castView(view, R.id.activity_yzm, "field 'activityYzm'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field releases the view references; any later use of them throws a
    // NullPointerException.
    target.rlback = null;
    target.logo = null;
    target.tvphone = null;
    target.etyzm = null;
    target.tvYzm = null;
    target.btnOk = null;
    target.activityYzm = null;
  }
}
