/*
 * Binds course entries to list_kc rows. Each row gets a price label and a button chosen from the
 * course's charge type, the user's membership value and its shop state. getView reuses inflated
 * rows through a ViewHolder kept in the view's tag, so each bind must reset whatever an earlier
 * row changed. Button taps do nothing here: each one sends a Message with the row position in arg1
 * to the Handler passed in, which must read the same list to decide what to do. The list is held
 * by reference, so after changing it the caller has to call notifyDataSetChanged.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.pelvitro.nurseexam.bean.KCBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

public class JPKCAdapter extends BaseAdapter {
    private Context context;
    private String[] names = new String[]{"2018年护士考点早知道护士考点早知道护士考点早知道", "2018年护士考点早知道", "2018年护士考点早知道",
            "2018年护士考点早知道", "2018年护士考点早知道",};
    private ArrayList<KCBean.CurrCBean> list;
    private Handler handler;
    /**
     * Set once in the constructor and never updated. When a charge-3 course is drawn, any non-zero
     * value counts as a member.
     */
    private int vipstate;

    public JPKCAdapter(Context context, ArrayList<KCBean.CurrCBean> list, Handler handler, int vipstate) {
        this.context = context;
        this.list = list;
        this.handler = handler;
        this.vipstate = vipstate;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_kc, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
            holder.tvbuy = (TextView) convertView.findViewById(R.id.tvbuy);
            holder.tvprice = (TextView) convertView.findViewById(R.id.tvprice);
            // Saves the price text's colors from the layout once per inflated row, so each bind
            // can restore them after a free or member row recolored the price.
            holder.priceColors = holder.tvprice.getTextColors();
            holder.img = (ImageView) convertView.findViewById(R.id.iv);
            holder.ivbuy = (ImageView) convertView.findViewById(R.id.ivbuy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset first because the row may be recycled from a course whose branch changed the
        // price's visibility or color.
        holder.tvprice.setVisibility(View.VISIBLE);
        holder.tvprice.setTextColor(holder.priceColors);
        int cucl_balane = list.get(position).getCucl_balane();

        // cucl_balane is in hundredths. For example 1999 becomes 19.99 and is formatted with #0.00
        // as 19.99, and 5 becomes 0.05.
        double v = Double.parseDouble(cucl_balane + "") / 100;
        String s = StringUtils.moneyDouble(v, "#0.00");

        // Charge is checked before shop state, so a free (1) or member (3) course ignores
        // shopState entirely. Free rows show a green free-course label and a study-now button.
        if (list.get(position).getCharge() == 1) {
            holder.tvbuy.setVisibility(View.VISIBLE);
            holder.tvprice.setText("免费课程");
            holder.tvbuy.setText("现在学习");
            holder.tvbuy.setTextColor(Color.WHITE);
            holder.tvprice.setTextColor(Color.parseColor("#37c14e"));
            holder.tvbuy.setBackgroundResource(R.drawable.shape_login_btn_fen);
        } else if (list.get(position).getCharge() == 3) {
            // Members get study now with a red label, and non-members get the open-membership
            // button on a different background. The price color is not changed for non-members, so
            // it keeps the restored layout colors.
            if (vipstate != 0) {
                holder.tvbuy.setVisibility(View.VISIBLE);
                holder.tvprice.setText("会员课程");
                holder.tvbuy.setText("现在学习");
                holder.tvbuy.setTextColor(Color.WHITE);
                holder.tvprice.setTextColor(Color.parseColor("#f51016"));
                holder.tvbuy.setBackgroundResource(R.drawable.shape_login_btn_fen);
            } else {
                holder.tvprice.setText("会员课程");
                holder.tvbuy.setVisibility(View.VISIBLE);
                holder.tvbuy.setText("开通会员");
                holder.tvbuy.setTextColor(Color.WHITE);
                holder.tvbuy.setBackgroundResource(R.drawable.shape_login_btn_fenhong);
            }
        } else if (list.get(position).getShopState() == 2) {
            holder.tvprice.setText("收费课程￥" + s);
            holder.tvbuy.setVisibility(View.VISIBLE);
            holder.tvbuy.setText("现在学习");
            holder.tvbuy.setTextColor(Color.WHITE);
            holder.tvbuy.setBackgroundResource(R.drawable.shape_login_btn_fen);
        } else if (list.get(position).getShopState() == 0 || list.get(position).getShopState() == 1 ||
                list.get(position).getShopState() == 4 || list.get(position).getShopState() == 5) {
            holder.tvprice.setText("收费课程￥" + s);
            holder.tvbuy.setVisibility(View.VISIBLE);
            holder.tvbuy.setText("我要开通");
            holder.tvbuy.setTextColor(Color.WHITE);
            holder.tvbuy.setBackgroundResource(R.drawable.shape_login_btn_huangse);
        }

        // The raw time value is passed as a string and formatted as year, month and day with
        // Chinese unit characters.
        String time = DateUtils.paserTime(list.get(position).getCucl_time() + "", "yyyy年MM月dd日");
        holder.tvTime.setText("更新日期" + time);
        holder.tvName.setText(list.get(position).getCucl_name());
        // The image URL is API.HTTP joined with the course's relative path.
        Picasso.with(context).load(API.HTTP + list.get(position).getCucl_url()).into(holder.img);
        // The listener is replaced on every bind so it captures this row's position. All four
        // branches send the same kind of message, so the handler must re-read the course at arg1
        // to choose between learning, membership and purchase.
        holder.tvbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getCharge() == 1) {
                    Message message = new Message();
                    message.arg1 = position;
                    handler.sendMessage(message);
                } else if (list.get(position).getCharge() == 3) {
                    Message message = new Message();
                    message.arg1 = position;
                    handler.sendMessage(message);
                } else if (list.get(position).getShopState() == 0 || list.get(position).getShopState() == 1 ||
                        list.get(position).getShopState() == 4 || list.get(position).getShopState() == 5) {
                    Message message = new Message();
                    message.arg1 = position;
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.arg1 = position;
                    handler.sendMessage(message);
                }
            }
        });
        return convertView;
    }


    private class ViewHolder {
        TextView tvName, tvTime, textView3, tvbuy, tvprice;
        ImageView img, ivbuy;
        ColorStateList priceColors;
    }
}
