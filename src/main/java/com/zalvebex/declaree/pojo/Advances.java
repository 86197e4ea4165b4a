/*
 * Gson-mapped advance that carries flat ids (userId, categoryId, resourceId, reportId) alongside
 * nested user, author, organization, category and resource objects. Nothing here keeps an id in
 * step with its nested object. Several getters turn null into 0, and the rest return null
 * unchanged.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Advances implements Serializable {

    /**
     * Returned as it is, null included, unlike id, whose getter maps null to 0.
     */
    private Long localId;
    private Long id;
    /**
     * amount, value and rate are three separate doubles; none is derived from another here.
     */
    private Double amount;
    private Double value;
    private String currency;
    private Double rate;
    private String date;
    private Long userId;
    private Long authorId;
    private Long organizationId;
    private String description;
    private Long categoryId;
    private Long resourceId;

    /**
     * Incoming JSON uses "report_id", while AdvanceForPost writes "report".
     */
    @SerializedName("report_id")
    private Long reportId;

    /**
     * The flag's values are not defined here; getFlag maps null to 0.
     */
    private Integer flag;
    private Long reportLocalId;
    private String hash;
    /**
     * Java serialization needs every non-transient field's type to be Serializable when the object
     * is written, or it throws NotSerializableException.
     */
    private User user;
    private User author;
    private Organization organization;

    @SerializedName("category")
    private Categories categories;

    @SerializedName("resource")
    private Resources resources;

    @SerializedName("field_values")
    private ArrayList<CustomFieldValue> customFieldValues;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    /**
     * Null becomes 0L, so getId() == null is never true and a real id of 0 can't be told from a
     * missing one.
     */
    public Long getId() {
        return id == null ? 0L : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Long authorId) {
        this.authorId = authorId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Same null-to-0 rule: setCategoryId(null) followed by getCategoryId() gives 0.
     */
    public Long getCategoryId() {
        return categoryId != null ? categoryId : 0L;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Null becomes 0L, as with getId.
     */
    public Long getReportId() {
        return reportId == null ? 0L : reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Integer getFlag() {
        return flag == null ? 0 : flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    /**
     * Null becomes 0L, the same as the server-side report id.
     */
    public Long getReportLocalId() {
        return reportLocalId == null ? 0L : reportLocalId;
    }

    public void setReportLocalId(Long reportLocalId) {
        this.reportLocalId = reportLocalId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * There is no setter, so from outside this class only reflection such as Gson's can fill
     * author.
     */
    public User getAuthor() {
        return author;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Categories getCategories() {
        return categories;
    }

    public void setCategories(Categories categories) {
        this.categories = categories;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this advance.
     */
    public ArrayList<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    public void setCustomFieldValues(ArrayList<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }
}
