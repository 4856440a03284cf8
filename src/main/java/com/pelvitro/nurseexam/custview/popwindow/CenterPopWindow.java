package com.pelvitro.nurseexam.custview.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of the given layout shown in the middle of the activity's window as soon as it is made.
 * Back or a tap outside closes it.
 */
public class CenterPopWindow extends PopupWindow {

    private View contentView;

    public CenterPopWindow(Activity activity, int layoutRes) {
        super(activity);
        contentView = LayoutInflater.from(activity).inflate(layoutRes, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        final View parent = activity.getWindow().getDecorView();
        if (parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            // Made while the activity's window is not attached yet: show once it is.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    if (parent.getWindowToken() != null) {
                        showAtLocation(parent, Gravity.CENTER, 0, 0);
                    }
                }
            });
        }
    }

    /**
     * The view with the given id inside the popup's layout.
     */
    public View getView(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Sets the click listener of the view with the given id inside the popup's layout.
     */
    public void setOnClickListener(int id, View.OnClickListener listener) {
        contentView.findViewById(id).setOnClickListener(listener);
    }

    /**
     * Closes the popup if it is showing.
     */
    public void dismissPopupWindow() {
        if (isShowing()) {
            dismiss();
        }
    }
}
