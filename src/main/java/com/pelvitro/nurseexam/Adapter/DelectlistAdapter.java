/*
 * Renders news items as mlist_delect rows, each with a title, a yyyy-MM-dd date and a thumbnail
 * loaded over the network with Picasso. The backing list is created empty inside the adapter, and
 * the constructor takes only a Context. getCount, getItem and getView all read that same list1
 * field when the ListView calls them.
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
import com.pelvitro.nurseexam.bean.NewsBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DelectlistAdapter extends BaseAdapter {
    private List<NewsBean.NewsConsuBean> list1 = new ArrayList<>();
    private Context context;

    public DelectlistAdapter(Context context ) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // The list reports one row per item in the data.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Views are looked up once per inflated row and cached in a ViewHolder tag for reuse.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.mlist_delect,parent,false);
            holder = new ViewHolder();
            //找到控件
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.iv = (ImageView) convertView.findViewById(R.id.ivState);
            holder.tvtime = (TextView) convertView.findViewById(R.id.tvtime);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
       holder.tvtv.setText(list1.get(position).getNewTitle());
        // The publish time is turned into a string by concatenation before DateUtils.paserTime
        // formats it as yyyy-MM-dd.
        holder.tvtime.setText(DateUtils.paserTime(""+list1.get(position).getNewTime(),"yyyy-MM-dd"));
        // getNewUrl is treated as a relative path with API.HTTP prefixed. Picasso ties the load to
        // the ImageView, so a recycled row's earlier request is replaced by this one.
        Picasso.with(context).load(API.HTTP+list1.get(position).getNewUrl()).into(holder.iv);
        return convertView;

    }

    private class ViewHolder{
        ImageView iv;
        TextView tvtv;
        TextView tvtime;

    }
}
