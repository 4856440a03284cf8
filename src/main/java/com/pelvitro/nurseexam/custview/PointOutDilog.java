/*
 * Builds and shows a two-button alert dialog on the given activity, with a title, a message and a
 * listener for each button, then returns the Constant.ISCHECK flag; dialogf does the same but
 * takes no Context parameter.
 */
package com.pelvitro.nurseexam.custview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvitro.nurseexam.config.Constant;

public class PointOutDilog {

    // 对话框
    public static boolean dialog(Context context, Activity mactivity, String Title, String Message, String QXmsg, String QDmsg, DialogInterface.OnClickListener Positive, DialogInterface.OnClickListener Negative) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setMessage(Message);
        builder.setTitle(Title);
        // QDmsg labels the positive button and QXmsg labels the negative one, even though QXmsg
        // comes first in the parameter list.
        builder.setPositiveButton(QDmsg, Positive);
        builder.setNegativeButton(QXmsg, Negative);
        builder.create().show();

        // show() returns without waiting for a button press, so this is the flag's value when the
        // dialog opens, not the user's choice.
        return Constant.ISCHECK;

    }

    public static boolean dialogf(Activity mactivity, String Title, String Message, String QXmsg, String QDmsg, DialogInterface.OnClickListener Positive, DialogInterface.OnClickListener Negative) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setMessage(Message);
        builder.setTitle(Title);
        builder.setPositiveButton(QDmsg, Positive);
        builder.setNegativeButton(QXmsg, Negative);
        builder.create().show();

        return Constant.ISCHECK;

    }
}
