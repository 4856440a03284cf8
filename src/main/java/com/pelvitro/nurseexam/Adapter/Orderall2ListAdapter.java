/*
 * Binds the commodity entries of one order to goods rows. Each row shows the first picture path if
 * there is one, the name, the unit price converted from hundredths to yuan, and the count prefixed
 * with x. Recycled rows are rebound through a view holder in their tag. The image slot is either
 * loaded or explicitly cleared, so a reused row does not keep another item's picture. The list is
 * shared with the caller.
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

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.OrderAllBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.List;

/**
 * Commodity rows nested in an order row: first picture, name, unit price and count. Taps on these
 * rows are reported by OrderallListAdapter's item click on the nested list, so the handler it
 * passes is only kept here.
 */
public class Orderall2ListAdapter extends BaseAdapter {
    private Context context;
    private List<OrderAllBean.OrderBBean.DateListBean.CommodBean> list;
    private Handler handler;

    public Orderall2ListAdapter(Context context, List<OrderAllBean.OrderBBean.DateListBean.CommodBean> list, Handler handler) {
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
            // This uses the item_order_goods layout, as OrderinfoListAdapter does, so both depend
            // on the same img, tvName, tvPrice and tvNumber ids.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderAllBean.OrderBBean.DateListBean.CommodBean bean = list.get(position);
        // Null is tested before size(), so a missing picture list counts as empty instead of
        // throwing. Only the first picture is used.
        if (bean.getCommodityUrl() != null && bean.getCommodityUrl().size() != 0) {
            Picasso.with(context).load(API.HTTP + bean.getCommodityUrl().get(0).getCu_url()).into(holder.img);
        } else {
            // Drops any load still pending for this recycled view.
            Picasso.with(context).cancelRequest(holder.img);
            // Clearing the drawable as well empties whatever the recycled view showed before.
            // Cancelling alone would leave the old bitmap in place.
            holder.img.setImageDrawable(null);
        }
        holder.tvName.setText(bean.getCname());
        // The balance is in hundredths, e.g. 2500 shows as "￥25.00".
        double v = Double.parseDouble("" + bean.getBalance()) / 100;
        // The price text is "￥" followed by the value formatted with pattern #0.00. A null or
        // non-numeric balance has already made the parse above throw NumberFormatException.
        holder.tvPrice.setText("￥" + StringUtils.moneyDouble(v, "#0.00"));
        // The count is shown as "x" plus the number, so 3 gives "x3".
        holder.tvNumber.setText("x" + bean.getNumber());
        return convertView;
    }

    private class ViewHolder {
        ImageView img;
        TextView tvName, tvPrice, tvNumber;
    }
}
