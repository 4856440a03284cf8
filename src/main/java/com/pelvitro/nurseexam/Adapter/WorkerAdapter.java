/*
 * Binds class homework entries to item_workeradapter rows. Each row shows the entry's title and
 * its answered count against the total. getView inflates a row only when the ListView has none to
 * recycle, and keeps both TextViews in a ViewHolder tag. Both texts are rewritten on every bind,
 * so a reused row shows only the current entry. The list is the caller's own and is read on each
 * call.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.WorkerclassBean;

import java.util.ArrayList;

/**
 * Class homework rows: title and questions answered out of the total.
 */
public class WorkerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<WorkerclassBean.ClassqBean> list;

    public WorkerAdapter(Context context, ArrayList<WorkerclassBean.ClassqBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, since the row count is its size.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_workeradapter, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is set unchanged, with no trimming or default.
        holder.tvName.setText(list.get(position).getTitle());
        // Questions answered so far against the total, e.g. "已答 3/10".
        holder.tvNumber.setText("已答 " + list.get(position).getReached_number() + "/" + list.get(position).getNumber());
        return convertView;
    }

    private class ViewHolder {
        TextView tvName, tvNumber;
    }
}
