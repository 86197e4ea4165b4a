/*
 * Describes one payment method as read from JSON by Gson: its ids, a name, a code, a type and
 * flags, plus linked cash and private expenditure categories. Most getters of boxed numeric and
 * Boolean fields turn null into 0L, 0 or false, so callers get a value even when the JSON left the
 * field out. orgID is transient and is set only through code, never from the payload.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentMethod implements Serializable {
    private Long id;
    /**
     * Unannotated, so Gson binds it by its field name under the naming policy of the Gson instance
     * in use. It is separate from the Categories object of similar name below.
     */
    private Long categoryExpenditureCash;
    private Long categoryExpenditurePrivate;
    /**
     * The JSON key "category_expenditure_cash" is read into a full Categories object here, not
     * into the Long id above.
     */
    @SerializedName("category_expenditure_cash")
    private Categories category_expenditure_cash;
    @SerializedName("category_expenditure_private")
    private Categories category_expenditure_private;
    private ArrayList<Long> users;
    private String name;
    private Integer type;
    private String code;
    private String epochTime;
    private Boolean isPulled;
    private Boolean enabled;
    /**
     * Being transient, this field is skipped by Gson and by Java serialization, so it is null
     * after either kind of deserialization until setOrgID is called.
     */
    private transient Long orgID;

    public ArrayList<Long> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<Long> users) {
        this.users = users;
    }

    public Long getOrgID() {
        // A null orgID reads as 0L. For example, an object just parsed from JSON returns 0L here.
        return (orgID == null) ? 0L : orgID;
    }

    public void setOrgID(Long orgID) {
        this.orgID = orgID;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Boolean isPulled() {
        // A missing flag reads as false, so callers never unbox null.
        return (isPulled == null) ? false : isPulled;
    }

    public void setPulled(Boolean pulled) {
        isPulled = pulled;
    }

    public Long getId() {
        // An absent id reads as 0L, so checks such as "id > 0" treat it as unset instead of
        // failing on null.
        return (id == null) ? 0L : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryExpenditureCash() {
        return (categoryExpenditureCash == null) ? 0L : categoryExpenditureCash;
    }

    public void setCategoryExpenditureCash(Long categoryExpenditureCash) {
        this.categoryExpenditureCash = categoryExpenditureCash;
    }

    public Long getCategoryExpenditurePrivate() {
        return (categoryExpenditurePrivate == null) ? 0L : categoryExpenditurePrivate;
    }

    public void setCategoryExpenditurePrivate(Long categoryExpenditurePrivate) {
        this.categoryExpenditurePrivate = categoryExpenditurePrivate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isEnabled() {
        return (enabled == null) ? false : enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getType() {
        // A null type reads as 0, which callers cannot tell apart from an explicit type of 0.
        return (type == null) ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


    public Categories getCategory_expenditure_cash() {
        return category_expenditure_cash;
    }

    public void setCategory_expenditure_cash(Categories category_expenditure_cash) {
        this.category_expenditure_cash = category_expenditure_cash;
    }

    public Categories getCategory_expenditure_private() {
        return category_expenditure_private;
    }

    public void setCategory_expenditure_private(Categories category_expenditure_private) {
        this.category_expenditure_private = category_expenditure_private;
    }
}
