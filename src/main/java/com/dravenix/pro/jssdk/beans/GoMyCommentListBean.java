package com.dravenix.pro.jssdk.beans;

/**
 * 打开我的评论列表的 JS 调用参数。
 */
public class GoMyCommentListBean {
}
