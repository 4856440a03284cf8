/*
 * Binds wrong-question records to errorlistadapter_layout rows. Each row shows a sequence number,
 * the question text, how many times the question was answered, and a date. getView reads every
 * value straight from the record at the row's position in the caller's list, and the ViewHolder
 * tag caches the row's views across recycling.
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
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.List;

/**
 * 错题的  适配
 */

public class ErrorList1Adapter extends BaseAdapter {
    private String zql ="";
    private Context context;
    private List<WrongTiBean.QuesWBean> list;
    private Handler handler;


    /**
     * The list is kept by reference, so row count and contents follow the caller's list.
     */
    public ErrorList1Adapter(Context context , List<WrongTiBean.QuesWBean> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;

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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.errorlistadapter_layout,parent,false);
            holder = new ViewHolder();
            //找到控件
            holder.tvTitel = (TextView) convertView.findViewById(R.id.tvTitel);
            holder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitel.setText(list.get(position).getQ_content());
        // Numbering is 1-based from the position, so position 0 shows "1.".
        holder.tvNumber.setText((position+1)+".");
        // q_chuxian is the answer count shown in the info line; q_cuo is the wrong count used in
        // the ratio below.
        int zongti = list.get(position).getQ_chuxian();
        holder.tvInfo.setText( "答题次数:"+zongti);
        int cuoti=  list.get(position).getQ_cuo();
        int dui = zongti-cuoti;

        // Wrong count over answer count in floating point, scaled to percent and rounded by the
        // "#0" pattern to a whole number; for example 1 wrong of 3 gives 0.333, then 33.3, then
        // "33".
        double dd=   Double.parseDouble(""+cuoti)/Double.parseDouble(""+zongti);
        double ii = (dd * 100);
        String zqls = StringUtils.moneyDouble(ii,"#0");

        // q_time is stringified before DateUtils.paserTime formats it as yyyy-MM-dd for the time
        // view.
        String time =list.get(position).getQ_time()+"";
        String time1 = DateUtils.paserTime(time,"yyyy-MM-dd");
        holder.tvTime.setText(time1);
        return convertView;
    }

    private class ViewHolder{
        TextView tvTitel;
        TextView tvInfo;
        LinearLayout ll;
        TextView tvTime;
        TextView tvNumber;

    }


}
