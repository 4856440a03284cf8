/*
 * Shows the user's orders under five status tabs, loading them page by page from the backend into
 * one XListView. A tab click sets flag (which tab) and orderType (the value sent to the server).
 * The tab's first page is then either requested or restored from a per-tab cache of the last
 * first-page response. GetAppOrderList sends the request, and its callback either replaces or
 * appends the shared orderlist, depending on panduan. Pull-to-refresh and load-more go through the
 * same request. A delayed handler message shows a wait dialog only if a request is still pending
 * after one second.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.OrderallListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.OrderAllBean;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.xlistview.XListView;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 所有的订单页面
 */
public class OrderAllActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_yjd)
    TextView tvYjd;//已接单
    @Bind(R.id.iv_line1)
    View ivLine1;//已接单底下的View
    @Bind(R.id.rl_yjd)
    RelativeLayout rlYjd;
    @Bind(R.id.tv_fwz)
    TextView tvFwz;
    @Bind(R.id.iv_line2)
    View ivLine2;
    @Bind(R.id.rl_fwz)
    RelativeLayout rlFwz;
    @Bind(R.id.tv_ywc)
    TextView tvYwc;
    @Bind(R.id.iv_line3)
    View ivLine3;
    @Bind(R.id.rl_ywc)
    RelativeLayout rlYwc;
    @Bind(R.id.tv_ywc1)
    TextView tvYwc1;
    @Bind(R.id.iv_line31)
    View ivLine31;
    @Bind(R.id.rl_ywc1)
    RelativeLayout rlYwc1;
    @Bind(R.id.tv_yqx)
    TextView tvYqx;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.iv_line4)
    View ivLine4;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.rl_yqx)
    RelativeLayout rlYqx;
    @Bind(R.id.ly_head)
    LinearLayout lyHead;
    @Bind(R.id.mylist)
    XListView mylist;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.activity_order_all)
    LinearLayout activityOrderAll;
    /**
     * Holds the row index taken from the last message with what 11 or 110.
     */
    private int selectedIndex;
    private Intent intent;
    private OrderallListAdapter orderallListAdapter;
    /**
     * Runs on the main thread. It both delays the wait dialog and opens the detail screen for rows
     * reported by message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by GetAppOrderList with a one-second delay. If the response has already
                // set loadState to 1, the dialog is skipped, so quick loads never flash it.
                case 10:
                    if (loadState == 0) {
                        showWaitDialog("获取数据中");
                    }
                    break;
                // arg1 is used as an index into orderlist. Both this case and 110 open the detail
                // screen with that row's state and oid.
                case 11:
                    selectedIndex = msg.arg1;
                    intent = new Intent(getApplicationContext(), OrderInfoActivity.class);
                    intent.putExtra("state", orderlist.get(selectedIndex).getState());
                    intent.putExtra("oid", orderlist.get(selectedIndex).getOid());
                    startActivity(intent);
                    break;
                case 110:
                    selectedIndex = msg.arg1;
                    intent = new Intent(getApplicationContext(), OrderInfoActivity.class);
                    intent.putExtra("state", orderlist.get(selectedIndex).getState());
                    intent.putExtra("oid", orderlist.get(selectedIndex).getOid());
                    startActivity(intent);
                    break;
            }
        }
    };
    private OrderAllBean orderAllBean;
    /**
     * One cache per tab, for flags 1 to 5. Only a first-page response is stored (see onResponse),
     * and getOrderB() stays null until the tab has loaded once. A non-null value lets a tab switch
     * redraw without a request.
     */
    private OrderAllBean orderAllBean1 = new OrderAllBean();
    private OrderAllBean orderAllBean2 = new OrderAllBean();
    private OrderAllBean orderAllBean3 = new OrderAllBean();
    private OrderAllBean orderAllBean4 = new OrderAllBean();
    private OrderAllBean orderAllBean5 = new OrderAllBean();
    /**
     * The single row list shared by every tab. It is cleared and refilled on each switch or
     * refresh, and the adapter is built around this same list object.
     */
    private ArrayList<OrderAllBean.OrderBBean.DateListBean> orderlist = new ArrayList<OrderAllBean.OrderBBean.DateListBean>();
    private Handler mHandler;
    /**
     * Selected tab, from 1 to 5. It picks the cache, the page counter and the underline. Any other
     * value, such as the -1 default from the intent, selects no tab.
     */
    private int flag;
    /**
     * Sent to the server as the status filter. The tabs map flags 1 to 5 onto -1, 1, 2, 3 and 4.
     */
    private int orderType;
    /**
     * 0 while a request that may show the wait dialog is pending, 1 once it finished, 2 when
     * restored cached rows are non-empty. Only 0 is tested.
     */
    private int loadState = 0;//加载状态

    /**
     * Per-tab page counters, so each tab keeps its own paging position. Their value is copied into
     * pageNow before a request.
     */
    private int pageNow1 = 1;//当前页
    private int pageNow2 = 1;//当前页
    private int pageNow3 = 1;//当前页
    private int pageNow4 = 1;//当前页
    private int pageNow5 = 1;//当前页
    /**
     * The page number actually sent by GetAppOrderList, shared by all tabs.
     */
    private int pageNow = 1;//当前页
    private int pageSize = 5;//每页条数
    /**
     * Request mode read by the callback. 0 is an initial load or tab switch (shows the dialog,
     * clears rows, new adapter). 3 is pull-to-refresh (clears rows, new adapter, no dialog). 1 is
     * load-more (appends rows and notifies the existing adapter).
     */
    private int panduan = 0;//判断是不是下拉刷新

    /**
     * Sets up the layout and selects the starting tab from the "flag" extra. Each branch resets
     * every tab's selection, requests the first page for that tab's orderType and shows only that
     * tab's underline.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_all);
        ButterKnife.bind(this);
        tvTitle.setText("我的订单");
        // -1 is the default when the extra is absent. It matches no branch below, so no request is
        // made and no tab is highlighted.
        flag = getIntent().getIntExtra("flag", -1);
        mHandler = new Handler();
        if (flag == 1) {
            shouHeadView();
            orderType = -1;
            GetAppOrderList();
            ivLine1.setVisibility(View.VISIBLE);
            ivLine2.setVisibility(View.GONE);
            ivLine3.setVisibility(View.GONE);
            ivLine31.setVisibility(View.GONE);
            ivLine4.setVisibility(View.GONE);
            tvYjd.setSelected(true);
        } else if (flag == 2) {
            shouHeadView();
            orderType = 1;
            GetAppOrderList();
            ivLine1.setVisibility(View.GONE);
            ivLine2.setVisibility(View.VISIBLE);
            ivLine3.setVisibility(View.GONE);
            ivLine31.setVisibility(View.GONE);
            ivLine4.setVisibility(View.GONE);
            tvFwz.setSelected(true);
        } else if (flag == 3) {
            shouHeadView();
            orderType = 2;
            GetAppOrderList();
            ivLine1.setVisibility(View.GONE);
            ivLine2.setVisibility(View.GONE);
            ivLine3.setVisibility(View.VISIBLE);
            ivLine31.setVisibility(View.GONE);
            ivLine4.setVisibility(View.GONE);
            tvYwc.setSelected(true);
        } else if (flag == 4) {
            shouHeadView();
            orderType = 3;
            GetAppOrderList();
            ivLine1.setVisibility(View.GONE);
            ivLine2.setVisibility(View.GONE);
            ivLine3.setVisibility(View.GONE);
            ivLine31.setVisibility(View.VISIBLE);
            ivLine4.setVisibility(View.GONE);
            tvYwc1.setSelected(true);
        } else if (flag == 5) {
            shouHeadView();
            orderType = 4;
            GetAppOrderList();
            ivLine1.setVisibility(View.GONE);
            ivLine2.setVisibility(View.GONE);
            ivLine3.setVisibility(View.GONE);
            ivLine31.setVisibility(View.GONE);
            ivLine4.setVisibility(View.VISIBLE);
            tvYqx.setSelected(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires row taps, the bottom navigation bar and the XListView pull and load-more callbacks to
     * this activity.
     */
    @Override
    protected void initData() {
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(), OrderInfoActivity.class);
                // The row position is shifted down by one to index orderlist, so tapping position
                // 3 opens orderlist.get(2).
                intent.putExtra("state", orderlist.get(i - 1).getState());
                intent.putExtra("oid", orderlist.get(i - 1).getOid());
                startActivity(intent);
            }
        });
        //主页 底部点击事件
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each navigation button starts MainActivity and sets its static fragmentid to 0,
                // 1, 2 or 3, with isAddFragment set to true. It then finishes this screen.
                if (i == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();

                } else if (i == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
        // Enables the load-more footer. Registering this activity as listener routes pull and
        // load-more gestures to onRefresh and onLoadMore.
        mylist.setPullLoadEnable(true);
        mylist.setXListViewListener(this);
    }

    /**
     * Ends both list spinners and sets the refresh-time label. It is used when load-more finds
     * nothing further to fetch.
     */
    private void onLoad() {
        mylist.stopRefresh();
        mylist.stopLoadMore();
        mylist.setRefreshTime("刚刚");
    }

    /**
     * Handles the back control and the five tab containers. Each tab case resets the highlight,
     * sets flag and orderType, sets panduan to 0 and resets that tab's page counter to 1. It then
     * either requests page 1 or redraws from the tab's cache.
     */
    @OnClick({R.id.iv_back, R.id.rl_yjd, R.id.rl_fwz, R.id.rl_ywc, R.id.rl_ywc1, R.id.rl_yqx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_yjd:
                shouHeadView();
                flag = 1;
                orderType = -1;
                panduan = 0;
                pageNow1 = 1;
                // With no cached first page the tab fetches from the server. Otherwise its cached
                // rows replace orderlist immediately and no request is sent.
                if (orderAllBean1.getOrderB() == null) {
                    pageNow = 1;
                    GetAppOrderList();
                } else {
                    orderAllBean = orderAllBean1;
                    orderlist.clear();
                    orderlist.addAll(orderAllBean.getOrderB().getDateList());
                    // loadState is set to 1 first and raised to 2 only when the restored rows are
                    // non-empty. An empty cache shows the empty-state text instead of the list.
                    loadState = 1;
                    if (orderlist.size() != 0) {
                        loadState = 2;
                        mylist.setVisibility(View.VISIBLE);
                        tvnull.setVisibility(View.GONE);
                        orderallListAdapter = new OrderallListAdapter(getApplicationContext(), orderlist, handler);
                        mylist.setAdapter(orderallListAdapter);
                    } else {
                        tvnull.setVisibility(View.VISIBLE);
                        mylist.setVisibility(View.GONE);
                    }
                }
                ivLine1.setVisibility(View.VISIBLE);
                ivLine2.setVisibility(View.GONE);
                ivLine3.setVisibility(View.GONE);
                ivLine31.setVisibility(View.GONE);
                ivLine4.setVisibility(View.GONE);
                tvYjd.setSelected(true);
                break;
            case R.id.rl_fwz:
                shouHeadView();
                flag = 2;
                orderType = 1;
                panduan = 0;
                pageNow2 = 1;
                if (orderAllBean2.getOrderB() == null) {
                    pageNow = 1;
                    GetAppOrderList();
                } else {
                    orderAllBean = orderAllBean2;
                    orderlist.clear();
                    orderlist.addAll(orderAllBean.getOrderB().getDateList());
                    loadState = 1;
                    if (orderlist.size() != 0) {
                        loadState = 2;
                        mylist.setVisibility(View.VISIBLE);
                        tvnull.setVisibility(View.GONE);
                        orderallListAdapter = new OrderallListAdapter(getApplicationContext(), orderlist, handler);
                        mylist.setAdapter(orderallListAdapter);
                    } else {
                        tvnull.setVisibility(View.VISIBLE);
                        mylist.setVisibility(View.GONE);
                    }
                }
                ivLine1.setVisibility(View.GONE);
                ivLine2.setVisibility(View.VISIBLE);
                ivLine3.setVisibility(View.GONE);
                ivLine31.setVisibility(View.GONE);
                ivLine4.setVisibility(View.GONE);
                tvFwz.setSelected(true);
                break;
            case R.id.rl_ywc:
                shouHeadView();
                flag = 3;
                orderType = 2;
                panduan = 0;
                pageNow3 = 1;
                if (orderAllBean3.getOrderB() == null) {
                    pageNow = 1;
                    GetAppOrderList();
                } else {
                    orderAllBean = orderAllBean3;
                    orderlist.clear();
                    orderlist.addAll(orderAllBean.getOrderB().getDateList());
                    loadState = 1;
                    if (orderlist.size() != 0) {
                        loadState = 2;
                        mylist.setVisibility(View.VISIBLE);
                        tvnull.setVisibility(View.GONE);
                        orderallListAdapter = new OrderallListAdapter(getApplicationContext(), orderlist, handler);
                        mylist.setAdapter(orderallListAdapter);
                    } else {
                        tvnull.setVisibility(View.VISIBLE);
                        mylist.setVisibility(View.GONE);
                    }
                }
                ivLine1.setVisibility(View.GONE);
                ivLine2.setVisibility(View.GONE);
                ivLine3.setVisibility(View.VISIBLE);
                ivLine31.setVisibility(View.GONE);
                ivLine4.setVisibility(View.GONE);
                tvYwc.setSelected(true);
                break;
            case R.id.rl_ywc1:
                shouHeadView();
                flag = 4;
                orderType = 3;
                panduan = 0;
                pageNow4 = 1;
                if (orderAllBean4.getOrderB() == null) {
                    pageNow = 1;
                    GetAppOrderList();
                } else {
                    orderAllBean = orderAllBean4;
                    orderlist.clear();
                    orderlist.addAll(orderAllBean.getOrderB().getDateList());
                    loadState = 1;
                    if (orderlist.size() != 0) {
                        loadState = 2;
                        mylist.setVisibility(View.VISIBLE);
                        tvnull.setVisibility(View.GONE);
                        orderallListAdapter = new OrderallListAdapter(getApplicationContext(), orderlist, handler);
                        mylist.setAdapter(orderallListAdapter);
                    } else {
                        tvnull.setVisibility(View.VISIBLE);
                        mylist.setVisibility(View.GONE);
                    }
                }
                ivLine1.setVisibility(View.GONE);
                ivLine2.setVisibility(View.GONE);
                ivLine3.setVisibility(View.GONE);
                ivLine31.setVisibility(View.VISIBLE);
                ivLine4.setVisibility(View.GONE);
                tvYwc1.setSelected(true);
                break;
            case R.id.rl_yqx:
                shouHeadView();
                flag = 5;
                orderType = 4;
                panduan = 0;
                pageNow5 = 1;
                if (orderAllBean5.getOrderB() == null) {
                    pageNow = 1;
                    GetAppOrderList();
                } else {
                    orderAllBean = orderAllBean5;
                    orderlist.clear();
                    orderlist.addAll(orderAllBean.getOrderB().getDateList());
                    loadState = 1;
                    if (orderlist.size() != 0) {
                        loadState = 2;
                        mylist.setVisibility(View.VISIBLE);
                        tvnull.setVisibility(View.GONE);
                        orderallListAdapter = new OrderallListAdapter(getApplicationContext(), orderlist, handler);
                        mylist.setAdapter(orderallListAdapter);
                    } else {
                        tvnull.setVisibility(View.VISIBLE);
                        mylist.setVisibility(View.GONE);
                    }
                }
                ivLine1.setVisibility(View.GONE);
                ivLine2.setVisibility(View.GONE);
                ivLine3.setVisibility(View.GONE);
                ivLine31.setVisibility(View.GONE);
                ivLine4.setVisibility(View.VISIBLE);
                tvYqx.setSelected(true);
                break;
        }
    }

    /**
     * Clears the selected state of all five tab labels, so the caller can then select exactly one.
     */
    private void shouHeadView() {
        tvYjd.setSelected(false);
        tvFwz.setSelected(false);
        tvYwc.setSelected(false);
        tvYwc1.setSelected(false);
        tvYqx.setSelected(false);
    }

    /**
     * Requests one page of orders for the current orderType, pageNow and pageSize of 5. The uid
     * comes from shared preferences. Retrofit's enqueue runs the request asynchronously and
     * delivers onResponse or onFailure on Android's main thread.
     */
    public void GetAppOrderList() {
        // Only mode 0 resets loadState and schedules the delayed wait dialog. Refresh and
        // load-more rely on the list's own spinners.
        if (panduan == 0) {
            loadState = 0;
            Message message = new Message();
            message.what = 10;
            handler.sendMessageDelayed(message, 1000);
        }
        // Remembers which tab issued the request, because flag can change before the response
        // arrives.
        final int reqFlag = flag;
        BaseApplication.apiService.GetAppOrderList(BaseApplication.getSP().getUid() + "", orderType + "", pageNow, pageSize).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A response for a tab the user has since left is dropped, so it cannot overwrite
                // the other tab's rows. The dialog is still hidden.
                if (reqFlag != flag) {
                    hideWaitDialog();
                    return;
                }
                try {
                    LogUtils.e("获取订单列表 URL" + call.request().url().toString());
                    LogUtils.e("获取订单列表 成功" + response.body().toString());
                    // The body is parsed twice. First return_code is read with org.json, and only
                    // "1000" goes on to a full Gson parse into OrderAllBean.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        orderAllBean = new Gson().fromJson(response.body().toString(), OrderAllBean.class);
                        loadState = 1;
                        mylist.stopLoadMore();
                        mylist.stopRefresh();
                        // A response is cached only when pageNow is 1, so each tab's cache always
                        // holds its first page, never a later one.
                        if (flag == 1) {
                            if (pageNow == 1) {
                                orderAllBean1.setOrderB(orderAllBean.getOrderB());
                            }
                        } else if (flag == 2) {
                            if (pageNow == 1) {
                                orderAllBean2.setOrderB(orderAllBean.getOrderB());
                            }
                        } else if (flag == 3) {
                            if (pageNow == 1) {
                                orderAllBean3.setOrderB(orderAllBean.getOrderB());
                            }
                        } else if (flag == 4) {
                            if (pageNow == 1) {
                                orderAllBean4.setOrderB(orderAllBean.getOrderB());
                            }
                        } else if (flag == 5) {
                            if (pageNow == 1) {
                                orderAllBean5.setOrderB(orderAllBean.getOrderB());
                            }
                        }
                        // Modes 0 and 3 replace the rows; mode 1 appends. For example, a load-more
                        // on page 2 with 5 rows adds to the 5 already shown, giving 10.
                        if (panduan == 0 || panduan == 3) {
                            orderlist.clear();
                        }
                        orderlist.addAll(orderAllBean.getOrderB().getDateList());
                        if (orderlist.size() != 0) {
                            mylist.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            // Modes 0 and 3 attach a new adapter over orderlist. Mode 1 reuses the
                            // existing adapter and only notifies it.
                            if (panduan == 0) {
                                orderallListAdapter = new OrderallListAdapter(getApplicationContext(), orderlist, handler);
                                mylist.setAdapter(orderallListAdapter);
                            } else if (panduan == 3) {
                                orderallListAdapter = new OrderallListAdapter(getApplicationContext(), orderlist, handler);
                                mylist.setAdapter(orderallListAdapter);
                            } else {
                                orderallListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            tvnull.setVisibility(View.VISIBLE);
                            mylist.setVisibility(View.GONE);
                        }
                    } else if ("00120".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "没有权限");
                    } else if ("0006".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "您的账号不存在");
                    } else if ("00089".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "暂未开通");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    // Every path that completes hides the dialog and sets loadState to 1. A later
                    // message 10 then finds loadState non-zero and does nothing.
                    loadState = 1;
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    loadState = 1;
                    hideWaitDialog();
                }
            }

            // Network or conversion failure. A toast is shown and loadState is set to 1.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                loadState = 1;
                // Only a failed load-more rolls back the issuing tab's counter, chosen by reqFlag
                // rather than the current flag. The next load-more then increments it to the same
                // page again, e.g. 3 fails, back to 2, retried as 3.
                if (panduan == 1) {
                    mylist.stopLoadMore();
                    if (reqFlag == 1) {
                        pageNow1--;
                    } else if (reqFlag == 2) {
                        pageNow2--;
                    } else if (reqFlag == 3) {
                        pageNow3--;
                    } else if (reqFlag == 4) {
                        pageNow4--;
                    } else if (reqFlag == 5) {
                        pageNow5--;
                    }
                }
                hideWaitDialog();
            }
        });
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // After a two-second delay, switches to mode 3 and resets the current tab's page counter
        // and pageNow to 1. The first page is then requested again, which also refreshes that
        // tab's cache.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                panduan = 3;
                if (flag == 1) {
                    pageNow1 = 1;
                    pageNow = pageNow1;
                } else if (flag == 2) {
                    pageNow2 = 1;
                    pageNow = pageNow2;
                } else if (flag == 3) {
                    pageNow3 = 1;
                    pageNow = pageNow3;
                } else if (flag == 4) {
                    pageNow4 = 1;
                    pageNow = pageNow4;
                } else if (flag == 5) {
                    pageNow5 = 1;
                    pageNow = pageNow5;
                }
                GetAppOrderList();
                // Runs right after the request is queued, before any response, so it only redraws
                // the rows already held. The response later installs a new adapter.
                orderallListAdapter.notifyDataSetChanged();
            }
        }, 2000);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // More rows are requested only while the number of rows held is below the server's
        // getPageCount(). When it is not, the spinners are stopped and a finished message is
        // shown.
        if (orderlist.size() < orderAllBean.getOrderB().getPageCount()) {
            if (flag == 1) {
                pageNow1++;
                pageNow = pageNow1;
            } else if (flag == 2) {
                pageNow2++;
                pageNow = pageNow2;
            } else if (flag == 3) {
                pageNow3++;
                pageNow = pageNow3;
            } else if (flag == 4) {
                pageNow4++;
                pageNow = pageNow4;
            } else if (flag == 5) {
                pageNow5++;
                pageNow = pageNow5;
            }
            // The increment happens at once, but mode 1 and the request wait two seconds. panduan
            // is set inside the runnable, just before GetAppOrderList reads it.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    panduan = 1;
                    GetAppOrderList();
                }
            }, 2000);
        } else {
            // Nothing more is requested. onLoad stops both spinners and the footer text is
            // replaced with a finished message.
            showToast("数据已经加载完成了");
            onLoad();
            mylist.settextname("数据已经加载完了");
        }
    }
}
