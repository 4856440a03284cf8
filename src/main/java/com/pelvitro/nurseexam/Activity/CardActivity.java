/*
 * Shows a grid of the WenTi items passed in by Intent, counts them by state, and hands the list on
 * to CardTiActivity when tvTijiao is pressed. initView reads the extras into fields, and initData,
 * which needs wt already set, fills the grid and the two count labels. The click handler reuses
 * the counter wei: a non-zero value routes through a PointOutDilog confirmation first, while zero
 * goes straight on. Both routes send the same title, tit, qcid and list extras and then finish
 * this activity.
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
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.PointOutDilog;

import java.util.ArrayList;

public class CardActivity extends BaseActivity {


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
        tit = getIntent().getStringExtra("tit");
        title = getIntent().getStringExtra("title");
        // qcid falls back to -1 when the extra is absent; it is only forwarded to CardTiActivity
        // and never read here.
        qcid = getIntent().getIntExtra("qcid", -1);
        // String concatenation turns a missing extra into the text null, so tit absent and title
        // "A" gives "null>A".
        tvTitle.setText(tit + ">" + title);
        // Unchecked cast: the extra must be an ArrayList of WenTi, and if it is missing wt is null
        // and initData fails once it reads wt.size().
        wt = (ArrayList<WenTi>) getIntent().getSerializableExtra("wt");
        ti = (ArrayList<Classselect>) getIntent().getSerializableExtra("ti");
    }

    @Override
    protected void initData() {
        CardgridListAdapter adapter = new CardgridListAdapter(getApplicationContext(), wt);
        MyGrid.setAdapter(adapter);
        // Each item adds to at most one counter, and states other than 0 and 1 count in neither,
        // so yi + wei can be below wt.size(). For states 0, 1, 1, 2 the labels read (2/4) and
        // (1/4).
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
                // wei is the count of state-0 items from initData, so the dialog appears only when
                // at least one item had state 0.
                if (wei != 0) {
                    // Of the two listeners only the first moves on to CardTiActivity; the second
                    // just dismisses and leaves the user on this screen.
                    PointOutDilog.dialog(getApplicationContext(), this,
                            "提示", "还有未答完的题,是否确认提交？", "否", "是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), CardTiActivity.class);
                                    intent.putExtra("title", title);
                                    intent.putExtra("tit", tit);
                                    intent.putExtra("qcid", qcid);
                                    Bundle bundle = new Bundle();
                                    // The list is sent under the key list, not the wt key it
                                    // arrived under.
                                    bundle.putSerializable("list", wt);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Finishing here takes this screen off the back stack, so
                                    // leaving CardTiActivity does not come back to it.
                                    finish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                } else {
                    Intent intent = new Intent(getApplicationContext(), CardTiActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("tit", tit);
                    intent.putExtra("qcid", qcid);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", wt);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
