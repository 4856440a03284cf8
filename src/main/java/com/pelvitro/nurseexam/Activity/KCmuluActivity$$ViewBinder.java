/*
 * Binds a KCmuluActivity to its layout: each view is looked up by id as a required view, cast and
 * stored in the target's field of the same name. The back and title views get debounced click
 * listeners that pass the clicked view to onViewClicked. unbind nulls the same four fields. bind
 * must run after the layout is set, since a required id that is absent makes findRequiredView
 * fail.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class KCmuluActivity$$ViewBinder<T extends KCmuluActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title also forwards clicks to onViewClicked, but that method only acts on the back
    // button's id, so a title tap does nothing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.activity_kcmulu, "field 'activityKcmulu'");
    target.activityKcmulu = finder.castView(view, R.id.activity_kcmulu, "field 'activityKcmulu'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.list = null;
    target.activityKcmulu = null;
  }
}
