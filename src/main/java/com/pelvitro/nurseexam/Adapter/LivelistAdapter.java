/*
 * Binds a list of live-class entries into rows of mlist_live_layout, reusing row views through a
 * ViewHolder kept in each view's tag. getView reads the entry at the given position from the list
 * for the title, start time, teacher introduction, booking state and cover image. It sizes the
 * image from the width passed to the constructor. The list is stored as given, not copied, so
 * after changing it the caller must call notifyDataSetChanged.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.LiveListBean;

import java.util.List;

public class LivelistAdapter extends BaseAdapter {
    private Context context;
    /**
     * Width that the square cover image size is derived from in getView, in the pixel units that
     * LayoutParams use.
     */
    private int widthint;
    private List<LiveListBean.BeanListBean> list1;

    public LivelistAdapter(Context context, List<LiveListBean.BeanListBean> list1, int widthint) {
        this.context = context;
        this.list1 = list1;
        this.widthint = widthint;
    }


    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public LiveListBean.BeanListBean getItem(int i) {
        return list1.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Child views are inflated and looked up only for a new row; a recycled row gets its
        // holder back from the tag set below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mlist_live_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            holder.tvtime = (TextView) view.findViewById(R.id.tvtime);
            holder.tvjianjie = (TextView) view.findViewById(R.id.tvjianjie);
            holder.tvtype = (TextView) view.findViewById(R.id.tvtype);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
        } else {
            holder = (LivelistAdapter.ViewHolder) view.getTag();
        }

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.iv.getLayoutParams();
        // The integer division runs first. A width of 1080 gives 1080 / 66 = 16, then 16 * 25 =
        // 400, so the image is 400 by 400. Any width under 66 gives 0.
        linearParams.width = widthint / 66 * 25;
        linearParams.height = widthint / 66 * 25;
        holder.iv.setLayoutParams(linearParams);


        holder.tvName.setText(list1.get(position).getTitle());

        holder.tvtime.setText("开课时间: " + list1.get(position).getLb_time());
        holder.tvjianjie.setText("老师简介: " + list1.get(position).getLb_content());
        //  1 未预约  2 已预约  3 进入管理
        if (1 == list1.get(position).getState()) {
            holder.tvtype.setText("未预约");
            holder.tvtype.setBackgroundResource(R.drawable.shape_text_bg_f2724f);
        } else if (2 == list1.get(position).getState()) {
            holder.tvtype.setText("已预约");
            holder.tvtype.setBackgroundResource(R.drawable.shape_text_bg_11c526);
        } else if (3 == list1.get(position).getState()) {
            holder.tvtype.setText("进入管理");
            holder.tvtype.setBackgroundResource(R.drawable.shape_text_bg_zhuse);
        }


        // Picasso loads the cover URL asynchronously and shows the zhiboleibiao2x image if loading
        // fails. It also cancels an earlier request bound to the same recycled ImageView.
        Picasso.with(context).load(list1.get(position).getLb_url()).error(R.mipmap.zhiboleibiao2x).into(holder.iv);


        return view;
    }

    private class ViewHolder {
        TextView tvName;
        TextView tvtype;
        TextView tvtime;
        TextView tvjianjie;
        ImageView iv;

    }
}
