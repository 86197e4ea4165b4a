/*
 * Declares an empty class with only a no-argument constructor.
 */
package com.zalvebex.declaree;

@SuppressWarnings("unused")
public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
