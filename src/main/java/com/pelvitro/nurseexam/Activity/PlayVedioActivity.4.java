package com.pelvitro.nurseexam.Activity;
import android.graphics.drawable.PaintDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.ToastUtils;

public class PlayVedioActivity extends BaseActivity {

    @Bind(R.id.tvzannumber)
    TextView tvzannumber;
    /**
     * Starts at 1, so the gated tabs open by default.
     */
    private int pooo=1;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tvmulu)
    TextView tvmulu;
    @Bind(R.id.tvziliao)
    TextView tvziliao;
    @Bind(R.id.tvjieda)
    TextView tvjieda;
    @Bind(R.id.tvteacher)
    TextView tvteacher;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.imgjieda)
    ImageView imgjieda;
    @Bind(R.id.ivhead)
    ImageView ivhead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvContext)
    TextView tvContext;
    @Bind(R.id.ivsonghua)
    ImageView ivsonghua;
    @Bind(R.id.ivdianzan)
    ImageView ivdianzan;
    @Bind(R.id.tvhuanumber)
    TextView tvhuanumber;
    @Bind(R.id.rldi)
    RelativeLayout rldi;
    @Bind(R.id.rljieda)
    RelativeLayout rljieda;
    @Bind(R.id.rlteacher)
    RelativeLayout rlteacher;
    @Bind(R.id.tv_search)
    EditText tv_search;
    private CenterPopWindow window;
    private TextView tvtit, tvContext1, tvquxiao, tvqueding;
    private KcxqBean kcxq;
    private LinearLayout ll, llt;
    private int intteacheer = 0;

    @OnClick({2131624483, 2131624484, 2131624489, 2131624486, 2131624241, 2131624472, 2131624473, 2131624474,
            2131624475})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvmulu:
                // Clearing every tab and hiding every panel first leaves exactly one tab selected
                // and one panel visible after this case.
                shouHeadView();
                showView();
                tvmulu.setSelected(true);
                mlist.setVisibility(View.VISIBLE);
                break;
            case R.id.tvziliao:
                // The tvziliao, tvjieda and tvteacher tabs open only while pooo is 1; any other
                // value shows a toast and keeps the current panel.
                if(pooo==1){
                    shouHeadView();
                    showView();
                    tvziliao.setSelected(true);
                    imgjieda.setVisibility(View.VISIBLE);
                    // kcxq is read without a null check, so it must be loaded before the tvziliao
                    // or tvteacher tab is tapped.
                    Picasso.with(getApplicationContext()).load(API.HTTP + kcxq.getCurric().getCucl_supporting_url()).into(imgjieda);
                }else{
                    showToast("请联网查看");
                }
                break;
            case R.id.tvjieda:
                if(pooo==1){
                    shouHeadView();
                    showView();
                    tvjieda.setSelected(true);
                    rljieda.setVisibility(View.VISIBLE);
                    // The tvjieda tab is the only one that shows rldi; showView hides it again on
                    // every other tab.
                    rldi.setVisibility(View.VISIBLE);
                }else{
                    showToast("请联网查看");
                }

                break;
            case R.id.tvteacher:
                if(pooo==1){
                    shouHeadView();
                    showView();
                    tvteacher.setSelected(true);
                    rlteacher.setVisibility(View.VISIBLE);

                    // intteacheer indexes getCurrCCata() without a bounds check, so the list must
                    // have at least intteacheer + 1 entries; with the default 0 it must not be
                    // empty.
                    Picasso.with(getApplicationContext()).load(API.HTTP + kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_url()).into(ivhead);
                    tvName.setText(kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_name());
                    tvContext.setText(kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_content());
                    // Appending "" turns the count into a String, so setText shows it as text
                    // rather than reading a numeric argument as a resource id.
                    tvzannumber.setText(kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_flower()+"");
                    tvhuanumber.setText(kcxq.getCurric().getCurrCCata().get(intteacheer).getCucl_teacher_fabulous()+"");
                }else{
                    showToast("请联网查看");
                }

                break;
            case R.id.ivsonghua:
                // A new popup is built on each tap, and the listeners below bind to that
                // instance's views.
                window = new CenterPopWindow(this, R.layout.alertdialog_down);
                window.setBackgroundDrawable(new PaintDrawable());
                tvtit = (TextView) window.getView(R.id.tvTitle);
                ll=(LinearLayout)window.getView(R.id.ll);
                llt=(LinearLayout)window.getView(R.id.llt);
                tvContext1 = (TextView)window.getView(R.id.tvContext);
                tvquxiao=(TextView)window.getView(R.id.tvquxiao);
                tvqueding=(TextView)window.getView(R.id.tvqueding);
                tvtit.setText("提示");
                tvContext1.setText("1朵花2个积分，确定送花？");
                tvquxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // AddCurTeacherhua runs before the popup is dismissed.
                       AddCurTeacherhua();
                        window.dismissPopupWindow();
                    }
                });
                llt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });
                // The empty listener makes ll clickable, so a tap on it is consumed here and does
                // not reach llt's dismissing listener if llt contains it.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.ivdianzan:
                AddCurTeacherzan();
                break;
            case R.id.tvtiwen:{
                // The text is trimmed, so input of only spaces counts as empty and is rejected.
                String problem = tv_search.getText().toString().trim();
                if ("".equals(problem)) {
                    ToastUtils.showInfo(getApplicationContext(), "问题不能为空");
                } else {
                    AddAppProblem(problem);
                }
                break;
            }
        }
    }
    /*
     * 取消头部选项的选中状态
     * */
    private void shouHeadView() {
        tvmulu.setSelected(false);
        tvziliao.setSelected(false);
        tvjieda.setSelected(false);
        tvteacher.setSelected(false);
    }
    /*
     * 隐藏内容view
     * */
    private void showView() {
        rldi.setVisibility(View.GONE);
        mlist.setVisibility(View.GONE);
        imgjieda.setVisibility(View.GONE);
        rljieda.setVisibility(View.GONE);
        rlteacher.setVisibility(View.GONE);
    }

}
