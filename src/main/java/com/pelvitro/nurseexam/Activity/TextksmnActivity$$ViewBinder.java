/*
 * Connects the 33 view fields of TextksmnActivity to its layout by id and sends taps on ten of
 * those views to the single handler onViewClicked, each passing the tapped view; unbind then
 * clears all 33 fields. Every lookup uses findRequiredView followed by a typed castView, so a
 * missing id or a view of another type stops binding with an error naming the quoted field. The
 * same local view variable is reused for each lookup, so each listener is attached right after its
 * own lookup and before the variable is overwritten.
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

public class TextksmnActivity$$ViewBinder<T extends TextksmnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back is stored as a RelativeLayout, so the layout has to declare a RelativeLayout or a
    // subclass under that id, or castView fails.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.<RelativeLayout>castView(view, R.id.iv_back, "field 'ivBack'");
    // The tapped view is passed as p0, so one onViewClicked serves all ten clickable views; the
    // debouncing listener drops taps that arrive before the main thread has finished handling the
    // current one, so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, so an error for a missing iv_right
    // points at both uses of the id.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = finder.<ImageView>castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.<TextView>castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvid, "field 'tvid'");
    target.tvid = finder.<TextView>castView(view, R.id.tvid, "field 'tvid'");
    view = finder.findRequiredView(source, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    target.tvdatiNumber = finder.<TextView>castView(view, R.id.tvdatiNumber, "field 'tvdatiNumber'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.<TextView>castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'");
    target.tvzql = finder.<TextView>castView(view, R.id.tvzql, "field 'tvzql'");
    view = finder.findRequiredView(source, R.id.tvTi, "field 'tvTi'");
    target.tvTi = finder.<TextView>castView(view, R.id.tvTi, "field 'tvTi'");
    // mlist and mlisttl are MyListView instances; the explicit type argument makes castView check
    // against that custom class.
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.<MyListView>castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.tvdaanjiexi, "field 'tvdaanjiexi' and method 'onViewClicked'");
    target.tvdaanjiexi = finder.<TextView>castView(view, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvdaanjie is only displayed, unlike tvdaanjiexi above, which also has a click binding.
    view = finder.findRequiredView(source, R.id.tvdaanjie, "field 'tvdaanjie'");
    target.tvdaanjie = finder.<TextView>castView(view, R.id.tvdaanjie, "field 'tvdaanjie'");
    view = finder.findRequiredView(source, R.id.tvqiuzhu, "field 'tvqiuzhu' and method 'onViewClicked'");
    target.tvqiuzhu = finder.<TextView>castView(view, R.id.tvqiuzhu, "field 'tvqiuzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.<TextView>castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvdat, "field 'tvdat'");
    target.tvdat = finder.<TextView>castView(view, R.id.tvdat, "field 'tvdat'");
    // ivdat, ivsc and ivimg are held as ImageView fields with no listener attached.
    view = finder.findRequiredView(source, R.id.ivdat, "field 'ivdat'");
    target.ivdat = finder.<ImageView>castView(view, R.id.ivdat, "field 'ivdat'");
    view = finder.findRequiredView(source, R.id.ivsc, "field 'ivsc'");
    target.ivsc = finder.<ImageView>castView(view, R.id.ivsc, "field 'ivsc'");
    view = finder.findRequiredView(source, R.id.ivimg, "field 'ivimg'");
    target.ivimg = finder.<ImageView>castView(view, R.id.ivimg, "field 'ivimg'");
    view = finder.findRequiredView(source, R.id.tvcorrects, "field 'tvcorrects'");
    target.tvcorrects = finder.<TextView>castView(view, R.id.tvcorrects, "field 'tvcorrects'");
    view = finder.findRequiredView(source, R.id.tvtou, "field 'tvtou'");
    target.tvtou = finder.<TextView>castView(view, R.id.tvtou, "field 'tvtou'");
    view = finder.findRequiredView(source, R.id.tvdaojishi, "field 'tvdaojishi'");
    target.tvdaojishi = finder.<TextView>castView(view, R.id.tvdaojishi, "field 'tvdaojishi'");
    view = finder.findRequiredView(source, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    target.lldaanjiexi = finder.<LinearLayout>castView(view, R.id.lldaanjiexi, "field 'lldaanjiexi'");
    view = finder.findRequiredView(source, R.id.mlisttl, "field 'mlisttl'");
    target.mlisttl = finder.<MyListView>castView(view, R.id.mlisttl, "field 'mlisttl'");
    // lllast, lldtcard, llsc, llnext and llshare are LinearLayouts bound with both a field and a
    // click, and each one hands itself to onViewClicked as p0.
    view = finder.findRequiredView(source, R.id.lllast, "field 'lllast' and method 'onViewClicked'");
    target.lllast = finder.<LinearLayout>castView(view, R.id.lllast, "field 'lllast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lldtcard, "field 'lldtcard' and method 'onViewClicked'");
    target.lldtcard = finder.<LinearLayout>castView(view, R.id.lldtcard, "field 'lldtcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llsc, "field 'llsc' and method 'onViewClicked'");
    target.llsc = finder.<LinearLayout>castView(view, R.id.llsc, "field 'llsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llnext, "field 'llnext' and method 'onViewClicked'");
    target.llnext = finder.<LinearLayout>castView(view, R.id.llnext, "field 'llnext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llshare, "field 'llshare' and method 'onViewClicked'");
    target.llshare = finder.<LinearLayout>castView(view, R.id.llshare, "field 'llshare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activityText, lltlq, rlright and rltou are kept as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.activity_text, "field 'activityText'");
    target.activityText = finder.<LinearLayout>castView(view, R.id.activity_text, "field 'activityText'");
    view = finder.findRequiredView(source, R.id.lltlq, "field 'lltlq'");
    target.lltlq = finder.<LinearLayout>castView(view, R.id.lltlq, "field 'lltlq'");
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = finder.<RelativeLayout>castView(view, R.id.rlright, "field 'rlright'");
    // ivqian is the last clickable view; like the other nine, it passes itself to onViewClicked.
    view = finder.findRequiredView(source, R.id.ivqian, "field 'ivqian' and method 'onViewClicked'");
    target.ivqian = finder.<ImageView>castView(view, R.id.ivqian, "field 'ivqian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rltou, "field 'rltou'");
    target.rltou = finder.<RelativeLayout>castView(view, R.id.rltou, "field 'rltou'");
  }

  /**
   * Each of the 33 fields set in bind is cleared, so the activity stops holding the views; the
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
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
    target.rlright = null;
    target.ivqian = null;
    target.rltou = null;
  }
}
