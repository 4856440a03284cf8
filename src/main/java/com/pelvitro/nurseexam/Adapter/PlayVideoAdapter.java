/*
 * Lists the chapters of a course and reports taps to a Handler as Messages carrying the row
 * position in arg1. Each row has a name, section count, price, purchase button and an expandable
 * nested list of sections. The chage string from the constructor decides whether prices show, and
 * it is passed on to each nested PlayVideoTwoAdapter. Expansion follows each chapter's ischeck()
 * flag, which this adapter only reads and never changes. Purchase state comes from getShopstate():
 * 0 and 1 both count as not bought, and 2 as bought.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.SwipeListLayout;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PlayVideoAdapter extends BaseAdapter {
    private String[] names = {"基础护理知识和技能", "循环系统", "消化系统", "呼吸系统", "传染病", "皮肤"};
    private Handler handler;
    private Context context;
    private ArrayList<KcxqBean.CurricBean.CurrCCataBean> list;
    private Set<SwipeListLayout> sets = new HashSet<>();

    /**
     * Mode string: "1" and "3" hide the price, "2" shows it, and any other value leaves the
     * price's visibility unchanged.
     */
    private String chage;

    public PlayVideoAdapter(Context context, ArrayList<KcxqBean.CurricBean.CurrCCataBean> list, Handler handler, String chage) {
        this.context = context;
        this.list = list;
        this.handler = handler;
        this.chage = chage;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_palyvideo, viewGroup, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) view.findViewById(R.id.tvName);
            holder.tvNumber = (TextView) view.findViewById(R.id.tvNumber);
            holder.imgType = (TextView) view.findViewById(R.id.imgType);
            holder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            holder.ivqi = (ImageView) view.findViewById(R.id.ivqi);
            holder.ll = (LinearLayout) view.findViewById(R.id.ll);
            holder.list = (MyListView) view.findViewById(R.id.list);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The section count is the size of the chapter's getCurrCaSc() list, shown as a total
        // number of sections.
        holder.tvNumber.setText("共" + list.get(position).getCurrCaSc().size() + "节");


        int cuclca_balane = list.get(position).getCuclca_balane();
        // The price is in hundredths: 1990 becomes 19.90 before being formatted with the #0.00
        // pattern.
        String smoney = StringUtils.moneyDouble(Double.parseDouble("" + cuclca_balane) / 100.0, "#0.00");

        holder.tvPrice.setText("￥" + smoney);
        if ("1".equals(chage)) {
            holder.tvPrice.setVisibility(View.GONE);
        } else if ("3".equals(chage)) {
            holder.tvPrice.setVisibility(View.GONE);
        } else if ("2".equals(chage)) {
            holder.tvPrice.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(list.get(position).getCuclca_name());

        // Unbought chapters (state 0 or 1) show a visible "buy chapter" button with white text.
        // Bought chapters show "purchased" in gray, with the background cleared by passing
        // resource 0.
        if (list.get(position).getShopstate() == 1 || list.get(position).getShopstate() == 0) {
            //未购买
            holder.imgType.setVisibility(View.VISIBLE);
            holder.imgType.setText("购买章");
            holder.imgType.setTextColor(Color.WHITE);
            holder.imgType.setBackgroundResource(R.drawable.shape_login_btn_huangse);
        } else if (list.get(position).getShopstate() == 2) {
            holder.imgType.setText("已购买");
            holder.imgType.setTextColor(Color.GRAY);
            holder.imgType.setBackgroundResource(0);
        }

        // Tapping the row sends what = 110 with the chapter's position.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 110;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
        holder.imgType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase state is read again at tap time, so a chapter marked bought after
                // binding no longer sends what = 100.
                if (list.get(position).getShopstate() == 1 || list.get(position).getShopstate() == 0) {
                    //未购买
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                }
            }
        });
        // An expanded row gets a fresh PlayVideoTwoAdapter on each bind, given the sections, the
        // shared Handler, this chapter's position and the mode. The arrow switches between up and
        // down icons with the expansion state.
        if (list.get(position).ischeck()) {
            holder.list.setVisibility(View.VISIBLE);
            holder.ivqi.setImageResource(R.mipmap.jiantoushang);

            PlayVideoTwoAdapter adapter = new PlayVideoTwoAdapter(context, list.get(position).getCurrCaSc(), handler, position, chage);
            holder.list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            holder.list.setVisibility(View.GONE);
            holder.ivqi.setImageResource(R.mipmap.xxia);
        }


        return view;
    }


    private class ViewHolder {

        TextView tvName;
        TextView tvNumber;
        TextView imgType;
        MyListView list;
        ImageView ivqi;
        LinearLayout ll;
        TextView tvPrice;
    }
}
