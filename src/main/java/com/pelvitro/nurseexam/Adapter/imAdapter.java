/*
 * Shows one image per row, inflating mlist_img and loading each string of list1 with Picasso. The
 * string is used as given, with no API.HTTP prefix. Every getView call also sends a what=2 message
 * to the Handler passed in.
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

import java.util.ArrayList;

public class imAdapter extends BaseAdapter {
    private Context context;
    private int[] img = {R.mipmap.xinwen, R.mipmap.hszgg, R.mipmap.chujii, R.mipmap.shangcc, R.mipmap.xueli, R.mipmap.mftiku, R.mipmap.kcc, R.mipmap.zhaopin, R.mipmap.banjjj, R.mipmap.xiuxi};
    private String[] data = {"新闻资讯", "护士资格", "初级护师", "在线商城", "学历教育", "免费题库",
            "精品课程", "求职招聘", "我的班级", "轻松一刻"};
    private ArrayList<String> list1;
    private Handler handler;


    /**
     * ha must be non-null, since every bind sends a message on it; list1 is kept by reference.
     */
    public imAdapter(Context context, ArrayList<String> list1, Handler ha) {
        this.context = context;
        this.list1 = list1;
        this.handler = ha;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mlist_img, parent, false);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Picasso loads asynchronously and replaces any pending request for the same ImageView, so
        // a recycled row shows the image for its new position.
        Picasso.with(context).load(list1.get(position)).into(holder.iv);
        // notify the handler each time a row is bound
        Message msg = new Message();
        // The ListView calls getView for every bind, including when rows scroll back into view or
        // are laid out again. The receiver can therefore get many what=2 messages for the same row
        // and must not count them as one per item.
        msg.what = 2;
        handler.sendMessage(msg);
        return convertView;


    }

    /**
     * Only iv is looked up for an mlist_img row; the holder is kept as the row tag.
     */
    private class ViewHolder {
        ImageView  iv;
        TextView tvtv;

    }
}
