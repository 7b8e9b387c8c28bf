/*
 * Holds a size's id and name from JSON plus a selected flag, and carries all three values through
 * a Parcel.
 */
package com.jalrerio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one product size; selected is the pick in the size list.
 */
public class SizeModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * selected has no JSON annotations and starts false on a fresh object.
     */
    private boolean selected;

    protected SizeModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A boolean goes into the parcel as one byte, so any nonzero byte reads back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<SizeModel> CREATOR = new Creator<SizeModel>() {
        @Override
        public SizeModel createFromParcel(Parcel in) {
            return new SizeModel(in);
        }

        @Override
        public SizeModel[] newArray(int size) {
            return new SizeModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // Writes 1 for true and 0 for false, in the same id, name, flag order that the constructor
        // reads.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
