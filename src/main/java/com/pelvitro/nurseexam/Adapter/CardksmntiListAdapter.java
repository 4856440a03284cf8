/*
 * Fills a mock-exam answer card grid, giving one numbered cell per question. Each answered cell is
 * coloured green when the chosen options match the correct ones as a set of comma-separated values
 * and red otherwise, while unanswered cells are grey. The adapter accepts any List, and cells are
 * recycled through a ViewHolder kept in the view tag.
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

import java.util.List;

public class CardksmntiListAdapter extends BaseAdapter {

    private Context context;
    private List<WenTi> list1;
    private Handler handler;

    public CardksmntiListAdapter(Context context, List<WenTi> list1) {
        this.context = context;
        this.list1 = list1;
    }

    @Override
    public int getCount() {
        // The cell count is the size of the list passed in, which is read live.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated only when none is recycled, and its child views are cached in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grideview_card, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvnumber = (TextView) convertView.findViewById(R.id.tvnumber);
            viewHolder.ll = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Cells are numbered from one, with a leading zero for positions below 9, so index 0 shows
        // 01 and index 12 shows 13.
        if (position < 9) {
            viewHolder.tvnumber.setText("0" + (position + 1));
        } else {
            viewHolder.tvnumber.setText("" + (position + 1));
        }
        // Answered questions (state 1) are graded here, and unanswered ones (state 0) are handled
        // after this branch.
        if (list1.get(position).getState() == 1) {
            // Both answers are split on commas into option arrays, so B,D gives two entries.
            String[] correct = list1.get(position).getCorrect().split(",");
            String[] stride = list1.get(position).getStrid().split(",");
            int iii = 0;
            // Arrays of unequal length go straight to red, so chosen A against correct A,B is
            // wrong.
            if (correct.length == stride.length) {
                // Every equal pair across the arrays is counted. For correct B,D and chosen D,B,
                // the count is 2, so the order of options does not matter.
                for (String c : correct) {
                    for (String d : stride) {
                        if (c.equals(d)) {
                            ++iii;
                        }
                    }
                }
                // A match count equal to the number of correct options gives green, and anything
                // less gives red.
                if (iii == correct.length) {
                    viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_lv);
                } else {
                    viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_red);
                }
            } else {
                viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_red);
            }
        } else if (list1.get(position).getState() == 0) {
            viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_huise);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvnumber;
        private RelativeLayout ll;
    }
}
