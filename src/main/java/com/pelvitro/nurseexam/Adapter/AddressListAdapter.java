/*
 * Turns a list of address beans into rows and passes every tap to a Handler instead of acting on
 * it. getView fills the reused row through its ViewHolder, then installs three click listeners,
 * each of which calls send with the row position and an action code. Whatever reads the handler
 * decides what edit, delete or pick do to the list, and asks for a redraw.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.AddressBean;

import java.util.ArrayList;

/**
 * Delivery address rows. Every tap goes to the handler with the row index in what and the action
 * in arg1: 11 edit, 12 delete, 13 pick (a tap on the row itself).
 */
public class AddressListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as passed, not copied, so changes the caller makes to this list show on the next
     * redraw.
     */
    private ArrayList<AddressBean.AddresBean> list;
    private Handler handler;

    public AddressListAdapter(Context context, ArrayList<AddressBean.AddresBean> list, Handler handler) {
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
        // The position doubles as the id, so ids do not stay with an address when rows are added
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder stored as the view's tag spares the findViewById calls when a row is
        // recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addresslistadapter, parent, false);
            holder = new ViewHolder();
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tvPhone);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tvAddress);
            holder.tvmoren = (TextView) convertView.findViewById(R.id.tvmoren);
            holder.tvbianji = (TextView) convertView.findViewById(R.id.tvbianji);
            holder.tvshanchu = (TextView) convertView.findViewById(R.id.tvshanchu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressBean.AddresBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(bean.getTel());
        // The four parts are joined with no separator, so province, city, area and street run
        // straight into one string.
        holder.tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getDetailed());
        // Type 2 is the flag the address editor shows ticked (dsjr); such an address is marked
        // as the default one.
        if (bean.getType() == 2) {
            holder.tvmoren.setVisibility(View.VISIBLE);
        } else {
            holder.tvmoren.setVisibility(View.GONE);
        }
        // Listeners are set anew on every call, so a recycled row always reports the position it
        // shows now, not the one it was built for.
        holder.tvbianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(position, 11);
            }
        });
        holder.tvshanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(position, 12);
            }
        });
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(position, 13);
            }
        });
        return convertView;
    }

    /**
     * Builds a fresh Message for each tap. The handler must switch on arg1 for the action and
     * index the list with what; both come from the row position at the time it was drawn.
     */
    private void send(int position, int action) {
        Message msg = new Message();
        msg.what = position;
        msg.arg1 = action;
        handler.sendMessage(msg);
    }

    private class ViewHolder {
        LinearLayout ll;
        TextView tvName, tvPhone, tvAddress, tvmoren, tvbianji, tvshanchu;
    }
}
