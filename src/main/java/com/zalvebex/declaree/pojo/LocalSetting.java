/*
 * Per-user defaults held in memory: organization, currency, a category, a payment method and three
 * tags. Each default is kept twice, as a Long id and as an object reference (Categories,
 * PaymentMethod, Tags). The id setters and the object setters are independent, so changing one
 * does not update the other. Every id getter except getLocalId turns null into 0. A caller can
 * therefore compare against 0 to test for "no default", though an unset value and a real id of 0
 * then look the same.
 */
package com.zalvebex.declaree.pojo;

public class LocalSetting {

    private Long localId;
    private Long userId;
    private Long organizationId;
    private Long defaultCategoryId;
    private Long defaultPaymentId;
    private Long defaultTag1Id;
    private Long defaultTag2Id;
    private Long defaultTag3Id;
    private String currency;

    /**
     * Unlike the other id getters, this returns null when the local id was never set.
     */
    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    /**
     * Same null-to-0 rule as the default id getters below. For example, a fresh LocalSetting
     * reports userId 0.
     */
    public Long getUserId() {
        return userId == null ? 0: userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getOrganizationId() {
        return organizationId == null ? 0 : organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getDefaultCategoryId() {
        return defaultCategoryId == null ? 0 : defaultCategoryId;
    }

    public void setDefaultCategoryId(Long defaultCategoryId) {
        this.defaultCategoryId = defaultCategoryId;
    }

    public Long getDefaultPaymentId() {
        return defaultPaymentId == null ? 0 : defaultPaymentId;
    }

    public void setDefaultPaymentId(Long defaultPaymentId) {
        this.defaultPaymentId = defaultPaymentId;
    }

    public Long getDefaultTag1Id() {
        return defaultTag1Id == null ? 0 : defaultTag1Id;
    }

    public void setDefaultTag1Id(Long defaultTag1Id) {
        this.defaultTag1Id = defaultTag1Id;
    }

    public Long getDefaultTag2Id() {
        return defaultTag2Id == null ? 0 : defaultTag2Id;
    }

    public void setDefaultTag2Id(Long defaultTag2Id) {
        this.defaultTag2Id = defaultTag2Id;
    }

    public Long getDefaultTag3Id() {
        return defaultTag3Id == null ? 0 : defaultTag3Id;
    }

    public void setDefaultTag3Id(Long defaultTag3Id) {
        this.defaultTag3Id = defaultTag3Id;
    }

    /**
     * No fallback: currency stays null until set.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Object forms of the defaults. Each getter returns null until set and is not derived from the
     * matching *Id field above.
     */
    private Categories defaultCategory;
    private Tags defaultTag1;
    private Tags defaultTag2;
    private Tags defaultTag3;
    private PaymentMethod defaultPaymentMethod;

    public Categories getDefaultCategory() {
        return defaultCategory;
    }

    public void setDefaultCategory(Categories defaultCategory) {
        this.defaultCategory = defaultCategory;
    }


    public Tags getDefaultTag1() {
        return defaultTag1;
    }

    public void setDefaultTag1(Tags defaultTag1) {
        this.defaultTag1 = defaultTag1;
    }

    public Tags getDefaultTag2() {
        return defaultTag2;
    }

    public void setDefaultTag2(Tags defaultTag2) {
        this.defaultTag2 = defaultTag2;
    }

    public Tags getDefaultTag3() {
        return defaultTag3;
    }

    public void setDefaultTag3(Tags defaultTag3) {
        this.defaultTag3 = defaultTag3;
    }

    public PaymentMethod getDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }

    public void setDefaultPaymentMethod(PaymentMethod defaultPaymentMethod) {
        this.defaultPaymentMethod = defaultPaymentMethod;
    }
}
