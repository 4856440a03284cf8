/*
 * Runs a practice session over one question category. initView loads up to 30 questions from the
 * local store by category id and a saved offset. peizhi then renders the question at index inxde
 * and loads its options into the answers list shown by TextListAdapter. Every way of moving
 * (buttons, horizontal swipes, the menu popup, or the delayed auto-advance after a single-choice
 * pick) changes inxde and poss together and calls peizhi again. Option picks arrive through
 * handler and are written onto the WenTi objects, which the answer-card and submit screens receive
 * serialized. Retrofit callbacks handle collect status, posted questions and replies, and a share
 * popup can send the question to WeChat.
 */
package com.pelvitro.nurseexam.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.Adapter.GroupAdapter;
import com.pelvitro.nurseexam.Adapter.TextListAdapter;
import com.pelvitro.nurseexam.Adapter.TextqzListAdapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.DB.Classselect;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.bean.textwtBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.PointOutDilog;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.ImageUtils;
import com.pelvitro.nurseexam.util.NetworkDetector;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;
import com.pelvitro.nurseexam.util.StringUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.wxapi.Util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TextActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.iv_right)
    ImageView iv_right;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvid)
    TextView tvid;
    @Bind(R.id.tvdatiNumber)
    TextView tvdatiNumber;
    @Bind(R.id.tvzql)
    TextView tvzql;
    @Bind(R.id.tvTi)
    TextView tvTi;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.tvdaanjiexi)
    TextView tvdaanjiexi;
    @Bind(R.id.tvdaanjie)
    TextView tvdaanjie;
    @Bind(R.id.tvqiuzhu)
    TextView tvqiuzhu;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvdat)
    TextView tvdat;
    @Bind(R.id.ivdat)
    ImageView ivdat;
    @Bind(R.id.ivimg)
    ImageView ivimg;
    @Bind(R.id.ivsc)
    ImageView ivsc;
    @Bind(R.id.tvcorrects)
    TextView tvcorrects;
    @Bind(R.id.lldaanjiexi)
    LinearLayout lldaanjiexi;
    @Bind(R.id.mlisttl)
    MyListView mlisttl;
    @Bind(R.id.lllast)
    LinearLayout lllast;
    @Bind(R.id.lldtcard)
    LinearLayout lldtcard;
    @Bind(R.id.llsc)
    LinearLayout llsc;
    @Bind(R.id.llnext)
    LinearLayout llnext;
    @Bind(R.id.llshare)
    LinearLayout llshare;
    @Bind(R.id.activity_text)
    LinearLayout activityText;
    @Bind(R.id.lltlq)
    LinearLayout lltlq;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.rll)
    RelativeLayout rll;
    @Bind(R.id.rldi)
    RelativeLayout rldi;
    @Bind(R.id.tv_search)
    EditText tv_search;
    @Bind(R.id.tvtiwen)
    TextView tvtiwen;
    /**
     * Holds whichever centered popup was opened last: either the share sheet from llshare or the
     * reply box from handler1 message 119. AddAppPrAnswer dismisses whatever it holds on success.
     */
    private CenterPopWindow cityPopWindow;
    private JZVideoPlayerStandard jzVideoPlayerStandard;
    @Bind(R.id.ivqian)
    ImageView ivqian;
    @Bind(R.id.rltou)
    RelativeLayout rltou;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding searches the views this
        // call inflates.
        setContentView(R.layout.activity_text);
        ButterKnife.bind(this);
        rlright.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.mipmap.toutitle);
        jzVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int width = dm.widthPixels;
        int intsize=width;
        RelativeLayout.LayoutParams linearParams = ( RelativeLayout.LayoutParams) jzVideoPlayerStandard.getLayoutParams(); //取视频控件当前的布局参数
        linearParams.width = intsize;// 控件的宽设为窗口宽度
        // Integer division runs before the multiply. A 1080-px width gives 1080/16 = 67, then 67*9
        // = 603 px, a little under the exact 607.5.
        linearParams.height = intsize/16*9;
        jzVideoPlayerStandard.setLayoutParams(linearParams); //使设置好的布局参数应用到视频控件
        // The int extras default to -1 when absent, so a missing qcid queries category -1 and a
        // missing number makes every offset count as past the end.
        typepe = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        tit = getIntent().getStringExtra("tit");
        qcid = getIntent().getIntExtra("qcid", -1);
        number = getIntent().getIntExtra("number", -1);
        tvTitle.setText(tit + ">" + title);
        tilist = BaseApplication.classselect.chaclassSelect(qcid);
        String st = "";
        // Joins every q_id with a trailing comma, so ids 5 and 7 give "5,7,". The queries below
        // receive it with the last comma removed.
        for (int i = 0; i < tilist.size(); i++) {
            st = st + tilist.get(i).q_id + ",";
        }
        // The offset is stored per category under "qcid" plus the id; -1 means nothing has been
        // stored yet.
        int intDate = SharedPreferencesUtils.getIntDate("qcid" + qcid);
        // On a first visit the offset starts at 0 and is saved. chaoguole becomes 1 only when the
        // category has fewer than 30 questions. idate1 stays 0 in this branch.
        if (intDate == -1) {
            SharedPreferencesUtils.setIntDate("qcid" + qcid, 0);
            idate = 0;
            BaseApplication.chaoguole = 0;
            if (30 > number) {
                BaseApplication.chaoguole = 1;
            }
        } else {
            // idate1 marks the end of a 30-question window. With a stored 60 and number 70, the
            // window is 60..90 and 90 > 70 sets chaoguole to 1. With a stored 80 and number 70,
            // the offset wraps to 0 and the window becomes 0..30.
            idate = intDate;
            idate1 = intDate + 30;
            BaseApplication.chaoguole = 0;
            if (idate > number) {
                idate = 0;
                intDate = 0;
                idate1 = idate + 30;
            }
            if (idate1 > number) {
                BaseApplication.chaoguole = 1;
            }
        }
        BaseApplication.queswen.queryAllWen();
        // zongdate receives the offset after any wrap, so a wrapped session publishes 0 and not
        // the stored value.
        BaseApplication.zongdate = intDate;
        // With no questions linked to the category st is empty, and st.substring(0, -1) would
        // throw, so an empty list is used instead.
        if (st.length() == 0) {
            wenTis = new ArrayList<WenTi>();
        } else if ("1".equals(typepe)) {
            wenTis = BaseApplication.queswen.queryWennumber(st.substring(0, st.length() - 1), idate, "1");
        } else {
            wenTis = BaseApplication.queswen.queryWennum(st.substring(0, st.length() - 1), nummm, "1");
        }
        // nummm is cut down to the rows returned, so 12 rows make it 12. The "(poss/nummm)" label,
        // the last-question check and the forward bounds then use that count.
        if (wenTis.size() < nummm) {
            nummm = wenTis.size();
        }
        if (wenTis.size() == 0) {
        }
    }

    /**
     * Returns false both when the path does not exist and when building or checking the File
     * throws.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Draws the question at index inxde and reloads its options. It stores the correct answer on
     * wenTis[poss-1] and prepares the card/submit button and the collect icon. Callers must move
     * inxde and poss together before calling, since both index the same question here.
     */
    private void peizhi(int inxde) {
        // With no questions the activity finishes and only a toast is shown; nothing below runs.
        if (wenTis.size() == 0) {
            finish();
            showToast("无试题");
        } else {
            if (wenTis.get(inxde).getPicture() != null && !TextUtils.isEmpty(wenTis.get(inxde).getPicture())) {
                rltou.setVisibility(View.VISIBLE);
                // The picture is read only from local storage at a path built from q_id: q_id 42
                // looks for ".../targetDirimg/img42.png". Nothing is downloaded here.
                boolean b = fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirimg/img" + wenTis.get(inxde).q_id + ".png");
                if (b) {
                    ivimg.setVisibility(View.VISIBLE);
                    Bitmap smallBitmap = ImageUtils.getSmallBitmap(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDirimg/img" + wenTis.get(inxde).q_id + ".png", 100, 100);                  //设置Bitmap对象
                    ivimg.setImageBitmap(smallBitmap);
                } else {
                    ivimg.setVisibility(View.VISIBLE);
                    // When the file is missing, the image view stays visible but is cleared, so
                    // the previous question's picture does not linger.
                    ivimg.setImageBitmap(null);
                }
            } else {
                ivimg.setVisibility(View.GONE);
                rltou.setVisibility(View.GONE);
            }
            // The collect icon is reset first; AppClassQuesCollect1 at the end of this method then
            // sets it and ff from the server's answer.
            ivsc.setImageResource(R.mipmap.scangr);
            tvNumber.setText("(" + poss + "/" + nummm + ")");
            tvid.setText("ID:" + wenTis.get(inxde).q_id );
            // Only q_type 1 and 2 set the label; any other type keeps the previous question's
            // text.
            if (wenTis.get(inxde).q_type == 1) {
                String questions = wenTis.get(inxde).getQuestions();
                tvType.setText("【单选】" + questions+ "题型");
            } else if (wenTis.get(inxde).q_type == 2) {
                String questions = wenTis.get(inxde).getQuestions();
                tvType.setText("【多选】" + questions + "题型");
            }
            int q_chuxian = wenTis.get(inxde).q_chuxian;
            tvdatiNumber.setText("答题次数" + q_chuxian + "次");
            int q_cuo = wenTis.get(inxde).q_cuo;
            // Correct count is attempts minus wrong answers.
            int i = q_chuxian - q_cuo;
            // With zero attempts the rate shows 100%, avoiding a 0/0 division that would print
            // NaN.
            if(q_chuxian==0){
                tvzql.setText("综合正确率:" + 100 + "%");
            }else{
                // Double.parseDouble(i + "") turns the count into a double so the division is not
                // integer. 8 attempts with 2 wrong give 6/8*100 = 75.0, formatted with the "0.0"
                // pattern.
                String s = StringUtils.moneyDouble(Double.parseDouble(i + "") / q_chuxian * 100, "0.0");
                tvzql.setText("综合正确率:" + s + "%");
            }
            tvdaanjie.setText(wenTis.get(inxde).q_analysis);
            String q_stem = wenTis.get(inxde).q_stem;
            // A shared stem, when present, is put directly in front of the question text.
            if (q_stem == null) {
                tvTi.setText(wenTis.get(inxde).q_content);
            } else {
                tvTi.setText(q_stem + wenTis.get(inxde).q_content);
            }
            // Clears and refills the same list object that initData passed to TextListAdapter,
            // rather than assigning a new list to the field.
            answers.clear();
            answers.addAll(BaseApplication.answer.queryAnswer(wenTis.get(inxde).q_id));
            String correct = "";
            String okid = "";
            // Options with type 2 are the correct ones. Two correct options "A" and "C" with ids
            // 11 and 13 give correct "A,C," and okid "11,13,".
            for (int j = 0; j < answers.size(); j++) {
                if (answers.get(j).type == 2) {
                    correct = correct + answers.get(j).getQd_content() + ",";
                    okid = okid + answers.get(j).getQd_id() + ",";
                }
            }
            // The trailing comma is removed from correct but kept on okid. A question with no
            // correct option stores "," as its correct text.
            if (correct != "") {
                wenTis.get(poss - 1).setOkid(okid);
                wenTis.get(poss - 1).setCorrect(correct.substring(0, correct.length() - 1));
            } else {
                wenTis.get(poss - 1).setOkid(okid);
                wenTis.get(poss - 1).setCorrect(",");
            }
            // type 1 is the one-shot restart flag set by the menu. It clears every question's
            // state and chosen text, and then type goes back to 0 so later renders keep the user's
            // picks.
            if (type == 1) {
                for (int j = 0; j < wenTis.size(); j++) {
                    wenTis.get(j).setState(0);
                    wenTis.get(j).setStrid("");
                }
                panduan = 3;
                textListAdapter.isshow(panduan);
                type=0;
            } else {
                // On normal navigation the adapter gets back the state and chosen text already
                // saved for this question.
                panduan = 2;
                textListAdapter.isshow2(panduan, wenTis.get(poss-1).getState(), wenTis.get(poss-1).getStrid());
            }
            // The analysis panel is closed on every render; in sprint mode (type 2) the navigation
            // callers reopen it right after peizhi returns.
            lldaanjiexi.setVisibility(View.GONE);
            daan = "";
            if (answers.size() < wenTis.size()) {
                for (int j = 0; j < answers.size(); j++) {
                    if (wenTis.get(j).q_type == 2) {
                        daan = daan + answers.get(j).qd_content + "\n                  ";
                    }
                }
            } else {
                for (int j = 0; j < wenTis.size(); j++) {
                    if (wenTis.get(j).q_type == 2) {
                        daan = daan + answers.get(j).qd_content + "\n                  ";
                    }
                }
            }
            tvcorrects.setText("参考答案: " + daan);
            // isdat decides what the card button does: 1 opens the answer card and 2 submits. It
            // becomes 2 only on the last question, for example poss 12 when nummm is 12.
            isdat = 1;
            ivdat.setBackgroundResource(R.mipmap.daticade);
            tvdat.setText("答题卡");
            if (poss == nummm) {
                isdat = 2;
                ivdat.setBackgroundResource(R.mipmap.tijiao);
                tvdat.setText("提交");
            }
            // The collect status is queried only when online and when the question has options;
            // otherwise ff keeps its previous value.
            boolean detect = NetworkDetector.detect(this);
            if (detect) {
                if (answers.size() != 0) {
                    AppClassQuesCollect1();
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The adapter must exist before peizhi runs, since peizhi calls its isshow methods. Option
        // taps come back through handler, whose msg.what is read as the option index.
        textListAdapter = new TextListAdapter(getApplicationContext(), handler, answers, panduan);
        mlist.setAdapter(textListAdapter);
        peizhi(inxde);
        // Swipe handling on the option list. ACTION_UP with more than 30 px of vertical travel
        // counts as a scroll and is ignored. Otherwise a leftward x change over 20 px moves forward
        // and a rightward one moves back. Other events return true and are consumed here.
        mlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The coordinates are the same fields dispatchTouchEvent writes, so both handlers
                // read the same touch-down point.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    //当手指按下的时候
                    x1 = event.getX();
                    y1 = event.getY();

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //当手指离开的时候

                    x2 = event.getX();
                    y2 = event.getY();


                    if (y1 - y2 > 30) {
                        return false;
                    } else if (y2 - y1 > 30) {
                        return false;
                    } else if (x1 - x2 > 20) {  //当左滑的时候
                        if(inxde<nummm-1){
                            stid="";
                            inxde++;
                            poss++;
                            peizhi(inxde);
                            isxian = false;
                            if(type==2){
                                lldaanjiexi.setVisibility(View.VISIBLE);
                                panduan = 1;
                                textListAdapter.isshow(panduan);
                                daan = "";
                                for (int j = 0; j < answers.size(); j++) {
                                    if (answers.get(j).type == 2) {
                                        daan = daan + answers.get(j).qd_content + "\n                  ";
                                    }
                                }
                                tvcorrects.setText("参考答案: " + daan);
                            }else{
                                isjieda=false;
                                lltlq.setVisibility(View.GONE);
                                rldi.setVisibility(View.GONE);
                            }
                        }else{
                            showToast("已经是最后一道了,请提交!");
                        }
                        return false;
                    } else if (x2 - x1 > 20) {  //当右滑的时候
                        if(inxde>0){
                            stid="";
                            inxde--;
                            poss--;
                            isxian = false;
                            peizhi(inxde);
                            if(type==2){
                                lldaanjiexi.setVisibility(View.VISIBLE);
                                panduan = 1;
                                textListAdapter.isshow(panduan);
                                daan = "";
                                for (int j = 0; j < answers.size(); j++) {
                                    if (answers.get(j).type == 2) {
                                        daan = daan + answers.get(j).qd_content + "\n                  ";
                                    }
                                }
                                tvcorrects.setText("参考答案: " + daan);
                            }else{
                                isjieda=false;
                                lltlq.setVisibility(View.GONE);
                                rldi.setVisibility(View.GONE);
                            }
                        }
                        return false;
                    }
                }
                return true;
            }
        });
    }



    /**
     * Reads swipes for the whole screen before any child view sees the event. Only ACTION_UP is
     * decided here; ACTION_DOWN is recorded and then passed on normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            //当手指按下的时候
            x1 = event.getX();
            y1 = event.getY();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //当手指离开的时候

            x2 = event.getX();
            y2 = event.getY();


            // Vertical travel is checked first. A drag with dy 40 and dx 200 counts as vertical
            // and moves nothing, and its UP event is consumed without reaching the child views.
            if (y1 - y2 > 30) {
                return true;
            } else if (y2 - y1 > 30) {
                return true;
            } else if (x1 - x2 > 20) {  //当左滑的时候
                // inxde stops at nummm-1; past that a toast is shown and the swipe is still
                // consumed.
                if(inxde<nummm-1){
                    stid="";
                    inxde++;
                    poss++;
                    peizhi(inxde);
                    isxian = false;
                    // In sprint mode the analysis and reference answers open at once on each new
                    // question. Otherwise the discussion panel is closed and isjieda reset, so the
                    // next tvqiuzhu click opens it again.
                    if(type==2){
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    }else{
                        isjieda=false;
                        lltlq.setVisibility(View.GONE);
                        rldi.setVisibility(View.GONE);
                    }
                }else{
                    showToast("已经是最后一道了,请提交!");
                }
                return true;
            } else if (x2 - x1 > 20) {  //当右滑的时候
                // At the first question a right swipe does nothing and shows no toast, but the
                // event is still consumed.
                if(inxde>0){
                    stid="";
                    inxde--;
                    poss--;
                    isxian = false;
                    peizhi(inxde);
                    if(type==2){
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    }else{
                        isjieda=false;
                        lltlq.setVisibility(View.GONE);
                        rldi.setVisibility(View.GONE);
                    }
                }
                return true;
            }

        }
        // Touches with less than 20 px horizontal and 30 px vertical travel follow normal
        // dispatch, so taps on options and buttons still work.
        return super.dispatchTouchEvent(event);
    }

    /**
     * On API 23 and above, requests write access to external storage when it is not granted, with
     * request code 101. The return after the first request stops a second dialog when more
     * permissions are listed.
     */
    public void verifyStoragePermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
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
     * Takes clicks for the eleven ids the binder gives a listener and tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tvqiuzhu, R.id.lllast, R.id.lldtcard, R.id.llsc, R.id.llnext, R.id.iv_right, R.id.tvdaanjiexi, R.id.llshare, R.id.tvtiwen, R.id.ivqian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvdaanjiexi: {
                // isxian toggles the analysis panel. Opening it uses mode 1 with isshow1, and
                // closing uses mode 2 with isshow2. Both pass the current question's state and
                // chosen text.
                if (!isxian) {
                    isxian = true;
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow1(panduan, wenTis.get(poss - 1).getState(), wenTis.get(poss - 1).getStrid());
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                    tvcorrects.setText("参考答案: " + daan);
                } else {
                    isxian = false;
                    lldaanjiexi.setVisibility(View.GONE);
                    panduan = 2;
                    textListAdapter.isshow2(panduan, wenTis.get(poss - 1).getState(), wenTis.get(poss - 1).getStrid());
                }
                break;
            }
            case R.id.ivqian: {
                // The cover image is replaced by the player, which starts at once.
                ivqian.setVisibility(View.GONE);
                jzVideoPlayerStandard.setVisibility(View.VISIBLE);
                jzVideoPlayerStandard.startVideo();
                break;
            }
            case R.id.tvqiuzhu:
                // The discussion panel opens only when online; offline a toast is shown and
                // isjieda stays as it was.
                boolean detect = NetworkDetector.detect(this);
                if (detect) {
                    if (!isjieda) {
                        isjieda = true;
                        lltlq.setVisibility(View.VISIBLE);
                        rldi.setVisibility(View.VISIBLE);
                    } else {
                        isjieda = false;
                        lltlq.setVisibility(View.GONE);
                        rldi.setVisibility(View.GONE);
                    }
                } else {
                    showToast("暂无网络,请联网查看");
                }
                break;
            case R.id.lllast: {
                // Steps back one question; at the first one nothing happens.
                if(inxde>0){
                    stid="";
                    inxde--;
                    poss--;
                    peizhi(inxde);
                    isxian = false;
                    if(type==2){
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    }else{
                        isjieda=false;
                        lltlq.setVisibility(View.GONE);
                        rldi.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case R.id.lldtcard: {
                // isdat is 1 except on the last question, where peizhi sets 2.
                if (isdat == 1) {
                    Intent intent = new Intent(getApplicationContext(), CardActivity.class);
                    Bundle bundle = new Bundle();
                    // The card screen receives the full question list with its saved states, plus
                    // the category records and the titles.
                    bundle.putSerializable("wt", (Serializable) wenTis);
                    bundle.putSerializable("ti", tilist);
                    intent.putExtras(bundle);
                    intent.putExtra("title", title);
                    intent.putExtra("tit", tit);
                    intent.putExtra("qcid", qcid);
                    startActivity(intent);
                } else if (isdat == 2) {
                    // Counts questions still in state 0 (no option chosen).
                    int wei = 0;
                    int yi = 0;
                    for (int i = 0; i < wenTis.size(); i++) {
                        if (wenTis.get(i).getState() == 0) {
                            wei++;
                        }
                        if (wenTis.get(i).getState() == 1) {
                            yi++;
                        }
                    }
                    // With unanswered questions a confirm dialog is shown. One listener submits
                    // and the other only dismisses.
                    if (wei != 0) {
                        PointOutDilog.dialog(getApplicationContext(), this, "提示", "还有未答完的题,是否确认提交？", "否", "是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), CardTiActivity.class);
                                intent.putExtra("title", title);
                                intent.putExtra("tit", tit);
                                intent.putExtra("qcid", qcid);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("list", (Serializable) wenTis);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // After submitting, this activity finishes, so going back does not
                                // return to the finished session.
                                finish();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Intent intent = new Intent(getApplicationContext(), CardTiActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("tit", tit);
                        intent.putExtra("qcid", qcid);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) wenTis);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                }
                break;
            }
            case R.id.llsc: {
                boolean detect1 = NetworkDetector.detect(this);
                if (detect1) {
                    // ff 1 sends action "1" and any other value, including 0 before the status
                    // query returns, sends action "3".
                    if (ff == 1) {
                        AppClassQuesCollect();
                    } else {
                        AppClassQuesCollect11();
                    }
                }else{
                    showToast("请先联网,在进行收藏");
                }
                break;
            }
            case R.id.llnext: {
                // Moves forward one question; at nummm-1 a toast is shown instead.
                if(inxde<nummm-1){
                    stid="";
                    inxde++;
                    poss++;
                    peizhi(inxde);
                    isxian = false;
                    if(type==2){
                        lldaanjiexi.setVisibility(View.VISIBLE);
                        panduan = 1;
                        textListAdapter.isshow(panduan);
                        daan = "";
                        for (int j = 0; j < answers.size(); j++) {
                            if (answers.get(j).type == 2) {
                                daan = daan + answers.get(j).qd_content + "\n                  ";
                            }
                        }
                        tvcorrects.setText("参考答案: " + daan);
                    }else{
                        isjieda=false;
                        lltlq.setVisibility(View.GONE);
                        rldi.setVisibility(View.GONE);
                    }
                }else{
                    showToast("已经是最后一道了,请提交!");
                }
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_right:
                showWindow(view);
                break;
            case R.id.tvtiwen: {
                // The trimmed text is stored in the str field, which AddAppProblem sends.
                str = tv_search.getText().toString().trim();
                if ("".equals(str)) {
                    ToastUtils.showInfo(getApplicationContext(), "问题不能为空");
                } else {
                    AddAppProblem();
                }
                break;
            }
            case R.id.llshare: {
                // A new popup is built on each share tap and replaces the previous one in
                // cityPopWindow.
                cityPopWindow = new CenterPopWindow(TextActivity.this, R.layout.share_layout);
                cityPopWindow.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                cityPopWindow.getView(R.id.imgQQ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The QQ button only shows a toast and closes the sheet; nothing is sent.
                        ToastUtils.showInfo(getApplicationContext(), "QQ分享");
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                cityPopWindow.getView(R.id.imgWX).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // WeChat sharing needs the app installed; the sheet closes either way.
                        if (isWeixinAvilible(getApplicationContext())) {
                            WXShare(SendMessageToWX.Req.WXSceneSession);
                        } else {
                            showToast("请先安装微信!");
                        }
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                break;
            }
        }
    }

    private TextListAdapter textListAdapter;
    /**
     * For multiple choice, handler rebuilds stid from the chosen options' contents and stidd from
     * their ids, each ending with a comma.
     */
    private String stid = "";
    private String stidd = "";
    /**
     * idate is the saved start offset for this category; idate1 is that offset plus 30.
     */
    private int idate;
    private int idate1;
    private ArrayList<String> groups;
    private ListView lv_group;
    private PopupWindow popupWindow;
    private View view;
    private int qcid;
    private String tit;
    private String title;
    private textwtBean textwtBean;
    private String str;
    private int number;
    /**
     * ff is 0 until a collect call answers; then 1 goes with the scangr icon and 2 with the scang
     * icon.
     */
    private int ff;
    private String typepe;
    /**
     * At most 30 questions per session, lowered in initView when fewer are returned.
     */
    private int nummm = 30;
    private ArrayList<Classselect> tilist;
    private KcxqBean kcxq;

    /**
     * 0 is normal, 1 means restart on the next peizhi, 2 means sprint mode, which shows the
     * analysis on each question.
     */
    private int type = 0;

    /**
     * Touch-down and touch-up coordinates shared by the list's touch listener and
     * dispatchTouchEvent.
     */
    float x1 = 0.0F;
    float x2 = 0.0F;
    float y1 = 0.0F;
    float y2 = 0.0F;

    /**
     * Shows the title-bar menu below parent with three items: restart, sprint and report.
     */
    private void showWindow(View parent) {
        // The popup and its list are built once and reused. Its size is a third of the screen
        // width by a fifth of the height, so a 1080x1920 screen gives 360x384 px.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            view = layoutInflater.inflate(R.layout.popwind_title, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<String>();
            groups.add("重新开始");
            groups.add("冲        刺");
            groups.add("报        错");
            GroupAdapter groupAdapter = new GroupAdapter(this, groups);
            lv_group.setAdapter(groupAdapter);

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int hei = windowManager.getDefaultDisplay().getHeight() / 5;
            int kuan = windowManager.getDefaultDisplay().getWidth() / 3;
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(view, kuan, hei);
        }
        // 获得焦点
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // 需要设置背景，点击外边才可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // xPos is only written to the log; the popup is placed by the fixed offset below.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        Log.i("coder", "xPos:" + xPos);

        // Drops 50 px right and 50 px below the anchor view.
        popupWindow.showAsDropDown(parent, 50, 50);

        // The item listener is set again on each show, replacing the previous one.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Restart goes back to the first question. type 1 makes this peizhi call clear
                // every saved pick.
                if (position == 0) {
                    stid="";
                    inxde=0;
                    poss = 1;
                    type = 1;
                    peizhi(inxde);
                    lltlq.setVisibility(View.GONE);
                } else if (position == 1) {
                    // Sprint mode opens the analysis on the current question now; the navigation
                    // paths keep it open afterwards.
                    type=2;
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow(panduan);
                    daan = "";
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).type == 2) {
                            daan = daan + answers.get(j).qd_content + "\n                  ";
                        }
                    }
                    tvcorrects.setText("参考答案: " + daan);
                } else if (position == 2) {
                    Intent intent = new Intent(getApplicationContext(), FanKuiActivity.class);
                    // Report opens the feedback screen with the current question's id.
                    intent.putExtra("qid", wenTis.get(poss - 1).getQ_id());
                    startActivity(intent);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Posts the text in str as a question on the current question. On return code "1000" it clears
     * the input and reloads the discussion list. On every other code, failure or parse error, it
     * shows a toast and hides the panel.
     */
    public void AddAppProblem() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.AddAppProblem("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(), "" + wenTis.get(poss - 1).getQ_id(), "" + str, "2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("app提问问题 URL" + call.request().url().toString());
                            LogUtils.e("app提问问题 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {
                                tv_search.setText("");
                                GetAppProblem("" + wenTis.get(poss - 1).getQ_id());
                            }else {
                                showToast("服务器繁忙");
                                lltlq.setVisibility(View.GONE);
                            }
                            // Every path hides the wait dialog opened at the start, including the
                            // catch and onFailure.
                            hideWaitDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            lltlq.setVisibility(View.GONE);
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        showToast("服务器繁忙");
                        lltlq.setVisibility(View.GONE);
                        hideWaitDialog();
                    }
                });
    }

    /**
     * Loads the discussion entries for the id passed in; at every call shown this is the current
     * question's q_id. It closes any wait dialog its caller opened.
     */
    public void GetAppProblem(String uid) {
        BaseApplication.apiService.GetAppProblem(uid, "2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("讨论求助 URL" + call.request().url().toString());
                            LogUtils.e("讨论求助 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {
                                textwtBean = new Gson().fromJson(response.body().toString(), com.pelvitro.nurseexam.bean.textwtBean.class);
                                jiedalist.clear();
                                // jiedalist is cleared and refilled in place, so the index
                                // handler1 receives from the list adapter points into it.
                                for (int i = 0; i < textwtBean.getCurrPr().size(); i++) {
                                    jiedalist.add(textwtBean.getCurrPr().get(i));
                                }
                                // An empty result leaves the panel's visibility and its previous
                                // adapter as they were.
                                if (jiedalist.size() != 0) {
                                    lltlq.setVisibility(View.VISIBLE);
                                    TextqzListAdapter adapter = new TextqzListAdapter(getApplicationContext(), jiedalist, handler1);
                                    mlisttl.setAdapter(adapter);
                                }
                            } else {
                                showToast("服务器繁忙");
                                lltlq.setVisibility(View.GONE);
                            }
                            hideWaitDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            lltlq.setVisibility(View.GONE);
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        showToast("服务器繁忙");
                        lltlq.setVisibility(View.GONE);
                        hideWaitDialog();
                    }
                });
    }


    /**
     * Posts str as a reply to the discussion entry cpid. On success it closes the reply popup and
     * reloads the list for the current question.
     */
    public void AddAppPrAnswer(String str, String cpid) {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.AddAppPrAnswer("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(), str, "" + cpid)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("app回复问题 URL" + call.request().url().toString());
                            LogUtils.e("app回复问题 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {
                                cityPopWindow.dismissPopupWindow();
                                GetAppProblem("" + wenTis.get(poss - 1).getQ_id());
                            }else{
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
     * Sends collect action "1" for the current question. On "1000" ff becomes 2 and the icon
     * switches. "10025" only shows a toast and leaves ff unchanged.
     */
    public void AppClassQuesCollect() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid(), "-1", "1", "" + wenTis.get(poss - 1).getQ_id(), "2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("收藏成功 URL" + call.request().url().toString());
                            LogUtils.e("收藏成功 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {
                                ff = 2;
                                ivsc.setImageResource(R.mipmap.scang);
                                showToast("收藏成功");
                            }else if ("10025".equals(return_code)) {
                                showToast("已收藏过,请勿重复收藏");
                            } else {
                                showToast("服务器繁忙");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        hideWaitDialog();
                    }
                });
    }
    /**
     * Sends collect action "3" for the current question. On "1000" ff goes back to 1 with the
     * scangr icon.
     */
    public void AppClassQuesCollect11() {
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid(), "-1", "3", "" + wenTis.get(poss - 1).getQ_id(), "2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("取消收藏 URL" + call.request().url().toString());
                            LogUtils.e("取消收藏 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {
                                ff = 1;
                                ivsc.setImageResource(R.mipmap.scangr);
                                showToast("取消成功");
                            } else {
                                showToast("服务器繁忙");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        hideWaitDialog();
                    }
                });
    }
    /**
     * Sends action "4" to read the current question's collect status, and sets ff and the icon
     * from the "f" field: 0 gives ff 1, anything else gives ff 2.
     */
    public void AppClassQuesCollect1() {
            BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid(), "-1", "4", "" + wenTis.get(poss - 1).getQ_id(), "2")
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                LogUtils.e("获取收藏 URL" + call.request().url().toString());
                                LogUtils.e("获取收藏 成功" + response.body().toString());
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                String return_code = jsonObject.getString("return_code");
                                // "f" is read before the return code is checked, so a response
                                // without it goes to the catch block and leaves ff and the icon
                                // unchanged.
                                int f = jsonObject.getInt("f");
                                if ("1000".equals(return_code)) {
                                    if (f == 0) {
                                        ff = 1;
                                        ivsc.setImageResource(R.mipmap.scangr);
                                    } else {
                                        ff = 2;
                                        ivsc.setImageResource(R.mipmap.scang);
                                    }
                                }else if ("10025".equals(return_code)) {
                                    showToast("已收藏过,请勿重复收藏");
                                } else {
                                    showToast("服务器繁忙");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideWaitDialog();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            LogUtils.e("提交数据中 失败" + call.request().url().toString());
                            LogUtils.e("失败内容" + t.toString());
                            hideWaitDialog();
                        }
                    });

    }


    /**
     * Loaded once in initView. Each WenTi also carries the session's per-question state, chosen
     * text and ids, and correct answer.
     */
    private List<WenTi> wenTis;
    /**
     * poss is the 1-based position and inxde the 0-based index of the same question; every
     * navigation path keeps poss == inxde + 1.
     */
    private int poss = 1;
    private int inxde = 0;
    private ArrayList<Answer> answers = new ArrayList<Answer>();
    /**
     * Mode values given to the adapter's isshow methods: 1 when the analysis opens, 2 on normal
     * display or close, 3 after restart, 4 after a pick.
     */
    private int panduan = 2;
    /**
     * Holds the q_id of the last single-choice question that scheduled an auto-advance, or -1 at
     * start, so repeated taps on the same question schedule it only once.
     */
    private int isselect = -1;
    /**
     * Receives option taps from TextListAdapter, with msg.what as the option's index in answers.
     * It records the pick on the current question.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Single choice keeps one option checked. A tap on index 2 checks only that option and
            // stores state 1 with its content and id, each followed by a comma.
            if (wenTis.get(inxde).q_type == 1) {
                for (int i = 0; i < answers.size(); i++) {
                    if (what == i) {
                        answers.get(i).setCheck(true);
                        wenTis.get(poss - 1).setState(1);
                        wenTis.get(poss - 1).setStrid(answers.get(i).getQd_content() + ",");
                        wenTis.get(poss - 1).setStid(answers.get(i).getQd_id() + ",");
                    } else {
                        answers.get(i).setCheck(false);
                    }
                }
            } else if (wenTis.get(inxde).q_type == 2) {
                if (answers.get(what).isCheck) {
                    answers.get(what).setCheck(false);
                } else {
                    answers.get(what).setCheck(true);
                }

                boolean isyes = false;
                stid = "";
                stidd = "";
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i).isCheck) {
                        stid = stid + answers.get(i).getQd_content() + ",";
                        stidd = stidd + answers.get(i).getQd_id() + ",";
                        isyes = true;
                    }
                }
                if (isyes) {
                    wenTis.get(poss - 1).setState(1);
                    wenTis.get(poss - 1).setStrid(stid);
                    wenTis.get(poss - 1).setStid(stidd);
                } else {
                    wenTis.get(poss - 1).setState(0);
                    wenTis.get(poss - 1).setStrid("");
                    wenTis.get(poss - 1).setStid("");
                }
            }
            textListAdapter.isshow(4);
            // Only the first pick on a single-choice question schedules hand one second later, so
            // the pick can be seen before the view moves on.
            if (wenTis.get(inxde).q_id != isselect && wenTis.get(inxde).q_type == 1) {
                isselect = wenTis.get(inxde).q_id;
                hand.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    /**
     * Runs the delayed auto-advance with the same steps as the next button.
     */
    private Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The bound is checked when the delayed message runs, not when it was posted, so it
            // uses the position at that time.
            if (inxde < nummm - 1) {
                stid="";
                inxde++;
                poss++;
                isxian = false;
                peizhi(inxde);
                if(type==2){
                    lldaanjiexi.setVisibility(View.VISIBLE);
                    panduan = 1;
                    textListAdapter.isshow(panduan);
                    daan = "";
                    for (int j = 0; j < answers.size(); j++) {
                        if (answers.get(j).type == 2) {
                            daan = daan + answers.get(j).qd_content + "\n                  ";
                        }
                    }
                    tvcorrects.setText("参考答案: " + daan);
                }else{
                    isjieda=false;
                    lltlq.setVisibility(View.GONE);
                    rldi.setVisibility(View.GONE);
                }
            } else {
                showToast("已经是最后一道了,请提交!");
            }
        }
    };
    /**
     * isxian means the analysis panel is open, isdat selects card (1) or submit (2), and isjieda
     * means the discussion panel is open.
     */
    private boolean isxian;
    private int isdat = 1;
    private boolean isjieda;
    private List<WenTi> wenTilist = new ArrayList<WenTi>();
    /**
     * Reference-answer text: each correct option's content followed by a newline and spaces that
     * align it under the label.
     */
    private String daan = "";
    /**
     * Side length in pixels of the share thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;


    /**
     * Discussion entries for the current question, refilled in place by GetAppProblem.
     */
    private ArrayList<textwtBean.CurrPrBean> jiedalist = new ArrayList<>();
    /**
     * Receives actions from the discussion list adapter. msg.arg1 is an index into jiedalist, and
     * what 119 opens the reply box for that entry.
     */
    private Handler handler1 = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The index is copied into a final local so the OK listener below can use it after
            // this message has been handled.
            final int index = msg.arg1;
            switch (msg.what) {
                case -1:
                    break;
                case 119:
                    cityPopWindow = new CenterPopWindow(TextActivity.this, R.layout.play_videov_layout);
                    cityPopWindow.getView(R.id.tvCanle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cityPopWindow.dismissPopupWindow();
                        }
                    });
                    cityPopWindow.getView(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditText etInfo = (EditText) cityPopWindow.getView(R.id.etInfo);
                            String str = etInfo.getText().toString();
                            // An empty reply shows a toast and keeps the box open; non-empty text
                            // is sent with the entry's cp_id.
                            if ("".equals(str)) {
                                ToastUtils.showInfo(getApplicationContext(), "问题不能为空");
                            } else {
                                AddAppPrAnswer(str, "" + jiedalist.get(index).getCp_id());
                                cityPopWindow.dismissPopupWindow();
                            }
                        }
                    });

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 下面是微信分享的代码
     */
    private void WXShare(int shareType) {
        // Creates and registers the API client on each share. It returns without sending when the
        // WeChat app is not installed.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api == null || !api.isWXAppInstalled()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared page is API.HTTP plus "fenx/breathe.html?id=" and the current question's
        // q_id, so q_id 42 gives "...breathe.html?id=42".
        webpage.webpageUrl = API.HTTP+"fenx/breathe.html?id="+wenTis.get(poss-1).getQ_id();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "医护频道";
        msg.description = wenTis.get(inxde).q_content;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.hktnewlogo);
        // The app logo is scaled to 150x150 and the full-size source is recycled; only the scaled
        // copy becomes the thumbnail bytes.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // The scene comes from the caller; the share sheet passes the chat-session scene.
        req.scene = shareType;
        api.sendReq(req);
    }

    /**
     * Scans every installed package for the WeChat package name. A null package list is treated as
     * not installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Once the app-wide flag isisfinnishh is set, every TextActivity finishes as it comes back
        // to the foreground. super.onResume still runs, as Android requires.
        if (BaseApplication.isisfinnishh) {
            finish();
        }
        super.onResume();
    }
}
