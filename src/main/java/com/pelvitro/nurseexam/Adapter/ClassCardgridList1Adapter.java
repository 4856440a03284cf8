/*
 * Fills the answer-card grid for class work questions, drawing one numbered cell for each question
 * bean. Unanswered cells are grey. Answered cells are green when the chosen comma-separated
 * options match the correct ones in any order, and red otherwise. Cells are recycled through a
 * ViewHolder stored in the view tag.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.WorkerClasssBean;

import java.util.ArrayList;

public class ClassCardgridList1Adapter extends BaseAdapter {

    private Context context;
    private ArrayList<WorkerClasssBean.QuesWBean> list1;
    private Handler handler;

    public ClassCardgridList1Adapter(Context context, ArrayList<WorkerClasssBean.QuesWBean> list1) {
        this.context = context;
        this.list1 = list1;
    }

    @Override
    public int getCount() {
        // The grid has one cell per question bean in the list.
        return list1.size();
    }

    @Override
    public Object getItem(int position) {
        return list1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The layout is inflated and its child views looked up only for new cells, and recycled
        // cells reuse the tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grideview_card, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvnumber = (TextView) convertView.findViewById(R.id.tvnumber);
            viewHolder.ll = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Numbering starts at one with a leading zero under ten, so position 0 shows 01 and
        // position 9 shows 10.
        if (position < 9) {
            viewHolder.tvnumber.setText("0" + (position + 1));
        } else {
            viewHolder.tvnumber.setText("" + (position + 1));
        }
        /**
         * 根据state 来设置答题背景图
         * 0.未做过的 ; 1.做过的
         */
        if (list1.get(position).getState() == 0) {
            // The grey background is set even on a recycled cell, which clears any colour left
            // from an earlier question.
            viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_huise);
        } else if (list1.get(position).getState() == 1) {
            //所选答案与正确答案完全一致为答对，否则为答错
            String[] correct = list1.get(position).getCorrect().split(",");
            // Both answer strings become arrays of options split at commas.
            String[] stride = list1.get(position).getStrid().split(",");
            int iii = 0;
            // When the lengths differ, the answer is wrong without any comparison; for example,
            // correct A,B with chosen A turns red.
            if (correct.length == stride.length) {
                // Every equal pair across the two arrays is counted. With correct A,B and chosen
                // B,A, the count reaches 2, which equals the length, so the cell turns green.
                for (String c : correct) {

                    for (String d : stride) {
                        if (c.equals(d)) {
                            ++iii;
                        }
                    }
                }
                if (iii == correct.length) {
                    viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_lv);
                } else {
                    viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_red);
                }
            } else {
                viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_red);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvnumber;
        private RelativeLayout ll;
    }
}
