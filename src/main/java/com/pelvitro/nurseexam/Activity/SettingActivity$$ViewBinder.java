/*
 * Binds a SettingActivity's view fields to its layout and sends clicks on eight views to the
 * activity's onViewClicked, which dispatches by view id. The title, the cache size label and the
 * root layout are bound without a listener. The tvdelectvideo view gets a listener but no field.
 * unbind clears the ten fields that bind set.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reassigned for each lookup, so every setOnClickListener call targets the
    // view found just above it.
    View view;
    // The quoted text only feeds the error message ButterKnife raises when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Each debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap within that window reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The cache size text is only a field; taps are taken by the llHuanCun container bound next.
    view = finder.findRequiredView(source, R.id.tvHuanCun, "field 'tvHuanCun'");
    target.tvHuanCun = finder.castView(view, R.id.tvHuanCun, "field 'tvHuanCun'");
    view = finder.findRequiredView(source, R.id.llHuanCun, "field 'llHuanCun' and method 'onViewClicked'");
    target.llHuanCun = finder.castView(view, R.id.llHuanCun, "field 'llHuanCun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvChangJianWenTi, "field 'tvChangJianWenTi' and method 'onViewClicked'");
    target.tvChangJianWenTi = finder.castView(view, R.id.tvChangJianWenTi, "field 'tvChangJianWenTi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvXiuGaiMM, "field 'tvXiuGaiMM' and method 'onViewClicked'");
    target.tvXiuGaiMM = finder.castView(view, R.id.tvXiuGaiMM, "field 'tvXiuGaiMM'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvGuanYu, "field 'tvGuanYu' and method 'onViewClicked'");
    target.tvGuanYu = finder.castView(view, R.id.tvGuanYu, "field 'tvGuanYu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The version label is clickable, but the activity's switch has no case for its id, so a tap
    // reaches the handler and does nothing.
    view = finder.findRequiredView(source, R.id.tvbanben, "field 'tvbanben' and method 'onViewClicked'");
    target.tvbanben = finder.castView(view, R.id.tvbanben, "field 'tvbanben'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnLoginOut, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = finder.castView(view, R.id.btnLoginOut, "field 'btnLoginOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
    // Looked up only to attach a listener, so no field is assigned and unbind has nothing to clear
    // for it. The handler also has no case for this id.
    view = finder.findRequiredView(source, R.id.tvdelectvideo, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners attached in bind remain on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvHuanCun = null;
    target.llHuanCun = null;
    target.tvChangJianWenTi = null;
    target.tvXiuGaiMM = null;
    target.tvGuanYu = null;
    target.tvbanben = null;
    target.btnLoginOut = null;
    target.activitySetting = null;
  }
}
