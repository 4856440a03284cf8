/*
 * Shows and edits the signed-in user's profile against a remote API: name, gender, birthday,
 * practice start month, job type, email, region and avatar. The screen switches between browse and
 * edit mode through rig. The right title button first unlocks the text fields, gender buttons and
 * the date, region and avatar pickers; pressing it again locks them and submits through
 * MofyAppPersonal. GetAppUserPersonal fills the views and the shared fields provice, cityy,
 * countyy, xb and portrait, on start and after each successful save. The pickers and the avatar
 * upload overwrite those same fields, so a save sends whatever was set last. Each server reply is
 * a JSON string whose return_code selects success, forced logout or an error toast.
 */
package com.pelvitro.nurseexam.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ImageBean;
import com.pelvitro.nurseexam.bean.InfoBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.CircleImageView;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.ImageUtils;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnAddressSelectedListener so the region BottomDialog opened in onViewClicked reports
 * the chosen region back to onAddressSelected.
 */
public class MyInfoActivity extends BaseActivity implements OnAddressSelectedListener {


    @Bind(R.id.activity_my_info)
    LinearLayout activityMyInfo;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;


    /**
     * Every picker, the avatar tap and the gender listener check for 2, so nothing can change
     * while browsing.
     */
    private int rig = 1;//1浏览状态    2编辑状态
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.tvshengri)
    TextView tvshengri;
    @Bind(R.id.tvNian)
    TextView tvNian;
    @Bind(R.id.etQiyeName)
    EditText etQiyeName;
    @Bind(R.id.rb_nan)
    RadioButton rbNan;
    @Bind(R.id.rb_nv)
    RadioButton rbNv;
    @Bind(R.id.etPhone)
    TextView etPhone;//手机
    @Bind(R.id.etType)
    EditText etType;
    @Bind(R.id.etAddress)
    TextView etAddress;
    @Bind(R.id.etEmail)
    EditText etEmail;

    /**
     * Birthday picker. It is built once in initView and shown from onViewClicked.
     */
    private TimePickerView pvTime;
    /**
     * Practice start picker, limited to year and month.
     */
    private TimePickerView pvTimee;
    /**
     * A new dialog is created on each region tap; onAddressSelected dismisses whichever one is
     * current.
     */
    private BottomDialog dialog;


    /**
     * Reused for every region choice and emptied before each rebuild.
     */
    private StringBuilder address = new StringBuilder();
    private TextView tvcity;
    //头像
    @Bind(R.id.ivImgg)
    CircleImageView ivImgg;
    private InfoBean infoBean;

    private String name;//姓名
    private int xb = 0;//性别 0未填写 1男  2女
    /**
     * Refreshed from etPhone on each right-button tap, but not among the values MofyAppPersonal
     * sends.
     */
    private String phone = "-1";//手机
    private String type;//岗位类别
    private String email;//邮箱
    /**
     * Set from DateUtils.getTimestamp on each right-button tap and sent as a string.
     */
    private int timestamp;//生日
    private int timestamp1;//执业时间
    private String city;
    private String name1;
    private String s;
    private String s1;
    private String street;
    /**
     * Holds only the suffix, 市 or 省, chosen in onAddressSelected.
     */
    private String provace;
    /**
     * Province value sent on save. It is the bare name for the four municipalities, the name plus
     * 省 for other picked provinces, or whatever the server returned on load.
     */
    private String provice;
    /**
     * Stays "-1" until the profile load finds a non-empty user URL or an avatar upload succeeds,
     * and is sent as-is on save.
     */
    private String portrait = "-1";
    private String cityy;
    private String countyy;


    /**
     * Views must be bound before they are touched, and both pickers must exist before
     * onViewClicked can show them. The profile request is started last.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        tvTitle.setText("基本信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        // TYPE_NULL keeps the soft keyboard from editing these fields while browsing. The right
        // button restores TYPE_CLASS_TEXT in edit mode.
        etQiyeName.setInputType(InputType.TYPE_NULL);
        etPhone.setInputType(InputType.TYPE_NULL);
        etType.setInputType(InputType.TYPE_NULL);
        etEmail.setInputType(InputType.TYPE_NULL);

        // The gender buttons are disabled so browsing cannot change the checked one.
        for (int i = 0; i < rg.getChildCount(); i++) {
            rg.getChildAt(i).setEnabled(false);
        }
        inEnvet();
        inEnvett();
        GetAppUserPersonal();

    }

    @Override
    protected void initData() {
        // Picking any tab of the bottom bar leaves this screen. It starts MainActivity, stores the
        // tab index 0 to 3 with isAddFragment in MainActivity's static fields, and finishes; an
        // unlisted id does nothing.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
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
        // Gender is copied into xb only in edit mode, so the setChecked calls made while loading
        // the profile do not touch it; the load sets xb from the server value instead. Example: in
        // edit mode, checking rb_nv sets xb to 2.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rig == 2) {
                    if (i == R.id.rb_nan) {
                        xb = 1;
                    } else if (i == R.id.rb_nv) {
                        xb = 2;
                    }
                }

            }
        });


    }

    /**
     * Birthday picker covering years 1950 through the current year and starting at today. The
     * second setCyclic call overrides the first, so the wheels do not wrap.
     */
    private void inEnvet() {
        //时间选择器
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setRange(1950, year);
        pvTime.setCyclic(true);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Shows the chosen day as yyyy-MM-dd; for example, 7 May 1990 becomes 1990-05-07.
                // The right button later parses this text with the same pattern, and the black
                // colour replaces the label's earlier colour.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(date);

                tvshengri.setText(format);
                tvshengri.setTextColor(Color.BLACK);

            }
        });

    }

    /**
     * Same setup for the practice start, but only year and month, from 2000 to the current year.
     */
    private void inEnvett() {
        //时间选择器
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        pvTimee = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTimee.setRange(2000, year);
        pvTimee.setCyclic(true);
        pvTimee.setTime(new Date());
        pvTimee.setCyclic(false);
        pvTimee.setCancelable(true);
        //时间选择后回调
        pvTimee.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Labels the choice as yyyy-MM, for example 2015-09, which is the pattern the
                // right button parses into timestamp1.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                String format = simpleDateFormat.format(date);

                tvNian.setText(format);
                tvNian.setTextColor(Color.BLACK);

            }
        });

    }


    /**
     * rb_nan and rb_nv fall through to the default branch; gender is handled by rg's checked
     * listener instead.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rb_nan, R.id.rb_nv, R.id.tvshengri, R.id.tvNian, R.id.etAddress, R.id.ivImgg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvshengri:
                // The birthday, practice, region and avatar pickers open only in edit mode.
                if (rig == 2) {

                    pvTime.show();
                }
                break;
            case R.id.tvNian:
                if (rig == 2) {
                    pvTimee.show();
                }
                break;
            case R.id.etAddress:
                if (rig == 2) {
                    dialog = new BottomDialog(this);
                    dialog.setOnAddressSelectedListener(this);
                    dialog.show();
                }
                break;

            case R.id.ivImgg:
                if (rig == 2) {
                    ChangeImg();
                }

                break;

            case R.id.tv_right:
                // All inputs are read and both dates converted before the mode check, on every
                // tap. The values only leave the device on the edit-to-browse tap, through
                // MofyAppPersonal. The address text read here is not sent; the region goes out
                // through provice, cityy and countyy.
                name = etQiyeName.getText().toString().trim();
                String riqi = tvshengri.getText().toString().trim();
                timestamp = DateUtils.getTimestamp("" + riqi, "yyyy-MM-dd");
                String nian = tvNian.getText().toString().trim();
                timestamp1 = DateUtils.getTimestamp("" + nian, "yyyy-MM");
                phone = etPhone.getText().toString().trim();
                type = etType.getText().toString().trim();
                email = etEmail.getText().toString().trim();
                String address = etAddress.getText().toString().trim();

                if (rig == 1) {
                    // Browse to edit: the label becomes 保存, typing is allowed again and the gender
                    // buttons are enabled.
                    rig = 2;
                    tvRight.setText("保存");
                    etQiyeName.setInputType(InputType.TYPE_CLASS_TEXT);
                    etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                    etType.setInputType(InputType.TYPE_CLASS_TEXT);
                    etEmail.setInputType(InputType.TYPE_CLASS_TEXT);
                    for (int i = 0; i < rg.getChildCount(); i++) {
                        rg.getChildAt(i).setEnabled(true);
                    }

                } else if (rig == 2) {
                    // Edit to browse: the views are locked first, then the asynchronous save is
                    // started, so the screen is already read-only when the reply arrives.
                    rig = 1;
                    tvRight.setText("编辑");
                    etQiyeName.setInputType(InputType.TYPE_NULL);
                    etPhone.setInputType(InputType.TYPE_NULL);
                    etType.setInputType(InputType.TYPE_NULL);
                    etEmail.setInputType(InputType.TYPE_NULL);
                    for (int i = 0; i < rg.getChildCount(); i++) {
                        rg.getChildAt(i).setEnabled(false);
                    }
                    MofyAppPersonal();
                }

                break;
            default:
                break;
        }

    }


    /**
     * Lets GalleryFinal draw local photo thumbnails through Glide.
     */
    public class GlideImageLoader implements ImageLoader {


        @Override
        public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
            Glide.with(activity)                             //配置上下文
                    .load("file://" + path)      //设置图片路径
                    .placeholder(defaultDrawable)            //设置占位符
                    .error(defaultDrawable)                  //设置错误图片
                    .override(width, height)           //设置大小
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new ImageViewTarget<GlideDrawable>(imageView) {
                        @Override
                        protected void setResource(GlideDrawable resource) {
                            imageView.setImageDrawable(resource);

                        }

                        @Override
                        public void setRequest(Request request) {
                            // Keeping Glide's request under adapter_item_tag_key leaves the view's
                            // plain tag free. getRequest reads the same key so Glide can find and
                            // replace an earlier load on that view.
                            imageView.setTag(R.id.adapter_item_tag_key, request);

                        }

                        @Override
                        public Request getRequest() {
                            return (Request) imageView.getTag(R.id.adapter_item_tag_key);
                        }
                    });                //设置ImageView

        }

        @Override
        public void clearMemoryCache() {

        }
    }

    private FunctionConfig functionConfig;

    /**
     * Each call initialises GalleryFinal again with a Glide-backed loader and this theme. It then
     * opens single-photo selection with camera, editing, rotation and a square 200 by 200 crop.
     */
    private void ChangeImg() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarTextColor(Color.rgb(255, 255, 255))
                .setTitleBarBgColor(Color.rgb(61, 196, 236))
                .setTitleBarIconColor(Color.rgb(255, 255, 255))
                .setCheckNornalColor(Color.rgb(61, 196, 236))
                .setCheckSelectedColor(Color.rgb(61, 196, 236))
                .setCropControlColor(Color.rgb(254, 124, 110))
                .setFabNornalColor(Color.rgb(254, 124, 110))
                .setFabPressedColor(Color.rgb(254, 124, 110))
                .setIconBack(R.mipmap.back)
                .build();

        functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setEnableCamera(true)
                .setCropWidth(200)
                .setCropHeight(200)
                .setCropSquare(true)
                .setEnablePreview(true)//查看大图
                .build();
        ImageLoader imageLoader = new GlideImageLoader();

        CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();

        GalleryFinal.init(coreConfig);

        // Request code 1001 is passed to the callbacks, which do not check it.
        GalleryFinal.openGallerySingle(1001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first entry is used, since single selection returns one photo. Its path
                // goes on to compression and upload.
                if (resultList != null) {
                    goUpdataImage(resultList.get(0).getPhotoPath());
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {


                // Shows GalleryFinal's own error message.
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 压缩后上传头像，压缩失败则上传原图
     */
    private void goUpdataImage(final String imgUrls) {
        // Runs on a plain thread because saveSmallBitmap decodes and writes a bitmap, while
        // uploadFiles only enqueues an asynchronous call. Every run overwrites the same head.png
        // in the external cache directory. When saving that file returns false, the original photo
        // is uploaded instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String headImg = getExternalCacheDir() + "/head.png";
                LogUtils.e("headImg" + headImg);
                if (ImageUtils.saveSmallBitmap(imgUrls, 200, 200, headImg)) {

                    uploadFiles(new File(headImg));
                    LogUtils.e("上传压缩头像-保存");
                } else {

                    uploadFiles(new File(imgUrls));
                    LogUtils.e("上传原头像");
                }

            }
        }).start();

    }

    private MultipartBody filesToMultipartBody(File files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), files);
        builder.addFormDataPart("urlname", files.getName(), fileBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return multipartBody;
    }

    /**
     * Last parsed upload reply.
     */
    private ImageBean img1;

    public void uploadFiles(File file) {
        MultipartBody body = filesToMultipartBody(file);
        // On return_code 1000, the relative path in the reply replaces portrait and is loaded from
        // API.HTTP into the avatar; the next MofyAppPersonal sends that portrait. A null body, bad
        // JSON or missing return_code all land in the catch block and show the busy toast.
        BaseApplication.apiService.AddPortrait(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    LogUtils.e("图片上传 URL" + call.request().url().toString());
                    LogUtils.e("图片上传 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {
                        img1 = new Gson().fromJson(response.body().toString(), ImageBean.class);
                        portrait = img1.getPortrait();
                        Picasso.with(getApplicationContext()).load(API.HTTP + img1.getPortrait()).into(ivImgg);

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


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // The four municipalities are province-level, so the picker's province is reused as the
        // city with 市 appended. Its city level becomes the district and its county level the last
        // part; street is ignored. Example: picking 上海, then X, then Y gives provice 上海, cityy
        // 上海市, countyy X, name1 Y and the text 上海上海市XY.
        if (province.name.equals("北京") || province.name.equals("上海") || province.name.equals("天津") || province.name.equals("重庆")) {
            provace = "市";
            provice = province.name;
            cityy = province.name + "市";
            countyy = city.name;
            name1 = county.name;
            address.delete(0, address.length());
            address.append(provice);
            address.append(cityy);
            address.append(countyy);
            address.append(name1);
            etAddress.setText("");
            etAddress.setText(address.toString());
            etAddress.setTextColor(Color.BLACK);
            dialog.dismiss();
        } else {
            // Other provinces get 省 appended in both the text and provice. City, county and street
            // are added only when non-null, and a null level leaves cityy or countyy at their
            // earlier value. name1 only feeds the displayed text and is not sent.
            provace = "省";
            address.delete(0, address.length());
            if (provace != null) {
                address.append(province.name + provace);
                provice = province.name + "省";
            }
            if (city != null) {
                address.append(city.name);
                cityy = city.name;
            }
            if (county != null) {
                address.append(county.name);
                countyy = county.name;
            }
            if (street != null) {
                name1 = street.name;
                address.append(name1);
            }
            etAddress.setText("");
            etAddress.setText(address.toString());
            etAddress.setTextColor(Color.BLACK);
            dialog.dismiss();

        }
    }


    //修改个人信息
    public void MofyAppPersonal() {
        // Sends the token and uid from the app's stored preferences, plus portrait, name, xb, both
        // timestamps as strings, the three region parts, type and email. On 1000 the profile is
        // fetched again so the views show the server's copy. On 0001 the session data is cleared,
        // every activity finished and the login screen opened, with MainActivity reset to its
        // first tab.
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.MofyAppPersonal(
                BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid(), portrait, name, "" + xb, "" + timestamp,
                provice, cityy, countyy, type, "" + timestamp1, email
        ).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    LogUtils.e("修改个人信息 URL" + call.request().url().toString());
                    LogUtils.e("修改个人信息 成功" + response.body().toString());

                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {

                        GetAppUserPersonal();
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;

                    } else {
                        showToast("服务器繁忙");
                    }
                    // Reached on all three return codes; any exception hides the dialog in the
                    // catch block instead.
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

    //获取个人信息
    public void GetAppUserPersonal() {
        // Called from initView and after each successful save. Success fills every view and the
        // shared fields that the next save sends.
        BaseApplication.apiService.GetAppUserPersonal(
                BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取个人信息 URL" + call.request().url().toString());
                    LogUtils.e("获取个人信息 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {
                        infoBean = new Gson().fromJson(response.body().toString(), InfoBean.class);
                        etPhone.setText("" + infoBean.getUser().getMobile());
                        etQiyeName.setText(infoBean.getUser().getUsername());
                        // Any sex other than 1, including 0 for not filled in, checks the female
                        // button. xb still keeps the raw value, so an unfilled gender goes back as
                        // 0 unless it is changed in edit mode.
                        if (infoBean.getUser().getSex() == 1) {//男
                            rbNan.setChecked(true);
                        } else {
                            rbNv.setChecked(true);
                        }
                        xb = infoBean.getUser().getSex();
                        // The stored dates are formatted with the same patterns the right button
                        // later parses, yyyy-MM-dd for birthday and yyyy-MM for the practice
                        // start.
                        String s = DateUtils.paserTime(infoBean.getUser().getBirthday() + "", "yyyy-MM-dd");
                        tvshengri.setText(s);
                        etType.setText(infoBean.getUser().getHunting_statu());
                        String s1 = DateUtils.paserTime(infoBean.getUser().getHunting_time() + "", "yyyy-MM");
                        tvNian.setText(s1);
                        // Overwriting the shared region fields means a save without picking a new
                        // region sends these values back unchanged.
                        provice = infoBean.getUser().getProvince();
                        cityy = infoBean.getUser().getCity();
                        countyy = infoBean.getUser().getArea();
                        etAddress.setText(provice + cityy + countyy);
                        etEmail.setText("" + infoBean.getUser().getEMail());

                        // An empty user URL shows the noimg background and leaves portrait as it
                        // was, which is "-1" on a first load. Otherwise the relative path is
                        // prefixed with API.HTTP for display and kept in portrait for the next
                        // save.
                        if ("".equals(infoBean.getUser().getUserUrl())) {
                            ivImgg.setBackgroundResource(R.mipmap.noimg);
                        } else {
                            Picasso.with(getApplicationContext()).load(API.HTTP + infoBean.getUser().getUserUrl()).into(ivImgg);
                            portrait = infoBean.getUser().getUserUrl();
                        }

                    } else if ("0001".equals(return_code)) {
                        // An expired session is handled the same way as in MofyAppPersonal: clear
                        // data, finish every activity and go to login.
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;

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


}
