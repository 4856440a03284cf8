/*
 * Shows two kinds of notices in one list: class notices (type "1") and system notices (type "2").
 * Tapping a tab sets typeint, restyles the labels and underlines, and requests that type; lazyLoad
 * and onResume request whichever type typeint holds. Each asynchronous response checks
 * return_code, then either refills bjxxlist or xtxxilist and sets the matching adapter, or shows
 * the empty text. Code "0001" sends the user to LoginActivity. Item taps read the list that the
 * current adapter shows and open SystemMessageInfoActivity with the tapped item.
 */
package com.pelvitro.nurseexam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Activity.LoginActivity;
import com.pelvitro.nurseexam.Activity.MainActivity;
import com.pelvitro.nurseexam.Activity.SystemMessageInfoActivity;
import com.pelvitro.nurseexam.Adapter.Messagedapter;
import com.pelvitro.nurseexam.Adapter.Messaxtxxgedapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.base.BaseFragment;
import com.pelvitro.nurseexam.bean.XTxxiBean;
import com.pelvitro.nurseexam.bean.XxiBean;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XXFragment extends BaseFragment {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvClass)
    TextView tvClass;
    @Bind(R.id.classLine)
    View classLine;
    @Bind(R.id.tvSystem)
    TextView tvSystem;
    @Bind(R.id.tvnull)
    TextView tvnull; //文字
    @Bind(R.id.systemLine)
    View systemLine;
    @Bind(R.id.list_item)
    ListView listItem;

    /**
     * Replaced with a new Intent on every item tap.
     */
    private Intent mIntent;

    private List<String> stringlist = new ArrayList<>();
    private Messagedapter messagedapter;

    /**
     * Holds the last parsed class-notice response and is replaced by each new one.
     */
    private XxiBean xxiBean; //班级信息
    /**
     * Set in initView, so lazyLoad sends a request only after the bound views exist.
     */
    private boolean isPrepared = false;
    /**
     * typeint tells which tab is selected, so it must stay 1 or 2.
     */
    private int typeint = 1;

    /**
     * Handed to Messagedapter, then cleared and refilled on each class-notice response; the item
     * click handler indexes this same list.
     */
    private ArrayList<XxiBean.ReginNotBean> bjxxlist = new ArrayList<>();
    /**
     * The system-notice counterpart, shown through Messaxtxxgedapter and refilled the same way.
     */
    private ArrayList<XTxxiBean.SystemMesBean> xtxxilist = new ArrayList<>();

    private XTxxiBean xTxxiBean;

    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("消息通知");

        isPrepared = true;
    }

    @Override
    protected void initData() {
        // Registered once; each tap picks its branch from the adapter set at that moment, not from
        // typeint.
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes bjxxlist or xtxxilist, picked by the adapter that is currently
                // shown.
                if (parent.getAdapter() instanceof Messagedapter) {
                    //班级消息
                    mIntent = new Intent(getActivity(), SystemMessageInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // For a tap on row 0 of the class notices, the extras carry bjxxlist.get(0)
                    // under "bun", its n_id as a string under "id" and "1" under "type".
                    bundle.putSerializable("bun", bjxxlist.get(position));
                    mIntent.putExtras(bundle);
                    mIntent.putExtra("id", bjxxlist.get(position).getN_id() + "");
                    mIntent.putExtra("type", "1");
                    getActivity().startActivity(mIntent);
                } else if (parent.getAdapter() instanceof Messaxtxxgedapter) {
                    //系统通知
                    mIntent = new Intent(getActivity(), SystemMessageInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // System notices use the key "bunxt", pass sid as the id and set type "2".
                    bundle.putSerializable("bunxt", xtxxilist.get(position));
                    mIntent.putExtras(bundle);
                    mIntent.putExtra("type", "2");
                    mIntent.putExtra("id", xtxxilist.get(position).getSid() + "");
                    getActivity().startActivity(mIntent);
                }
            }

        });
    }

    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible:" + isVisible);
        // Loads only when the view is ready and visible, and asks for the tab that typeint
        // selects.
        if (isPrepared && isVisible) {
            // Any typeint other than 1 requests system notices.
            GetAppRegionProfesStageClassNotice(typeint == 1 ? "1" : "2");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_xx;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields set by the generated binder once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tvClass, R.id.tvSystem})
    public void onClick(View view) {
        // Ids other than the two tabs fall through with no effect.
        switch (view.getId()) {
            case R.id.tvClass:
                // typeint is set before the request, because the response is shown only if typeint
                // still matches it when it arrives.
                typeint = 1;
                // The selected tab gets colorAccent for its label and underline; the other tab
                // gets text_color and cccccc.
                tvClass.setTextColor(getResources().getColor(R.color.colorAccent));
                tvSystem.setTextColor(getResources().getColor(R.color.text_color));
                classLine.setBackgroundResource(R.color.colorAccent);
                systemLine.setBackgroundResource(R.color.cccccc);
                GetAppRegionProfesStageClassNotice("1");
                break;
            case R.id.tvSystem:
                typeint = 2;
                tvClass.setTextColor(getResources().getColor(R.color.text_color));
                tvSystem.setTextColor(getResources().getColor(R.color.colorAccent));
                classLine.setBackgroundResource(R.color.cccccc);
                systemLine.setBackgroundResource(R.color.colorAccent);
                GetAppRegionProfesStageClassNotice("2");
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the selected tab, so its list is fetched again after returning from
        // SystemMessageInfoActivity.
        if (typeint == 1) {
            GetAppRegionProfesStageClassNotice("1");
        } else {
            GetAppRegionProfesStageClassNotice("2");
        }
    }

    /**
     * 网页请求---- 班级信息展示与系统通知
     * <p>
     * type   消息通知  1（班级通知   ）   2 （系统通知  ）
     */
    public void GetAppRegionProfesStageClassNotice(final String type) {
        // Sends the token, the user id as a string, "-1" and the type. enqueue returns at once,
        // and Retrofit delivers the callback later on the main thread, so the views can be updated
        // inside it.
        BaseApplication.apiService.GetAppRegionProfesStageClassNotice(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", "-1", type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("消息通知 URL" + call.request().url().toString());
                    LogUtils.e("消息通知 成功" + response.body().toString());
                    // The body arrives as a raw String; return_code is read with JSONObject first,
                    // and the full body is parsed again with Gson below. A null body throws here
                    // and ends in the catch.
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    // Return codes other than "1000" and "0001" leave the screen unchanged.
                    if ("1000".equals(return_code)) {
                        // The branch follows the type this request sent; a reply for a tab that is
                        // no longer selected is ignored.
                        if (typeint == 1 && "1".equals(type)) {
                            xxiBean = new Gson().fromJson(response.body().toString(), XxiBean.class);
                            //  班级通知
                            bjxxlist.clear();
                            // The list is refilled in place, so after an empty response it holds
                            // nothing and no stale rows remain.
                            for (int i = 0; i < xxiBean.getReginNot().size(); i++) {
                                bjxxlist.add(xxiBean.getReginNot().get(i));
                            }
                            // For example, a response with three notices shows the list with three
                            // rows, while one with none hides the list and puts "暂无班级通知" in
                            // tvnull.
                            if (bjxxlist.size() != 0) {
                                tvnull.setVisibility(View.GONE);
                                listItem.setVisibility(View.VISIBLE);
                                // A new adapter is set on each response, and this is also what
                                // switches the item click handler over to bjxxlist.
                                messagedapter = new Messagedapter(getActivity(), bjxxlist);
                                listItem.setAdapter(messagedapter);
                            } else {
                                tvnull.setVisibility(View.VISIBLE);
                                tvnull.setText("暂无班级通知");
                                listItem.setVisibility(View.GONE);
                            }

                        } else if (typeint == 2 && "2".equals(type)) {
                            //系统通知
                            xTxxiBean = new Gson().fromJson(response.body().toString(), XTxxiBean.class);
                            xtxxilist.clear();
                            for (int i = 0; i < xTxxiBean.getSystemMes().size(); i++) {
                                xtxxilist.add(xTxxiBean.getSystemMes().get(i));
                            }
                            if (xtxxilist.size() != 0) {
                                tvnull.setVisibility(View.GONE);
                                listItem.setVisibility(View.VISIBLE);
                                // Setting this adapter makes later item taps read xtxxilist.
                                Messaxtxxgedapter ada = new Messaxtxxgedapter(getActivity(), xtxxilist);
                                listItem.setAdapter(ada);
                            } else {
                                tvnull.setVisibility(View.VISIBLE);
                                tvnull.setText("暂无系统通知");
                                listItem.setVisibility(View.GONE);
                            }
                        }
                    } else if ("0001".equals(return_code)) {
                        // Shows a toast, calls clearData and finishAllActivity on the application,
                        // opens LoginActivity, and resets MainActivity.fragmentid to 0 and
                        // isAddFragment to true.
                        ToastUtils.showInfo(getActivity(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    }
                } catch (Exception e) {
                    // Any exception from the body, the JSON or Gson parsing or the view updates is
                    // printed, and hideWaitDialog is called.
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure the lists and views stay as they were; only the logging and
                // hideWaitDialog run.
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }
}
