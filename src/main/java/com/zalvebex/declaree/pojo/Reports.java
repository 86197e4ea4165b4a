/*
 * Maps a report JSON object onto primitive and String fields, all marked @Expose, so they are read
 * and written even by a Gson instance that requires @Expose. The numeric fields are primitives, so
 * a value absent from the JSON leaves 0 rather than null, and amounts are held as float rather
 * than double. The creation date is normalized on both write and read by rewriting the text
 * "00+02" to "00+00". The history items and field values stay untyped.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reports {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("tag1_id")
    private long tag1Id;

    @Expose
    @SerializedName("tag2_id")
    private long tag2Id;

    @Expose
    @SerializedName("hash")
    private String hash;

    /**
     * A float keeps only about 7 significant digits; for example, 123456.78 from JSON is stored as
     * 123456.78125, and larger amounts lose cents.
     */
    @Expose
    @SerializedName("value")
    private float value;

    @Expose
    @SerializedName("vat")
    private float vat;

    @Expose
    @SerializedName("billCount")
    private int billCount;

    @Expose
    @SerializedName("reimbursableValue")
    private float reimbursableValue;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("user_id")
    private long userId;

    @Expose
    @SerializedName("creation_date")
    private String creationDate;

    @Expose
    @SerializedName("modified_date")
    private String modifiedDate;

    @Expose
    @SerializedName("state")
    private int state;

    @Expose
    @SerializedName("billableValue")
    private float billableValue;

    /**
     * Starts null, and Gson leaves it null when the key is absent, so callers must null-check it.
     */
    @Expose
    @SerializedName("violations")
    private List<Violations> violations = null;

    @Expose
    @SerializedName("tag1")
    private Tags tag1;

    @Expose
    @SerializedName("tag2")
    private Tags tag2;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("approver")
    private User approver;

    /**
     * Declared as List<Object>, so Gson fills these lists with its generic forms (maps for
     * objects, Double for numbers, String and List) instead of typed objects.
     */
    @Expose
    @SerializedName("history_items")
    private List<Object> historyItems = null;

    @Expose
    @SerializedName("field_values")
    private List<Object> fieldValues = null;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getVat() {
        return vat;
    }

    public void setVat(float vat) {
        this.vat = vat;
    }

    public int getBillCount() {
        return billCount;
    }

    public void setBillCount(int billCount) {
        this.billCount = billCount;
    }

    public float getReimbursableValue() {
        return reimbursableValue;
    }

    public void setReimbursableValue(float reimbursableValue) {
        this.reimbursableValue = reimbursableValue;
    }

    public float getBillableValue() {
        return billableValue;
    }

    public void setBillableValue(float billableValue) {
        this.billableValue = billableValue;
    }

    public long getTag1Id() {
        return tag1Id;
    }

    public void setTag1Id(long tag1Id) {
        this.tag1Id = tag1Id;
    }

    public long getTag2Id() {
        return tag2Id;
    }

    public void setTag2Id(long tag2Id) {
        this.tag2Id = tag2Id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Violations> getViolations() {
        return violations;
    }

    public void setViolations(List<Violations> violations) {
        this.violations = violations;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * Boxes the primitive state, so it never returns null, and an unset state gives 0.
     */
    public Integer getState() {
        return state;
    }

    /**
     * Overloads setState(int). Passing a null Integer throws NullPointerException when it is
     * unboxed into the primitive field.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getApprover() {
        return approver;
    }

    public void setApprover(User approver) {
        this.approver = approver;
    }

    /**
     * Gson writes creationDate by reflection without the setter, so the getter repeats the
     * rewrite. String.replace changes every "00+02" and leaves the preceding digits alone.
     * "12:30:00+02" becomes "12:30:00+00", while "12:30:15+02" is unchanged because it does not
     * contain "00+02". Applying it twice changes nothing more.
     */
    public String getCreationDate() {
        if(creationDate!=null)
            return creationDate.replace("00+02","00+00");
        return creationDate;
    }

    /**
     * A null input is stored as null; any other value gets the same rewrite as in getCreationDate,
     * so the stored text no longer contains "00+02".
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate != null ? creationDate.replace("00+02","00+00") : null;
    }

    /**
     * Returned as stored, without the rewrite that the creation date gets.
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public List<Object> getHistoryItems() {
        return historyItems;
    }

    public void setHistoryItems(List<Object> historyItems) {
        this.historyItems = historyItems;
    }

    public List<Object> getFieldValues() {
        return fieldValues;
    }

    public void setFieldValues(List<Object> fieldValues) {
        this.fieldValues = fieldValues;
    }

    public Tags getTag1() {
        return tag1;
    }

    public void setTag1(Tags tag1) {
        this.tag1 = tag1;
    }

    public Tags getTag2() {
        return tag2;
    }

    public void setTag2(Tags tag2) {
        this.tag2 = tag2;
    }
}
