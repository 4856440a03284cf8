/*
 * Binds SousuoActivity's six views by id: the back button, search box, search button, result list,
 * empty-result layout and root layout. The back and search buttons both forward clicks to the
 * activity's onViewClicked, which tells them apart by id. unbind nulls all six fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class SousuoActivity$$ViewBinder<T extends SousuoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is missing. The description names
        // the field and its click method.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.Etsearch, "field 'Etsearch'");
        target.Etsearch = finder.castView(view, R.id.Etsearch, "field 'Etsearch'");
        view = finder.findRequiredView(source, R.id.tvsearch, "field 'tvsearch' and method 'onViewClicked'");
        target.tvsearch = finder.castView(view, R.id.tvsearch, "field 'tvsearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
        // tvnull is cast to the field's declared LinearLayout type, so the view with this id must
        // be a LinearLayout or the cast fails.
        view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
        view = finder.findRequiredView(source, R.id.activity_sousuo, "field 'activitySousuo'");
        target.activitySousuo = finder.castView(view, R.id.activity_sousuo, "field 'activitySousuo'");
    }

    @Override public void unbind(T target) {
        target.ivBack = null;
        target.Etsearch = null;
        target.tvsearch = null;
        target.listItem = null;
        target.tvnull = null;
        target.activitySousuo = null;
    }
}
