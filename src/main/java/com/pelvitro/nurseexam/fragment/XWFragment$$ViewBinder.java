/*
 * Binds XWFragment's views to its fields and wires its click handlers, then clears those fields
 * again on unbind. bind looks up each id in the given source with findRequiredView and checks the
 * view's type with castView before storing it, so a missing id or a wrong widget type fails at
 * bind time rather than later. Three views get a click listener that forwards to
 * target.onViewClicked, and the fragment switches on the view id from there. unbind nulls exactly
 * the seventeen fields that bind sets.
 */
package com.pelvitro.nurseexam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hhl.library.FlowTagLayout;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.youth.banner.Banner;

/**
 * The type bound T must be XWFragment or a subclass, because bind writes straight into that
 * class's package-visible fields and calls its onViewClicked.
 */
public class XWFragment$$ViewBinder<T extends com.pelvitro.nurseexam.fragment.XWFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is paired with a cast to the field's
    // declared widget type.
    View view;
    // The description string names the field and the click method that depend on this id, so the
    // library's error message says what the missing view was for.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlright is bound with no listener, unlike the ImageView inside the same right-hand area.
    view = (View) finder.findRequiredView(source, R.id.rlright, "field 'rlright'");
    target.rlright = (RelativeLayout) finder.castView(view, R.id.rlright, "field 'rlright'");
    view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
    view = (View) finder.findRequiredView(source, R.id.mgvone, "field 'mgvone'");
    target.mgvone = (MyGridView) finder.castView(view, R.id.mgvone, "field 'mgvone'");
    // ivXia is the third and last view that gets a click forwarder, which matches the three ids
    // listed in the fragment's @OnClick.
    view = (View) finder.findRequiredView(source, R.id.ivXia, "field 'ivXia' and method 'onViewClicked'");
    target.ivXia = (ImageView) finder.castView(view, R.id.ivXia, "field 'ivXia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mgvtwo, "field 'mgvtwo'");
    target.mgvtwo = (MyGridView) finder.castView(view, R.id.mgvtwo, "field 'mgvtwo'");
    view = (View) finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = (MyListView) finder.castView(view, R.id.mlist, "field 'mlist'");
    view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
    view = (View) finder.findRequiredView(source, R.id.rlShow, "field 'rlShow'");
    target.rlShow = (RelativeLayout) finder.castView(view, R.id.rlShow, "field 'rlShow'");
    view = (View) finder.findRequiredView(source, R.id.rlShowChange, "field 'rlShowChange'");
    target.rlShowChange = (RelativeLayout) finder.castView(view, R.id.rlShowChange, "field 'rlShowChange'");
    view = (View) finder.findRequiredView(source, R.id.color_flow_layout, "field 'mColorFlowTagLayout'");
    target.mColorFlowTagLayout = (FlowTagLayout) finder.castView(view, R.id.color_flow_layout, "field 'mColorFlowTagLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
    target.tvAdd = (TextView) finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view = (View) finder.findRequiredView(source, R.id.tvChanger, "field 'tvChanger'");
    target.tvChanger = (TextView) finder.castView(view, R.id.tvChanger, "field 'tvChanger'");
    // The cast is to TextView, so the layout must declare a TextView under this id even though the
    // fragment changes its background to show an arrow.
    view = (View) finder.findRequiredView(source, R.id.imgshangxia, "field 'imgshangxia'");
    target.imgshangxia = (TextView) finder.castView(view, R.id.imgshangxia, "field 'imgshangxia'");
    view = (View) finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = (ScrollView) finder.castView(view, R.id.sl, "field 'sl'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order that bind set them, so the list is easy to check
    // against bind when a binding is added or removed.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlright = null;
    target.banner = null;
    target.mgvone = null;
    target.ivXia = null;
    target.mgvtwo = null;
    target.mlist = null;
    target.ll = null;
    target.rlShow = null;
    target.rlShowChange = null;
    target.mColorFlowTagLayout = null;
    target.tvAdd = null;
    target.tvChanger = null;
    target.imgshangxia = null;
    target.sl = null;
  }
}
