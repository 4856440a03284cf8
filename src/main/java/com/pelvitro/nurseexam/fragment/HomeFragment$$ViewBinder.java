/*
 * Connects each view field of HomeFragment to the view with the matching id inside the source, and
 * clears those fields again. bind looks up every id with findRequiredView, passing a field
 * description for its error message, then castView converts the view to the field's declared type.
 * unbind sets the same ten fields back to null, so the fragment keeps no views once released.
 */
package com.pelvitro.nurseexam.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvitro.nurseexam.R;

public class HomeFragment$$ViewBinder<T extends com.pelvitro.nurseexam.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order; if a required id is missing, findRequiredView throws and binding
   * stops there, leaving every later field unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvtutitle, "field 'tvtutitle'");
    target.tvtutitle = finder.castView(view, R.id.tvtutitle, "field 'tvtutitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.ivtu, "field 'ivtu'");
    target.ivtu = finder.castView(view, R.id.ivtu, "field 'ivtu'");
    view = finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = finder.castView(view, R.id.rlright, "field 'rlright'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.mgv, "field 'mgv'");
    target.mgv = finder.castView(view, R.id.mgv, "field 'mgv'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
    target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
  }

  /**
   * Must mirror bind: any field added there needs a matching null here, or the fragment keeps a
   * reference to a destroyed view.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvtutitle = null;
    target.ivRight = null;
    target.ivtu = null;
    target.rlright = null;
    target.banner = null;
    target.mgv = null;
    target.mlist = null;
    target.mylist = null;
  }
}
