/*
 * Connects the views of the quiz result layout to the fields of ClasscardTiActivity and wires the
 * back button to its click method. bind looks each id up in the source, checks that it is the
 * expected widget type and stores it on the target. unbind clears the same thirteen fields so the
 * activity stops holding the views. ButterKnife.bind(this) in the activity is what runs bind.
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

public class ClasscardTiActivity$$ViewBinder<T extends ClasscardTiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string names the field and method so the error points to the binding that failed.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The listener goes on the view just found, before the variable is reused for the next id.
        // The debouncing base class filters rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // castView fails with an error naming the field if the found view is not a MyGridView, so
        // the layout must use that custom class for this id.
        view = (View) finder.findRequiredView(source, R.id.MyGrid, "field 'MyGrid'");
        target.MyGrid = (MyGridView) finder.castView(view, R.id.MyGrid, "field 'MyGrid'");
        view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
        view = (View) finder.findRequiredView(source, R.id.tvhuidazq, "field 'tvhuidazq'");
        target.tvhuidazq = (TextView) finder.castView(view, R.id.tvhuidazq, "field 'tvhuidazq'");
        view = (View) finder.findRequiredView(source, R.id.tv1number, "field 'tv1number'");
        target.tv1number = (TextView) finder.castView(view, R.id.tv1number, "field 'tv1number'");
        view = (View) finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = (TextView) finder.castView(view, R.id.tv2, "field 'tv2'");
        view = (View) finder.findRequiredView(source, R.id.tvhuidacuowu, "field 'tvhuidacuowu'");
        target.tvhuidacuowu = (TextView) finder.castView(view, R.id.tvhuidacuowu, "field 'tvhuidacuowu'");
        view = (View) finder.findRequiredView(source, R.id.tv2number, "field 'tv2number'");
        target.tv2number = (TextView) finder.castView(view, R.id.tv2number, "field 'tv2number'");
        view = (View) finder.findRequiredView(source, R.id.tvweidati, "field 'tvweidati'");
        target.tvweidati = (TextView) finder.castView(view, R.id.tvweidati, "field 'tvweidati'");
        view = (View) finder.findRequiredView(source, R.id.tv3number, "field 'tv3number'");
        target.tv3number = (TextView) finder.castView(view, R.id.tv3number, "field 'tv3number'");
        view = (View) finder.findRequiredView(source, R.id.tvTijiao, "field 'tvTijiao'");
        target.tvTijiao = (TextView) finder.castView(view, R.id.tvTijiao, "field 'tvTijiao'");
        view = (View) finder.findRequiredView(source, R.id.activity_classcard_ti, "field 'activityClasscardTi'");
        target.activityClasscardTi = (LinearLayout) finder.castView(view, R.id.activity_classcard_ti, "field 'activityClasscardTi'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields throws a NullPointerException rather than reaching
        // views of a destroyed layout.
        target.ivBack = null;
        target.tvTitle = null;
        target.MyGrid = null;
        target.tv1 = null;
        target.tvhuidazq = null;
        target.tv1number = null;
        target.tv2 = null;
        target.tvhuidacuowu = null;
        target.tv2number = null;
        target.tvweidati = null;
        target.tv3number = null;
        target.tvTijiao = null;
        target.activityClasscardTi = null;
    }
}
