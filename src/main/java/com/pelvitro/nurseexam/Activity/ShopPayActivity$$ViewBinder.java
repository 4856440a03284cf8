/*
 * Wires ShopPayActivity to the views of its layout. bind finds each required view and casts it
 * into the matching field. It attaches a click listener that forwards to onViewClicked for six
 * controls: back, address, points, Alipay, WeChat and buy. The activity tells these apart by view
 * id, so one handler serves all six. unbind nulls the eleven view fields and leaves the listeners
 * in place.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class ShopPayActivity$$ViewBinder<T extends ShopPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description if the id is absent. A layout missing any of
    // these views therefore fails here at bind, not later at first use.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tvTel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    // lljifen is both a field and a click target, so this one lookup feeds the cast field and the
    // listener that follows.
    view = finder.findRequiredView(source, R.id.lljifen, "field 'lljifen' and method 'onViewClicked'");
    target.lljifen = finder.castView(view, R.id.lljifen, "field 'lljifen'");
    // The debouncing listener passes one tap through and ignores others until the main thread has
    // handled it. A fast double tap on the points row toggles isjifen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvjifen, "field 'tvjifen'");
    target.tvjifen = finder.castView(view, R.id.tvjifen, "field 'tvjifen'");
    view = finder.findRequiredView(source, R.id.ivjifen, "field 'ivjifen'");
    target.ivjifen = finder.castView(view, R.id.ivjifen, "field 'ivjifen'");
    view = finder.findRequiredView(source, R.id.tvZongPrice, "field 'tvZongPrice'");
    target.tvZongPrice = finder.castView(view, R.id.tvZongPrice, "field 'tvZongPrice'");
    view = finder.findRequiredView(source, R.id.iv_zfpay, "field 'ivZfpay'");
    target.ivZfpay = finder.castView(view, R.id.iv_zfpay, "field 'ivZfpay'");
    view = finder.findRequiredView(source, R.id.iv_wxpay, "field 'ivWxpay'");
    target.ivWxpay = finder.castView(view, R.id.iv_wxpay, "field 'ivWxpay'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAddress, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zfpay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wxpay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing matters most here: a double tap on buy runs onViewClicked once, so only one
    // AddDingDanShop or pay call starts.
    view = finder.findRequiredView(source, R.id.tvNowBuy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the six click listeners stay on their views.
    target.tvTitle = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.mlist = null;
    target.lljifen = null;
    target.tvjifen = null;
    target.ivjifen = null;
    target.tvZongPrice = null;
    target.ivZfpay = null;
    target.ivWxpay = null;
  }
}
