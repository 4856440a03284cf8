/*
 * Binds a KaoshimnlistActivity to its layout: for each of seven ids the view is fetched as
 * required, cast to the field's type and assigned to the target field of the same name. Only the
 * back button gets a listener, a debounced click that calls the no-argument onViewClicked. The
 * buttons btnjieshu and btnqueren are bound as fields only, so no click handling for them is wired
 * here. unbind sets all seven fields back to null.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class KaoshimnlistActivity$$ViewBinder<T extends KaoshimnlistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a click that comes too soon after the previous one, so a fast
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvzong, "field 'tvzong'");
    target.tvzong = finder.castView(view, R.id.tvzong, "field 'tvzong'");
    view = finder.findRequiredView(source, R.id.tvdao, "field 'tvdao'");
    target.tvdao = finder.castView(view, R.id.tvdao, "field 'tvdao'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.btnjieshu, "field 'btnjieshu'");
    target.btnjieshu = finder.castView(view, R.id.btnjieshu, "field 'btnjieshu'");
    view = finder.findRequiredView(source, R.id.btnqueren, "field 'btnqueren'");
    target.btnqueren = finder.castView(view, R.id.btnqueren, "field 'btnqueren'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvzong = null;
    target.tvdao = null;
    target.list = null;
    target.btnjieshu = null;
    target.btnqueren = null;
  }
}
