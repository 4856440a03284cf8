/*
 * Fills cells with one image each by loading API.HTTP plus the stored path through Picasso into
 * the cell's only ImageView. Cells are recycled with a holder in their tag, and the path list
 * stays shared with the caller, so its size sets the cell count.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.config.API;

import java.util.ArrayList;

/**
 * Pictures of a class note, one per cell. Each entry is a server path joined to API.HTTP.
 */
public class NotesinfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;

    public NotesinfoAdapter(Context context, ArrayList<String> list) {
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
            // Each cell is inflated from a layout that holds only the iv image view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notesinfoadapter, parent, false);
            holder = new ViewHolder();
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each call starts a new load into the same ImageView, and Picasso lets it replace any
        // pending load for that view. A recycled cell therefore ends up on its new picture.
        Picasso.with(context).load(API.HTTP + list.get(position)).into(holder.iv);
        return convertView;
    }

    private class ViewHolder {
        ImageView iv;
    }
}
