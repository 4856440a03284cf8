/*
 * Connects the views of an ErrorListInfoActivity to its fields and click handler, then clears
 * those fields again on unbind. bind looks up each required view by resource id in the source and
 * casts it to the field's type. For iv_right, tvLookDaAn, tvLookTaoLun and iv_back it also
 * attaches a listener, and each of these forwards to the target's single onClick(View), which
 * tells the four apart by view id. unbind nulls exactly the fields that bind assigned, so it only
 * makes sense after a bind.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;

public class ErrorListInfoActivity$$ViewBinder<T extends ErrorListInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from the source, and the description string names
   * the field or method in that failure. castView then casts to the field's declared type, so a
   * layout whose view type differs from the field fails here instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on the share
    // icon opens one popup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = finder.castView(view, R.id.rlright, "field 'rlright'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvIDnumber, "field 'tvIDnumber'");
    target.tvIDnumber = finder.castView(view, R.id.tvIDnumber, "field 'tvIDnumber'");
    view = finder.findRequiredView(source, R.id.tvMeakNumber, "field 'tvMeakNumber'");
    target.tvMeakNumber = finder.castView(view, R.id.tvMeakNumber, "field 'tvMeakNumber'");
    view = finder.findRequiredView(source, R.id.tvLv, "field 'tvLv'");
    target.tvLv = finder.castView(view, R.id.tvLv, "field 'tvLv'");
    view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    // This view is both stored in a field and given a listener, so both the field and the click
    // depend on the same id lookup.
    view = finder.findRequiredView(source, R.id.tvLookDaAn, "field 'tvLookDaAn' and method 'onClick'");
    target.tvLookDaAn = finder.castView(view, R.id.tvLookDaAn, "field 'tvLookDaAn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLookTaoLun, "field 'tvLookTaoLun' and method 'onClick'");
    target.tvLookTaoLun = finder.castView(view, R.id.tvLookTaoLun, "field 'tvLookTaoLun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZhengQueDaAn, "field 'tvZhengQueDaAn'");
    target.tvZhengQueDaAn = finder.castView(view, R.id.tvZhengQueDaAn, "field 'tvZhengQueDaAn'");
    view = finder.findRequiredView(source, R.id.tvZhengQueDaAnInfo, "field 'tvZhengQueDaAnInfo'");
    target.tvZhengQueDaAnInfo = finder.castView(view, R.id.tvZhengQueDaAnInfo, "field 'tvZhengQueDaAnInfo'");
    view = finder.findRequiredView(source, R.id.list_item2, "field 'listItem2'");
    target.listItem2 = finder.castView(view, R.id.list_item2, "field 'listItem2'");
    // iv_back gets only a listener and no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivRight = null;
    target.rlright = null;
    target.tvNumber = null;
    target.tvType = null;
    target.tvIDnumber = null;
    target.tvMeakNumber = null;
    target.tvLv = null;
    target.tvInfo = null;
    target.listItem = null;
    target.tvLookDaAn = null;
    target.tvLookTaoLun = null;
    target.tvZhengQueDaAn = null;
    target.tvZhengQueDaAnInfo = null;
    target.listItem2 = null;
  }
}
