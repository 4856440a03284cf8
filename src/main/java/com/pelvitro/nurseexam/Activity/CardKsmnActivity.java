/*
 * Shows a grid of the WenTi items passed by Intent, counts them by state, and on tvTijiao either
 * closes or opens CardKsmnTiActivity depending on static state held in BaseApplication. The title
 * comes from BaseApplication.textclasstype and the list from the wt extra, and initData then fills
 * the grid and the two count labels. Each submitting path appends wt to BaseApplication.wenTizongs
 * and sets isfinnish to true. kszong 5 then sends the whole collected list on, while 0 to 4 set
 * the matching flag among ks1 to ks5 to 2 and just finish. A non-zero wei first asks for
 * confirmation through PointOutDilog.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.CardgridListAdapter;
import com.pelvitro.nurseexam.DB.Classselect;
import com.pelvitro.nurseexam.DB.WenTi;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.PointOutDilog;

import java.io.Serializable;
import java.util.ArrayList;

public class CardKsmnActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvbiaotitle)
    TextView tvbiaotitle;
    @Bind(R.id.MyGrid)
    MyGridView MyGrid;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tvyidati)
    TextView tvyidati;
    @Bind(R.id.tv1number)
    TextView tv1number;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tvweidati)
    TextView tvweidati;
    @Bind(R.id.tv2number)
    TextView tv2number;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;
    @Bind(R.id.activity_card)
    LinearLayout activityCard;
    private String tit;
    private String title;
    private int qcid;
    private ArrayList<WenTi> wt;
    private ArrayList<Classselect> ti;

    private int wei = 0;
    private int yi = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);

        // Only the values 1, 2 and 3 set a title; any other textclasstype, null included, leaves
        // tv_title showing whatever the layout gives it.
        if ("1".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("模拟考试");
        } else if ("2".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("真题训练");

        } else if ("3".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("考前密题");
        }
        // Unlike CardActivity, only wt is read; no other extra is carried on to the next screen.
        wt = (ArrayList<WenTi>) getIntent().getSerializableExtra("wt");
    }

    @Override
    protected void initData() {
        CardgridListAdapter adapter = new CardgridListAdapter(getApplicationContext(), wt);
        MyGrid.setAdapter(adapter);
        // States other than 0 and 1 count in neither counter, so for states 0, 0, 1 the labels
        // read (1/3) and (2/3).
        for (int i = 0; i < wt.size(); i++) {
            if (wt.get(i).getState() == 0) {
                wei++;
            }
            if (wt.get(i).getState() == 1) {
                yi++;
            }
        }
        tv1number.setText("(" + yi + "/" + wt.size() + ")");
        tv2number.setText("(" + wei + "/" + wt.size() + ")");

    }


    @OnClick({R.id.tvTijiao, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTijiao:
                if (wei != 0) {
                    PointOutDilog.dialog(getApplicationContext(), this,
                            "提示", "还有未答完的题,是否确认提交？", "否", "是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // kszong 5 leads to CardKsmnTiActivity and every other value
                                    // takes this branch, where only 0 to 4 set a flag. For example
                                    // kszong 2 sets ks3 to 2, while 6 sets none and still
                                    // finishes.
                                    if (BaseApplication.kszong != 5) {

                                        if (BaseApplication.kszong == 0) {
                                            BaseApplication.ks1 = 2;
                                        } else if (BaseApplication.kszong == 1) {
                                            BaseApplication.ks2 = 2;
                                        } else if (BaseApplication.kszong == 2) {
                                            BaseApplication.ks3 = 2;
                                        } else if (BaseApplication.kszong == 3) {
                                            BaseApplication.ks4 = 2;
                                        } else if (BaseApplication.kszong == 4) {
                                            BaseApplication.ks5 = 2;
                                        }
                                        // finish only asks for the activity to close, so the two
                                        // statements after it still run before the handler
                                        // returns.
                                        finish();
                                        // wenTizongs keeps growing across calls: this screen's
                                        // items are added after whatever earlier screens put
                                        // there.
                                        BaseApplication.wenTizongs.addAll(wt);
                                        BaseApplication.isfinnish = true;


                                    } else {
                                        // With kszong 5 the collected list is sent, so if
                                        // wenTizongs already held 20 items and wt has 10,
                                        // CardKsmnTiActivity receives 30.
                                        BaseApplication.wenTizongs.addAll(wt);
                                        Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The cast lets the list go in as a Serializable extra; it
                                        // fails at runtime if the list's class does not implement
                                        // Serializable.
                                        bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();

                                        BaseApplication.isfinnish = true;
                                    }


                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                } else {
                    // Without state-0 items the same two outcomes follow with no dialog, but the
                    // order differs from the dialog path: for kszong other than 5, wenTizongs and
                    // isfinnish are set before finish and the ks flag after it.
                    if (BaseApplication.kszong == 5) {
                        BaseApplication.isfinnish = true;
                        BaseApplication.wenTizongs.addAll(wt);
                        Intent intent = new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    } else {
                        BaseApplication.wenTizongs.addAll(wt);
                        BaseApplication.isfinnish = true;
                        finish();

                        // Same mapping as in the dialog path: kszong 0 sets ks1 and so on up to 4
                        // setting ks5, each to 2, and any other value sets none.
                        if (BaseApplication.kszong == 0) {
                            BaseApplication.ks1 = 2;
                        } else if (BaseApplication.kszong == 1) {
                            BaseApplication.ks2 = 2;
                        } else if (BaseApplication.kszong == 2) {
                            BaseApplication.ks3 = 2;
                        } else if (BaseApplication.kszong == 3) {
                            BaseApplication.ks4 = 2;
                        } else if (BaseApplication.kszong == 4) {
                            BaseApplication.ks5 = 2;
                        }

                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
