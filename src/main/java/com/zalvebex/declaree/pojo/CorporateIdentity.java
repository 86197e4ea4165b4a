/*
 * Holds one set of branding and messaging settings as plain strings plus an integer id, mapped
 * one-to-one from snake_case JSON keys by Gson's @SerializedName and read back through getters and
 * setters. No field is validated, parsed or defaulted, so every getter returns exactly what was
 * last set or deserialized, and any key missing from the JSON leaves its field null. Beyond the
 * object's own fields there is no shared state and no required order of calls. Because the class
 * is Serializable, a whole instance can be passed as one value wherever Java serialization is
 * used.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CorporateIdentity implements Serializable {

    @SerializedName("regulations")
    @Expose
    private String regulations;
    /**
     * Color values are stored as raw strings, and nothing here checks their format, so code that
     * renders them has to cope with null or malformed text itself.
     */
    @SerializedName("primary_color")
    @Expose
    private String primaryColor;
    @SerializedName("logo_color")
    @Expose
    private String logoColor;
    /**
     * The id is a boxed Integer, so getId returns null when the JSON had no id, unlike the
     * zero-defaulting getters in CustomFieldValue and Expense.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("app_icon")
    @Expose
    private String appIcon;
    @SerializedName("app_main_tint_color")
    @Expose
    private String appMainTintColor;
    @SerializedName("app_secondary_tint_color")
    @Expose
    private String appSecondaryTintColor;
    @SerializedName("app_side_menu_color")
    @Expose
    private String appSideMenuColor;
    @SerializedName("app_side_menu_border_color")
    @Expose
    private String appSideMenuBorderColor;
    @SerializedName("app_side_menu_top_color")
    @Expose
    private String appSideMenuTopColor;
    @SerializedName("app_expense_button_text_color")
    @Expose
    private String appExpenseButtonTextColor;
    @SerializedName("app_table_view_background_color")
    @Expose
    private String appTableViewBackgroundColor;
    /**
     * The mail-related strings from reply_to through approver_signature are carried verbatim, so
     * surrounding whitespace is not trimmed and empty strings are not turned into null.
     */
    @SerializedName("reply_to")
    @Expose
    private String replyTo;
    @SerializedName("from_name")
    @Expose
    private String fromName;
    @SerializedName("sender_name")
    @Expose
    private String senderName;
    @SerializedName("submitter_signature")
    @Expose
    private String submitterSignature;
    @SerializedName("approver_signature")
    @Expose
    private String approverSignature;

    /**
     * Every getter and setter below is a plain pass-through with no copying or conversion.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegulations() {
        return regulations;
    }

    public void setRegulations(String regulations) {
        this.regulations = regulations;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getLogoColor() {
        return logoColor;
    }

    public void setLogoColor(String logoColor) {
        this.logoColor = logoColor;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppMainTintColor() {
        return appMainTintColor;
    }

    public void setAppMainTintColor(String appMainTintColor) {
        this.appMainTintColor = appMainTintColor;
    }

    public String getAppSecondaryTintColor() {
        return appSecondaryTintColor;
    }

    public void setAppSecondaryTintColor(String appSecondaryTintColor) {
        this.appSecondaryTintColor = appSecondaryTintColor;
    }

    public String getAppSideMenuColor() {
        return appSideMenuColor;
    }

    public void setAppSideMenuColor(String appSideMenuColor) {
        this.appSideMenuColor = appSideMenuColor;
    }

    public String getAppSideMenuBorderColor() {
        return appSideMenuBorderColor;
    }

    public void setAppSideMenuBorderColor(String appSideMenuBorderColor) {
        this.appSideMenuBorderColor = appSideMenuBorderColor;
    }

    public String getAppSideMenuTopColor() {
        return appSideMenuTopColor;
    }

    public void setAppSideMenuTopColor(String appSideMenuTopColor) {
        this.appSideMenuTopColor = appSideMenuTopColor;
    }

    public String getAppExpenseButtonTextColor() {
        return appExpenseButtonTextColor;
    }

    public void setAppExpenseButtonTextColor(String appExpenseButtonTextColor) {
        this.appExpenseButtonTextColor = appExpenseButtonTextColor;
    }

    public String getAppTableViewBackgroundColor() {
        return appTableViewBackgroundColor;
    }

    public void setAppTableViewBackgroundColor(String appTableViewBackgroundColor) {
        this.appTableViewBackgroundColor = appTableViewBackgroundColor;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSubmitterSignature() {
        return submitterSignature;
    }

    public void setSubmitterSignature(String submitterSignature) {
        this.submitterSignature = submitterSignature;
    }

    public String getApproverSignature() {
        return approverSignature;
    }

    public void setApproverSignature(String approverSignature) {
        this.approverSignature = approverSignature;
    }
}
