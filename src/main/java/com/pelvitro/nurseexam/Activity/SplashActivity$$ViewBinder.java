/*
 * Connects the splash layout's views to a SplashActivity when bind runs. It looks up the image
 * view and root layout by id, stores them in the target's fields, and routes taps on the image
 * through a debouncing listener to the target's onClick. unbind clears both fields so the activity
 * stops holding the views.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_splash, "field 'activitySplash'");
    target.activitySplash = finder.castView(view, R.id.activity_splash, "field 'activitySplash'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.activitySplash = null;
  }
}
