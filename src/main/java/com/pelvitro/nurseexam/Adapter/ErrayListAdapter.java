/*
 * Shows report reasons as cells whose look follows each bean's istype flag, and passes taps to a
 * Handler. The adapter reads istype but never writes it, so a tap changes nothing on screen until
 * the handler's owner updates the bean and the list is redrawn.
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
import com.pelvitro.nurseexam.bean.ErrayBean;

import java.util.ArrayList;

/**
 * Error-report reasons as toggle cells. A tap sends the cell position in what; the screen flips
 * istype and redraws, and a set istype shows the cell as chosen.
 */
public class ErrayListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so the flags read in getView are those of the very beans the caller
     * changes.
     */
    private ArrayList<ErrayBean> list;
    private Handler handler;

    public ErrayListAdapter(Context context, ArrayList<ErrayBean> list, Handler handler) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_erraylistadapter, parent, false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvtv);
            convertView.setTag(holder);
        } else {
            // A recycled cell keeps its holder in the tag, so only text, colours and listener need
            // to be reset.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvtv.setText(list.get(position).getName());
        // Both branches set text and background colours, so a recycled cell never keeps the other
        // state.
        if (list.get(position).istype()) {
            holder.tvtv.setBackgroundResource(R.drawable.shape_login_btn);
            holder.tvtv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tvtv.setBackgroundResource(R.drawable.shape_bg);
            holder.tvtv.setTextColor(context.getResources().getColor(R.color.text_color));
        }
        // A new listener is set on every call, so the posted position matches the reason this
        // recycled cell now shows.
        holder.tvtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only what is set, to the position; arg1 and arg2 stay 0.
                Message msg = new Message();
                msg.what = position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tvtv;
    }
}
