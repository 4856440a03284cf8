/*
 * Outer cart adapter that always reports one row. That row holds a header icon and a MyListView,
 * which lists every cart item through a new ShopCart2ListAdapter. Both adapters post to the same
 * Handler. The receiver therefore gets what 110 from the header icon and 111 to 113 from the inner
 * rows, each with arg1 = position.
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
import com.pelvitro.nurseexam.bean.ShopCartBean;
import com.pelvitro.nurseexam.custview.MyListView;

import java.util.ArrayList;

public class ShopCartListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ShopCartBean.CollZhengBean> list1 ;
    private Handler handler;

    private String data[] = {"新闻资讯","护士资格","初级护士","在线商城","学历教育","免费题库","精品课程","求职招聘","我的班级","轻松一刻"};

    public ShopCartListAdapter(Context context, ArrayList<ShopCartBean.CollZhengBean> list1, Handler handler) {
        this.context = context;
        this.list1 = list1;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // With a count of 1 the list asks only for position 0, so the header reads list1.get(0).
        // If list1 is empty, row 0 is still requested and get(0) fails.
        return 1;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_shopcart, parent, false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.list_item= (MyListView) convertView.findViewById(R.id.list_item);
            holder.ivimg = (ImageView) convertView.findViewById(R.id.ivimg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The header icon follows isfu of the first item, choosing t1 when it is true and t2
        // otherwise.
        if(list1.get(position).isfu()){
            holder.ivimg.setImageResource(R.mipmap.t1);
        }else{
            holder.ivimg.setImageResource(R.mipmap.t2);
        }

        // A fresh inner adapter is built on every bind and shares list1 by reference, so each
        // redraw of the outer row shows the current contents of list1.
        ShopCart2ListAdapter shopCart2ListAdapter=new ShopCart2ListAdapter(context,list1,handler);
        holder.list_item.setAdapter(shopCart2ListAdapter);

        // Header taps send what 110. Because only row 0 exists, arg1 is always 0.
        holder.ivimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 110;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
    private class ViewHolder {

        TextView tvtv;
        ImageView ivimg;
        MyListView list_item;

    }
}
