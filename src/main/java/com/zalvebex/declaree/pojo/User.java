/*
 * Holds one user's profile as mapped to and from JSON through Gson. It carries identity and name
 * fields, the approves_to and submits_to users, a selected organization, default country,
 * currency, category, payment method, locations and up to three tags, plus groups and switch
 * targets. Most defaults appear twice, as a nested object and as a separate numeric id. The id
 * getters turn a missing value into 0L, while the object getters return whatever was set, possibly
 * null. The approves_to and submits_to users are also kept flattened as name, email and username
 * strings, and no setter updates one form from the other.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes every non-null nested object it holds, so those
 * nested types must be Serializable or writing fails.
 */
public class User implements Serializable {

    public String getApproves_to_email() {
        return approves_to_email;
    }

    public void setApproves_to_email(String approves_to_email) {
        this.approves_to_email = approves_to_email;
    }

    public String getApproves_to_username() {
        return approves_to_username;
    }

    public void setApproves_to_username(String approves_to_username) {
        this.approves_to_username = approves_to_username;
    }

    public String getApproves_to_fullname() {
        return approves_to_fullname;
    }

    public void setApproves_to_fullname(String approves_to_fullname) {
        this.approves_to_fullname = approves_to_fullname;
    }

    public String getSubmits_to_email() {
        return submits_to_email;
    }

    public void setSubmits_to_email(String submits_to_email) {
        this.submits_to_email = submits_to_email;
    }

    public String getSubmits_to_username() {
        return submits_to_username;
    }

    public void setSubmits_to_username(String submits_to_username) {
        this.submits_to_username = submits_to_username;
    }

    public String getSubmits_to_fullname() {
        return submits_to_fullname;
    }

    public void setSubmits_to_fullname(String submits_to_fullname) {
        this.submits_to_fullname = submits_to_fullname;
    }

