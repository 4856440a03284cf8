/*
 * Connects the five view fields of SystemMessageInfoActivity to its layout by id and sends taps on
 * iv_back to onClick; unbind clears the same five fields. A missing id or a view of the wrong type
 * makes the Finder raise an error naming the quoted field.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class SystemMessageInfoActivity$$ViewBinder<T extends SystemMessageInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_title and tvTitel are separate ids bound to separate fields; the activity writes its
    // fixed heading into the first and the message title into the second.
    view = finder.findRequiredView(source, R.id.tvTitel, "field 'tvTitel'");
    target.tvTitel = finder.castView(view, R.id.tvTitel, "field 'tvTitel'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    // iv_back gets no field, only a click binding, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTitel = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.rdRb = null;
  }
}
