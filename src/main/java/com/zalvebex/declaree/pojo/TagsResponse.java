/*
 * Declares no fields, so parsing JSON into it keeps nothing.
 */
package com.zalvebex.declaree.pojo;

public class TagsResponse {
}
