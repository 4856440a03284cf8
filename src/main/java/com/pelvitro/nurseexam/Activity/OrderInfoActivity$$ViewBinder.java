/*
 * Connects each view field of an OrderInfoActivity to its widget in the inflated layout, and sends
 * clicks from three of those widgets to the activity's single click handler. ButterKnife calls
 * bind once the layout exists, passing a Finder that looks views up by id in the given source. It
 * calls unbind to drop the references again. Every lookup is required, so a layout missing any of
 * these ids fails at bind time, and the quoted field description appears in the error instead of a
 * field left null. The fields listed here must match the activity's @Bind fields, and the three
 * listener ids must match its @OnClick list.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;

/**
 * Generic over T so that a subclass of OrderInfoActivity can reuse this binder. The fields it
 * writes are package-private, so it has to share the activity's package to reach them.
 */
public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence and reuses one local for each view it finds. Each
   * castView converts the view to the declared field type, so a widget of the wrong class in the
   * layout also fails here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so an error for this id reports
    // both of its uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's DebouncingOnClickListener ignores any click that arrives before the re-enable
    // runnable, posted on the first click, has run. Rapid taps therefore produce a single handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the three listeners forwards the clicked view itself, so the activity tells them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvcc, "field 'tvcc'");
    target.tvcc = finder.castView(view, R.id.tvcc, "field 'tvcc'");
    view = finder.findRequiredView(source, R.id.tvaddname, "field 'tvaddname'");
    target.tvaddname = finder.castView(view, R.id.tvaddname, "field 'tvaddname'");
    view = finder.findRequiredView(source, R.id.tvaddphone, "field 'tvaddphone'");
    target.tvaddphone = finder.castView(view, R.id.tvaddphone, "field 'tvaddphone'");
    view = finder.findRequiredView(source, R.id.tvaddress, "field 'tvaddress'");
    target.tvaddress = finder.castView(view, R.id.tvaddress, "field 'tvaddress'");
    view = finder.findRequiredView(source, R.id.llyou, "field 'llyou'");
    target.llyou = finder.castView(view, R.id.llyou, "field 'llyou'");
    view = finder.findRequiredView(source, R.id.tvordernumber, "field 'tvordernumber'");
    target.tvordernumber = finder.castView(view, R.id.tvordernumber, "field 'tvordernumber'");
    view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
    target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.dingdannumber, "field 'dingdannumber'");
    target.dingdannumber = finder.castView(view, R.id.dingdannumber, "field 'dingdannumber'");
    view = finder.findRequiredView(source, R.id.tvxdtime, "field 'tvxdtime'");
    target.tvxdtime = finder.castView(view, R.id.tvxdtime, "field 'tvxdtime'");
    view = finder.findRequiredView(source, R.id.tvpaytime, "field 'tvpaytime'");
    target.tvpaytime = finder.castView(view, R.id.tvpaytime, "field 'tvpaytime'");
    view = finder.findRequiredView(source, R.id.lly, "field 'lly'");
    target.lly = finder.castView(view, R.id.lly, "field 'lly'");
    // What a click on this view does depends on the order state the activity holds, and the
    // activity also sets its label.
    view = finder.findRequiredView(source, R.id.tvtixing, "field 'tvtixing' and method 'onViewClicked'");
    target.tvtixing = finder.castView(view, R.id.tvtixing, "field 'tvtixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvduihuanm, "field 'tvduihuanm'");
    target.tvduihuanm = finder.castView(view, R.id.tvduihuanm, "field 'tvduihuanm'");
    view = finder.findRequiredView(source, R.id.tvwuliuname, "field 'tvwuliuname'");
    target.tvwuliuname = finder.castView(view, R.id.tvwuliuname, "field 'tvwuliuname'");
    view = finder.findRequiredView(source, R.id.tvwuliunumber, "field 'tvwuliunumber'");
    target.tvwuliunumber = finder.castView(view, R.id.tvwuliunumber, "field 'tvwuliunumber'");
    view = finder.findRequiredView(source, R.id.tvduihuan, "field 'tvduihuan' and method 'onViewClicked'");
    target.tvduihuan = finder.castView(view, R.id.tvduihuan, "field 'tvduihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvjifendixian, "field 'tvjifendixian'");
    target.tvjifendixian = finder.castView(view, R.id.tvjifendixian, "field 'tvjifendixian'");
    view = finder.findRequiredView(source, R.id.tvyunfei, "field 'tvyunfei'");
    target.tvyunfei = finder.castView(view, R.id.tvyunfei, "field 'tvyunfei'");
    view = finder.findRequiredView(source, R.id.listwuliu, "field 'listwuliu'");
    target.listwuliu = finder.castView(view, R.id.listwuliu, "field 'listwuliu'");
    view = finder.findRequiredView(source, R.id.activity_order_info, "field 'activityOrderInfo'");
    target.activityOrderInfo = finder.castView(view, R.id.activity_order_info, "field 'activityOrderInfo'");
    view = finder.findRequiredView(source, R.id.lltop, "field 'lltop'");
    target.lltop = finder.castView(view, R.id.lltop, "field 'lltop'");
    view = finder.findRequiredView(source, R.id.llbo, "field 'llbo'");
    target.llbo = finder.castView(view, R.id.llbo, "field 'llbo'");
    view = finder.findRequiredView(source, R.id.lldingdaninfo, "field 'lldingdaninfo'");
    target.lldingdaninfo = finder.castView(view, R.id.lldingdaninfo, "field 'lldingdaninfo'");
    view = finder.findRequiredView(source, R.id.llduihuanma, "field 'llduihuanma'");
    target.llduihuanma = finder.castView(view, R.id.llduihuanma, "field 'llduihuanma'");
    view = finder.findRequiredView(source, R.id.llwuli, "field 'llwuli'");
    target.llwuli = finder.castView(view, R.id.llwuli, "field 'llwuli'");
    view = finder.findRequiredView(source, R.id.ivv, "field 'ivv'");
    target.ivv = finder.castView(view, R.id.ivv, "field 'ivv'");
    view = finder.findRequiredView(source, R.id.ivtopri, "field 'ivtopri'");
    target.ivtopri = finder.castView(view, R.id.ivtopri, "field 'ivtopri'");
    // The bottom-tab RadioGroup gets no listener here; the activity attaches its own
    // checked-change listener in initData.
    view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
    target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
  }

  /**
   * Nulls each of the 32 fields set in bind so the activity no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvcc = null;
    target.tvaddname = null;
    target.tvaddphone = null;
    target.tvaddress = null;
    target.llyou = null;
    target.tvordernumber = null;
    target.listItem = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.dingdannumber = null;
    target.tvxdtime = null;
    target.tvpaytime = null;
    target.lly = null;
    target.tvtixing = null;
    target.tvduihuanm = null;
    target.tvwuliuname = null;
    target.tvwuliunumber = null;
    target.tvduihuan = null;
    target.tvjifendixian = null;
    target.tvyunfei = null;
    target.listwuliu = null;
    target.activityOrderInfo = null;
    target.lltop = null;
    target.llbo = null;
    target.lldingdaninfo = null;
    target.llduihuanma = null;
    target.llwuli = null;
    target.ivv = null;
    target.ivtopri = null;
    target.rdRb = null;
  }
}
