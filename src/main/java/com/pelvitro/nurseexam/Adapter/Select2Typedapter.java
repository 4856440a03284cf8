/*
 * Turns a list of strings into item_name rows for a ListView, one string per row in list order.
 * The caller's list is held rather than copied, so refilling it and calling notifyDataSetChanged
 * is enough to change the rows. Recycled rows find their TextView through the ViewHolder set as
 * their tag.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;

import java.util.List;

/**
 * Rows of the second-level picker popup (the subjects of the chosen class), one text per row.
 */
public class Select2Typedapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public Select2Typedapter(Context context, List<String> list) {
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
            // Passing parent with false applies the parent's layout params without attaching the
            // row, which the ListView does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_name, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView tvName;
    }
}
