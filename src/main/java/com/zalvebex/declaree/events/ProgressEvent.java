/*
 * Carries a view visibility value, accepting only View.VISIBLE, GONE or INVISIBLE and throwing
 * InvalidParameterException for any other int.
 */
package com.zalvebex.declaree.events;

import android.view.View;

import java.security.InvalidParameterException;

public class ProgressEvent {
    int Visiblity;

    public ProgressEvent(int visiblity) {
        if(visiblity!= View.VISIBLE && visiblity!=View.GONE && visiblity != View.INVISIBLE) {
            throw new InvalidParameterException();
        }
        this.Visiblity = visiblity;
    }
    public int getVisiblity(){
        return this.Visiblity;
    }

}
