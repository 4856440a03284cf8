/*
 * Binds a mock exam's answer records to item_kstjgridlist1adapter cells, one per record in list
 * order. getView reuses cells through a ViewHolder holding the number text and the rl layout. It
 * then writes the two-digit position number and sets the layout's background by ar_type. Nothing
 * else is read from the record, so the number shown comes from the position alone.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.KstjBean;

import java.util.ArrayList;

/**
 * Answer-card grid of a finished mock exam. Each cell is one answer record, numbered by position
 * and coloured by its ar_type as uploaded: 1 right (green), 2 wrong (red), anything else
 * unanswered (grey).
 */
public class kstjgridList1Adapter extends BaseAdapter {
    private Context context;
    private ArrayList<KstjBean.QuesExaBean.AnswerReBean> list1;

    public kstjgridList1Adapter(Context context, ArrayList<KstjBean.QuesExaBean.AnswerReBean> list1) {
        this.context = context;
        this.list1 = list1;
    }

    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int position) {
        return list1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kstjgridlist1adapter, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvnumber = (TextView) convertView.findViewById(R.id.tvnumber);
            // The field ll holds the RelativeLayout with id rl, the view whose background carries
            // the colour.
            viewHolder.ll = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Two-digit numbering: position 0 shows "01" and position 9 shows "10".
        if (position < 9) {
            viewHolder.tvnumber.setText("0" + (position + 1));
        } else {
            viewHolder.tvnumber.setText("" + (position + 1));
        }
        // Each branch sets a background, so a recycled cell never keeps the colour of the record
        // it showed before. An ar_type of 0 or 3 falls to the grey case.
        if (list1.get(position).getAr_type() == 1) {
            viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_lv);
        } else if (list1.get(position).getAr_type() == 2) {
            viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_red);
        } else {
            viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_huise);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvnumber;
        private RelativeLayout ll;
    }
}
