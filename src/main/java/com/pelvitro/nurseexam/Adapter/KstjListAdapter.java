/*
 * Lists past exam records. Each row shows the paper name with its category, a title chosen from
 * the exam type, the record date and the counts of right and wrong answers. Views are recycled
 * through a ViewHolder stored in the row's tag. The wrong count is derived from the total and
 * correct counts rather than stored.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.KstjBean;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class KstjListAdapter extends BaseAdapter {
    private Context context;
    private List<KstjBean.QuesExaBean> list;
    private String zql = "";
    private Handler handler;

    public KstjListAdapter(Context context, ArrayList<KstjBean.QuesExaBean> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kstjlistadapter_layout, parent, false);
            holder = new ViewHolder();
            holder.tvTitel = (TextView) convertView.findViewById(R.id.tvTitel);
            holder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.tvtype = (TextView) convertView.findViewById(R.id.tvtype);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String qc_name = list.get(position).getQc_name();
        String s1 = list.get(position).getQc_type_name();
        // A category name of "-1" is replaced by the secret-questions label. For example, name A
        // with category -1 shows as "A(考前密题)", and with category B it shows as "A(B)".
        if ("-1".equals(s1)){
            holder.tvtype.setText(qc_name+"(考前密题)");
        }else {
            holder.tvtype.setText(qc_name+"("+s1+")");
        }


        // e_type 1, 2 and 3 choose the simulation, past-paper and secret-question titles. Any
        // other value leaves the title from the recycled row or from the layout.
        if (list.get(position).getE_type() == 1) {
            holder.tvTitel.setText("考试模拟");
        } else if (list.get(position).getE_type() == 2) {
            holder.tvTitel.setText("真题训练");
        } else if (list.get(position).getE_type() == 3) {
            holder.tvTitel.setText("考前密题");
        }

        // The raw time is passed as a string and formatted as yyyy-MM-dd.
        String s = DateUtils.paserTime(list.get(position).getTime() + "", "yyyy-MM-dd");

        holder.tvTime.setText(s);
        int i = list.get(position).getCorrect();//正确答案的个数
        int sum = list.get(position).getTotal_number();//总的题目数
        // For example, 100 questions with 82 correct show 82 right and 18 wrong.
        int no = sum - i;//错题个数
        holder.tvInfo.setText("答对:" + i + "道    答错:" + no + "道");


        return convertView;
    }


    private class ViewHolder {
        TextView tvTitel, tvInfo, tvTime, tvNumber,tvtype;
        LinearLayout ll;
    }
}
