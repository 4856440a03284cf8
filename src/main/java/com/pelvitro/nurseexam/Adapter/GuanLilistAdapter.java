/*
 * Fills news rows from HomeBean entries. Picasso fetches the picture from API.HTTP followed by the
 * entry's path, and the date comes from DateUtils.paserTime, given the entry's time as text and a
 * year-month-day pattern. The adapter only displays rows; clicks go to the list's item click.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.HomeBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;

/**
 * News rows: picture (a server path joined to API.HTTP), title and publishing date.
 */
public class GuanLilistAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference as given, so the caller's later additions appear after a redraw.
     */
    private ArrayList<HomeBean.NewsConBean> list;

    public GuanLilistAdapter(Context context, ArrayList<HomeBean.NewsConBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Picasso binds the request to this ImageView, so a new load on a recycled row replaces
        // the one started for its earlier position.
        Picasso.with(context).load(API.HTTP + list.get(position).getNew_url()).into(holder.iv);
        holder.tvName.setText(list.get(position).getNew_title());
        // Joining with an empty string hands the time to paserTime as a String, whatever type the
        // bean stores it as.
        String time = DateUtils.paserTime("" + list.get(position).getNew_time(), "yyyy-MM-dd");
        holder.tvTime.setText(time);
        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView tvName;
        TextView tvTime;
    }
}
