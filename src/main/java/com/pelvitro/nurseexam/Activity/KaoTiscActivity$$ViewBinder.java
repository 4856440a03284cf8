/*
 * Binds a KaoTiscActivity to its layout by looking up each view id as a required view, casting it
 * and storing it in the target's field of the same name. Two views, the back button and the root
 * layout, get debounced click listeners that pass the clicked view to onViewClicked. unbind clears
 * the same six fields that bind fills.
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

public class KaoTiscActivity$$ViewBinder<T extends KaoTiscActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tvnull is the empty-state text the activity shows when the favourites request returns no
    // items.
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    // The root layout forwards clicks too, but onViewClicked only acts on the back button id, so
    // these clicks have no effect.
    view = finder.findRequiredView(source, R.id.activity_kao_tisc, "field 'activityKaoTisc' and method 'onViewClicked'");
    target.activityKaoTisc = finder.castView(view, R.id.activity_kao_tisc, "field 'activityKaoTisc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvnull = null;
    target.listItem = null;
    target.rdRb = null;
    target.activityKaoTisc = null;
  }
}
