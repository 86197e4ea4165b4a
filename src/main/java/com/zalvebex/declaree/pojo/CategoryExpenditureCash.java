/*
 * Gson model of an expenditure category from the server, also Parcelable for passing between
 * Android components. Fields are primitives or arrays, so missing JSON keys leave 0, false or
 * null. writeToParcel and the private Parcel constructor must keep one field order. The CREATOR
 * reaches that constructor, and the public no-arg constructor serves direct creation.
 */
package com.zalvebex.declaree.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/*Return Type JSON Response class: Defined to store expenditure category details obtained from the server*/
public class CategoryExpenditureCash implements Parcelable {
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
    /**
     * Null until set. After a parcel round trip a null list comes back empty, because writeList
     * marks null with -1 and readList then adds nothing.
     */
    @SerializedName("groups")
    @Expose
    private List<Groups> groups = null;
    /**
     * Read from the key "va t_fixed". It is a separate field from vatFixed below, and both are
     * parcelled separately.
     */
    @SerializedName("va t_fixed")
    @Expose
    private boolean vaTFixed;
    /**
     * A null array survives parcelling: writeIntArray writes -1 for null, and createIntArray
     * returns null for a negative length.
     */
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

    public final static Parcelable.Creator<CategoryExpenditureCash> CREATOR = new Parcelable.Creator<CategoryExpenditureCash>() {

        @SuppressWarnings({"unchecked", "rawtypes"})
        public CategoryExpenditureCash createFromParcel(Parcel in) {
            return new CategoryExpenditureCash(in);
        }

        public CategoryExpenditureCash[] newArray(int size) {
            return (new CategoryExpenditureCash[size]);
        }

    };

    /**
     * Private, so it can only be reached through CREATOR.
     */
    private CategoryExpenditureCash(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.code = in.readString();
        // Booleans travel as bytes, and any non-zero byte reads as true.
        this.enabled = in.readByte() != 0;
        // readList adds into an existing list, so the list must be created before the call.
        groups = new ArrayList<>();
        // Elements are restored with the Groups class loader, so each one must be of a type
        // Parcel.writeValue supports.
        in.readList(this.groups,  Groups.class.getClassLoader());
        this.vaTFixed = in.readByte() != 0;
        this.types = in.createIntArray();
        this.resourceRequired = in.readByte() != 0;
        this.proofRequired = in.readByte() != 0;
        this.vatFixed = in.readByte() != 0;
    }

    /**
     * Leaves id 0, the flags false, and groups and types null until they are set.
     */
    public CategoryExpenditureCash() {
    }

    /**
     * @return The id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return The enabled
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * @param enabled The enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    /**
     * @return The groups
     */
    public List<Groups> getGroups() {
        return groups;
    }

    /**
     * @param groups The groups
     */
    public void setGroups(List<Groups> groups) {
        this.groups = groups;
    }

    /**
     * @return The vaTFixed
     */
    public boolean getVaTFixed() {
        return vaTFixed;
    }

    /**
     * @param vaTFixed The va t_fixed
     */
    public void setVaTFixed(boolean vaTFixed) {
        this.vaTFixed = vaTFixed;
    }


    /**
     * @return The types
     */
    public int[] getTypes() {
        return types;
    }

    /**
     * @param types The types
     */
    public void setTypes(int[] types) {
        this.types = types;
    }

    /**
     * @return The resourceRequired
     */
    public boolean getResourceRequired() {
        return resourceRequired;
    }

    /**
     * @param resourceRequired The resource_required
     */
    public void setResourceRequired(boolean resourceRequired) {
        this.resourceRequired = resourceRequired;
    }

    /**
     * @return The proofRequired
     */
    public boolean getProofRequired() {
        return proofRequired;
    }

    /**
     * @param proofRequired The proof_required
     */
    public void setProofRequired(boolean proofRequired) {
        this.proofRequired = proofRequired;
    }

    /**
     * @return The vatFixed
     */
    public boolean getVatFixed() {
        return vatFixed;
    }

    /**
     * @param vatFixed The vat_fixed
     */
    public void setVatFixed(boolean vatFixed) {
        this.vatFixed = vatFixed;
    }


    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor: id, name, code, enabled, groups,
        // vaTFixed, types, resourceRequired, proofRequired, vatFixed.
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeList(this.groups);
        parcel.writeByte((byte) (this.vaTFixed ? 1 : 0));
        parcel.writeIntArray(this.types);
        parcel.writeByte((byte) (this.resourceRequired ? 1 : 0));
        parcel.writeByte((byte) (this.proofRequired ? 1 : 0));
        parcel.writeByte((byte) (this.vatFixed ? 1 : 0));

    }
}
