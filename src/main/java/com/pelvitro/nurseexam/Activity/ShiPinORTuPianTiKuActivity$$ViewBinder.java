/*
 * Connects the quiz screen's layout to its activity. bind looks up each required view by id in
 * source, casts it to the field's declared type and stores it on target; unbind clears those same
 * fields. Six views get click listeners, and each one forwards to the target's single
 * onViewClicked, which tells them apart by view id. Three of those six (iv_back, tvfenxiang and
 * tvfanhui) are wired only for clicks and get no field. bind needs the layout to be in place
 * already, because a missing view stops binding with an error that names the field.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;

public class ShiPinORTuPianTiKuActivity$$ViewBinder<T extends ShiPinORTuPianTiKuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are fetched and cast one at a time. The description string passed with each one only
   * feeds the error raised when the id is absent from source or the view is not of the field's
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures the final target rather than
    // view, so reassigning view later leaves earlier listeners unaffected.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvtime, "field 'tvtime'");
    target.tvtime = finder.castView(view, R.id.tvtime, "field 'tvtime'");
    view = finder.findRequiredView(source, R.id.tvshijiannengli, "field 'tvshijiannengli'");
    target.tvshijiannengli = finder.castView(view, R.id.tvshijiannengli, "field 'tvshijiannengli'");
    view = finder.findRequiredView(source, R.id.tvtimuleixing, "field 'tvtimuleixing'");
    target.tvtimuleixing = finder.castView(view, R.id.tvtimuleixing, "field 'tvtimuleixing'");
    view = finder.findRequiredView(source, R.id.tvwentineirong, "field 'tvwentineirong'");
    target.tvwentineirong = finder.castView(view, R.id.tvwentineirong, "field 'tvwentineirong'");
    view = finder.findRequiredView(source, R.id.listDaAn, "field 'listDaAn'");
    target.listDaAn = finder.castView(view, R.id.listDaAn, "field 'listDaAn'");
    // This view is both stored in a field and made clickable, which is why its description names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.tvtijiaodaan, "field 'tvtijiaodaan' and method 'onViewClicked'");
    target.tvtijiaodaan = finder.castView(view, R.id.tvtijiaodaan, "field 'tvtijiaodaan'");
    // DebouncingOnClickListener suppresses a second click that arrives before the first has
    // finished dispatching, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvzhangkaijiexi, "field 'tvzhangkaijiexi' and method 'onViewClicked'");
    target.tvzhangkaijiexi = finder.castView(view, R.id.tvzhangkaijiexi, "field 'tvzhangkaijiexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgzhangkaijiexi, "field 'imgzhangkaijiexi'");
    target.imgzhangkaijiexi = finder.castView(view, R.id.imgzhangkaijiexi, "field 'imgzhangkaijiexi'");
    view = finder.findRequiredView(source, R.id.llzhangkaijiexi, "field 'llzhangkaijiexi'");
    target.llzhangkaijiexi = finder.castView(view, R.id.llzhangkaijiexi, "field 'llzhangkaijiexi'");
    view = finder.findRequiredView(source, R.id.tvcankaodaan, "field 'tvcankaodaan'");
    target.tvcankaodaan = finder.castView(view, R.id.tvcankaodaan, "field 'tvcankaodaan'");
    view = finder.findRequiredView(source, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
    target.tvdaanjiexi = finder.castView(view, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
    // The five difficulty images are bound separately; the activity later fills some of them
    // according to the question's star class.
    view = finder.findRequiredView(source, R.id.imgnandu1, "field 'imgnandu1'");
    target.imgnandu1 = finder.castView(view, R.id.imgnandu1, "field 'imgnandu1'");
    view = finder.findRequiredView(source, R.id.imgnandu2, "field 'imgnandu2'");
    target.imgnandu2 = finder.castView(view, R.id.imgnandu2, "field 'imgnandu2'");
    view = finder.findRequiredView(source, R.id.imgnandu3, "field 'imgnandu3'");
    target.imgnandu3 = finder.castView(view, R.id.imgnandu3, "field 'imgnandu3'");
    view = finder.findRequiredView(source, R.id.imgnandu4, "field 'imgnandu4'");
    target.imgnandu4 = finder.castView(view, R.id.imgnandu4, "field 'imgnandu4'");
    view = finder.findRequiredView(source, R.id.imgnandu5, "field 'imgnandu5'");
    target.imgnandu5 = finder.castView(view, R.id.imgnandu5, "field 'imgnandu5'");
    // ivqian is both a field, which the activity hides once a video starts, and a click target.
    view = finder.findRequiredView(source, R.id.ivqian, "field 'ivqian' and method 'onViewClicked'");
    target.ivqian = finder.castView(view, R.id.ivqian, "field 'ivqian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rltou, "field 'rltou'");
    target.rltou = finder.castView(view, R.id.rltou, "field 'rltou'");
    view = finder.findRequiredView(source, R.id.llShow, "field 'llShow'");
    target.llShow = finder.castView(view, R.id.llShow, "field 'llShow'");
    view = finder.findRequiredView(source, R.id.llvideoshow, "field 'llvideoshow'");
    target.llvideoshow = finder.castView(view, R.id.llvideoshow, "field 'llvideoshow'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.imgtupianti, "field 'imgtupianti'");
    target.imgtupianti = finder.castView(view, R.id.imgtupianti, "field 'imgtupianti'");
    // This view is looked up only to attach a listener and no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only wiring as above; onViewClicked separates this view from the others by its
    // id.
    view = finder.findRequiredView(source, R.id.tvfenxiang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvfanhui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 23 fields set in bind so the activity stops referencing its views; the listeners set
   * in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvtime = null;
    target.tvshijiannengli = null;
    target.tvtimuleixing = null;
    target.tvwentineirong = null;
    target.listDaAn = null;
    target.tvtijiaodaan = null;
    target.tvzhangkaijiexi = null;
    target.imgzhangkaijiexi = null;
    target.llzhangkaijiexi = null;
    target.tvcankaodaan = null;
    target.tvdaanjiexi = null;
    target.imgnandu1 = null;
    target.imgnandu2 = null;
    target.imgnandu3 = null;
    target.imgnandu4 = null;
    target.imgnandu5 = null;
    target.ivqian = null;
    target.rltou = null;
    target.llShow = null;
    target.llvideoshow = null;
    target.sl = null;
    target.imgtupianti = null;
  }
}
