/*
 * Binds a list of lesson entries to two-text rows, showing the time and then the title. A view
 * holder kept in each row's tag lets recycled rows skip findViewById. Count and items come
 * straight from the list passed in, which stays shared with the caller.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.ClassschooltimeBean;

import java.util.List;

/**
 * Lessons of the day picked in the class timetable: time and title of each.
 */
public class KcListAdapter extends BaseAdapter {
    private Context context;
    private List<ClassschooltimeBean.ClassShBean.ClasSheBean> list;

    public KcListAdapter(Context context, List<ClassschooltimeBean.ClassShBean.ClasSheBean> list) {
        this.context = context;
        // The list must not be null, since getCount calls size() on it directly. An empty list
        // gives no rows.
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
            // Passing parent with attachToRoot false gives the row its layout params without
            // adding it to the list, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kclistadapter, parent, false);
            holder = new ViewHolder();
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields are rewritten on each call because the holder may belong to a row last used
        // for another lesson.
        holder.tvTime.setText(list.get(position).getTime());
        holder.tvName.setText(list.get(position).getTitle());
        return convertView;
    }

    private class ViewHolder {
        TextView tvTime;
        TextView tvName;
    }
}
