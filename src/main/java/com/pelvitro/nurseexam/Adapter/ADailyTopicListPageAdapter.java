/*
 * Binds category entries to list rows with the same recycling pattern: inflate once, then reuse
 * the child views cached in a ViewHolder tag. Each row shows the entry's name, its completed and
 * unfinished counts with fixed labels, its update time, and a bare count.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.FenLieLieBiaoBean;

import java.util.List;

/**
 * 分类列表界面
 */
public class ADailyTopicListPageAdapter extends BaseAdapter {

    private Context context;
    private List<FenLieLieBiaoBean.BeansBean> list1;
    private int widthint;

    public ADailyTopicListPageAdapter(Context context, List<FenLieLieBiaoBean.BeansBean> list1, int widthint) {
        this.context = context;
        this.list1 = list1;
        this.widthint = widthint;
    }

    @Override
    public int getCount() {
        // The row count is the size of the caller's list, which is read live, so changes appear
        // after notifyDataSetChanged.
        return list1.size();
    }

    @Override
    public FenLieLieBiaoBean.BeansBean getItem(int position) {
        return list1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up only when a new row is inflated, and later binds reach them
        // through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mlist_adailytopiclistpageadapter_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.tvtype = (TextView) convertView.findViewById(R.id.tvtype);
            viewHolder.tvyiwancheng = (TextView) convertView.findViewById(R.id.tvyiwancheng);
            viewHolder.tvweiwancheng = (TextView) convertView.findViewById(R.id.tvweiwancheng);
            viewHolder.tvgengxinshijian = (TextView) convertView.findViewById(R.id.tvgengxinshijian);
            viewHolder.tvshuliang = (TextView) convertView.findViewById(R.id.tvshuliang);
            viewHolder.tvxuexi = (TextView) convertView.findViewById(R.id.tvxuexi);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(list1.get(position).getName());
        // Each count sits between a fixed label and a unit, so a complete number of 5 yields
        // 已完成:5个.
        viewHolder.tvyiwancheng.setText("已完成:"+list1.get(position).getComplete_number()+"个");
        // The unfinished label is filled from getHand_number, which is the same value written to
        // tvshuliang below.
        viewHolder.tvweiwancheng.setText("未完成:"+list1.get(position).getHand_number()+"个");
        viewHolder.tvgengxinshijian.setText("更新时间:"+list1.get(position).getTime());
        // Joining with an empty string turns the value into a String before it reaches setText.
        viewHolder.tvshuliang.setText(list1.get(position).getHand_number()+"");
        return convertView;
    }

    /**
     * Holds the row's child views so that findViewById runs once per inflated row.
     */
    private class ViewHolder {
        private TextView tvName;
        private TextView tvtype;
        private TextView tvyiwancheng;
        private TextView tvweiwancheng;
        private TextView tvgengxinshijian;
        private TextView tvshuliang;
        private TextView tvxuexi;
    }
}
