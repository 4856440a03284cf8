/*
 * Screen for writing a class note with a title, free-text content and up to five images, which it
 * then submits through the shared API service. The intent's stae extra picks the mode: "1" creates
 * a note tied to the intent's id, and "2" edits the serialized note in bun, whose title, content
 * and image URLs are preloaded. Tapping a grid cell records its index in positions and opens a
 * single-image picker. The picked file is shrunk on a worker thread and uploaded by AddPortrait,
 * and the returned URL replaces or extends both imgPaths and the matching img slot. Removals
 * arrive through the handler as message 110. On confirm the non-empty slots are joined into one
 * URL string and sent with the text by AddAppClassNotes.
 */
package com.pelvitro.nurseexam.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pelvitro.nurseexam.Adapter.GridSelectImageAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.GetNotesBean;
import com.pelvitro.nurseexam.bean.ImageBean;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.FileCompress;
import com.pelvitro.nurseexam.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewClassNotesActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ettitle)
    EditText ettitle;
    @Bind(R.id.tvtime)
    TextView tvtime;
    @Bind(R.id.mgv)
    MyGridView mgv;


    /**
     * Trimmed content text, read from etYijian on confirm and sent as the note body.
     */
    private String yijian;
    @Bind(R.id.et_yijian)
    EditText etYijian;
    @Bind(R.id.tvOk)
    TextView tvOk;
    @Bind(R.id.activity_new_class_notes)
    LinearLayout activityNewClassNotes;


    /**
     * Image cap handed to the grid adapter. Only grid indexes 0 to 4 map to one of the five img
     * slots.
     */
    private static final int MAX_PIC_NUM = 5;
    /**
     * The list given to the grid adapter. Every change here is followed by notifyDataSetChanged so
     * the grid redraws.
     */
    private ArrayList<String> imgPaths = new ArrayList<>();
    private GridSelectImageAdapter adapter;
    private FunctionConfig functionConfig;
    /**
     * Trimmed title, read on confirm; an empty title stops submission.
     */
    private String title;

    /**
     * An empty string marks a free slot. Submission joins only the non-empty slots, and removal
     * moves the later slots down one place, leaving the freed slot "".
     */
    private String img11 = "", img22 = "", img3 = "", img4 = "", img5 = "";

    /**
     * Built on each confirm from the non-empty slots and sent as the note's image list.
     */
    private String urll = "";
    /**
     * Index of the last tapped grid cell. AddPortrait reads it only when its upload answers, so a
     * second tap before the first answer redirects that first result.
     */
    private int positions;

    /**
     * Mode from the intent: "1" for a new note, "2" for an edit.
     */
    private String stae;
    /**
     * Note being edited; set only when stae is "2".
     */
    private GetNotesBean.ClassBoteBean bun;
    /**
     * Id from the intent, sent only when a new note is created.
     */
    private String id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_class_notes);
        ButterKnife.bind(this);

        tvTitle.setText("上课笔记");

        stae = getIntent().getStringExtra("stae");
        id = getIntent().getStringExtra("id");
        // Shows the current date and time for display only; it is not part of the submitted data.
        String time1 = DateUtils.getCurrentDateTime1();
        tvtime.setText(time1);
        if ("2".equals(stae)) {
            bun = (GetNotesBean.ClassBoteBean) getIntent().getSerializableExtra("bun");
            // Every URL of the edited note goes into imgPaths, but only the first five also fill
            // img11 to img5. For example, three URLs u0, u1, u2 give slots u0, u1, u2, "", "".
            for (int i = 0; i < bun.getUrlList().size(); i++) {
                imgPaths.add(bun.getUrlList().get(i).getCu_url());
                if (i == 0) {
                    img11 = bun.getUrlList().get(i).getCu_url();
                } else if (i == 1) {
                    img22 = bun.getUrlList().get(i).getCu_url();
                } else if (i == 2) {
                    img3 = bun.getUrlList().get(i).getCu_url();
                } else if (i == 3) {
                    img4 = bun.getUrlList().get(i).getCu_url();
                } else if (i == 4) {
                    img5 = bun.getUrlList().get(i).getCu_url();
                }
            }
            ettitle.setText(bun.getCn_title());
            etYijian.setText(bun.getCn_content());
            tvOk.setText("确认修改");
        } else if ("1".equals(stae)) {
            tvOk.setText("确认上传");
        }
    }

    @Override
    protected void initData() {


        // The adapter receives the handler, which applies removals when message 110 arrives.
        adapter = new GridSelectImageAdapter(NewClassNotesActivity.this, imgPaths, MAX_PIC_NUM, handler);
        mgv.setAdapter(adapter);
        mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                // Storing the tapped index before the picker opens lets AddPortrait later choose
                // between replacing and appending.
                positions = position;
                ChangeImg();
            }
        });
    }


    /**
     * 从相册中获取图片
     */
    protected void getImageFromAlbum() {

        // Request code 300 is the one onActivityResult routes to dealPhoto.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 300 is handled here, and resultCode is not checked. GalleryFinal picks
        // return through their own callback instead.
        switch (requestCode) {

            case 300:
                dealPhoto(data);
                break;
        }
    }

    /**
     * 上传照片前的预处理.并压缩图片
     */
    private void dealPhoto(Intent data) {
        // Null data does nothing. Without a URI, the bitmap in the "data" extra is first written
        // to a file; with a URI, the file path is read from the media store's DATA column.
        if (data != null) {
            Uri uri = data.getData();
            if (uri == null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = (Bitmap) bundle.get("data");
                    AddPortrait(savePhoto(photo));
                }
            } else {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = NewClassNotesActivity.this.getContentResolver().query(
                        selectedImage, filePathColumn, null, null, null);
                // Only the first row is read, because one picked URI names one image.
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                // FileCompress.scal turns the picked path into the File that is uploaded.
                AddPortrait(FileCompress.scal(picturePath));
            }
        }
    }

    /**
     * 将图片保存在SD卡中
     */
    private File savePhoto(Bitmap photo) {
        // Files go into AppPhotos under external storage and are named by the current
        // milliseconds, so each save gets a new name.
        File appDir = new File(Environment.getExternalStorageDirectory(), "AppPhotos");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // Writes a JPEG at quality 100. If writing throws, the trace is printed and the File is
        // still returned.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }


    /**
     * Uploads one image and, on return_code 1000, stores the URL from getPortrait at index
     * positions. With two images and positions 1, the second URL and img22 are replaced; with
     * positions 2, the URL is appended and img3 is set. Any other code, a parse error or a network
     * failure shows a busy toast and leaves the grid unchanged.
     */
    public void AddPortrait(final File img) {

        MultipartBody body = filesToMultipartBody(img);
        BaseApplication.apiService.AddPortrait(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("图片上传 URL" + call.request().url().toString());

                    LogUtils.e("图片上传 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        ImageBean img = new Gson().fromJson(response.body().toString(), ImageBean.class);

                        // A position inside the list means an existing image was tapped, so its
                        // entry is replaced by the new URL. A position at or past the
                        // end is the add cell, so the URL is simply appended.
                        if (positions < imgPaths.size()) {
                            imgPaths.set(positions, img.getPortrait());
                        } else {
                            imgPaths.add(img.getPortrait());
                        }

                        // Slot index equals grid index, so positions above 4 change imgPaths but
                        // no slot, and such a URL is never submitted.
                        if (positions == 0) {
                            img11 = img.getPortrait();
                        } else if (positions == 1) {
                            img22 = img.getPortrait();
                        } else if (positions == 2) {
                            img3 = img.getPortrait();
                        } else if (positions == 3) {
                            img4 = img.getPortrait();
                        } else if (positions == 4) {
                            img5 = img.getPortrait();
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        showToast("服务器繁忙");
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


    private MultipartBody filesToMultipartBody(File files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        for (int i = 0; i < 1; i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), files);
            builder.addFormDataPart("urlname", files.getName(), requestBody);
        }

        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return multipartBody;
    }


    /**
     * Created while the activity is constructed, so it runs on that thread's looper and changes
     * imgPaths and the slots there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // an image was removed from the grid; arg1 is its index
                case 110: {
                    // This local hides the positions field, which keeps the last tapped index.
                    int positions = msg.arg1;

                    imgPaths.remove(positions);

                    // Each slot from the removed index on takes the value of the next one, and
                    // img5 is refilled from imgPaths or cleared. For example, slots a, b, c with
                    // index 1 become a, c, "", "", "" while imgPaths becomes a, c.
                    if (positions <= 0) {
                        img11 = img22;
                    }
                    if (positions <= 1) {
                        img22 = img3;
                    }
                    if (positions <= 2) {
                        img3 = img4;
                    }
                    if (positions <= 3) {
                        img4 = img5;
                    }
                    if (positions <= 4) {
                        img5 = imgPaths.size() > 4 ? imgPaths.get(4) : "";
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    };


    /**
     * Back closes the screen without saving. Confirm reads the trimmed title and content, refuses
     * an empty title with a toast, then builds urll and submits.
     */
    @OnClick({R.id.iv_back, R.id.tvOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvOk:
                title = ettitle.getText().toString().trim();
                yijian = etYijian.getText().toString().trim();
                if ("".equals(title)) {
                    showToast("请为笔记填写个标题");
                    return;
                }
                // urll starts with "-1", and each non-empty slot adds its URL and a comma. Slots
                // a, b, "", "", "" give "-1a,b,", and no images give "-1".
                urll = "-1";
                if (!"".equals(img11))
                    urll = urll + img11 + ",";
                if (!"".equals(img22))
                    urll = urll + img22 + ",";
                if (!"".equals(img3))
                    urll = urll + img3 + ",";
                if (!"".equals(img4))
                    urll = urll + img4 + ",";
                if (!"".equals(img5))
                    urll = urll + img5 + ",";

                // A new note sends the intent id with "-1" as note id. An edit sends "-1" as id
                // with the edited note's cn_id.
                if ("1".equals(stae)) {
                    AddAppClassNotes(urll, "1", id, "-1");
                } else if ("2".equals(stae)) {
                    AddAppClassNotes(urll, "2", "-1", bun.getCn_id() + "");
                }
                break;
        }
    }

    /**
     * GalleryFinal is configured and initialized again on every tap: fixed colours; editing,
     * rotation, camera and preview enabled; a square 200x200 crop; and Glide for thumbnails. It
     * then opens a single-image pick with request code 1001.
     */
    private void ChangeImg() {
        //配置主题
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarTextColor(Color.rgb(0xff, 0xff, 0xff))
                .setTitleBarBgColor(Color.rgb(61, 196, 236))
                .setTitleBarIconColor(Color.rgb(0xff, 0xff, 0xff))
                .setCheckNornalColor(Color.rgb(61, 196, 236))
                .setCheckSelectedColor(Color.rgb(61, 196, 236))
                .setCropControlColor(Color.rgb(254, 124, 110))
                .setFabNornalColor(Color.rgb(254, 124, 110))
                .setFabPressedColor(Color.rgb(254, 124, 110))
                .setIconBack(R.mipmap.back)
                .build();


        //配置功能
        functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setEnableCamera(true)
                .setCropWidth(200)
                .setCropHeight(200)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();
        //配置imageloader
        ImageLoader imageLoader = new GlideImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
        //调用单选带相机功能
        GalleryFinal.openGallerySingle(1001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first returned photo is used; its local path goes to goUpdataImage.
                if (resultList != null) {
                    goUpdataImage(resultList.get(0).getPhotoPath());
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // A failed pick only shows the library's message; positions keeps the tapped
                // index.
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Scaling and writing run on a new thread, producing a 200x200 copy at head.png in the
     * external cache dir that is overwritten each time. If saving fails, the original file is
     * uploaded instead. AddPortrait only enqueues the request, so the thread ends right after.
     */
    private void goUpdataImage(final String imgUrls) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String headImg = getExternalCacheDir() + "/head.png";
                LogUtils.e("headImg" + headImg);
                Boolean isSave = ImageUtils.saveSmallBitmap(imgUrls, 200, 200, headImg);
                if (isSave) {
                    AddPortrait(new File(headImg));
                    LogUtils.e("上传压缩头像-保存");
                }else{
                    AddPortrait(new File(imgUrls));
                    LogUtils.e("上传原头像");
                }
            }
        }).start();

    }


    /**
     * Lets GalleryFinal draw local files through Glide.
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
                            // The request is kept under adapter_item_tag_key rather than the
                            // view's plain tag, which leaves setTag(Object) free. getRequest reads
                            // the same key, so Glide can find and clear an earlier load on a
                            // reused view.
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


    //提交笔记
    public void AddAppClassNotes(String url, String type, String id, String cnid) {
        // Sends the token and uid from stored preferences together with the title and yijian set
        // on confirm. id, cnid, url and type come from onViewClicked.
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.AddAppClassNotes(BaseApplication.getSP().getToken(), BaseApplication.getSP().getUid() + "", title, yijian, id, cnid, url, type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("笔记上传 URL" + call.request().url().toString());

                    LogUtils.e("笔记上传 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    // On return_code 1000 the toast matches the mode and the screen closes; any
                    // other code keeps the screen open. The wait dialog is hidden on every path.
                    if ("1000".equals(return_code)) {
                        if ("1".equals(stae)) {
                            showToast("上传成功");
                        } else if ("2".equals(stae)) {
                            showToast("修改成功");
                        }

                        finish();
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
