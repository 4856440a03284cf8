/*
 * Shows a list of Answer options in list_text rows and marks each row purely by its type. Type 2
 * gets the okr icon, the filled ring and the cc499 background, and any other type is cleared. No
 * click listener or mode is used, so the adapter only reflects the list it was given, and changes
 * to that list show after notifyDataSetChanged.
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

import java.util.ArrayList;

public class WrongtextList1Adapter extends BaseAdapter {
    private String[] data={"咳嗽","咳痰","气促","局部口镇成主因","两肺底部便是"};
    private Context context;
    /**
     * Held by reference and read on every getCount and getView call.
     */
    private ArrayList<Answer> list1;
    private Answer bean;
    private Handler handler;
    private int pos;
    private int state;
    private  String strid;
    public WrongtextList1Adapter(Context context,ArrayList<Answer> list1) {
        this.context=context;
        this.list1=list1;
        this.pos=pos;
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

    /**
     * Both branches set every view that either branch changes, so a recycled row never keeps
     * another row's marking.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view carries its ViewHolder as a tag, so the views are looked up only when a
        // row is first inflated.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.list_text,parent,false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.ivtype = (ImageView) convertView.findViewById(R.id.ivtype);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if(list1.get(position).getType()==2)
        {
            holder.ivtype.setVisibility(View.VISIBLE);
            holder.ivtype.setImageResource(R.mipmap.okr);
            holder.iv.setBackgroundResource(R.mipmap.shiquan);
            holder.tvtv.setBackgroundResource(R.color.cc499);
        }
        else
        {
            holder.ivtype.setVisibility(View.INVISIBLE);
            holder.iv.setBackgroundResource(R.mipmap.quan);
            holder.ivtype.setImageResource(R.color.transparent);
            holder.tvtv.setBackgroundResource(R.color.transparent);
        }
        // The text comes from getQd_content. The ll container gets no listener here, so taps on a
        // row trigger nothing in this adapter.
        holder.tvtv.setText(list1.get(position).getQd_content());

        return convertView;
    }


    private class ViewHolder {

        TextView tvtv ;
        ImageView iv ;
        ImageView ivtype;
        LinearLayout ll;

    }


}
