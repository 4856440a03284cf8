/*
 * Fills the answer-card grid for class work questions, one numbered cell per question bean. Each
 * cell shows only whether the question has been answered, without grading the answer. It shares
 * the grideview_card layout and the ViewHolder-in-tag recycling of the other card adapters.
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

public class ClassCardgridListAdapter extends BaseAdapter {

    private String[] data = new String[]{"新闻资讯", "护士资格", "初级护士", "在线商城", "学历教育", "免费题库", "精品课程", "求职招聘", "我的班级", "轻松一刻",};
    private Context context;
    private ArrayList<WorkerClasssBean.QuesWBean> list1;
    private Handler handler;

    public ClassCardgridListAdapter(Context context, ArrayList<WorkerClasssBean.QuesWBean> list1) {
        this.context = context;
        this.list1 = list1;
    }

    @Override
    public int getCount() {
        // The cell count follows the size of the list passed to the constructor.
        return list1.size();
    }

    @Override
    public Object getItem(int position) {
        return list1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when questions are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and its child views are cached only when no recycled cell is
        // supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grideview_card, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvnumber = (TextView) convertView.findViewById(R.id.tvnumber);
            viewHolder.ll = (RelativeLayout) convertView.findViewById(R.id.rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Labels start at one and are padded to two digits below ten, so position 5 shows 06 and
        // position 20 shows 21.
        if (position < 9) {
            viewHolder.tvnumber.setText("0" + (position + 1));
        } else {
            viewHolder.tvnumber.setText("" + (position + 1));
        }
        // State 0 gets the grey background and state 1 the plain button background. Other state
        // values set nothing, so a recycled cell keeps its earlier background.
        if (list1.get(position).getState() == 0) {
            viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn_huise);
        } else if (list1.get(position).getState() == 1) {
            viewHolder.ll.setBackgroundResource(R.drawable.shape_login_btn);
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView tvnumber;
        private RelativeLayout ll;
    }
}
