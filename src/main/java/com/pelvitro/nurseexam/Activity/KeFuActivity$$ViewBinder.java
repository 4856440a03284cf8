/*
 * Connects the contact screen's three text views to a KeFuActivity, failing at bind time if any id
 * is missing or has the wrong type. The dial and close views also get debounced listeners that
 * pass the clicked view to the shared onViewClicked. unbind releases all three references.
 */
package com.pelvitro.nurseexam.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvitro.nurseexam.R;

public class KeFuActivity$$ViewBinder<T extends KeFuActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The phone label is only bound, with no listener, so tapping the number itself does
        // nothing.
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tvboda, "field 'tvboda' and method 'onViewClicked'");
        target.tvboda = finder.castView(view, R.id.tvboda, "field 'tvboda'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvfinish, "field 'tvfinish' and method 'onViewClicked'");
        target.tvfinish = finder.castView(view, R.id.tvfinish, "field 'tvfinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the three fields assigned in bind.
     */
    @Override public void unbind(T target) {
        target.tvPhone = null;
        target.tvboda = null;
        target.tvfinish = null;
    }
}
