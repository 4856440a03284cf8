/*
 * Shows an answer card for a list of WenTi items passed in the "wt" intent extra. initView sets
 * the layout, binds the views and picks a heading from BaseApplication.textclasstype. initData
 * then fills the grid adapter and counts the items by state; it relies on wt and MyGrid, which
 * initView sets. On submit, the list is appended to the shared BaseApplication.wenTizongs and sent
 * with qctype to CardKsmnTiActivity, isfinnish is set and the card finishes. When any item has
 * state 0, a dialog asks for confirmation first.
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

public class CardKsmnTActivity extends BaseActivity {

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
    /**
     * Filled from the intent in initView; initData dereferences it, so a missing "wt" extra makes
     * initData fail.
     */
    private ArrayList<WenTi> wt;
    /**
     * Number of items with state 0, counted up from zero in initData; a nonzero value makes submit
     * ask for confirmation.
     */
    private int wei=0;
    /**
     * Number of items with state 1. States other than 0 or 1 land in neither count, so yi plus wei
     * can be less than wt.size().
     */
    private int yi=0;
    private ArrayList<Classselect> ti;
    private int qcid;
    /**
     * Read from the intent and passed unchanged to CardKsmnTiActivity on submit.
     */
    private String qctype;
    private String tit;
    private String title;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        // Calling equals on the literals means a null textclasstype simply matches no branch; any
        // value other than "1", "2" or "3" leaves the title text from the layout.
        if ("1".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("模拟考试");
        }else if ("2".equals(BaseApplication.textclasstype)){
            tvTitle.setText("真题训练");
        } else if ("3".equals(BaseApplication.textclasstype)) {
            tvTitle.setText("考前密题");

        }
        // The cast is unchecked, so the extra must have been stored as an ArrayList of WenTi.
        wt = (ArrayList<WenTi>) getIntent().getSerializableExtra("wt");
        qctype=getIntent().getStringExtra("qctype");
    }

    @Override
    protected void initData() {
        CardgridListAdapter adapter=new CardgridListAdapter(getApplicationContext(),wt);
        MyGrid.setAdapter(adapter);
        // Example: states [0, 1, 1, 2] give wei=1 and yi=2, so tv1number shows "(2/4)" and
        // tv2number shows "(1/4)".
        for (int i=0;i<wt.size();i++){
            if (wt.get(i).getState()==0){
                wei++;
            }
            if (wt.get(i).getState()==1){
                yi++;
            }
        }
        tv1number.setText("("+yi+"/"+wt.size()+")");
        tv2number.setText("("+wei+"/"+wt.size()+")");
    }

    @OnClick({R.id.tvTijiao, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTijiao:
                // The wei value counted in initData picks the path: nonzero shows a two-button
                // dialog, zero submits directly.
                if (wei!=0){
                    PointOutDilog.dialog(getApplicationContext(), this, "提示", "还有未答完的题,是否确认提交？", "否", "是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // addAll appends to the application-wide list, so entries already in
                            // wenTizongs are sent along with this card's items.
                            BaseApplication.wenTizongs.addAll(wt);
                            Intent intent=new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                            Bundle  bundle=new Bundle();
                            // The cast needs wenTizongs' runtime type to be Serializable; the
                            // whole shared list travels under the "list" key.
                            bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                            intent.putExtras(bundle);
                            intent.putExtra("qctype",qctype);
                            startActivity(intent);
                            finish();
                            BaseApplication.isfinnish=true;                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button only closes the dialog; wt, the counts and the
                            // shared list stay as they were, and the activity stays open.
                            dialog.dismiss();
                        }

                    });
                }else {
                    // With no state-0 items there is no confirmation, and the same hand-off as the
                    // dialog's positive button runs at once.
                    BaseApplication.isfinnish=true;
                    BaseApplication.wenTizongs.addAll(wt);
                    Intent intent=new Intent(getApplicationContext(), CardKsmnTiActivity.class);
                    Bundle  bundle=new Bundle();
                    bundle.putSerializable("list", (Serializable) BaseApplication.wenTizongs);
                    intent.putExtras(bundle);
                    intent.putExtra("qctype",qctype);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.iv_back:
                // Back closes the card without touching BaseApplication.wenTizongs or isfinnish.
                finish();
                break;
        }
    }
}
