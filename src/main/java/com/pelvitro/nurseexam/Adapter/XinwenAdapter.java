/*
 * Lists class-life posts with the poster's avatar, an optional attached image, username, content,
 * date, and nested replies. Replies are shown in a MyListView backed by a new ClassLifetwoAdapter
 * built from the post's getLifeList(). Tapping a row's reply button sends a Message to the shared
 * Handler with arg1 set to the row position. Its what is left at the default 0, so the receiver
 * gets only the index into list.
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
import com.pelvitro.nurseexam.bean.ClasslifeBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.List;

public class XinwenAdapter extends BaseAdapter {

    private Context context;

    private List<ClasslifeBean.PageBean.DateListBean> list;

    private Handler handler;


    /**
     * handler must be non-null, since the reply button calls sendMessage on it; list is kept by
     * reference and read on every call.
     */
    public XinwenAdapter(Context context, List<ClasslifeBean.PageBean.DateListBean> list, Handler handler) {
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
        // Inflates classlifeadapter_layout and looks up its children only for a fresh row; a
        // recycled row gets its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.classlifeadapter_layout, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvContext = (TextView) convertView.findViewById(R.id.tvContext);
            holder.tvContexthuifu = (TextView) convertView.findViewById(R.id.tvContexthuifu);
            holder.tvhuifu = (TextView) convertView.findViewById(R.id.tvhuifu);
            holder.tvbuttonhuifu = (TextView) convertView.findViewById(R.id.tvbuttonhuifu);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.list = (MyListView) convertView.findViewById(R.id.list);
            holder.circleImageView = (ImageView) convertView.findViewById(R.id.circleImageView);
            holder.ivimg = (ImageView) convertView.findViewById(R.id.ivimg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The avatar URL is API.HTTP plus getUser_url(). Picasso loads it asynchronously and
        // replaces any earlier request for the same ImageView when a row is reused.
        Picasso.with(context).load(API.HTTP + list.get(position).getUser_url()).into(holder.circleImageView);
        // Only the first entry of getUrlList() is ever shown, even when a post has several. An
        // empty list sets ivimg to GONE, which also clears any image left from a post that the
        // recycled row showed before.
        if (list.get(position).getUrlList().size() != 0) {
            holder.ivimg.setVisibility(View.VISIBLE);
            Picasso.with(context).load(API.HTTP + list.get(position).getUrlList().get(0).getCu_url()).into(holder.ivimg);

        } else {
            holder.ivimg.setVisibility(View.GONE);
        }
        holder.tvName.setText(list.get(position).getUsername());
        holder.tvContext.setText(list.get(position).getContent());
        // "" + turns getTime() into a String for DateUtils.paserTime, formatted as date only.
        String time = DateUtils.paserTime("" + list.get(position).getTime(), "yyyy-MM-dd");
        holder.tvTime.setText(time);


        // The listener is replaced on every bind, and the final position is captured, so a tap on
        // row 4 sends arg1=4 with what=0.
        holder.tvbuttonhuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });


        // A new ClassLifetwoAdapter is set on each bind, so a reused row never keeps the previous
        // post's replies. Posts with no replies hide the list entirely.
        if (list.get(position).getLifeList().size() != 0) {
            holder.list.setVisibility(View.VISIBLE);


            holder.list.setAdapter(new ClassLifetwoAdapter(context, list.get(position).getLifeList()));
        } else {
            holder.list.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Holds every child view looked up for a classlifeadapter_layout row, stored as the row tag.
     */
    private class ViewHolder {
        TextView tvName;
        RelativeLayout rl;
        MyListView list;
        TextView tvTime;
        TextView tvContexthuifu, tvContext;
        TextView tvhuifu, tvbuttonhuifu;
        ImageView circleImageView, ivimg;
    }
}
