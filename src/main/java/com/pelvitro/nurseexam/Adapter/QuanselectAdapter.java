/*
 * Binds question-type records to tiles that show only each record's name in one TextView. Tiles
 * reuse a holder kept in their tag, and count and items come straight from the list held by
 * reference.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.QuestypeBean;

import java.util.ArrayList;

/**
 * Tiles of the question-bank popup, one per catalogue entry, showing its name.
 */
public class QuanselectAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QuestypeBean.RECORDSBean> list;

    public QuanselectAdapter(Context context, ArrayList<QuestypeBean.RECORDSBean> list) {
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
        // The position doubles as the id, so click listeners receive the same index for both. The
        // id carries no record identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quanselectadapter, parent, false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvtv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name is reset on every bind because a recycled tile still shows the name of the
        // record it held before.
        holder.tvtv.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView tvtv;
    }
}
