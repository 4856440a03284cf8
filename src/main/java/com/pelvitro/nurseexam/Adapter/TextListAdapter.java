/*
 * Renders a list of Answer options as list_text rows and styles each row from its isCheck flag,
 * its type and the display mode held in pos. The mode is set in the constructor and later through
 * isshow, isshow1 or isshow2. Each setter stores its arguments in fields and calls
 * notifyDataSetChanged, so every visible row is rebound with the new state. Taps are not
 * interpreted here: each row click posts a Message to the supplied Handler whose what is the row
 * index, and the owner decides what follows.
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

import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.R;

import java.util.ArrayList;

public class TextListAdapter extends BaseAdapter {
    private String[] data={"咳嗽","咳痰","气促","局部口镇成主因","两肺底部便是"};
    private Context context;
    private ArrayList<Answer> list1;
    private Answer bean;
    private Handler handler;
    /**
     * Display mode read by getView. Modes 1, 2, 3 and 5 each restyle rows; any other value leaves
     * only the isCheck styling.
     */
    private int pos;
    /**
     * When this is 1 in modes 1 and 2, rows whose content appears in strid are marked as selected.
     */
    private int state;
    /**
     * Comma-separated contents ending in one extra character, which getView strips before
     * splitting. For example, "A,B," becomes ["A","B"].
     */
    private  String strid;
    public TextListAdapter(Context context, Handler handler,ArrayList<Answer> list1,int pos) {
        this.context=context;
        this.list1=list1;
        this.handler=handler;
        this.pos=pos;
    }


    /**
     * The row count follows the list passed in, so the owner's changes to that list show after
     * notifyDataSetChanged.
     */
    public int getCount() {
        return list1.size();
    }


    public Object getItem(int position) {
        return list1.get(position);
    }


    /**
     * The row index also serves as the id.
     */
    public long getItemId(int position) {
        return position;
    }



    /**
     * Builds or reuses a row, applies the base isCheck styling, then lets the mode blocks
     * overwrite it. Later setters win, so the order of the blocks decides the final look.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final  ViewHolder holder;
        // A recycled view carries its ViewHolder as a tag, so findViewById runs only when a row is
        // first inflated.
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
        // Base styling: a checked row gets the shiquan icon and blue text, an unchecked row gets
        // the quan ring and dark text.
        if(list1.get(position).isCheck)
        {
            holder.iv.setBackgroundResource(R.mipmap.shiquan);
            holder.tvtv.setTextColor(Color.parseColor("#3dc4ec"));
        }
        else
        {
            holder.iv.setBackgroundResource(R.mipmap.quan);
            holder.tvtv.setTextColor(Color.parseColor("#333333"));
        }
        // Mode 1 resets the text colour and hides the type icon. It then marks matched contents in
        // gray and, after that, marks type-2 rows with the okr icon and the cc499 background.
        if(pos==1){
            holder.tvtv.setTextColor(Color.parseColor("#333333"));
            holder.ivtype.setVisibility(View.INVISIBLE);
            holder.tvtv.setBackgroundResource(R.color.transparent);
            if(1==state)
            {
                // Drops the last character of strid, then splits on commas. With "A,B,", a row
                // whose qd_content is "B" matches and gets the gray background.
                String[] strArray=strid.substring(0,strid.length()-1).split(",");
                for(String str:strArray)
                {
                    if(str.equals(list1.get(position).getQd_content()))
                    {
                        holder.iv.setBackgroundResource(R.mipmap.shiquan);
                        holder.tvtv.setBackgroundResource(R.color.gray);
                        holder.tvtv.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }
            // This runs after the selection match, so a type-2 row's cc499 background replaces the
            // gray one.
            if(list1.get(position).type==2)
            {
                holder.ivtype.setVisibility(View.VISIBLE);
                holder.ivtype.setImageResource(R.mipmap.okr);
                holder.iv.setBackgroundResource(R.mipmap.shiquan);
                holder.tvtv.setBackgroundResource(R.color.cc499);
                holder.tvtv.setTextColor(Color.parseColor("#333333"));
            }

        }

        else if(pos==2)
        {
            // In mode 2 with state 1, matching rows get the filled icon and blue text, and other
            // rows keep their isCheck icon. With any other state, every icon is reset to the empty
            // ring.
            holder.tvtv.setTextColor(Color.parseColor("#333333"));
            if(1==state)
            {
                String[] strArray=strid.substring(0,strid.length()-1).split(",");
                for(String str:strArray)
                {
                    if(str.equals(list1.get(position).getQd_content()))
                    {
                        holder.iv.setBackgroundResource(R.mipmap.shiquan);
                        holder.tvtv.setTextColor(Color.parseColor("#3dc4ec"));
                    }
                }
                holder.ivtype.setVisibility(View.INVISIBLE);
                holder.ivtype.setImageResource(R.color.transparent);

                holder.tvtv.setBackgroundResource(R.color.transparent);
            }
            else
            {
                holder.ivtype.setVisibility(View.INVISIBLE);
                holder.iv.setBackgroundResource(R.mipmap.quan);
                holder.ivtype.setImageResource(R.color.transparent); 
                holder.tvtv.setBackgroundResource(R.color.transparent);
            }
        }
        else if(pos==3)
        {
            // Mode 3 clears all marking and overrides isCheck.
            holder.tvtv.setTextColor(Color.parseColor("#333333"));
            holder.ivtype.setVisibility(View.INVISIBLE);
            holder.iv.setBackgroundResource(R.mipmap.quan);
            holder.ivtype.setImageResource(R.color.transparent);  
            holder.tvtv.setBackgroundResource(R.color.transparent);
        }
        // This is a separate if rather than part of the chain above. Mode 5 marks only type-2
        // rows, and every other row loses its isCheck styling.
        if(pos==5)
        {
            if(list1.get(position).type==2)
            {
                holder.ivtype.setVisibility(View.VISIBLE);
                holder.ivtype.setImageResource(R.mipmap.okr);
                holder.iv.setBackgroundResource(R.mipmap.shiquan);
                holder.tvtv.setBackgroundResource(R.color.cc499);
                holder.tvtv.setTextColor(Color.parseColor("#333333"));
            }
            else
            {
                holder.ivtype.setVisibility(View.INVISIBLE);
                holder.iv.setBackgroundResource(R.mipmap.quan);
                holder.ivtype.setImageResource(R.color.transparent); 
                holder.tvtv.setBackgroundResource(R.color.transparent);
                holder.tvtv.setTextColor(Color.parseColor("#333333"));
            }
        }
        holder.tvtv.setText(list1.get(position).qd_content);

        // A new listener is attached on each bind so that the captured position matches the row's
        // current index after recycling.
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
     * Changes only the mode. State and strid keep any values from an earlier isshow1 or isshow2
     * call, and those values still apply in modes 1 and 2.
     */
    public  void isshow(int poss)
    {
        pos=poss;
        notifyDataSetChanged();
    }


    /**
     * Sets the mode, the selection state and the selected-content string together, then redraws.
     * With state 1, strID must be non-empty, because getView removes its last character.
     */
    public  void isshow1(int poss,int state,String strID)
    {
        pos=poss;
        this.state=state;
        strid=strID;
        notifyDataSetChanged();
    }

    /**
     * Stores the same three values as isshow1 and redraws in the same way.
     */
    public  void isshow2(int poss,int state,String strID)
    {
        pos=poss;
        this.state=state;
        strid=strID;
        notifyDataSetChanged();
    }

    /**
     * Caches the four views of a list_text row for reuse.
     */
    private class ViewHolder {

        TextView tvtv ;
        ImageView iv ;
        ImageView ivtype;
        LinearLayout ll;

    }

}
