/*
 * Holds one order record as it arrives in JSON, with Gson mapping each field from the key in its
 * @SerializedName, and lets that record pass between Android components as a Parcelable. Gson
 * fills the object through the no-argument constructor, so the initializers give an absent string
 * key an empty string and an absent qty a 0, while an explicit JSON null still becomes null.
 * writeToParcel and the protected Parcel constructor work as a pair: they write and read every
 * field in one fixed sequence, and Android reaches that constructor through CREATOR. The getters
 * and setters do no checking or conversion.
 */
package com.jalrerio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Amounts come in mixed types: marketPrice and base_price are Integers, while amount, sellamount,
 * productAmount and myEarning are Strings, so callers must parse the String ones before doing
 * arithmetic.
 */
public class OrderModel implements Parcelable {

    /**
     * This is a boxed Integer rather than an int, so a missing order_id stays null instead of
     * becoming 0, and the parcel code keeps that null with a marker byte.
     */
    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    @SerializedName("order_status")
    @Expose
    private Integer orderStatus;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("market_price")
    @Expose
    private Integer marketPrice;

    /**
     * The empty-string initializers from here through dateText mean a response without the key
     * leaves a non-null value, but a JSON null for the key still overwrites it with null.
     */
    @SerializedName("my_earning")
    @Expose
    private String myEarning = "";

    @Expose
    @SerializedName("size")
    private String size = "";

    @SerializedName("qty")
    public Integer qty = 0;

    @Expose
    @SerializedName("track_url")
    private String track_url = "";

    @Expose
    @SerializedName("rto_status")
    private String rto_status = "";

    @Expose
    @SerializedName("product_amount")
    private String productAmount = "";

    @Expose
    @SerializedName("awbNo")
    private String awbNo = "";

    @Expose
    @SerializedName("rc_reason")
    private String rcReason = "";

    @Expose
    @SerializedName("date_text")
    private String dateText = "";

    /**
     * None of the fields from here to the end of the list has an initializer, so a key missing
     * from the JSON leaves them null.
     */
    @Expose
    @SerializedName("show_msg")
    private String showMsg;

    @Expose
    @SerializedName("show_msg2")
    private String showMsg2;

    @Expose
    @SerializedName("order_type")
    private String orderType;

    @Expose
    @SerializedName("time_left")
    private String timeLeft;

    @Expose
    @SerializedName("pan")
    private Integer pan;

    @Expose
    @SerializedName("return_video")
    private Integer returnVideo;

    @Expose
    @SerializedName("order_date")
    private String orderDate;

    @Expose
    @SerializedName("share_text")
    private String share_text;

    @Expose
    @SerializedName("order_utc")
    private String order_utc;

    @Expose
    @SerializedName("item_id")
    private Integer itemId;

    @Expose
    @SerializedName("off")
    private String off;

    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * The Java name differs from the JSON key: selling_price is read into sellamount and returned
     * by getSellamount.
     */
    @Expose
    @SerializedName("selling_price")
    private String sellamount;

    @Expose
    @SerializedName("invoice_pdf")
    private String invoice_pdf;

    @Expose
    @SerializedName("shipment_pdf")
    private String shipment_pdf;

    @Expose
    @SerializedName("base_price")
    private Integer base_price;

    /**
     * Gson uses this no-argument constructor when it is present, which is why the field
     * initializers above are already applied before the JSON values are copied in.
     */
    public OrderModel() {
    }

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    public String getAwbNo() {
        return awbNo;
    }

