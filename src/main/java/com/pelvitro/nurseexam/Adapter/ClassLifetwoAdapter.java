/*
 * Lays out the replies of one post with two text views per row, name and content, filled from the
 * list given at construction. It has no click handling of its own.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.ClasslifeBean;

import java.util.List;

/**
 * Reply rows nested under a class-life post, each shown as "name: text".
 */
public class ClassLifetwoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so replies added to it show once the owner calls notifyDataSetChanged.
     */
    private List<ClasslifeBean.PageBean.DateListBean.LifeListBean> list;

    public ClassLifetwoAdapter(Context context, List<ClasslifeBean.PageBean.DateListBean.LifeListBean> list) {
        this.context = context;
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
        // The holder saved as the view's tag spares the lookups when a row is recycled.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classlifetwoadapter, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvContext = (TextView) convertView.findViewById(R.id.tvContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A colon follows the name with no space; for example, a user named Li shows as "Li:", and
        // the content sits in its own view.
        holder.tvName.setText(list.get(position).getUsername() + ":");
        holder.tvContext.setText(list.get(position).getContent());
        return convertView;
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvContext;
    }
}
