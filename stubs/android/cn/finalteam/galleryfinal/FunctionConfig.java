// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.FunctionConfig (not on Maven Central).
// What the picker may do (edit, crop, rotate, camera, preview, crop size). The stand-in picker hands back
// the picture file as it is, so these are only kept.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private FunctionConfig() {
    }

    public static class Builder {
        private boolean enableEdit;
        private boolean enableCrop;
        private boolean enableRotate;
        private boolean enableCamera;
        private int cropWidth;
        private int cropHeight;
        private boolean cropSquare;
        private boolean enablePreview;

        public Builder setEnableEdit(boolean enable) {
            enableEdit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            enableCrop = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            enableRotate = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            enableCamera = enable;
            return this;
        }

        public Builder setCropWidth(int width) {
            cropWidth = width;
            return this;
        }

        public Builder setCropHeight(int height) {
            cropHeight = height;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            cropSquare = square;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            enablePreview = enable;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
