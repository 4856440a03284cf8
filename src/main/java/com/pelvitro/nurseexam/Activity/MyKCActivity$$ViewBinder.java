/*
 * Connects MyKCActivity's layout views to its fields and its click handler, and detaches them
 * again. bind looks up each id under source through the Finder and casts the view into the
 * matching field of target. For iv_back, tv_title and tvbuy it also routes clicks through a
 * debouncing listener to onViewClicked. unbind nulls the same nine fields.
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
import com.pelvitro.nurseexam.custview.MyListView;

/**
 * The type parameter lets the same binder fill fields on MyKCActivity or on any subclass of it.
 */
public class MyKCActivity$$ViewBinder<T extends MyKCActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent under source, so
    // each of these ids must exist in the layout set before binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further taps until the main thread has run once more, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRight gets no listener here; initData attaches its click handling.
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tvzanwu, "field 'tvzanwu'");
    target.tvzanwu = finder.castView(view, R.id.tvzanwu, "field 'tvzanwu'");
    view = finder.findRequiredView(source, R.id.tvbuy, "field 'tvbuy' and method 'onViewClicked'");
    target.tvbuy = finder.castView(view, R.id.tvbuy, "field 'tvbuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    view = finder.findRequiredView(source, R.id.activity_my_kc, "field 'activityMyKc'");
    target.activityMyKc = finder.castView(view, R.id.activity_my_kc, "field 'activityMyKc'");
    view = finder.findRequiredView(source, R.id.boll, "field 'boll'");
    target.boll = finder.castView(view, R.id.boll, "field 'boll'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvzanwu = null;
    target.tvbuy = null;
    target.mlist = null;
    target.rdRb = null;
    target.activityMyKc = null;
    target.boll = null;
  }
}
