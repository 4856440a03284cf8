/*
 * Builds the live room screen from one LiveBroadcastInfo request made in initView, then handles
 * every tap in one onViewClicked switch. The intent extras are read again at tap time: LBID for
 * the reservation and share, GLY for the manager checks. Together with the texts the response
 * fills in, those extras act as the screen's state. Server fields land in views: title and online
 * count in text views, the stream address in etboliudizhi, the handout and notice as HTML in two
 * web views, and the user entries in the grid. The reservation label's own text decides what its
 * button does next.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.wxapi.WxConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 直播间: the live room LiveListPageActivity opens with its "LBID" (room id), "GLY" (1 not
 * reserved, 2 reserved, 3 manager, as in the list) and "POS" (the row in the list). Shows the
 * room's title, online count and reservation state, with three tabs: the handout, the discussion
 * (where the user's messages are added) and the class notice. There is no stream player here:
 * the picture area stays a plain surface. wxzfcg is set by WXPayEntryActivity when a payment made
 * from a live room succeeds.
 */
public class LiveInfoActivity extends BaseActivity {

    /**
     * Static, so it keeps its value across LiveInfoActivity instances for as long as the process
     * lives.
     */
    public static boolean wxzfcg = false;

    @Bind(R.id.tvbiaoti)
    TextView tvbiaoti;
    @Bind(R.id.tvzaixianrenshu)
    TextView tvzaixianrenshu;
    @Bind(R.id.grid)
    GridView gridView;
    @Bind(R.id.tvyuyuezhuangtai)
    TextView tvyuyuezhuangtai;
    @Bind(R.id.tvyuyuezhuangtai1)
    TextView tvyuyuezhuangtai1;
    @Bind(R.id.rlguanliyuan)
    RelativeLayout rlguanliyuan;
    @Bind(R.id.lltouxiangShow)
    LinearLayout lltouxiangShow;
    @Bind(R.id.tvkengjiangyi)
    TextView tvkengjiangyi;
    @Bind(R.id.tvkengjiangyiline)
    TextView tvkengjiangyiline;
    @Bind(R.id.tvtaolunfayan)
    TextView tvtaolunfayan;
    @Bind(R.id.tvtaolunfayanline)
    TextView tvtaolunfayanline;
    @Bind(R.id.tvbanjigonggao)
    TextView tvbanjigonggao;
    @Bind(R.id.tvbanjigonggaoline)
    TextView tvbanjigonggaoline;
    @Bind(R.id.wvkechengjiangyishow)
    WebView wvkechengjiangyishow;
    @Bind(R.id.wvbanjigonggaoshow)
    WebView tvbanjigonggaoshow;
    @Bind(R.id.lvtaolunfayan)
    ListView lvtaolunfayan;
    @Bind(R.id.etfayan)
    EditText etfayan;
    @Bind(R.id.tvfayanfasong)
    TextView tvfayanfasong;
    @Bind(R.id.lltaolunfayanshow)
    LinearLayout lltaolunfayanshow;
    /**
     * Bound as a SurfaceView under the id imgzhibotupian; nothing here draws on it.
     */
    @Bind(R.id.imgzhibotupian)
    SurfaceView mSurfaceView;
    @Bind(R.id.imgstart)
    ImageView imgstart;
    @Bind(R.id.llstart)
    LinearLayout llstart;
    @Bind(R.id.imgstart2)
    ImageView imgstart2;
    /**
     * Holds the stream address from the response; the tvdianshizhiboshi tap checks whether it is
     * empty.
     */
    @Bind(R.id.etboliudizhi)
    EditText etboliudizhi;
    @Bind(R.id.lltitleshow)
    LinearLayout lltitleshow;
    @Bind(R.id.rlvoideshow)
    RelativeLayout rlvoideshow;
    @Bind(R.id.tvquanping)
    TextView tvquanping;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_info);
        ButterKnife.bind(this);
        // A missing room id becomes -1 and is sent as "-1" in both the request and the share link.
        int lbid = getIntent().getIntExtra("LBID", -1);
        // A missing GLY defaults to 1, the not-reserved state.
        int gly = getIntent().getIntExtra("GLY", 1);
        LogUtils.e("直播间 " + lbid + " 列表第" + getIntent().getIntExtra("POS", -1) + "项");
        // The same three states as the list's label: 1 未预约, 2 已预约, 3 进入管理.
        if (gly == 2) {
            tvyuyuezhuangtai.setText("已预约");
            tvyuyuezhuangtai1.setText("开播时提醒您");
        } else if (gly == 3) {
            tvyuyuezhuangtai.setText("进入管理");
            tvyuyuezhuangtai1.setText("管理员");
            rlguanliyuan.setVisibility(View.VISIBLE);
        } else {
            tvyuyuezhuangtai.setText("预约");
            tvyuyuezhuangtai1.setText("未预约");
        }
        // The discussion list starts with a growable ArrayList so that tvfayanfasong can later add
        // rows through ArrayAdapter.add.
        lvtaolunfayan.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        showWaitDialog("获取数据中。。。");
        // Uses apiServicezb, not apiService, and sends the stored uid and token with the room id
        // as text.
        BaseApplication.apiServicezb.LiveBroadcastInfo("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(), "" + lbid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("直播间 URL" + call.request().url().toString());
                    LogUtils.e("直播间 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    if ("1000".equals(object.getString("return_code"))) {
                        // optString and optInt give "" and 0 for missing fields, so an absent
                        // title leaves the header blank and an absent count shows 在线人数: 0.
                        tvbiaoti.setText(object.optString("title"));
                        tvzaixianrenshu.setText("在线人数: " + object.optInt("number"));
                        // An empty or missing url leaves this field empty, which later makes the
                        // start tap show 直播未开始.
                        etboliudizhi.setText(object.optString("url"));
                        // API.HTTPZB is the base URL, so relative links and images in the handout
                        // HTML resolve against that host.
                        wvkechengjiangyishow.loadDataWithBaseURL(API.HTTPZB, object.optString("handout"), "text/html", "utf-8", null);
                        tvbanjigonggaoshow.loadDataWithBaseURL(API.HTTPZB, object.optString("notice"), "text/html", "utf-8", null);
                        ArrayList<String> users = new ArrayList<>();
                        JSONArray array = object.optJSONArray("users");
                        // The null check sits in the loop condition, so a response without "users"
                        // gives an empty grid.
                        for (int i = 0; array != null && i < array.length(); i++) {
                            users.add(array.getString(i));
                        }
                        gridView.setAdapter(new ArrayAdapter<String>(LiveInfoActivity.this, android.R.layout.simple_list_item_1, users));
                    } else {
                        showToast("服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    // Parse errors and a null body end here; any fields already set before the
                    // error stay set.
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

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tvyuyuezhuangtai, R.id.tvfayanfasong, R.id.tvquanping, R.id.tvdianshizhiboshi,
            R.id.llkechengjiangyi, R.id.lltaolunfayan, R.id.llbanjigonggao, R.id.rlfengxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvyuyuezhuangtai:
                // GLY is read from the intent again rather than from a field; the value 3 turns
                // this button into the viewers panel toggle.
                if (getIntent().getIntExtra("GLY", 1) == 3) {
                    // A manager opens or closes the viewers panel.
                    lltouxiangShow.setVisibility(lltouxiangShow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else if ("预约".equals(tvyuyuezhuangtai.getText().toString())) {
                    // Reached only while the label reads 预约, that is, when GLY was neither 2 nor 3
                    // and no reservation has yet succeeded on this screen.
                    BaseApplication.apiServicezb.LiveBroadcastYuyue("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(),
                            "" + getIntent().getIntExtra("LBID", -1)).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                LogUtils.e("预约直播 URL" + call.request().url().toString());
                                LogUtils.e("预约直播 成功" + response.body().toString());
                                if ("1000".equals(new JSONObject(response.body().toString()).getString("return_code"))) {
                                    // Changing the label makes the next tap take the 已预约 branch,
                                    // so after success further taps just show the 已预约 toast.
                                    tvyuyuezhuangtai.setText("已预约");
                                    tvyuyuezhuangtai1.setText("开播时提醒您");
                                    showToast("预约成功");
                                } else {
                                    showToast("服务器繁忙");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("服务器繁忙");
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Unlike the info request, the reservation shows no wait dialog, so
                            // there is none to hide here.
                            LogUtils.e("失败内容" + t.toString());
                            showToast("服务器繁忙");
                        }
                    });
                } else {
                    showToast("已预约");
                }
                break;
            case R.id.tvfayanfasong:
                // Trimmed, so a message of spaces only is rejected as empty.
                String content = etfayan.getText().toString().trim();
                if ("".equals(content)) {
                    showToast("发言不能为空");
                } else {
                    ((ArrayAdapter<String>) lvtaolunfayan.getAdapter()).add(BaseApplication.getSP().getUsername() + ": " + content);
                    // The new row, "username: text", lives only in this screen's adapter; the box
                    // is then cleared for the next message.
                    etfayan.setText("");
                }
                break;
            case R.id.tvquanping:
                // Full screen hides the title bar and the tab area (the parent of the tab contents in
                // activity_live_info) so the picture area takes the whole screen.
                if (lltitleshow.getVisibility() == View.VISIBLE) {
                    // Example: one tap from the normal view hides the title bar, the manager bar
                    // and the tab area, and relabels the button 退出全屏; a second tap restores them.
                    lltitleshow.setVisibility(View.GONE);
                    rlguanliyuan.setVisibility(View.GONE);
                    ((View) lltaolunfayanshow.getParent()).setVisibility(View.GONE);
                    tvquanping.setText("退出全屏");
                } else {
                    lltitleshow.setVisibility(View.VISIBLE);
                    // The manager bar comes back only for GLY 3, matching what initView showed.
                    rlguanliyuan.setVisibility(getIntent().getIntExtra("GLY", 1) == 3 ? View.VISIBLE : View.GONE);
                    ((View) lltaolunfayanshow.getParent()).setVisibility(View.VISIBLE);
                    tvquanping.setText("全屏");
                }
                break;
            case R.id.tvdianshizhiboshi:
                // Without a stream player the surface shows nothing; the start overlay goes away
                // once the room has a stream address.
                if ("".equals(etboliudizhi.getText().toString())) {
                    // etboliudizhi stays empty until a response gives a non-empty url.
                    showToast("直播未开始");
                } else {
                    llstart.setVisibility(View.GONE);
                }
                break;
            case R.id.llkechengjiangyi:
            case R.id.lltaolunfayan:
            case R.id.llbanjigonggao:
                // One tab at a time: its underline and its content are shown, the others hidden.
                int id = view.getId();
                // Example: tapping the discussion tab shows only its underline and
                // lltaolunfayanshow. The other underlines go INVISIBLE and keep their space, while
                // the other contents go GONE.
                tvkengjiangyiline.setVisibility(id == R.id.llkechengjiangyi ? View.VISIBLE : View.INVISIBLE);
                wvkechengjiangyishow.setVisibility(id == R.id.llkechengjiangyi ? View.VISIBLE : View.GONE);
                tvtaolunfayanline.setVisibility(id == R.id.lltaolunfayan ? View.VISIBLE : View.INVISIBLE);
                lltaolunfayanshow.setVisibility(id == R.id.lltaolunfayan ? View.VISIBLE : View.GONE);
                tvbanjigonggaoline.setVisibility(id == R.id.llbanjigonggao ? View.VISIBLE : View.INVISIBLE);
                tvbanjigonggaoshow.setVisibility(id == R.id.llbanjigonggao ? View.VISIBLE : View.GONE);
                // Exactly one of the three labels is left selected.
                tvkengjiangyi.setSelected(id == R.id.llkechengjiangyi);
                tvtaolunfayan.setSelected(id == R.id.lltaolunfayan);
                tvbanjigonggao.setSelected(id == R.id.llbanjigonggao);
                break;
            case R.id.rlfengxiang:
                // A new API object is created on each share tap, using the app id from
                // WxConstants.
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), WxConstants.APP_ID);
                if (!api.isWXAppInstalled()) {
                    showToast("请先安装微信");
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    // The link is API.HTTP plus the page path and room id; for example, room 12
                    // gives API.HTTP + "fenx/zhibo.html?id=12".
                    webpage.webpageUrl = API.HTTP + "fenx/zhibo.html?id=" + getIntent().getIntExtra("LBID", -1);
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    // The message title is whatever the header shows, which is blank if the info
                    // request has not filled it yet.
                    msg.title = tvbiaoti.getText().toString();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // transaction is a tag the app chooses and the WeChat SDK returns with the
                    // response to this request.
                    req.transaction = "webpage";
                    req.message = msg;
                    // WXSceneSession sends the link to a WeChat chat the user picks, not to
                    // Moments.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                }
                break;
        }
    }
}
