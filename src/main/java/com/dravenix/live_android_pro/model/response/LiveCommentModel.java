/*
 * Holds a live-stream comment, with its replies stored as nested comments of the same type.
 * childrenList starts as an empty list, and the setter swaps a null argument for a new empty list,
 * keeping the list non-null on the setter path.
 */
package com.dravenix.live_android_pro.model.response;

import com.dravenix.live_android_pro.base.LPBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播评论，childrenList 为该评论下的回复
 */
public class LiveCommentModel extends LPBaseModel {

    private int id;
    private String nickname;
    private String content;
    private String showTime;
    /**
     * Initialized so a comment whose replies are never set still reports an empty list.
     */
    private List<LiveCommentModel> childrenList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    /**
     * 没有回复时为空列表，不为 null
     */
    public List<LiveCommentModel> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<LiveCommentModel> childrenList) {
        // A non-null list is stored as given, not copied, so later changes to the caller's list
        // show up here.
        this.childrenList = childrenList == null ? new ArrayList<LiveCommentModel>() : childrenList;
    }
}
