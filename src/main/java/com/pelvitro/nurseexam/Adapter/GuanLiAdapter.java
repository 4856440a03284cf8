/*
 * Shows a fixed set of two category labels in mgv_guanli cells, each with a coloured background
 * chosen partly at random on every bind. The count, items and text all come from the hard-coded
 * data array, and getItem returns the label string for a position.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;

import java.util.Random;

/**
 *
 * 类别管理
 */

public class GuanLiAdapter extends BaseAdapter {
    private String[] data = new String[]{"学习","护士资格"};
    private Context context;


    public GuanLiAdapter(Context context ) {
       this.context = context;

    }


    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.mgv_guanli,parent,false);
            holder = new ViewHolder();
            //找到控件
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvtv);
            holder.ivDelet = (ImageView) convertView.findViewById(R.id.ivDelet);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // A fresh Random draws 0 to 9 on each bind, and the draws 1, 4 and 7 (3 in 10) give
        // shape_bg_lan. Otherwise the position decides: positions 0, 3, and so on get
        // shape_bg_fen, and 2, 5, and so on get shape_bg_lv. Positions 1, 4, and so on keep
        // whatever background the view already had. A cell's colour can therefore change each time
        // it is rebound.
        int a1 = new Random().nextInt(10);
        if (a1%3==1){
            holder.tvtv.setBackgroundResource(R.drawable.shape_bg_lan);
        }else if (position%3==0){
            holder.tvtv.setBackgroundResource(R.drawable.shape_bg_fen);
        }else if (position%3==2){
            holder.tvtv.setBackgroundResource(R.drawable.shape_bg_lv);
        }

        // Text is set on every bind, recycled or not, so a reused cell never shows another
        // position's label.
        holder.tvtv.setText(data[position]);

        return convertView;

    }

    private class ViewHolder{
        TextView tvtv;
        ImageView ivDelet;

    }
}
