package com.pelvitro.nurseexam.bean;

/**
 * Answer to a picture upload: the stored picture's path under the server address.
 */
public class ImageBean {

    private String portrait;

    public String getPortrait() {
        return portrait;
    }
}
