/*
 * Lists question records in wrongtopicadapter_layout rows. Each row shows the question text and a
 * line with the question's ID, its attempt count and its accuracy. Accuracy is attempts minus
 * wrong answers, divided by attempts, formatted with the pattern "0.0" and followed by a percent
 * sign. Tapping a row's tvTime view posts a Message to the supplied Handler with arg1 set to the
 * row index.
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
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.List;

public class WrongTopicAdapter extends BaseAdapter{
    private Context context;
    private List<WrongTiBean.QuesWBean> list;
    private  Handler handler;
    /**
     * Each click creates a fresh Message and stores it here before sending it.
     */
    private  Message msg;
    /**
     * Accuracy text of the most recently bound row, used only while building tvInfo.
     */
    private  String zql ="";
    public WrongTopicAdapter(Context context,List<WrongTiBean.QuesWBean> list, Handler handler) {
    this.context=context;
    this.list=list;
    this.handler=handler;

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
        final ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.wrongtopicadapter_layout,parent,false);
            holder = new ViewHolder();
            holder.tvTitel = (TextView) convertView.findViewById(R.id.tvTitel);
            holder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.img=(ImageView)convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitel.setText(list.get(position).getQ_content());

        int q_chuxian=list.get(position).getQ_chuxian();
        int q_cuo=list.get(position).getQ_cuo();
        // The number of correct answers is derived as attempts minus wrong answers.
        int q_zhengqua=q_chuxian-q_cuo;
        // A question with no attempts and no errors shows 100%, so no division by zero occurs in
        // that case.
        if(q_chuxian==0&&q_cuo==0)
        {
            zql="100%";
        }
        else{
            // Example: 10 attempts with 3 wrong gives 7 / 10 * 100 = 70.0, which is formatted with
            // "0.0" and shown with a percent sign.
            String zql1=StringUtils.moneyDouble((Double.parseDouble(q_zhengqua+"")/q_chuxian)*100,"0.0");
            zql=zql1+"%";
        }
        int id=list.get(position).getQ_id();
        holder.tvInfo.setText("ID:"+id+"    做题次数:"+q_chuxian+"    综合正确率"+zql);
        // Only arg1 is set, so what keeps its default value of 0.
        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg=new Message();
                msg.arg1=position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
    private class ViewHolder {

        TextView tvTitel;
        TextView tvTime;
        TextView tvInfo;
        ImageView img;

    }
}
