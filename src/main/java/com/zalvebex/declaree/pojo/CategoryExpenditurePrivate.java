/*
 * Holds one category record that Gson fills from JSON by the key in each @SerializedName, and
 * moves it between Android components as a Parcel. writeToParcel writes the ten fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR is the entry point
 * the platform calls to rebuild instances from a parcel. Booleans travel as single bytes of 1 or
 * 0.
 */
package com.zalvebex.declaree.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryExpenditurePrivate implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("groups")
    @Expose
    private List<Groups> groups = null;
    /**
     * Bound to the JSON key written with a space, which is a different key from the "vat_fixed"
     * that fills vatFixed; the two flags are stored and parceled independently.
     */
    @SerializedName("va t_fixed")
    @Expose
    private boolean vaTFixed;
    @SerializedName("types")
    @Expose
    private int[] types = null;
    @SerializedName("resource_required")
    @Expose
    private boolean resourceRequired;
    @SerializedName("proof_required")
    @Expose
    private boolean proofRequired;
    @SerializedName("vat_fixed")
    @Expose
    private boolean vatFixed;

    /**
     * Leaves groups and types null and every boolean false until something sets them.
     */
    public CategoryExpenditurePrivate() {
    }

    /**
     * Each read must mirror a write in writeToParcel one for one; adding, removing or reordering a
     * field on only one side shifts every later read onto the wrong bytes.
     */
    protected CategoryExpenditurePrivate(Parcel in) {
        id = in.readLong();
        name = in.readString();
        code = in.readString();
        enabled = in.readByte() != 0;
        // readList adds into the list it is given, so an empty one must exist before the call.
        groups = new ArrayList<Groups>();
        in.readList(groups, Groups.class.getClassLoader());
        vaTFixed = in.readByte() != 0;
        // createIntArray gives back null when a null array was written, so types can still be null
        // after unparceling.
        types = in.createIntArray();
        resourceRequired = in.readByte() != 0;
        proofRequired = in.readByte() != 0;
        vatFixed = in.readByte() != 0;
    }

    public static final Creator<CategoryExpenditurePrivate> CREATOR = new Creator<CategoryExpenditurePrivate>() {
        @Override
        public CategoryExpenditurePrivate createFromParcel(Parcel in) {
            return new CategoryExpenditurePrivate(in);
        }

        @Override
        public CategoryExpenditurePrivate[] newArray(int size) {
            return new CategoryExpenditurePrivate[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<Groups> getGroups() {
        return groups;
    }

    public void setGroups(List<Groups> groups) {
        this.groups = groups;
    }

    public boolean getVaTFixed() {
        return vaTFixed;
    }

    public void setVaTFixed(boolean vaTFixed) {
        this.vaTFixed = vaTFixed;
    }

    public int[] getTypes() {
        return types;
    }

    public void setTypes(int[] types) {
        this.types = types;
    }

    public boolean getResourceRequired() {
        return resourceRequired;
    }

    public void setResourceRequired(boolean resourceRequired) {
        this.resourceRequired = resourceRequired;
    }

    public boolean getProofRequired() {
        return proofRequired;
    }

    public void setProofRequired(boolean proofRequired) {
        this.proofRequired = proofRequired;
    }

    public boolean getVatFixed() {
        return vatFixed;
    }

    public void setVatFixed(boolean vatFixed) {
        this.vatFixed = vatFixed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(code);
        parcel.writeByte((byte) (enabled ? 1 : 0));
        // Each Groups element must be a type Parcel.writeValue accepts, or writing fails with a
        // runtime exception.
        parcel.writeList(groups);
        parcel.writeByte((byte) (vaTFixed ? 1 : 0));
        parcel.writeIntArray(types);
        parcel.writeByte((byte) (resourceRequired ? 1 : 0));
        parcel.writeByte((byte) (proofRequired ? 1 : 0));
        parcel.writeByte((byte) (vatFixed ? 1 : 0));
    }
}
