/*
 * Binds the views of CardKsmnTiActivity from its layout and routes clicks to the activity's single
 * onViewClicked handler. In bind, each view is first looked up by resource id and then cast to the
 * declared type of its target field. Seven views (iv_back, tvd1 to tvd5 and ll) also get a click
 * listener that forwards the clicked view to onViewClicked, which tells them apart by id. unbind
 * sets every field back to null, so the activity must not touch these fields after unbinding.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyGridView;

/**
 * The type parameter lets one binder serve CardKsmnTiActivity or any subclass of it. Fields are
 * written directly, so they must stay at least package-visible.
 */
public class CardKsmnTiActivity$$ViewBinder<T extends CardKsmnTiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs its steps strictly in order, reusing one local view reference. Each field is assigned
   * before the next lookup replaces the reference, so each listener is attached to the view that
   * was just cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and puts the quoted description
    // in the error. That description names the field, and the click method when there is one, so a
    // broken layout points straight at the binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a fast
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // Each of these listeners passes the clicked view on unchanged, because onViewClicked
        // picks its branch from view.getId().
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are only looked up and cast. A wrong type in the layout fails
    // inside castView, with the field named in the message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'");
    target.tvzql = finder.castView(view, R.id.tvzql, "field 'tvzql'");
    view = finder.findRequiredView(source, R.id.tvqgl, "field 'tvqgl'");
    target.tvqgl = finder.castView(view, R.id.tvqgl, "field 'tvqgl'");
    view = finder.findRequiredView(source, R.id.tvkstime, "field 'tvkstime'");
    target.tvkstime = finder.castView(view, R.id.tvkstime, "field 'tvkstime'");
    view = finder.findRequiredView(source, R.id.tvkstime1, "field 'tvkstime1'");
    target.tvkstime1 = finder.castView(view, R.id.tvkstime1, "field 'tvkstime1'");
    view = finder.findRequiredView(source, R.id.tvzuotime, "field 'tvzuotime'");
    target.tvzuotime = finder.castView(view, R.id.tvzuotime, "field 'tvzuotime'");
    view = finder.findRequiredView(source, R.id.tvzuotime1, "field 'tvzuotime1'");
    target.tvzuotime1 = finder.castView(view, R.id.tvzuotime1, "field 'tvzuotime1'");
    view = finder.findRequiredView(source, R.id.tvyida, "field 'tvyida'");
    target.tvyida = finder.castView(view, R.id.tvyida, "field 'tvyida'");
    view = finder.findRequiredView(source, R.id.tvyida1, "field 'tvyida1'");
    target.tvyida1 = finder.castView(view, R.id.tvyida1, "field 'tvyida1'");
    view = finder.findRequiredView(source, R.id.tvweida, "field 'tvweida'");
    target.tvweida = finder.castView(view, R.id.tvweida, "field 'tvweida'");
    view = finder.findRequiredView(source, R.id.tvweida1, "field 'tvweida1'");
    target.tvweida1 = finder.castView(view, R.id.tvweida1, "field 'tvweida1'");
    view = finder.findRequiredView(source, R.id.tvzhengque, "field 'tvzhengque'");
    target.tvzhengque = finder.castView(view, R.id.tvzhengque, "field 'tvzhengque'");
    view = finder.findRequiredView(source, R.id.tvzhengque1, "field 'tvzhengque1'");
    target.tvzhengque1 = finder.castView(view, R.id.tvzhengque1, "field 'tvzhengque1'");
    view = finder.findRequiredView(source, R.id.tvcuowu, "field 'tvcuowu'");
    target.tvcuowu = finder.castView(view, R.id.tvcuowu, "field 'tvcuowu'");
    view = finder.findRequiredView(source, R.id.tvcuowu1, "field 'tvcuowu1'");
    target.tvcuowu1 = finder.castView(view, R.id.tvcuowu1, "field 'tvcuowu1'");
    view = finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao'");
    target.tvTijiao = finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
    // The root layout view is bound like any other view, even though it has no listener.
    view = finder.findRequiredView(source, R.id.activity_card_ksmn_ti, "field 'activityCardKsmnTi'");
    target.activityCardKsmnTi = finder.castView(view, R.id.activity_card_ksmn_ti, "field 'activityCardKsmnTi'");
    view = finder.findRequiredView(source, R.id.lll, "field 'lll'");
    target.lll = finder.castView(view, R.id.lll, "field 'lll'");
    view = finder.findRequiredView(source, R.id.tvd1, "field 'tvd1' and method 'onViewClicked'");
    target.tvd1 = finder.castView(view, R.id.tvd1, "field 'tvd1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvd2, "field 'tvd2' and method 'onViewClicked'");
    target.tvd2 = finder.castView(view, R.id.tvd2, "field 'tvd2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Each grid is bound after the header that toggles it, but the order does not matter, because
    // the lookups are independent.
    view = finder.findRequiredView(source, R.id.MyGrid1, "field 'MyGrid1'");
    target.MyGrid1 = finder.castView(view, R.id.MyGrid1, "field 'MyGrid1'");
    view = finder.findRequiredView(source, R.id.tvd3, "field 'tvd3' and method 'onViewClicked'");
    target.tvd3 = finder.castView(view, R.id.tvd3, "field 'tvd3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MyGrid2, "field 'MyGrid2'");
    target.MyGrid2 = finder.castView(view, R.id.MyGrid2, "field 'MyGrid2'");
    view = finder.findRequiredView(source, R.id.tvd4, "field 'tvd4' and method 'onViewClicked'");
    target.tvd4 = finder.castView(view, R.id.tvd4, "field 'tvd4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MyGrid3, "field 'MyGrid3'");
    target.MyGrid3 = finder.castView(view, R.id.MyGrid3, "field 'MyGrid3'");
    view = finder.findRequiredView(source, R.id.tvd5, "field 'tvd5' and method 'onViewClicked'");
    target.tvd5 = finder.castView(view, R.id.tvd5, "field 'tvd5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MyGrid4, "field 'MyGrid4'");
    target.MyGrid4 = finder.castView(view, R.id.MyGrid4, "field 'MyGrid4'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tvhuidazq, "field 'tvhuidazq'");
    target.tvhuidazq = finder.castView(view, R.id.tvhuidazq, "field 'tvhuidazq'");
    view = finder.findRequiredView(source, R.id.MyGrid, "field 'MyGrid'");
    target.MyGrid = finder.castView(view, R.id.MyGrid, "field 'MyGrid'");
    // The ll container is clickable and also gets the debounced listener; the activity uses it to
    // show or hide lll and llb together.
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // llb is the last view bound. It has no listener of its own and is shown or hidden only
    // through clicks on ll.
    view = finder.findRequiredView(source, R.id.llb, "field 'llb'");
    target.llb = finder.castView(view, R.id.llb, "field 'llb'");
  }

  /**
   * Clears every bound reference so the activity no longer holds the views. The listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvzql = null;
    target.tvqgl = null;
    target.tvkstime = null;
    target.tvkstime1 = null;
    target.tvzuotime = null;
    target.tvzuotime1 = null;
    target.tvyida = null;
    target.tvyida1 = null;
    target.tvweida = null;
    target.tvweida1 = null;
    target.tvzhengque = null;
    target.tvzhengque1 = null;
    target.tvcuowu = null;
    target.tvcuowu1 = null;
    target.tvTijiao = null;
    target.activityCardKsmnTi = null;
    target.lll = null;
    target.tvd1 = null;
    target.tvd2 = null;
    target.MyGrid1 = null;
    target.tvd3 = null;
    target.MyGrid2 = null;
    target.tvd4 = null;
    target.MyGrid3 = null;
    target.tvd5 = null;
    target.MyGrid4 = null;
    target.tv1 = null;
    target.tvhuidazq = null;
    target.MyGrid = null;
    target.ll = null;
    target.llb = null;
  }
}
