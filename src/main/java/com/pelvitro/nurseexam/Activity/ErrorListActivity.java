/*
 * Shows a list of wrongly answered questions in one of two modes chosen by the "typ" extra: "1"
 * loads the user's own error ranking and offers an edit/delete mode, and any other value loads a
 * high-frequency ranking. Each onResume starts GetClassQuesErrorUidT, whose callback refills
 * bjzylist, shares it through BaseApplication.bjzyyylist and installs a fresh adapter. In edit
 * mode, row taps toggle each item's ischeck flag. The right-hand button then joins the checked
 * ids, asks for confirmation in a popup, and calls GetClassQuesErrorUidTyichu, which reloads the
 * list on success. The bottom radio group leaves for MainActivity after setting its static tab
 * fields.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.ErrorList1Adapter;
import com.pelvitro.nurseexam.Adapter.ErrorListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorListActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.list_item)
    ListView listItem;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;

    private Intent intent;
    private List<String> strings = new ArrayList<>();
    private WrongTiBean wrongTiBean;
    /**
     * Reads arg1 from each message but does nothing further with it; the handler is passed to both
     * adapters.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final int pos = msg.arg1;
        }
    };
    /**
     * Views looked up inside the removal confirmation popup; they are reassigned each time a new
     * popup is built.
     */
    private TextView tvtit, tvContext1, tvquxiao, tvqueding;
    private LinearLayout ll, llt;
    /**
     * "1" selects the personal error ranking with editing; any other value, including null,
     * selects the high-frequency ranking.
     */
    private String typ;
    private CenterPopWindow window;
    /**
     * Colon-separated ids of the checked questions, rebuilt from empty on every delete tap.
     */
    private String qqid = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_error_list);
        ButterKnife.bind(this);
        // Edit mode always starts off, so list taps first open question details.
        isbianji = false;
        typ = getIntent().getStringExtra("typ");
    }


    @Override
    protected void onResume() {
        // The literal is compared first, so a missing extra (null) falls to the high-frequency
        // branch instead of throwing.
        if ("1".equals(typ)) {
            tvTitle.setText("错题排行");
            // The uid is turned into a string by concatenation; the high-frequency request sends
            // an empty uid instead.
            GetClassQuesErrorUidT("1", "" + BaseApplication.getSP().getUid());
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("编辑");
        } else {
            tvTitle.setText("高频排行");
            GetClassQuesErrorUidT("2", "");
        }
        super.onResume();
    }

    private ErrorListAdapter errorListAdapter;
    private ErrorList1Adapter errorList1Adapter;
    /**
     * true while the list is in selection mode; it decides both what a row tap does and what the
     * right-hand button does.
     */
    private boolean isbianji;

    @Override
    protected void initData() {
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    // Setting the statics after startActivity still works, because the new
                    // activity is created only after this callback returns on the main thread. The
                    // four branches differ only in fragmentid, 0 to 3.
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
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isbianji) {
                    // errorListAdapter exists only after a non-empty load in mode "1", so in every
                    // other case the edit button does nothing.
                    if (errorListAdapter == null) {
                        return;
                    }

                    tv_right.setText("删除");
                    isbianji = true;
                    // show(1) is the adapter state used while selecting; show(2) is used outside
                    // edit mode.
                    errorListAdapter.show(1);

                } else {
                    // Collect the ids of the checked questions, separated by ':'
                    qqid = "";
                    // Example: if the items with q_id 5 and 9 are checked, qqid becomes "5:9:",
                    // with a trailing colon.
                    for (int i = 0; i < bjzylist.size(); i++) {
                        if (bjzylist.get(i).ischeck) {
                            qqid = qqid + bjzylist.get(i).getQ_id() + ":";
                        }
                    }
                    // Nothing checked: edit mode is left without a prompt, and the adapter is
                    // redrawn in its normal state.
                    if ("".equals(qqid)) {
                        errorListAdapter.show(2);
                    } else {
                        window = new CenterPopWindow(ErrorListActivity.this, R.layout.alertdialog_down);
                        window.setBackgroundDrawable(new PaintDrawable());

                        tvtit = (TextView) window.getView(R.id.tvTitle);
                        ll = (LinearLayout) window.getView(R.id.ll);
                        llt = (LinearLayout) window.getView(R.id.llt);
                        tvContext1 = (TextView) window.getView(R.id.tvContext);
                        tvquxiao = (TextView) window.getView(R.id.tvquxiao);
                        tvqueding = (TextView) window.getView(R.id.tvqueding);
                        tvtit.setText("提示");
                        tvContext1.setText("确定移除该问题?");
                        // Cancel clears every check flag so that the next edit session starts with
                        // nothing selected.
                        tvquxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int i = 0; i < bjzylist.size(); i++) {
                                    bjzylist.get(i).setIscheck(false);
                                }
                                window.dismissPopupWindow();
                                errorListAdapter.show(2);
                            }
                        });
                        tvqueding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type "3" asks the server to remove the ids gathered in qqid; the
                                // reload that follows success refreshes the list.
                                GetClassQuesErrorUidTyichu("3", "" + BaseApplication.getSP().getUid(), qqid);
                                for (int i = 0; i < bjzylist.size(); i++) {
                                    bjzylist.get(i).setIscheck(false);
                                }
                                window.dismissPopupWindow();
                                errorListAdapter.show(2);

                            }
                        });
                        // Empty listeners make these layouts clickable, so taps on them are
                        // consumed there and do nothing.
                        llt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                    // Edit mode ends as soon as this tap is handled, before the user answers the
                    // popup. The popup callbacks work only from the already-built qqid.
                    tv_right.setText("编辑");
                    isbianji = false;

                }
            }
        });
        listItem.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {


                // Returning false leaves the long press unconsumed, so nothing is done with it
                // here.
                return false;
            }
        });
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                if (!isbianji) {
                    // Mode "1" opens TextWrongActivity and any other mode opens WrongtextActivity.
                    // Both receive the row index as "pos" and the mode as "title".
                    if ("1".equals(typ)) {
                        intent = new Intent(getApplicationContext(), TextWrongActivity.class);
                        intent.putExtra("pos", i);
                    } else {
                        intent = new Intent(getApplicationContext(), WrongtextActivity.class);
                        intent.putExtra("pos", i);
                    }
                    intent.putExtra("title", typ);
                    startActivity(intent);
                } else {
                    // Edit mode can be entered only when errorListAdapter exists. The index i
                    // addresses bjzylist, because that list backs the adapter.
                    if (bjzylist.get(i).ischeck) {
                        bjzylist.get(i).setIscheck(false);
                    } else {
                        bjzylist.get(i).setIscheck(true);
                    }
                    errorListAdapter.show(1);

                }


            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    /**
     * Shows a wait dialog and requests a ranking of the given type for the uid and the current
     * BaseApplication.qcc_id. The body is read twice: once as JSON for return_code, and once
     * through Gson into WrongTiBean.
     */
    public void GetClassQuesErrorUidT(String type, String uid) {

        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetClassQuesErrorUidT(type, uid, String.valueOf(BaseApplication.qcc_id)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("错题排行 URL" + call.request().url().toString());
                    // A null body throws here, and the catch block then shows the busy toast and
                    // hides the dialog.
                    LogUtils.e("错题排行 成功" + response.body().toString());

                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    // Only "1000" counts as success; any other code leaves the old list and
                    // adapter in place and shows a toast.
                    if ("1000".equals(return_code)) {
                        wrongTiBean = new Gson().fromJson(response.body().toString(), WrongTiBean.class);

                        // The list is refilled in place rather than replaced, so any adapter or
                        // shared reference holding bjzylist sees the new contents. Once a
                        // non-empty result has been shared, BaseApplication.bjzyyylist is this
                        // same object.
                        bjzylist.clear();
                        BaseApplication.bjzyyylist.clear();

                        for (int i = 0; i < wrongTiBean.getQuesW().size(); i++) {
                            bjzylist.add(wrongTiBean.getQuesW().get(i));
                        }


                        // An empty result hides the list and shows the tvnull view instead.
                        if (bjzylist.size() != 0) {
                            BaseApplication.bjzyyylist = bjzylist;
                            tvnull.setVisibility(View.GONE);
                            listItem.setVisibility(View.VISIBLE);


                            // Only mode "1" gets the editable ErrorListAdapter, which starts in
                            // its normal state show(2). Other modes use ErrorList1Adapter.
                            if ("1".equals(typ)) {
                                errorListAdapter = new ErrorListAdapter(ErrorListActivity.this, bjzylist, handler);
                                listItem.setAdapter(errorListAdapter);
                                errorListAdapter.show(2);
                            } else {
                                errorList1Adapter = new ErrorList1Adapter(ErrorListActivity.this, bjzylist, handler);
                                listItem.setAdapter(errorList1Adapter);
                            }

                        } else {
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }


                    } else {
                        showToast("服务器繁忙");
                    }

                    // The dialog is hidden on both the success path and the error-code path.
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
     * Backing list for both adapters; each item carries the ischeck flag used for selection.
     */
    private ArrayList<WrongTiBean.QuesWBean> bjzylist = new ArrayList<WrongTiBean.QuesWBean>();

    /**
     * Sends a removal request for the colon-joined q_id string, for example "5:9:", together with
     * the user id and qcc_id.
     */
    public void GetClassQuesErrorUidTyichu(String type, String uid, String q_id) {

        showWaitDialog("移除中。。。");
        BaseApplication.apiService.GetClassQuesErrorUidTyi(type, uid, q_id, String.valueOf(BaseApplication.qcc_id)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("移除中 URL" + call.request().url().toString());
                    LogUtils.e("移除中 成功" + response.body().toString());


                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {

                        // On success the wait dialog stays up, and the mode "1" reload that starts
                        // here hides it when its own callback finishes.
                        GetClassQuesErrorUidT("1", "" + BaseApplication.getSP().getUid());

                    } else {
                        // On failure the dialog is hidden here, and the list keeps its old
                        // contents.
                        showToast("服务器繁忙");
                        hideWaitDialog();
                    }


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
