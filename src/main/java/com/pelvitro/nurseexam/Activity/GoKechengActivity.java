/*
 * Loads the courses of one class once, when the screen starts, and either lists them in mlist or
 * shows tvnull when there are none. initView reads the class id before calling
 * GetAppCurriculumClass, because the request sends that id. The response callback fills kclist and
 * the row click handler reads it, so a tapped row's position indexes straight into the course it
 * shows. That course's fields go to PlayVedioActivity as extras.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.KCAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KCBean;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 班级课程: the courses of the class whose id MyClassActivity passes as "id". A course opens in
 * PlayVedioActivity with the extras MyKCActivity gives it.
 */
public class GoKechengActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.mlist)
    ListView mlist;

    private String id;
    /**
     * Shared by the callback that fills it and the click handler that reads it; its order is the
     * adapter's row order.
     */
    private ArrayList<KCBean.CurrCBean> kclist = new ArrayList<KCBean.CurrCBean>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_go_kecheng);
        ButterKnife.bind(this);
        tvTitle.setText("班级课程");
        id = getIntent().getStringExtra("id");
        GetAppCurriculumClass();
    }

    @Override
    protected void initData() {
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Intent intent = new Intent(getApplicationContext(), PlayVedioActivity.class);
                // Each value is sent as a String via + "", whatever the bean's field type; only
                // the name is passed as the getter returns it.
                intent.putExtra("cuclid", kclist.get(i).getCucl_id() + "");
                // Both "mianfei" and "chage" carry the same charge value.
                intent.putExtra("mianfei", kclist.get(i).getCharge() + "");
                intent.putExtra("url", kclist.get(i).getCucl_urlname() + "");
                intent.putExtra("chage", kclist.get(i).getCharge() + "");
                intent.putExtra("shijian", kclist.get(i).getEffective_time() + "");
                intent.putExtra("name", kclist.get(i).getCucl_name());
                // The fixed type "2" is the only extra that does not come from the course.
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void GetAppCurriculumClass() {
        // The wait dialog is hidden on every path of both callbacks: success, error code,
        // exception and network failure.
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetAppCurriculumClass(BaseApplication.getSP().getUid() + "", id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("班级课程 URL" + call.request().url().toString());
                    LogUtils.e("班级课程 成功" + response.body().toString());
                    // The body is parsed twice. It is first read as a JSONObject just to get
                    // return_code, and only on "1000" is it parsed by Gson into KCBean; any other
                    // code gets the busy toast.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        KCBean bean = new Gson().fromJson(response.body().toString(), KCBean.class);
                        kclist.clear();
                        // A null course list throws here and ends in the catch block's busy toast,
                        // with kclist already cleared.
                        for (int i = 0; i < bean.getCurrC().size(); i++) {
                            kclist.add(bean.getCurrC().get(i));
                        }
                        // An empty result hides mlist and shows tvnull; the adapter is set only
                        // when there are rows.
                        if (kclist.size() != 0) {
                            mlist.setAdapter(new KCAdapter(getApplicationContext(), kclist));
                        } else {
                            tvnull.setVisibility(View.VISIBLE);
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
}
