// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView (not on Maven Central).
// A small working replacement over Android's DatePicker: show() opens a dialog with a DatePicker
// limited to the years given to setRange and set to setTime's date; its OK button
// (android:id/button1) hands the picked date to the OnTimeSelectListener. YEAR_MONTH pickers
// still show the day (the caller formats only year and month); setCyclic has nothing to turn on
// in a DatePicker and is only kept.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY,
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private int startYear = -1;
    private int endYear = -1;
    private boolean cyclic;
    private boolean cancelable = true;
    private Date time = new Date();
    private OnTimeSelectListener onTimeSelectListener;
    private AlertDialog dialog;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTime(Date date) {
        this.time = date != null ? date : new Date();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        Calendar c = Calendar.getInstance();
        if (startYear > 0) {
            c.clear();
            c.set(startYear, Calendar.JANUARY, 1);
            picker.setMinDate(c.getTimeInMillis());
        }
        if (endYear > 0) {
            c.clear();
            c.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
            picker.setMaxDate(c.getTimeInMillis());
        }
        c.setTime(time);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(),
                                type == Type.YEAR_MONTH ? 1 : picker.getDayOfMonth());
                        time = picked.getTime();
                        if (onTimeSelectListener != null) {
                            onTimeSelectListener.onTimeSelect(time);
                        }
                    }
                })
                .create();
        dialog.show();
    }
}
