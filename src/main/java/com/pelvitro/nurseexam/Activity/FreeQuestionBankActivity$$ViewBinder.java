/*
 * Wires the views of a FreeQuestionBankActivity layout into the activity's fields and sends their
 * clicks to its onClick method, using ButterKnife's ViewBinder contract. bind runs once the layout
 * exists. It fills 24 fields on the target and attaches 14 click listeners, and every listener
 * calls the same target.onClick. unbind later sets those same 24 fields back to null. The ids come
 * from the generated R class, so renaming or removing a view in the layout means changing this
 * class to match.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

/**
 * The generic bound lets ButterKnife use this binder for FreeQuestionBankActivity or any subclass
 * of it. Each target field it assigns must be visible from this package and must not be private.
 */
public class FreeQuestionBankActivity$$ViewBinder<T extends FreeQuestionBankActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the activity or root view that finder searches for each id. Each step is a lookup
   * followed by a cast to the field's declared type. The quoted strings do nothing at runtime
   * except make ButterKnife's error messages readable. When a view is missing or has the wrong
   * type, binding stops with an exception at that point, and any field after it stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // When a view is bound to a field and also gets a listener, the lookup text names both, so an
    // error message shows both uses of the id.
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // DebouncingOnClickListener ignores a click that comes in before an earlier debounced click
    // has been released. A quick double tap therefore reaches onClick once, and this holds across
    // all 14 listeners here. Because they share one handler, onClick has to tell the views apart
    // by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBanben, "field 'tvBanben'");
    target.tvBanben = finder.castView(view, R.id.tvBanben, "field 'tvBanben'");
    view = finder.findRequiredView(source, R.id.tvType1, "field 'tvType1' and method 'onClick'");
    target.tvType1 = finder.castView(view, R.id.tvType1, "field 'tvType1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.vipjieshao, "field 'vipjieshao' and method 'onClick'");
    target.vipjieshao = finder.castView(view, R.id.vipjieshao, "field 'vipjieshao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onClick'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll5, "field 'll5' and method 'onClick'");
    target.ll5 = finder.castView(view, R.id.ll5, "field 'll5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll6, "field 'll6' and method 'onClick'");
    target.ll6 = finder.castView(view, R.id.ll6, "field 'll6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only fields are bound for these radio buttons and their group, with no listener. Any
    // reaction to a selection change must be set up by the activity itself.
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
    // Here the root layout of the screen is looked up by its own id, which means source has to
    // contain it or be it.
    view = finder.findRequiredView(source, R.id.activity_free_question_bank, "field 'activityFreeQuestionBank'");
    target.activityFreeQuestionBank = finder.castView(view, R.id.activity_free_question_bank, "field 'activityFreeQuestionBank'");
    view = finder.findRequiredView(source, R.id.ll17, "field 'll17'");
    target.ll17 = finder.castView(view, R.id.ll17, "field 'll17'");
    // ll7, ll14, ll15 and tvgengxin must exist in the layout because each gets a click listener.
    // No field is stored for them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll14, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll15, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvgengxin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, so the activity stops holding
   * its views. It does not remove the listeners set in bind. After this call, any code that reads
   * these fields will see null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.banner = null;
    target.tvType = null;
    target.tvBanben = null;
    target.tvType1 = null;
    target.ll = null;
    target.ivBack = null;
    target.imageView3 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.imageView = null;
    target.vipjieshao = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.rbHome = null;
    target.rbShop = null;
    target.rbDd = null;
    target.rbMe = null;
    target.rdRb = null;
    target.activityFreeQuestionBank = null;
    target.ll17 = null;
  }
}
