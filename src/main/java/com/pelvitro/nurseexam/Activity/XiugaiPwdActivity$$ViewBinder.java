/*
 * Connects the password activity's layout to its fields. bind looks up each required view by id
 * from the source, casts it to the field's declared type and stores it on the target. For six of
 * those views it also installs a click listener that forwards to the target's single onClick.
 * unbind clears the same thirteen fields. bind must run after the layout is set, because every
 * lookup is required and fails when a view is absent.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvitro.nurseexam.R;

public class XiugaiPwdActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.XiugaiPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view later does not redirect earlier listeners.
    View view;
    // The quoted text only describes the binding in the error raised when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener discards clicks that arrive while a previous click is still being
    // handled, so a rapid double tap reaches onClick once. onClick then tells the views apart by
    // id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm' and method 'onClick'");
    target.tvYzm = finder.castView(view, R.id.tv_yzm, "field 'tvYzm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener, such as this one and ivkaisuo, are only stored for the
    // activity to use.
    view = finder.findRequiredView(source, R.id.ivyzm, "field 'ivyzm'");
    target.ivyzm = finder.castView(view, R.id.ivyzm, "field 'ivyzm'");
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = finder.castView(view, R.id.et_yzm, "field 'etYzm'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivkaisuo, "field 'ivkaisuo'");
    target.ivkaisuo = finder.castView(view, R.id.ivkaisuo, "field 'ivkaisuo'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_froget_pwd, "field 'activityFrogetPwd'");
    target.activityFrogetPwd = finder.castView(view, R.id.activity_froget_pwd, "field 'activityFrogetPwd'");
  }

  /**
   * Only the field references are dropped; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.iv1 = null;
    target.tvYzm = null;
    target.ivyzm = null;
    target.etYzm = null;
    target.iv2 = null;
    target.ivkaisuo = null;
    target.etPwd = null;
    target.iv3 = null;
    target.btnOk = null;
    target.activityFrogetPwd = null;
  }
}
