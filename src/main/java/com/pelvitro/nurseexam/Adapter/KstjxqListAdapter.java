/*
 * Lists the answer options of one question for result review. Each option's text is shown with a
 * marker image. An option with type 2 gets a check icon and a filled marker. An option whose qd_id
 * appears in the comma-separated strid is painted red. Views are recycled through a ViewHolder
 * kept in the row's tag, so both styling passes run on every bind.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.R;

import java.util.ArrayList;

public class KstjxqListAdapter extends BaseAdapter {
    private Context context;
    private String[] data = new String[]{"咳嗽", "咳痰", "气促", "局部口镇成主因", "两肺底部便是"};
    private ArrayList<Answer> list1;
    private String strid;
    private Handler handler;
    private Answer bean;
    private int pos;
    /**
     * strid may be null when nothing was chosen. Otherwise it must be a non-empty list of ids
     * whose last character is dropped before splitting.
     */
    public KstjxqListAdapter(Context context, ArrayList<Answer> list1, String strid) {

        this.context = context;
        this.list1 = list1;
        this.strid = strid;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.list_text, parent, false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.ivtype = (ImageView) convertView.findViewById(R.id.ivtype);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Type 2 shows the check icon, the filled marker and a colored text background. Every
        // other type resets all three, clearing styling left by a recycled row.
        if (list1.get(position).getType()==2){
            holder.ivtype.setVisibility(View.VISIBLE);
            holder.ivtype.setImageResource(R.mipmap.okr);
            holder.iv.setBackgroundResource(R.mipmap.shiquan);
            holder.tvtv.setBackgroundResource(R.color.cc499);
        }else{
            holder.ivtype.setVisibility(View.INVISIBLE);
            holder.iv.setBackgroundResource(R.mipmap.quan);
            holder.ivtype.setImageResource(R.color.transparent);
            holder.tvtv.setBackgroundResource(R.color.transparent);
        }

        //选中就切换状态
        if (strid != null) {
            // Drops the last character and then splits on commas. For example, "12,15," becomes
            // "12,15" and then ids 12 and 15. An empty strid makes substring throw
            // StringIndexOutOfBoundsException.
            String s = strid.substring(0, strid.length() - 1);
            String[] split = s.split(",");
            for (String s1 : split) {
                // Compares the id as a string, so ids must match the strid entries exactly, with
                // no spaces.
                if (s1.equals(list1.get(position).getQd_id() + "")) {
                    // Applied after the type styling, so a chosen option that is also type 2 ends
                    // with a red background instead of the type-2 color.
                    holder.iv.setBackgroundResource(R.mipmap.shiquan);
                    holder.tvtv.setBackgroundResource(R.color.red);
                }

            }

        }

        holder.tvtv.setText(list1.get(position).getQd_content());


        return convertView;
    }


    private class ViewHolder {
        TextView tvtv;
        ImageView iv,ivtype;
        LinearLayout ll;
    }
}
