/*
 * A place record for addresses and points, carried three ways: as a Parcelable between Android
 * components, through Java serialization, and through Gson JSON keys. Transient fields are skipped
 * by Java serialization and by Gson's default settings even where @Expose is present. They do
 * still travel through the Parcel, because writeToParcel and the Parcel constructor list them
 * explicitly and in the same order. Latitude and longitude are stored as strings and parsed on
 * demand. Two display helpers split the comma-separated address into a headline part and up to
 * three following parts.
 */
package com.zalvebex.declaree.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Parcelable,Serializable {

    /**
     * Transient and unannotated, so it is excluded from Java serialization and only moves between
     * components through the Parcel.
     */
    transient Long localId;
    @Expose
    @SerializedName("id")
    private Long locationId;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("placeId")
    private transient String placeId;
    @Expose
    @SerializedName("types")
    private transient String types;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("timezone")
    private transient String timezone;
    @Expose
    @SerializedName("addressNumber")
    private String addressNumber;
    @Expose
    @SerializedName("order")
    private Integer order;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("query")
    private String query;

    /**
     * Transient values that travel only through the Parcel. placeType and the two flags start at 0
     * and false, so a freshly built Location reports those rather than null.
     */
    private transient Long date;
    private transient Integer placeType = 0;

    private transient Boolean recent = false;
    private transient Boolean isCustomLocation = false;

    public Boolean isRecent() {
        return recent == null ? false : recent;
    }

    public void setRecent(Boolean recent) {
        this.recent = recent;
    }

    public Location() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. For example, recent is the int after
     * timezone, and the custom-location flag is the byte after it.
     */
    public Location(Parcel in) {
        // writeToParcel stores a null locationId or localId as 0, so after the round trip they
        // come back as 0 rather than null.
        locationId = in != null ? in.readLong() : 0;
        localId = in != null ? in.readLong() : 0;
        city = in.readString();
        country = in.readString();
        placeId = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        label  = in.readString();
        query = in.readString();
        order = in.readInt();
        placeType = in.readInt();
        timezone = in.readString();
        // Any positive int restores true. writeToParcel writes 1 for true and 0 for false.
        recent = in.readInt() > 0;
        setCustomLocation(in.readByte() != 0);
        addressNumber = in.readString();
        types = in.readString();
        date = in.readLong();
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /**
     * Static accessor returning the same CREATOR instance Android uses to rebuild Location
     * objects.
     */
    public static Parcelable.Creator<Location> getCREATOR() {
        return CREATOR;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    /**
     * A null server id is reported as 0, so an unsaved location and id 0 look alike to callers.
     */
    public Long getLocationId() {
        return locationId == null ? 0 : locationId ;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Integer getPlaceType() {
        return placeType == null ? 0 : placeType;
    }

    public void setPlaceType(Integer placeType) {
        this.placeType = placeType;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public Integer getOrder() {
        return order == null ? 0 : order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Parses the stored string on each call and treats a missing latitude as 0.0. Text that is not
     * a number makes Double.parseDouble throw NumberFormatException.
     */
    public Double getLatitudeDouble() {
        if(latitude != null) {
            return Double.parseDouble(this.latitude);
        } else {
            return Double.parseDouble("0");
        }
    }

    public Double getLongitudeDouble() {
        if(longitude != null) {
            return Double.parseDouble(this.longitude);
        } else {
            return Double.parseDouble("0");
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getDate() {
        return date == null ? 0 : date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Boolean isCustomLocation() {
        return isCustomLocation == null ? false : isCustomLocation;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setCustomLocation(Boolean customLocation) {
        this.isCustomLocation = customLocation;
    }

    /**
     * Returns the text before the first comma. For "Main St 1, 1234 AB, City" that is "Main St 1".
     * String.split drops trailing empty pieces, so an address made only of commas yields an empty
     * array, and query is returned instead.
     */
    public String getAddressToDisplay() {
        if(address == null) {
            return null;
        }
        String[] addressList = address.split(",");
        if(addressList.length > 0) {
            return addressList[0];
        } else {
            return query;
        }
    }

    /**
     * Joins address parts 1 to 3 with commas and drops anything past the fourth part. Leading
     * spaces are not trimmed: "Main St 1, 1234 AB, City, Country" gives " 1234 AB, City, Country".
     * With a single part, for example "Main St 1", nothing is collected, so the whole address is
     * returned.
     */
    public String getSecondaryAddressToDisplay() {
        if(address == null) {
            return null;
        }
        String secondaryAddress = "";
        String[] addressList = address.split(",");
        if(addressList.length > 1 && addressList[1] != null) {
            secondaryAddress = addressList[1];
        }
        if(addressList.length > 2 && addressList[2] != null) {
            secondaryAddress += "," + addressList[2];
        }
        if(addressList.length > 3 && addressList[3] != null) {
            secondaryAddress += "," + addressList[3];
        }

        if(!secondaryAddress.equals("")) {
            return secondaryAddress;
        } else {
            return address;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract with the Parcel constructor. Nullable Long and Integer fields are
     * written as 0 when null, because Parcel's primitive writers cannot hold null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(locationId != null ? locationId : 0);
        dest.writeLong(localId != null ? localId : 0);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(placeId);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(label);
        dest.writeString(query);
        dest.writeInt(order != null ? order : 0);
        dest.writeInt(placeType != null ? placeType : 0);
        dest.writeString(timezone);
        // recent goes out as an int and the custom-location flag as a single byte. The constructor
        // reads them back with readInt and readByte in the same order.
        dest.writeInt(recent ? 1 : 0);
        dest.writeByte((byte) (isCustomLocation ? 1 : 0));
        dest.writeString(addressNumber);
        dest.writeString(types);
        dest.writeLong(date != null ? date : 0);
    }
}
