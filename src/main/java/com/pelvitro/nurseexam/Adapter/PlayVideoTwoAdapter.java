/*
 * Binds course lessons to list_playvideotwo rows, showing each lesson's name, duration, price,
 * purchase state and download state. It also checks external storage for a matching ".aes" file
 * under targetDir. Taps are not handled here. Each tappable part posts a Message to the Handler
 * given at construction, with arg1 = row position, arg2 = po and obj = the whole list, and the
 * receiver tells the actions apart by what. Rows are reused through a ViewHolder, so any view that
 * getView sets on one path must be set on every path, or a recycled row keeps the last lesson's
 * state.
 */
package com.pelvitro.nurseexam.Adapter;

import android.content.Context;
import android.os.Environment;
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
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.custview.SwipeListLayout;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayVideoTwoAdapter extends BaseAdapter {

    private Context context;
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list;
    private Handler handler;
    /**
     * Passed through unchanged as arg2 of every message this adapter sends; nothing else here
     * reads it.
     */
    private int po;
    /**
     * Controls price visibility in getView: "1" and "3" hide the price, "2" shows it, and any
     * other value leaves it visible from the earlier reset.
     */
    private String chage;

    private String names[] = {"基础护理知识和技能","循环系统","消化系统","呼吸系统","传染病","皮肤"};
    private Set<SwipeListLayout> sets = new HashSet();

    public PlayVideoTwoAdapter(Context context, List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list, Handler handler, int po, String chage) {
        this.context = context;
        this.list = list;
        this.handler = handler;
        this.po = po;
        this.chage = chage;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.list_playvideotwo, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            holder.tvbuyjie = (TextView) convertView.findViewById(R.id.tvbuyjie);
            holder.buytype = (TextView) convertView.findViewById(R.id.buytype);
            holder.tvTprice = (TextView) convertView.findViewById(R.id.tvTprice);
            holder.ivplay = (ImageView) convertView.findViewById(R.id.ivplay);
            holder.ivqi = (ImageView) convertView.findViewById(R.id.ivqi);
            holder.lll = (LinearLayout) convertView.findViewById(R.id.lll);
            holder.rllplay = (LinearLayout) convertView.findViewById(R.id.rllplay);
            holder.sll_main = (SwipeListLayout) convertView.findViewById(R.id.sll_main);
            // The swipe listener is attached only when a row is first inflated, so it carries the
            // name of the lesson that held that position at that moment.
            holder.sll_main.setOnSwipeStatusListener(new MyOnSlipStatusListener(holder.sll_main,list.get(position).getCuclcase_name()));
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset to visible before the chage check so that a recycled row hidden for an earlier
        // bind starts from a known state.
        holder.tvTprice.setVisibility(View.VISIBLE);
        int iii = list.get(position).getCuclcase_balane();
        // The balance is stored in hundredths, so 1999 becomes 19.99, which is then formatted with
        // the pattern #0.00 and shown after the ￥ sign.
        double mm = Double.parseDouble(""+iii) / 100;
        String sss = StringUtils.moneyDouble(mm, "#0.00");

        holder.tvTprice.setText("￥" + sss);

        if ("1".equals(chage)) {
            holder.tvTprice.setVisibility(View.GONE);
        } else if ("3".equals(chage)) {
            holder.tvTprice.setVisibility(View.GONE);
        } else if ("2".equals(chage)) {
            holder.tvTprice.setVisibility(View.VISIBLE);
        }
        // The path is the external storage root plus /targetDir/ plus the lesson name plus .aes.
        // The delete click builds the same path, so the two must stay in step.
        boolean b = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + list.get(position).getCuclcase_name() + ".aes");

        if(b){
            holder.tv_delete.setText("删除");
        }else{
            holder.tv_delete.setText("未下载");
        }

        // Shopstate 0 or 1 shows the buy control and hides the download icon and text. Shopstate 2
        // hides the buy control and shows a download state chosen by isxiazai 1 to 6. Any other
        // shopstate, or an isxiazai outside 1 to 6, changes none of these views, so a recycled row
        // keeps what it showed before.
        if (list.get(position).getShopstate() == 1 || list.get(position).getShopstate() == 0) {
            holder.ivqi.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
            holder.tvbuyjie.setVisibility(View.VISIBLE);
            holder.buytype.setText("未购买");
        } else if (list.get(position).getShopstate() == 2) {
            holder.tvbuyjie.setVisibility(View.GONE);
            holder.ivqi.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
            holder.buytype.setText("已购买");
            if (list.get(position).getIsxiazai() == 1) {
                holder.ivqi.setImageResource(R.mipmap.wxz);
                holder.tv.setText("未下载");
            } else if (list.get(position).getIsxiazai() == 2) {
                holder.ivqi.setImageResource(R.mipmap.xzz);
                // Download state 2 shows the progress text from getXzjd as it is, rather than a
                // fixed label.
                holder.tv.setText(list.get(position).getXzjd());
            } else if (list.get(position).getIsxiazai() == 3) {
                holder.ivqi.setImageResource(R.mipmap.yixz);
                holder.tv.setText("已下载");
            } else if (list.get(position).getIsxiazai() == 4) {
                holder.ivqi.setImageResource(R.mipmap.xzzanting);
                holder.tv.setText("暂停中");
            } else if (list.get(position).getIsxiazai() == 5) {
                holder.ivqi.setImageResource(R.mipmap.xzzanting);
                holder.tv.setText("队列中");
            }else if (list.get(position).getIsxiazai() == 6) {
                holder.ivqi.setImageResource(R.mipmap.yixz);
                holder.tv.setText("可更新");
            }
        }
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is checked again at tap time because it may have been written or
                // removed since the row was bound.
                boolean b = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + list.get(position).getCuclcase_name() + ".aes");
                if(b){
                    // Only the first entry of BaseApplication.zaiBeanList is compared. If the list
                    // is empty, or that entry's ID differs from this lesson's id, message 115 is
                    // sent. If the IDs match, a toast is shown and nothing is sent.
                    if(BaseApplication.zaiBeanList.size()==0){
                        Message msg = new Message();
                        msg.arg1 = position;
                        msg.what = 115;
                        msg.arg2 = po;
                        msg.obj = list;
                        handler.sendMessage(msg);
                    }else{
                        if(BaseApplication.zaiBeanList.get(0).getID() ==(list.get(position)).getCuclcase_id()){
                            ToastUtils.showInfo(context,"该视频正在下载,请勿删除");
                        }else{
                            Message msg = new Message();
                            msg.arg1 = position;
                            msg.what = 115;
                            msg.arg2 = po;
                            msg.obj = list;
                            handler.sendMessage(msg);
                        }
                    }
                }else {
                    ToastUtils.showInfo(context,"该视频未下载");
                }
            }
        });
        holder.tvTitle.setText(list.get(position).getCuclcase_name());
        holder.tvTime.setText("时长:" + list.get(position).getCuclcase_shicheng());
        // ivplay and rllplay send identical 111 messages, so a tap on either reaches the receiver
        // the same way.
        holder.ivplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 111;
                msg.arg2 = po;
                msg.obj = list;
                handler.sendMessage(msg);
            }
        });
        holder.rllplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 111;
                msg.arg2 = po;
                msg.obj = list;
                handler.sendMessage(msg);
            }
        });
        // The buy control sends what 1001 with the same position, po and list fields.
        holder.tvbuyjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 1001;
                msg.arg2 = po;
                msg.obj = list;
                handler.sendMessage(msg);
            }
        });
        // A tap on the lll area sends what 112 with the same fields as the other actions.
        holder.lll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 112;
                msg.arg2 = po;
                msg.obj = list;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }

    /**
     * Returns true only when the path exists, whether as a file or as a directory. A missing path
     * returns false, and so does any exception thrown while building or checking the File.
     */
    public boolean fileIsExists(String strFile)
    {
        try
        {
            File f = new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    private class ViewHolder {

        TextView tvTitle, tvTime, tv, tvbuyjie, buytype,tvTprice;
        TextView tv_delete;
        ImageView ivplay, ivqi;
        LinearLayout lll;
        LinearLayout rllplay;
        SwipeListLayout sll_main;

    }
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        private SwipeListLayout slipListLayout;
        private String cuclcase_name;
        public MyOnSlipStatusListener(SwipeListLayout slipListLayout,String cuclcase_name) {

            this.slipListLayout = slipListLayout;
            this.cuclcase_name = cuclcase_name;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
        }

        @Override
        public void onStartOpenAnimation() {
        }

        @Override
        public void onStartCloseAnimation() {
        }
    }

}
