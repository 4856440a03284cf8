/*
 * Connects the views of the kstjxqActivity layout to the activity's fields for ButterKnife. bind
 * looks up each view by its R.id in the source, casts it to the field's type and stores it on the
 * target, and attaches click handlers that all forward to the target's onViewClicked. unbind
 * clears the same fields again. ButterKnife.bind(activity) finds this class by the target's class
 * name with "$$ViewBinder" appended. The views must already be inflated when bind runs, which is
 * why the activity calls setContentView first. The quoted strings only name the field and method
 * in exception messages when a view is missing or has the wrong type.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyGridView;

/**
 * The type parameter is bounded by kstjxqActivity so subclasses of the activity can use these
 * bindings. The fields have no access modifier, so this class reaches them directly because it
 * sits in the same package.
 */
public class kstjxqActivity$$ViewBinder<T extends kstjxqActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per ButterKnife.bind call, with finder resolving ids against source, here the
     * activity. findRequiredView throws if the id is not in the inflated layout, and castView
     * throws if the view is not the declared type. A layout change that drops or retypes any of
     * these views therefore fails here, instead of leaving a null field that breaks later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each click listener must be attached before the
        // variable is reassigned to the next view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being handled, then calls doClick. target can be used inside the anonymous
        // class because it is a final parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven clickable views (iv_back, ll and tvd1 to tvd5) call the same method,
                // which tells them apart by view id. A new clickable view needs both a listener
                // here and a case in that switch.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvzql, "field 'tvzql'");
        target.tvzql = (TextView) finder.castView(view, R.id.tvzql, "field 'tvzql'");
        view = (View) finder.findRequiredView(source, R.id.tvqgl, "field 'tvqgl'");
        target.tvqgl = (TextView) finder.castView(view, R.id.tvqgl, "field 'tvqgl'");
        view = (View) finder.findRequiredView(source, R.id.tvkstime, "field 'tvkstime'");
        target.tvkstime = (TextView) finder.castView(view, R.id.tvkstime, "field 'tvkstime'");
        view = (View) finder.findRequiredView(source, R.id.tvkstime1, "field 'tvkstime1'");
        target.tvkstime1 = (TextView) finder.castView(view, R.id.tvkstime1, "field 'tvkstime1'");
        view = (View) finder.findRequiredView(source, R.id.tvzuotime, "field 'tvzuotime'");
        target.tvzuotime = (TextView) finder.castView(view, R.id.tvzuotime, "field 'tvzuotime'");
        view = (View) finder.findRequiredView(source, R.id.tvzuotime1, "field 'tvzuotime1'");
        target.tvzuotime1 = (TextView) finder.castView(view, R.id.tvzuotime1, "field 'tvzuotime1'");
        view = (View) finder.findRequiredView(source, R.id.tvyida, "field 'tvyida'");
        target.tvyida = (TextView) finder.castView(view, R.id.tvyida, "field 'tvyida'");
        view = (View) finder.findRequiredView(source, R.id.tvyida1, "field 'tvyida1'");
        target.tvyida1 = (TextView) finder.castView(view, R.id.tvyida1, "field 'tvyida1'");
        view = (View) finder.findRequiredView(source, R.id.tvweida, "field 'tvweida'");
        target.tvweida = (TextView) finder.castView(view, R.id.tvweida, "field 'tvweida'");
        view = (View) finder.findRequiredView(source, R.id.tvweida1, "field 'tvweida1'");
        target.tvweida1 = (TextView) finder.castView(view, R.id.tvweida1, "field 'tvweida1'");
        view = (View) finder.findRequiredView(source, R.id.tvzhengque, "field 'tvzhengque'");
        target.tvzhengque = (TextView) finder.castView(view, R.id.tvzhengque, "field 'tvzhengque'");
        view = (View) finder.findRequiredView(source, R.id.tvzhengque1, "field 'tvzhengque1'");
        target.tvzhengque1 = (TextView) finder.castView(view, R.id.tvzhengque1, "field 'tvzhengque1'");
        view = (View) finder.findRequiredView(source, R.id.tvcuowu, "field 'tvcuowu'");
        target.tvcuowu = (TextView) finder.castView(view, R.id.tvcuowu, "field 'tvcuowu'");
        view = (View) finder.findRequiredView(source, R.id.tvcuowu1, "field 'tvcuowu1'");
        target.tvcuowu1 = (TextView) finder.castView(view, R.id.tvcuowu1, "field 'tvcuowu1'");
        // ll is both a field and a click source: in the activity, tapping it shows or hides llb
        // and lll together.
        view = (View) finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
        target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // MyGrid through MyGrid4 are MyGridView grids that the activity's initData fills with the
        // five slices of the record's answer list.
        view = (View) finder.findRequiredView(source, R.id.MyGrid, "field 'MyGrid'");
        target.MyGrid = (MyGridView) finder.castView(view, R.id.MyGrid, "field 'MyGrid'");
        view = (View) finder.findRequiredView(source, R.id.activity_kstjxq, "field 'activityKstjxq'");
        target.activityKstjxq = (LinearLayout) finder.castView(view, R.id.activity_kstjxq, "field 'activityKstjxq'");
        view = (View) finder.findRequiredView(source, R.id.llb, "field 'llb'");
        target.llb = (LinearLayout) finder.castView(view, R.id.llb, "field 'llb'");
        view = (View) finder.findRequiredView(source, R.id.lll, "field 'lll'");
        target.lll = (LinearLayout) finder.castView(view, R.id.lll, "field 'lll'");
        // Each of tvd1 to tvd5 toggles one grid: tvd1 toggles MyGrid, tvd2 toggles MyGrid1, and so
        // on up to tvd5 and MyGrid4.
        view = (View) finder.findRequiredView(source, R.id.tvd1, "field 'tvd1' and method 'onViewClicked'");
        target.tvd1 = (TextView) finder.castView(view, R.id.tvd1, "field 'tvd1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvd2, "field 'tvd2' and method 'onViewClicked'");
        target.tvd2 = (TextView) finder.castView(view, R.id.tvd2, "field 'tvd2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.MyGrid1, "field 'MyGrid1'");
        target.MyGrid1 = (MyGridView) finder.castView(view, R.id.MyGrid1, "field 'MyGrid1'");
        view = (View) finder.findRequiredView(source, R.id.tvd3, "field 'tvd3' and method 'onViewClicked'");
        target.tvd3 = (TextView) finder.castView(view, R.id.tvd3, "field 'tvd3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.MyGrid2, "field 'MyGrid2'");
        target.MyGrid2 = (MyGridView) finder.castView(view, R.id.MyGrid2, "field 'MyGrid2'");
        view = (View) finder.findRequiredView(source, R.id.tvd4, "field 'tvd4' and method 'onViewClicked'");
        target.tvd4 = (TextView) finder.castView(view, R.id.tvd4, "field 'tvd4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.MyGrid3, "field 'MyGrid3'");
        target.MyGrid3 = (MyGridView) finder.castView(view, R.id.MyGrid3, "field 'MyGrid3'");
        view = (View) finder.findRequiredView(source, R.id.tvd5, "field 'tvd5' and method 'onViewClicked'");
        target.tvd5 = (TextView) finder.castView(view, R.id.tvd5, "field 'tvd5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.MyGrid4, "field 'MyGrid4'");
        target.MyGrid4 = (MyGridView) finder.castView(view, R.id.MyGrid4, "field 'MyGrid4'");
        view = (View) finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = (TextView) finder.castView(view, R.id.tv1, "field 'tv1'");
        view = (View) finder.findRequiredView(source, R.id.tvhuidazq, "field 'tvhuidazq'");
        target.tvhuidazq = (TextView) finder.castView(view, R.id.tvhuidazq, "field 'tvhuidazq'");
        view = (View) finder.findRequiredView(source, R.id.tvzuotype1, "field 'tvzuotype1'");
        target.tvzuotype1 = (TextView) finder.castView(view, R.id.tvzuotype1, "field 'tvzuotype1'");
        // rdRb is only stored here; its check-change listener is attached later in the activity's
        // initData.
        view = (View) finder.findRequiredView(source, R.id.rd_rb, "field 'rdRb'");
        target.rdRb = (RadioGroup) finder.castView(view, R.id.rd_rb, "field 'rdRb'");
    }

    /**
     * Sets every field that bind assigned back to null, so the activity stops referring to the
     * views. Listeners already attached stay on the views themselves. After this call, any code
     * that reads these fields gets null.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.tvzql = null;
        target.tvqgl = null;
        target.tvkstime = null;
        target.tvkstime1 = null;
        target.tvzuotime = null;
        target.tvzuotime1 = null;
        target.tvyida = null;
        target.tvyida1 = null;
        target.tvweida = null;
        target.tvweida1 = null;
        target.tvzhengque = null;
        target.tvzhengque1 = null;
        target.tvcuowu = null;
        target.tvcuowu1 = null;
        target.ll = null;
        target.MyGrid = null;
        target.activityKstjxq = null;
        target.llb = null;
        target.lll = null;
        target.tvd1 = null;
        target.tvd2 = null;
        target.MyGrid1 = null;
        target.tvd3 = null;
        target.MyGrid2 = null;
        target.tvd4 = null;
        target.MyGrid3 = null;
        target.tvd5 = null;
        target.MyGrid4 = null;
        target.tv1 = null;
        target.tvhuidazq = null;
        target.tvzuotype1 = null;
        target.rdRb = null;
    }
}
