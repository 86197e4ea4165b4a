/*
 * Wraps one list of CustomField objects, and the getter returns that stored list itself, which may
 * be null.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class CustomFieldBean
{
	private ArrayList<CustomField> fields;

	public ArrayList<CustomField> getFields() {
		return fields;
	}

	public void setFields(ArrayList<CustomField> fields) {
		this.fields = fields;
	}

}
