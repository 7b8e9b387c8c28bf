/*
 * Carries one invoice, filled from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order, because a Parcel holds values by position only, and a mismatch shifts every later
 * read. Each nullable Integer travels as a presence byte followed, when present, by its int, so
 * null survives the round trip instead of turning into 0. The address and the cart items are
 * nested Parcelables handled by their own classes.
 */
package com.jalrerio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InvoiceModel implements Parcelable {

    @SerializedName("quote_id")
    @Expose
    private Integer quoteId;
    @SerializedName("items_count")
    @Expose
    private Integer itemsCount;
    @SerializedName("grand_total")
    @Expose
    private Integer grandTotal;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("supplier_id")
    @Expose
    private Integer supplierId;
    /**
     * Bound to the payload key catelog_id as spelled there, while the field and its accessors use
     * catalogId.
     */
    @SerializedName("catelog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("address")
    @Expose
    private AddressModel address;
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    @SerializedName("delivery_from_name")
    @Expose
    private String deliveryFromName;
    @SerializedName("delivery_from_mobile")
    @Expose
    private String deliveryFromMobile;

    @SerializedName("cod_text")
    @Expose
    private String codText = "";

    /**
     * Items arrive under cart_item; in a Parcel they are written with writeTypedList and rebuilt
     * with CartProductModel.CREATOR.
     */
    @SerializedName("cart_item")
    @Expose
    private List<CartProductModel> cartProductModel = new ArrayList<CartProductModel>();

    public String getCodText() {
        return codText;
    }

    public void setCodText(String codText) {
        this.codText = codText;
    }

    public Integer getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(Integer quoteId) {
        this.quoteId = quoteId;
    }

    public Integer getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(Integer itemsCount) {
        this.itemsCount = itemsCount;
    }

    public Integer getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(Integer grandTotal) {
        this.grandTotal = grandTotal;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getDeliveryFromName() {
        return deliveryFromName;
    }

    public void setDeliveryFromName(String deliveryFromName) {
        this.deliveryFromName = deliveryFromName;
    }

    public String getDeliveryFromMobile() {
        return deliveryFromMobile;
    }

    public void setDeliveryFromMobile(String deliveryFromMobile) {
        this.deliveryFromMobile = deliveryFromMobile;
    }

    public List<CartProductModel> getCartProductModel() {
        return cartProductModel;
    }

    public void setCartProductModel(List<CartProductModel> cartProductModel) {
        this.cartProductModel = cartProductModel;
    }

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }


    /**
     * Rebuilds an invoice from a Parcel written by writeToParcel, reading in exactly that method's
     * order. For each Integer, a 0 byte means null and any other byte means an int follows: bytes
     * 1 then 42 give quoteId 42, while byte 0 sets null and reads no int.
     */
    protected InvoiceModel(Parcel in) {
        if (in.readByte() == 0) {
            quoteId = null;
        } else {
            quoteId = in.readInt();
        }
        if (in.readByte() == 0) {
            itemsCount = null;
        } else {
            itemsCount = in.readInt();
        }
        if (in.readByte() == 0) {
            grandTotal = null;
        } else {
            grandTotal = in.readInt();
        }
        if (in.readByte() == 0) {
            customerId = null;
        } else {
            customerId = in.readInt();
        }
        if (in.readByte() == 0) {
            supplierId = null;
        } else {
            supplierId = in.readInt();
        }
        if (in.readByte() == 0) {
            catalogId = null;
        } else {
            catalogId = in.readInt();
        }
        // Passes AddressModel's class loader so the Parcel can resolve the nested Parcelable class
        // that writeParcelable recorded.
        address = in.readParcelable(AddressModel.class.getClassLoader());
        bookingDate = in.readString();
        deliveryFromName = in.readString();
        deliveryFromMobile = in.readString();
        codText = in.readString();
        // Pairs with writeTypedList below; a null list written there reads back as null here.
        cartProductModel = in.createTypedArrayList(CartProductModel.CREATOR);
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, so a new field must be added
     * at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Integer is written as byte 0 alone and a value as byte 1 then the int, so quoteId
        // 42 becomes the pair 1, 42.
        if (quoteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quoteId);
        }
        if (itemsCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemsCount);
        }
        if (grandTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(grandTotal);
        }
        if (customerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerId);
        }

        if (supplierId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(supplierId);
        }
        if (catalogId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(catalogId);
        }
        // Delegates the address to AddressModel's own writeToParcel and passes the same flags.
        dest.writeParcelable(address, flags);
        dest.writeString(bookingDate);
        dest.writeString(deliveryFromName);
        dest.writeString(deliveryFromMobile);
        dest.writeString(codText);
        dest.writeTypedList(cartProductModel);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild invoices from a Parcel, singly or as
     * arrays; it only delegates to the protected constructor.
     */
    public static final Creator<InvoiceModel> CREATOR = new Creator<InvoiceModel>() {
        @Override
        public InvoiceModel createFromParcel(Parcel in) {
            return new InvoiceModel(in);
        }

        @Override
        public InvoiceModel[] newArray(int size) {
            return new InvoiceModel[size];
        }
    };
}
