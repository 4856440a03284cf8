// Stand-in for youth Banner 1.x's com.youth.banner.loader.ImageLoader (not on Maven Central).
// Base class of the project's custview/BannerImageLoader: the Banner asks it for a view per page
// (createImageView) and then has it show one entry of setImages(..) in that view (displayImage).
// path is whatever the screen put in the list: a URL String or a drawable resource id Integer.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
