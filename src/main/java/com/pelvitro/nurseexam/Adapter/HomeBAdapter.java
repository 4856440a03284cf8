/*
 * Fills the home page's shop rows and passes only the cart button's taps to a Handler. For each
 * row, getView shows the commodity's first picture if it has one, its name, a price worked out
 * from the stored balance and the sold count. It then installs the cart listener again with the
 * current position. The code that reads what 110 uses arg1 to index the same list.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.HomeBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

/**
 * Commodity rows of the home page: first picture, name, price, number sold and a cart button.
 * The cart button sends what 110 with the row position in arg1; the row itself is handled by the
 * list's item click.
 */
public class HomeBAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so arg1 from a cart tap indexes exactly the list the caller passed in.
     */
    private ArrayList<HomeBean.CommodBean> list;
    private Handler handler;

    public HomeBAdapter(Context context, ArrayList<HomeBean.CommodBean> list, Handler handler) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homebadapter, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.shownumber = (TextView) convertView.findViewById(R.id.shownumber);
            holder.tvcart = (TextView) convertView.findViewById(R.id.tvcart);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null picture list and an empty one both fall to the else branch, so the row shows no
        // picture rather than one left from an earlier position.
        if (list.get(position).getCommodityUrl() != null && list.get(position).getCommodityUrl().size() != 0) {
            // Only the picture at index 0 is shown; any others are ignored here.
            Picasso.with(context).load(API.HTTP + list.get(position).getCommodityUrl().get(0).getCu_url()).into(holder.img);
        } else {
            // Drops any load still pending for this recycled view.
            Picasso.with(context).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
        holder.tvName.setText(list.get(position).getCname());
        // The balance is in hundredths, e.g. 2500 shows as "￥25.00".
        double v = Double.parseDouble("" + list.get(position).getBalance()) / 100;
        holder.tvPrice.setText("￥" + StringUtils.moneyDouble(v, "#0.00"));
        holder.shownumber.setText("已售" + list.get(position).getCxl() + "件");
        // The listener is set anew on each call, so a recycled row posts the position it shows
        // now.
        holder.tvcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 110;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView img;
        TextView tvName, tvPrice, shownumber, tvcart;
    }
}
