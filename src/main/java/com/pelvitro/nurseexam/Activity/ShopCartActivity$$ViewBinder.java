/*
 * Wires the shop cart screen's views into the ShopCartActivity fields and hooks its buttons to the
 * activity's click handler. bind looks up each view by id in the given source and casts it to the
 * field's type before assigning it. Five of the views also get a debouncing listener that forwards
 * the clicked view to onViewClicked, which then branches on the view id. unbind releases the same
 * thirteen fields so the activity stops holding the views.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with this id, so
    // every id bound here must exist in the cart layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scll, "field 'scll'");
    target.scll = finder.castView(view, R.id.scll, "field 'scll'");
    view = finder.findRequiredView(source, R.id.tvgo, "field 'tvgo' and method 'onViewClicked'");
    target.tvgo = finder.castView(view, R.id.tvgo, "field 'tvgo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llnull, "field 'llnull'");
    target.llnull = finder.castView(view, R.id.llnull, "field 'llnull'");
    view = finder.findRequiredView(source, R.id.llquan, "field 'llquan' and method 'onViewClicked'");
    target.llquan = finder.castView(view, R.id.llquan, "field 'llquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZongPrice, "field 'tvZongPrice'");
    target.tvZongPrice = finder.castView(view, R.id.tvZongPrice, "field 'tvZongPrice'");
    view = finder.findRequiredView(source, R.id.tvNowBuy, "field 'tvNowBuy' and method 'onViewClicked'");
    target.tvNowBuy = finder.castView(view, R.id.tvNowBuy, "field 'tvNowBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivquan, "field 'ivquan'");
    target.ivquan = finder.castView(view, R.id.ivquan, "field 'ivquan'");
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.activity_shop_cart, "field 'activityShopCart'");
    target.activityShopCart = finder.castView(view, R.id.activity_shop_cart, "field 'activityShopCart'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind assigned is set back to null here; a field added to bind needs a
    // matching line in this list.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.scll = null;
    target.tvgo = null;
    target.llnull = null;
    target.llquan = null;
    target.tvZongPrice = null;
    target.tvNowBuy = null;
    target.ivquan = null;
    target.mylist = null;
    target.ll = null;
    target.activityShopCart = null;
  }
}
