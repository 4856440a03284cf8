/*
 * Connects CardKsmnActivity's annotated fields to the views in its layout and wires its two click
 * handlers. bind finds each required id in source, casts the view to the field's type and assigns
 * it on target. iv_back and tvTijiao also get a DebouncingOnClickListener forwarding to
 * target.onViewClicked, which branches on view id. unbind clears the same twelve fields once the
 * views are no longer needed.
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

public class CardKsmnActivity$$ViewBinder<T extends CardKsmnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id fails here with the description naming
    // the field and method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debouncing drops quick repeat taps, so one gesture reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvbiaotitle, "field 'tvbiaotitle'");
    target.tvbiaotitle = finder.castView(view, R.id.tvbiaotitle, "field 'tvbiaotitle'");
    view = finder.findRequiredView(source, R.id.MyGrid, "field 'MyGrid'");
    target.MyGrid = finder.castView(view, R.id.MyGrid, "field 'MyGrid'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tvyidati, "field 'tvyidati'");
    target.tvyidati = finder.castView(view, R.id.tvyidati, "field 'tvyidati'");
    view = finder.findRequiredView(source, R.id.tv1number, "field 'tv1number'");
    target.tv1number = finder.castView(view, R.id.tv1number, "field 'tv1number'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tvweidati, "field 'tvweidati'");
    target.tvweidati = finder.castView(view, R.id.tvweidati, "field 'tvweidati'");
    view = finder.findRequiredView(source, R.id.tv2number, "field 'tv2number'");
    target.tv2number = finder.castView(view, R.id.tv2number, "field 'tv2number'");
    // tvTijiao shares the target method with iv_back, so the switch on view id in onViewClicked
    // decides which action runs.
    view = finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // activity_card is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_card, "field 'activityCard'");
    target.activityCard = finder.castView(view, R.id.activity_card, "field 'activityCard'");
  }

  /**
   * Nulls every field assigned in bind; the listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvbiaotitle = null;
    target.MyGrid = null;
    target.tv1 = null;
    target.tvyidati = null;
    target.tv1number = null;
    target.tv2 = null;
    target.tvweidati = null;
    target.tv2number = null;
    target.tvTijiao = null;
    target.activityCard = null;
  }
}
