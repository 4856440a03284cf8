/*
 * Wires SchoolInfoActivity's layout views into its fields and its click handling. bind looks up
 * each required view by id and casts it into the matching field on the target. It also gives the
 * clickable views a listener that routes to the one shared onClick(View) method. unbind later
 * clears the view fields, so it must not run before bind, and the target must not use those fields
 * after it.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.youth.banner.Banner;

public class SchoolInfoActivity$$ViewBinder<T extends SchoolInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view is both stored in a field and given a click listener, and the description names
    // both uses for the error message.
    view = finder.findRequiredView(source, R.id.tvZhuanYe, "field 'tvZhuanYe' and method 'onClick'");
    target.tvZhuanYe = finder.castView(view, R.id.tvZhuanYe, "field 'tvZhuanYe'");
    // Every listener forwards to the same target.onClick, which tells the views apart by id; the
    // debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvJianJie, "field 'tvJianJie' and method 'onClick'");
    target.tvJianJie = finder.castView(view, R.id.tvJianJie, "field 'tvJianJie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZiXun, "field 'tvZiXun' and method 'onClick'");
    target.tvZiXun = finder.castView(view, R.id.tvZiXun, "field 'tvZiXun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.rlShow, "field 'rlShow'");
    target.rlShow = finder.castView(view, R.id.rlShow, "field 'rlShow'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvemall, "field 'tvemall'");
    target.tvemall = finder.castView(view, R.id.tvemall, "field 'tvemall'");
    // R.id.tvjianjie and R.id.tvJianJie differ only in case and are separate views: this one
    // receives text, and the other is a click target.
    view = finder.findRequiredView(source, R.id.tvjianjie, "field 'tvjianjie'");
    target.tvjianjie = finder.castView(view, R.id.tvjianjie, "field 'tvjianjie'");
    view = finder.findRequiredView(source, R.id.tvtPhone, "field 'tvtPhone'");
    target.tvtPhone = finder.castView(view, R.id.tvtPhone, "field 'tvtPhone'");
    view = finder.findRequiredView(source, R.id.tvsphone, "field 'tvsphone'");
    target.tvsphone = finder.castView(view, R.id.tvsphone, "field 'tvsphone'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    // iv_back and tvzixun get listeners only and no field holds them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvzixun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the fields; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvZhuanYe = null;
    target.tvJianJie = null;
    target.tvZiXun = null;
    target.banner = null;
    target.img = null;
    target.rlShow = null;
    target.tvAddress = null;
    target.tvemall = null;
    target.tvjianjie = null;
    target.tvtPhone = null;
    target.tvsphone = null;
    target.rdRb = null;
  }
}
