/*
 * Renders a month grid of DateseBean day cells, one square TextView per cell sized to a seventh of
 * the given width, and reports taps to a Handler. A cell's look depends on its day string, whether
 * the day has a class (getIske() == 1) and whether it is selected (ischeck()). These are compared
 * against the day number stored by onlyAddAllisShow to tell past, today and later cells apart.
 * Until that method is called, num is 0.
 */
package com.pelvitro.nurseexam.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.DateseBean;

import java.util.List;

public class MyschoolTimeTableAdapter extends BaseAdapter {
    private Context context;
    private List<DateseBean> list;
    private Handler handler;
    private int w;
    /**
     * Day of month treated as today. It stays 0 until onlyAddAllisShow runs, so until then the "0"
     * cells match the today branch.
     */
    private int num;

    public MyschoolTimeTableAdapter(Context context, List<DateseBean> list, int w, Handler handler) {
        this.context = context;
        this.list = list;
        this.w = w;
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
        // Seven columns share the width. For example, 1080 / 7 gives 154 pixels per side, with the
        // remainder dropped.
        linearParams1.width = w / 7;
        linearParams1.height = w / 7;
        holder.tv_name.setLayoutParams(linearParams1);


        // Today's cell always gets the pressed background. It shows the class marker 课 if the day
        // has a class, and otherwise its date.
        if (String.valueOf(num).equals(list.get(position).getDatestr())) {
            if (list.get(position).getIske() == 1) {
                holder.tv_name.setBackgroundResource(R.color.holder_pressed);
                holder.tv_name.setText("课");
            } else {
                holder.tv_name.setBackgroundResource(R.color.holder_pressed);
                holder.tv_name.setText(list.get(position).getDatestr());
            }

        } else {

            // Class days other than "0" show 课. A checked cell uses the accent color; otherwise
            // past days (date below num) use abafb0 and later days use cc499. Integer.valueOf runs
            // here only on strings that are not "0".
            if (list.get(position).getIske() == 1 && !"0".equals(list.get(position).getDatestr())) {
                if (Integer.valueOf(list.get(position).getDatestr()) < num) {
                    if (list.get(position).ischeck()) {
                        holder.tv_name.setBackgroundResource(R.color.colorAccent);
                    } else {
                        holder.tv_name.setBackgroundResource(R.color.abafb0);
                    }
                } else {
                    if (list.get(position).ischeck()) {
                        holder.tv_name.setBackgroundResource(R.color.colorAccent);
                    } else {
                        holder.tv_name.setBackgroundResource(R.color.cc499);
                    }
                }
                holder.tv_name.setText("课");

            } else {
                // Days without a class, and "0" cells, show their date on the accent color when
                // checked and on white otherwise.
                if (list.get(position).ischeck()) {
                    holder.tv_name.setBackgroundResource(R.color.colorAccent);
                    holder.tv_name.setText(list.get(position).getDatestr());
                } else {

                    holder.tv_name.setBackgroundResource(R.color.white);
                    holder.tv_name.setText(list.get(position).getDatestr());
                }

            }
        }

        // Text color is set in a separate pass after the background. It is white for "0" cells,
        // today's cell and class days, and the normal text color for every other day.
        if ("0".equals(list.get(position).getDatestr())) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            if (String.valueOf(num).equals(list.get(position).getDatestr())) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                if (list.get(position).getIske() == 1) {
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.text_color));
                }
            }

        }


        // A new listener is set on each bind, so the captured position matches the row now shown.
        // The Message keeps its default what of 0, and arg1 carries the grid position.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });

        return convertView;
    }

    /**
     * Stores the day to treat as today and requests a redraw of the grid with it.
     */
    public void onlyAddAllisShow(int today) {

        num = today;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tv_name;
    }
}
