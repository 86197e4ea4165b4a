/*
 * Holds one value a user gave for a custom field, with paired local and server ids named for an
 * expense, a report and an advance, plus an optional nested option object. Every numeric getter
 * except getLocalId and getId turns a missing id into 0, and isEnabled turns a missing flag into
 * false, so callers test for absence by comparing with 0 rather than null. The setters store
 * whatever they are given, null included. Gson reads fields directly, so these defaults never
 * reach serialized JSON, where a missing id stays null.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomFieldValue implements Serializable
{
    /**
     * localId and id are the only ids whose getters pass null through, so code must null-check
     * these two before unboxing them.
     */
    private Long localId;
    /**
     * The explicit key matches the field name, so the JSON key is id either way.
     */
    @SerializedName("id")
    private Long id;
    private Long userId;
    private Long expenseIdServer;
    private Long expenseIdLocal;
    private String value;
    private Long field_id;
    private Long optionId;
    private Long reportIdServer;
    private Long reportIdLocal;
    private Long advanceIdServer;
    private Long advanceIdLocal;
    private Boolean enabled;
    private CustomFieldOptions option;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public Long getUserId() {
        // For example, with userId never set this returns 0L, because the int literal is widened
        // to long and boxed, so the result is never a null Long.
        return userId == null ? 0 : userId;
    }
    public void setUserId(Long value) {
        this.userId = value;
    }

    public Long getExpenseIdServer() {
        return expenseIdServer == null ? 0 : expenseIdServer;
    }

    public void setExpenseIdServer(Long expenseIdServer) {
        this.expenseIdServer = expenseIdServer;
    }

    public Long getExpenseIdLocal() {
        return expenseIdLocal == null ? 0 : expenseIdLocal;
    }

    public void setExpenseIdLocal(Long expenseIdLocal) {
        this.expenseIdLocal = expenseIdLocal;
    }

    public Long getField_id() {
        return field_id == null ? 0 : field_id;
    }

    public void setField_id(Long field_id) {
        this.field_id = field_id;
    }

    public Long getOptionId() {
        return optionId == null ? 0 : optionId;
    }
    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public Long getReportIdServer() {
        return reportIdServer == null ? 0 : reportIdServer;
    }

    public void setReportIdServer(Long reportIdServer) {
        this.reportIdServer = reportIdServer;
    }

    public Long getReportIdLocal() {
        return reportIdLocal == null ? 0 : reportIdLocal;
    }

    public void setReportIdLocal(Long reportIdLocal) {
        this.reportIdLocal = reportIdLocal;
    }

    public Long getAdvanceIdServer() {
        return advanceIdServer == null ? 0 : advanceIdServer;
    }

    public void setAdvanceIdServer(Long advanceIdServer) {
        this.advanceIdServer = advanceIdServer;
    }

    public Long getAdvanceIdLocal() {
        return advanceIdLocal == null ? 0 : advanceIdLocal;
    }

    public void setAdvanceIdLocal(Long advanceIdLocal) {
        this.advanceIdLocal = advanceIdLocal;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A null flag reads as false, so an unset flag and an explicitly disabled one look the same to
     * callers.
     */
    public Boolean isEnabled() {
        return enabled == null ? false : enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public CustomFieldOptions getOption() {
        return option;
    }

    public void setOption(CustomFieldOptions option) {
        this.option = option;
    }
}
