/*
 * Connects the question-detail screen's views to the fields of a KaotisctextActivity. For each
 * view, it finds the view by resource id in the source, casts it to the field's type and stores it
 * on the target. The back button and the answer-analysis layout also get debounced click listeners
 * that pass the clicked view to onViewClicked. unbind clears the same sixteen fields, so the
 * activity stops holding its views. bind must run before any of these fields is read.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;

public class KaotisctextActivity$$ViewBinder<T extends KaotisctextActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an exception rather than returning null when the id is absent
     * from the layout. The quoted description string is used only to name the field or method in
     * that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view matches the field's declared type, here
        // RelativeLayout. A mismatch between layout and field fails here at bind time, not later
        // at first use.
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled. This guards against a double tap running finish() or the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The clicked view itself is forwarded, so the single onViewClicked can tell the
                // two sources apart by view.getId().
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvid, "field 'tvid'");
        target.tvid = finder.castView(view, R.id.tvid, "field 'tvid'");
        view = finder.findRequiredView(source, R.id.tvdatiNumber, "field 'tvdatiNumber'");
        target.tvdatiNumber = finder.castView(view, R.id.tvdatiNumber, "field 'tvdatiNumber'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'");
        target.tvzql = finder.castView(view, R.id.tvzql, "field 'tvzql'");
        view = finder.findRequiredView(source, R.id.tvTi, "field 'tvTi'");
        target.tvTi = finder.castView(view, R.id.tvTi, "field 'tvTi'");
        view = finder.findRequiredView(source, R.id.mlist, "field 'mlist'");
        target.mlist = finder.castView(view, R.id.mlist, "field 'mlist'");
        view = finder.findRequiredView(source, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
        target.tvdaanjiexi = finder.castView(view, R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
        view = finder.findRequiredView(source, R.id.tvqiuzhu, "field 'tvqiuzhu'");
        target.tvqiuzhu = finder.castView(view, R.id.tvqiuzhu, "field 'tvqiuzhu'");
        view = finder.findRequiredView(source, R.id.tvcorrects, "field 'tvcorrects'");
        target.tvcorrects = finder.castView(view, R.id.tvcorrects, "field 'tvcorrects'");
        view = finder.findRequiredView(source, R.id.tvdaanjie, "field 'tvdaanjie'");
        target.tvdaanjie = finder.castView(view, R.id.tvdaanjie, "field 'tvdaanjie'");
        // This description mentions both the field and the method because the same lookup feeds
        // the field and the click listener below.
        view = finder.findRequiredView(source, R.id.lldaanjiexi, "field 'lldaanjiexi' and method 'onViewClicked'");
        target.lldaanjiexi = finder.castView(view, R.id.lldaanjiexi, "field 'lldaanjiexi'");
        // This is the same debounced forwarding as for the back button. Both listeners end in one
        // shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mlisttl, "field 'mlisttl'");
        target.mlisttl = finder.castView(view, R.id.mlisttl, "field 'mlisttl'");
        view = finder.findRequiredView(source, R.id.lltlq, "field 'lltlq'");
        target.lltlq = finder.castView(view, R.id.lltlq, "field 'lltlq'");
        view = finder.findRequiredView(source, R.id.activity_wrongtext, "field 'activityWrongtext'");
        target.activityWrongtext = finder.castView(view, R.id.activity_wrongtext, "field 'activityWrongtext'");
    }

    /**
     * Nulls every field set in bind, and only those fields. The click listeners stay on the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvid = null;
        target.tvdatiNumber = null;
        target.tvType = null;
        target.tvzql = null;
        target.tvTi = null;
        target.mlist = null;
        target.tvdaanjiexi = null;
        target.tvqiuzhu = null;
        target.tvcorrects = null;
        target.tvdaanjie = null;
        target.lldaanjiexi = null;
        target.mlisttl = null;
        target.lltlq = null;
        target.activityWrongtext = null;
    }
}
