/*
 * Wires DocumentsEducateActivity to its layout: bind looks up each required view by id in source,
 * casts it into the matching field of target, and gives eight clickable views a debouncing
 * listener that forwards each click to the one target.onClick, which branches on the view id.
 * unbind clears the sixteen view fields afterwards. The description strings passed to
 * findRequiredView and castView only appear in the error raised when a view is missing or has the
 * wrong type.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

/**
 * T is bounded by the activity so the binder can write its package-private view fields directly;
 * ButterKnife.bind(this) in the activity finds this class by its name.
 */
public class DocumentsEducateActivity$$ViewBinder<T extends DocumentsEducateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before view is reassigned to the next one.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    // tvType is both a field and a click target, so its description names both, and the listener
    // goes on the same view that was just cast into the field.
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvProfessional, "field 'tvProfessional' and method 'onClick'");
    target.tvProfessional = finder.castView(view, R.id.tvProfessional, "field 'tvProfessional'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = finder.castView(view, R.id.tvProvince, "field 'tvProvince'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvstudttype, "field 'tvstudttype' and method 'onClick'");
    target.tvstudttype = finder.castView(view, R.id.tvstudttype, "field 'tvstudttype'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSchool, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = finder.castView(view, R.id.tvSchool, "field 'tvSchool'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = finder.castView(view, R.id.tvSelect, "field 'tvSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The four tab buttons and their group get no listener here; the activity attaches its own
    // checked-change listener to rdRb in initData.
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    view = finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop'");
    target.rbShop = finder.castView(view, R.id.rb_shop, "field 'rbShop'");
    view = finder.findRequiredView(source, R.id.rb_dd, "field 'rbDd'");
    target.rbDd = finder.castView(view, R.id.rb_dd, "field 'rbDd'");
    view = finder.findRequiredView(source, R.id.rb_me, "field 'rbMe'");
    target.rbMe = finder.castView(view, R.id.rb_me, "field 'rbMe'");
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    view = finder.findRequiredView(source, R.id.activity_documents_educate, "field 'activityDocumentsEducate'");
    target.activityDocumentsEducate = finder.castView(view, R.id.activity_documents_educate, "field 'activityDocumentsEducate'");
    // iv_back is looked up only for its click, so it gets no field and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind are left on the views, and any activity
    // code reading these fields after unbind sees null.
    target.tvTitle = null;
    target.banner = null;
    target.ivRight = null;
    target.tvType = null;
    target.tvProfessional = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvstudttype = null;
    target.tvSchool = null;
    target.tvSelect = null;
    target.rbHome = null;
    target.rbShop = null;
    target.rbDd = null;
    target.rbMe = null;
    target.rdRb = null;
    target.activityDocumentsEducate = null;
  }
}
