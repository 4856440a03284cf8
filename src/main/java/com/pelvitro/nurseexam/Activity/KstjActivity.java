/*
 * Exam-statistics screen. On creation it asks the server for the current user's exam records and
 * copies them into kstjlist. It publishes the same list as BaseApplication.kstjzonglist and shows
 * either the list or an empty-state text. Tapping a row opens kstjxqActivity with just the row
 * index. The bottom tab group returns to MainActivity by setting its static fragmentid and
 * isAddFragment. A "0001" reply clears stored data, closes every screen and sends the user to
 * login.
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
import com.pelvitro.nurseexam.Adapter.KstjListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KstjBean;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KstjActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.activity_kstj)
    LinearLayout activityKstj;

    /**
     * Records are only appended and never cleared. The same object is shared as
     * BaseApplication.kstjzonglist, so both names see identical contents.
     */
    private ArrayList<KstjBean.QuesExaBean> kstjlist=new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kstj);
        ButterKnife.bind(this);
        tvTitle.setText("考试统计");
        // The request starts before initData installs the listeners. Retrofit's enqueue runs the
        // call in the background and, on Android, delivers callbacks on the main thread, which is
        // why the callbacks can update views directly.
        GetQuesExamin();
    }

    @Override
    protected void initData() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), kstjxqActivity.class);
                // Only the index is sent. It matches positions in kstjlist and the shared
                // kstjzonglist because the adapter is built over that same list in the same order.
                intent.putExtra("pos",position);
                startActivity(intent);
            }
        });
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab maps to a fragmentid from 0 to 3. startActivity only schedules the
                // launch, so setting the statics right after it still happens before the new
                // MainActivity runs. This screen then closes.
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_shop) {
                    Intent intent=new Intent(getApplicationContext(),MainActivity.class);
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
    }


    /**
     * Back only closes this screen. The tab handler below is what returns to MainActivity with a
     * chosen tab.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    public void GetQuesExamin() {
        // Every path in both callbacks, including the exception path, hides this dialog again.
        showWaitDialog("获取数据中。。。");
        // The uid is turned into text by concatenation, and the stored token is sent alongside it.
        Call<String> getQuesExamin = BaseApplication.apiService.GetQuesExamin(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken());
        getQuesExamin.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("考试统计 URL" + call.request().url().toString());
                    // response.body() is null for an HTTP error status. The NullPointerException
                    // this throws is caught below and shown as the busy toast.
                    LogUtils.e("考试统计 成功" + response.body().toString());
                    // The body is parsed twice, once as a JSONObject just to read return_code,
                    // then fully with Gson on success.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        KstjBean kstjBean = new Gson().fromJson(response.body().toString(), KstjBean.class);
                        for (int a=0;a<kstjBean.getQuesExa().size();a++){
                            kstjlist.add( kstjBean.getQuesExa().get(a));
                        }
                        // This assigns the reference, not a copy, so later appends to kstjlist
                        // also show up through the shared field.
                        BaseApplication.kstjzonglist=kstjlist;
                        // An empty result hides the list and shows tvnull instead of attaching an
                        // empty adapter.
                        if (kstjlist.size() !=0){
                            KstjListAdapter kstjListAdapter=new KstjListAdapter(getApplicationContext(),kstjlist);
                            list.setAdapter(kstjListAdapter);
                        }else {
                            tvnull.setVisibility(View.VISIBLE);
                            list.setVisibility(View.GONE);
                        }

                    } else if ("0001".equals(return_code)){
                        // "0001" is handled as an expired session. Stored data is cleared, all
                        // activities are finished, the login screen is opened, and MainActivity is
                        // reset to its first tab for the next entry.
                        ToastUtils.showInfo(getApplicationContext(),"账户失效,请重新登录");

                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(),LoginActivity.class));
                        MainActivity.fragmentid=0;
                        MainActivity.isAddFragment=true;

                    }else {
                        // Any other return_code gets the same busy message as a network failure.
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
