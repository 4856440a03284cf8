/*
 * Binds LiveListPageActivity's title, banner, list, scroll view and empty-state text fields from
 * its layout, and wires the back view to the activity's no-argument onViewClicked(); unbind clears
 * only the five stored fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;
import com.youth.banner.Banner;

public class LiveListPageActivity$$ViewBinder<T extends LiveListPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.tvshow, "field 'tvshow'");
    target.tvshow = finder.castView(view, R.id.tvshow, "field 'tvshow'");
    // iv_back is looked up only for its listener, so it has no field. The lookup still throws with
    // the given description if the id is missing from source.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.banner = null;
    target.mlist = null;
    target.sl = null;
    target.tvshow = null;
  }
}
