package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;

/**
 * The home page's entry grid. The labels are fixed and in the order HomeFragment dispatches taps
 * by position: 0 news, 1 live room, 2 daily questions, 3 shop, 4 education, 5 free question bank,
 * 6 featured courses, 7 jobs, 8 my class, 9 relax.
 */
public class HomeAdapter extends BaseAdapter {
    private String[] data = {"新闻资讯", "直播教室", "每日真题", "在线商城", "学历教育", "免费题库",
            "精品课程", "求职招聘", "我的班级", "轻松一刻"};
    private Context context;

    public HomeAdapter(Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homeadapter, parent, false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvtv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvtv.setText(data[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView tvtv;
    }
}
