/*
 * VAT line of a bill with amounts, base amounts and a linked Vats object. It is both Serializable
 * and Parcelable so it can travel either way. Parcelling goes through writeToParcel and the Parcel
 * constructor, which must handle the same fields in the same order. Numeric getters map null to 0,
 * so callers never unbox a null.
 */
package com.zalvebex.declaree.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BillVats implements Serializable, Parcelable {
    /**
     * Transient and not written to the parcel, so localId is lost after either Java serialization
     * or a parcel round trip.
     */
    private transient Long localId;
    private Long orgId;
    private String epochTime;
    private Integer isPulled;
    private Long id;
    private Double amount;
    private Double value;
    private Double base_amount;
    private Double base_value;
    private Long vatsVatId;
    private Vats vat;

    public Long getOrgId() {
        return orgId == null ? 0 : orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Integer getIsPulled() {
        return isPulled == null ? 0 : isPulled;
    }

    public void setIsPulled(Integer isPulled) {
        this.isPulled = isPulled;
    }

    public Long getId() {
        return id == null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The ternary unboxes to double, so a null amount comes back as 0.0, and 12.5 comes back as
     * 12.5. The other Double getters work the same way.
     */
    public Double getAmount() {
        return this.amount == null ? 0 : Double.valueOf(this.amount);
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getValue() {
        return this.value == null ? 0 : Double.valueOf(this.value);
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getBase_amount() {
        return this.base_amount == null ? 0 : Double.valueOf(this.base_amount);
    }

    public void setBase_amount(Double base_amount) {
        this.base_amount = base_amount;
    }

    public Double getBase_value() {
        return this.base_value == null ? 0 : Double.valueOf(this.base_value);
    }

    public void setBase_value(Double base_value) {
        this.base_value = base_value;
    }

    public Long getVatsVatId() {
        return vatsVatId == null ? 0 : vatsVatId;
    }

    public void setVatsVatId(Long vatsVatId) {
        this.vatsVatId = vatsVatId;
    }

    public Vats getVat() {
        return vat;
    }

    public void setVat(Vats vat) {
        this.vat = vat;
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<BillVats> CREATOR = new Creator<BillVats>() {
        @Override
        public BillVats createFromParcel(Parcel in) {
            return new BillVats(in);
        }

        @Override
        public BillVats[] newArray(int size) {
            return new BillVats[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order: epochTime, isPulled, id, amount, value, base_amount,
        // base_value, vatsVatId, orgId, vat. The Parcel constructor must read them in exactly this
        // order. writeValue keeps nulls, so a null id comes back null.
        dest.writeString(epochTime);
        dest.writeValue(isPulled);
        dest.writeValue(id);
        dest.writeValue(amount);
        dest.writeValue(value);
        dest.writeValue(base_amount);
        dest.writeValue(base_value);
        dest.writeValue(vatsVatId);
        dest.writeValue(orgId);
        // Vats goes through Java serialization, not parcelling, so it must stay Serializable.
        dest.writeSerializable(vat);
    }
    /**
     * All fields start null, and the getters report 0 until values are set.
     */
    public BillVats() {
    }

    /**
     * Reads back in the order writeToParcel wrote. Swapping any two reads would put values into
     * the wrong fields or break the casts.
     */
    protected BillVats(Parcel in) {
        epochTime = in.readString();
        isPulled = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        value = (Double) in.readValue(Double.class.getClassLoader());
        base_amount = (Double) in.readValue(Double.class.getClassLoader());
        base_value = (Double) in.readValue(Double.class.getClassLoader());
        vatsVatId = (Long) in.readValue(Long.class.getClassLoader());
        orgId = (Long) in.readValue(Long.class.getClassLoader());
        vat = (Vats) in.readSerializable();

    }
}
