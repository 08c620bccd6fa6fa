/*
 * Carries a share request from the H5 page. The callback name and token key identify the call, and
 * the nested ShareBean holds the share content. ShareBean keeps a title, a message, an image URL,
 * a page URL and a video URL, separate message texts for QQ and Weibo, and a flag that marks a
 * custom screenshot share. Every value is stored as given, with no check that any combination is
 * complete.
 */
package com.dravenix.pro.jssdk.beans;

public class ShareArgBean {
	/**
	 * H5端JS本地方法时传的函数名称
	 */
	private String callbackName;

	/**
	 * 交易唯一标识
	 */
	private String tokenKey;
	
	private ShareBean businessParameters;
	
	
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
	 * This is an inner class, so it is created through an enclosing ShareArgBean instance. All
	 * strings start as null and the screenshot flag starts as false.
	 */
	public class ShareBean{
		private String shareTitle;
		private String shareMessage;
		private String shareImageUrl;
		private String shareUrl;
		private String shareVideoUrl;
		private String shareMessageQQ;
		private String shareMessageWeiBo;
		private boolean isHtml2Screenshot;//是否为自定义截屏分享
		
		/**
		 * The screenshot flag is written with setIsHtml2Screenshot and read with
		 * getIsHtml2Screenshot, not through an is-prefixed getter.
		 */
		public void setIsHtml2Screenshot(boolean isHtml2Screenshot) {
			this.isHtml2Screenshot = isHtml2Screenshot;
		}
		
		public boolean getIsHtml2Screenshot() {
			return isHtml2Screenshot;
		}

		public void setShareMessageWeiBo(String shareMessageWeiBo) {
			this.shareMessageWeiBo = shareMessageWeiBo;
		}
		
		public void setShareMessageQQ(String shareMessageQQ) {
			this.shareMessageQQ = shareMessageQQ;
		}
		
		public  String getShareMessageQQ() {
			return shareMessageQQ;
		}
		
		public String getShareMessageWeiBo() {
			return shareMessageWeiBo;
		}
		
		public void setShareVideoUrl(String shareVideoUrl) {
			this.shareVideoUrl = shareVideoUrl;
		}
		
		public  String getShareVideoUrl() {
			return shareVideoUrl;
		}
		
		public void setShareTitle(String shareTitle) {
			this.shareTitle = shareTitle;
		}
		
		public void setShareMessage(String shareMessage) {
			this.shareMessage = shareMessage;
		}
		
		public void setShareImageUrl(String shareImageUrl) {
			this.shareImageUrl = shareImageUrl;
		}
		
		public void setShareUrl(String shareUrl) {
			this.shareUrl = shareUrl;
		}
		
		public String getShareTitle() {
			return shareTitle;
		}
		
		public String getShareMessage() {
			return shareMessage;
		}
		
		public String getShareImageUrl() {
			return shareImageUrl;
		}
		
		public String getShareUrl() {
			return shareUrl;
		}
		
	}
	

}
