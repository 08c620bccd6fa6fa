/*
 * Parcelable description of one live room: room number, cover image, ids, status, title and IM
 * token. It also keeps the camera entries as raw JSON objects and holds a list of stream url sets.
 * The LIVE_STATUS constants are the status codes the app compares against, and LPEventManager
 * checks LIVE_STATUS_LIVEING after a login.
 */
package com.dravenix.live_android_pro.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.dravenix.live_android_pro.base.LPBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveInfoDescriptionModel extends LPBaseModel implements Parcelable {

    public static final int LIVE_STATUS_PRE = 1;

    public static final int LIVE_STATUS_LIVEING = 2;

    public static final int LIVE_STATUS_OVER = 3;

    public static final int LIVE_STATUS_AFTER = 4;

    public String roomNum;
    public String image;
    public int liveId;
    public int liveStatus;
    public String title;
    public String imToken;
    public List<JSONObject> liveCameras;
    public List<VideoUrlModel> videoList;

    public int getVideoId() {
        // Returns the "id" of the first camera entry, or 0 when liveCameras is null or empty; any
        // later cameras are ignored.
        if (liveCameras != null && liveCameras.size() > 0) {
            JSONObject object = liveCameras.get(0);
            return object.getInteger("id");
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomNum);
        dest.writeString(this.image);
        dest.writeInt(this.liveId);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.title);
        dest.writeString(this.imToken);
        // Cameras go through the generic writeList while videoList uses writeTypedList, so the
        // constructor must read them back with readList and createTypedArrayList in the same
        // order.
        dest.writeList(this.liveCameras);
        dest.writeTypedList(this.videoList);
    }

    public LiveInfoDescriptionModel() {
    }

    protected LiveInfoDescriptionModel(Parcel in) {
        this.roomNum = in.readString();
        this.image = in.readString();
        this.liveId = in.readInt();
        this.liveStatus = in.readInt();
        this.title = in.readString();
        this.imToken = in.readString();
        this.liveCameras = new ArrayList<JSONObject>();
        // Entries are read into a list of plain objects because a JSONObject is also a Map and can
        // come back from the Parcel as an ordinary map. Nulls and existing JSONObjects are kept as
        // they are, and any other entry is cast to a Map and wrapped in a new JSONObject.
        List<Object> cameras = new ArrayList<Object>();
        in.readList(cameras, JSONObject.class.getClassLoader());
        for (Object camera : cameras) {
            this.liveCameras.add(camera == null || camera instanceof JSONObject
                    ? (JSONObject) camera : new JSONObject((Map<String, Object>) camera));
        }
        this.videoList = in.createTypedArrayList(VideoUrlModel.CREATOR);
    }

    public static final Parcelable.Creator<LiveInfoDescriptionModel> CREATOR = new Parcelable.Creator<LiveInfoDescriptionModel>() {
        @Override
        public LiveInfoDescriptionModel createFromParcel(Parcel source) {
            return new LiveInfoDescriptionModel(source);
        }

        @Override
        public LiveInfoDescriptionModel[] newArray(int size) {
            return new LiveInfoDescriptionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
