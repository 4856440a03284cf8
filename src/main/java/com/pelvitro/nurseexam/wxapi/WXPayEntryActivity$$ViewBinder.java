/*
 * Binds WXPayEntryActivity's five view fields to their layout ids and later clears them. bind
 * looks up each id in source with findRequiredView, which throws if the id is absent, and castView
 * converts the view to the field's declared type. ButterKnife.bind in the activity reaches this
 * class by its name. unbind sets every field to null so the activity no longer holds the views.
 */
package com.pelvitro.nurseexam.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvitro.nurseexam.R;

public class WXPayEntryActivity$$ViewBinder<T extends com.pelvitro.nurseexam.wxapi.WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        // ivBack is declared as a RelativeLayout, so the view with id iv_back must be one or
        // binding fails.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.tvt, "field 'tvt'");
        target.tvt = finder.castView(view, R.id.tvt, "field 'tvt'");
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    }

    @Override
    public void unbind(T target) {

        target.ivBack = null;
        target.tv_title = null;
        target.tv = null;
        target.tvt = null;
        target.iv = null;
    }
}
