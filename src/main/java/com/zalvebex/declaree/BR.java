/*
 * Defines a single binding variable id, _all, with the value zero.
 */
package com.zalvebex.declaree;

public class BR {
  public static final int _all = 0;
}
