/*
 * Connects an AceshiActivity to its layout. bind finds each required view by id in source and
 * stores it in the target's field. For the two buttons it also attaches a click listener that
 * passes the tapped view to onViewClicked. unbind clears the three fields again.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class AceshiActivity$$ViewBinder<T extends AceshiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names what needs the view; ButterKnife puts it in the error it raises when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_aceshi, "field 'activityAceshi'");
    target.activityAceshi = finder.castView(view, R.id.activity_aceshi, "field 'activityAceshi'");
  }

  @Override public void unbind(T target) {
    target.btn1 = null;
    target.btn2 = null;
    target.activityAceshi = null;
  }
}
