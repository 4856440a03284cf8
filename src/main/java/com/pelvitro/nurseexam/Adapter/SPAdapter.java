/*
 * Binds shop commodity entries to product cells. Each cell shows the first picture loaded through
 * Picasso from API.HTTP plus its path, the name, the price converted from hundredths to yuan, and
 * a sold count. Each cell's four views are cached in a holder stored as its tag. Every bind either
 * loads a picture or clears the old one, so recycled cells never keep a stale image.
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
import com.pelvitro.nurseexam.bean.OnlineShopBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

/**
 * Video study card (视频学习卡) cells of the online shop: first picture, name, price and number sold.
 */
public class SPAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<OnlineShopBean.CommKaBean> list;

    public SPAdapter(Context context, ArrayList<OnlineShopBean.CommKaBean> list) {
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
            // item_product supplies all four views. A holder is created only together with a fresh
            // inflate.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.shownumber = (TextView) convertView.findViewById(R.id.shownumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The first commodity picture is shown; its path is joined to API.HTTP.
        if (list.get(position).getCommodityUrl() != null && list.get(position).getCommodityUrl().size() != 0) {
            // Null is tested before size(), so a missing picture list falls to the else branch
            // instead of throwing.
            Picasso.with(context).load(API.HTTP + list.get(position).getCommodityUrl().get(0).getCu_url()).into(holder.img);
        } else {
            // Drops any load still pending for this recycled view.
            Picasso.with(context).cancelRequest(holder.img);
            // Clearing the drawable as well as cancelling the load leaves the cell blank rather
            // than showing a previous commodity's picture.
            holder.img.setImageDrawable(null);
        }
        holder.tvName.setText(list.get(position).getCname());
        // The balance is in hundredths, e.g. 2500 shows as "￥25.00".
        double v = Double.parseDouble("" + list.get(position).getBalance()) / 100;
        // The balance is parsed as text, so a null or non-numeric balance throws
        // NumberFormatException. The pattern #0.00 asks for two decimals.
        holder.tvPrice.setText("￥" + StringUtils.moneyDouble(v, "#0.00"));
        // The sold count is shown inside "已售…件", so 12 gives "已售12件".
        holder.shownumber.setText("已售" + list.get(position).getCxl() + "件");
        return convertView;
    }

    private class ViewHolder {
        ImageView img;
        TextView tvName, tvPrice, shownumber;
    }
}
