/*
 * Feeds news labels into tag_item views for a tag-flow layout from com.hhl.library. Through
 * OnInitSelectedPosition, that layout also asks which tags start out selected. Each tag gets a
 * background chosen by its position and an img overlay whose visibility follows the isShow flag,
 * and tapping the overlay posts what 1001 with arg1 = position. The constructor's list is held by
 * reference, so clearAndAddAll empties the caller's list as well.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.bean.NewsBean;

import java.util.List;

public class TagAdapter extends BaseAdapter implements OnInitSelectedPosition{
    private Context mContext;
    private List<NewsBean.NewsCLaBean> mDataList;
    private Handler handler;
    /**
     * Starts false, so overlays are hidden until onlyAddAllisShow(true) is called. One flag covers
     * every tag at once.
     */
    private boolean isShow  = false;

    public TagAdapter(Context context, List<NewsBean.NewsCLaBean> list,Handler handler) {
        mContext = context;
        mDataList = list;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public NewsBean.NewsCLaBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root element's layout_ attributes from XML
            // are not applied to the returned view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.img = (RelativeLayout) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(mDataList.get(position).getNewLableName());
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.arg1 = position;
                message.what = 1001;
                handler.sendMessage(message);

            }
        });

        // The background cycles every 11 positions, so position 13 maps to case 2 and gets
        // shape_bg_fen. Cases 0 and 8 share a drawable, as do cases 2 and 6, so colours repeat
        // within one cycle.
        int pp = position%11;
        switch (pp){
            case 0:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_lv);
                break;
            case 1:
                holder.textView.setBackgroundResource(R.drawable.shape_bg);
                break;
            case 2:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_fen);
                break;
            case 3:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_huise);
                break;
            case 4:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_lan);
                break;
            case 5:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_biue);
                break;
            case 6:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_fen);
                break;
            case 7:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_blue);
                break;
            case 8:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_lv);
                break;
            case 9:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_e68d0b);
                break;
            case 10:
                holder.textView.setBackgroundResource(R.drawable.shape_bg_red);
                break;
        }

        // Overlay visibility is applied on every bind, so changing isShow and calling
        // notifyDataSetChanged updates all visible tags, including recycled ones.
        if(isShow){
            holder.img.setVisibility(View.VISIBLE);
        }else{
            holder.img.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView textView;
        RelativeLayout img;
    }

    public void onlyAddAll(List<NewsBean.NewsCLaBean> datas) {
        notifyDataSetChanged();
    }
    /**
     * Sets the overlay flag and redraws the tags so that the new visibility takes effect
     * immediately.
     */
    public void onlyAddAllisShow(boolean b) {
        isShow = b;
        notifyDataSetChanged();
    }

    /**
     * Clears mDataList, which is the same list object the caller passed in, and then triggers a
     * redraw through onlyAddAll.
     */
    public void clearAndAddAll(List<NewsBean.NewsCLaBean> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }
    /**
     * Initial selection reported to the tag layout: even positions 0, 2, 4 and so on return true,
     * and odd positions return false.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0;
    }
}
