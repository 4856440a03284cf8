/*
 * Binds the replies of one question post, and serves as the nested adapter that WtjdListAdapter
 * creates inside each of its rows. Each row shows the reply text from getCa_value(), the replier's
 * username after a fixed label, and the reply time. The time pattern includes hours and minutes,
 * unlike the outer list's date-only pattern.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.List;

public class WtjdtwoListAdapter extends BaseAdapter {
    private int pos;
    private String[] data = {"咳嗽", "咳痰", "气促", "局部口镇成主因",
            "两肺底部便是"};
    private Context context;
    private List<KcxqBean.CurricBean.CurrPrBean.CurrAnsBean> list1;
    private Handler handler;


    /**
     * list1 is kept by reference; the outer adapter passes the post's getCurrAns() list and
     * creates this adapter only when that list is non-empty.
     */
    public WtjdtwoListAdapter(Context context, List<KcxqBean.CurricBean.CurrPrBean.CurrAnsBean> list1, Handler handler) {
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
        // Views are inflated from list_wtjdtwo only when there is nothing to recycle; otherwise
        // the cached holder comes from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_wtjdtwo, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.tvhuifu = (TextView) convertView.findViewById(R.id.tvhuifu);
            holder.tvHuifutime = (TextView) convertView.findViewById(R.id.tvHuifutime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(list1.get(position).getCa_value());
        holder.tvhuifu.setText("回复人："+list1.get(position).getUsername());
        // The "" prefix turns getCa_time() into a String for DateUtils.paserTime, here with a
        // pattern that keeps the hour and minute.
        String s1 = DateUtils.paserTime("" + list1.get(position).getCa_time(), "yyyy-MM-dd HH:mm");
        holder.tvHuifutime.setText(s1);
        return convertView;
    }

    /**
     * Only tv, tvhuifu and tvHuifutime are looked up for list_wtjdtwo rows; the holder is stored
     * as the row tag for reuse.
     */
    private class ViewHolder {
        RelativeLayout rl;
        TextView tvtv, tvTime, tvdengji, tvwenti, tvhuifu, tvHuifutime, tv, tvHuifub;
        ImageView iv;
        MyListView mylist;


    }
}
