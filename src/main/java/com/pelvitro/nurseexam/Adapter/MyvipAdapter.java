/*
 * Shows each membership price entry as a row. The entry's image id is set as the ImageView
 * background, and its money value is converted from hundredths into a yuan price formatted to two
 * decimals. Rows reuse a holder saved in their tag, and the entry list is read from the caller's
 * list on every call.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.vippriceBean;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

/**
 * Membership card rows: the card picture the screen chose and its price.
 */
public class MyvipAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<vippriceBean> list;

    public MyvipAdapter(Context context, ArrayList<vippriceBean> list) {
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
            // This holder is built only when the view is newly inflated. Recycled views already
            // carry one in their tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myvipadapter, parent, false);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getImg is used as a drawable resource id and fills the view's background, not its image
        // content. An id of 0 clears the background.
        holder.iv.setBackgroundResource(list.get(position).getImg());
        // The money is in hundredths, e.g. 19800 shows as "￥198.00".
        double v = Double.parseDouble("" + list.get(position).getMoney()) / 100;
        // v comes from parsing the money as text, so a null money (concatenated as "null") or a
        // non-numeric one makes parseDouble throw NumberFormatException. The pattern #0.00 handed
        // to StringUtils.moneyDouble means at least one integer digit and two decimals in
        // DecimalFormat notation.
        holder.tvPrice.setText("￥" + StringUtils.moneyDouble(v, "#0.00"));
        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView tvPrice;
    }
}
