/*
 * Binds featured course entries to list_jingpin rows showing name, description, last update time
 * and a cover image. getView first styles a button (tv1) from the course's shop_state and attaches
 * a listener that reports the position to the Handler in Message.what. At the end of each bind it
 * sets that button to gone. The price is converted from hundredths but its view is set to gone on
 * every row.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.pelvitro.nurseexam.bean.JingPinBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.List;

public class JingPinAdapter extends BaseAdapter {
    private Context context;
    private List<JingPinBean.CurricBean> list;
    private Handler handler;

    /**
     * The handler receives positions in what, unlike JPKCAdapter, which uses arg1.
     */
    public JingPinAdapter(Context context, List<JingPinBean.CurricBean> list, Handler handler) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.list_jingpin, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.textView4 = (TextView) convertView.findViewById(R.id.textView4);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.img = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // State 2 shows an opened label in blue text. Background resource 0 removes any yellow
        // background left by a recycled row.
        if (list.get(position).getShop_state() == 2) {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.tv1.setText("已开通");
            holder.tv1.setTextColor(Color.parseColor("#00bbf0"));
            holder.tv1.setBackgroundResource(0);
        } else if (list.get(position).getShop_state() == 0 || list.get(position).getShop_state() == 1 ||
                list.get(position).getShop_state() == 3 || list.get(position).getShop_state() == 4 || list.get(position).getShop_state() == 5) {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.tv1.setText("我要开通");
            holder.tv1.setBackgroundResource(R.drawable.shape_login_btn_huangse);
        }
        holder.textView4.setText(list.get(position).getCu_content());
        // Stored in hundredths, so 2500 becomes 25.00 after formatting with #0.00.
        int cu_money = list.get(position).getCu_money();
        double v = Double.parseDouble(cu_money + "") / 100;
        String s = StringUtils.moneyDouble(v, "#0.00");
        holder.tvPrice.setVisibility(View.GONE);
        holder.tvName.setText(list.get(position).getCu_name());
        // The raw time is passed as a string and shown after a last-updated prefix.
        String time = DateUtils.paserTime(list.get(position).getCu_time() + "", "yyyy年MM月dd日");
        holder.tvTime.setText("最后更新时间 " + time);
        Picasso.with(context).load(API.HTTP + list.get(position).getCu_url()).into(holder.img);
        holder.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the unlock states send a message, so a tap on an opened course (state 2)
                // does nothing.
                if (list.get(position).getShop_state() == 0 || list.get(position).getShop_state() == 1 ||
                        list.get(position).getShop_state() == 3 || list.get(position).getShop_state() == 4 ||
                        list.get(position).getShop_state() == 5) {
                    Message message = new Message();
                    message.what = position;
                    handler.sendMessage(message);
                }
            }
        });
        // Runs after the state branches and overrides their visibility, so tv1 ends up gone on
        // every row. A gone view receives no taps.
        holder.tv1.setVisibility(View.GONE);
        return convertView;
    }


    private class ViewHolder {
        TextView tvName, tvTime, textView4, tvPrice, tv1;
        ImageView img;
    }
}
