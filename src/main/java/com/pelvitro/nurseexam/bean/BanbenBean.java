package com.pelvitro.nurseexam.bean;

/**
 * App version on the server: file.serverVersion (dotted, e.g. "1.0.2") and file.updateurl.
 */
public class BanbenBean {

    private FileBean file;

    public FileBean getFile() {
        return file;
    }

    public static class FileBean {

        private String serverVersion;
        private String updateurl;

        public String getServerVersion() {
            return serverVersion;
        }

        public String getUpdateurl() {
            return updateurl;
        }
    }
}
