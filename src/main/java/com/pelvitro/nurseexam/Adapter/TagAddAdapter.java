package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.TagBean;

import java.util.List;

/**
 * Tags that can be added to the news channels, shown in the add popup. The tag passed to
 * onlyAddAllisShow is shown as picked; only one is picked at a time.
 */
public class TagAddAdapter extends BaseAdapter {
    private Context mContext;
    private List<TagBean.NewsCLablBean> mDataList;
    /**
     * Position last picked, or -1 while nothing is picked.
     */
    private int selected = -1;

    public TagAddAdapter(Context context, List<TagBean.NewsCLablBean> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public TagBean.NewsCLablBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tagaddadapter, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mDataList.get(position).getNewLableName());
        if (position == selected) {
            holder.textView.setBackgroundResource(R.drawable.shape_bg_lan);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.textView.setBackgroundResource(R.drawable.shape_bg);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
    }

    /**
     * The caller refills the same list object it gave the constructor, so a redraw is all that
     * is needed.
     */
    public void onlyAddAll(List<TagBean.NewsCLablBean> datas) {
        notifyDataSetChanged();
    }

    /**
     * Marks the tapped tag as picked, then redraws.
     */
    public void onlyAddAllisShow(int position) {
        selected = position;
        notifyDataSetChanged();
    }
}
