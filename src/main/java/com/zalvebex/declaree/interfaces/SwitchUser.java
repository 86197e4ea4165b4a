/*
 * Single-method callback that extends Serializable, so implementations can be serialized with
 * other data.
 */
package com.zalvebex.declaree.interfaces;

import java.io.Serializable;

public interface SwitchUser extends Serializable {

    void switchUser();

}
