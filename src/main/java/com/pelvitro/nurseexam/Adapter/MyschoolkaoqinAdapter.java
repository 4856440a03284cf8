/*
 * Renders a month grid of DateseBean day cells in the same square layout and sizing as the
 * timetable grid, without click handling. Colors come from whether a day has a class (getIske()),
 * whether it is checked, and how its day number compares with the today value set by
 * onlyAddAllisShow. getView colors each cell in three passes that run in order: first background
 * and text by class flag and tense, then text color by tense, then an override for today's cell.
 * Every day string is parsed as an integer, the "0" cells included.
 */
package com.pelvitro.nurseexam.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.DateseBean;

import java.util.List;

public class MyschoolkaoqinAdapter extends BaseAdapter {
    private Context context;
    private List<DateseBean> list;
    private Handler handler;
    private int w;
    /**
     * Today's day number. It is 0 until onlyAddAllisShow is called, so before then only "0" cells
     * count as today.
     */
    private int num;

    public MyschoolkaoqinAdapter(Context context, List<DateseBean> list, int w) {
        this.context = context;
        this.list = list;
        this.w = w;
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.myschooltimetableadapter_layout, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tvName);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) holder.tv_name.getLayoutParams();
        // Each side is a seventh of w; for example, 700 / 7 gives 100 pixels.
        linearParams1.width = w / 7;
        linearParams1.height = w / 7;
        holder.tv_name.setLayoutParams(linearParams1);


        // Non-"0" days without a class: past days show their date on abafb0 when checked, or on
        // white otherwise. Today and later days show 课 on the accent color when checked, or else
        // their date on white.
        if (list.get(position).getIske() == 0 && !"0".equals(list.get(position).getDatestr())) {
            if (Integer.valueOf(list.get(position).getDatestr()) < num) {
                if (list.get(position).ischeck()) {
                    holder.tv_name.setBackgroundResource(R.color.abafb0);
                } else {
                    holder.tv_name.setBackgroundResource(R.color.white);
                }
                holder.tv_name.setText(list.get(position).getDatestr());
            } else {
                if (list.get(position).ischeck()) {
                    holder.tv_name.setBackgroundResource(R.color.colorAccent);
                    holder.tv_name.setText("课");
                } else {

                    holder.tv_name.setBackgroundResource(R.color.white);
                    holder.tv_name.setText(list.get(position).getDatestr());
                }
            }


        } else if (list.get(position).getIske() == 1 && !"0".equals(list.get(position).getDatestr())) {
            // Non-"0" class days show their date on cc499 whatever their checked state; "0" cells
            // fall through to the white branch below.
            holder.tv_name.setBackgroundResource(R.color.cc499);
            holder.tv_name.setText(list.get(position).getDatestr());
        } else {
            holder.tv_name.setBackgroundResource(R.color.white);
            holder.tv_name.setText(list.get(position).getDatestr());
        }


        // Text color pass. Past days are white when checked and the normal text color otherwise,
        // with "0" cells forced to white once num is above 0. Today depends on the class flag.
        // Later days follow the checked state, like past ones.
        if (num > Integer.parseInt(list.get(position).getDatestr())) {
            if (list.get(position).ischeck()) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            } else {

                holder.tv_name.setTextColor(context.getResources().getColor(R.color.text_color));
            }
            if ("0".equals(list.get(position).getDatestr())) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else if (Integer.valueOf(list.get(position).getDatestr()) == num) {

            if (list.get(position).getIske() == 1) {

                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));

            } else {

                holder.tv_name.setTextColor(context.getResources().getColor(R.color.text_color));

            }


        } else {
            if (list.get(position).ischeck()) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            } else {

                holder.tv_name.setTextColor(context.getResources().getColor(R.color.text_color));
            }
        }

        // Runs last, so it overrides both earlier passes for today's cell. Class days get cc499
        // and other days red, both with white text and the date shown. While num is still 0, this
        // also catches the "0" cells.
        if (Integer.valueOf(list.get(position).getDatestr()) == num) {
            if (list.get(position).getIske() == 1) {

                holder.tv_name.setBackgroundResource(R.color.cc499);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_name.setText(list.get(position).getDatestr());
            } else {

                holder.tv_name.setBackgroundResource(R.color.red);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_name.setText(list.get(position).getDatestr());
            }

        }

        return convertView;
    }

    /**
     * Sets the day that all three coloring passes treat as today and requests a redraw.
     */
    public void onlyAddAllisShow(int today) {

        num = today;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tv_name;
    }
}
