/*
 * Connects WrongtextActivity's annotated fields to the views of its inflated layout and wires its
 * two clickable views to the activity's click handler. bind runs once after the layout is set. It
 * looks each view up by resource id through the supplied Finder, casts it and stores it on the
 * target. unbind later clears the same seventeen fields. The field list here has to match the
 * @Bind fields in the activity, since each assignment writes directly to a package-visible field
 * of the target.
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

/**
 * Generic over the target so the same binder serves WrongtextActivity and any subclass of it.
 */
public class WrongtextActivity$$ViewBinder<T extends com.pelvitro.nurseexam.Activity.WrongtextActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in a local because it is both the field value and the click source; the
        // description names both uses for the error message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Clicks go through DebouncingOnClickListener, which drops further clicks arriving in
        // quick succession. They are then passed to onViewClicked with the clicked view, whose id
        // selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvid, "field 'tvid'"), R.id.tvid, "field 'tvid'");
        target.tvdatiNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvdatiNumber, "field 'tvdatiNumber'"), R.id.tvdatiNumber, "field 'tvdatiNumber'");
        target.tvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'"), R.id.tvNumber, "field 'tvNumber'");
        target.tvzql = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'"), R.id.tvzql, "field 'tvzql'");
        target.tvTi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTi, "field 'tvTi'"), R.id.tvTi, "field 'tvTi'");
        target.mlist = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.mlist, "field 'mlist'"), R.id.mlist, "field 'mlist'");
        target.tvdaanjiexi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvdaanjiexi, "field 'tvdaanjiexi'"), R.id.tvdaanjiexi, "field 'tvdaanjiexi'");
        target.tvqiuzhu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvqiuzhu, "field 'tvqiuzhu'"), R.id.tvqiuzhu, "field 'tvqiuzhu'");
        target.tvcorrects = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvcorrects, "field 'tvcorrects'"), R.id.tvcorrects, "field 'tvcorrects'");
        target.tvdaanjie = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvdaanjie, "field 'tvdaanjie'"), R.id.tvdaanjie, "field 'tvdaanjie'");
        // Same pattern as the back button: lldaanjiexi is both stored on the target and made to
        // call onViewClicked.
        view = finder.findRequiredView(source, R.id.lldaanjiexi, "field 'lldaanjiexi' and method 'onViewClicked'");
        target.lldaanjiexi = (LinearLayout) finder.castView(view, R.id.lldaanjiexi, "field 'lldaanjiexi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mlisttl = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.mlisttl, "field 'mlisttl'"), R.id.mlisttl, "field 'mlisttl'");
        target.lltlq = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lltlq, "field 'lltlq'"), R.id.lltlq, "field 'lltlq'");
        target.activityWrongtext = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_wrongtext, "field 'activityWrongtext'"), R.id.activity_wrongtext, "field 'activityWrongtext'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvid = null;
        target.tvdatiNumber = null;
        target.tvType = null;
        target.tvNumber = null;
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
