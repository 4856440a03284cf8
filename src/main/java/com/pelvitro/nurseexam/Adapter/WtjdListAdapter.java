/*
 * Lists question posts, each with the poster's avatar, name, post date and text, and nests the
 * post's replies in an inner MyListView. Replies are bound by a new WtjdtwoListAdapter, which is
 * given the same Handler this adapter received. Tapping a row's reply button sends message 119
 * with arg1 set to that row's position. The receiver can then use the index to find the post in
 * the same list1.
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
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.CircleImageView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;

public class WtjdListAdapter extends BaseAdapter {
    private int pos;
    private String[] data = {"咳嗽", "咳痰", "气促", "局部口镇成主因",
            "两肺底部便是"};
    private Context context;
    private ArrayList<KcxqBean.CurricBean.CurrPrBean> list1;
    private Handler handler;

    /**
     * handler must be non-null, because each reply-button click calls sendMessage on it; list1 is
     * kept by reference and read on every call.
     */
    public WtjdListAdapter(Context context, ArrayList<KcxqBean.CurricBean.CurrPrBean> list1, Handler handler) {
        this.context = context;
        this.list1 = list1;
        this .handler=handler;
        this.pos = pos;

    }


    @Override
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


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_wtjd, parent, false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvdengji = (TextView) convertView.findViewById(R.id.tvdengji);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.mylist = (MyListView) convertView.findViewById(R.id.mylist);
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
        // The avatar URL is API.HTTP followed by the post's getUrl(). Picasso loads it
        // asynchronously and cancels any earlier request aimed at the same ImageView, so a
        // recycled row does not end up showing the previous post's avatar.
        Picasso.with(context).load(API.HTTP+list1.get(position).getUrl()).into(holder.iv);

        holder.tvtv.setText(list1.get(position).getUsername());
        // Prefixing "" turns getCp_time() into a String before DateUtils.paserTime formats it with
        // a date-only pattern.
        String s = DateUtils.paserTime("" + list1.get(position).getCp_time(), "yyyy-MM-dd");
        holder.tvTime.setText(s);
        holder.tvwenti.setText(list1.get(position).getCp_value());
        // With no replies the nested list is GONE and takes no space. Otherwise a fresh adapter is
        // built on every bind, so a recycled row always lists the replies of the post it now
        // shows.
        if (list1.get(position).getCurrAns().size()==0){
            holder.mylist.setVisibility(View.GONE);
        }else {
            holder.mylist.setVisibility(View.VISIBLE);
            WtjdtwoListAdapter wtjdtwoListAdapter=new WtjdtwoListAdapter(context,list1.get(position).getCurrAns(),handler);
            holder.mylist.setAdapter(wtjdtwoListAdapter);
        }
        // The listener is replaced on every bind, and position is captured as a final value, so
        // the message carries the index of the post shown now. For example, tapping reply on the
        // third row sends what=119, arg1=2.
        holder.tvHuifub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Message msg=new Message();
               msg.what=119;
               msg. arg1=position;
               handler.sendMessage(msg);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once per inflated list_wtjd row; getView reads it back from the
     * row's tag instead of calling findViewById again.
     */
    private class ViewHolder {
        RelativeLayout rl;
        TextView tvtv, tvTime, tvdengji, tvwenti, tvhuifu, tvHuifutime, tv, tvHuifub;
        ImageView iv;
        MyListView mylist;


    }
}
