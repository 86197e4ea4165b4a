/*
 * Builds the outgoing form of a CustomFieldValue by keeping only its value, option id and field
 * id, written under the JSON keys value, option and field.
 */
package com.zalvebex.declaree.pojo;

import com.google.gson.annotations.SerializedName;

public class CustomFieldValueSend
{
    @SerializedName("option")
	    private Long optionId;
    @SerializedName("field")
	    private Long fieldServerId;
    	private String value;

    public CustomFieldValueSend(){}


    public CustomFieldValueSend(CustomFieldValue fieldValue)
    {
        this.value = fieldValue.getValue();
        // getOptionId maps null to 0, so an unset option and an option of 0 both become null here,
        // while 7 stays 7; Gson's default settings then leave the null option out.
        optionId = fieldValue.getOptionId() > 0 ? fieldValue.getOptionId() : null;
        // getField_id also maps null to 0, so this constructor never leaves fieldServerId null.
        fieldServerId = fieldValue.getField_id();
    }


    public Long getFieldServerId()
    {
        return fieldServerId;
    }
	    public void setFieldServerId(long fieldServerId)
    {
        this.fieldServerId = fieldServerId;
    }

    public Long getOptionId()
    {
        return optionId;
    }
	    public void setOptionId(Long optionId)
    {
        this.optionId = optionId;
    }

    public String getValue()
    {
        return value;
    }
	    public void setValue(String value)
    {
        this.value = value;
    }
}
