/*
 * Wires a TextksmnwuActivity to its layout. bind looks up each required view by resource id and
 * casts it into the matching target field. For nine of these views it also attaches a click
 * listener that forwards to the target's single onViewClicked method. unbind later clears all
 * thirty-one fields that bind filled, so bind must run first and unbind only once the views are no
 * longer needed. All lookups share the same target and source, and the Finder decides how views
 * are found in that source.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class TextksmnwuActivity$$ViewBinder<T extends TextksmnwuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence. A missing id makes findRequiredView throw with its
   * description string, so one absent view stops every later field from being bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each listener captures the final target, not this variable, so
    // reassigning view afterwards does not change which object receives a click.
    View view;
    // The description names both the field and the method because this id also gets a click
    // handler. The string only shapes the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type and fails with the given
    // description if they differ. Changing a field's type in the activity therefore needs a layout
    // view of a compatible type.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself, so a rapid
    // second tap does not reach onViewClicked a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so the target can tell the nine clickable sources apart by
        // their id inside onViewClicked.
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
    // From here on, views without a click handler are only looked up and cast. Their fields are
    // plain references with no listener attached by this binder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvid, "field 'tvid'");
    target.tvid = finder.castView(view, R.id.tvid, "field 'tvid'");
    view = finder.findRequiredView(source, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    target.tvdatiNumber = finder.castView(view, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'");
    target.tvzql = finder.castView(view, R.id.tvzql, "field 'tvzql'");
    view = finder.findRequiredView(source, R.id.tvTi, "field 'tvTi'");
    target.tvTi = finder.castView(view, R.id.tvTi, "field 'tvTi'");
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
    view = finder.findRequiredView(source, R.id.ivsc, "field 'ivsc'");
    target.ivsc = finder.castView(view, R.id.ivsc, "field 'ivsc'");
    view = finder.findRequiredView(source, R.id.ivimg, "field 'ivimg'");
    target.ivimg = finder.castView(view, R.id.ivimg, "field 'ivimg'");
    view = finder.findRequiredView(source, R.id.tvcorrects, "field 'tvcorrects'");
    target.tvcorrects = finder.castView(view, R.id.tvcorrects, "field 'tvcorrects'");
    view = finder.findRequiredView(source, R.id.tvtou, "field 'tvtou'");
    target.tvtou = finder.castView(view, R.id.tvtou, "field 'tvtou'");
    view = finder.findRequiredView(source, R.id.tvdaojishi, "field 'tvdaojishi'");
    target.tvdaojishi = finder.castView(view, R.id.tvdaojishi, "field 'tvdaojishi'");
    view = finder.findRequiredView(source, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    target.lldaanjiexi = finder.castView(view, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    view = finder.findRequiredView(source, R.id.mlisttl, "field 'mlisttl'");
    target.mlisttl = finder.castView(view, R.id.mlisttl, "field 'mlisttl'");
    // lllast, lldtcard, llsc, llnext and llshare are all clickable and all call the same method as
    // the header views above. Adding a new clickable id here also needs a matching branch in
    // onViewClicked.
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
    // The id activity_text and the field activityText are spelled differently. Renaming either
    // side means changing the R.id reference, the field assignment and the description strings
    // together.
    view = finder.findRequiredView(source, R.id.activity_text, "field 'activityText'");
    target.activityText = finder.castView(view, R.id.activity_text, "field 'activityText'");
    view = finder.findRequiredView(source, R.id.lltlq, "field 'lltlq'");
    target.lltlq = finder.castView(view, R.id.lltlq, "field 'lltlq'");
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = finder.castView(view, R.id.rlright, "field 'rlright'");
  }

  /**
   * Nulls the same fields bind set, one for one, so the target stops holding view references. The
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.iv_right = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvid = null;
    target.tvdatiNumber = null;
    target.tvYear = null;
    target.tvzql = null;
    target.tvTi = null;
    target.mlist = null;
    target.tvdaanjiexi = null;
    target.tvdaanjie = null;
    target.tvqiuzhu = null;
    target.tvType = null;
    target.tvdat = null;
    target.ivdat = null;
    target.ivsc = null;
    target.ivimg = null;
    target.tvcorrects = null;
    target.tvtou = null;
    target.tvdaojishi = null;
    target.lldaanjiexi = null;
    target.mlisttl = null;
    target.lllast = null;
    target.lldtcard = null;
    target.llsc = null;
    target.llnext = null;
    target.llshare = null;
    target.activityText = null;
    target.lltlq = null;
    // rlright is last here, as it is in bind. Keeping both methods in the same order makes it easy
    // to check that no field is missed when one is added.
    target.rlright = null;
  }
}
