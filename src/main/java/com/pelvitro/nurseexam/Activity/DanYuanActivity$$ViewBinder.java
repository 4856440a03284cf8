/*
 * Connects DanYuanActivity's annotated fields to the views of its layout and sends taps on the
 * back button to the activity's no-argument onViewClicked. bind looks up each required id in
 * source, casts the view to the field's type and stores it on target. unbind sets the same six
 * fields back to null so the activity no longer references the views.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class DanYuanActivity$$ViewBinder<T extends DanYuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every id bound here must exist there.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops further taps that arrive before the first one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views only get field assignments; no listener is attached to them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvwu, "field 'tvwu'");
    target.tvwu = (TextView) finder.castView(view, R.id.tvwu, "field 'tvwu'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.activity_dan_yuan, "field 'activityDanYuan'");
    target.activityDanYuan = (LinearLayout) finder.castView(view, R.id.activity_dan_yuan, "field 'activityDanYuan'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = (RadioGroup) finder.castView(view, R.id.rd_rb, "field 'rdRb'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvwu = null;
    target.list = null;
    target.activityDanYuan = null;
    target.rdRb = null;
  }
}
