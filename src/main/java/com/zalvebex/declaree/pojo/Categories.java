/*
 * Gson-mapped, Serializable category with its required flags, integer type codes, groups and VAT
 * list. Most snake_case field names match the JSON keys directly, while vatFixed is renamed from
 * "vat_fixed".
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Categories implements Serializable {

    private Long id;
    private Boolean proof_required;
    private String name;
    private Boolean enabled;
    private Boolean resource_required;

    /**
     * Read from "vat_fixed"; unlike the other Boolean flags in this class, its getter turns null
     * into false.
     */
    @SerializedName("vat_fixed")
    private Boolean vatFixed;

    /**
     * Integer codes whose meanings are not defined in this class.
     */
    private ArrayList<Integer> types;
    private String explanation;
    private Long org_id;
    private ArrayList<Groups> groups;
    private ArrayList<Vats> vats;

    /**
     * Null becomes 0L.
     */
    public Long getId() {
        return id == null ? 0L : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * May return null when the JSON had no such key, and unboxing it then throws
     * NullPointerException.
     */
    public Boolean isProof_required() {
        return proof_required;
    }

    public void setProof_required(Boolean proof_required) {
        this.proof_required = proof_required;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean isResource_required() {
        return resource_required;
    }

    public void setResource_required(Boolean resource_required) {
        this.resource_required = resource_required;
    }

    /**
     * Null becomes false, so a category without the key reads as not fixed.
     */
    public Boolean isVatFixed() {
        return vatFixed == null ? false : vatFixed;
    }

    public void setVatFixed(Boolean vatFixed) {
        this.vatFixed = vatFixed;
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public Long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(Long org_id) {
        this.org_id = org_id;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }

    /**
     * Returns the stored list itself, which is null when the JSON had no "vats" key.
     */
    public ArrayList<Vats> getVats() {
        return vats;
    }

    public void setVats(ArrayList<Vats> vats) {
        this.vats = vats;
    }
}
