/*
 * Binds a KaoshimtActivity to its layout by fetching four required views by id, casting them and
 * storing them in the target's fields. Only the back button gets a debounced click listener, which
 * calls the no-argument onViewClicked. unbind nulls the four fields, so the activity must not use
 * those views afterwards.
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

public class KaoshimtActivity$$ViewBinder<T extends KaoshimtActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // mylist is the list the activity fills with its puzzle adapter and item click handler.
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    view = finder.findRequiredView(source, R.id.activity_kaoshimt, "field 'activityKaoshimt'");
    target.activityKaoshimt = finder.castView(view, R.id.activity_kaoshimt, "field 'activityKaoshimt'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.mylist = null;
    target.activityKaoshimt = null;
  }
}
