/*
 * Ties LoginActivity's views to its fields and sends clicks on several of them to its single
 * onClick method. bind looks up each view by resource id in source through the Finder, casts it to
 * the field's declared type and stores it on the target. For clickable views it also attaches a
 * listener that forwards to target.onClick. unbind nulls the same sixteen fields again. The fields
 * are package-visible on LoginActivity, so this binder has to sit in the same package to assign
 * them.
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

public class LoginActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find/cast pair must stay adjacent so the
    // listener below attaches to the right view.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error, so a layout missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    // castView converts the found View to the field's type, such as EditText here, and fails with
    // the same description if the layout holds a different widget class.
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    // The description mentions both the field and the method because this one view is stored and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // A DebouncingOnClickListener drops clicks arriving before the previous one has been released,
    // so a fast double tap on the login button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells the views apart by
        // getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wjpwd, "field 'tvWjpwd' and method 'onClick'");
    target.tvWjpwd = finder.castView(view, R.id.tv_wjpwd, "field 'tvWjpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regin, "field 'tvRegin' and method 'onClick'");
    target.tvRegin = finder.castView(view, R.id.tv_regin, "field 'tvRegin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_denglu, "field 'rlDenglu' and method 'onClick'");
    target.rlDenglu = finder.castView(view, R.id.rl_denglu, "field 'rlDenglu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onClick'");
    target.ivQQ = finder.castView(view, R.id.ivQQ, "field 'ivQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivWX, "field 'ivWX' and method 'onClick'");
    target.ivWX = finder.castView(view, R.id.ivWX, "field 'ivWX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xianshi, "field 'rlXianshi' and method 'onClick'");
    target.rlXianshi = finder.castView(view, R.id.rl_xianshi, "field 'rlXianshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login, "field 'activityLogin'");
    target.activityLogin = finder.castView(view, R.id.activity_login, "field 'activityLogin'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.log, "field 'log'");
    target.log = finder.castView(view, R.id.log, "field 'log'");
    view = finder.findRequiredView(source, R.id.ivdui, "field 'ivdui'");
    target.ivdui = finder.castView(view, R.id.ivdui, "field 'ivdui'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // rldui is looked up only to attach its click listener and gets no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rldui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the activity drop its view references. The click listeners
    // stay attached to the views themselves.
    target.etPhone = null;
    target.etPassword = null;
    target.line1 = null;
    target.btnOk = null;
    target.tvWjpwd = null;
    target.tvRegin = null;
    target.rlDenglu = null;
    target.iv = null;
    target.ivQQ = null;
    target.ivWX = null;
    target.rlXianshi = null;
    target.activityLogin = null;
    target.ivBack = null;
    target.log = null;
    target.ivdui = null;
    target.tvTitle = null;
  }
}
