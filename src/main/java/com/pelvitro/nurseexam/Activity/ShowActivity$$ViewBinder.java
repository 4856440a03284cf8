/*
 * Binds ShowActivity's list and its container layout by id and nulls both on unbind. Neither view
 * gets a listener here, and bind fails if either id is missing from the layout.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.custview.MyListView;

public class ShowActivity$$ViewBinder<T extends ShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item, "field 'listItem'");
        target.listItem = finder.castView(view, R.id.list_item, "field 'listItem'");
        view = finder.findRequiredView(source, R.id.llShow, "field 'llShow'");
        target.llShow = finder.castView(view, R.id.llShow, "field 'llShow'");
    }

    @Override public void unbind(T target) {
        target.listItem = null;
        target.llShow = null;
    }
}
