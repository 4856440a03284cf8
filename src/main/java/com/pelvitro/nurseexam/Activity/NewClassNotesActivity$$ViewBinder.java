/*
 * Butter Knife binder for NewClassNotesActivity. bind finds each of eight required views by id in
 * the source and casts it into the matching field of the target. Clicks on the back and confirm
 * views both go to the target's onViewClicked. unbind sets the same eight fields back to null, so
 * the activity stops holding the views. findRequiredView throws when an id is absent, so the
 * layout must contain all eight ids.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyGridView;

public class NewClassNotesActivity$$ViewBinder<T extends NewClassNotesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup order does not matter. Each field only needs its view to exist and to be castable to
   * the field's declared type, which castView checks using the given description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops further clicks until the main thread has reset it, so a fast
    // double tap on back reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ettitle, "field 'ettitle'");
    target.ettitle = finder.castView(view, R.id.ettitle, "field 'ettitle'");
    view = finder.findRequiredView(source, R.id.tvtime, "field 'tvtime'");
    target.tvtime = finder.castView(view, R.id.tvtime, "field 'tvtime'");
    view = finder.findRequiredView(source, R.id.mgv, "field 'mgv'");
    target.mgv = finder.castView(view, R.id.mgv, "field 'mgv'");
    view = finder.findRequiredView(source, R.id.et_yijian, "field 'etYijian'");
    target.etYijian = finder.castView(view, R.id.et_yijian, "field 'etYijian'");
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_class_notes, "field 'activityNewClassNotes'");
    target.activityNewClassNotes = finder.castView(view, R.id.activity_new_class_notes, "field 'activityNewClassNotes'");
  }

  /**
   * Nulls exactly the fields that bind set; listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ettitle = null;
    target.tvtime = null;
    target.mgv = null;
    target.etYijian = null;
    target.tvOk = null;
    target.activityNewClassNotes = null;
  }
}
