/*
 * Binds cart items to list_shopcart2 rows: a selection icon, the first product image loaded
 * through Picasso, the name, the sold count, the price, the quantity and the freight. The adapter
 * never changes list1. It redraws whatever list1 holds when getView runs, and it sends taps on the
 * icon, minus and plus controls to the handler as what 111, 112 and 113 with arg1 = position.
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

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.ShopCartBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

public class ShopCart2ListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ShopCartBean.CollZhengBean> list1 ;
    private Handler handler;

    private String data[] = {"新闻资讯","护士资格","初级护士","在线商城","学历教育","免费题库","精品课程","求职招聘","我的班级","轻松一刻"};

    public ShopCart2ListAdapter(Context context, ArrayList<ShopCartBean.CollZhengBean> list1, Handler handler) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_shopcart2, parent, false);
            holder = new ViewHolder();
            holder.tvtv = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvjian = (TextView) convertView.findViewById(R.id.tvjian);
            holder.tvjia = (TextView) convertView.findViewById(R.id.tvjia);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            holder.shownumber = (TextView) convertView.findViewById(R.id.shownumber);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvkuaidi = (TextView) convertView.findViewById(R.id.tvkuaidi);
            holder.ivimg = (ImageView) convertView.findViewById(R.id.ivimg);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // iszi chooses between the t1 and t2 icons. The choice is made on every bind, so recycled
        // rows never keep the previous item's icon.
        if(list1.get(position).iszi()){
            holder.ivimg.setImageResource(R.mipmap.t1);
        }else{
            holder.ivimg.setImageResource(R.mipmap.t2);
        }
        // The image URL is API.HTTP followed by cu_url of the first commodity image entry. This
        // assumes each item has at least one image entry.
        Picasso.with(context).load(API.HTTP+list1.get(position).getCommodityUrl().get(0).getCu_url()).into(holder.img);
        holder.tvtv.setText(list1.get(position).getCname());
        String hou = "已售"+list1.get(position).getCxl()+"件";
        holder.shownumber.setText(hou);
        // The balance is in hundredths, so 2550 becomes 25.50, formatted with #0.00. Here the
        // currency sign follows the number.
        int i = list1.get(position).getBalance();
        double mm = Double.parseDouble(""+i) / 100;
        String sss = StringUtils.moneyDouble(mm, "#0.00");
        holder.tvPrice.setText(sss+"￥");
        holder.tvNumber.setText(""+list1.get(position).getNumber());
        // A freight of 0 shows the free-shipping text. Any other value is converted from
        // hundredths, so 800 shows as 8.00.
        if(list1.get(position).getFreight()==0){
            holder.tvkuaidi.setText("运费: 免运费");
        }else{
            double ii = list1.get(position).getFreight()/100.0;
            String ssss = StringUtils.moneyDouble(ii, "#0.00");
            holder.tvkuaidi.setText("运费: "+ssss);
        }

        // These messages carry only arg1, with no list in obj, so the receiver must look the item
        // up by index in its own reference to the list.
        holder.ivimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 111;
                handler.sendMessage(msg);
            }
        });
        holder.tvjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 112;
                handler.sendMessage(msg);
            }
        });
        holder.tvjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 113;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
    private class ViewHolder {

        TextView tvtv,tvjian,tvjia,tvNumber,tvPrice,shownumber,tvkuaidi;
        ImageView ivimg,img;

    }
}
