/*
 * Parcelable model for one video source item, with its stream urls, device id and name, image,
 * summary, linked id, length and rating. Identity rests on videoId alone: two items with the same
 * videoId are equal and hash alike even if their urls or titles differ. Hash-based collections
 * therefore treat such items as duplicates.
 */
package com.dravenix.live_android_pro.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravenix.live_android_pro.base.LPBaseModel;

public class LiveVideoItemModel extends LPBaseModel implements Parcelable {

    /**
     * 源流地址
     */
    public String url;
    /**
     * 高清地址
     */
    public String hightUrl;
    /**
     * 兼容地址
     */
    public String lowUrl;
    /**
     * 设备id
     */
    public int videoId;
    /**
     * 设备名字
     */
    public String title;
    /**
     * 图片
     */
    public String img;
    /**
     * 简介
     */
    public String summary;

    /**
     * 关联ID
     */
    public int movieId;

    /**
     * 视频时长，没有为0
     */
    public int length;

    /**
     * 足迹评分(展示给用户的无临场性为 10/10)，没有为0
     */
    public int rating;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain LiveVideoItemModel.
        if (o == null || getClass() != o.getClass())
            return false;
        LiveVideoItemModel that = (LiveVideoItemModel) o;
        return videoId == that.videoId;
    }

    @Override
    public int hashCode() {
        // Returning videoId keeps hashCode consistent with equals, which compares only videoId.
        return videoId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (url, hightUrl, lowUrl, videoId, img, movieId, title, length, rating,
        // summary) differs from the field declaration order. The Parcel constructor must read in
        // exactly this order, or fields receive shifted values.
        dest.writeString(this.url);
        dest.writeString(this.hightUrl);
        dest.writeString(this.lowUrl);
        dest.writeInt(this.videoId);
        dest.writeString(this.img);
        dest.writeInt(this.movieId);
        dest.writeString(this.title);
        dest.writeInt(this.length);
        dest.writeInt(this.rating);
        dest.writeString(this.summary);
    }

    public LiveVideoItemModel() {
    }

    protected LiveVideoItemModel(Parcel in) {
        this.url = in.readString();
        this.hightUrl = in.readString();
        this.lowUrl = in.readString();
        this.videoId = in.readInt();
        this.img = in.readString();
        this.movieId = in.readInt();
        this.title = in.readString();
        this.length = in.readInt();
        this.rating = in.readInt();
        this.summary = in.readString();
    }

    public static final Parcelable.Creator<LiveVideoItemModel> CREATOR = new Parcelable.Creator<LiveVideoItemModel>() {
        @Override
        public LiveVideoItemModel createFromParcel(Parcel source) {
            return new LiveVideoItemModel(source);
        }

        @Override
        public LiveVideoItemModel[] newArray(int size) {
            return new LiveVideoItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