    public ArrayList<String> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }

    public User getApproves_to() {
        return approves_to;
    }

    public void setApproves_to(User approves_to) {
        this.approves_to = approves_to;
    }

    private ArrayList<String> roles;

    /**
     * A nested User that can itself hold further nested users, so the JSON it maps to may nest
     * more than one level deep.
     */
    @Expose
    private User approves_to;

    @Expose
    private Long id;

    @Expose
    private String username;

    @Expose
    private String email;

    @Expose
    private String fullName;

    @Expose
    private String first_name;

    @Expose
    private String last_name;

    private String default_country;
    private String default_currency;

    /**
     * The JSON key given here equals the field name, so it changes nothing now but keeps the key
     * fixed if the field is renamed.
     */
    @SerializedName("selected_organization")
    private Organization selected_organization;

    /**
     * The organization's numeric id is kept apart from the nested selected_organization object,
     * and its getter reports 0L when unset.
     */
    private Long user_selected_organization_id;

    @Expose
    private Location default_from_location;
    @Expose
    private Location default_to_location;
    /**
     * Each of these ids is the numeric counterpart of a nested default object. Its getter maps
     * null to 0L, so a stored id of 0 cannot be told apart from none.
     */
    private Long submits_to_id;
    private Long defaultFromLocationId;
    private Long defaultToLocationId;
    private Long default_payment_menthod_id;
    private Long category_id;

    /**
     * These are flattened copies of the approves_to user's details. They are plain fields and are
     * not filled from the nested approves_to object.
     */
    private String approves_to_fullname;
    private String approves_to_email;
    private String approves_to_username;

    /**
     * These are flattened copies of the submits_to user's details, kept separately from the nested
     * submits_to object and from submits_to_id.
     */
    private String submits_to_fullname;
    private String submits_to_email;
    private String submits_to_username;

    @Expose
    private User submits_to;
    private Categories default_category;
    private PaymentMethod default_payment_method;

    @Expose
    public ArrayList<Groups> groups;

    //===========================TAGS===========================
    @Expose
    private Tags default_tag1;
    private Tags default_tag2;
    private Tags default_tag3;

    /**
     * These are the id forms of default_tag1 to default_tag3. Their getters return 0L for null.
     */
    private Long tag1Id;
    private Long tag2Id;
    private Long tag3Id;
    //===========================TAGS===========================

    @Expose
    private ArrayList<User> switchTargets;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getDefault_country() {
        return default_country;
    }

    public void setDefault_country(String default_country) {
        this.default_country = default_country;
    }

    public String getDefault_currency() {
        return default_currency;
    }

    public void setDefault_currency(String default_currency) {
        this.default_currency = default_currency;
    }

    /**
     * Returns 0L instead of null, so callers can test with > 0 without a null check. For example,
     * an unset id gives 0L and a stored 17 gives 17. The other id getters below follow the same
     * pattern.
     */
    public Long getUser_selected_organization_id() {
        if (user_selected_organization_id == null)
            return 0L;
        return user_selected_organization_id;
    }

    public void setUser_selected_organization_id(Long user_selected_organization_id) {
        this.user_selected_organization_id = user_selected_organization_id;
    }

    public Long getSubmits_to_id() {
        if (submits_to_id == null)
            return 0L;
        return submits_to_id;
    }

    public void setSubmits_to_id(Long submits_to_id) {
        this.submits_to_id = submits_to_id;
    }

    public Long getCategory_id() {
        if (category_id == null)
            return 0L;
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public Long getDefault_payment_menthod_id() {
        if (default_payment_menthod_id == null)
            return 0L;
        return default_payment_menthod_id;
    }

    public void setDefault_payment_menthod_id(Long default_payment_menthod_id) {
        this.default_payment_menthod_id = default_payment_menthod_id;
    }

    public Long getDefaultFromLocationId() {
        if (defaultFromLocationId == null)
            return 0L;
        return defaultFromLocationId;
    }

    public void setDefaultFromLocationId(Long defaultFromLocationId) {
        this.defaultFromLocationId = defaultFromLocationId;
    }

    public Long getDefaultToLocationId() {
        if (defaultToLocationId == null)
            return 0L;
        return defaultToLocationId;
    }

    public void setDefaultToLocationId(Long defaultToLocationId) {
        this.defaultToLocationId = defaultToLocationId;
    }

    public Long getTag1Id() {
        if (tag1Id == null)
            return 0L;
        return tag1Id;
    }

    public void setTag1Id(Long tag1Id) {
        this.tag1Id = tag1Id;
    }

    public Long getTag2Id() {
        if (tag2Id == null)
            return 0L;
        return tag2Id;
    }

    public void setTag2Id(Long tag2Id) {
        this.tag2Id = tag2Id;
    }

    public Long getTag3Id() {
        if (tag3Id == null)
            return 0L;
        return tag3Id;
    }

    public void setTag3Id(Long tag3Id) {
        this.tag3Id = tag3Id;
    }

    public Organization getSelected_organization() {
        return selected_organization;
    }

    public void setSelected_organization(Organization selected_organization) {
        this.selected_organization = selected_organization;
    }

    public User getSubmits_to() {
        return submits_to;
    }

    public void setSubmits_to(User submits_to) {
        this.submits_to = submits_to;
    }

    public Categories getDefault_category() {
        return default_category;
    }

    public void setDefault_category(Categories default_category) {
        this.default_category = default_category;
    }

    public PaymentMethod getDefault_payment_method() {
        return default_payment_method;
    }

    public void setDefault_payment_method(PaymentMethod default_payment_method) {
        this.default_payment_method = default_payment_method;
    }

    public Location getDefault_from_location() {
        return default_from_location;
    }

    public void setDefault_from_location(Location default_from_location) {
        this.default_from_location = default_from_location;
    }

    public Location getDefault_to_location() {
        return default_to_location;
    }

    public void setDefault_to_location(Location default_to_location) {
        this.default_to_location = default_to_location;
    }

    public Tags getDefault_tag1() {
        return default_tag1;
    }

    public void setDefault_tag1(Tags default_tag1) {
        this.default_tag1 = default_tag1;
    }

    public Tags getDefault_tag2() {
        return default_tag2;
    }

    public void setDefault_tag2(Tags default_tag2) {
        this.default_tag2 = default_tag2;
    }

    public Tags getDefault_tag3() {
        return default_tag3;
    }

    public void setDefault_tag3(Tags default_tag3) {
        this.default_tag3 = default_tag3;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }

    /**
     * The stored list is returned as is, so a caller's changes alter this user. It is null until
     * set or read from JSON.
     */
    public ArrayList<User> getSwitchTargets() {
        return switchTargets;
    }

    public void setSwitchTargets(ArrayList<User> switchTargets) {
        this.switchTargets = switchTargets;
    }

}
