/*
 * Connects MyFragment's layout views to its fields and click handler. bind looks up each required
 * view id in the source through the Finder, casts it into the matching field on the target, and
 * gives clickable views a debounced listener that hands the tapped view to target.onViewClicked.
 * unbind nulls the same fields so the fragment stops holding views once they are gone. bind must
 * run before the fragment reads any of these fields.
 */
package com.pelvitro.nurseexam.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

/**
 * The generic bound T extends MyFragment lets the same binder fill the fields of MyFragment or any
 * subclass of it.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the inflated root that the Finder searches. Every lookup here is required, so
   * one id missing from the layout stops binding with an error rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error message when the id is missing or the view
    // has the wrong type. It names both the field and the handler that depend on this view.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    // castView checks the found view against the declared field type, CircleImageView in this
    // case, and fails with a message built from the description when the types do not match.
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. A fast double tap on any of these rows therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvbir get a field but no listener, because they only display profile text.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvbir, "field 'tvbir'");
    target.tvbir = finder.castView(view, R.id.tvbir, "field 'tvbir'");
    view = finder.findRequiredView(source, R.id.llallorder, "field 'llallorder' and method 'onViewClicked'");
    target.llallorder = finder.castView(view, R.id.llallorder, "field 'llallorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lldfk, "field 'lldfk' and method 'onViewClicked'");
    target.lldfk = finder.castView(view, R.id.lldfk, "field 'lldfk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llvip, "field 'llvip' and method 'onViewClicked'");
    target.llvip = finder.castView(view, R.id.llvip, "field 'llvip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lldfh, "field 'lldfh' and method 'onViewClicked'");
    target.lldfh = finder.castView(view, R.id.lldfh, "field 'lldfh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llyfh, "field 'llyfh' and method 'onViewClicked'");
    target.llyfh = finder.castView(view, R.id.llyfh, "field 'llyfh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llysh, "field 'llysh' and method 'onViewClicked'");
    target.llysh = finder.castView(view, R.id.llysh, "field 'llysh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lljifen, "field 'lljifen' and method 'onViewClicked'");
    target.lljifen = finder.castView(view, R.id.lljifen, "field 'lljifen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llkc, "field 'llkc' and method 'onViewClicked'");
    target.llkc = finder.castView(view, R.id.llkc, "field 'llkc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llkaoshi, "field 'llkaoshi' and method 'onViewClicked'");
    target.llkaoshi = finder.castView(view, R.id.llkaoshi, "field 'llkaoshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llmejl, "field 'llmejl' and method 'onViewClicked'");
    target.llmejl = finder.castView(view, R.id.llmejl, "field 'llmejl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llktsc, "field 'llktsc' and method 'onViewClicked'");
    target.llktsc = finder.castView(view, R.id.llktsc, "field 'llktsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lladdress, "field 'lladdress' and method 'onViewClicked'");
    target.lladdress = finder.castView(view, R.id.lladdress, "field 'lladdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llkefu, "field 'llkefu' and method 'onViewClicked'");
    target.llkefu = finder.castView(view, R.id.llkefu, "field 'llkefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llsetting, "field 'llsetting' and method 'onViewClicked'");
    target.llsetting = finder.castView(view, R.id.llsetting, "field 'llsetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three ids get a listener but no field. unbind has nothing to clear for them, but
    // the views must still exist in the layout.
    view = finder.findRequiredView(source, R.id.llzaixian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lldianshiOA, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llduihuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all 17 bound fields. The listeners stay attached to the views, which are dropped along
   * with the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.tvName = null;
    target.tvbir = null;
    target.llallorder = null;
    target.lldfk = null;
    target.llvip = null;
    target.lldfh = null;
    target.llyfh = null;
    target.llysh = null;
    target.lljifen = null;
    target.llkc = null;
    target.llkaoshi = null;
    target.llmejl = null;
    target.llktsc = null;
    target.lladdress = null;
    target.llkefu = null;
    target.llsetting = null;
  }
}
