/*
 * Fills a grid of numbered answer-card cells, one per question in the list. Each cell is coloured
 * by whether its question was answered and, if it was, whether the chosen answer matches the
 * correct one. Answers are compared as comma-separated option lists, without regard to order.
 * Cells are recycled through a ViewHolder stored in the view tag.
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

import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;

import java.util.ArrayList;

public class CardgridList1Adapter extends BaseAdapter {

    private Context context;
    private ArrayList<WenTi> list1;
    private Handler handler;

    public CardgridList1Adapter(Context context, ArrayList<WenTi> list1) {
        this.context = context;
        this.list1 = list1;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // Every card adapter here inflates the same grideview_card layout, so the tvnumber and
            // rl ids must exist in it.
            convertView = LayoutInflater.from(context).inflate(R.layout.grideview_card, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvnumber = (TextView) convertView.findViewById(R.id.tvnumber);
            viewHolder.ll = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Numbers start at one and are zero-padded below ten, so position 0 shows 01, position 8
        // shows 09 and position 9 shows 10.
        if (position < 9) {
            viewHolder.tvnumber.setText("0" + (position + 1));
        } else {
            viewHolder.tvnumber.setText("" + (position + 1));
        }
        // State 0 gets the unanswered background, and a state other than 0 or 1 sets no background
        // in this bind.
        if (list1.get(position).getState() == 0) {
            viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_huise);
        } else if (list1.get(position).getState() == 1) {
            int iii = 0;
            // Both strings are split on commas, so an answer of A,C becomes the two options A and
            // C.
            String[] correct = list1.get(position).getCorrect().split(",");
            String[] stride = list1.get(position).getStrid().split(",");
            // When the two lists differ in length, the cell is marked red at once without
            // comparing options.
            if (correct.length == stride.length) {
                // The nested loops count every equal pair across the two arrays. With correct A,C
                // and chosen C,A, the count is 2.
                for (String c : correct) {
                    for (String d : stride) {
                        if (c.equals(d)) {
                            ++iii;
                        }
                    }
                }
                // The cell turns green only when the match count equals the number of correct
                // options, as in the A,C example above; otherwise it turns red.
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
