/*
 * Shows question posts from textwtBean.CurrPrBean items in list_wtjd rows. Each row holds the
 * poster's avatar, name, posting date and question text, plus a panel with the latest reply when
 * the post has any. A tap on a row's reply button sends the supplied Handler a Message with what
 * set to 119 and arg1 set to the row index, so the owner can act on that question.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.textwtBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.CircleImageView;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;

public class TextqzListAdapter extends BaseAdapter {
    private String[] data = {"咳嗽", "咳痰", "气促", "局部口镇成主因", "两肺底部便是"};
    private Context context;
    /**
     * Held by reference, so the owner's changes show after notifyDataSetChanged.
     */
    private  ArrayList<textwtBean.CurrPrBean> list1;
    private Handler handler;
    private int pos;

    public TextqzListAdapter(Context context,ArrayList<textwtBean.CurrPrBean> list1, Handler handler) {
        this.context = context;
        this.list1 = list1;
        this.handler = handler;
        this.pos = pos;
    }


    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int position) {
        return list1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Every field, including the visibility of the reply panel, is set on every path. This keeps
     * recycled rows from showing another post's values.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_wtjd, parent, false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvdengji = (TextView) convertView.findViewById(R.id.tvdengji);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.tvwenti = (TextView) convertView.findViewById(R.id.tvwenti);
            holder.tvhuifu = (TextView) convertView.findViewById(R.id.tvhuifu);
            holder.tvHuifutime = (TextView) convertView.findViewById(R.id.tvHuifutime);
            holder.tvHuifub = (TextView) convertView.findViewById(R.id.tvHuifub);
            holder.iv = (CircleImageView) convertView.findViewById(R.id.ivtx);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar address is API.HTTP followed by the item's url, and Picasso loads it into the
        // circular image.
        Picasso.with(context).load(API.HTTP+list1.get(position).getUrl()).into(holder.iv);
        holder.tvtv.setText(list1.get(position).getUsername());

        // cp_time is converted to a string and formatted as a date only. The reply time below also
        // includes hours and minutes.
        String s= DateUtils.paserTime(list1.get(position).getCp_time()+"","yyyy-MM-dd");
        holder.tvTime .setText(s);
        holder.tvwenti.setText(list1.get(position).getCp_value());

        // A post with no answers hides the reply panel. Otherwise the last element of getCurrAns
        // is shown; with three replies, the one at index 2 appears.
        if(list1.get(position).getCurrAns().size()==0)
        {
            holder.rl.setVisibility(View.GONE);
        }
        else
        {
            holder.rl.setVisibility(View.VISIBLE);
            holder.tv.setText(list1.get(position).getCurrAns().get(list1.get(position).getCurrAns().size()-1).getCa_value());
            holder.tvhuifu.setText("回复人："+list1.get(position).getCurrAns().get(list1.get(position).getCurrAns().size()-1).getUsername());
            String s1= DateUtils.paserTime(list1.get(position).getCurrAns().get(list1.get(position).getCurrAns().size()-1).getCa_time()+"","yyyy-MM-dd HH:mm");
            holder.tvHuifutime.setText(s1);
        }

        // The value 119 in what tells this message apart from others the Handler may receive, and
        // the row index travels in arg1.
        holder.tvHuifub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what=119;
                msg.arg1=position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }


    /**
     * Caches the views of a list_wtjd row for reuse.
     */
    private class ViewHolder {

        TextView tvtv;
        TextView tvdengji;
        TextView tvTime;
        TextView tv;
        TextView tvwenti;
        TextView tvhuifu;
        TextView tvHuifutime;
        TextView tvHuifub;
        ImageView iv;
        RelativeLayout rl;

    }

}
