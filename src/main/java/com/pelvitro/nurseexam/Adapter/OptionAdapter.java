/*
 * Shows each option string in a row beside a letter picked by its position from the DAAN array.
 * The lettering follows list order, not anything in the strings. Rows reuse a view holder stored
 * in their tag, and the option list is read from the caller's list on each call.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;

import java.util.List;

/**
 * Option rows of a wrong question. Each row is lettered by its position, A for the first.
 */
public class OptionAdapter extends BaseAdapter {
    /**
     * There are fourteen letters, A to N. Index 0 gives A and index 3 gives D.
     */
    private String[] DAAN = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};
    private Context context;
    /**
     * The option texts. The list's size sets the row count, so a list of fourteen or fewer entries
     * gets a letter on every row.
     */
    private List<String> list;

    public OptionAdapter(Context context, List<String> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_optionadapter, parent, false);
            holder = new ViewHolder();
            holder.tvDaAn = (TextView) convertView.findViewById(R.id.tvDaAn);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only 14 letters exist; further rows show no letter.
        holder.tvDaAn.setText(position < DAAN.length ? DAAN[position] : "");
        // The option text is shown exactly as given. Passing null to setText shows an empty row
        // text.
        holder.tvName.setText(list.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView tvDaAn;
        TextView tvName;
    }
}
