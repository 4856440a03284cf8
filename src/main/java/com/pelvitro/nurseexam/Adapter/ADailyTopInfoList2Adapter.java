package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.ShipinortupianBean;

import java.util.List;

/**
 * Option rows of the video/picture question bank. Each row is lettered by its position (A for the
 * first). State 0 is not picked, 1 picked, and 2 picked but wrong (set by the screen after a wrong
 * answer). The screen changes the states in place and calls notifyDataSetChanged.
 */
public class ADailyTopInfoList2Adapter extends BaseAdapter {
    private String[] DAAN = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};
    private Context context;
    private List<ShipinortupianBean.PageBean.ListBean> list;

    public ADailyTopInfoList2Adapter(Context context, List<ShipinortupianBean.PageBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShipinortupianBean.PageBean.ListBean getItem(int position) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_option, parent, false);
            holder = new ViewHolder();
            holder.llShow = (LinearLayout) convertView.findViewById(R.id.llShow);
            holder.tvDaAn = (TextView) convertView.findViewById(R.id.tvDaAn);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvDaAn.setText(position < DAAN.length ? DAAN[position] : "");
        holder.tvName.setText(list.get(position).getQd_content());
        // Every branch sets the background and the text colour, because a recycled row may still
        // show another state.
        int state = list.get(position).getState();
        if (state == 1) {
            holder.llShow.setBackgroundResource(R.drawable.shape_login_btn);
            holder.tvDaAn.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else if (state == 2) {
            holder.llShow.setBackgroundResource(R.drawable.shape_login_btn_red);
            holder.tvDaAn.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.llShow.setBackgroundResource(R.color.white);
            holder.tvDaAn.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.text_color));
        }
        return convertView;
    }

    private class ViewHolder {
        LinearLayout llShow;
        TextView tvDaAn;
        TextView tvName;
    }
}
