/*
 * Holds only a nullable numeric id, exposed through a getter.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class Parent implements Serializable {

    private Long id;

    public Long getId() {
        return id;
    }
}
