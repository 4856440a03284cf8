/*
 * Binds the daily-question list screen's views to its activity fields and wires the back button,
 * then clears those fields on unbind. Each required lookup fails with the quoted description if
 * the layout lacks that id, so the layout must contain all six ids.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.xlistview.XListView;
import com.youth.banner.Banner;

public class ADailyTopicListActivity$$ViewBinder<T extends ADailyTopicListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    // The back button is looked up only for its click handler, and no field holds it, which is why
    // unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener swallows rapid repeat clicks, so a burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.banner = null;
    target.mlist = null;
    target.sl = null;
    target.tvnull = null;
  }
}
