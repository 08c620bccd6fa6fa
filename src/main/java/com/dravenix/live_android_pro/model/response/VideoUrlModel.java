/*
 * Parcelable holder for one stream's urls: the default stream plus the 480 and 720 variants.
 */
package com.dravenix.live_android_pro.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravenix.live_android_pro.base.LPBaseModel;

public class VideoUrlModel extends LPBaseModel implements Parcelable {

    public String streamUrl;
    public String streamUrl_480;
    public String streamUrl_720;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings are written in this order and read back in the same order by the Parcel
        // constructor; writeString and readString both accept null, so null urls survive the round
        // trip.
        dest.writeString(this.streamUrl);
        dest.writeString(this.streamUrl_480);
        dest.writeString(this.streamUrl_720);
    }

    public VideoUrlModel() {
    }

    protected VideoUrlModel(Parcel in) {
        this.streamUrl = in.readString();
        this.streamUrl_480 = in.readString();
        this.streamUrl_720 = in.readString();
    }

    /**
     * LiveInfoDescriptionModel uses this to rebuild its videoList through createTypedArrayList.
     */
    public static final Parcelable.Creator<VideoUrlModel> CREATOR = new Parcelable.Creator<VideoUrlModel>() {
        @Override
        public VideoUrlModel createFromParcel(Parcel source) {
            return new VideoUrlModel(source);
        }

        @Override
        public VideoUrlModel[] newArray(int size) {
            return new VideoUrlModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
