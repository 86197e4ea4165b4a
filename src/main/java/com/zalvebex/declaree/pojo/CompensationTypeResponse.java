/*
 * Wraps the list of compensation types for one response; it stays null until set and is returned
 * as stored.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class CompensationTypeResponse {
  private ArrayList<CompensationType> compensationTypes;

  public ArrayList<CompensationType> getCompensationTypes() {
    return compensationTypes;
  }

  public void setCompensationTypes(ArrayList<CompensationType> compensationTypes) {
    this.compensationTypes = compensationTypes;
  }
}
