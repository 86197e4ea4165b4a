package com.zalvebex.declaree.interfaces;

/*
Json response from server when new Organisation is added
 */
public class RegisterOrgResponse {
    private int Status_Code;

    /**
     *
     * @return response code after registering new organisation
     */
    public int getStatus_Code(){
        return Status_Code;
    }
}
