/*
 * Searches products by name and opens the chosen result. The search button reads the trimmed text,
 * rejects an empty query and sends one request. Its reply replaces the result list and switches
 * between showing the list and the empty-result layout. Tapping a row opens ShopInfoActivity with
 * that row's cid. sousuolist is shared state: the adapter and the click listener both read it, so
 * row positions match list indexes.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.SousuoAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.SousuoBean;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SousuoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.Etsearch)
    EditText Etsearch;
    @Bind(R.id.tvsearch)
    TextView tvsearch;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.tvnull)
    LinearLayout tvnull;
    @Bind(R.id.activity_sousuo)
    LinearLayout activitySousuo;
    /**
     * Holds the current results. It is cleared and refilled on each successful search, and the row
     * click listener reads it by position.
     */
    private ArrayList<SousuoBean.PageBean.DateListBean> sousuolist=new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sousuo);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Uses listItem, so initView must already have bound the views. The cid is sent as a
        // string by appending it to an empty string.
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(getApplicationContext(), ShopInfoActivity.class);
                intent.putExtra("cid",""+sousuolist.get(i).getCid());
                startActivity(intent);
            }
        });
    }



    @OnClick({R.id.iv_back, R.id.tvsearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvsearch:
                // Whitespace-only input trims to empty and is rejected with a toast before any
                // request is made.
                String sousuo = Etsearch.getText().toString().trim();
                if(TextUtils.isEmpty(sousuo)){
                    showToast("请输入搜索内容");
                    return;
                }
                Commodity(sousuo);
                break;
        }
    }

    /**
     * 搜索商品
     */
    public void Commodity(String name) {
        // The wait dialog shown here is hidden on every path: after either return_code branch, in
        // the catch and in onFailure.
        showWaitDialog("获取数据中。。。");
        // Only name varies between searches; the other eight arguments are fixed strings.
        BaseApplication.apiService.Commodity("4","1","1","20",name,"-1","-1","-1","-1").enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("搜索商品为 URL" + call.request().url().toString());
                    LogUtils.e("搜索商品为 成功" + response.body().toString());
                    String returnCode = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(returnCode)) {
                        SousuoBean sousuoBean = new Gson().fromJson(response.body().toString(), SousuoBean.class);
                        // The old results are dropped before the new ones are copied in, so each
                        // search replaces the list rather than adding to it.
                        sousuolist.clear();
                        for(int i=0;i<sousuoBean.getPage().getDateList().size();i++){
                            sousuolist.add(sousuoBean.getPage().getDateList().get(i));
                        }
                        // Zero results hide the list and show the tvnull layout. Otherwise a new
                        // SousuoAdapter over sousuolist is set on each search.
                        if(sousuolist.size()!=0){
                            listItem.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            SousuoAdapter sousuoAdapter=new SousuoAdapter( getApplicationContext(),sousuolist);
                            listItem.setAdapter(sousuoAdapter);
                        }else {
                            listItem.setVisibility(View.GONE);
                            tvnull.setVisibility(View.VISIBLE);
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
                // Runs when the call itself fails. It logs the URL and the throwable, then hides
                // the dialog after the toast.
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

}
