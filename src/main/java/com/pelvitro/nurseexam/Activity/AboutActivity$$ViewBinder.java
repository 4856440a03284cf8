/*
 * Binds the about screen's back button, title, logo image and root layout to the activity's
 * fields, and nulls them again on unbind. Each lookup fails with the quoted description if the
 * layout lacks that id.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back serves as both a field and a click target, so the listener is attached before view
    // is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.log, "field 'log'");
    target.log = finder.castView(view, R.id.log, "field 'log'");
    view = finder.findRequiredView(source, R.id.activity_about, "field 'activityAbout'");
    target.activityAbout = finder.castView(view, R.id.activity_about, "field 'activityAbout'");
  }

  /**
   * Only the fields are cleared; the back button's listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.log = null;
    target.activityAbout = null;
  }
}
