// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.CoreConfig (not on Maven Central).
// What GalleryFinal.init is given: the context, image loader, theme and function settings.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {

    private CoreConfig() {
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig();
        }
    }
}
