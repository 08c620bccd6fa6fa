/*
 * Models the version-update response, with the payload in the nested AndroidData. AndroidData
 * carries a title, update text, download link, version number and a flag for a required update.
 * All fields are plain properties with getters and setters.
 */
package com.dravenix.pro.bean;

/**
 * 版本更新接口。
 */
public class AppUpdate {
    private AndroidData androidData;

    public AndroidData getAndroidData() {
        return androidData;
    }

    public void setAndroidData(AndroidData androidData) {
        this.androidData = androidData;
    }

    public static class AndroidData {
        private String title;
        private String updateContent;
        private String downloadUrl;
        /**
         * Kept as a String, so any comparison with an installed version has to parse it first.
         */
        private String verNum;
        /**
         * Read through isNecessary; this class only stores the flag and enforces nothing.
         */
        private boolean necessary;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getVerNum() {
            return verNum;
        }

        public void setVerNum(String verNum) {
            this.verNum = verNum;
        }

        public boolean isNecessary() {
            return necessary;
        }

        public void setNecessary(boolean necessary) {
            this.necessary = necessary;
        }
    }
}
