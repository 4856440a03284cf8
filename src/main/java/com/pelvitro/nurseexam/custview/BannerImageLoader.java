package com.pelvitro.nurseexam.custview;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads one banner picture with Picasso: a URL string, or a drawable resource id.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof Integer) {
            Picasso.with(context).load((Integer) path).into(imageView);
        } else {
            Picasso.with(context).load(String.valueOf(path)).into(imageView);
        }
    }
}
