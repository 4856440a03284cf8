/*
 * Shows the homework list for one class and opens a chosen assignment. initView reads the class id
 * from the intent and starts an asynchronous ClassQues request. The reply refills bjzylist, which
 * backs a new WorkerAdapter, or shows the tvnull empty text instead. initData makes the bottom
 * radio group reopen MainActivity on a chosen tab. It also makes list taps open WorkertextActivity
 * for entries that have questions. List positions index straight into bjzylist, so the list and
 * the adapter must stay in step.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.pelvitro.nurseexam.Adapter.WorkerAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WorkerclassBean;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassWorkerActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.activity_class_worker)
    LinearLayout activityClassWorker;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * Class id from the "id" extra; sent to ClassQues and forwarded to WorkertextActivity as
     * "bjid".
     */
    private String id;
    private WorkerclassBean fromJson;
    /**
     * Shared backing list of the adapter; it is cleared and refilled on each successful reply.
     */
    private ArrayList<WorkerclassBean.ClassqBean> bjzylist = new ArrayList<WorkerclassBean.ClassqBean>();
    private WorkerAdapter workerAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_worker);
        ButterKnife.bind(this);
        tvTitle.setText("班级作业");
        // getStringExtra returns null when the extra is absent, and that value is used as-is in
        // the request.
        id = getIntent().getStringExtra("id");
        ClassQues();
    }

    @Override
    protected void initData() {
        // Each radio id stores a tab index (0 to 3) in MainActivity.fragmentid and sets
        // isAddFragment. This screen then finishes, so Back does not return here.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // An entry whose number is 0 has nothing to open. For example, tapping position 2
                // when bjzylist.get(2).getNumber() is 0 only shows a toast.
                if (bjzylist.get(i).getNumber() != 0) {
                    Intent intent = new Intent(getApplicationContext(), WorkertextActivity.class);
                    intent.putExtra("title", bjzylist.get(i).getTitle());
                    // The "" prefix turns the numeric cq_id and the class id into strings; a null
                    // id would become the text "null".
                    intent.putExtra("id", "" + bjzylist.get(i).getCq_id());
                    intent.putExtra("bjid", "" + id);
                    startActivity(intent);
                } else {
                    showToast("暂无习题");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        // The title click also lands here but matches no case, so only the back button closes the
        // screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 班级作业
     */
    public void ClassQues() {
        // Sends the token, the user id as a string, the class id and two fixed arguments, all
        // passed as given. The reply arrives on the callback below.
        BaseApplication.apiService.ClassQues(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid(), id, "5", "1")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("班级作业" + " URL" + call.request().url().toString());
                            // A missing body, for example on an error status, throws here and ends
                            // in the catch block.
                            LogUtils.e("班级作业" + " 成功" + response.body().toString());
                            // The status is read with JSONObject before the Gson parse, and only
                            // "1000" counts as success.
                            final String return_code = new JSONObject(response.body().toString()).getString("return_code");
                            if ("1000".equals(return_code)) {
                                fromJson = new Gson().fromJson(response.body().toString(), WorkerclassBean.class);
                                // The list is cleared before refilling so a repeated reply does
                                // not duplicate entries. A null classq throws here and is
                                // handled by the catch below.
                                bjzylist.clear();
                                for (int i = 0; i < fromJson.getClassq().size(); i++) {
                                    bjzylist.add(fromJson.getClassq().get(i));
                                }
                                // An empty classq array hides the list and shows the empty text
                                // instead of an empty adapter.
                                if (bjzylist.size() != 0) {
                                    listItem.setVisibility(View.VISIBLE);
                                    tvnull.setVisibility(View.GONE);
                                    workerAdapter = new WorkerAdapter(getApplicationContext(), bjzylist);
                                    listItem.setAdapter(workerAdapter);
                                } else {
                                    listItem.setVisibility(View.GONE);
                                    tvnull.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any other return_code only shows a toast; the list and the empty
                                // text keep their current visibility.
                                showToast("服务器繁忙");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hideWaitDialog();
                            listItem.setVisibility(View.GONE);
                            tvnull.setVisibility(View.VISIBLE);
                            showToast("服务器繁忙");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中" + " 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        hideWaitDialog();
                    }
                });
    }
}
