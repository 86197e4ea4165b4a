package com.zalvebex.declaree.events;

//Event to trigger the update of UI state.
public class UpdateDataEvent {
    public UpdateDataEvent(){
    }
}
