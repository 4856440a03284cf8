/*
 * Lets the user pick one photo with GalleryFinal, with camera, editing, rotation and a 200×200
 * square crop enabled. The gallery opens straight from initView, and its success callback hands
 * the chosen path to goUpdataImage. That method saves a reduced copy on a worker thread, or falls
 * back to the original file, and passes the result to uploadFiles for a multipart upload. A reply
 * with return_code "1000" is parsed into ImageBean, and its portrait value goes back to the caller
 * under the "url" extra with result code 110 before the activity finishes. GlideImageLoader draws
 * the thumbnails the gallery shows.
 */
package com.pelvitro.nurseexam.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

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
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ImageBean;
import com.pelvitro.nurseexam.util.ImageUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SelectImgActivity extends BaseActivity {
    /**
     * Kept as a field but only used inside ChangeImg, both for the core config and for the open
     * call.
     */
    private FunctionConfig functionConfig;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_img);
        // The picker opens as soon as the view is created; this screen has no other interaction.
        ChangeImg();
    }

    @Override
    protected void initData() {
    }

    private void ChangeImg() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarTextColor(Color.rgb(255, 255, 255))//标题栏字体颜色 - setTitleBarTextColor
                .setTitleBarBgColor(Color.rgb(61, 196, 236))// 标题栏背景色 - setTitleBarBgColor
                .setTitleBarIconColor(Color.rgb(255, 255, 255))//标题栏图标颜色 - setTitleBarIconColor
                .setCheckNornalColor(Color.rgb(61, 196, 236))//图片选择框普通颜色 - setCheckNornalColor
                .setCheckSelectedColor(Color.rgb(61, 196, 236))//图片选择框已选中颜色 - setCheckSelectedColor
                .setCropControlColor(Color.rgb(254, 124, 110))//裁剪控制条颜色 - setCropControlColor
                .setFabNornalColor(Color.rgb(254, 124, 110))//常态下编辑框显示颜色 - setFabNornalColor
                .setFabPressedColor(Color.rgb(254, 124, 110))//按下时候编辑框显示颜色 - setFabPressedColor
                .setIconBack(R.mipmap.back)//返回按钮图标 - setIconBack
                .build();


        // Crop width, height and square mode all give a 200×200 result, the same size
        // goUpdataImage shrinks to.
        functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)//开启编辑功能 - setEnableEdit
                .setEnableCrop(true)    // 开启裁剪功能 - setEnableCrop
                .setEnableRotate(true)// 开启旋转功能 - setEnableRotate
                .setEnableCamera(true)// 开启相机功能 - setEnableCamera
                .setCropWidth(200)    // 裁剪宽度 - setCropWidth
                .setCropHeight(200)// 裁剪高度 - setCropHeight
                .setCropSquare(true)//裁剪正方形 - setCropSquare
                .setEnablePreview(true)// 开启预览功能 - setEnablePreview
                .build();

        // The gallery draws local thumbnails through the inner Glide-based loader.
        ImageLoader imageLoader = new GlideImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(getApplicationContext(), imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        // The configuration is installed globally before the gallery is opened with the same
        // function config.
        GalleryFinal.init(coreConfig);//初始化

        // Single-selection mode; request code 1001 is passed back to the callbacks, which do not
        // read it.
        GalleryFinal.openGallerySingle(1001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null) {
                    // Only the first photo's path is passed on for shrinking and upload.
                    goUpdataImage(resultList.get(0).getPhotoPath());
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // A gallery error is only shown as a toast, and the activity stays open.
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Runs off the main thread because decoding, scaling and writing the bitmap block. The upload
     * call itself is asynchronous, so the thread ends right after enqueueing it.
     */
    private void goUpdataImage(final String imgUrls) {
        new Thread(new Runnable() {
            public void run() {
                // A fixed cache path, so each pick overwrites the previous reduced copy.
                String headImg = getExternalCacheDir() + "/head.png";
                LogUtils.e("headImg" + headImg);
                // When the 200×200 copy is saved, the smaller file is uploaded; otherwise the
                // original photo path is uploaded unchanged.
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

    public class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
            Glide.with(activity).load("file://" + path)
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

                        // Stores the request under the adapter_item_tag_key tag instead of the
                        // view's plain tag, leaving setTag() free; getRequest reads the same key
                        // back.
                        @Override
                        public void setRequest(Request request) {
                            imageView.setTag(R.id.adapter_item_tag_key, request);
                        }

                        @Override
                        public Request getRequest() {
                            return (Request) imageView.getTag(R.id.adapter_item_tag_key);
                        }
                    });
        }

        /**
         * There is nothing to clear, since every load skips the memory cache.
         */
        @Override
        public void clearMemoryCache() {

        }
    }
    /**
     * The last parsed upload reply, set only on a success code.
     */
    private ImageBean img1;

    /**
     * Retrofit on Android delivers these callbacks on the main thread, so the toasts and finish()
     * run on the UI thread even though this method is called from the worker thread.
     */
    public void uploadFiles(File files) {
        MultipartBody requestBody = filesToMultipartBody(files);
        BaseApplication.apiService.AddPortrait(requestBody).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("图片上传" + " URL" + call.request().url().toString());
                    LogUtils.e("图片上传" + " " + "成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        img1 = new Gson().fromJson(response.body().toString(), ImageBean.class);
                        Intent intent = new Intent();
                        // Concatenating with "" turns a null portrait into the text "null" instead
                        // of leaving the extra null.
                        intent.putExtra("url", img1.getPortrait() + "");
                        // The caller gets the new URL only through result code 110 with the "url"
                        // extra; failures keep this screen open without setting a result.
                        setResult(110, intent);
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
                LogUtils.e("提交数据中" + " " + "失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * 生成上传文件
     */
    private MultipartBody filesToMultipartBody(File files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), files);
        // The file goes in form field "urlname" under its own name, which is head.png when the
        // reduced copy was used.
        builder.addFormDataPart("urlname", files.getName(), fileBody);
        // FORM switches the body from the builder's default multipart/mixed to
        // multipart/form-data.
        builder.setType(MultipartBody.FORM);
        MultipartBody requestBody = builder.build();
        return requestBody;
    }
}
