/*
 * Connects the views in LiveInfoActivity's layout to that activity's fields and to its click
 * handler, following ButterKnife's generated-binder contract. bind looks up each view by resource
 * id in the given source, casts it to the field's type and stores it on the target. For several
 * views it also installs a debouncing listener that forwards the click to
 * target.onViewClicked(View). unbind clears every field that bind set, so it only makes sense
 * after bind; views wired only for clicks keep their listeners.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class LiveInfoActivity$$ViewBinder<T extends LiveInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds each found view only until the next lookup, so each setOnClickListener call must
    // come directly after the lookup of its own view or the listener lands on the wrong widget.
    View view;
    // findRequiredView throws with the description text when the id is absent from source, so the
    // layout must contain every id listed here. castView throws with the same text when the view's
    // class does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.tvbiaoti, "field 'tvbiaoti'");
    target.tvbiaoti = finder.castView(view, R.id.tvbiaoti, "field 'tvbiaoti'");
    view = finder.findRequiredView(source, R.id.tvzaixianrenshu, "field 'tvzaixianrenshu'");
    target.tvzaixianrenshu = finder.castView(view, R.id.tvzaixianrenshu, "field 'tvzaixianrenshu'");
    view = finder.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tvyuyuezhuangtai, "field 'tvyuyuezhuangtai' and method 'onViewClicked'");
    target.tvyuyuezhuangtai = finder.castView(view, R.id.tvyuyuezhuangtai, "field 'tvyuyuezhuangtai'");
    // Every listener in this method calls the same onViewClicked(View) with the clicked view, so
    // the activity must tell the sources apart, for example by view id. DebouncingOnClickListener
    // suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvyuyuezhuangtai1, "field 'tvyuyuezhuangtai1'");
    target.tvyuyuezhuangtai1 = finder.castView(view, R.id.tvyuyuezhuangtai1, "field 'tvyuyuezhuangtai1'");
    view = finder.findRequiredView(source, R.id.rlguanliyuan, "field 'rlguanliyuan'");
    target.rlguanliyuan = finder.castView(view, R.id.rlguanliyuan, "field 'rlguanliyuan'");
    view = finder.findRequiredView(source, R.id.lltouxiangShow, "field 'lltouxiangShow'");
    target.lltouxiangShow = finder.castView(view, R.id.lltouxiangShow, "field 'lltouxiangShow'");
    view = finder.findRequiredView(source, R.id.tvkengjiangyi, "field 'tvkengjiangyi'");
    target.tvkengjiangyi = finder.castView(view, R.id.tvkengjiangyi, "field 'tvkengjiangyi'");
    view = finder.findRequiredView(source, R.id.tvkengjiangyiline, "field 'tvkengjiangyiline'");
    target.tvkengjiangyiline = finder.castView(view, R.id.tvkengjiangyiline, "field 'tvkengjiangyiline'");
    view = finder.findRequiredView(source, R.id.tvtaolunfayan, "field 'tvtaolunfayan'");
    target.tvtaolunfayan = finder.castView(view, R.id.tvtaolunfayan, "field 'tvtaolunfayan'");
    view = finder.findRequiredView(source, R.id.tvtaolunfayanline, "field 'tvtaolunfayanline'");
    target.tvtaolunfayanline = finder.castView(view, R.id.tvtaolunfayanline, "field 'tvtaolunfayanline'");
    view = finder.findRequiredView(source, R.id.tvbanjigonggao, "field 'tvbanjigonggao'");
    target.tvbanjigonggao = finder.castView(view, R.id.tvbanjigonggao, "field 'tvbanjigonggao'");
    view = finder.findRequiredView(source, R.id.tvbanjigonggaoline, "field 'tvbanjigonggaoline'");
    target.tvbanjigonggaoline = finder.castView(view, R.id.tvbanjigonggaoline, "field 'tvbanjigonggaoline'");
    view = finder.findRequiredView(source, R.id.wvkechengjiangyishow, "field 'wvkechengjiangyishow'");
    target.wvkechengjiangyishow = finder.castView(view, R.id.wvkechengjiangyishow, "field 'wvkechengjiangyishow'");
    // The id and the field name differ here. The description string passed to both calls names the
    // field, so an error message points at tvbanjigonggaoshow rather than at the id.
    view = finder.findRequiredView(source, R.id.wvbanjigonggaoshow, "field 'tvbanjigonggaoshow'");
    target.tvbanjigonggaoshow = finder.castView(view, R.id.wvbanjigonggaoshow, "field 'tvbanjigonggaoshow'");
    view = finder.findRequiredView(source, R.id.lvtaolunfayan, "field 'lvtaolunfayan'");
    target.lvtaolunfayan = finder.castView(view, R.id.lvtaolunfayan, "field 'lvtaolunfayan'");
    view = finder.findRequiredView(source, R.id.etfayan, "field 'etfayan'");
    target.etfayan = finder.castView(view, R.id.etfayan, "field 'etfayan'");
    view = finder.findRequiredView(source, R.id.tvfayanfasong, "field 'tvfayanfasong' and method 'onViewClicked'");
    target.tvfayanfasong = finder.castView(view, R.id.tvfayanfasong, "field 'tvfayanfasong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltaolunfayanshow, "field 'lltaolunfayanshow'");
    target.lltaolunfayanshow = finder.castView(view, R.id.lltaolunfayanshow, "field 'lltaolunfayanshow'");
    // The view with id imgzhibotupian is stored in mSurfaceView, so castView requires that layout
    // element to be of mSurfaceView's declared type.
    view = finder.findRequiredView(source, R.id.imgzhibotupian, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.imgzhibotupian, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.imgstart, "field 'imgstart'");
    target.imgstart = finder.castView(view, R.id.imgstart, "field 'imgstart'");
    view = finder.findRequiredView(source, R.id.llstart, "field 'llstart'");
    target.llstart = finder.castView(view, R.id.llstart, "field 'llstart'");
    view = finder.findRequiredView(source, R.id.imgstart2, "field 'imgstart2'");
    target.imgstart2 = finder.castView(view, R.id.imgstart2, "field 'imgstart2'");
    view = finder.findRequiredView(source, R.id.etboliudizhi, "field 'etboliudizhi'");
    target.etboliudizhi = finder.castView(view, R.id.etboliudizhi, "field 'etboliudizhi'");
    view = finder.findRequiredView(source, R.id.lltitleshow, "field 'lltitleshow'");
    target.lltitleshow = finder.castView(view, R.id.lltitleshow, "field 'lltitleshow'");
    view = finder.findRequiredView(source, R.id.rlvoideshow, "field 'rlvoideshow'");
    target.rlvoideshow = finder.castView(view, R.id.rlvoideshow, "field 'rlvoideshow'");
    view = finder.findRequiredView(source, R.id.tvquanping, "field 'tvquanping' and method 'onViewClicked'");
    target.tvquanping = finder.castView(view, R.id.tvquanping, "field 'tvquanping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are looked up only to attach listeners and are not stored, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tvdianshizhiboshi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llkechengjiangyi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltaolunfayan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llbanjigonggao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlfengxiang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views found in bind, so using any
    // of these fields after unbind gives a NullPointerException. Click listeners set in bind are
    // not removed here.
    target.tvbiaoti = null;
    target.tvzaixianrenshu = null;
    target.gridView = null;
    target.tvyuyuezhuangtai = null;
    target.tvyuyuezhuangtai1 = null;
    target.rlguanliyuan = null;
    target.lltouxiangShow = null;
    target.tvkengjiangyi = null;
    target.tvkengjiangyiline = null;
    target.tvtaolunfayan = null;
    target.tvtaolunfayanline = null;
    target.tvbanjigonggao = null;
    target.tvbanjigonggaoline = null;
    target.wvkechengjiangyishow = null;
    target.tvbanjigonggaoshow = null;
    target.lvtaolunfayan = null;
    target.etfayan = null;
    target.tvfayanfasong = null;
    target.lltaolunfayanshow = null;
    target.mSurfaceView = null;
    target.imgstart = null;
    target.llstart = null;
    target.imgstart2 = null;
    target.etboliudizhi = null;
    target.lltitleshow = null;
    target.rlvoideshow = null;
    target.tvquanping = null;
  }
}
