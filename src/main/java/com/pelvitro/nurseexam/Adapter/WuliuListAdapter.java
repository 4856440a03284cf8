/*
 * Shows a timeline of entries from WuliuBean.DataBean, one per row. Each row splits getFtime()
 * into a date view and a time view and shows getContext() as the entry text. The end images depend
 * on position. Middle rows show zjbf in iv. The first row shows sbbf in iv. The last row hides iv
 * and shows xbbf in iv1.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.WuliuBean;

import java.util.List;

public class WuliuListAdapter extends BaseAdapter {
    private Context context;
    private Handler handler;
    private List<WuliuBean.DataBean> list;

    /**
     * list is kept by reference; getCount and the first/last checks in getView read its size each
     * time.
     */
    public WuliuListAdapter(Context context, List<WuliuBean.DataBean> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_wuliu, parent, false);
            holder = new ViewHolder();
            holder.tvnian = (TextView) convertView.findViewById(R.id.tvnian);
            holder.tvshi = (TextView) convertView.findViewById(R.id.tvshi);
            holder.tvwuliu = (TextView) convertView.findViewById(R.id.tvwuliu);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.iv1 = (ImageView) convertView.findViewById(R.id.iv1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The middle-row state is set first on every bind, because a recycled row may still carry
        // the first- or last-row images and visibility.
        holder.iv.setImageResource(R.mipmap.zjbf);
        holder.iv.setVisibility(View.VISIBLE);
        holder.iv1.setVisibility(View.GONE);
        // Runs after the defaults and only changes the image of iv for the top row.
        if (position == 0) {
            holder.iv.setImageResource(R.mipmap.sbbf);
            holder.iv1.setVisibility(View.GONE);
            holder.iv.setVisibility(View.VISIBLE);
        }
        // The last-row check runs after the first-row one, so it wins when both hold. With a
        // one-element list, position 0 is both first and last: iv ends up GONE and iv1 is visible
        // with xbbf.
        if (position == list.size() - 1) {
            holder.iv1.setImageResource(R.mipmap.xbbf);
            holder.iv1.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.GONE);
        }
        // ftime is split into the date part and the time part
        String ftime = list.get(position).getFtime();
        // Needs at least 11 characters, or substring throws StringIndexOutOfBoundsException. For a
        // 19-character value, characters 0–9 go to tvnian, the character at index 10 is skipped
        // and characters 11–18 go to tvshi.
        String substring = ftime.substring(0, 10);
        holder.tvnian.setText(substring);
        String substr = ftime.substring(11, ftime.length());
        holder.tvshi.setText(substr);
        holder.tvwuliu.setText(list.get(position).getContext());
        return convertView;
    }

    /**
     * Caches the three text views and the two end images of a list_wuliu row, kept as the row's
     * tag.
     */
    private class ViewHolder {
        TextView tvnian;
        TextView tvshi;
        TextView tvwuliu;
        ImageView iv, iv1;
    }
}
