/*
 * Connects the order-list screen's layout to the activity's fields and click handling. The class
 * is used in two steps. The bind step runs when the screen is built: it looks up each required
 * view by resource id, casts it to the field's type and stores it on the target. It also gives the
 * back control and the five tab containers a click listener that forwards to the target's
 * onViewClicked. The unbind step clears the same 23 fields, so the target no longer holds the
 * views.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

/**
 * The bound type T is limited to OrderAllActivity so the binder can write straight into that
 * activity's package-visible fields.
 */
public class OrderAllActivity$$ViewBinder<T extends OrderAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in the listed order, and each one must succeed. ButterKnife's
   * findRequiredView throws if an id is missing from source. The quoted description string is only
   * used to build that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each click listener is attached right after its
    // lookup, before view is overwritten by the next one.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener lets ButterKnife drop extra taps that arrive in quick succession, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_yjd, "field 'tvYjd'");
    target.tvYjd = finder.castView(view, R.id.tv_yjd, "field 'tvYjd'");
    view = finder.findRequiredView(source, R.id.iv_line1, "field 'ivLine1'");
    // The underline fields are typed as plain View, so the found view is assigned without a
    // castView call.
    target.ivLine1 = view;
    view = finder.findRequiredView(source, R.id.rl_yjd, "field 'rlYjd' and method 'onViewClicked'");
    target.rlYjd = finder.castView(view, R.id.rl_yjd, "field 'rlYjd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fwz, "field 'tvFwz'");
    target.tvFwz = finder.castView(view, R.id.tv_fwz, "field 'tvFwz'");
    view = finder.findRequiredView(source, R.id.iv_line2, "field 'ivLine2'");
    target.ivLine2 = view;
    view = finder.findRequiredView(source, R.id.rl_fwz, "field 'rlFwz' and method 'onViewClicked'");
    target.rlFwz = finder.castView(view, R.id.rl_fwz, "field 'rlFwz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ywc, "field 'tvYwc'");
    target.tvYwc = finder.castView(view, R.id.tv_ywc, "field 'tvYwc'");
    view = finder.findRequiredView(source, R.id.iv_line3, "field 'ivLine3'");
    target.ivLine3 = view;
    view = finder.findRequiredView(source, R.id.rl_ywc, "field 'rlYwc' and method 'onViewClicked'");
    target.rlYwc = finder.castView(view, R.id.rl_ywc, "field 'rlYwc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ywc1, "field 'tvYwc1'");
    target.tvYwc1 = finder.castView(view, R.id.tv_ywc1, "field 'tvYwc1'");
    view = finder.findRequiredView(source, R.id.iv_line31, "field 'ivLine31'");
    target.ivLine31 = view;
    view = finder.findRequiredView(source, R.id.rl_ywc1, "field 'rlYwc1' and method 'onViewClicked'");
    target.rlYwc1 = finder.castView(view, R.id.rl_ywc1, "field 'rlYwc1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yqx, "field 'tvYqx'");
    target.tvYqx = finder.castView(view, R.id.tv_yqx, "field 'tvYqx'");
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.iv_line4, "field 'ivLine4'");
    target.ivLine4 = view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_yqx, "field 'rlYqx' and method 'onViewClicked'");
    target.rlYqx = finder.castView(view, R.id.rl_yqx, "field 'rlYqx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_head, "field 'lyHead'");
    target.lyHead = finder.castView(view, R.id.ly_head, "field 'lyHead'");
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    // The root layout is looked up like any other id. It must be present in the inflated
    // hierarchy, or the lookup throws.
    view = finder.findRequiredView(source, R.id.activity_order_all, "field 'activityOrderAll'");
    target.activityOrderAll = finder.castView(view, R.id.activity_order_all, "field 'activityOrderAll'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
  }

  /**
   * Nulls exactly the fields that bind assigned. Listeners already set on the views are left in
   * place, so the views are not touched.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvYjd = null;
    target.ivLine1 = null;
    target.rlYjd = null;
    target.tvFwz = null;
    target.ivLine2 = null;
    target.rlFwz = null;
    target.tvYwc = null;
    target.ivLine3 = null;
    target.rlYwc = null;
    target.tvYwc1 = null;
    target.ivLine31 = null;
    target.rlYwc1 = null;
    target.tvYqx = null;
    target.tvnull = null;
    target.ivLine4 = null;
    target.scrollView = null;
    target.rlYqx = null;
    target.lyHead = null;
    target.mylist = null;
    target.activityOrderAll = null;
    target.rdRb = null;
  }
}
