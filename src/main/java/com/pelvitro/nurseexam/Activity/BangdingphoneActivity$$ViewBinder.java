/*
 * Binds the five views of the phone-binding screen into its fields and sends taps on the back row
 * and the confirm button to the screen's onViewClicked. Each lookup fails during bind with the
 * quoted field name if the layout lacks that id; unbind nulls all five fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class BangdingphoneActivity$$ViewBinder<T extends BangdingphoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names both the field and the click method, so a missing id is reported with
    // the field and method it would have served.
    view = finder.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onViewClicked'");
    target.rlback = finder.castView(view, R.id.rlback, "field 'rlback'");
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, so
    // the back action runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The same debouncing keeps a fast double tap on the confirm button from sending two server
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_bangdingphone, "field 'activityBangdingphone'");
    target.activityBangdingphone = finder.castView(view, R.id.activity_bangdingphone, "field 'activityBangdingphone'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so nothing may touch them once the screen has been torn
    // down.
    target.rlback = null;
    target.logo = null;
    target.etPhone = null;
    target.btnOk = null;
    target.activityBangdingphone = null;
  }
}
