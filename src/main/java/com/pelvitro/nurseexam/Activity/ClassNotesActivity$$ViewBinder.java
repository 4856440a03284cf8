/*
 * Wires ClassNotesActivity's annotated view fields to the views found in a source, and clears them
 * again. bind looks up each id, casts the view to the field's type and stores it on the target,
 * then gives the back button a debounced click listener that calls target.onClick(); unbind nulls
 * the five view fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class ClassNotesActivity$$ViewBinder<T extends ClassNotesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only used in the error message when a view is missing; findRequiredView
    // fails instead of returning null, so every cast that follows receives a real view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are dropped; the click listener set on the back button in bind stays
   * on that view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvnull = null;
    target.tv_right = null;
    target.listItem = null;
    target.rdRb = null;
  }
}
