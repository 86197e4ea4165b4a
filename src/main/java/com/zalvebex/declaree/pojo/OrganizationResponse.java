/*
 * Wraps the organizations array of a response body, which Gson reads by field name.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class OrganizationResponse {

    private ArrayList<Organization> organizations;

    public ArrayList<Organization> getOrganizations() {
        return organizations;
    }
}
