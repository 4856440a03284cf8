/*
 * Connects PlayVedioActivity to its layout. bind finds 34 views by id, stores 33 of them in the
 * activity's fields, and routes clicks from eight of them to the activity's single onViewClicked,
 * which must tell them apart by id. unbind clears the same 33 fields. Every lookup is required, so
 * the layout given as source must contain each id; otherwise binding fails at the first missing
 * one, leaving the fields before it already set.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class PlayVedioActivity$$ViewBinder<T extends PlayVedioActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field it fills and appears only in the error for a missing
    // id. castView casts to that field's declared type, so a layout view of another class fails
    // here.
    view = finder.findRequiredView(source, R.id.videov, "field 'videov'");
    target.videov = finder.castView(view, R.id.videov, "field 'videov'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.activity_play_vedio, "field 'activityPlayVedio'");
    target.activityPlayVedio = finder.castView(view, R.id.activity_play_vedio, "field 'activityPlayVedio'");
    // For a view that is both a field and a click target, the field is stored first, then the
    // listener is set on the same local view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops taps that come in quick succession; doClick forwards the
    // tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.ivhead, "field 'ivhead'");
    target.ivhead = finder.castView(view, R.id.ivhead, "field 'ivhead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    // tvteacher is stored and clickable, while rlteacher, bound further down, is only a field and
    // gets no listener.
    view = finder.findRequiredView(source, R.id.tvteacher, "field 'tvteacher' and method 'onViewClicked'");
    target.tvteacher = finder.castView(view, R.id.tvteacher, "field 'tvteacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivdianzan, "field 'ivdianzan' and method 'onViewClicked'");
    target.ivdianzan = finder.castView(view, R.id.ivdianzan, "field 'ivdianzan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvzannumber, "field 'tvzannumber'");
    target.tvzannumber = finder.castView(view, R.id.tvzannumber, "field 'tvzannumber'");
    view = finder.findRequiredView(source, R.id.rlteacher, "field 'rlteacher'");
    target.rlteacher = finder.castView(view, R.id.rlteacher, "field 'rlteacher'");
    // tvmulu, tvjieda and tvziliao each get their own listener, all calling the same
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tvmulu, "field 'tvmulu' and method 'onViewClicked'");
    target.tvmulu = finder.castView(view, R.id.tvmulu, "field 'tvmulu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvjieda, "field 'tvjieda' and method 'onViewClicked'");
    target.tvjieda = finder.castView(view, R.id.tvjieda, "field 'tvjieda'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvziliao, "field 'tvziliao' and method 'onViewClicked'");
    target.tvziliao = finder.castView(view, R.id.tvziliao, "field 'tvziliao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from tvnull through rlboottom are stored without listeners, so nothing here makes
    // them clickable.
    view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
    target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
    view = finder.findRequiredView(source, R.id.tvshang, "field 'tvshang'");
    target.tvshang = finder.castView(view, R.id.tvshang, "field 'tvshang'");
    view = finder.findRequiredView(source, R.id.imgjieda, "field 'imgjieda'");
    target.imgjieda = finder.castView(view, R.id.imgjieda, "field 'imgjieda'");
    view = finder.findRequiredView(source, R.id.mlistjieda, "field 'mlistjieda'");
    target.mlistjieda = finder.castView(view, R.id.mlistjieda, "field 'mlistjieda'");
    view = finder.findRequiredView(source, R.id.rljieda, "field 'rljieda'");
    target.rljieda = finder.castView(view, R.id.rljieda, "field 'rljieda'");
    view = finder.findRequiredView(source, R.id.tvhuanumber, "field 'tvhuanumber'");
    target.tvhuanumber = finder.castView(view, R.id.tvhuanumber, "field 'tvhuanumber'");
    view = finder.findRequiredView(source, R.id.rltou, "field 'rltou'");
    target.rltou = finder.castView(view, R.id.rltou, "field 'rltou'");
    view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
    target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
    view = finder.findRequiredView(source, R.id.rldi, "field 'rldi'");
    target.rldi = finder.castView(view, R.id.rldi, "field 'rldi'");
    view = finder.findRequiredView(source, R.id.sll, "field 'sll'");
    target.sll = finder.castView(view, R.id.sll, "field 'sll'");
    view = finder.findRequiredView(source, R.id.ivqian, "field 'ivqian'");
    target.ivqian = finder.castView(view, R.id.ivqian, "field 'ivqian'");
    view = finder.findRequiredView(source, R.id.rlboottom, "field 'rlboottom'");
    target.rlboottom = finder.castView(view, R.id.rlboottom, "field 'rlboottom'");
    // ivsonghua is the last view that is both a field and a click target; tvtiwen at the end has a
    // listener but no field.
    view = finder.findRequiredView(source, R.id.ivsonghua, "field 'ivsonghua' and method 'onViewClicked'");
    target.ivsonghua = finder.castView(view, R.id.ivsonghua, "field 'ivsonghua'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name tv_search matches the id exactly, unlike the camel-case names elsewhere.
    // Renaming the field means changing this assignment and the one in unbind.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    // The id tv_title fills tvTitle, so the field name and the id differ here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvkcTitle, "field 'tvkcTitle'");
    target.tvkcTitle = finder.castView(view, R.id.tvkcTitle, "field 'tvkcTitle'");
    view = finder.findRequiredView(source, R.id.tvPlayNumber, "field 'tvPlayNumber'");
    target.tvPlayNumber = finder.castView(view, R.id.tvPlayNumber, "field 'tvPlayNumber'");
    view = finder.findRequiredView(source, R.id.tvContext, "field 'tvContext'");
    target.tvContext = finder.castView(view, R.id.tvContext, "field 'tvContext'");
    // Only a listener is set for tvtiwen; the activity keeps no reference to it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvtiwen, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.videov = null;
    target.webview = null;
    target.bar = null;
    target.activityPlayVedio = null;
    target.ivBack = null;
    target.ivRight = null;
    target.ivhead = null;
    target.tvName = null;
    target.tvteacher = null;
    target.ivdianzan = null;
    target.tvzannumber = null;
    target.rlteacher = null;
    target.tvmulu = null;
    target.tvjieda = null;
    target.tvziliao = null;
    target.tvnull = null;
    target.tvshang = null;
    target.imgjieda = null;
    target.mlistjieda = null;
    target.rljieda = null;
    target.tvhuanumber = null;
    target.rltou = null;
    target.mlist = null;
    target.rldi = null;
    target.sll = null;
    target.ivqian = null;
    target.rlboottom = null;
    target.ivsonghua = null;
    target.tv_search = null;
    target.tvTitle = null;
    target.tvkcTitle = null;
    target.tvPlayNumber = null;
    target.tvContext = null;
  }
}
