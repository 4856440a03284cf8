/*
 * Connects TextWrongActivity's view fields to the views on screen and routes their clicks back to
 * it. bind looks up each of 18 ids in source through the ButterKnife Finder, casts each view to
 * its field's declared type and stores it on the target, and unbind sets the same 18 fields back
 * to null. Four of the views also get a click listener that forwards to target.onViewClicked,
 * which tells them apart by view id.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;

/**
 * The bound T lets this binder serve TextWrongActivity or any subclass of it. The fields it writes
 * are package-private in the activity, so the binder has to be in the same package.
 */
public class TextWrongActivity$$ViewBinder<T extends TextWrongActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is not found in source, so every id listed here must be
   * present. The quoted text names the field, and the method where one is bound, for that failure
   * message only. The local view is reused, so each listener goes on the view looked up just
   * before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted after
    // the previous click has run. A quick double tap on back therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvid, "field 'tvid'");
    target.tvid = finder.castView(view, R.id.tvid, "field 'tvid'");
    view = finder.findRequiredView(source, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    target.tvdatiNumber = finder.castView(view, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    view = finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'");
    target.tvzql = finder.castView(view, R.id.tvzql, "field 'tvzql'");
    view = finder.findRequiredView(source, R.id.tvTi, "field 'tvTi'");
    target.tvTi = finder.castView(view, R.id.tvTi, "field 'tvTi'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    // Like iv_back, the views tvdaanjiexi, tvtijiap and tvqiuzhu all share the single
    // onViewClicked method, which branches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.tvdaanjiexi, "field 'tvdaanjiexi' and method 'onViewClicked'");
    target.tvdaanjiexi = finder.castView(view, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvtijiap, "field 'tvtijiap' and method 'onViewClicked'");
    target.tvtijiap = finder.castView(view, R.id.tvtijiap, "field 'tvtijiap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvdaanjie, "field 'tvdaanjie'");
    target.tvdaanjie = finder.castView(view, R.id.tvdaanjie, "field 'tvdaanjie'");
    view = finder.findRequiredView(source, R.id.tvqiuzhu, "field 'tvqiuzhu' and method 'onViewClicked'");
    target.tvqiuzhu = finder.castView(view, R.id.tvqiuzhu, "field 'tvqiuzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvcorrects, "field 'tvcorrects'");
    target.tvcorrects = finder.castView(view, R.id.tvcorrects, "field 'tvcorrects'");
    view = finder.findRequiredView(source, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    target.lldaanjiexi = finder.castView(view, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    view = finder.findRequiredView(source, R.id.mlisttl, "field 'mlisttl'");
    target.mlisttl = finder.castView(view, R.id.mlisttl, "field 'mlisttl'");
    view = finder.findRequiredView(source, R.id.lltlq, "field 'lltlq'");
    target.lltlq = finder.castView(view, R.id.lltlq, "field 'lltlq'");
    view = finder.findRequiredView(source, R.id.ivimg, "field 'ivimg'");
    target.ivimg = finder.castView(view, R.id.ivimg, "field 'ivimg'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views, and the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvid = null;
    target.tvdatiNumber = null;
    target.tvzql = null;
    target.tvTi = null;
    target.mlist = null;
    target.tvdaanjiexi = null;
    target.tvtijiap = null;
    target.tvdaanjie = null;
    target.tvqiuzhu = null;
    target.tvType = null;
    target.tvcorrects = null;
    target.lldaanjiexi = null;
    target.mlisttl = null;
    target.lltlq = null;
    target.ivimg = null;
  }
}
