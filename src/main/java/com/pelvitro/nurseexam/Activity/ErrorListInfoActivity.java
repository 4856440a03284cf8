/*
 * Shows the details of one wrong question. It has a titled header with a share icon, two lists,
 * and buttons that open either a comment popup or a share popup. initView sets the layout and
 * binds the views, and initData relies on that having happened, because it sets adapters on the
 * bound lists. Every click is routed through onClick by view id, and the two popups share one
 * field that each click replaces.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.OptionAdapter;
import com.pelvitro.nurseexam.Adapter.TaoLunQiuZhuAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ErrorListInfoActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvIDnumber)
    TextView tvIDnumber;
    @Bind(R.id.tvMeakNumber)
    TextView tvMeakNumber;
    @Bind(R.id.tvLv)
    TextView tvLv;
    @Bind(R.id.tvInfo)
    TextView tvInfo;
    @Bind(R.id.list_item)
    MyListView listItem;
    @Bind(R.id.tvLookDaAn)
    TextView tvLookDaAn;
    @Bind(R.id.tvLookTaoLun)
    TextView tvLookTaoLun;
    @Bind(R.id.tvZhengQueDaAn)
    TextView tvZhengQueDaAn;
    @Bind(R.id.tvZhengQueDaAnInfo)
    TextView tvZhengQueDaAnInfo;
    @Bind(R.id.list_item2)
    MyListView listItem2;
    /**
     * The comment and share popups both use this field, and each click creates a new one and
     * overwrites it. The inner listeners read the field when they are clicked, so they always act
     * on the most recently opened popup.
     */
    private CenterPopWindow cityPopWindow;

    private OptionAdapter optionAdapter;

    private TaoLunQiuZhuAdapter taoLunQiuZhuAdapter;

    /**
     * Both adapters are given this same list object, so any change to it affects both lists.
     */
    private List<String> strings = new ArrayList<String>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_error_list_info);
        // Binding has to come after setContentView, because the views are looked up in the content
        // that setContentView installs.
        ButterKnife.bind(this);
        tvTitle.setText("错题详情");
        // The right-hand header area is made visible and given the share icon; clicks on iv_right
        // open the share popup in onClick.
        rlright.setVisibility(View.VISIBLE);
        ivRight.setBackgroundResource(R.mipmap.share);


    }

    @Override
    protected void initData() {
        // Four placeholder rows are added, so each of the two lists shows four items. Each further
        // call of initData would append four more.
        strings.add("s");
        strings.add("s");
        strings.add("s");
        strings.add("s");

        taoLunQiuZhuAdapter = new TaoLunQiuZhuAdapter(ErrorListInfoActivity.this, strings);
        listItem2.setAdapter(taoLunQiuZhuAdapter);
        optionAdapter = new OptionAdapter(ErrorListInfoActivity.this, strings);
        listItem.setAdapter(optionAdapter);
    }


    /**
     * The listeners attached by the binder call this method, and the switch picks the action from
     * the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tvLookTaoLun, R.id.tvLookDaAn, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvLookDaAn:


                break;
            case R.id.tvLookTaoLun:
                // Opens the comment popup. Cancel just dismisses it. OK reads the text typed into
                // etInfo, shows it in a toast, and dismisses the popup; if the field is empty, the
                // toast is empty too.
                cityPopWindow = new CenterPopWindow(this, R.layout.error_comment_layout);
                cityPopWindow.getView(R.id.tvCanle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        cityPopWindow.dismissPopupWindow();


                    }
                });
                cityPopWindow.getView(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast assumes etInfo in error_comment_layout is an EditText; any
                        // other view type throws ClassCastException when OK is pressed.
                        EditText editText = (EditText) cityPopWindow.getView(R.id.etInfo);
                        String info = editText.getText().toString();
                        ToastUtils.showInfo(getApplicationContext(), info + "");
                        cityPopWindow.dismissPopupWindow();

                    }
                });
                break;
            case R.id.iv_right:
                // Opens the share popup. img only dismisses it, while the QQ and WeChat icons each
                // show a toast naming the target and then dismiss it.
                cityPopWindow = new CenterPopWindow(this, R.layout.share_layout);
                cityPopWindow.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                cityPopWindow.getView(R.id.imgQQ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showInfo(getApplicationContext(), "QQ分享");
                        cityPopWindow.dismissPopupWindow();
                    }
                });
                cityPopWindow.getView(R.id.imgWX).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showInfo(getApplicationContext(), "微信分享");
                        cityPopWindow.dismissPopupWindow();
                    }
                });

                break;
        }
    }
}
