/*
 * Wraps one Resources object under the resources key of a body.
 */
package com.zalvebex.declaree.pojo;

public class PostResources {

    private Resources resources;

    public Resources getResources() {
        return resources;
    }
}
