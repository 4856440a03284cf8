/*
 * Screen for finding schools: the user fills six choice fields through one shared popup list, then
 * a search request sends the picks and opens SchoolActivity with the result. Study form, education
 * form and major lists come from the server through SchoolName, while provinces and cities are
 * parsed from asset JSON read in initView. Each field click sets state and opens the popup; an
 * item click stores the picked id and posts the position to handler, which uses state to decide
 * which TextView to fill. initData also wires an advert banner loaded by Advertisement, a
 * customer-service chat login and bottom tabs that return to MainActivity.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.SelectType2dapter;
import com.pelvitro.nurseexam.Adapter.SelectTypedapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.CityBean;
import com.pelvitro.nurseexam.bean.ProvinceBean;
import com.pelvitro.nurseexam.bean.SchoollBean;
import com.pelvitro.nurseexam.bean.TiBean;
import com.pelvitro.nurseexam.bean.XueliBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.Tools;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学历教育
 */
public class DocumentsEducateActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Advert data from the last successful Advertisement response; the banner click listener
     * indexes into it and it is null until that response arrives.
     */
    private TiBean shopBean;

    @Bind(R.id.activity_documents_educate)
    LinearLayout activityDocumentsEducate;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there: what 0 shows a login-failed toast, what 1 opens ChatActivity with a fixed userId
     * extra.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast("环信登录失败");
                    break;
                case 1:
                    startActivity(new Intent(getApplicationContext(), ChatActivity.class).putExtra("userId", "shangcheng"));
                    break;
            }
        }
    };
    /**
     * Guards the chat login: 0 means idle, 1 means a login is under way; both login callbacks set
     * it back to 0 so the icon can be tapped again.
     */
    private int iskf = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, which finds the views inside it.
        setContentView(R.layout.activity_documents_educate);
        ButterKnife.bind(this);
        tvTitle.setText("学历教育");
        // Both asset files are read once as raw JSON text; if a read fails the string stays null,
        // and it is only parsed later when the province or city popup opens.
        try {
            InputStream input = getAssets().open("province.json");
            resultypro = Tools.convertStreamToString(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            InputStream input = getAssets().open("city.json");
            resultcity = Tools.convertStreamToString(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.kefuu);
        // Only starts the advert request; the banner is filled when the response arrives.
        Advertisement();
    }

    @Override
    protected void initData() {
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap while iskf is 1 shows a toast instead of starting another login.
                if (iskf == 0) {
                    iskf = 1;
                    // Logs in with the chat user name kept in the app preferences; the callbacks
                    // do no UI work themselves and hand the outcome to loginHandler as what 1 or
                    // 0.
                    EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "YOUR_HX_PASSWORD", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Groups and conversations are loaded before the success message is
                            // posted, so they are in place when the chat screen opens.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            LogUtils.e("环信登录成功");
                            loginHandler.sendEmptyMessage(1);
                            iskf = 0;
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            LogUtils.e("环信登录失败" + code + "----" + message);
                            iskf = 0;
                            loginHandler.sendEmptyMessage(0);
                        }
                    });
                } else if (iskf == 1) {
                    showToast("客服连接中");
                }
            }
        });
        // dataSource holds the strings shown in the province, city and school popups and is read
        // back by handler by position, so it must exist before any popup opens.
        dataSource = new ArrayList<>();
        // Each tab opens MainActivity, sets its static fragmentid (home 0, shop 1, dd 2, me 3) and
        // isAddFragment, then finishes this screen; the tab choice travels in these static fields,
        // not in the intent.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (i == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }

            }
        });
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position is shifted down by one to index the advert list, so position
                // 1 reads advert 0; an ad_web of a single space or of '#' makes the click do
                // nothing.
                if (" ".equals(shopBean.getAdvert().get(position - 1).getAd_web())) {

                } else if ("#".equals(shopBean.getAdvert().get(position - 1).getAd_web())) {

                } else {
                    String wsaa = shopBean.getAdvert().get(position - 1).getAd_web();
                    // An empty ad_web also does nothing; otherwise its first four characters
                    // decide whether it already starts with http.
                    if (wsaa.length() != 0) {
                        String subb = wsaa.substring(0, 4);
                        if ("http".equals(subb)) {
                            // A link containing ?id= opens ShopInfoActivity with the advert's
                            // ad_id as cid, not the number in the link: for 'goods?id=9' the extra
                            // is still ad_id.
                            if (wsaa.indexOf("?id=") != -1) {
                                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                                intent.putExtra("cid", "" + shopBean.getAdvert().get(position - 1).getAd_id());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
                                intent.putExtra("title", shopBean.getAdvert().get(position - 1).getAd_title());
                                intent.putExtra("url", shopBean.getAdvert().get(position - 1).getAd_web());
                                startActivity(intent);
                            }
                        } else {
                            if (wsaa.indexOf("?id=") != -1) {
                                Intent intent = new Intent(getApplicationContext(), ShopInfoActivity.class);
                                intent.putExtra("cid", "" + shopBean.getAdvert().get(position - 1).getAd_id());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
                                intent.putExtra("title", shopBean.getAdvert().get(position - 1).getAd_title());
                                intent.putExtra("url", "http://" + shopBean.getAdvert().get(position - 1).getAd_web());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvProfessional)
    TextView tvProfessional;
    @Bind(R.id.tvProvince)
    TextView tvProvince;
    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvSchool)
    TextView tvSchool;
    @Bind(R.id.tvSelect)
    TextView tvSelect;
    @Bind(R.id.tvstudttype)
    TextView tvstudttype;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_shop)
    RadioButton rbShop;
    @Bind(R.id.rb_dd)
    RadioButton rbDd;
    @Bind(R.id.rb_me)
    RadioButton rbMe;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * One popup and one list view are shared by all six choice fields; each field click replaces
     * them, and handler dismisses whichever popup is current when the pick arrives.
     */
    private CenterPopWindow cityPopWindow;
    private MyListView myListView;
    /**
     * select1Typedapter shows the plain string lists (province, city, school); selectTypedapter
     * shows the server lists of XueliBean entries.
     */
    private SelectTypedapter select1Typedapter;
    private SelectType2dapter selectTypedapter;
    private List<String> dataSource;

    @OnClick({R.id.tvType, R.id.tvProfessional, R.id.tvProvince, R.id.tvCity, R.id.tvSchool, R.id.tvSelect, R.id.iv_back, R.id.tvstudttype})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvType:
                state = 0;
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                dataSource.clear();
                // Education-form options are requested with code 5; the list gets its adapter only
                // when the SchoolName response arrives.
                SchoolName("5");
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                        // Marks the picked row, keeps its sb_id for the search and posts the
                        // position, which handler applies 200 ms later.
                        selectTypedapter.onlyAddAllisShow(position);
                        xlxsint = xuelilist.get(position).getSb_id();
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
            case R.id.tvstudttype:
                state = 5;
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                // Study-form options use code 3, and the picked sb_id goes into learning_type.
                SchoolName("3");
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                        selectTypedapter.onlyAddAllisShow(position);
                        learning_type = xuelilist.get(position).getSb_id();
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
            case R.id.tvProfessional:
                state = 1;
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                // Major options use code 4, and the picked sb_id goes into bkzyint.
                SchoolName("4");
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                        selectTypedapter.onlyAddAllisShow(position);
                        bkzyint = xuelilist.get(position).getSb_id();
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
            case R.id.tvProvince:
                state = 2;
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                plist.clear();
                // Provinces are parsed fresh from the asset text on every open; plist keeps the
                // full records so handler can read the picked province's id by position.
                ProvinceBean provinceBean = new Gson().fromJson(resultypro.toString().trim(), ProvinceBean.class);
                for (int i = 0; i < provinceBean.getRECORDS().size(); i++) {
                    plist.add(provinceBean.getRECORDS().get(i));
                }
                dataSource.clear();
                for (int i = 0; i < plist.size(); i++) {
                    dataSource.add(plist.get(i).getName());
                }
                select1Typedapter = new SelectTypedapter(this, dataSource);
                myListView.setAdapter(select1Typedapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                        select1Typedapter.onlyAddAllisShow(position);
                        priint = position;
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
            case R.id.tvCity:
                // proid stays -1 until handler stores a picked province, so the city list cannot
                // be built before then.
                if (proid == -1) {
                    showToast("请先选择省份");
                } else {
                    state = 3;
                    cityPopWindow = new CenterPopWindow(this, R.layout.select_type_layout);
                    myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                    CityBean cityBean = new Gson().fromJson(resultcity.toString().trim(), CityBean.class);
                    cilist.clear();
                    dataSource.clear();
                    for (int i = 0; i < cityBean.getRECORDS().size(); i++) {
                        cilist.add(cityBean.getRECORDS().get(i));
                    }
                    // only the cities of the selected province
                    for (int i = 0; i < cilist.size(); i++) {
                        // Only cities of the picked province are listed, so row positions match
                        // dataSource, not cilist: if the province has id 3, only cities with pid 3
                        // appear, and handler reads the name back from dataSource.
                        if (proid == cilist.get(i).getPid())
                            dataSource.add(cilist.get(i).getName());
                    }
                    select1Typedapter = new SelectTypedapter(this, dataSource);
                    myListView.setAdapter(select1Typedapter);
                    myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                            select1Typedapter.onlyAddAllisShow(position);
                            cityint = position;
                            handler.sendEmptyMessageDelayed(position, 200);
                        }
                    });
                }
                break;
            case R.id.tvSchool:
                state = 4;
                cityPopWindow = new CenterPopWindow(this, R.layout.select_type_layout);
                myListView = (MyListView) cityPopWindow.getView(R.id.list_item);
                dataSource.clear();
                // School choices are a fixed list of three names rather than a server list.
                dataSource.add("西安交通大学");
                dataSource.add("陕西中医药大学");
                dataSource.add("西安工程大学");
                select1Typedapter = new SelectTypedapter(this, dataSource);
                myListView.setAdapter(select1Typedapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                        select1Typedapter.onlyAddAllisShow(position);
                        handler.sendEmptyMessageDelayed(position, 200);
                    }
                });
                break;
            case R.id.tvSelect:
                // Each field's text is compared with the prompt it shows before a pick, in the
                // order study form, education form, major, province; the first one still showing
                // its prompt gets a toast and no search is made.
                String xlxs = tvType.getText().toString().trim();
                String trim = tvstudttype.getText().toString().trim();
                String bkzy = tvProfessional.getText().toString().trim();
                String tvp = tvProvince.getText().toString().trim();
                String tvc = tvCity.getText().toString().trim();

                if (trim.equals("请选择学习形式")) {
                    showToast("请选择学习形式");
                } else if (xlxs.equals("请选择学历形式")) {
                    showToast("请选择学历形式");
                } else if (bkzy.equals("请选择要报考的专业")) {
                    showToast("请选择要报考的专业");
                } else if (tvp.equals("省份")) {
                    showToast("请选择省分");
                } else {
                    // no city chosen
                    if (tvc.equals("城市")) {
                        tvc = "-1";
                    }
                    // Province and city are sent as the displayed names, while the other three
                    // choices go as the sb_id values stored when they were picked.
                    School(tvp, tvc);
                }
                break;
        }
    }

    /**
     * Searches for schools with the stored picks and, when return_code is 1000, passes the parsed
     * SchoollBean as a Serializable under key bun to SchoolActivity. Any other code, a parse error
     * or a network failure shows the same server-busy toast. The wait dialog shown first is hidden
     * on every one of these paths.
     */
    public void School(String pro, String city) {
        showWaitDialog("获取数据中。。。");
        // The ids are sent as decimal strings by appending them to an empty string; the second
        // argument is the fixed code 5, also passed to SchoolName.
        BaseApplication.apiService.School("" + learning_type, "5", pro, city, "" + bkzyint, "" + xlxsint).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取学校 URL" + call.request().url().toString());
                    LogUtils.e("获取学校 成功" + response.body().toString());
                    // The body is parsed twice: once as a JSONObject only to read return_code,
                    // then with Gson into the bean.
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {
                        SchoollBean schoollBean = new Gson().fromJson(response.body().toString(), SchoollBean.class);
                        Intent intent = new Intent(DocumentsEducateActivity.this, SchoolActivity.class);
                        Bundle bun = new Bundle();
                        bun.putSerializable("bun", schoollBean);
                        intent.putExtras(bun);
                        startActivity(intent);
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
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Picked ids kept for School: learning_type for study form, xlxsint for education form and
     * bkzyint for major, each the sb_id of the chosen XueliBean entry.
     */
    private int learning_type;
    private int xlxsint;
    private int proid = -1;
    private int bkzyint;
    private int priint;
    private int cityint;
    /**
     * Raw JSON text of the province and city assets, read in initView and parsed each time their
     * popup opens.
     */
    private String resultypro, resultcity;
    private int state = 0;
    // applies the item picked in the popup list to the field selected by state
    private Handler handler = new Handler() {
        // msg.what is the picked position and state, set by the last field click, selects the
        // view: cases 0, 1 and 5 read names from xuelilist, cases 2 to 4 from dataSource.
        public void handleMessage(android.os.Message msg) {
            switch (state) {
                case 0:
                    tvType.setText(xuelilist.get(msg.what).getName());
                    cityPopWindow.dismissPopupWindow();
                    break;
                case 1:
                    tvProfessional.setText(xuelilist.get(msg.what).getName());
                    cityPopWindow.dismissPopupWindow();
                    break;
                case 2:
                    tvProvince.setText(dataSource.get(msg.what));
                    // Only the province case also stores an id; proid is the province record id
                    // that the city popup matches against each city's pid.
                    proid = plist.get(msg.what).getId();
                    cityPopWindow.dismissPopupWindow();
                    break;
                case 3:
                    tvCity.setText(dataSource.get(msg.what));
                    cityPopWindow.dismissPopupWindow();
                    break;
                case 4:
                    tvSchool.setText(dataSource.get(msg.what));
                    cityPopWindow.dismissPopupWindow();
                    break;
                case 5:
                    tvstudttype.setText(xuelilist.get(msg.what).getName());
                    cityPopWindow.dismissPopupWindow();
                    break;
            }

        }
    };

    /**
     * Loads this screen's adverts; on return_code 1000 it keeps the bean in shopBean for the click
     * listener and builds each image address by putting API.HTTP in front of ad_url, in advert
     * order.
     */
    public void Advertisement() {
        BaseApplication.apiService.Advertisement("6", "4").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("学历教育轮播图 URL" + call.request().url().toString());
                    LogUtils.e("学历教育轮播图 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {
                        shopBean = new Gson().fromJson(response.body().toString(), TiBean.class);
                        // imgs is cleared first so a repeated response replaces the images instead
                        // of adding to them.
                        imgs.clear();
                        for (int i = 0; i < shopBean.getAdvert().size(); i++) {
                            imgs.add(API.HTTP + shopBean.getAdvert().get(i).getAd_url());
                        }
                        banner.setIndicatorGravity(7);
                        // The image loader and the image list are set before start, which begins
                        // the banner with them.
                        banner.setImageLoader(new BannerImageLoader());
                        //设置图片集合
                        banner.setImages(imgs);
                        banner.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }

    /**
     * These lists are reused by every request or popup and cleared before each refill.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private ArrayList<ProvinceBean.RECORDSBean> plist = new ArrayList<>();
    private ArrayList<CityBean.RECORDSBean> cilist = new ArrayList<>();
    private ArrayList<XueliBean.ScnameBean> xuelilist = new ArrayList<>();
    private XueliBean xueliBean;

    /**
     * Fetches one option list by code z (callers pass 5 for education form, 4 for major, 3 for
     * study form), fills xuelilist and sets a new SelectType2dapter on myListView as it stands
     * when the response arrives. The item listeners then read sb_id from the same xuelilist by
     * position.
     */
    public void SchoolName(String z) {
        BaseApplication.apiService.SchoolName("5", z).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("学历教育获取 URL" + call.request().url().toString());
                    LogUtils.e("学历教育获取 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {
                        xueliBean = new Gson().fromJson(response.body().toString(), XueliBean.class);
                        // xuelilist is shared by all three server lists, so a position only means
                        // something against the list fetched for the popup now open.
                        xuelilist.clear();
                        for (int i = 0; i < xueliBean.getScname().size(); i++) {
                            xuelilist.add(xueliBean.getScname().get(i));
                        }
                        selectTypedapter = new SelectType2dapter(DocumentsEducateActivity.this, xuelilist);
                        myListView.setAdapter(selectTypedapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }
}
