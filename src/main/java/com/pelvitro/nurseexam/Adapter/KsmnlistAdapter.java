/*
 * Shows one row per status string in the given list and names each row by its position from a
 * fixed set of five section labels. A row is marked 未提交 in the bg_lan color when its string is
 * "1", and 已提交 in gray for any other value. The row count follows the list, not the label array.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;

import java.util.ArrayList;

/**
 * The five sections of a mock exam. Each entry is the section's ks value as text: "1" while the
 * section is still open, any other value once it is submitted (or has no questions).
 */
public class KsmnlistAdapter extends BaseAdapter {
    /**
     * These are the labels for positions 0 to 4. Positions beyond them get a label built in
     * getView.
     */
    private String[] data = {"第一部分", "第二部分", "第三部分", "第四部分", "第五部分"};
    private Context context;
    private ArrayList<String> list;

    public KsmnlistAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ksmnlistadapter, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvtype = (TextView) convertView.findViewById(R.id.tvtype);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Past the array a label is built instead, for example position 5 gives "第6部分", so a list
        // longer than five still gets labels.
        holder.tvName.setText(position < data.length ? data[position] : "第" + (position + 1) + "部分");
        // Calling equals on the literal keeps a null entry from throwing. Null, like any value
        // other than "1", falls to the submitted branch.
        if ("1".equals(list.get(position))) {
            holder.tvtype.setText("未提交");
            // The color is set in both branches because a recycled row keeps the color of whatever
            // state it showed before.
            holder.tvtype.setTextColor(context.getResources().getColor(R.color.bg_lan));
        } else {
            holder.tvtype.setText("已提交");
            holder.tvtype.setTextColor(context.getResources().getColor(R.color.gray));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvtype;
    }
}
