/*
 * Shows a class's posts in a paged pull-to-refresh list and lets the user publish a post, with an
 * optional picture, or reply to an entry. GetAppClassLive fetches one page of pageSize entries
 * into arrlist and rebuilds the adapter, while onRefresh and onLoadMore move pageNow and refetch
 * after a two-second delay. AddAppClassLive sends a post or reply and then refetches page 1, using
 * the flags panduan and ist to make that fetch replace arrlist instead of appending to it. Picking
 * a picture runs ChangeImg, goUpdataImage and uploadFiles in turn, leaving the server's path in
 * portrait for the next post.
 */
package com.pelvitro.nurseexam.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.Adapter.ClassLifeAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ClasslifeBean;
import com.pelvitro.nurseexam.bean.ImageBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.ImageUtils;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.xlistview.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassLifeActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.selectimg)
    ImageView selectimg;
    @Bind(R.id.list_item)
    XListView listItem;//listview
    private ClassLifeAdapter classLifeAdapter;
    private CenterPopWindow cityPopWindow;
    private List<String> strings = new ArrayList<>();
    /**
     * Created in initView on the main thread; it only posts the delayed refresh and load-more
     * work.
     */
    private Handler mHandler;//延时刷新/加载用
    /**
     * onLoadMore increments this before fetching, and a failed fetch steps it back.
     */
    private int pageNow = 1;//启动时的页数
    private int pageSize = 5;//每页的数量
    /**
     * Class id from the launching intent; it goes with every fetch and every new post, but replies
     * send it empty.
     */
    private String id;
    /**
     * Index into arrlist of the entry being replied to, copied from the last message the handler
     * received.
     */
    private int arg1;
    @Bind(R.id.etText)
    EditText etText;
    /**
     * Last successful page response; onLoadMore reads its page count, and it stays null until the
     * first fetch succeeds.
     */
    private ClasslifeBean bean;
    /**
     * Set to 1 after a successful post so the following fetch clears arrlist before appending;
     * that fetch sets it back to 0.
     */
    private int panduan = 0;
    /**
     * Given to every ClassLifeAdapter. Each message opens a reply popup whose OK button replies to
     * arrlist entry msg.arg1, so arg1 must still be a valid index when OK is pressed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            //弹出回复输入框
            arg1 = msg.arg1;
            cityPopWindow = new CenterPopWindow(ClassLifeActivity.this, R.layout.play_videov_layout);
            cityPopWindow.getView(R.id.tvCanle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cityPopWindow.dismissPopupWindow();
                }
            });
            cityPopWindow.getView(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText editText = (EditText) cityPopWindow.getView(R.id.etInfo);
                    String str = editText.getText().toString();
                    // The untrimmed text is checked, so only a completely empty box is refused
                    // here.
                    if ("".equals(str)) {
                        ToastUtils.showInfo(getApplicationContext(), "回复不能为空");
                    } else {
                        // A reply sends an empty class id and the entry's cl_id as cid, with type
                        // 2.
                        AddAppClassLive(str, "", "" + arrlist.get(arg1).getCl_id(), "2");
                        cityPopWindow.dismissPopupWindow();
                    }
                }
            });
        }
    };
    /**
     * Turns false after a successful reply so the next fetch replaces arrlist instead of
     * appending to it, and that fetch sets it back to true.
     */
    private boolean ist = true;
    private ArrayList<ClasslifeBean.PageBean.DateListBean> arrlist = new ArrayList<>();
    /**
     * Server path of the uploaded picture for the next post, or "-1" when there is none;
     * uploadFiles sets it and a successful post resets it.
     */
    private String portrait = "-1";

    /**
     * The class id must be read before GetAppClassLive runs because the first request carries it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_life);
        ButterKnife.bind(this);
        tvTitle.setText("班级生活");
        selectimg.setImageResource(R.mipmap.photo);
        id = getIntent().getStringExtra("id");
        mHandler = new Handler();
        GetAppClassLive();
    }

    @Override
    protected void initData() {
        // Enables pull-up loading and routes the list's refresh and load-more gestures to
        // onRefresh and onLoadMore.
        listItem.setPullLoadEnable(true);//设置listview可以往上加载
        listItem.setXListViewListener(this);
    }

    /**
     * 停止刷新
     */
    private void onLoad() {
        // Both indicators are stopped whichever one was running, so this serves refresh and
        // load-more alike.
        listItem.stopRefresh();//停止刷新
        listItem.stopLoadMore();//停止加载更多
        listItem.setRefreshTime("刚刚");
    }

    @OnClick({R.id.iv_back, R.id.tvPublic, R.id.selectimg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectimg:
                //选择图片
                ChangeImg();
                break;
            case R.id.tvPublic:
                //发布
                String trim = etText.getText().toString().trim();
                if ("".equals(trim)) {
                    showToast("请输入发布内容");
                } else {
                    // A post carries the class id and an empty cid with type 1; any uploaded
                    // picture goes along through portrait.
                    AddAppClassLive(trim, id, "", "1");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /* 班级生活发布（type 1）或回复（type 2）*/
    public void AddAppClassLive(String context, String id, String cid, final String type) {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.AddAppClassLive(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", id, cid, context, portrait, type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("班级生活发布 URL" + call.request().url().toString());
                    LogUtils.e("班级生活发布 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // After a successful post the input, the picture button and portrait are
                        // reset, so the next post starts without a picture.
                        if (type.equals("1")) {
                            showToast("发布成功");
                            portrait = "-1";
                            panduan = 1;
                            selectimg.setImageResource(R.mipmap.photo);
                            etText.setText("");
                        } else if (type.equals("2")) {
                            showToast("回复成功");
                            ist = false;
                        }
                        // Reloads from page 1 so the new post or reply shows up.
                        pageNow = 1;
                        GetAppClassLive();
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

    /* 查看班级生活*/
    public void GetAppClassLive() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetAppClassLive(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", id, pageNow + "", pageSize + "", "1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("班级生活发布 URL" + call.request().url().toString());
                    LogUtils.e("班级生活发布 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {
                        bean = new Gson().fromJson(response.body().toString(), ClasslifeBean.class);
                        listItem.stopLoadMore();
                        listItem.stopRefresh();
                        // Clearing happens before appending, so after a post or reply arrlist
                        // holds only page 1; other fetches add the new page to what is already
                        // there. Example: pages 1 and 2 are loaded (10 entries), then a reply
                        // succeeds; ist is false, so arrlist is cleared and refilled with page 1's
                        // 5 entries.
                        if (!ist) {
                            arrlist.clear();
                            ist = true;
                        }
                        if (panduan == 1) {
                            arrlist.clear();
                            panduan = 0;
                        }
                        for (int i = 0; i < bean.getPage().getDateList().size(); i++) {
                            arrlist.add(bean.getPage().getDateList().get(i));
                        }
                        // Each success sets a new adapter over the same arrlist; when the list
                        // ends up empty, tvnull is shown in place of the list.
                        if (arrlist.size() != 0) {
                            classLifeAdapter = new ClassLifeAdapter(ClassLifeActivity.this, arrlist, handler);
                            listItem.setAdapter(classLifeAdapter);
                            tvnull.setVisibility(View.GONE);
                            listItem.setVisibility(View.VISIBLE);
                        } else {
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }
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
                // Undoes the page step made by onLoadMore so the next pull asks for that page
                // again; page 1 is never decremented.
                if (pageNow > 1) {
                    pageNow--;
                }
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // After two seconds, returns to page 1, empties arrlist and starts the fetch. The adapter
        // is set over the emptied list at once because the fetch answers later, and the indicators
        // stop before that answer arrives.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                pageNow = 1;
                arrlist.clear();
                GetAppClassLive();
                classLifeAdapter = new ClassLifeAdapter(ClassLifeActivity.this, arrlist, handler);
                listItem.setAdapter(classLifeAdapter);
                onLoad();
            }
        }, 2000);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // More is requested only after a completed fetch, while the loaded entry count is below
        // getPageCount() (the number of entries in all) from the last response.
        if (bean != null && arrlist.size() < bean.getPage().getPageCount()) {
            // pageNow moves forward at once, before the delayed fetch, and only a network failure
            // moves it back. Example: 10 entries loaded and a page count of 12, so pageNow goes
            // from 2 to 3.
            pageNow++;
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    GetAppClassLive();
                    onLoad();
                }
            }, 2000);
        } else {
            // No request is made here; the indicators stop and the footer text changes.
            showToast("数据已经加载完成了");
            onLoad();
            listItem.settextname("数据已经加载完了");
        }
    }

    /**
     * 选择图片
     */

    private FunctionConfig functionConfig;

    /**
     * Sets GalleryFinal's colours and a square 200 by 200 crop with edit, rotate, camera and
     * preview, re-initialises it on every call, then opens the single-picture picker with request
     * code 1001. The first returned photo's path goes to goUpdataImage, and a failure shows the
     * picker's message.
     */
    private void ChangeImg() {
        ThemeConfig theme = new ThemeConfig.Builder().setTitleBarTextColor(Color.rgb(255, 255, 255)).setTitleBarBgColor(Color.rgb(61, 196, 236)).setTitleBarIconColor(Color.rgb(255, 255, 255)).setCheckNornalColor(Color.rgb(61, 196, 236)).setCheckSelectedColor(Color.rgb(61, 196, 236)).setCropControlColor(Color.rgb(254, 124, 110)).setFabNornalColor(Color.rgb(254, 124, 110)).setFabPressedColor(Color.rgb(254, 124, 110)).setIconBack(R.mipmap.back).build();
        functionConfig = new FunctionConfig.Builder().setEnableEdit(true).setEnableCrop(true).setEnableRotate(true).setEnableCamera(true).setCropWidth(200).setCropHeight(200).setCropSquare(true).setEnablePreview(true).build();
        // GalleryFinal draws its thumbnails through this loader.
        ImageLoader imageLoader = new GlideImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), imageLoader, theme).setFunctionConfig(functionConfig).build();
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGallerySingle(1001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null) {
                    goUpdataImage(resultList.get(0).getPhotoPath());
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
     * 压缩后上传图片，压缩失败则上传原图
     */
    private void goUpdataImage(final String imgUrls) {
        // Runs on a new thread because shrinking reads and writes files. The shrunk copy always
        // goes to head.png in the external cache dir, so each pick overwrites the last; when
        // saveSmallBitmap returns false, the picked file itself is uploaded.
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

    /* 图片上传*/
    private ImageBean img1;

    /**
     * Sends the file to AddPortrait; on code 1000 it stores the returned path in portrait and
     * loads API.HTTP plus that path into selectimg as a preview. It is called from goUpdataImage's
     * thread, but enqueue runs the call asynchronously and Retrofit on Android delivers callbacks
     * on the main thread, which these view updates need.
     */
    public void uploadFiles(File file) {
        MultipartBody body = filesToMultipartBody(file);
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
                        Picasso.with(getApplicationContext()).load(API.HTTP + img1.getPortrait()).into(selectimg);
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

    private MultipartBody filesToMultipartBody(File files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), files);
        builder.addFormDataPart("urlname", files.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return multipartBody;
    }

    /**
     * Lets GalleryFinal draw local photos through Glide.
     */
    public class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {

            Glide.with(activity)
                    .load("file://" + path)
                    .placeholder(defaultDrawable)
                    .error(defaultDrawable)
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new ImageViewTarget<GlideDrawable>(imageView) {
                        @Override
                        protected void setResource(GlideDrawable resource) {
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void setRequest(Request request) {
                            // Glide keeps its current request on the view; storing it under
                            // adapter_item_tag_key leaves the plain tag free, and getRequest must
                            // read the same key so Glide can cancel an old load when the view is
                            // reused.
                            imageView.setTag(R.id.adapter_item_tag_key, request);
                        }

                        @Override
                        public Request getRequest() {
                            return (Request) imageView.getTag(R.id.adapter_item_tag_key);
                        }
                    });
        }

        @Override
        public void clearMemoryCache() {
        }
    }

}
