// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.ImageLoader (not on Maven Central).
// The image loader a screen hands to GalleryFinal (the callers' GlideImageLoader implements it).
// The stand-in picker shows no thumbnails, so it keeps the loader without calling it.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
