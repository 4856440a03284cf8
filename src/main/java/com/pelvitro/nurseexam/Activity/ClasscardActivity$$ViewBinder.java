/*
 * Copies the views of ClasscardActivity's layout into the activity's fields and connects clicks on
 * two of them. bind finds eleven views by id and casts each one into its matching field. The back
 * button and the submit text get debouncing listeners that forward to onViewClicked. unbind sets
 * the same eleven fields back to null.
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

public class ClasscardActivity$$ViewBinder<T extends ClasscardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if iv_back is not in the layout, with a message naming the field.
    // Every later lookup behaves the same way.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a second click that follows right after the first. This keeps
    // the handler from running twice on a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no click listener here, so only back and submit ever reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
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
    // Clicks on the submit text go to onViewClicked, which checks whether any questions are
    // unanswered before going on.
    view = finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_classcard, "field 'activityClasscard'");
    target.activityClasscard = finder.castView(view, R.id.activity_classcard, "field 'activityClasscard'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views be released once the binding is undone.
    target.ivBack = null;
    target.tvTitle = null;
    target.MyGrid = null;
    target.tv1 = null;
    target.tvyidati = null;
    target.tv1number = null;
    target.tv2 = null;
    target.tvweidati = null;
    target.tv2number = null;
    target.tvTijiao = null;
    target.activityClasscard = null;
  }
}
