/*
 * Connects DuihuanActivity's annotated fields to its layout and sends taps on the back button and
 * the redeem button to the activity's onViewClicked(View). bind finds each required id in source,
 * casts the view to the field's type and stores it on target. unbind nulls the four fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class DuihuanActivity$$ViewBinder<T extends DuihuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both clickable views pass the tapped view itself, so the activity's handler chooses the
    // action by the view's id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etduihuan gets no listener; its text is read only when the redeem button is tapped.
    view = finder.findRequiredView(source, R.id.etduihuan, "field 'etduihuan'");
    target.etduihuan = (EditText) finder.castView(view, R.id.etduihuan, "field 'etduihuan'");
    view = finder.findRequiredView(source, R.id.btnduihuan, "field 'btnduihuan' and method 'onViewClicked'");
    target.btnduihuan = (Button) finder.castView(view, R.id.btnduihuan, "field 'btnduihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = (RadioGroup) finder.castView(view, R.id.rd_rb, "field 'rdRb'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.etduihuan = null;
    target.btnduihuan = null;
    target.rdRb = null;
  }
}
