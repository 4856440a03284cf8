/*
 * Shows a filtered list of goods fetched from a remote service, in one of two modes picked by the
 * "title" extra, and lets the user narrow the list through up to three picker popups. Each picker
 * fills a label list plus a parallel id list, records the chosen id in integer, integer1 or
 * integer2, and sets code to say which picker fired. A delayed Handler message then updates the
 * label, closes the popup and calls Commodity with the ids. Both request methods replace
 * sousuolist and rebuild the adapter, and item clicks read sousuolist by position to open the
 * detail screen. The bottom RadioGroup passes a tab index to MainActivity through its static
 * fields and closes this screen.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.utils.LogUtils;
import com.google.gson.Gson;
import com.pelvitro.nurseexam.Adapter.SelectType3dapter;
import com.pelvitro.nurseexam.Adapter.SousuoAdapter;
import com.pelvitro.nurseexam.DB.QuesClass;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.SousuoBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MostActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvType1)
    TextView tvType1;
    @Bind(R.id.tvType3)
    TextView tvType3;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvnull)
    LinearLayout tvnull;
    @Bind(R.id.activity_most)
    LinearLayout activityMost;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * Loaded from the local database only when the first-level picker opens; the second-level
     * picker reuses it.
     */
    private List<QuesClass> quesClasses;  //全部分类
    /**
     * Labels of the first-level picker; the Handler indexes it with the tapped position when code
     * is 100.
     */
    private List<String> dataSource;
    private CenterPopWindow cityPopWindow;
    private SelectType3dapter selectTypedapter;
    /**
     * Selected first-level, second-level and video-type ids. A value of -1 means nothing is chosen
     * and is sent to the service as "-1". Picking the "请选择" row at position 0 resets the id to -1,
     * because dataint holds -1 there.
     */
    private Integer integer = -1, integer1 = -1, integer2 = -1;
    /**
     * Set to 1 or 2 from the title; the Handler acts only for these two values, and only type 2
     * handles the video-type picker.
     */
    private int type;
    /**
     * Labels shared by the second-level and video-type pickers; each picker clears and refills the
     * list when it opens, so it always matches the popup opened last.
     */
    private List<String> dataSou = new ArrayList<>();
    private MyListView myListView;
    /**
     * Tells the Handler which picker sent the pending message: 100 for first level, 200 for second
     * level, 300 for video type.
     */
    private int code;
    /**
     * Current results; the adapter and the item click listener both index this list, so ListView
     * positions match its entries.
     */
    private ArrayList<SousuoBean.PageBean.DateListBean> sousuolist = new ArrayList<>();
    /**
     * Ids parallel to whichever picker's labels were built last; index 0 is always -1, for the
     * "请选择" row.
     */
    private List<Integer> dataint = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_most);
        ButterKnife.bind(this);
        // The mode is chosen by exact match on the title text; any other title leaves type at 0
        // and issues no request.
        String  title=getIntent().getStringExtra("title");
        if (title.equals("正版图书")) {
            type = 1;
            ll1.setVisibility(View.GONE);
            Commodity1("", "1", "-1", "-1", "-1");
        } else if (title.equals("视频学习卡")) {
            type = 2;
            ll1.setVisibility(View.VISIBLE);
            Commodity1("", "2", "-1", "-1", "-1");
        }
        tvTitle.setText(title);
    }

    @Override
    protected void initData() {
        // 商品点击事件
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                // The detail screen receives the cid as a string extra.
                intent.putExtra("cid", sousuolist.get(position).getCid() + "");
                startActivity(intent);
            }
        });
    // Each bottom tab opens MainActivity, stores a tab index from 0 to 3 in
    // MainActivity.fragmentid, sets isAddFragment, and finishes this screen. The static fields are
    // written in the same callback, before the launched activity is created.
    rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if (checkedId == R.id.rb_home) {
                // 首页按钮
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                MainActivity.fragmentid=0;
                MainActivity.isAddFragment = true;
                finish();
            } else if (checkedId == R.id.rb_shop) {
                // 商品列表
                Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                MainActivity.fragmentid=1;
                MainActivity.isAddFragment = true;
                finish();
            } else if (checkedId == R.id.rb_dd) {
                //订单
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                MainActivity.fragmentid=2;
                MainActivity.isAddFragment = true;
                finish();
            } else if (checkedId == R.id.rb_me) {
                //我的
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                MainActivity.fragmentid=3;
                MainActivity.isAddFragment = true;
                finish();
            }
        }
    });

    }

    @OnClick({R.id.tvType, R.id.tvType1, R.id.iv_back, R.id.tvType3, R.id.rlright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlright:
                startActivity(new Intent(getApplicationContext(), SousuoActivity.class));
                break;
            case R.id.tvType:
                // Example: if the table holds A (qs_id 0, qc_id 5), B (qs_id 0, qc_id 9) and C
                // (qs_id 5, qc_id 12), the lists become ["请选择","A","B"] and [-1,5,9]. Tapping
                // position 2 then sets integer to 9 and the label to "B".
                quesClasses = BaseApplication.dbb.queryClass();
                LogUtils.e("分类成功" + quesClasses);
                dataSource = new ArrayList<>();
                dataint.clear();
                dataSource.add("请选择");
                dataint.add(-1);
                for (int i = 0; i < quesClasses.size(); i++) {
                    // A qs_id of 0 marks a top-level class; the second-level picker uses the same
                    // field to find children of the chosen first-level qc_id, so in the example a
                    // choice of 5 lists C with id 12.
                    if (quesClasses.get(i).qs_id == 0) {
                        dataSource.add(quesClasses.get(i).qc_name);
                        dataint.add(quesClasses.get(i).qc_id);
                    }
                }
                // A new adapter and popup are built on every click and replace cityPopWindow, so
                // the Handler always dismisses the popup opened last.
                selectTypedapter = new SelectType3dapter(this, dataSource);
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type11_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                myListView.setAdapter(selectTypedapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        integer = dataint.get(position);
                        code = 100;
                        // The position travels as msg.what and is resolved against the label list
                        // 200 ms later in the Handler, which also closes the popup.
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
            case R.id.tvType1:
                // integer is -1 both before any first-level choice and after picking "请选择", and
                // then there are no children to list.
                if (integer == -1) {
                    showToast("请先选择一级分类");
                    return;
                }
                dataSou.clear();
                dataint.clear();
                dataSou.add("请选择");
                dataint.add(-1);
                for (int i = 0; i < quesClasses.size(); i++) {
                    if (quesClasses.get(i).qs_id == integer) {
                        dataSou.add(quesClasses.get(i).qc_name);
                        dataint.add(quesClasses.get(i).qc_id);
                    }
                }
                selectTypedapter = new SelectType3dapter(this, dataSou);
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type11_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                myListView.setAdapter(selectTypedapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        integer1 = dataint.get(position);
                        code = 200;
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
            case R.id.tvType3:
                dataSou.clear();
                dataint.clear();
                dataSou.add("请选择");
                dataint.add(-1);
                // Fixed options: the loop yields the labels "全部课程", "章节目录" and "单个视频" with ids 1,
                // 2 and 3, so dataint becomes [-1,1,2,3].
                for (int i = 0; i < 3; i++) {
                    if (i == 0)
                        dataSou.add("全部课程");
                    else if (i == 1)
                        dataSou.add("章节目录");
                    else if (i == 2)
                        dataSou.add("单个视频");
                    dataint.add(i + 1);
                }
                selectTypedapter = new SelectType3dapter(this, dataSou);
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type11_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                myListView.setAdapter(selectTypedapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        integer2 = dataint.get(position);
                        code = 300;
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
        }
    }

    /**
     * 选择分类后更新显示并重新获取商品
     */
    private Handler handler = new Handler() {
        // 当有消息发送出来的时候就执行Handler的这个方法
        @Override
        public void handleMessage(Message msg) {
            // The mode sets the service's class argument to "1" or "2". Every branch sends the
            // current integer and integer2. The first-level branch sends "-1" for the second-level
            // id and resets that picker's label.
            if (type == 1) {
                if (code == 100) {
                    tvType.setText(dataSource.get(msg.what));
                    cityPopWindow.dismissPopupWindow();
                    Commodity("-1", "1", integer + "", "-1", integer2 + "");
                    tvType1.setText("二级分类");
                } else if (code == 200) {
                    tvType1.setText(dataSou.get(msg.what));
                    cityPopWindow.dismissPopupWindow();
                    Commodity("-1", "1", integer + "", integer1 + "", integer2 + "");
                }

            } else if (type == 2) {
                if (code == 100) {
                    tvType.setText(dataSource.get(msg.what));
                    cityPopWindow.dismissPopupWindow();
                    // Clearing the second-level id here stops a later video-type choice from
                    // sending a child id left over from the previous first-level choice.
                    integer1 = -1;
                    Commodity("-1", "2", integer + "", "-1", integer2 + "");
                    tvType1.setText("二级分类");
                } else if (code == 200) {
                    tvType1.setText(dataSou.get(msg.what));
                    cityPopWindow.dismissPopupWindow();
                    Commodity("-1", "2", integer + "", integer1 + "", integer2 + "");
                } else if (code == 300) {
                    // Only type 2 reacts to the video-type picker; in type 1, a code of 300
                    // changes nothing.
                    tvType3.setText(dataSou.get(msg.what));
                    cityPopWindow.dismissPopupWindow();
                    Commodity("-1", "2", integer + "", integer1 + "", integer2 + "");
                }
            }
        }
    };

    /**
     * 按分类获取商品
     *
     * @param classsid  分类
     * @param firid     一级分类
     * @param twoid     二级分类
     */
    public void Commodity(String name, String classsid, String firid, String twoid, String spid) {
        // Shows a progress dialog that every outcome below hides, whether the code matches or
        // differs, parsing throws, or the call fails.
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.Commodity("4", "1", "1", "1000", name, classsid, firid, twoid, spid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("搜索商品为 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("搜索商品为 成功" + response.body().toString());
                    // The body is parsed twice: once as a JSONObject to read return_code, then
                    // with Gson into SousuoBean, but only when that code is "1000".
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        SousuoBean bean = new Gson().fromJson(response.body().toString(), SousuoBean.class);
                        // Clearing before refilling makes each successful response replace the
                        // list rather than add to it.
                        sousuolist.clear();
                        for (int i = 0; i < bean.getPage().getDateList().size(); i++) {
                            sousuolist.add(bean.getPage().getDateList().get(i));
                        }
                        // An empty result hides the ListView and shows the tvnull layout; the
                        // previous adapter stays attached but hidden.
                        if (sousuolist.size() != 0) {
                            listItem.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            SousuoAdapter adapter = new SousuoAdapter(getApplicationContext(), sousuolist);
                            listItem.setAdapter(adapter);
                        } else {
                            listItem.setVisibility(View.GONE);
                            tvnull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast("服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * 按分类获取商品（每页5条）
     *
     * @param classsid  分类
     * @param firid     一级分类
     * @param twoid     二级分类
     */

    public void Commodity1(String name, String classsid, String firid, String twoid, String spid) {
        showWaitDialog("获取数据中。。。");
        // Same request and response handling as Commodity, except that "5" is sent in place of
        // "1000" and the last argument is the literal "-1".
        BaseApplication.apiService.Commodity("4", "1", "1", "5", name, classsid, firid, twoid, "-1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("搜索商品为 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("搜索商品为 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        SousuoBean bean = new Gson().fromJson(response.body().toString(), SousuoBean.class);
                        sousuolist.clear();
                        for (int i = 0; i < bean.getPage().getDateList().size(); i++) {
                            sousuolist.add(bean.getPage().getDateList().get(i));
                        }
                        if (sousuolist.size() != 0) {
                            listItem.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            SousuoAdapter adapter = new SousuoAdapter(getApplicationContext(), sousuolist);
                            listItem.setAdapter(adapter);
                        } else {
                            listItem.setVisibility(View.GONE);
                            tvnull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast("服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
