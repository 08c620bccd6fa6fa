/*
 * Parcelable model for one live-page tab, with an id, a name and a url.
 */
package com.dravenix.live_android_pro.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravenix.live_android_pro.base.LPBaseModel;

public class LPLiveTabModel extends LPBaseModel implements Parcelable {

    public int tabId;
    public String tabName;
    public String tabUrl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as int, string, string, and the Parcel constructor reads them in the
        // same order; a new field must be added at the same position in both.
        dest.writeInt(this.tabId);
        dest.writeString(this.tabName);
        dest.writeString(this.tabUrl);
    }

    public LPLiveTabModel() {
    }

    protected LPLiveTabModel(Parcel in) {
        this.tabId = in.readInt();
        this.tabName = in.readString();
        this.tabUrl = in.readString();
    }

    /**
     * Android looks up CREATOR to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<LPLiveTabModel> CREATOR = new Parcelable.Creator<LPLiveTabModel>() {
        @Override
        public LPLiveTabModel createFromParcel(Parcel source) {
            return new LPLiveTabModel(source);
        }

        @Override
        public LPLiveTabModel[] newArray(int size) {
            return new LPLiveTabModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
