/*
 * Shows the user's delivery addresses, reloads them from the server each time the screen resumes,
 * and lets the user add, edit, delete or pick one. GetAppAddress refills the shared addlist and
 * gives it, together with the handler, to a new list adapter. Messages that reach the handler
 * carry an action code and a row index into addlist. Deleting goes through DeleAppAddress, which
 * reloads the list when the server reports success. Adding and editing open AddAddressActivity,
 * and the reload in onResume shows their results when the user comes back.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.AddressListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.AddressBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.activity_address)
    LinearLayout activityAddress;
    @Bind(R.id.rlAddress)
    RelativeLayout rlAddress;
    @Bind(R.id.list)
    ListView list;
    /**
     * Holds the "state" intent extra; only the value "1" enables returning a chosen address in
     * case 13, and it is null when the extra is absent.
     */
    private String state;
    /**
     * Last successfully parsed response; addlist is copied from its entries.
     */
    private AddressBean address;

    /**
     * Message contract: arg1 selects the action (11 edit, 12 delete, 13 select) and what is the
     * row position, used as an index into addlist as last loaded.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            // The switch is on arg1, not what; any other arg1 value is ignored.
            switch (msg.arg1) {
                case 11:
                    Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                    // Type "2" together with the entry under "add" opens the edit form; the add
                    // row sends type "1" with no entry.
                    intent.putExtra("type", "2");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("add", addlist.get(what));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 12:
                    DeleAppAddress(addlist.get(what).getAid());
                    break;
                case 13:
                    // Tapping a row only returns a result in pick mode; otherwise nothing happens
                    // here.
                    if ("1".equals(state)) {
                        Intent intent1 = new Intent();
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("bun", addlist.get(what));
                        intent1.putExtras(bundle1);
                        // The caller must check result code 110 and read the entry under the key
                        // "bun".
                        setResult(110, intent1);
                        finish();
                    }
                    break;
            }
        }
    };
    /**
     * Kept as one instance and refilled in place, so row indexes in handler messages and the
     * adapter refer to the same list.
     */
    private ArrayList<AddressBean.AddresBean> addlist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);

        tvTitle.setText("收货地址");
        // Read once at creation; later intents do not change it.
        state = getIntent().getStringExtra("state");
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after returning from AddAddressActivity, so new or edited
        // addresses appear without a manual refresh.
        GetAppAddress();
    }

    @OnClick({R.id.iv_back, R.id.rlAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlAddress:
                //添加地址
                Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    //获取用户收货地址信息
    public void GetAppAddress(){
        // The user id is joined with "" to pass it as a String parameter; the reply is a raw JSON
        // string and is parsed below.
        BaseApplication.apiService.GetAppAddress(BaseApplication.getSP().getUid()+"").
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("获取地址 " +"URL"+call.request().url().toString());
                            LogUtils.e("获取地址 " +"成功"+response.body().toString());

                            JSONObject object = new JSONObject(response.body().toString());
                            String return_code = object.getString("return_code");
                            // Only "1000" counts as success; any other code leaves the list as it
                            // was and shows the busy toast.
                            if ("1000".equals(return_code)) {
                                Gson gson = new Gson();
                                address = gson.fromJson(response.body().toString(), AddressBean.class);
                                // Clearing before addAll replaces the entries, so reloading never
                                // duplicates them.
                                addlist.clear();
                                addlist.addAll(address.getAddres());
                                // An empty result hides the list and shows the tvnull view
                                // instead.
                                if(addlist.size() != 0){
                                    list.setVisibility(View.VISIBLE);
                                    tvnull.setVisibility(View.GONE);
                                    // A new adapter is made on each load and is given the handler,
                                    // so row actions come back as the messages handled above.
                                    AddressListAdapter adapter = new AddressListAdapter(getApplicationContext(),addlist,handler);
                                    list.setAdapter(adapter);
                                }else{
                                    list.setVisibility(View.GONE);
                                    tvnull.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showToast("服务器繁忙");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 " +"失败"+call.request().url().toString());
                        LogUtils.e("失败内容"+t.toString());
                        showToast("服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }
    //删除收货地址
    public void DeleAppAddress(int aid){
        // The dialog is shown before the request; every branch of both callbacks hides it again.
        showWaitDialog("删除中。。。");
        BaseApplication.apiService.DeleAppAddress(aid+"").
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            LogUtils.e("删除地址 " +"URL"+call.request().url().toString());
                            LogUtils.e("删除地址 " +"成功"+response.body().toString());

                            JSONObject object = new JSONObject(response.body().toString());
                            String return_code = object.getString("return_code");
                            if ("1000".equals(return_code)) {
                               // The reload is asynchronous, so the success toast appears before
                               // the refreshed list arrives.
                               GetAppAddress();
                                showToast("删除成功");
                            } else {
                                showToast("服务器繁忙");
                            }
                            // Runs for every return code, so the dialog closes even when the
                            // delete is refused.
                            hideWaitDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙");
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 " +"失败"+call.request().url().toString());
                        LogUtils.e("失败内容"+t.toString());
                        showToast("服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }
}
