/*
 * Binds the fifteen views of ShopInfoWebViewActivity to its fields and later lets them go. bind
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target. Five of them also get a click listener that forwards to the target's single
 * onViewClicked, which tells them apart by view id: the back button, llDianPu, llKeFu, tvAddCar
 * and tvNowBuy. unbind clears every field, so the activity holds no view references until bind
 * runs again.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;
import com.youth.banner.Banner;

public class ShopInfoWebViewActivity$$ViewBinder<T extends ShopInfoWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the source has no view with this
        // id, so every id here must exist in the content view before binding. The description
        // names both the field and the click method this view feeds.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener passes the clicked view on unchanged, so onViewClicked can
        // switch on its id. A second click that arrives before the first has been handled on the
        // main thread is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
        target.bar = finder.castView(view, R.id.bar, "field 'bar'");
        view = finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebview'");
        target.wvWebview = finder.castView(view, R.id.wv_webview, "field 'wvWebview'");
        // Uses the same pattern as the back button. One lookup wires both the field and the shared
        // click handler, and the local view variable is reused for each view.
        view = finder.findRequiredView(source, R.id.llDianPu, "field 'llDianPu' and method 'onViewClicked'");
        target.llDianPu = finder.castView(view, R.id.llDianPu, "field 'llDianPu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llKeFu, "field 'llKeFu' and method 'onViewClicked'");
        target.llKeFu = finder.castView(view, R.id.llKeFu, "field 'llKeFu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'onViewClicked'");
        target.tvAddCar = finder.castView(view, R.id.tvAddCar, "field 'tvAddCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNowBuy, "field 'tvNowBuy' and method 'onViewClicked'");
        target.tvNowBuy = finder.castView(view, R.id.tvNowBuy, "field 'tvNowBuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root layout is bound like any other view, but it gets no listener.
        view = finder.findRequiredView(source, R.id.activity_shop_info_web_view, "field 'activityShopInfoWebView'");
        target.activityShopInfoWebView = finder.castView(view, R.id.activity_shop_info_web_view, "field 'activityShopInfoWebView'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
        target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        // mylist is cast to MyListView, so the view with this id must be of that type or the cast
        // fails.
        view = finder.findRequiredView(source, R.id.mylist, "field 'mylist'");
        target.mylist = finder.castView(view, R.id.mylist, "field 'mylist'");
    }

    /**
     * Nulls each field bound above, in the same order. After this every view field reads null, and
     * bind must run again before the views are used.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.bar = null;
        target.wvWebview = null;
        target.llDianPu = null;
        target.llKeFu = null;
        target.tvAddCar = null;
        target.tvNowBuy = null;
        target.activityShopInfoWebView = null;
        target.banner = null;
        target.tvName = null;
        target.ivType = null;
        target.ll = null;
        target.tvPrice = null;
        target.mylist = null;
    }
}
