/*
 * Carries only an organisation name, set once through the constructor.
 */
package com.zalvebex.declaree.pojo;

public class RegisterOrganization {
    /**
     * Has no accessor, so only code in the same package or reflection-based serialization can read
     * it.
     */
    String name;

    public RegisterOrganization(String name) {
        this.name = name;
    }
}
