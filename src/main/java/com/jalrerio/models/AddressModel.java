/*
 * Parcelable value that writes nothing to a parcel and reads nothing back, so a round trip gives a
 * new empty instance.
 */
package com.jalrerio.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Address of an InvoiceModel; it carries no fields that any caller reads.
 */
public class AddressModel implements Parcelable {

    protected AddressModel(Parcel in) {
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This must stay in step with the Parcel constructor: anything written here has to be read
     * there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
