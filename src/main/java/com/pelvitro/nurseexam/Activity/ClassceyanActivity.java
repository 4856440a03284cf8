/*
 * Lists the quizzes of one class and opens them. Each time the screen resumes, ClassQues fetches
 * the list for the class id from the launching Intent, refills bjzylist and shows either the list
 * or the empty message. A tap on a row opens CeyanActivity for that quiz. The Handler, handed to
 * the list adapter, opens CeYanjgActivity for a fully answered quiz. The bottom radio group
 * returns to MainActivity with a tab index stored in its static fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.CeYanAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WorkerclassBean;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassceyanActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.activity_classceyan)
    LinearLayout activityClassceyan;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;

    /**
     * Read in initView and sent with every fetch and with every quiz that is opened.
     */
    private String id;//班级ID
    private WorkerclassBean fromJson;
    /**
     * The adapter, the row click listener and the handler all use this list, so a position from
     * any of them indexes the same quiz. It is cleared and refilled, never replaced.
     */
    private ArrayList<WorkerclassBean.ClassqBean> bjzylist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classceyan);
        ButterKnife.bind(this);
        tvTitle.setText("班级测验");
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void onResume() {
        super.onResume();

        //服务器接口--班级测验
        ClassQues();
    }

    @Override
    protected void initData() {

        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every tab starts MainActivity, records the tab to show as 0 to 3 in
                // MainActivity.fragmentid, sets isAddFragment and closes this screen.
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

        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A quiz with no questions only shows a toast. Otherwise type is "1" when every
                // question was reached, e.g. number 10 and reached_number 10, and "2" for anything
                // less, such as 4 of 10.
                if (bjzylist.get(i).getNumber() != 0) {

                    if (bjzylist.get(i).getNumber() == bjzylist.get(i).getReached_number()) {
                        Intent intent = new Intent(getApplicationContext(), CeyanActivity.class);
                        intent.putExtra("title", bjzylist.get(i).getTitle());
                        intent.putExtra("id", "" + bjzylist.get(i).getCq_id());
                        intent.putExtra("bjid", "" + id);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), CeyanActivity.class);
                        intent.putExtra("title", bjzylist.get(i).getTitle());
                        intent.putExtra("id", "" + bjzylist.get(i).getCq_id());
                        intent.putExtra("bjid", "" + id);
                        intent.putExtra("type", "2");
                        startActivity(intent);

                    }

                } else {
                    showToast("暂无习题");
                }
            }
        });

    }

    /**
     * Created on the main thread, so messages are handled there; msg.arg1 must be a valid position
     * in bjzylist.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int arg1 = msg.arg1;
            // The results screen opens only when reached_number equals number, e.g. 10 of 10. A
            // partial count such as 3 of 10 shows the not-finished toast, and zero shows the
            // not-yet-answered toast.
            if (bjzylist.get(arg1).getReached_number() != 0) {//如查有做过题
                if (bjzylist.get(arg1).getNumber() == bjzylist.get(arg1).getReached_number()) {
                    Intent intent = new Intent(getApplicationContext(), CeYanjgActivity.class);
                    intent.putExtra("id", "" + bjzylist.get(arg1).getCq_id());
                    intent.putExtra("bjid", "" + id);
                    startActivity(intent);
                } else if (bjzylist.get(arg1).getReached_number() == 0) {
                    showToast("您还未答过题,请先答题");
                } else {
                    showToast("您还未答完题,请先答题");

                }
            } else {
                showToast("您还未答过题,请先答题");
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Title clicks are bound but do nothing.
            case R.id.tv_title:
                break;
        }
    }

    //服务器接口--班级测验
    public void ClassQues() {
        // The wait dialog is hidden in every callback path, including parse errors and network
        // failure.
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.ClassQues(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid(), id, "5", "2").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("班级测验 URL" + call.request().url().toString());
                    LogUtils.e("班级测验 成功" + response.body().toString());
                    final JSONObject jsonObject = new JSONObject(String.valueOf(response.body().toString()));
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {


                        // The body is parsed twice: first for return_code, then by Gson into the
                        // bean whose classq list fills bjzylist.
                        fromJson = new Gson().fromJson(response.body().toString(), WorkerclassBean.class);
                        // Clearing first keeps repeated resumes from stacking duplicate rows, and
                        // a new adapter is built over the refilled list each time.
                        bjzylist.clear();
                        for (int i = 0; i < fromJson.getClassq().size(); i++) {
                            bjzylist.add(fromJson.getClassq().get(i));
                        }
                        if (bjzylist.size() != 0) {
                            listItem.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            CeYanAdapter ceYanAdapter = new CeYanAdapter(getApplicationContext(), bjzylist, handler);
                            listItem.setAdapter(ceYanAdapter);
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
}
