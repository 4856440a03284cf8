/*
 * Turns a list of class records into rows. Each row has a picture that Picasso loads from API.HTTP
 * plus the record's path. It also shows the class name, a location line that joins four name parts
 * with "/" (for example A, B, C and D give "A/B/C/D"), and the teacher and student count. The list
 * is read on each call and stays shared with the caller. Each inflated row keeps its five views in
 * a holder stored as its tag, so a recycled row only needs rebinding.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.MyclassBean;
import com.pelvitro.nurseexam.config.API;

import java.util.ArrayList;

/**
 * Rows of the user's classes: picture (a server path joined to API.HTTP), class name, where the
 * class belongs, teacher and number of students.
 */
public class Mclassonedapter extends BaseAdapter {
    private Context context;
    private ArrayList<MyclassBean.RegBean> list;

    public Mclassonedapter(Context context, ArrayList<MyclassBean.RegBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A holder is created only when a row is freshly inflated. Later calls for that view
            // read it back from the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mclassonedapter, parent, false);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvSchool = (TextView) convertView.findViewById(R.id.tvSchool);
            holder.tvTeacher = (TextView) convertView.findViewById(R.id.tvTeacher);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyclassBean.RegBean bean = list.get(position);
        // Picasso fetches the picture asynchronously and binds it to this ImageView, and a newer
        // load into the same view replaces an older pending one. A null path concatenates as the
        // text "null".
        Picasso.with(context).load(API.HTTP + bean.getC_url()).into(holder.iv);
        holder.tvName.setText(bean.getC_name());
        // The same path the class page shows in its header.
        holder.tvSchool.setText(bean.getRp_name() + "/" + bean.getRs_name() + "/" + bean.getRsa_name() + "/" + bean.getRsb_name());
        // The labels are prefixed in code. A teacher named X shows as "班主任: X", and 30 students
        // show as "学员: 30人".
        holder.tvTeacher.setText("班主任: " + bean.getTeacher_name());
        holder.tvNumber.setText("学员: " + bean.getStudent_numberl() + "人");
        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
        TextView tvName, tvSchool, tvTeacher, tvNumber;
    }
}
