/*
 * Holds the editor's sticker visibility flag and carries it through a Parcel as one byte. CREATOR
 * and readFromParcel both rebuild the flag from that byte, so they must stay in step with
 * writeToParcel.
 */
package com.xinlan.imageeditlibrary.editimage.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配置参数
 */
public class EditConfig implements Parcelable {

    boolean isShowSticker = true;//是否显示贴图

    public EditConfig() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0; readers accept any nonzero byte as true.
        dest.writeByte(this.isShowSticker ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the same single byte writeToParcel wrote, so the parcel position must be at that byte.
     */
    public void readFromParcel(Parcel source) {
        this.isShowSticker = source.readByte() != 0;
    }

    protected EditConfig(Parcel in) {
        this.isShowSticker = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EditConfig> CREATOR = new Parcelable.Creator<EditConfig>() {
        @Override
        public EditConfig createFromParcel(Parcel source) {
            return new EditConfig(source);
        }

        @Override
        public EditConfig[] newArray(int size) {
            return new EditConfig[size];
        }
    };

    public boolean isShowSticker() {

        return isShowSticker;
    }

    public void setShowSticker(boolean showSticker) {
        isShowSticker = showSticker;
    }
}
