/*
 * Connects the exam-statistics screen's six views to a KstjActivity, failing at bind time on a
 * missing id or wrong view type. Only the back button gets a debounced listener here, and it calls
 * the no-argument onViewClicked. The radio group is bound without a listener because the activity
 * adds its own. unbind releases all six references.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class KstjActivity$$ViewBinder<T extends KstjActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The clicked view is not passed on, because the target's handler takes no
                // arguments and only ever finishes the screen.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvnull, "field 'tvnull'");
        target.tvnull = finder.castView(view, R.id.tvnull, "field 'tvnull'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.activity_kstj, "field 'activityKstj'");
        target.activityKstj = finder.castView(view, R.id.activity_kstj, "field 'activityKstj'");
        view = finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
        target.rdRb = finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    }

    /**
     * Clears exactly the six fields assigned in bind.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvnull = null;
        target.list = null;
        target.activityKstj = null;
        target.rdRb = null;
    }
}
