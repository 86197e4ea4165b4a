package com.zalvebex.declaree.events;

//Event to trigger the update of UI title state.
public class UpdateTitleEvent {
    public UpdateTitleEvent(){
    }
}
