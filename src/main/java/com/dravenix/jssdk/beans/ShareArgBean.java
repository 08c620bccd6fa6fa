/*
 * Carries a share request: callback name, token key and a nested ShareBean with a title, message,
 * image URL, link URL, video URL and two platform-specific messages. Every field is a plain string
 * kept exactly as set, so any fallback between the general message and the per-platform messages,
 * and any URL check, has to happen in the code that reads this bean.
 */
package com.dravenix.jssdk.beans;

public class ShareArgBean {
    private ShareBean businessParameters;
    private String callbackName;
    private String tokenKey;

    public void setBusinessParameters(ShareBean businessParameters) {
        this.businessParameters = businessParameters;
    }

    public ShareBean getBusinessParameters() {
        return businessParameters;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    /**
     * Non-static inner class, so a ShareBean is created through a ShareArgBean instance; all seven
     * fields are null until set.
     */
    public class ShareBean{
        private String shareMessage;
        private String shareImageUrl;
        private String shareUrl;
        private String shareTitle;
        private String shareMessageWeiBo;//分享内容到新浪微博
        private String shareMessageQQ;//分享内容到QQ
        private String shareVideoUrl; //分享视频的地址

        /**
         * The per-platform messages are set separately from shareMessage; setting one does not
         * touch the others.
         */
        public void setShareMessageWeiBo(String shareMessageWeiBo) {
            this.shareMessageWeiBo = shareMessageWeiBo;
        }

        public void setShareMessageQQ(String shareMessageQQ) {
            this.shareMessageQQ = shareMessageQQ;
        }

        public String getShareMessageQQ() {
            return shareMessageQQ;
        }

        public String getShareMessageWeiBo() {
            return shareMessageWeiBo;
        }

        public void setShareVideoUrl(String shareVideoUrl) {
            this.shareVideoUrl = shareVideoUrl;
        }

        public String getShareVideoUrl() {
            return shareVideoUrl;
        }

        public void setShareTitle(String title) {
            this.shareTitle = title;
        }
        public void setShareMessage(String msg) {
            this.shareMessage = msg;
        }
        public void setShareImageUrl(String url) {
            this.shareImageUrl = url;
        }
        public void setShareUrl(String url) {
            this.shareUrl = url;
        }

        /**
         * Getters return the stored references directly, null included.
         */
        public String getShareTitle (){
            return shareTitle;
        }
        public String getShareMessage (){
            return shareMessage;
        }
        public String getShareImageUrl (){
            return shareImageUrl;
        }

        public String getShareUrl (){
            return shareUrl;
        }
    }
}
