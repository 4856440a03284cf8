/*
 * Shows video courses in one of two modes and lets the user play, buy or ask support about them.
 * The type extra picks the mode: "1" loads a class's stages from the server, and "2" loads the
 * user's own courses, saving the reply to mykc.txt and reading it back when offline. Row taps,
 * from the list or as messages to handler, which the stage adapter holds, open the player or a
 * membership or purchase popup. Buying stores the chosen method in ispay and places an order; the
 * order reply starts Alipay on a worker thread or fetches WeChat prepay data. The support icon
 * logs into the chat client before opening ChatActivity.
 */
package com.pelvitro.nurseexam.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.Adapter.JPKCAdapter;
import com.pelvitro.nurseexam.Adapter.KCAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.alipay.PayResult;
import com.pelvitro.nurseexam.alipay.util.OrderInfoUtil2_0;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KCBean;
import com.pelvitro.nurseexam.bean.KCOrderBean;
import com.pelvitro.nurseexam.bean.WXBean;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.save.FileHelper;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.NetworkDetector;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.wxapi.WXPayEntryActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MyKCActivity extends BaseActivity {
    /**
     * Code the Alipay worker thread puts in what; mHandler acts on this value and ignores every
     * other one.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Fields filled by ButterKnife.bind in initView; they are null until that call.
     */
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.tvzanwu)
    TextView tvzanwu;
    @Bind(R.id.tvbuy)
    TextView tvbuy;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.activity_my_kc)
    LinearLayout activityMyKc;
    @Bind(R.id.boll)
    LinearLayout boll;
    /**
     * Launch extras read in initView. type picks the mode. For type "1" the rest describe the
     * class shown: id is the class id sent to the server and to the buy order, money is a string
     * divided by 100 for display, time feeds the validity date, and jy the handout code.
     */
    private String type;
    private String id;
    private String kcqcid;
    /**
     * Read from the intent with -1 when absent; it is handed to the stage adapter. The member-only
     * checks compare it with 2 in handler and with 0 in the list-row listener.
     */
    private int vipstate;
    private String title;
    private String money;
    private String time;
    private int jy;
    private String fenlei;
    /**
     * window holds the course popup built last and centerPopWindow the payment-method popup.
     * Listeners read these fields when tapped, so they act on the most recently built popup.
     */
    private CenterPopWindow window;
    /**
     * Views looked up from the latest popup; each time a popup is built they are overwritten.
     */
    private TextView tvContext;
    private TextView tvquxiao;
    private TextView tvqueding;
    private TextView tvkcname;
    private TextView tvjyname;
    private TextView tvyxq;
    private TextView tvmoney;
    private LinearLayout ll;
    private CenterPopWindow centerPopWindow;
    private TextView tvtit;
    private LinearLayout llll;
    private LinearLayout llt;
    /**
     * Created while the activity is constructed on the main thread. The chat login callbacks post
     * here to toast a failure (what 0) or open the support chat (what 1) on that thread.
     */
    private Handler haaa = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast("环信登录失败");
                    break;
                case 1:
                    // The chat screen is opened with the fixed userId shangcheng, so every support
                    // session goes to that one conversation.
                    startActivity(new Intent(getApplicationContext(), ChatActivity.class).putExtra("userId", "shangcheng"));
                    break;
            }
        }
    };
    /**
     * iskf is 1 while a chat login is in flight, and both login callbacks set it back to 0.
     */
    private int iskf = 0;
    private MyGridView myg;
    private KCBean bean;
    /**
     * Mirrors the current server or cached course list. Row indexes from the list and from handler
     * messages index into it, so it is always cleared and refilled as a whole.
     */
    private ArrayList<KCBean.CurrCBean> kclist = new ArrayList<KCBean.CurrCBean>();
    private WXBean wxBean;
    private KCOrderBean kcOrderBean;
    /**
     * 0 means no payment method chosen yet, 1 Alipay, 2 WeChat. It is reset to 0 whenever the
     * payment popup opens and read again when the order reply arrives to pick the payment path.
     */
    private int ispay = 0;
    /**
     * Handed to JPKCAdapter in GetAppCurriculumClass; each message carries the kclist index of the
     * tapped row in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.arg1;
            // The checks run in this order. charge 3 is member-only and plays only when vipstate
            // is 2; otherwise the membership popup opens. charge 1 plays at once. Any other charge
            // plays when shopState is 2, and otherwise the purchase popup opens. For example,
            // charge 2 with shopState 1 ends at the purchase popup.
            if (kclist.get(i).getCharge() == 3) {
                if (vipstate == 2) {
                    // The player receives the charge code under both mianfei and chage. Appending
                    // "" turns each value into text, so a null url arrives as the text null.
                    Intent intent = new Intent(getApplicationContext(), PlayVedioActivity.class);
                    intent.putExtra("cuclid", kclist.get(i).getCucl_id() + "");
                    intent.putExtra("mianfei", kclist.get(i).getCharge() + "");
                    intent.putExtra("url", kclist.get(i).getCucl_urlname() + "");
                    intent.putExtra("chage", kclist.get(i).getCharge() + "");
                    startActivity(intent);
                } else {
                    // Membership popup: the left button goes to DuihuanActivity, the right one to
                    // MyVipBuyActivity with kcqcid, and both close the popup.
                    window = new CenterPopWindow(MyKCActivity.this, R.layout.alertdialog_jingpinvip);
                    // A PaintDrawable background is set on the popup right after it is built,
                    // before its views are looked up.
                    window.setBackgroundDrawable(new PaintDrawable());
                    tvtit = (TextView) window.getView(R.id.tvTitle);
                    llll = (LinearLayout) window.getView(R.id.ll);
                    llt = (LinearLayout) window.getView(R.id.llt);
                    tvContext = (TextView) window.getView(R.id.tvContext);
                    tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                    tvqueding = (TextView) window.getView(R.id.tvqueding);
                    String textStr = " 本课程为<font color=\"#FF0000\">会员专享</font>课程,仅对注册会员免费开通!\r\n如果您还不是会员,可通过以下方式开通会员";
                    tvContext.setText(Html.fromHtml(textStr));
                    tvquxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                            startActivity(intent);
                            window.dismissPopupWindow();
                        }
                    });
                    tvqueding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                            intent.putExtra("kcqcid", kcqcid);
                            startActivity(intent);
                            window.dismissPopupWindow();
                        }
                    });
                    // Tapping llt closes the popup. The empty listener on the inner ll panel takes
                    // taps on that panel, so they trigger nothing.
                    llt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismissPopupWindow();
                        }
                    });
                    llll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            } else if (kclist.get(i).getCharge() == 1) {
                // Free rows (charge 1) play with the same four extras as the member branch, with
                // no membership check.
                Intent intent = new Intent(getApplicationContext(), PlayVedioActivity.class);
                intent.putExtra("cuclid", kclist.get(i).getCucl_id() + "");
                intent.putExtra("mianfei", kclist.get(i).getCharge() + "");
                intent.putExtra("url", kclist.get(i).getCucl_urlname() + "");
                intent.putExtra("chage", kclist.get(i).getCharge() + "");
                startActivity(intent);
            } else if (kclist.get(i).getShopState() == 2) {
                Intent intent = new Intent(getApplicationContext(), PlayVedioActivity.class);
                intent.putExtra("cuclid", kclist.get(i).getCucl_id() + "");
                intent.putExtra("mianfei", kclist.get(i).getCharge() + "");
                intent.putExtra("url", kclist.get(i).getCucl_urlname() + "");
                intent.putExtra("chage", kclist.get(i).getCharge() + "");
                startActivity(intent);
            } else {
                // Purchase popup for one stage: fenlei as the category, the row's name marked as
                // the current stage, its validity date, handout kind and price.
                window = new CenterPopWindow(MyKCActivity.this, R.layout.alertdialog_jingpinbuy);
                window.setBackgroundDrawable(new PaintDrawable());
                ll = (LinearLayout) window.getView(R.id.ll);
                llt = (LinearLayout) window.getView(R.id.llt);
                tvContext = (TextView) window.getView(R.id.tvContext);
                tvkcname = (TextView) window.getView(R.id.tvkcname);
                tvjyname = (TextView) window.getView(R.id.tvjyname);
                tvyxq = (TextView) window.getView(R.id.tvyxq);
                tvmoney = (TextView) window.getView(R.id.tvmoney);
                tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                tvqueding = (TextView) window.getView(R.id.tvqueding);
                tvContext.setText(fenlei);
                tvkcname.setText(kclist.get(i).getCucl_name() + "(本阶段)");
                int cu_time1 = kclist.get(i).getEffective_time();
                // getEffective_time is passed as text to DateUtils.paserTime; the pattern starts
                // with a space, so the label does too.
                String stime1 = DateUtils.paserTime(cu_time1 + "", " yyyy年MM月dd日");
                tvyxq.setText(stime1);
                int cucl_handout = kclist.get(i).getCucl_handout();
                // Handout codes 1, 2 and 3 map to three labels; any other code leaves tvjyname as
                // the layout set it.
                if (cucl_handout == 1) {
                    tvjyname.setText("无");
                } else if (cucl_handout == 2) {
                    tvjyname.setText("免费提供");
                } else if (cucl_handout == 3) {
                    tvjyname.setText("另购");
                }
                // This local money shadows the field of the same name, which holds the whole class
                // price from the extras.
                int money = kclist.get(i).getCucl_balane();
                // cucl_balane is in cents. For example, 1990 becomes 19.9, is formatted by #0.00
                // as 19.90 and is shown as ￥19.90.
                String smoney = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                tvmoney.setText("￥" + smoney);
                tvquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                        startActivity(intent);
                        window.dismissPopupWindow();
                    }
                });
                // Confirm opens the payment-method popup and then closes the purchase popup. ispay
                // is reset first so a choice made in an earlier popup is not reused.
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ispay = 0;
                        centerPopWindow = new CenterPopWindow(MyKCActivity.this, R.layout.alertdialog_vippay);
                        LinearLayout llzfbpay = (LinearLayout) centerPopWindow.getView(R.id.ll_zfpay);
                        LinearLayout payll = (LinearLayout) centerPopWindow.getView(R.id.payll);
                        LinearLayout ll_wxpay = (LinearLayout) centerPopWindow.getView(R.id.ll_wxpay);
                        ImageView ivZfpay = (ImageView) centerPopWindow.getView(R.id.iv_zfpay);
                        ImageView ivWxpay = (ImageView) centerPopWindow.getView(R.id.iv_wxpay);
                        TextView tvPricebo = (TextView) centerPopWindow.getView(R.id.tvPricebo);
                        TextView tvNowBuy = (TextView) centerPopWindow.getView(R.id.tvNowBuy);

                        // i is captured from the message, so the price and the cucl_id ordered
                        // below come from whatever row sits at that index in kclist when the
                        // button is tapped.
                        int money = kclist.get(i).getCucl_balane();
                        String smoney = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                        tvPricebo.setText("￥" + smoney);

                        // Each method row sets ispay and moves the tick image to itself;
                        // setImageResource(0) clears the other tick.
                        llzfbpay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ispay = 1;
                                ivWxpay.setImageResource(0);
                                ivZfpay.setImageResource(R.mipmap.ok);
                            }
                        });
                        ll_wxpay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ispay = 2;
                                ivWxpay.setImageResource(R.mipmap.ok);
                                ivZfpay.setImageResource(0);
                            }
                        });
                        tvNowBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ordering is refused until a method is chosen. The popup closes
                                // as soon as the order request is sent, and the order reply reads
                                // ispay to choose the payment path.
                                if (ispay == 0) {
                                    showToast("请先选择支付方式");
                                } else {
                                    AddDingDanCurriculum(kclist.get(i).getCucl_id() + "");
                                    centerPopWindow.dismissPopupWindow();
                                }
                            }
                        });
                        payll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //窗口消失的方法
                                centerPopWindow.dismissPopupWindow();
                            }
                        });
                        // Closes the purchase popup; the payment popup built above stays as the
                        // remaining one.
                        window.dismissPopupWindow();
                    }
                });
                llt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which fails on any bound id missing from
        // it.
        setContentView(R.layout.activity_my_kc);
        ButterKnife.bind(this);
        // Requests storage write permission before loading anything, without waiting for the
        // user's answer.
        verifyStoragePermissions(this);
        type = getIntent().getStringExtra("type");
        vipstate = getIntent().getIntExtra("vipstate", -1);
        // type "1" shows a class's stage list with the support icon, the bottom bar and class
        // details from the extras. Any type other than "1" or "2" sets up nothing more.
        if ("1".equals(type)) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.kefuu);
            title = getIntent().getStringExtra("title");
            id = getIntent().getStringExtra("id");
            kcqcid = getIntent().getStringExtra("kcqcid");
            money = getIntent().getStringExtra("money");
            fenlei = getIntent().getStringExtra("fenlei");
            time = getIntent().getStringExtra("time");
            // jy is -1 when absent, which matches none of the handout labels in the buy popup.
            jy = getIntent().getIntExtra("jy", -1);
            tvTitle.setText("精品课程" + "(" + title + ")");
            // Loads the stages now; onResume loads them again.
            GetAppCurriculumClass();
            boll.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            boll.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.kefuu);
            boolean detect = NetworkDetector.detect(this);
            if (detect) {
                tvTitle.setText("我的课程");
                GetAppMyCurriculum();
            } else {
                try {
                    // If the read throws IOException, bean keeps its earlier value, which is null
                    // on a fresh screen, and the toast below is shown.
                    String read = new FileHelper(getApplicationContext()).read("mykc.txt");
                    bean = new Gson().fromJson(read.toString(), KCBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                tvTitle.setText("我的课程");
                // The list is cleared before the cached courses are copied in, so no rows from an
                // earlier load remain.
                kclist.clear();
                if (bean != null) {
                    for (int i = 0; i < bean.getCurrC().size(); i++) {
                        kclist.add(bean.getCurrC().get(i));
                    }
                    // An empty list hides the ListView and shows the tvzanwu placeholder instead.
                    if (kclist.size() != 0) {
                        KCAdapter adapter = new KCAdapter(getApplicationContext(), kclist);
                        mlist.setAdapter(adapter);
                    } else {
                        tvzanwu.setVisibility(View.VISIBLE);
                        mlist.setVisibility(View.GONE);
                    }
                } else {
                    // With no cached copy, the screen stays empty and only this toast explains
                    // why.
                    showToast("本地文件为空,请先联网缓存");
                }
            }
        }
    }

    /**
     * Reloads the class listing each time the screen comes back to the foreground. This also
     * happens right after initView on first start, so type "1" fetches twice then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("1".equals(type)) {
            GetAppCurriculumClass();
        }
    }

    /**
     * Runtime permission checks apply from Android 6.0 (API 23); below that only the manifest
     * grant counts. At the first permission not yet granted, the whole array is requested under
     * code 101 and the method returns; the answer arrives later through the activity's permission
     * callback.
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }

    /**
     * Attaches the listeners for the support icon, the bottom tabs and list rows. They read
     * kclist, type, title and fenlei when tapped, not when attached.
     */
    @Override
    protected void initData() {
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A login already in flight only shows a toast, so repeated taps start one login.
                if (iskf == 0) {
                    iskf = 1;
                    // Logs into the chat client as the stored user account; the callbacks hand
                    // their UI work to haaa instead of touching views directly.
                    EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "HX_PASSWORD_PLACEHOLDER", new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            // Groups and conversations are loaded into memory before the chat
                            // screen is opened.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            LogUtils.e("环信登录成功");
                            haaa.sendEmptyMessage(1);
                            iskf = 0;
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }

                        @Override
                        public void onError(int code, String message) {
                            LogUtils.e("环信登录失败" + code + "----" + message);
                            iskf = 0;
                            haaa.sendEmptyMessage(0);
                        }
                    });
                } else if (iskf == 1) {
                    showToast("客服连接中");
                }
            }
        });
        // Each bottom tab opens MainActivity, records the tab index 0 to 3 in its static
        // fragmentid with isAddFragment set, and closes this screen. startActivity returns at once
        // and the new activity is created later on the main thread, so setting the fields
        // afterward still reaches it.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
        // List-row taps. Member-only rows (charge 3) show the membership popup when vipstate is 0
        // and play otherwise, including vipstate -1 from a missing extra. Every other row plays,
        // so this path offers no purchase popup.
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (kclist.get(i).getCharge() == 3) {
                    if (vipstate == 0) {
                        window = new CenterPopWindow(MyKCActivity.this, R.layout.alertdialog_jingpinvip);
                        window.setBackgroundDrawable(new PaintDrawable());
                        tvtit = (TextView) window.getView(R.id.tvTitle);
                        llll = (LinearLayout) window.getView(R.id.ll);
                        llt = (LinearLayout) window.getView(R.id.llt);
                        tvContext = (TextView) window.getView(R.id.tvContext);
                        tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                        tvqueding = (TextView) window.getView(R.id.tvqueding);
                        String textStr = " 本课程为<font color=\"#FF0000\">会员专享</font>课程,仅对注册会员免费开通!\r\n如果您还不是会员,可通过以下方式开通会员";
                        tvContext.setText(Html.fromHtml(textStr));
                        tvquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                                startActivity(intent);
                                window.dismissPopupWindow();
                            }
                        });
                        tvqueding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getApplicationContext(), MyVipBuyActivity.class);
                                intent.putExtra("kcqcid", kcqcid);
                                startActivity(intent);
                                window.dismissPopupWindow();
                            }
                        });
                        llt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                window.dismissPopupWindow();
                            }
                        });
                        llll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        // This path also passes the expiry time, a title/stage name, fenlei and
                        // type to the player.
                        Intent intent = new Intent(getApplicationContext(), PlayVedioActivity.class);
                        intent.putExtra("cuclid", kclist.get(i).getCucl_id() + "");
                        intent.putExtra("mianfei", kclist.get(i).getCharge() + "");
                        intent.putExtra("url", kclist.get(i).getCucl_urlname() + "");
                        intent.putExtra("chage", kclist.get(i).getCharge() + "");
                        intent.putExtra("shijian", kclist.get(i).getEffective_time() + "");
                        intent.putExtra("name", title + "/" + kclist.get(i).getCucl_name());
                        intent.putExtra("fenlei", fenlei + "");
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), PlayVedioActivity.class);
                    intent.putExtra("cuclid", kclist.get(i).getCucl_id() + "");
                    intent.putExtra("mianfei", kclist.get(i).getCharge() + "");
                    intent.putExtra("url", kclist.get(i).getCucl_urlname() + "");
                    intent.putExtra("chage", kclist.get(i).getCharge() + "");
                    intent.putExtra("shijian", kclist.get(i).getEffective_time() + "");
                    intent.putExtra("name", title + "/" + kclist.get(i).getCucl_name());
                    intent.putExtra("fenlei", fenlei + "");
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Receives the three debounced clicks bound by the ViewBinder: back closes the screen, the
     * title does nothing, and tvbuy opens the purchase popup.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tvbuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title:
                break;
            case R.id.tvbuy:
                // This popup is for the whole class, so name, date, handout and price come from
                // the launch extras instead of a kclist row.
                window = new CenterPopWindow(MyKCActivity.this, R.layout.alertdialog_jingpinbuy);
                window.setBackgroundDrawable(new PaintDrawable());
                ll = (LinearLayout) window.getView(R.id.ll);
                llt = (LinearLayout) window.getView(R.id.llt);
                tvContext = (TextView) window.getView(R.id.tvContext);
                tvkcname = (TextView) window.getView(R.id.tvkcname);
                tvjyname = (TextView) window.getView(R.id.tvjyname);
                tvyxq = (TextView) window.getView(R.id.tvyxq);
                tvmoney = (TextView) window.getView(R.id.tvmoney);
                tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                tvqueding = (TextView) window.getView(R.id.tvqueding);
                tvContext.setText(fenlei);
                tvkcname.setText(title);
                String cu_time1 = time;
                // time goes through the same DateUtils.paserTime formatting used for a single
                // stage's validity date.
                String stime1 = DateUtils.paserTime(cu_time1 + "", " yyyy年MM月dd日");
                tvyxq.setText(stime1);
                if (jy == 1) {
                    tvjyname.setText("无");
                } else if (jy == 2) {
                    tvjyname.setText("免费提供");
                } else if (jy == 3) {
                    tvjyname.setText("另购");
                }
                // money here is the string extra in cents; for example "4990" parses to 4990.0,
                // becomes 49.9 and shows as ￥49.90.
                String smoney = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                tvmoney.setText("￥" + smoney);
                tvquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), DuihuanActivity.class);
                        startActivity(intent);
                        window.dismissPopupWindow();
                    }
                });
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in the stage popup, ispay is cleared each time the payment popup
                        // opens so the user must pick a method again.
                        ispay = 0;
                        centerPopWindow = new CenterPopWindow(MyKCActivity.this, R.layout.alertdialog_vippay);
                        LinearLayout llzfbpay = (LinearLayout) centerPopWindow.getView(R.id.ll_zfpay);
                        LinearLayout payll = (LinearLayout) centerPopWindow.getView(R.id.payll);
                        LinearLayout ll_wxpay = (LinearLayout) centerPopWindow.getView(R.id.ll_wxpay);
                        ImageView ivZfpay = (ImageView) centerPopWindow.getView(R.id.iv_zfpay);
                        ImageView ivWxpay = (ImageView) centerPopWindow.getView(R.id.iv_wxpay);
                        TextView tvPricebo = (TextView) centerPopWindow.getView(R.id.tvPricebo);
                        TextView tvNowBuy = (TextView) centerPopWindow.getView(R.id.tvNowBuy);
                        String smoney = StringUtils.moneyDouble(Double.parseDouble(money + "") / 100, "#0.00");
                        tvPricebo.setText("￥" + smoney);

                        llzfbpay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ispay = 1;
                                ivWxpay.setImageResource(0);
                                ivZfpay.setImageResource(R.mipmap.ok);
                            }
                        });
                        ll_wxpay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ispay = 2;
                                ivWxpay.setImageResource(R.mipmap.ok);
                                ivZfpay.setImageResource(0);
                            }
                        });
                        tvNowBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ispay == 0) {
                                    showToast("请先选择支付方式");
                                } else {
                                    // Orders the whole class by its id through
                                    // AddDingDanCurriculum1, whereas a single stage uses
                                    // AddDingDanCurriculum with the row's cucl_id.
                                    AddDingDanCurriculum1(id + "");
                                    centerPopWindow.dismissPopupWindow();
                                }
                            }
                        });
                        payll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //窗口消失的方法
                                centerPopWindow.dismissPopupWindow();
                            }
                        });
                        // The purchase popup closes once the payment popup has been built.
                        window.dismissPopupWindow();
                    }
                });
                llt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
        }
    }

    /**
     * 我的课程
     */
    public void GetAppMyCurriculum() {
        // Requests the user's courses with uid and token. Every path of both callbacks ends in
        // hideWaitDialog, so the dialog never outlives the request.
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetAppMyCurriculum(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken()).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("我的课程 URL" + call.request().url().toString());
                    LogUtils.e("我的课程 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // return_code 1000 is success and 0001 an expired session. Any other code, or
                    // any exception while reading the reply, including a null body, shows the busy
                    // toast.
                    if ("1000".equals(return_code)) {
                        bean = new Gson().fromJson(response.body().toString(), KCBean.class);
                        // The raw reply is saved as mykc.txt so the offline branch of initView can
                        // rebuild the list. A failed save is only logged and does not stop the
                        // list from showing.
                        FileHelper fileHelper = new FileHelper(getApplicationContext());
                        try {
                            fileHelper.save("mykc.txt", response.body().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        kclist.clear();
                        for (int i = 0; i < bean.getCurrC().size(); i++) {
                            kclist.add(bean.getCurrC().get(i));
                        }
                        if (kclist.size() != 0) {
                            // Rows here use KCAdapter without handler, so taps come only through
                            // the list listener set in initData.
                            KCAdapter adapter = new KCAdapter(getApplicationContext(), kclist);
                            mlist.setAdapter(adapter);
                        } else {
                            tvzanwu.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
                        }
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        // An expired session clears stored data, finishes every activity, opens
                        // LoginActivity and sets MainActivity back to its first tab.
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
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
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * 金品课程
     */
    public void GetAppCurriculumClass() {
        showWaitDialog("获取数据中。。。");
        // Fetches the stages of class id with only the uid; no token is sent for this request.
        BaseApplication.apiService.GetAppCurriculumClass(BaseApplication.getSP().getUid() + "", id).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("j金品课程 URL" + call.request().url().toString());
                    LogUtils.e("j金品课程 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Only 1000 counts as success here; unlike GetAppMyCurriculum there is no
                    // session-expired branch and nothing is cached.
                    if ("1000".equals(return_code)) {
                        bean = new Gson().fromJson(response.body().toString(), KCBean.class);
                        kclist.clear();
                        for (int i = 0; i < bean.getCurrC().size(); i++) {
                            kclist.add(bean.getCurrC().get(i));
                        }
                        if (kclist.size() != 0) {
                            // JPKCAdapter receives handler and vipstate, which is how its row
                            // actions reach handler with a kclist index.
                            JPKCAdapter adapter = new JPKCAdapter(getApplicationContext(), kclist, handler, vipstate);
                            mlist.setAdapter(adapter);
                            // The buy button appears only when the class has at least one stage
                            // and is hidden again when a reload returns none.
                            tvbuy.setVisibility(View.VISIBLE);
                        } else {
                            tvbuy.setVisibility(View.GONE);
                            tvzanwu.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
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
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * 课程下单
     */
    public void AddDingDanCurriculum(String cid) {
        // Places an order for one stage with "2" as the last argument. On success the reply is
        // stored in kcOrderBean, and ispay picks the payment path.
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.AddDingDanCurrivip(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken() + "",
                cid, "2").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.andview.refreshview.utils.LogUtils.e("课程下单 URL" + call.request().url().toString());
                    com.andview.refreshview.utils.LogUtils.e("课程下单 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Besides 1000, codes 00030 and 100202 get their own messages; everything else
                    // shows the busy toast.
                    if ("1000".equals(return_code)) {
                        kcOrderBean = new Gson().fromJson(response.body().toString(), KCOrderBean.class);
                        if (ispay == 1) {
                            // The reply's order number and amount go to Alipay; the amount is
                            // still in cents and zfbzf divides it.
                            zfbzf(kcOrderBean.getOrder_number() + "", kcOrderBean.getCucl_balane() + "");
                        } else if (ispay == 2) {
                            // WeChat needs prepay fields from the server first, so only the
                            // reply's oid is passed on.
                            PayOrderDingDanC(kcOrderBean.getOid() + "");
                        }

                    } else if ("00030".equals(return_code)) {
                        showToast("此课程商城不存在,请联系客服添加");
                    } else if ("100202".equals(return_code)) {
                        showToast("此课程已拥有");
                    } else {
                        showToast("服务器繁忙");
                    }
                    // The order dialog is hidden here even though a payment step may already have
                    // started its own wait dialog.
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.andview.refreshview.utils.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.andview.refreshview.utils.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
    /**
     * 课程下单
     */
    public void AddDingDanCurriculum1(String cid) {
        // Same flow as AddDingDanCurriculum but passes "1" as the last argument; it is called with
        // the class id from the buy button.
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.AddDingDanCurrivip(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken() + "",
                cid, "1").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.andview.refreshview.utils.LogUtils.e("课程下单 URL" + call.request().url().toString());
                    com.andview.refreshview.utils.LogUtils.e("课程下单 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        kcOrderBean = new Gson().fromJson(response.body().toString(), KCOrderBean.class);
                        if (ispay == 1) {
                            zfbzf(kcOrderBean.getOrder_number() + "", kcOrderBean.getCucl_balane() + "");
                        } else if (ispay == 2) {
                            PayOrderDingDanC(kcOrderBean.getOid() + "");
                        }

                    } else if ("00030".equals(return_code)) {
                        showToast("此课程商城不存在,请联系客服添加");
                    } else if ("100202".equals(return_code)) {
                        showToast("此课程已拥有");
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
                com.andview.refreshview.utils.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.andview.refreshview.utils.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
    /**
     * Identifiers used by zfbzf to build and sign the Alipay order string.
     */
    public static final String APPID = "ALIPAY_APP_ID_PLACEHOLDER";//appid

    //应用的私钥
    public static final String RSA2_PRIVATE = "RSA2_PRIVATE_KEY_PLACEHOLDER";
    //RSA 私钥 非必须
    public static final String RSA_PRIVATE = "";

    /**
     * 调用支付宝支付
     */
    public void zfbzf(String ordernumber, String money) {
        // rsa2 picks both the signing key and the algorithm flag. The same flag goes to
        // buildOrderParamMap and getSign, so the declared and used algorithms match.
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        // money arrives in cents and is divided by 100. For example "1990" gives 19.9, appended as
        // the text 19.9; "1000" gives the text 10.0.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(ordernumber + "", (Double.valueOf(money + "")) / 100 + "", APPID, rsa2,
                2);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        // The final order string is the encoded parameters, an ampersand, then the sign part
        // returned by getSign.
        final String orderInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on this new thread and hands
                // its result map to mHandler instead of touching the UI.
                PayTask alipay = new PayTask(MyKCActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the main thread, so the payment result sent from the worker thread is shown
     * there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map from payV2; only its resultStatus decides the toast,
                    // and any value but 9000 counts as failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MyKCActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MyKCActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付
     */
    public void PayOrderDingDanC(String orderid) {
        // Asks the server for WeChat prepay fields for orderid. On 1000 the reply is stored in
        // wxBean and passed straight to getWXMessage.
        showWaitDialog("支付中。。。");
        BaseApplication.apiService.PayOrderDingDanC(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", orderid).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("微信支付订单 URL" + call.request().url().toString());
                    LogUtils.e("微信支付订单 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        wxBean = new Gson().fromJson(response.body().toString(), WXBean.class);
                        getWXMessage(wxBean);
                    } else if ("10088".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "价格不正确");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    // An exception while reading this reply only closes the dialog, with no toast.
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("获取收货地址 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Registers the app with the WeChat API, fills a PayReq from the prepay fields in the server
     * reply and sends it, then passes the amount on to WXPayEntryActivity.
     */
    private void getWXMessage(WXBean weiXingBean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), "WX_APP_ID_PLACEHOLDER");
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        //应用id
        request.appId = "WX_APP_ID_PLACEHOLDER";
        //商户号
        request.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
        //预支付id
        request.prepayId = weiXingBean.getMap1().getPrepayid();
        //字段固定
        request.packageValue = "Sign=WXPay";
        //随机数
        request.nonceStr = weiXingBean.getMap1().getNoncestr();
        //时间戳
        request.timeStamp = weiXingBean.getMap1().getTimestamp();
        //签名
        request.sign = weiXingBean.getMap1().getSign();
        //调用接口
        msgApi.sendReq(request);
        // sendMessage reads the wxBean field, so it relies on PayOrderDingDanC having stored the
        // reply before calling this method.
        sendMessage();
        // The wait dialog is hidden again 1000 ms after the request is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideWaitDialog();
            }
        }, 1000);
    }

    /**
     * Posts wxBean.money with what 0 through WXPayEntryActivity's static handler, so that handler
     * must exist when this runs.
     */
    private void sendMessage() {
        Message msg = WXPayEntryActivity.handler.obtainMessage();
        msg.obj = wxBean.money;
        msg.what = 0;
        WXPayEntryActivity.handler.sendMessage(msg);
    }
}
