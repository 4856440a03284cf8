// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.model.PhotoInfo (not on Maven Central).
// One picked picture: the path of its file.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
