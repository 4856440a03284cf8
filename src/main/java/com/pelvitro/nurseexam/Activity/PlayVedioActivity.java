package com.pelvitro.nurseexam.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import cn.jzvd.JZVideoPlayerStandard;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelvitro.nurseexam.Adapter.PlayVideoAdapter;
import com.pelvitro.nurseexam.Adapter.WtjdListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.bean.KCOrderBean;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.bean.WXBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.DownLoadFile;
import java.util.List;
import java.util.Timer;

/**
 * Video playback screen for a lesson of a course.
 */
public class PlayVedioActivity extends BaseActivity {

    @Bind(R.id.videov)
    VideoView videov;

    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.bar)
    ProgressBar bar;

    Timer timer;
    private int pooo = 1;
    private String url;
    private int nt = 0;
    private int arg11;
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list2;
    private String filePath = "";

    // Plays the downloaded lesson video once its file is ready
    private Handler ha = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Called before setUp so the storage permission request comes ahead of playing the
            // file at filePath.
            verifyStoragePermissions(PlayVedioActivity.this);
            // Hides the still preview and shows the player in its place, so only one of them is
            // visible at a time.
            ivqian.setVisibility(View.GONE);
            jzVideoPlayerStandard.setVisibility(View.VISIBLE);
            // list2 must be non-null and arg11 a valid index into it before a message arrives;
            // otherwise get() throws. The "" + concatenation turns a null lesson name into the
            // text "null" instead of passing null as the title.
            jzVideoPlayerStandard.setUp(filePath
                    , JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "" + list2.get(arg11).getCuclcase_name());
            // A flat color stands in for a thumbnail, since playback starts straight after.
            jzVideoPlayerStandard.thumbImageView.setImageResource(R.color.bg_lan);
            jzVideoPlayerStandard.startVideo();

        }
    };
    @Bind(R.id.activity_play_vedio)
    LinearLayout activityPlayVedio;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.ivhead)
    ImageView ivhead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvteacher)
    TextView tvteacher;
    @Bind(R.id.ivdianzan)
    ImageView ivdianzan;
    @Bind(R.id.tvzannumber)
    TextView tvzannumber;
    @Bind(R.id.rlteacher)
    RelativeLayout rlteacher;
    @Bind(R.id.tvmulu)
    TextView tvmulu;
    @Bind(R.id.tvjieda)
    TextView tvjieda;
    @Bind(R.id.tvziliao)
    TextView tvziliao;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.tvshang)
    TextView tvshang;
    @Bind(R.id.imgjieda)
    ImageView imgjieda;
    @Bind(R.id.mlistjieda)
    MyListView mlistjieda;
    @Bind(R.id.rljieda)
    RelativeLayout rljieda;
    @Bind(R.id.tvhuanumber)
    TextView tvhuanumber;
    @Bind(R.id.rltou)
    RelativeLayout rltou;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.rldi)
    RelativeLayout rldi;
    @Bind(R.id.sll)
    ScrollView sll;
    @Bind(R.id.ivqian)
    ImageView ivqian;
    @Bind(R.id.rlboottom)
    LinearLayout rlboottom;
    @Bind(R.id.ivsonghua)
    ImageView ivsonghua;
    @Bind(R.id.tv_search)
    EditText tv_search;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvkcTitle)
    TextView tvkcTitle;
    @Bind(R.id.tvPlayNumber)
    TextView tvPlayNumber;
    private JZVideoPlayerStandard jzVideoPlayerStandard;
    @Bind(R.id.tvContext)
    TextView tvContext;
    private TextView tvContext1;

    private PlayVideoAdapter playVideoAdapter;

    private String cuclcase_name;
    private CenterPopWindow centerPopWindow;
    private int intteacheer = 0;
    private KCOrderBean kcOrderBean;
    private String cuclid;
    private KcxqBean kcxq;
    private String fenlei;
    private String chage;
    private String mianfei;
    private int intisbo = 0;
    private IWXAPI api;

    DownLoadFile downLoadFile = new DownLoadFile();

    private WXBean wxBean;
    private int dancixiazai = 1;
    private String URL = "";
    private String playurl = "";

    private int ispay = 0;

    private CenterPopWindow cityPopWindow;
    private TextView tvtit;

    private TextView tvyxq;

    private TextView tvquxiao;
    private TextView tvqueding;
    private TextView tvkcname;
    private TextView tvmoney;
    private LinearLayout llt;
    private int finalI;
    private TextView tvjyname;
    private TextView tvdjs;
    private CenterPopWindow window;
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list;
    private List<KcxqBean.CurricBean.CurrCCataBean.CurrCaScBean> list1;
    private int arg111;
    private WtjdListAdapter adapter;

    private String jyname;
    private LinearLayout ll;

    public static final String APPID = "YOUR_APP_ID";
    // 商户私钥，pkcs8格式
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String RSA_PRIVATE = "";

    /**
     * Distinct values, so a message from a payment can be told apart from one from authorization.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;
    private static final int THUMB_SIZE = 150;
    private int finalJ;
    private CenterPopWindow centerPop;
    private MyBroadcastReceiver mbcr;

    private String shijian;

}
