/*
 * Binds each QuesClass unit in the caller's list to a list_danyuan row that shows the unit's name,
 * its question count and a status flag image. Row taps are forwarded to the caller's Handler. For
 * each row, getView queries BaseApplication.queswenanswer with the unit's qc_id and the uid from
 * BaseApplication.getSP(), then picks the flag from the da_type values of the returned answer
 * records. The tap Message carries only the row position, so the Handler's owner must look the
 * unit up in the same list it passed in.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.DB.QuesClass;
import com.pelvitro.nurseexam.DB.WenAnswer;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 单元的适配器
 */

public class DanyuanListAdapter extends BaseAdapter {
    private String[] data = new String[]{"新闻资讯","护士资格","初级护士","在线商城","学历教育","免费题库","精品课程","求职招聘","我的班级","轻松一刻"};
    private Context context;
    private List<WenAnswer> querywenanswer;
    private int i;
    private int number;
    private List<WenAnswer> querywenan;
    private ArrayList<QuesClass> list1;
    private ArrayList<WenTi> wenTis = new ArrayList<>();
    private Handler handler;
    /**
     * Keeps the caller's list by reference, so getCount and getView read whatever that list holds
     * when the ListView asks.
     */
    public DanyuanListAdapter(Context context , ArrayList<QuesClass> list1 , Handler handler) {
        this.context = context;
        this.list1 = list1;
        this.handler = handler;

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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A row is inflated only when the ListView offers no recycled view; the ViewHolder stored
        // as the tag spares repeated findViewById lookups on reuse.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.list_danyuan,parent,false);
            holder = new ViewHolder();
            //找到控件
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvName1 = (TextView) convertView.findViewById(R.id.tvName1);
            holder.tvnumber = (TextView) convertView.findViewById(R.id.tvnumber);
            holder.ivboolean = (ImageView) convertView.findViewById(R.id.ivboolean);
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.ivCheck);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
       holder.tvtv.setText(list1.get(position).qc_name);
        // The answer query runs on every bind, including rebinds of recycled rows while scrolling;
        // the result is read only within this call.
        querywenanswer = BaseApplication.queswenanswer.querywenanswer(list1.get(position).qc_id, BaseApplication.getSP().getUid());
        if (querywenanswer.size()!=0){
            for (int i = 0; i <querywenanswer.size() ; i++) {
                // A record with da_type 3 sets the red flag and ends the scan by pushing the loop
                // index to the size, so red wins over later records; da_type 2 sets green but the
                // scan goes on. For example, types [2, 3, 2] show red and [2, 2] show green.
                if (querywenanswer.get(i).da_type==3){
                    holder.ivboolean.setBackgroundResource(R.mipmap.redqi);
                    i=querywenanswer.size();
                }else if (querywenanswer.get(i).da_type==2){
                    holder.ivboolean.setBackgroundResource(R.mipmap.lvqi);
                }
            }
        }else{
            // With no answer records for this user and unit, the not-attempted flag is shown.
            holder.ivboolean.setBackgroundResource(R.mipmap.wei);
        }
        holder.tvnumber.setText("共"+list1.get(position).getNumber()+"道题");
        // A new listener is attached on every bind, so the captured position always matches the
        // row now shown.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // arg1 carries the tapped row's index into list1; what and obj keep their
                // defaults.
                Message message = new Message();
                message.arg1= position;
                handler.sendMessage(message);
            }
        });

        return convertView;

    }

    private class ViewHolder{
        TextView tvtv;
        TextView tvName1;
        TextView tvnumber ;
        ImageView ivboolean;
        ImageView ivCheck ;
        LinearLayout ll;
    }

}
