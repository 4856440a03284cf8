/*
 * Binds the address screen's views into its fields and sends taps on two of them to that screen's
 * click handler. bind looks up each required view by id, casts it into the matching field on the
 * target, and attaches a listener to the back button and the add-address row. unbind clears the
 * same six fields so the screen no longer holds its views. bind has to run before any of these
 * fields is read.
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

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field and method in that error, so a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rlAddress, "field 'rlAddress'");
    // The add-address row goes to the same onViewClicked as the back button; that method tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.activity_address, "field 'activityAddress'");
    target.activityAddress = finder.castView(view, R.id.activity_address, "field 'activityAddress'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity outlive its views without keeping them alive; a
    // field read after this is null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvnull = null;
    target.rlAddress = null;
    target.list = null;
    target.activityAddress = null;
  }
}
