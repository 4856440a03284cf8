// Stand-in for youth Banner 1.x's com.youth.banner.Banner (not on Maven Central).
// A small working image carousel: start() shows the images given to setImages(..) one page each
// through the given ImageLoader in a support-v4 ViewPager, turns pages every delay time while auto
// play is on, shows "n/N" as its indicator, and reports a tap on a page (or on the banner itself)
// to the OnBannerClickListener with positions counted from 1, as the callers read them.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private OnBannerClickListener bannerClickListener;
    /**
     * bannerStyle is stored but never read: the indicator is always the "n/N" text, hidden when
     * there are fewer than two images. The library's Banner instead draws the chosen style, such
     * as one dot per image for CIRCLE_INDICATOR.
     */
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.RIGHT;
    private Transformer bannerAnimation = Transformer.Default;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private boolean started;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Going past the last page jumps back to page 0 through setCurrentItem, so the
                // pager scrolls back across every page. The library's Banner pads its adapter with
                // an extra page at each end, so it keeps turning forward.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                updateIndicator();
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(12, 4, 12, 4);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A tap on the banner outside a page still means the page shown.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClick(pager.getCurrentItem());
            }
        });
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Only RIGHT puts the indicator at the bottom right. Every other value is centred,
        // including the library's LEFT, which the library's Banner places at the bottom left.
        lp.gravity = Gravity.BOTTOM
                | (indicatorGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setBannerAnimation(Transformer transformer) {
        this.bannerAnimation = transformer;
    }

    public void isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    /** Shows the images set so far from the first one and starts turning pages. */
    public void start() {
        started = true;
        pager.setAdapter(new ImagesAdapter());
        pager.setCurrentItem(0, false);
        updateIndicator();
        handler.removeCallbacks(turnPage);
        if (autoPlay) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(turnPage);
        if (started && autoPlay) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void updateIndicator() {
        if (images.size() > 1) {
            indicator.setText((pager.getCurrentItem() + 1) + "/" + images.size());
            indicator.setVisibility(VISIBLE);
        } else {
            indicator.setVisibility(GONE);
        }
    }

    private void reportClick(int index) {
        if (bannerClickListener != null && index >= 0 && index < images.size()) {
            bannerClickListener.OnBannerClick(index + 1);
        }
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = getContext();
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(context) : new ImageView(context);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClick(position);
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(context, images.get(position), imageView);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
