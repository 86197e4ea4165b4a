/*
 * Holds one report as a mutable bean that Gson can fill from JSON and that setters can also fill,
 * including fields such as local_id, epochTime and push_flag that have no JSON name override. Most
 * scalar getters turn a null field into a neutral default (0, 0L, 0.0, false or "report"), so
 * callers can unbox them without null checks. The hash, name and date strings and every nested
 * object or list are returned exactly as stored and may be null. Nested users, tags, the payment
 * method and the ArrayLists are held by reference, and their getters hand back that same
 * reference.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets a Report go through Java serialization, which succeeds only if
 * every non-null object it reaches, including list elements, is serializable too. No
 * serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing fields changes it.
 */
public class Report implements Serializable {

    private Long local_id;
    private Long epochTime;
    private Integer push_flag;

    @SerializedName("id")
    private Long id;

    /**
     * Starts false, so a Report whose deleted value is never supplied reads as not deleted;
     * isDeleted also maps an explicit null to false.
     */
    private Boolean deleted = false;

    @SerializedName("organization_id")
    private Long organizationId;

    @SerializedName("tag1_id")
    private Long tag1_id;

    @SerializedName("tag2_id")
    private Long tag2_id;

    @SerializedName("tag3_id")
    private Long tag3_id;

    @SerializedName("hash")
    private String hash;

    @SerializedName("value")
    private Double value;

    @SerializedName("vat")
    private Double vat;

    @SerializedName("billCount")
    private Integer billCount;

    @SerializedName("reimbursableValue")
    private Double reimbursableValue;

    @SerializedName("name")
    private String name;

    @SerializedName("user_id")
    private Long user_id;

    @SerializedName("creation_date")
    private String creation_date;

    @SerializedName("modified_date")
    private String modified_date;

    @SerializedName("submission_date")
    private String submission_date;

    /**
     * approver_id, report_history_item and payment_method_id carry no annotation, so their field
     * names are their keys; their getters return 0L when unset.
     */
    private Long approver_id;

    private Long report_history_item;

    private Long payment_method_id;

    @SerializedName("billableValue")
    private Double billableValue;

    @SerializedName("state")
    private Integer state;

    @SerializedName("period")
    private Integer period;

    /**
     * total and type also use their field names as keys; both the getter and the setter of type
     * replace null or "" with "report".
     */
    private Long total;

    private String type;

    /**
     * The list fields start null rather than empty, and no getter substitutes an empty list, so
     * callers must null-check before iterating.
     */
    @SerializedName("violations")
    private ArrayList<Violations> violations;

    @SerializedName("user")
    private User user;

    @SerializedName("approver")
    private User approver;

    @SerializedName("field_values")
    private ArrayList<CustomFieldValue> field_values;

    @SerializedName("history_items")
    private ArrayList<ReportHistory> history_items;

    @SerializedName("rows")
    private ArrayList<TimeSheetRow> rows;

    @SerializedName("advances")
    private ArrayList<Advances> advances;

    @SerializedName("journeys")
    private ArrayList<Journey> journeys;

    @SerializedName("tag1")
    @Expose
    private Tags tag1;

    @SerializedName("tag2")
    @Expose
    private Tags tag2;

    @SerializedName("tag3")
    @Expose
    private Tags tag3;

    @SerializedName("payment_method")
    @Expose
    private PaymentMethod payment_method;


    public Long getLocal_id() {
        return local_id;
    }

    public void setLocal_id(Long local_id) {
        this.local_id = local_id;
    }

    /**
     * A null epochTime becomes 0L, so a never-set time and an epoch of zero look the same to
     * callers.
     */
    public Long getEpochTime() {
        if (epochTime == null)
            return 0L;
        return epochTime;
    }

    public void setEpochTime(Long epochTime) {
        this.epochTime = epochTime;
    }

    /**
     * A null flag reads as 0, so an unset flag and an explicit 0 cannot be told apart through this
     * getter.
     */
    public Integer getPush_flag() {
        if (push_flag == null)
            return 0;
        return push_flag;
    }

    public void setPush_flag(Integer push_flag) {
        this.push_flag = push_flag;
    }