    public void setAwbNo(String awbNo) {
        this.awbNo = awbNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getInvoice_pdf() {
        return invoice_pdf;
    }

    public void setInvoice_pdf(String invoice_pdf) {
        this.invoice_pdf = invoice_pdf;
    }

    public String getRcReason() {
        return rcReason;
    }

    public void setRcReason(String rcReason) {
        this.rcReason = rcReason;
    }

    public String getShipment_pdf() {
        return shipment_pdf;
    }

    public void setShipment_pdf(String shipment_pdf) {
        this.shipment_pdf = shipment_pdf;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Integer marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMyEarning() {
        return myEarning;
    }

    public void setMyEarning(String myEarning) {
        this.myEarning = myEarning;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public String getShowMsg2() {
        return showMsg2;
    }

    public void setShowMsg2(String showMsg2) {
        this.showMsg2 = showMsg2;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public Integer getPan() {
        return pan;
    }

    public void setPan(Integer pan) {
        this.pan = pan;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading values in exactly the
     * order they were written. A Parcel carries no field names, so reading one value out of turn
     * shifts every later read onto the wrong data. The field initializers run first, but every
     * field is then overwritten, so a string written as null comes back as null, not as the empty
     * default.
     */
    protected OrderModel(Parcel in) {
        sellamount = in.readString();
        amount = in.readString();
        off = in.readString();
        // Each nullable Integer comes after a marker byte: 0 means null with no int following, and
        // any other value means an int follows. For itemId = 42 the writer emits byte 1 and then
        // 42, and this branch reads both. For null it emits only byte 0, so the next readByte
        // lands on marketPrice's marker.
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readInt();
        }
        if (in.readByte() == 0) {
            marketPrice = null;
        } else {
            marketPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            base_price = null;
        } else {
            base_price = in.readInt();
        }
        myEarning = in.readString();
        if (in.readByte() == 0) {
            orderStatus = null;
        } else {
            orderStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            orderId = null;
        } else {
            orderId = in.readInt();
        }
        showMsg = in.readString();
        showMsg2 = in.readString();
        timeLeft = in.readString();
        if (in.readByte() == 0) {
            pan = null;
        } else {
            pan = in.readInt();
        }
        if (in.readByte() == 0) {
            returnVideo = null;
        } else {
            returnVideo = in.readInt();
        }
        orderDate = in.readString();
        image = in.readString();
        productName = in.readString();
        order_utc = in.readString();
        invoice_pdf = in.readString();
        shipment_pdf = in.readString();
        size = in.readString();
        rto_status = in.readString();
        if (in.readByte() == 0) {
            qty = null;
        } else {
            qty = in.readInt();
        }
        track_url = in.readString();
        share_text = in.readString();
        productAmount = in.readString();
        awbNo = in.readString();
        rcReason = in.readString();
        dateText = in.readString();
        orderType = in.readString();
    }


    /**
     * Android finds this static field by name when unparceling. createFromParcel passes straight
     * to the protected constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public Integer getBase_price() {
        return base_price;
    }

    public void setBase_price(Integer base_price) {
        this.base_price = base_price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSellamount() {
        return sellamount;
    }

    public void setSellamount(String sellamount) {
        this.sellamount = sellamount;
    }

    public String getOrder_utc() {
        return order_utc;
    }

    public void setOrder_utc(String order_utc) {
        this.order_utc = order_utc;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the special content that
     * Parcelable's flag describes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the fixed sequence that the Parcel constructor reads back, so adding,
     * removing or reordering a field here needs the same change there. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sellamount);
        dest.writeString(amount);
        dest.writeString(off);
        // Unboxing a null Integer for writeInt would throw a NullPointerException, so each boxed
        // field first gets a marker byte: 0 for null, or 1 followed by the int value.
        if (itemId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(itemId);
        }
        if (marketPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(marketPrice);
        }
        if (base_price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(base_price);
        }
        dest.writeString(myEarning);
        if (orderStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderStatus);
        }
        if (orderId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderId);
        }
        dest.writeString(showMsg);
        dest.writeString(showMsg2);
        dest.writeString(timeLeft);
        if (pan == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pan);
        }
        if (returnVideo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(returnVideo);
        }
        dest.writeString(orderDate);
        dest.writeString(image);
        dest.writeString(productName);
        dest.writeString(order_utc);
        dest.writeString(invoice_pdf);
        dest.writeString(shipment_pdf);
        dest.writeString(size);
        dest.writeString(rto_status);
        // qty is written here whatever the Gson annotations say, so a quantity set in code
        // survives parceling even when JSON handling skips the field.
        if (qty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(qty);
        }
        dest.writeString(track_url);
        dest.writeString(share_text);
        dest.writeString(productAmount);
        dest.writeString(awbNo);
        dest.writeString(rcReason);
        dest.writeString(dateText);
        // orderType is the last value written, so the constructor's final read must also be
        // orderType, or the two sides fall out of step.
        dest.writeString(orderType);
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getRto_status() {
        return rto_status;
    }

    public void setRto_status(String rto_status) {
        this.rto_status = rto_status;
    }

    /**
     * Can return null, because returnVideo has no default and the parcel marker byte restores a
     * null as null.
     */
    public Integer getReturnVideo() {
        return returnVideo;
    }

    public void setReturnVideo(Integer returnVideo) {
        this.returnVideo = returnVideo;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }
}
