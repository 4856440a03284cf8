package com.pelvitro.nurseexam.Activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.Adapter.PlayVideoAdapter;
import com.pelvitro.nurseexam.Adapter.WtjdListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.save.FileHelper;
import com.pelvitro.nurseexam.util.FileUtils;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Course detail screen. It loads one course's catalog and answers, marks each lesson's download
 * state in the isxiazai field, and lets the user send a flower to the teacher.
 */
public class PlayVedioActivity extends BaseActivity {


    @Bind(R.id.mlistjieda)
    MyListView mlistjieda;
    @Bind(R.id.tvzannumber)
    TextView tvzannumber;
    @Bind(R.id.tvhuanumber)
    TextView tvhuanumber;
    @Bind(R.id.rlboottom)
    LinearLayout rlboottom;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.rltou)
    RelativeLayout rltou;

    @Bind(R.id.ivdianzan)
    ImageView ivdianzan;
    @Bind(R.id.ivsonghua)
    ImageView ivsonghua;
    @Bind(R.id.ivqian)
    ImageView ivqian;

    private KcxqBean kcxq;
    @Bind(R.id.mlist)
    MyListView mlist;
    private int intteacheer = 0;

    private String URL = "";

    private int iii1 = 1;
    private PlayVideoAdapter playVideoAdapter;
    private ArrayList<KcxqBean.CurricBean.CurrCCataBean> kcxqlist = new ArrayList<>();
    private ArrayList<KcxqBean.CurricBean.CurrPrBean> jiedalist = new ArrayList<>();
    private WtjdListAdapter adapter;
    private String cuclid;
    private int proadd = 1;
    @Bind(R.id.tvkcTitle)
    TextView tvkcTitle;
    private String chage;

    private String url;
    /**
     * 界面数据之课程详情的加载
     */
    public void GetAppCurriculumClassCatalog() {
        // The dialog opened here is closed in every response and failure path below.
        showWaitDialog("获取课程详情。。。");
        BaseApplication.apiService.GetAppCurriculumClassCatalog( BaseApplication.getSP().getUid()+"", cuclid)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("课程详细内容 URL" + call.request().url().toString());
                            LogUtils.e("课程详细内容 成功" + response.body().toString());
                            final JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            // Only "1000" fills the screen and "10158" shows the non-member
                            // notice. Any other code shows only a toast and leaves the views as
                            // they were.
                            if ("1000".equals(return_code)) {

                                // kcxq is assigned only on "1000". The flower request reads it, so
                                // it needs one successful load first.
                                kcxq = new Gson().fromJson(response.body().toString(), KcxqBean.class);
                                // Both lists are cleared before refilling, so repeated loads do
                                // not duplicate entries. This only happens on return_code "1000",
                                // so other codes leave the previous contents in place.
                                kcxqlist.clear();
                                jiedalist.clear();
                                if (kcxq.getCurric().getCurrCCata().size() == 0) {
                                    rlboottom.setVisibility(View.GONE);
                                    rltou.setVisibility(View.GONE);
                                    tvnull.setVisibility(View.VISIBLE);
                                    tvnull.setText("暂无课程");
                                } else {
                                    rlboottom.setVisibility(View.VISIBLE);
                                    rltou.setVisibility(View.VISIBLE);
                                    tvnull.setVisibility(View.GONE);

                                    FileHelper fileHelper = new FileHelper(getApplicationContext());
                                    try {
                                        // Caches the raw response. A failed save is only logged
                                        // and does not stop the screen from being filled.
                                        fileHelper.save("play.txt", response.body().toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    for (int i = 0; i < kcxq.getCurric().getCurrCCata().size(); i++) {
                                        kcxqlist.add(kcxq.getCurric().getCurrCCata().get(i));
                                    }

                                    for (int i = 0; i < kcxq.getCurric().getCurrPr().size(); i++) {
                                        jiedalist.add(kcxq.getCurric().getCurrPr().get(i));
                                    }
                                    // This shares the same list object, not a copy. The clear() at
                                    // the start of the next successful load also empties the
                                    // shared list.
                                    BaseApplication.isxiazailist = kcxqlist;
                                    // When zaiBeanList is empty, only local files, remote sizes
                                    // and the stored flag decide the state. When it is not empty,
                                    // the size check and the stored flag are not consulted at all.
                                    if (BaseApplication.zaiBeanList.size() != 0) {
                                        for (int i = 0; i < kcxqlist.size(); i++) {
                                            for (int j = 0; j < kcxqlist.get(i).getCurrCaSc().size(); j++) {

                                                boolean b = fileIsExists(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes");

                                                if (fileIsExists(Environment.getExternalStorageDirectory() + "/BaiduNetdisk/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes")) {
                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);

                                                }


                                                // A file in either directory sets state 3. b was
                                                // computed first but is applied after the other
                                                // directory's check; both give the same value.
                                                if (b) {

                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);
                                                }


                                                int cuclcase_id = kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_id();

                                                // This runs after the file checks, so a queued item
                                                // overrides state 3. The item at the head of
                                                // zaiBeanList gets 2 and any other queued item gets
                                                // 5. If several entries share the ID, the last match
                                                // wins.
                                                for (int k = 0; k < BaseApplication.zaiBeanList.size(); k++) {
                                                    if (BaseApplication.zaiBeanList.get(k).getID() == cuclcase_id) {
                                                        if (k == 0) {

                                                            kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(2);

                                                        } else {

                                                            kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(5);

                                                        }
                                                    }

                                                }


                                            }


                                        }
                                    } else {
                                        for (int i = 0; i < kcxqlist.size(); i++) {
                                            for (int j = 0; j < kcxqlist.get(i).getCurrCaSc().size(); j++) {

                                                boolean b = fileIsExists(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes");

                                                if (fileIsExists(Environment.getExternalStorageDirectory() + "/BaiduNetdisk/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes")) {
                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);

                                                }


                                                if (b) {

                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(3);
                                                    final int fileSizes = FileUtils.getFileSizes(new File(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes"));
                                                    LogUtils.e(Environment.getExternalStorageDirectory() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes" + "----" + fileSizes);

                                                    final String urlstr = kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_url();

                                                    if (!TextUtils.isEmpty(urlstr)) {

                                                        // 只对最后一个“/”之后的文件名部分进行URL编码
                                                        String c = "";
                                                        int ca = 0;
                                                        // Scans from the end for the last "/" and stops
                                                        // there by forcing ii to -1. ca is the length of the
                                                        // tail including that slash. For "/v/ab.aes" (length
                                                        // 9) the slash is at index 2, so ca = 7.
                                                        for (int ii = urlstr.length() - 1; ii >= 0; ii--) {
                                                            c = urlstr.substring(ii, ii + 1);
                                                            if ("/".equals(c)) {
                                                                ca = urlstr.length() - ii;
                                                                ii = -1;
                                                            }
                                                        }

                                                        String wei = ".aes";
                                                        // With the numbers above, tou is substring(0, 3) =
                                                        // "/v/", and the name between the slash and ".aes"
                                                        // is substring(3, 5) = "ab". The URL is assumed to
                                                        // end in ".aes", so only that middle part is
                                                        // encoded.
                                                        String tou = urlstr.substring(0, urlstr.length() - ca + 1);
                                                        String substring = urlstr.substring(urlstr.length() - ca + 1, urlstr.length() - wei.length());
                                                        String zhongjian = substring;

                                                        String encode = "";
                                                        try {
                                                            // URLEncoder does form encoding, so a space in the
                                                            // name becomes "+" and non-ASCII characters become
                                                            // UTF-8 percent escapes.
                                                            encode = URLEncoder.encode(zhongjian, "utf-8");
                                                        } catch (UnsupportedEncodingException e) {
                                                            e.printStackTrace();
                                                        }

                                                        final String surl = tou + encode + wei;
                                                        // Copies of the loop indices, because the anonymous
                                                        // Runnable can only capture final values.
                                                        final int finalI1 = i;
                                                        final int finalJ1 = j;

                                                        // Network access cannot run on the main thread, so
                                                        // the remote size is fetched on a new thread. The
                                                        // thread runs alongside the code below, so state 6
                                                        // may be written before or after the adapter at 268
                                                        // is built.
                                                        new Thread(new Runnable() {

                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    URL url = new URL(surl);
                                                                    // 连接
                                                                    URLConnection conn = url.openConnection();

                                                                    int contentLength = conn.getContentLength();
                                                                    LogUtils.e(urlstr+"----"+contentLength);
                                                                    // getContentLength gives -1 when the server sends no
                                                                    // length. Any mismatch with the local file,
                                                                    // including that case, marks the item 6.
                                                                    if (fileSizes != contentLength) {

                                                                        kcxqlist.get(finalI1).getCurrCaSc().get(finalJ1).setIsxiazai(6);
                                                                    }
                                                                } catch (Exception e) {
                                                                    LogUtils.e(e.getMessage() + "======");
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }).start();


                                                    }

                                                }

                                                // This runs after the file checks, so a stored flag
                                                // of "1" overrides state 3 with 1. It also removes
                                                // both the encrypted file and the ".mp4" file for
                                                // that item.
                                                String stringDate = SharedPreferencesUtils.getStringDate("xxiazai" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_id());

                                                if (!"".equals(stringDate) && "1".equals(stringDate)
                                                ) {

                                                    kcxqlist.get(i).getCurrCaSc().get(j).setIsxiazai(1);

                                                    String lujing = Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".aes";
                                                    String lujing1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sargetirss/" + kcxqlist.get(i).getCurrCaSc().get(j).getCuclcase_name() + ".mp4";
                                                    if (lujing != null) {
                                                        FileUtils.deleteFile(lujing);
                                                    }
                                                    if (lujing1 != null) {
                                                        FileUtils.deleteFile(lujing1);
                                                    }

                                                }

                                            }

                                        }
                                    }
                                    iii1 = 2;

                                    playVideoAdapter = new PlayVideoAdapter(getApplicationContext(), kcxqlist, handler, chage);
                                    mlist.setAdapter(playVideoAdapter);
                                    // proadd stays 1 until a flower is sent successfully. After
                                    // that, reloads keep the current cover image and title.
                                    if (kcxqlist.size() > 0 && proadd == 1) {

                                        Picasso.with(getApplicationContext()).load(API.HTTP + url).into(ivqian);

                                    }

                                    if (proadd == 1)
                                        tvkcTitle.setText(kcxq.getCurric().getCucl_name());

                                    adapter = new WtjdListAdapter(getApplicationContext(), jiedalist, handler);
                                    mlistjieda.setAdapter(adapter);
                                    // This branch is reached only when CurrCCata is non-empty, so
                                    // index intteacheer (0 unless changed) exists.
                                    kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous_state();
                                    kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower_state();

                                    ivdianzan.setImageResource(R.mipmap.dzan);

                                    ivsonghua.setImageResource(R.mipmap.shua);

                                    // tvzannumber gets the flower count and tvhuanumber gets the
                                    // fabulous count.
                                    tvzannumber.setText("" + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower());
                                    tvhuanumber.setText("" + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous());


                                }

                            } else if ("10158".equals(return_code)) {
                                showToast("不是会员");
                                rlboottom.setVisibility(View.GONE);
                                rltou.setVisibility(View.GONE);
                                tvnull.setVisibility(View.VISIBLE);
                                tvnull.setText("不是会员");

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
     * 给老师献花
     */
    public void AddCurTeacherhua() {
        // Precondition: kcxq must already hold a loaded course with a catalog entry at
        // intteacheer, otherwise this line throws before the request is sent.
        BaseApplication.apiService.AddCurTeacherhua(BaseApplication.getSP().getUid()+"", BaseApplication.getSP().getToken()+"", kcxq.getCurric().getCurrCCata().get(intteacheer).getCuclca_id() + "", "2")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e(" 给老师送花 URL" + call.request().url().toString());
                            LogUtils.e(" 给老师送花 成功" + response.body().toString());
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            if ("1000".equals(return_code)) {
                                String number = jsonObject.getString("number");
                                showToast("送花成功");
                                // Stops later catalog reloads from resetting the cover image and
                                // title.
                                proadd = 2;
                                // The count shown is the one returned by the server, not a local
                                // increment.
                                tvhuanumber.setText("" + number);


                            } else if ("100023".equals(return_code)) {
                                // "100023" means a flower was already sent. The count is left
                                // unchanged.
                                showToast("已送花");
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

}
