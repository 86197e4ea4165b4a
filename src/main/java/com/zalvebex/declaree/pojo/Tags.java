/*
 * Holds one tag record: id, types, groups, parent and manager carry @Expose, and the rest are
 * plain fields. Getters turn null Booleans into false and null numbers into 0, while strings, the
 * lists and both Parent objects pass through as stored and may be null. The class implements
 * Serializable for Java object serialization. org_id is a primitive long, so it is 0 without any
 * check.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class Tags implements Serializable {

    @Expose
    private Long id;

    @Expose
    private ArrayList<Integer> types;
    private String name;
    private Boolean enabled;
    private Long index;
    private Boolean has_children;
    private String explanation;
    private String epochTime;
    /**
     * Read through isPulled(), which reports null as false.
     */
    private Boolean isPulled;

    /**
     * managerId and parentId are plain Longs kept apart from the manager and parent objects; no
     * code here keeps the two in step.
     */
    private Long managerId;

    private Long parentId;

    @Expose
    private ArrayList<Groups> groups;

    @Expose
    private Parent parent;

    /**
     * Typed Parent like parent, so the manager object has the same shape as the parent object.
     */
    @Expose
    private Parent manager;

    private Boolean proof_required;

    /**
     * Boxed; getRecentTag reads null as 0.
     */
    private Integer recentTag;

    /**
     * Primitive long, so it is never null and is 0 when absent.
     */
    private long org_id;

    public Tags() {
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getEpochTime() {
        return epochTime;
    }

    public void setEpochTime(String epochTime) {
        this.epochTime = epochTime;
    }

    public Boolean isPulled() {
        return isPulled == null ?false :isPulled ;
    }

    public void setPulled(Boolean pulled) {
        isPulled = pulled;
    }

    public Long getId() {
        // The conditional promotes to long, so an unset id returns 0L rather than null.
        return id==null ? 0 : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isEnabled() {
        // A null enabled flag reads as false, so an unset tag looks disabled.
        return enabled ==null ? false : enabled ;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Long getIndex() {
        return index ==null ? 0 : index ;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public Boolean isHas_children() {
        // A null flag reads as false.
        return has_children ==null ?false :has_children;
    }

    public void setHas_children(Boolean has_children) {
        this.has_children = has_children;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public ArrayList<Integer> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<Integer> types) {
        this.types = types;
    }

    public Boolean isProof_required() {
        // Null reads as false, so proof is treated as not required when the value is unset.
        return proof_required ==null ? false : proof_required;
    }

    public void setProof_required(Boolean proof_required) {
        this.proof_required = proof_required;
    }

    public Long getParentId() {
        // Null reads as 0L, so a missing parent id and a parent id of 0 look alike.
        return parentId ==null ? 0 : parentId ;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getManagerId() {
        return managerId ==null ? 0 : managerId ;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public Integer getRecentTag() {
        return recentTag ==null ? 0 : recentTag;
    }

    public void setRecentTag(Integer recentTag) {
        this.recentTag = recentTag;
    }

    public ArrayList<Groups> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<Groups> groups) {
        this.groups = groups;
    }

    public Parent getParent() {
        // Returned as stored and may be null even when getParentId is non-zero, since the two are
        // separate fields.
        return parent;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public Parent getManager() {
        return manager;
    }

    public void setManager(Parent manager) {
        this.manager = manager;
    }


}
