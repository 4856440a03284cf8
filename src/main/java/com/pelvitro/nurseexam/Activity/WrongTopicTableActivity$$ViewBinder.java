/*
 * Binds the views of a WrongTopicTableActivity to its fields and routes back-button clicks to its
 * onClick method. unbind clears only the fields that bind set, so bind must come first.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class WrongTopicTableActivity$$ViewBinder<T extends WrongTopicTableActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvnumber, "field 'tvnumber'");
    target.tvnumber = finder.castView(view, R.id.tvnumber, "field 'tvnumber'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    // The back button has no field and gets only a click listener, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops a click that comes too soon after one already handled, so a
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared. The listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvnumber = null;
    target.tv = null;
    target.listItem = null;
  }
}
