/*
 * Gson-mapped definition of a custom field: type and kind codes, rules (required, editable,
 * regex), a default value and default option, the options, and links to a parent field, parent
 * option and category. The server id arrives under "id". Some getters replace null with 0 or false
 * while others return null unchanged, so callers must know which is which.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomField implements Serializable {

    /**
     * The JSON "id" is stored here, and getServerId turns null into 0.
     */
    @SerializedName("id")
    private Long serverId;

    private Long orgId;
    private String name;
    private Integer type;
    private String placeholder;
    private Boolean required;
    private Boolean user_editable;
    private String default_value;
    /**
     * defaultOption (a Long) and default_option (an options object) are separate fields. Gson
     * fills them from different keys, "defaultOption" and "default_option", and nothing keeps them
     * in step.
     */
    private Long defaultOption;
    private CustomFieldOptions default_option;
    /**
     * Stored as text; nothing here compiles or checks it.
     */
    private String regex;
    /**
     * order is a String, so sorting on it as text puts "10" before "9".
     */
    private String order;
    private Integer kind;
    /**
     * parent_id is a Long while parent_option_id and category_id are Integers;
     * Long.equals(Integer) is false even for equal values.
     */
    private Long parent_id;
    private Boolean enabled;
    private String key;
    private Integer parent_option_id;
    private Integer category_id;
    private ArrayList<CustomFieldOptions> options;
    /**
     * There is no setter, so from outside this class only reflection such as Gson's can fill
     * value.
     */
    private String value;

    public Long getServerId() {
        return serverId == null ? 0L : serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null becomes 0.
     */
    public Integer getType() {
        return type == null ? 0 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Null becomes false, so a field whose JSON lacks "required" reads as not required.
     */
    public Boolean isRequired() {
        return required == null ? false : required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    /**
     * Null becomes false.
     */
    public Boolean isUser_editable() {
        return user_editable == null ? false : user_editable;
    }

    public void setUser_editable(Boolean user_editable) {
        this.user_editable = user_editable;
    }

    public String getDefault_value() {
        return default_value;
    }

    public void setDefault_value(String default_value) {
        this.default_value = default_value;
    }

    /**
     * Null becomes 0L. This is independent of getDefault_option.
     */
    public Long getDefaultOption() {
        return defaultOption == null ? 0L : defaultOption;
    }

    public void setDefaultOption(Long defaultOption) {
        this.defaultOption = defaultOption;
    }

    public CustomFieldOptions getDefault_option() {
        return default_option;
    }

    public void setDefault_option(CustomFieldOptions default_option) {
        this.default_option = default_option;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Returns null unchanged, unlike getType.
     */
    public Integer getKind() {
        return kind;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * Null becomes false, so a missing flag reads as disabled.
     */
    public Boolean isEnabled() {
        return enabled == null ? false : enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getParent_option_id() {
        return parent_option_id;
    }

    public void setParent_option_id(Integer parent_option_id) {
        this.parent_option_id = parent_option_id;
    }

    public Integer getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    /**
     * Returns the stored list itself, or null when the key is absent.
     */
    public ArrayList<CustomFieldOptions> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<CustomFieldOptions> options) {
        this.options = options;
    }

    public String getValue() {
        return value;
    }
}
