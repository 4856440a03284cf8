/*
 * Connects CardTiActivity's annotated fields to the views in its inflated layout and sends clicks
 * on the back view to the activity's onViewClicked method. bind looks up each id in source, casts
 * the view to the field's declared type and assigns it. unbind sets the same fourteen fields back
 * to null so the activity no longer holds the views.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyGridView;

public class CardTiActivity$$ViewBinder<T extends CardTiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity's initView ends up here. findRequiredView throws with
   * the given description when an id is absent from the layout, so the layout and this list of ids
   * must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvbiaotitle, "field 'tvbiaotitle'");
    target.tvbiaotitle = (TextView) finder.castView(view, R.id.tvbiaotitle, "field 'tvbiaotitle'");
    // MyGrid is cast to the project's MyGridView, so the layout must declare that class rather
    // than a plain GridView, or castView fails.
    view = finder.findRequiredView(source, R.id.MyGrid, "field 'MyGrid'");
    target.MyGrid = (MyGridView) finder.castView(view, R.id.MyGrid, "field 'MyGrid'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tvhuidazq, "field 'tvhuidazq'");
    target.tvhuidazq = (TextView) finder.castView(view, R.id.tvhuidazq, "field 'tvhuidazq'");
    view = finder.findRequiredView(source, R.id.tv1number, "field 'tv1number'");
    target.tv1number = (TextView) finder.castView(view, R.id.tv1number, "field 'tv1number'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = (TextView) finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tvhuidacuowu, "field 'tvhuidacuowu'");
    target.tvhuidacuowu = (TextView) finder.castView(view, R.id.tvhuidacuowu, "field 'tvhuidacuowu'");
    view = finder.findRequiredView(source, R.id.tv2number, "field 'tv2number'");
    target.tv2number = (TextView) finder.castView(view, R.id.tv2number, "field 'tv2number'");
    view = finder.findRequiredView(source, R.id.tv3number, "field 'tv3number'");
    target.tv3number = (TextView) finder.castView(view, R.id.tv3number, "field 'tv3number'");
    view = finder.findRequiredView(source, R.id.tvweidati, "field 'tvweidati'");
    target.tvweidati = (TextView) finder.castView(view, R.id.tvweidati, "field 'tvweidati'");
    view = finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao'");
    target.tvTijiao = (TextView) finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
    view = finder.findRequiredView(source, R.id.activity_card_ti, "field 'activityCardTi'");
    target.activityCardTi = (LinearLayout) finder.castView(view, R.id.activity_card_ti, "field 'activityCardTi'");
  }

  /**
   * Drops only the activity's references; the click listener set in bind stays attached to the
   * back view itself.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvbiaotitle = null;
    target.MyGrid = null;
    target.tv1 = null;
    target.tvhuidazq = null;
    target.tv1number = null;
    target.tv2 = null;
    target.tvhuidacuowu = null;
    target.tv2number = null;
    target.tv3number = null;
    target.tvweidati = null;
    target.tvTijiao = null;
    target.activityCardTi = null;
  }
}
