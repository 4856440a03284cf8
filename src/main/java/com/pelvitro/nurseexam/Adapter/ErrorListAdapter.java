/*
 * Binds wrong-question records to errorlistadapter_layout rows in one of two display modes chosen
 * through show(). In both modes a row shows its 1-based number, the question text, the analysis
 * text and an error rate. The rate is q_cuo divided by q_chuxian, times 100, formatted as a whole
 * percent. Mode 1 shows a green tick only on records whose ischeck flag is set, while any other
 * mode always shows the right image. show stores the mode and calls notifyDataSetChanged, so every
 * visible row is rebound in the new mode.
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

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.List;

/**
 * 错题的  适配
 */

public class ErrorListAdapter extends BaseAdapter {
    private String zql ="";
    private Context context;
    private List<WrongTiBean.QuesWBean> list;
    /**
     * Display mode; it stays 0 until show is called, and 0 selects the branch with the fixed right
     * image.
     */
    private int pos;
    private Handler handler;
    public ErrorListAdapter(Context context , List<WrongTiBean.QuesWBean> list, Handler handler) {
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
            holder.iviv = (ImageView) convertView.findViewById(R.id.iviv);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Both tick states are set explicitly because a recycled row may carry the previous
        // record's icon. INVISIBLE rather than GONE keeps the icon's space, so unticked rows line
        // up with ticked ones.
        if (pos==1){
            if (list.get(position).ischeck){
                holder.iviv.setVisibility(View.VISIBLE);
                holder.iviv.setImageResource(R.mipmap.lvduigouico);
            }else{
                holder.iviv.setVisibility(View.INVISIBLE);
            }
            holder.tvTitel.setText(list.get(position).getQ_content());
            holder.tvNumber.setText((position+1)+".");

            holder.tvInfo.setText(list.get(position).getQ_analysis());
            int zongti = list.get(position).getQ_chuxian();
            int cuoti=  list.get(position).getQ_cuo();
            int dui = zongti-cuoti;

            // Example: 2 wrong of 5 attempts gives 0.4, then 40.0, and the label reads 错误率:40%.
            double dd=   Double.parseDouble(""+cuoti)/Double.parseDouble(""+zongti);
            double ii = (dd * 100);
            String zqls = StringUtils.moneyDouble(ii,"#0");
            if ("0".equals(zqls)){
                zqls="0";
            }


            holder.tvTime.setText("错误率:"+zqls+"%");
        }else{

            // Outside mode 1, ischeck is ignored and the icon is forced visible, since a recycled
            // view may have been hidden while in mode 1.
            holder.iviv.setVisibility(View.VISIBLE);
            holder.iviv.setImageResource(R.mipmap.right);
            holder.tvTitel.setText(list.get(position).getQ_content());
            holder.tvNumber.setText((position+1)+".");

            holder.tvInfo.setText(list.get(position).getQ_analysis());
            int zongti = list.get(position).getQ_chuxian();
            int cuoti=  list.get(position).getQ_cuo();
            int dui = zongti-cuoti;

            double dd=   Double.parseDouble(""+cuoti)/Double.parseDouble(""+zongti);
            double ii = (dd * 100);
            String zqls = StringUtils.moneyDouble(ii,"#0");
            // With no wrong answers, no attempts, or a rate that rounds to "0", the label reads
            // 0%. For example, 1 wrong of 300 gives 0.33, which rounds to "0" and is shown as
            // "0".
            if (cuoti==0||zongti==0){
                zqls="0";
            }else{
                if ("0".equals(zqls)){
                    zqls="0";
                }

            }


            holder.tvTime.setText("错误率:"+zqls+"%");
        }
        return convertView;
    }

    /**
     * Pass 1 for the view with ticks; any other value gives the plain view. Rebinding reads
     * ischeck fresh from each record, so flags changed on the list's records show after this call.
     */
    public void show(int pos){
        this.pos=pos;
        notifyDataSetChanged();
    }
    private class ViewHolder{
        TextView tvTitel;
        TextView tvInfo;
        LinearLayout ll;
        TextView tvTime;
        TextView tvNumber;
        LinearLayout rlcuow;
        ImageView iviv;
    }


}
