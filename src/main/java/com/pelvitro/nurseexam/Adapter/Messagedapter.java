/*
 * Binds class notice records to three-text rows showing the title, the content, and a date. The
 * date comes from DateUtils.paserTime applied to the record's time value with the pattern
 * yyyy-MM-dd. Rows are recycled through a holder kept in each view's tag, and the record list
 * stays shared with the caller.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.XxiBean;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;

/**
 * Class notice rows: title, text and date.
 */
public class Messagedapter extends BaseAdapter {
    private Context context;
    private ArrayList<XxiBean.ReginNotBean> list;

    public Messagedapter(Context context, ArrayList<XxiBean.ReginNotBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            // The notice layout supplies the three TextViews that are looked up just below, and it
            // is inflated without attaching it to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_messagedapter, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvContext = (TextView) convertView.findViewById(R.id.tvContext);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on each call, since a recycled row still holds the previous
        // notice's text.
        holder.tvName.setText(list.get(position).getTitle());
        holder.tvContext.setText(list.get(position).getContent());
        // Prefixing with "" turns the time value into a string whatever its type, so a null
        // reaches paserTime as "null". The pattern asks for a date with no time of day.
        String time = DateUtils.paserTime("" + list.get(position).getTime(), "yyyy-MM-dd");
        holder.tvTime.setText(time);
        return convertView;
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvContext;
        TextView tvTime;
    }
}
