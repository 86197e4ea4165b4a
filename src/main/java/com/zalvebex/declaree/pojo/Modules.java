/*
 * Describes one module by a numeric id, a key and a name, all nullable and unchecked; being
 * Serializable, an instance can travel whole through Java serialization.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class Modules implements Serializable {

    private Long id;
    private String key;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
