/*
 * Binds the seventeen views of VideoPayActivity: bind looks each id up, casts it into the matching
 * target field, and gives four of them (ivBack, llZfpay, llWxpay, tvNowBuy) a debounced listener
 * that calls onViewClicked. unbind clears the same seventeen fields. The clickable ids match the
 * @OnClick list in VideoPayActivity, and each cast must match the type of its @Bind field.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class VideoPayActivity$$ViewBinder<T extends VideoPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so bind must run after the content view is set, as
   * VideoPayActivity.initView does before calling ButterKnife.bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back row's listener forwards to onViewClicked, where the iv_back branch finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    // ivZfpay and ivWxpay get no listener. Only their enclosing ll_zfpay and ll_wxpay rows take
    // clicks, and onViewClicked swaps the check image between these two views.
    view = finder.findRequiredView(source, R.id.iv_zfpay, "field 'ivZfpay'");
    target.ivZfpay = finder.castView(view, R.id.iv_zfpay, "field 'ivZfpay'");
    view = finder.findRequiredView(source, R.id.ll_zfpay, "field 'llZfpay' and method 'onViewClicked'");
    target.llZfpay = finder.castView(view, R.id.ll_zfpay, "field 'llZfpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wxpay, "field 'ivWxpay'");
    target.ivWxpay = finder.castView(view, R.id.iv_wxpay, "field 'ivWxpay'");
    view = finder.findRequiredView(source, R.id.ll_wxpay, "field 'llWxpay' and method 'onViewClicked'");
    target.llWxpay = finder.castView(view, R.id.ll_wxpay, "field 'llWxpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPricebo, "field 'tvPricebo'");
    target.tvPricebo = finder.castView(view, R.id.tvPricebo, "field 'tvPricebo'");
    view = finder.findRequiredView(source, R.id.tvNowBuy, "field 'tvNowBuy' and method 'onViewClicked'");
    target.tvNowBuy = finder.castView(view, R.id.tvNowBuy, "field 'tvNowBuy'");
    // Debouncing here drops a rapid second tap on tvNowBuy. That keeps a quick double tap from
    // calling onViewClicked, and so the order request, twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llla, "field 'llla'");
    target.llla = finder.castView(view, R.id.llla, "field 'llla'");
    view = finder.findRequiredView(source, R.id.activity_video_pay, "field 'activityVideoPay'");
    target.activityVideoPay = finder.castView(view, R.id.activity_video_pay, "field 'activityVideoPay'");
  }

  /**
   * Clears exactly the fields bind assigned. Any field added to bind needs a matching line here,
   * or the target keeps a view reference after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.iv = null;
    target.textView3 = null;
    target.tvTime = null;
    target.linearLayout = null;
    target.tvName = null;
    target.ll = null;
    target.tvPrice = null;
    target.ivZfpay = null;
    target.llZfpay = null;
    target.ivWxpay = null;
    target.llWxpay = null;
    target.tvPricebo = null;
    target.tvNowBuy = null;
    target.llla = null;
    target.activityVideoPay = null;
  }
}
