/*
 * Lists the classes of the current user, fetched with the stored token and uid. Tapping a row
 * opens MyClassActivity with that class's details as string extras. initView sets the layout,
 * binds the views, sets the title and starts GetAppClassList. initData attaches the row listener
 * and the bottom radio-group listener. The response fills classlist, which the adapter and the row
 * listener both read, so a row position is also a list index. Picking a bottom tab sets
 * MainActivity's static fragmentid and isAddFragment, starts MainActivity and finishes this
 * screen.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.Mclassonedapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.MyclassBean;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyClassoneActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.activity_my_classone)
    LinearLayout activityMyClassone;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_shop)
    RadioButton rbShop;
    @Bind(R.id.rb_dd)
    RadioButton rbDd;
    @Bind(R.id.rb_me)
    RadioButton rbMe;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * Holds the classes from the response, in server order. This class only appends to it and
     * never clears it. The adapter holds this same instance.
     */
    private ArrayList<MyclassBean.RegBean> classlist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up every view in
        // the content view.
        setContentView(R.layout.activity_my_classone);
        ButterKnife.bind(this);
        tvTitle.setText("我的班级");
        GetAppClassList();
    }

    @Override
    protected void initData() {

        // position indexes classlist directly. This holds because the adapter was built on the
        // same list instance.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =new Intent(getApplicationContext(),MyClassActivity.class);
                // Each extra is built by string concatenation, so a numeric cid of 12 arrives as
                // "12" and a null value arrives as "null".
                intent.putExtra("id",""+classlist.get(position).getCid());
                intent.putExtra("title",""+classlist.get(position).getRp_name());
                intent.putExtra("title1",""+classlist.get(position).getRs_name());
                intent.putExtra("title2",""+classlist.get(position).getRsa_name());
                intent.putExtra("title3",""+classlist.get(position).getRsb_name());
                intent.putExtra("title4",""+classlist.get(position).getC_number());
                intent.putExtra("title5",""+classlist.get(position).getC_year());
                intent.putExtra("name",""+classlist.get(position).getC_name());
                startActivity(intent);
            }
        });
        // Each tab maps to a MainActivity page index: home 0, shop 1, rb_dd 2, rb_me 3.
        // startActivity only queues the launch, so the static fields are already set when
        // MainActivity is created.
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
    }

    @OnClick({R.id.iv_back, R.id.tvAddress})
    public void onViewClicked(View view) {
        // Only iv_back has a case. A tap on tvAddress reaches this method but falls through
        // without any action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 我的班级
     */
    public void GetAppClassList() {
        // Every path of both callbacks below hides this dialog again, including the exception
        // path.
        showWaitDialog("获取班级列表。。。");
        // The uid is turned into a string by concatenation. Both the token and the uid come from
        // BaseApplication.getSP().
        BaseApplication.apiService.GetAppClassList(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取班级列表 URL" + call.request().url().toString());
                    LogUtils.e("获取班级列表 成功" + response.body().toString());
                    // The body is parsed twice: once as a JSONObject to read return_code, then by
                    // Gson into the full bean. A null body or a missing return_code throws here
                    // and ends in the catch below.
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    // "1000" fills the list. "0001" clears the application data, finishes all
                    // activities, opens LoginActivity and resets MainActivity to page 0. Any other
                    // code shows the server-busy toast.
                    if ("1000".equals(return_code)) {
                        Gson gson = new Gson();
                        MyclassBean bean = gson.fromJson(response.body().toString(), MyclassBean.class);
                        // A null reg array throws NullPointerException, which the catch turns into
                        // the busy toast.
                        for (int i = 0; i < bean.getReg().size(); i++) {
                            classlist.add(bean.getReg().get(i));
                        }
                        // A non-empty list shows the list containers and hides tvnull. An empty
                        // reg array instead shows tvnull, so the user sees an empty state rather
                        // than a blank list.
                        if (classlist.size() != 0) {
                            ll.setVisibility(View.VISIBLE);
                            list.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            Mclassonedapter ada =new Mclassonedapter(getApplicationContext(),classlist);
                            list.setAdapter(ada);
                            // The address line shows the city of the first class only. For
                            // example, with three classes the city of classlist.get(0) is shown.
                            tvAddress.setText(classlist.get(0).getCity());
                        }else  {
                            ll.setVisibility(View.GONE);
                            list.setVisibility(View.GONE);
                            tvnull.setVisibility(View.VISIBLE);
                        }

                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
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



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This second bind repeats the required lookups. It succeeds only if the content view is
        // already set when super.onCreate returns.
        ButterKnife.bind(this);
    }
}
