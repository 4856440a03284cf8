/*
 * Connects each view of the ShopInfoActivity layout to its field and sends clicks on the seven
 * clickable views to the activity's single onViewClicked handler. bind looks up each id in source
 * through the Finder, casts the view to the field's type and stores it on target. unbind sets
 * those same fields back to null. bind must run before the activity reads any bound field, because
 * until then every field is still null.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class ShopInfoActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.ShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. The description string passed with each id
   * is used only in the error raised when that id is missing from the layout or the cast fails, so
   * a missing view stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap calls onViewClicked once. The clicked view is passed as
    // p0, and the handler branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // llDianPu, llKeFu, tvAddCar, tvNowBuy, llsc and kf all get the same kind of listener as the
    // back button. Each one forwards to the same handler, so changing behaviour per button means
    // editing the switch in the activity, not this binder.
    view = finder.findRequiredView(source, R.id.llDianPu, "field 'llDianPu' and method 'onViewClicked'");
    target.llDianPu = finder.castView(view, R.id.llDianPu, "field 'llDianPu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llKeFu, "field 'llKeFu' and method 'onViewClicked'");
    target.llKeFu = finder.castView(view, R.id.llKeFu, "field 'llKeFu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = finder.castView(view, R.id.tvAddCar, "field 'tvAddCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNowBuy, "field 'tvNowBuy' and method 'onViewClicked'");
    target.tvNowBuy = finder.castView(view, R.id.tvNowBuy, "field 'tvNowBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root container of the screen is bound as a plain field with no click listener.
    view = finder.findRequiredView(source, R.id.activity_shop_info_web_view, "field 'activityShopInfoWebView'");
    target.activityShopInfoWebView = finder.castView(view, R.id.activity_shop_info_web_view, "field 'activityShopInfoWebView'");
    view = finder.findRequiredView(source, R.id.llsc, "field 'llsc' and method 'onViewClicked'");
    target.llsc = finder.castView(view, R.id.llsc, "field 'llsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are display-only, except kf. The activity fills them from the detail
    // response rather than reacting to taps on them.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tvdixian, "field 'tvdixian'");
    target.tvdixian = finder.castView(view, R.id.tvdixian, "field 'tvdixian'");
    view = finder.findRequiredView(source, R.id.tvyuanprice, "field 'tvyuanprice'");
    target.tvyuanprice = finder.castView(view, R.id.tvyuanprice, "field 'tvyuanprice'");
    view = finder.findRequiredView(source, R.id.tvdixianjifen, "field 'tvdixianjifen'");
    target.tvdixianjifen = finder.castView(view, R.id.tvdixianjifen, "field 'tvdixianjifen'");
    view = finder.findRequiredView(source, R.id.tvyunfei, "field 'tvyunfei'");
    target.tvyunfei = finder.castView(view, R.id.tvyunfei, "field 'tvyunfei'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvContext, "field 'tvContext'");
    target.tvContext = finder.castView(view, R.id.tvContext, "field 'tvContext'");
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    // kf is an image view but is wired for clicks like the layouts above. The activity handles it
    // in the same branch as llKeFu.
    view = finder.findRequiredView(source, R.id.kf, "field 'kf' and method 'onViewClicked'");
    target.kf = finder.castView(view, R.id.kf, "field 'kf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivsc1, "field 'ivsc1'");
    target.ivsc1 = finder.castView(view, R.id.ivsc1, "field 'ivsc1'");
    view = finder.findRequiredView(source, R.id.ivsc, "field 'ivsc'");
    target.ivsc = finder.castView(view, R.id.ivsc, "field 'ivsc'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity stops referencing
   * the views. The click listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.llDianPu = null;
    target.llKeFu = null;
    target.tvAddCar = null;
    target.tvNowBuy = null;
    target.activityShopInfoWebView = null;
    target.llsc = null;
    target.banner = null;
    target.tvName = null;
    target.ivType = null;
    target.ll = null;
    target.tvdixian = null;
    target.tvyuanprice = null;
    target.tvdixianjifen = null;
    target.tvyunfei = null;
    target.tvPrice = null;
    target.tvContext = null;
    target.mylist = null;
    target.kf = null;
    target.ivsc1 = null;
    target.ivsc = null;
  }
}
