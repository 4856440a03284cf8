/*
 * Connects the views of an SCtextActivity layout to its fields and wires its click handlers. bind
 * looks up each view by resource id in the source, casts it to the field's type and stores it on
 * the target. The back button and the lldaanjiexi layout also get a debouncing click listener that
 * passes the clicked view to target.onViewClicked. unbind clears every field that bind set, so
 * bind must run before the fields are read, and unbind follows once the views are no longer in
 * use.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;

public class SCtextActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.SCtextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method when no view with this id
    // exists, so a layout without iv_back breaks here at binding time rather than later through a
    // null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back calls onViewClicked once; the view is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvid, "field 'tvid'");
    target.tvid = finder.castView(view, R.id.tvid, "field 'tvid'");
    view = finder.findRequiredView(source, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    target.tvdatiNumber = finder.castView(view, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'");
    target.tvzql = finder.castView(view, R.id.tvzql, "field 'tvzql'");
    view = finder.findRequiredView(source, R.id.tvTi, "field 'tvTi'");
    target.tvTi = finder.castView(view, R.id.tvTi, "field 'tvTi'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
    target.tvdaanjiexi = finder.castView(view, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
    view = finder.findRequiredView(source, R.id.tvqiuzhu, "field 'tvqiuzhu'");
    target.tvqiuzhu = finder.castView(view, R.id.tvqiuzhu, "field 'tvqiuzhu'");
    view = finder.findRequiredView(source, R.id.tvcorrects, "field 'tvcorrects'");
    target.tvcorrects = finder.castView(view, R.id.tvcorrects, "field 'tvcorrects'");
    view = finder.findRequiredView(source, R.id.tvdaanjie, "field 'tvdaanjie'");
    target.tvdaanjie = finder.castView(view, R.id.tvdaanjie, "field 'tvdaanjie'");
    // This is the second clickable view, and it shares the same onViewClicked handler as iv_back,
    // which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.lldaanjiexi, "field 'lldaanjiexi' and method 'onViewClicked'");
    target.lldaanjiexi = finder.castView(view, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mlisttl, "field 'mlisttl'");
    target.mlisttl = finder.castView(view, R.id.mlisttl, "field 'mlisttl'");
    view = finder.findRequiredView(source, R.id.lltlq, "field 'lltlq'");
    target.lltlq = finder.castView(view, R.id.lltlq, "field 'lltlq'");
    view = finder.findRequiredView(source, R.id.activity_wrongtext, "field 'activityWrongtext'");
    target.activityWrongtext = finder.castView(view, R.id.activity_wrongtext, "field 'activityWrongtext'");
  }

  /**
   * Sets each field that bind assigned back to null, in the same order, so the target holds no
   * view references after unbinding; any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvid = null;
    target.tvdatiNumber = null;
    target.tvType = null;
    target.tvzql = null;
    target.tvTi = null;
    target.mlist = null;
    target.tvdaanjiexi = null;
    target.tvqiuzhu = null;
    target.tvcorrects = null;
    target.tvdaanjie = null;
    target.lldaanjiexi = null;
    target.mlisttl = null;
    target.lltlq = null;
    target.activityWrongtext = null;
  }
}
