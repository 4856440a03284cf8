/*
 * Shows class quizzes, one row each, with a results button whose tap is passed to a Handler.
 * getView fills the reused row from the list entry at that position and installs the button
 * listener again, so the listener carries the current position.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.WorkerclassBean;

import java.util.ArrayList;

/**
 * Class quiz rows: title, questions answered out of the total, and a button to see the results.
 */
public class CeYanAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so the rows reflect whatever the caller has put in this list by the last
     * redraw.
     */
    private ArrayList<WorkerclassBean.ClassqBean> list;
    private Handler handler;

    public CeYanAdapter(Context context, ArrayList<WorkerclassBean.ClassqBean> list, Handler handler) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ceyanadapter, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.tvchakan = (TextView) convertView.findViewById(R.id.tvchakan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Title and counts are read from the bean on each call, so a recycled row never keeps the
        // values of its earlier position.
        holder.tvName.setText(list.get(position).getTitle());
        // Questions answered so far against the total, e.g. "已答 3/10".
        holder.tvNumber.setText("已答 " + list.get(position).getReached_number() + "/" + list.get(position).getNumber());
        // The result button sends the row position in arg1; the screen decides whether the
        // results can be shown yet.
        holder.tvchakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only arg1 is set; what stays 0, so the position in arg1 is the only thing that
                // tells one tap from another.
                Message msg = new Message();
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tvName, tvNumber, tvchakan;
    }
}
