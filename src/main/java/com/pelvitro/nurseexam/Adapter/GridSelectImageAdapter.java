package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.config.API;

import java.util.ArrayList;

/**
 * Picture grid of the note editor. Each uploaded picture (a server path joined to API.HTTP) gets
 * a cell with a delete mark; while fewer than maxNum pictures are there, one more cell at the end
 * is the add cell. A tap on a delete mark sends what 110 with the cell position in arg1.
 */
public class GridSelectImageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;
    private int maxNum;
    private Handler handler;

    public GridSelectImageAdapter(Context context, ArrayList<String> list, int maxNum, Handler handler) {
        this.context = context;
        this.list = list;
        this.maxNum = maxNum;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // The add cell is only there while another picture fits.
        if (list.size() < maxNum) {
            return list.size() + 1;
        }
        return maxNum;
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridselectimageadapter, parent, false);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tvAdd = (TextView) convertView.findViewById(R.id.tvAdd);
            holder.ivDelet = (TextView) convertView.findViewById(R.id.ivDelet);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < list.size()) {
            holder.iv.setVisibility(View.VISIBLE);
            holder.ivDelet.setVisibility(View.VISIBLE);
            holder.tvAdd.setVisibility(View.GONE);
            Picasso.with(context).load(API.HTTP + list.get(position)).into(holder.iv);
            holder.ivDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 110;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                }
            });
        } else {
            // The add cell: no picture and no delete mark. Its tap goes to the grid's item click.
            // Drops any load still pending for this recycled view.
            Picasso.with(context).cancelRequest(holder.iv);
            holder.iv.setImageDrawable(null);
            holder.iv.setVisibility(View.GONE);
            holder.ivDelet.setVisibility(View.GONE);
            holder.ivDelet.setOnClickListener(null);
            holder.tvAdd.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView tvAdd;
        TextView ivDelet;
    }
}
