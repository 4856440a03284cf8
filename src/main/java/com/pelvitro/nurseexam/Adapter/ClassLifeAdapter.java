/*
 * Binds class posts to list rows. Each row shows the poster's avatar, name, text and date, plus at
 * most the first attached image and a nested list of replies. Picasso fetches the images from
 * addresses built by putting API.HTTP in front of the stored paths. Tapping a row's reply button
 * sends a Message carrying the row position to the Handler given to the constructor, and the owner
 * of that Handler handles the reply. Rows are recycled through a ViewHolder stored as the view
 * tag.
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

/**
 * 班级轻松一刻界面的适配器
 */
public class ClassLifeAdapter extends BaseAdapter {
    private List<ClasslifeBean.PageBean.DateListBean> list;
    private Context context;
    private Handler handler;

    /**
     * The handler is kept for reply clicks, and it must be non-null before any reply button is
     * tapped.
     */
    public ClassLifeAdapter(Context context, List<ClasslifeBean.PageBean.DateListBean> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // The row count is the size of the caller's post list, which is read live.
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
        ViewHolder viewHolder;
        // Child views are looked up once per inflated row, and recycled rows reach them through
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.classlifeadapter_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            viewHolder.tvContext = (TextView) convertView.findViewById(R.id.tvContext);
            viewHolder.tvContexthuifu = (TextView) convertView.findViewById(R.id.tvContexthuifu);
            viewHolder.tvhuifu = (TextView) convertView.findViewById(R.id.tvhuifu);
            viewHolder.tvbuttonhuifu = (TextView) convertView.findViewById(R.id.tvbuttonhuifu);
            viewHolder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            viewHolder.list = (MyListView) convertView.findViewById(R.id.list);
            viewHolder.circleImageView= (ImageView) convertView.findViewById(R.id.circleImageView);
            viewHolder.ivimg= (ImageView) convertView.findViewById(R.id.ivimg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Picasso loads the avatar into the ImageView, from a URL made of the API.HTTP prefix
        // followed by the user's stored path.
        Picasso.with(context).load(API.HTTP+ list.get(position).getUser_url()).into(viewHolder.circleImageView);
        // Only the first attached image is shown. A post with no images hides the view, so a
        // recycled row does not keep the picture of an earlier post.
        if (list.get(position).getUrlList().size() != 0) {
            viewHolder.ivimg.setVisibility(View.VISIBLE);
            Picasso.with(context).load(API.HTTP +list.get(position).getUrlList().get(0).getCu_url()).into(viewHolder.ivimg);
        } else {
            viewHolder.ivimg.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(list.get(position).getUsername());
        viewHolder.tvContext.setText(list.get(position).getContent());
        // The time value is turned into a string and then formatted by DateUtils.paserTime with a
        // year-month-day pattern.
        String time=DateUtils.paserTime(""+list.get(position).getTime(),"yyyy-MM-dd");
        viewHolder.tvTime.setText(time);
        
        // 点击回复时把条目位置交给外部 handler 处理
        viewHolder.tvbuttonhuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only arg1 is filled in, so the receiving handler must read the row position from
                // there.
                Message msg =new Message();
                msg.arg1=position;
                handler.sendMessage(msg);
            }
        });

        // A fresh ClassLifetwoAdapter is made for the nested reply list on every bind, and a post
        // with no replies hides that list.
        if (list.get(position).getLifeList().size() != 0) {
            viewHolder.list.setVisibility(View.VISIBLE);
            viewHolder.list.setAdapter(new ClassLifetwoAdapter(context,list.get(position).getLifeList()));
        } else {
            viewHolder.list.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's child views, including the nested reply list, so that findViewById runs only
     * when a row is inflated.
     */
    private class ViewHolder {
        private RelativeLayout rl;
        private TextView tvbuttonhuifu;
        private TextView tvName;
        private MyListView list;
        private ImageView circleImageView;
        private ImageView ivimg;
        private TextView tvTime;
        private TextView tvContext;
        private TextView tvContexthuifu;
        private TextView tvhuifu;
    }
}