    /**
     * Returns false for null, so setDeleted(null) reads back as not deleted.
     */
    public Boolean isDeleted() {
        if (deleted == null)
            return false;
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Returns 0 when no organization id was set, as the other id getters do.
     */
    public Long getOrganizationId() {
        if (organizationId == null)
            return 0l;
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getTag1_id() {
        if (tag1_id == null)
            return 0L;
        return tag1_id;
    }

    public void setTag1_id(Long tag1_id) {
        this.tag1_id = tag1_id;
    }

    public Long getTag2_id() {
        if (tag2_id == null)
            return 0L;
        return tag2_id;
    }

    public void setTag2_id(Long tag2_id) {
        this.tag2_id = tag2_id;
    }

    public Long getTag3_id() {
        if (tag3_id == null)
            return 0L;
        return tag3_id;
    }

    public void setTag3_id(Long tag3_id) {
        this.tag3_id = tag3_id;
    }

    /**
     * The amount getters return 0.0 for null, so sums over many reports never hit a
     * NullPointerException on unboxing.
     */
    public Double getValue() {
        if (value == null)
            return 0.0;
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getVat() {
        if (vat == null)
            return 0.0;
        return vat;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }

    public Integer getBillCount() {
        if (billCount == null)
            return 0;
        return billCount;
    }

    public void setBillCount(Integer billCount) {
        this.billCount = billCount;
    }

    public Double getReimbursableValue() {
        if (reimbursableValue == null)
            return 0.0;
        return reimbursableValue;
    }

    public void setReimbursableValue(Double reimbursableValue) {
        this.reimbursableValue = reimbursableValue;
    }

    /**
     * A null id reads as 0L, so a missing id and an id of 0 look the same here.
     */
    public Long getId() {
        if (id == null)
            return 0L;
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The hash, name and the three date strings have no default, so these getters can return null.
     */
    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUser_id() {
        if (user_id == null)
            return 0L;
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    /**
     * Dates are kept as raw strings, with no parsing or format check, so their format is whatever
     * the JSON or the caller supplied.
     */
    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getSubmission_date() {
        return submission_date;
    }

    public void setSubmission_date(String submission_date) {
        this.submission_date = submission_date;
    }

    public Long getApprover_id() {
        if (approver_id == null)
            return 0L;
        return approver_id;
    }

    public void setApprover_id(Long approver_id) {
        this.approver_id = approver_id;
    }

    public Long getReport_history_item() {
        if (report_history_item == null)
            return 0L;
        return report_history_item;
    }

    public void setReport_history_item(Long report_history_item) {
        this.report_history_item = report_history_item;
    }

    public Long getPayment_method_id() {
        if (payment_method_id == null)
            return 0L;
        return payment_method_id;
    }

    public void setPayment_method_id(Long payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public Double getBillableValue() {
        if (billableValue == null)
            return 0.0;
        return billableValue;
    }

    public void setBillableValue(Double billableValue) {
        this.billableValue = billableValue;
    }

    public Integer getState() {
        if (state == null)
            return 0;
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getTotal() {
        if (total == null)
            return 0L;
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * Gson assigns fields by reflection without calling setters, so a deserialized null or "" can
     * bypass setType; that is why the getter repeats the check. For example, "" yields "report",
     * while a stored "x" is returned unchanged.
     */
    public String getType() {
        if(type==null || type.equals(""))
            return "report";
        return type;
    }

    /**
     * Stores "report" for null or exactly "", so after any setter call the field never holds those
     * values; " " is kept as given because only exact "" is matched.
     */
    public void setType(String type) {
        if(type==null || type.equals(""))
            this.type = "report";
        else
            this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * report.
     */
    public ArrayList<Violations> getViolations() {
        return violations;
    }

    public void setViolations(ArrayList<Violations> violations) {
        this.violations = violations;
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
     * The declared return type is List while the field and setter use ArrayList; it returns the
     * same instance, so changes through it alter this report.
     */
    public List<CustomFieldValue> getField_values() {
        return field_values;
    }

    public void setField_values(ArrayList<CustomFieldValue> field_values) {
        this.field_values = field_values;
    }

    public ArrayList<ReportHistory> getHistory_items() {
        return history_items;
    }

    public void setHistory_items(ArrayList<ReportHistory> history_items) {
        this.history_items = history_items;
    }

    /**
     * A null period reads as 0.
     */
    public Integer getPeriod() {
        if(period==null)
            return 0;
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public ArrayList<TimeSheetRow> getRows() {
        return rows;
    }

    public void setRows(ArrayList<TimeSheetRow> rows) {
        this.rows = rows;
    }

    public ArrayList<Advances> getAdvances() {
        return advances;
    }

    public void setAdvances(ArrayList<Advances> advances) {
        this.advances = advances;
    }

    public ArrayList<Journey> getJourneys() {
        return journeys;
    }

    public void setJourneys(ArrayList<Journey> journeys) {
        this.journeys = journeys;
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

    public Tags getTag3() {
        return tag3;
    }

    public void setTag3(Tags tag3) {
        this.tag3 = tag3;
    }

    public PaymentMethod getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(PaymentMethod payment_method) {
        this.payment_method = payment_method;
    }
}
