/*
 * Connects each view in the registration layout to its field on RegisterActivity and routes taps
 * to that activity's single onClick method. bind looks up every view by id in source, casts it to
 * the field's type and, for the seven tappable views, attaches a debouncing listener that forwards
 * to target.onClick. unbind clears the same fourteen fields. bind must run before any code reads
 * these fields, because they stay null until then.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

/**
 * Typed on RegisterActivity or a subclass and writes the target's fields directly, so those fields
 * must not be private in the activity.
 */
public class RegisterActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is absent
    // from the layout, so renaming an id on one side only makes screen start-up fail.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further taps until the main thread has re-enabled it, so
    // two quick taps on a button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener, like this title, are only assigned here; what they show and
    // do is set by the activity.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvXieDing, "field 'tvXieDing' and method 'onClick'");
    target.tvXieDing = finder.castView(view, R.id.tvXieDing, "field 'tvXieDing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivyzm and ivkaisuo are bound but get no listener, and the activity never reads them after
    // binding.
    view = finder.findRequiredView(source, R.id.ivyzm, "field 'ivyzm'");
    target.ivyzm = finder.castView(view, R.id.ivyzm, "field 'ivyzm'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivkaisuo, "field 'ivkaisuo'");
    target.ivkaisuo = finder.castView(view, R.id.ivkaisuo, "field 'ivkaisuo'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout has its own id; when source is the activity, this is the view tree that
    // setContentView installed.
    view = finder.findRequiredView(source, R.id.activity_register, "field 'activityRegister'");
    target.activityRegister = finder.castView(view, R.id.activity_register, "field 'activityRegister'");
  }

  /**
   * Nulls every field bound above so the target stops holding the views; listeners already
   * attached to those views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvXieDing = null;
    target.etPhone = null;
    target.iv1 = null;
    target.tvYzm = null;
    target.ivyzm = null;
    target.etYzm = null;
    target.iv2 = null;
    target.ivkaisuo = null;
    target.etPwd = null;
    target.iv3 = null;
    target.btnRegister = null;
    target.activityRegister = null;
  }
}
