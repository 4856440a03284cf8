/*
 * Wires the views of a TextActivity layout into its fields and sends the clicks on some of them to
 * its onViewClicked method. bind finds each id in the source through the Finder and casts the view
 * to the field's type. For eleven of the ids it also attaches a DebouncingOnClickListener that
 * passes the clicked view to onViewClicked. unbind sets all 34 fields that bind filled back to
 * null, so it must come after bind and only once the views are no longer used.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;

/**
 * The T bound lets bind and unbind write straight into TextActivity's package-visible fields, so
 * every field named here must keep that visibility and its declared view type.
 */
public class TextActivity$$ViewBinder<T extends TextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that ButterKnife puts into its exception message when
   * the id is missing from the source or the view has the wrong type. A layout change therefore
   * fails here by naming the field, not later with a null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the click listeners are attached to it right after
    // each cast, before it is overwritten by the next lookup.
    View view;
    // Clickable ids follow the same three steps: find the view, store it in the field, then attach
    // a listener. The listener is attached to the found View, so clicks work even if the field is
    // later cleared.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
    // once after the current one. A double tap on a navigation control then triggers only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id goes to the same method, which tells them apart by view.getId(); a
        // new clickable id must also get a case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show content are stored with no listener.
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
    // The cast returns MyListView here, so the layout must use that class for this id, not a plain
    // ListView.
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.tvdaanjiexi, "field 'tvdaanjiexi' and method 'onViewClicked'");
    target.tvdaanjiexi = finder.castView(view, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvdaanjie, "field 'tvdaanjie'");
    target.tvdaanjie = finder.castView(view, R.id.tvdaanjie, "field 'tvdaanjie'");
    view = finder.findRequiredView(source, R.id.tvqiuzhu, "field 'tvqiuzhu' and method 'onViewClicked'");
    target.tvqiuzhu = finder.castView(view, R.id.tvqiuzhu, "field 'tvqiuzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvdat, "field 'tvdat'");
    target.tvdat = finder.castView(view, R.id.tvdat, "field 'tvdat'");
    view = finder.findRequiredView(source, R.id.ivdat, "field 'ivdat'");
    target.ivdat = finder.castView(view, R.id.ivdat, "field 'ivdat'");
    view = finder.findRequiredView(source, R.id.ivimg, "field 'ivimg'");
    target.ivimg = finder.castView(view, R.id.ivimg, "field 'ivimg'");
    view = finder.findRequiredView(source, R.id.ivsc, "field 'ivsc'");
    target.ivsc = finder.castView(view, R.id.ivsc, "field 'ivsc'");
    view = finder.findRequiredView(source, R.id.tvcorrects, "field 'tvcorrects'");
    target.tvcorrects = finder.castView(view, R.id.tvcorrects, "field 'tvcorrects'");
    view = finder.findRequiredView(source, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    target.lldaanjiexi = finder.castView(view, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    view = finder.findRequiredView(source, R.id.mlisttl, "field 'mlisttl'");
    target.mlisttl = finder.castView(view, R.id.mlisttl, "field 'mlisttl'");
    // The previous, card, collect, next and share bars below are LinearLayouts that take clicks as
    // a whole, not through a child button.
    view = finder.findRequiredView(source, R.id.lllast, "field 'lllast' and method 'onViewClicked'");
    target.lllast = finder.castView(view, R.id.lllast, "field 'lllast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lldtcard, "field 'lldtcard' and method 'onViewClicked'");
    target.lldtcard = finder.castView(view, R.id.lldtcard, "field 'lldtcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llsc, "field 'llsc' and method 'onViewClicked'");
    target.llsc = finder.castView(view, R.id.llsc, "field 'llsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llnext, "field 'llnext' and method 'onViewClicked'");
    target.llnext = finder.castView(view, R.id.llnext, "field 'llnext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llshare, "field 'llshare' and method 'onViewClicked'");
    target.llshare = finder.castView(view, R.id.llshare, "field 'llshare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout id is bound like any other view; a layout missing it fails binding at this
    // line.
    view = finder.findRequiredView(source, R.id.activity_text, "field 'activityText'");
    target.activityText = finder.castView(view, R.id.activity_text, "field 'activityText'");
    view = finder.findRequiredView(source, R.id.lltlq, "field 'lltlq'");
    target.lltlq = finder.castView(view, R.id.lltlq, "field 'lltlq'");
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = finder.castView(view, R.id.rlright, "field 'rlright'");
    view = finder.findRequiredView(source, R.id.rll, "field 'rll'");
    target.rll = finder.castView(view, R.id.rll, "field 'rll'");
    view = finder.findRequiredView(source, R.id.rldi, "field 'rldi'");
    target.rldi = finder.castView(view, R.id.rldi, "field 'rldi'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.tvtiwen, "field 'tvtiwen' and method 'onViewClicked'");
    target.tvtiwen = finder.castView(view, R.id.tvtiwen, "field 'tvtiwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivqian, "field 'ivqian' and method 'onViewClicked'");
    target.ivqian = finder.castView(view, R.id.ivqian, "field 'ivqian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rltou, "field 'rltou'");
    target.rltou = finder.castView(view, R.id.rltou, "field 'rltou'");
  }

  /**
   * Clears the same 34 fields in the same order bind filled them. Listeners already attached to
   * the views are not removed and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.iv_right = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvid = null;
    target.tvdatiNumber = null;
    target.tvzql = null;
    target.tvTi = null;
    target.mlist = null;
    target.tvdaanjiexi = null;
    target.tvdaanjie = null;
    target.tvqiuzhu = null;
    target.tvType = null;
    target.tvdat = null;
    target.ivdat = null;
    target.ivimg = null;
    target.ivsc = null;
    target.tvcorrects = null;
    target.lldaanjiexi = null;
    target.mlisttl = null;
    target.lllast = null;
    target.lldtcard = null;
    target.llsc = null;
    target.llnext = null;
    target.llshare = null;
    target.activityText = null;
    target.lltlq = null;
    target.rlright = null;
    target.rll = null;
    target.rldi = null;
    target.tv_search = null;
    target.tvtiwen = null;
    target.ivqian = null;
    target.rltou = null;
  }
}
