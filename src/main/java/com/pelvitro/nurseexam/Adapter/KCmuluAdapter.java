/*
 * Supplies a list with five fixed rows read from the names array, so the number of rows never
 * depends on outside data. Each inflated row keeps its two TextViews in a holder stored as the
 * view's tag. A recycled row is only rebound with its position-based number and its title.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;

/**
 * Course catalogue rows. The screen passes no data, so the rows are the fixed titles below and
 * getCount follows the array length.
 */
public class KCmuluAdapter extends BaseAdapter {
    /**
     * Row count and titles both come from this array, so adding or removing an entry changes how
     * many rows appear. All five entries hold the same text.
     */
    private String[] names = new String[]{"2018年护士考点早知道", "2018年护士考点早知道", "2018年护士考点早知道",
            "2018年护士考点早知道", "2018年护士考点早知道"};
    private Context context;

    public KCmuluAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its
        // holder is saved as the tag. Otherwise the holder saved earlier is read back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kcmuluadapter, parent, false);
            holder = new ViewHolder();
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Numbering is one-based: position 0 shows "第1节" and position 4 shows "第5节".
        holder.tvNumber.setText("第" + (position + 1) + "节");
        holder.tvName.setText(names[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView tvNumber;
        TextView tvName;
    }
}
