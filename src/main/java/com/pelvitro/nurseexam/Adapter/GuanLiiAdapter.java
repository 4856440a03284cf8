/*
 * Shows six hard-coded tag labels, some of them repeated, in mgv_guanli cells. Each cell's
 * background is chosen on every bind, partly by a random draw and partly by position. The count,
 * items and text all come from the data array, and getItem returns the label string.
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
 * 标签管理
 */

public class GuanLiiAdapter extends BaseAdapter {
    /**
     * Repeated labels are separate items; getItemId returns the position, so each entry still has
     * its own id.
     */
    private String[] data = new String[]{"护士资格","幽默搞笑","学习","护士资格","幽默搞笑","出国"};
    private Context context;


    public GuanLiiAdapter(Context context ) {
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
       // The draws 1, 4 or 7 out of 0 to 9 give shape_bg_lan; otherwise position mod 3 picks
       // shape_bg_fen for 0 and shape_bg_lv for 2. For example, at position 4 a draw of 7 gives
       // shape_bg_lan, while a draw of 5 leaves 4 mod 3 = 1, so no background is set and the cell
       // keeps its previous one.
       int a1 = new Random().nextInt(10);
        if (a1%3==1){
            holder.tvtv.setBackgroundResource(R.drawable.shape_bg_lan);
        }else if (position%3==0){
            holder.tvtv.setBackgroundResource(R.drawable.shape_bg_fen);
        }else if (position%3==2){
            holder.tvtv.setBackgroundResource(R.drawable.shape_bg_lv);
        }
        // The label is set on every bind so a recycled cell shows this position's text.
        holder.tvtv.setText(data[position]);

        return convertView;

    }

    private class ViewHolder{
        TextView tvtv;
        ImageView ivDelet;

    }
}
