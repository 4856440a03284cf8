// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.ThemeConfig (not on Maven Central).
// The picker's colours. The stand-in picker shows no screen, so they are only kept.
package cn.finalteam.galleryfinal;

/**
 * The Builder setters only store each colour, and build returns a ThemeConfig that holds none of
 * them. In GalleryFinal, build hands the builder's colours to the config it returns.
 */
public class ThemeConfig {

    private ThemeConfig() {
    }

    public static class Builder {
        private int titleBarTextColor;
        private int titleBarBgColor;
        private int titleBarIconColor;
        private int checkNornalColor;
        private int checkSelectedColor;
        private int cropControlColor;
        private int fabNornalColor;
        private int fabPressedColor;
        private int iconBack;

        public Builder setTitleBarTextColor(int color) {
            titleBarTextColor = color;
            return this;
        }

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarIconColor(int color) {
            titleBarIconColor = color;
            return this;
        }

        public Builder setCheckNornalColor(int color) {
            checkNornalColor = color;
            return this;
        }

        public Builder setCheckSelectedColor(int color) {
            checkSelectedColor = color;
            return this;
        }

        public Builder setCropControlColor(int color) {
            cropControlColor = color;
            return this;
        }

        public Builder setFabNornalColor(int color) {
            fabNornalColor = color;
            return this;
        }

        public Builder setFabPressedColor(int color) {
            fabPressedColor = color;
            return this;
        }

        public Builder setIconBack(int iconRes) {
            iconBack = iconRes;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
