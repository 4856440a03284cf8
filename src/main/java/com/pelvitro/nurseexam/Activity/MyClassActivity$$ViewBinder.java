/*
 * Wires the views of MyClassActivity's layout into the activity's fields and sends their clicks to
 * its onClick. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. For the clickable rows and the back button it also
 * attaches a debouncing listener that passes the clicked view to target.onClick. unbind later
 * clears the same fields, so bind must run before any field is read, and unbind only once the
 * views are no longer used.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class MyClassActivity$$ViewBinder<T extends MyClassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * binding fail at once, with the quoted description in the message, instead of leaving a null
   * field. The single view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSate, "field 'tvSate'");
    target.tvSate = finder.castView(view, R.id.tvSate, "field 'tvSate'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // The field tvName is filled from the view with id tvTitel, so renaming either the field or
    // the id means editing both here and in the activity's annotation.
    view = finder.findRequiredView(source, R.id.tvTitel, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvTitel, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap opens the next screen only once. The clicked view is passed
    // through so that onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two image views get fields but no listener, so tapping them reaches no handler.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onClick'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll5, "field 'll5' and method 'onClick'");
    target.ll5 = finder.castView(view, R.id.ll5, "field 'll5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.ll6, "field 'll6' and method 'onClick'");
    target.ll6 = finder.castView(view, R.id.ll6, "field 'll6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll7, "field 'll7' and method 'onClick'");
    target.ll7 = finder.castView(view, R.id.ll7, "field 'll7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll8, "field 'll8' and method 'onClick'");
    target.ll8 = finder.castView(view, R.id.ll8, "field 'll8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    view = finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop'");
    target.rbShop = finder.castView(view, R.id.rb_shop, "field 'rbShop'");
    view = finder.findRequiredView(source, R.id.rb_dd, "field 'rbDd'");
    target.rbDd = finder.castView(view, R.id.rb_dd, "field 'rbDd'");
    view = finder.findRequiredView(source, R.id.rb_me, "field 'rbMe'");
    target.rbMe = finder.castView(view, R.id.rb_me, "field 'rbMe'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    view = finder.findRequiredView(source, R.id.activity_my_class, "field 'activityMyClass'");
    target.activityMyClass = finder.castView(view, R.id.activity_my_class, "field 'activityMyClass'");
    // The back button is looked up only to attach a listener and has no field, which is why unbind
    // does not mention it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same twenty fields that bind assigned, which releases the target's references to the
   * views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSate = null;
    target.tvType = null;
    target.tvName = null;
    target.ll1 = null;
    target.ll2 = null;
    target.imageView = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.imageView2 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.rbHome = null;
    target.rbShop = null;
    target.rbDd = null;
    target.rbMe = null;
    target.rdRb = null;
    target.activityMyClass = null;
  }
}
