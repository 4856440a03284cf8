/*
 * Wires the forgot-password screen's views into its activity. bind looks up each required view by
 * id in source, casts it into the matching field, and gives six of them a click listener that
 * forwards to the activity's single onClick. unbind clears the same thirteen fields, mirroring
 * bind field for field.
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

/**
 * The binder assigns the activity's package-visible fields directly, which is why those fields
 * cannot be private.
 */
public class FrogetPwdActivity$$ViewBinder<T extends FrogetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. The description strings only appear in the error
    // findRequiredView raises when an id is missing from source, so one missing id fails the whole
    // bind.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a fast double tap reaches onClick once. Each listener passes the clicked view so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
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
    // ivyzm and ivkaisuo are bound as fields only, so clicks on them are not forwarded to onClick.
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
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_froget_pwd, "field 'activityFrogetPwd'");
    target.activityFrogetPwd = finder.castView(view, R.id.activity_froget_pwd, "field 'activityFrogetPwd'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay attached to the views themselves.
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
