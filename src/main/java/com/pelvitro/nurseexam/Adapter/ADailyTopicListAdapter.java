/*
 * Binds daily topic entries to list rows, one row per entry of the list given to the constructor.
 * getView inflates the row layout only when no recycled view is passed in, and it caches the child
 * views in a ViewHolder stored as the view's tag. It then fills the text fields and gives the row
 * either a done or a not-done look, based on the entry's state flag. The adapter keeps the
 * caller's list reference, so changes to that list show up after notifyDataSetChanged.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.ADailyTopicBean;

import java.util.List;

/**
 * 专题列表
 */
public class ADailyTopicListAdapter extends BaseAdapter{

    private Context context;
    private List<ADailyTopicBean.PageBean.DateListBean> list1;
    private int widthint;

    public ADailyTopicListAdapter(Context context, List<ADailyTopicBean.PageBean.DateListBean> list1,int widthint) {
        this.context = context;
        this.list1 = list1;
        this.widthint=widthint;
    }

    @Override
    public int getCount() {
        // The row count follows the live list, so an empty list produces no rows.
        return list1.size();
    }

    @Override
    public ADailyTopicBean.PageBean.DateListBean getItem(int position) {
        return list1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and
        // findViewById runs only this once for the new row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mlist_adailytopic_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.tvtime = (TextView) convertView.findViewById(R.id.tvtime);
            viewHolder.tvrenshu = (TextView) convertView.findViewById(R.id.tvrenshu);
            viewHolder.tvZTNianFen = (TextView) convertView.findViewById(R.id.tvZTNianFen);
            viewHolder.tvYiZuo= (TextView) convertView.findViewById(R.id.tvYiZuo);
            viewHolder.tvWeiZuo= (TextView) convertView.findViewById(R.id.tvWeiZuo);
            viewHolder.llShow= (LinearLayout) convertView.findViewById(R.id.llShow);
            convertView.setTag(viewHolder);
        } else {
            // Every row this adapter inflates carries a ViewHolder tag, so the cast holds for
            // recycled rows.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(list1.get(position).getQ_content());
        viewHolder.tvtime.setText(list1.get(position).getQs_time());
        // The count is joined to a fixed suffix, so a number of 12 shows as 12人已做.
        viewHolder.tvrenshu.setText(list1.get(position).getNumber() + "人已做");
        viewHolder.tvZTNianFen.setText(list1.get(position).getQ_title());
        // Both branches set the background and both badge visibilities, so a recycled row never
        // keeps the look of the entry it showed before.
        if (list1.get(position).isState()){
            viewHolder.llShow.setBackgroundResource(R.drawable.yidatijianbian);
            viewHolder.tvYiZuo.setVisibility(View.VISIBLE);
            viewHolder.tvWeiZuo.setVisibility(View.GONE);
        }else{
            viewHolder.llShow.setBackgroundResource(R.drawable.weidatijianbian);
            viewHolder.tvYiZuo.setVisibility(View.GONE);
            viewHolder.tvWeiZuo.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    private class ViewHolder{
        private TextView tvName;
        private TextView tvtime;
        private TextView tvrenshu;
        private TextView tvZTNianFen;
        private TextView tvYiZuo;
        private TextView tvWeiZuo;
        private LinearLayout llShow;
    }
}
