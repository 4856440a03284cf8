/*
 * Renders answer options from WorkerClasssBean.QuesWBean.QuesAnBean items in list_text rows. Each
 * row is marked from its isCheck flag, its type and the display mode in pos. isshow changes only
 * the mode. isshow2 also sets the selection state, the comma-separated selected contents and a
 * replacement list, then redraws. Row taps post a Message whose what is the row index to the
 * supplied Handler, so the owner decides how a tap changes the data.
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

import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.WorkerClasssBean;

import java.util.List;

public class WorkertextListAdapter extends BaseAdapter {
    private String[] data={"咳嗽","咳痰","气促","局部口镇成主因","两肺底部便是"};
    private Context context;
    private List<WorkerClasssBean.QuesWBean.QuesAnBean> list1;
    private Answer bean;
    private Handler handler;
    /**
     * Display mode. Mode 1 shows type-2 rows as correct, mode 2 with state 1 shows the selected
     * contents, and mode 3 clears all marks. Any other value keeps only the isCheck icon.
     */
    private int pos;
    private int state;
    /**
     * Comma-separated contents ending in one delimiter, for example "A,B,".
     */
    private  String strid;
    public WorkertextListAdapter(Context context, Handler handler, List<WorkerClasssBean.QuesWBean.QuesAnBean> list1, int pos) {
        this.context=context;
        this.list1=list1;
        this.handler=handler;
        this.pos=pos;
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

    /**
     * The base icon from isCheck is set first, and the mode branch may overwrite it. Text colour
     * is never set here, so it stays as the layout defines it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.list_text,parent,false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.ivtype = (ImageView) convertView.findViewById(R.id.ivtype);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if(list1.get(position).isCheck)
        {
            holder.iv.setBackgroundResource(R.mipmap.shiquan);
        }
        else
        {
            holder.iv.setBackgroundResource(R.mipmap.quan);
        }
        if(pos==1){
            // In mode 1 the type alone decides the look and overrides isCheck. Type 2 gets the okr
            // icon, the filled ring and the cc499 background; any other type is reset.
            if(list1.get(position).type==2)
            {
                holder.ivtype.setVisibility(View.VISIBLE);
                holder.ivtype.setImageResource(R.mipmap.okr);
                holder.iv.setBackgroundResource(R.mipmap.shiquan);
                holder.tvtv.setBackgroundResource(R.color.cc499);
            }
           else
            {
                holder.ivtype.setVisibility(View.INVISIBLE);
                holder.iv.setBackgroundResource(R.mipmap.quan);
                holder.ivtype.setImageResource(R.color.transparent);
                holder.tvtv.setBackgroundResource(R.color.transparent);
            }
        }

        else if(pos==2)
        {
             if(1==state)
            {
                // The last character of strid is dropped before splitting, so "A,B," marks rows
                // whose qd_content is A or B. Other rows keep their isCheck icon.
                String[] strArray=strid.substring(0,strid.length()-1).split(",");
                for(String str:strArray)
                {
                    if(str.equals(list1.get(position).getQd_content()))
                    {
                        holder.iv.setBackgroundResource(R.mipmap.shiquan);
                    }
                }
                holder.ivtype.setVisibility(View.INVISIBLE);
                holder.ivtype.setImageResource(R.color.transparent);

                holder.tvtv.setBackgroundResource(R.color.transparent);
            }
            else
            {
                // With any state other than 1, every row is reset to the empty ring.
                holder.ivtype.setVisibility(View.INVISIBLE);
                holder.iv.setBackgroundResource(R.mipmap.quan);
                holder.ivtype.setImageResource(R.color.transparent); 
                holder.tvtv.setBackgroundResource(R.color.transparent);
            }
        }
        else if(pos==3)
        {
            // Mode 3 clears every mark, whatever isCheck holds.
            holder.ivtype.setVisibility(View.INVISIBLE);
            holder.iv.setBackgroundResource(R.mipmap.quan);
            holder.ivtype.setImageResource(R.color.transparent);
            holder.tvtv.setBackgroundResource(R.color.transparent);
        }

        holder.tvtv.setText(list1.get(position).qd_content);
        // The listener is reattached on each bind so that a recycled row reports its current index
        // as what.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg=new Message();
                msg.what=position;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
    /**
     * Changes only the mode; state, strid and list1 keep their earlier values.
     */
    public  void isshow(int poss)
    {
        pos=poss;
        notifyDataSetChanged();
    }

    /**
     * After list1 is replaced, the redraw triggered below makes getCount and getView read the new
     * list.
     */
    public  void isshow2(int poss, int state, String strID, List<WorkerClasssBean.QuesWBean.QuesAnBean> list1)
    {
        pos=poss;
        this.state=state;
        strid=strID;
        this.list1=list1;
        notifyDataSetChanged();
    }

    private class ViewHolder {

        TextView tvtv ;
        ImageView iv ;
        ImageView ivtype;
        LinearLayout ll;

    }

}
