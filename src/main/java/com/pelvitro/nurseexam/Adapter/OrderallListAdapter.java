/*
 * Shows a list of orders and forwards user actions to a Handler. Each row has its order number,
 * status label, money totals and a nested list of the order's goods. Each Message's what code
 * names the action, and its arg1 is the order's position. The nested MyListView gets a fresh
 * Orderall2ListAdapter on every bind, sharing the same Handler. Amounts arrive as integer
 * hundredths and are divided by 100 before formatting. getView also posts a what = 12 message each
 * time a row is bound, so the Handler hears about every bind, including rebinds while scrolling.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.OrderAllBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

public class OrderallListAdapter extends BaseAdapter {
    private String[] data = {"新闻资讯", "护士资格", "初级护士", "在线商城", "学历教育", "免费题库", "精品课程", "求职招聘", "我的班级", "轻松一刻"};
    private Context context;
    private ArrayList<OrderAllBean.OrderBBean.DateListBean> list1;
    /**
     * Shared with each nested Orderall2ListAdapter; this adapter itself sends it codes 11, 12 and
     * 110.
     */
    private Handler handler;

    public OrderallListAdapter(Context context, ArrayList<OrderAllBean.OrderBBean.DateListBean> list1, Handler handler) {
        this.context = context;
        this.list1 = list1;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int i) {
        return list1.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_orderall, viewGroup, false);
            holder = new ViewHolder();
            holder.tvordernumber = (TextView) view.findViewById(R.id.tvordernumber);
            holder.tvtype = (TextView) view.findViewById(R.id.tvtype);
            holder.tvNumber = (TextView) view.findViewById(R.id.tvNumber);
            holder.list_item = (MyListView) view.findViewById(R.id.list_item);
            holder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            holder.tvchakan = (TextView) view.findViewById(R.id.tvchakan);
            holder.tvjifendixian = (TextView) view.findViewById(R.id.tvjifendixian);
            holder.tvyunfei = (TextView) view.findViewById(R.id.tvyunfei);
            holder.ll = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvordernumber.setText("订单号:" + list1.get(position).getOrder_number());


        // Status codes 1 to 4 map to awaiting payment, awaiting shipment, shipped and received; 10
        // maps to cancelled.
        if (list1.get(position).getState() == 1) {

            holder.tvtype.setText("待付款");
        } else if (list1.get(position).getState() == 2) {

            holder.tvtype.setText("待发货");
        } else if (list1.get(position).getState() == 3) {

            holder.tvtype.setText("已发货");
        } else if (list1.get(position).getState() == 4) {

            holder.tvtype.setText("已收货");
        } else if (list1.get(position).getState() == 10) {

            holder.tvtype.setText("已取消");
        }


        // A new nested adapter is built on each bind, because the holder may have been recycled
        // from another order. It gets this order's goods list.
        holder.list_item.setAdapter(new Orderall2ListAdapter(context, list1.get(position).getCommod(), handler));


        // The label reads as a total of getNumbelane() items, followed by the sum shown in
        // tvPrice.
        holder.tvNumber.setText("共" + list1.get(position).getNumbelane() + "件商品    合计");
        int balance = list1.get(position).getBalance();
        // Amounts are in hundredths: a balance of 2599 becomes 25.99 before
        // StringUtils.moneyDouble formats it with the #0.00 pattern. The same conversion applies
        // to freight, shown as included shipping, and to arrived_money, shown as a negative
        // amount.
        String s = StringUtils.moneyDouble(Double.parseDouble("" + balance) / 100.0, "#0.00");
        holder.tvPrice.setText("￥" + s);
        int freight = list1.get(position).getFreight();
        String s1 = StringUtils.moneyDouble(Double.parseDouble("" + freight) / 100.0, "#0.00");
        holder.tvyunfei.setText("(含运费" + s1 + "元)");
        int arrived_money = list1.get(position).getArrived_money();
        String ss = StringUtils.moneyDouble(Double.parseDouble("" + arrived_money) / 100.0, "#0.00");
        holder.tvjifendixian.setText("-￥" + ss);

        // Tapping tvchakan sends what = 110 with the order's position.
        holder.tvchakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 110;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
        // Tapping the row area and tapping any goods line both send what = 11 with the order's
        // position, not the goods index i. Both therefore reach the same order-level action.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 11;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        holder.list_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Message msg = new Message();
                msg.what = 11;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }


        });

        // Sent on every bind, not on a tap. The Handler gets one what = 12 per getView call and
        // may receive the same position many times.
        Message msg = new Message();
        msg.what = 12;
        msg.arg1 = position;
        handler.sendMessage(msg);
        return view;
    }


    private class ViewHolder {
        TextView tvordernumber;
        MyListView list_item;
        TextView tvNumber;
        TextView tvPrice;
        TextView tvchakan;
        TextView tvtype;
        TextView tvjifendixian;
        LinearLayout ll;
        TextView tvyunfei;
    }
}
