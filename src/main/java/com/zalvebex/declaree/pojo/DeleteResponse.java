/*
 * Holds a status code and a description; with no @SerializedName, a Gson mapping would match the
 * capitalized keys Status_Code and Description exactly.
 */
package com.zalvebex.declaree.pojo;

public class DeleteResponse
{
    private int Status_Code;
    private String Description;

    public int getStatus_Code() {
        return Status_Code;
    }

    public void setStatus_Code(int status_Code) {
        Status_Code = status_Code;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
