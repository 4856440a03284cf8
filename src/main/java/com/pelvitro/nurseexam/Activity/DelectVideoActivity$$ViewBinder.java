/*
 * Connects DelectVideoActivity's annotated fields to its layout's views and wires click listeners
 * for the back button, the select-all row and the delete text. bind finds each required id in
 * source, casts the view to its field's type and assigns it to target. Each of the three clickable
 * views gets a debouncing listener that forwards to the activity's handlers. unbind clears all
 * eleven fields so the activity stops referencing the views.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class DelectVideoActivity$$ViewBinder<T extends DelectVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back is bound to both onViewClicked overloads, which is why the description names the
    // method twice.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One back tap runs both handlers: the no-argument one first, then the View overload with
        // the tapped view.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tvnumber, "field 'tvnumber'");
    target.tvnumber = (TextView) finder.castView(view, R.id.tvnumber, "field 'tvnumber'");
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = (RelativeLayout) finder.castView(view, R.id.rlright, "field 'rlright'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.activity_delect_video, "field 'activityDelectVideo'");
    target.activityDelectVideo = (LinearLayout) finder.castView(view, R.id.activity_delect_video, "field 'activityDelectVideo'");
    view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
    target.ivType = (ImageView) finder.castView(view, R.id.ivType, "field 'ivType'");
    // The select-all row and the delete text share the View overload, which tells them apart by
    // the view's id.
    view = finder.findRequiredView(source, R.id.rlquanxuan, "field 'rlquanxuan' and method 'onViewClicked'");
    target.rlquanxuan = (RelativeLayout) finder.castView(view, R.id.rlquanxuan, "field 'rlquanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvdelect, "field 'tvdelect' and method 'onViewClicked'");
    target.tvdelect = (TextView) finder.castView(view, R.id.tvdelect, "field 'tvdelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvnumber = null;
    target.rlright = null;
    target.ivRight = null;
    target.list = null;
    target.activityDelectVideo = null;
    target.ivType = null;
    target.rlquanxuan = null;
    target.tvdelect = null;
  }
}
