/*
 * Binds the answer options of one question into list rows, one row per entry of
 * question.getQuesAn(). Each row inflates list_text once and caches its child views in a
 * ViewHolder kept as the view's tag. An option whose getType() is 2 gets a visible marker image,
 * the shiquan circle and a cc499 text background. Any other type puts these back to the plain
 * state. The row text is always the option's getQd_content().
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.WrongTiBean;

public class WrongtextListAdapter extends BaseAdapter {
    private int pos;
    private String[] data = {"咳嗽", "咳痰", "气促", "局部口镇成主因",
            "两肺底部便是"};
    private String strid;
    private Answer bean;
    private Context context;
    private int state;
    private WrongTiBean.QuesWBean question;
    private Handler handler;


    /**
     * The question is held by reference, and every adapter method calls getQuesAn() again, so the
     * rows follow whatever that list holds when the ListView asks; question must be non-null.
     */
    public WrongtextListAdapter(Context context, WrongTiBean.QuesWBean question) {
        this.context = context;
        this.question = question;
        this.pos = pos;

    }


    @Override
    public int getCount() {
        // An empty option list gives zero rows, so getView is never called.
        return question.getQuesAn().size();
    }

    @Override
    public Object getItem(int position) {
        return question.getQuesAn().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so views are inflated and looked up
        // once; a recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_text, parent, false);
            holder = new ViewHolder();

            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.ivtype = (ImageView) convertView.findViewById(R.id.ivtype);
            holder.  ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the same four attributes because a recycled row keeps its old look: a
        // row last bound to a type-2 option would otherwise still show the marker and coloured
        // background for an option of another type.
        if (question.getQuesAn().get(position).getType()  ==  2) {
            holder.ivtype.setVisibility(View.VISIBLE);
            holder.ivtype. setImageResource(R.mipmap.okr);
            holder.iv.setBackgroundResource(R.mipmap.shiquan);
            holder.tvtv. setBackgroundResource(R.color.cc499);


        } else {
            holder.ivtype.setVisibility(View.INVISIBLE);
            holder.iv.setBackgroundResource(R.mipmap.quan);
            holder.ivtype.setImageResource(R.color.transparent);
            holder.tvtv. setBackgroundResource(R.color.transparent);
        }

        holder.tvtv.setText(question.getQuesAn().get(position).getQd_content());

        return convertView;
    }

    private class ViewHolder {
        TextView tvtv  ;
        ImageView iv ,ivtype;
        LinearLayout  ll;

    }
}
