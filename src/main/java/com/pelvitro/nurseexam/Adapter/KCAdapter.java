/*
 * Binds course entries to list_kc rows, the layout JPKCAdapter also uses, showing only each
 * course's name, update date and cover image. Rows are recycled through a ViewHolder kept in the
 * view's tag. There is no price, button or Handler in this list.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.KCBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;

public class KCAdapter extends BaseAdapter {
    private Context context;
    private String[] names = new String[]{"2018年护士考点早知道护士考点早知道护士考点早知道", "2018年护士考点早知道", "2018年护士考点早知道",
            "2018年护士考点早知道", "2018年护士考点早知道",};
    private ArrayList<KCBean.CurrCBean> list;

    public KCAdapter(Context context, ArrayList<KCBean.CurrCBean> list) {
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
        // A new layout is inflated only when there is no recycled view. Otherwise the holder
        // stored in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_kc, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
            holder.tvbuy = (TextView) convertView.findViewById(R.id.tvbuy);
            holder.img = (ImageView) convertView.findViewById(R.id.iv);
            holder.ivbuy = (ImageView) convertView.findViewById(R.id.ivbuy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The shared layout's buy button is hidden on every bind, so a row never shows it.
        holder.tvbuy.setVisibility(View.GONE);
        // The raw time value is passed as a string and formatted as year, month and day with
        // Chinese unit characters.
        String time = DateUtils.paserTime(list.get(position).getCucl_time() + "", "yyyy年MM月dd日");
        holder.tvTime.setText("更新日期" + time);
        holder.tvName.setText(list.get(position).getCucl_name());
        // The image URL is API.HTTP joined with the course's relative path.
        Picasso.with(context).load(API.HTTP + list.get(position).getCucl_url()).into(holder.img);
        return convertView;
    }


    private class ViewHolder {
        TextView tvName, tvTime, textView3, tvbuy;
        ImageView img, ivbuy;
    }
}
