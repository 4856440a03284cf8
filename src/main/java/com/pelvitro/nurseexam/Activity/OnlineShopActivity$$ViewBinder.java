/*
 * Binds OnlineShopActivity's views and clicks using ButterKnife's finder. bind looks up each id in
 * the source, casts it to the field's type and stores it on the target. Five views (back, cart,
 * search and the tvzb/tvsp headers) get a debouncing listener that forwards to the activity's
 * single onViewClicked switch. unbind sets the thirteen bound fields back to null.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.youth.banner.Banner;

/**
 * The generic bound lets any subclass of OnlineShopActivity reuse this binder, because the fields
 * are assigned through T.
 */
public class OnlineShopActivity$$ViewBinder<T extends OnlineShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the hierarchy, and its message includes the
    // quoted description, so every id looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // on back or cart does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; onViewClicked tells the five
        // views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvnumber, "field 'tvnumber'");
    target.tvnumber = finder.castView(view, R.id.tvnumber, "field 'tvnumber'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivkf, "field 'ivkf'");
    target.ivkf = finder.castView(view, R.id.ivkf, "field 'ivkf'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.activity_online_shop, "field 'activityOnlineShop'");
    target.activityOnlineShop = finder.castView(view, R.id.activity_online_shop, "field 'activityOnlineShop'");
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = finder.castView(view, R.id.rlright, "field 'rlright'");
    view = finder.findRequiredView(source, R.id.mgvzb, "field 'mgvzb'");
    target.mgvzb = finder.castView(view, R.id.mgvzb, "field 'mgvzb'");
    view = finder.findRequiredView(source, R.id.mgvsp, "field 'mgvsp'");
    target.mgvsp = finder.castView(view, R.id.mgvsp, "field 'mgvsp'");
    view = finder.findRequiredView(source, R.id.mgvvip, "field 'mgvvip'");
    target.mgvvip = finder.castView(view, R.id.mgvvip, "field 'mgvvip'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    // tvzb has no field, so the view is looked up only to attach the listener, and unbind has
    // nothing to clear for it; tvsp below works the same way.
    view = finder.findRequiredView(source, R.id.tvzb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvsp, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvnumber = null;
    target.ivRight = null;
    target.ivkf = null;
    target.tvSearch = null;
    target.banner = null;
    target.activityOnlineShop = null;
    target.rlright = null;
    target.mgvzb = null;
    target.mgvsp = null;
    target.mgvvip = null;
    target.rdRb = null;
  }
}
