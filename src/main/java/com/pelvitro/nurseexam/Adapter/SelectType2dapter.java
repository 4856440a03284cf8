package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.XueliBean;

import java.util.ArrayList;

/**
 * Rows of the education pickers (form, major, study form), one name per row. The row passed to
 * onlyAddAllisShow is shown as picked.
 */
public class SelectType2dapter extends BaseAdapter {
    private Context context;
    private ArrayList<XueliBean.ScnameBean> list;
    /**
     * Row last picked through onlyAddAllisShow, or -1 while nothing is picked.
     */
    private int selected = -1;

    public SelectType2dapter(Context context, ArrayList<XueliBean.ScnameBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_name_select, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position).getName());
        // Both branches set the colour and the mark, because a recycled row may still show the
        // other state.
        if (position == selected) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.bg_lan));
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Marks the tapped row as picked, then redraws.
     */
    public void onlyAddAllisShow(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvName;
        ImageView ivSelect;
    }
}
