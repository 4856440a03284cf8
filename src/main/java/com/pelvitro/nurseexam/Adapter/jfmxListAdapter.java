/*
 * Lists the entries of JfmxBean.IntergraBean, one per row. Each row shows the getValue() text, the
 * getNumber() amount with a sign prefix chosen from getType(), and a date-only form of getTime().
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.JfmxBean;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;

public class jfmxListAdapter extends BaseAdapter {
    private Context context;
    private String[] data = {"新闻资讯", "护士资格", "初级护士", "在线商城", "学历教育", "免费题库",
            "精品课程", "求职招聘", "我的班级", "轻松一刻"};
    private ArrayList<JfmxBean.IntergraBean> list;
    private Handler handler;


    /**
     * list is kept by reference and read each time the ListView asks for a count or a row.
     */
    public jfmxListAdapter(Context context, ArrayList<JfmxBean.IntergraBean> list) {
        this.context = context;
        this.list = list;
        this.handler = handler;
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
        // Inflates list_jfmx and looks up its three text views only when no row is being recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_jfmx, parent, false);
            holder = new ViewHolder();
            holder.tvlaiyuan = (TextView) convertView.findViewById(R.id.tvlaiyuan);
            holder.tvjifen = (TextView) convertView.findViewById(R.id.tvjifen);
            holder.tvtime = (TextView) convertView.findViewById(R.id.tvtime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvlaiyuan.setText(list.get(position).getValue());
        // types 11 and 12 are deductions, everything else is shown as a gain
        if (list.get(position).getType() == 11) {
            holder.tvjifen.setText("-" + list.get(position).getNumber());
        } else if (list.get(position).getType() == 12) {
            holder.tvjifen.setText("-" + list.get(position).getNumber());
        } else if (list.get(position).getType() == 13) {
            holder.tvjifen.setText("+" + list.get(position).getNumber());
        } else {
            holder.tvjifen.setText("+" + list.get(position).getNumber());
        }
        // "" + turns getTime() into a String before DateUtils.paserTime formats it with a
        // date-only pattern.
        String s = DateUtils.paserTime("" + list.get(position).getTime(), "yyyy-MM-dd");
        holder.tvtime.setText(s);
        return convertView;
    }

    /**
     * Caches the source, amount and time views of a list_jfmx row, stored as the row tag.
     */
    private class ViewHolder {
        TextView tvlaiyuan, tvjifen, tvtime;
    }
}
