package com.zalvebex.declaree.interfaces;

import android.widget.TextView;

/*Interface used to call the barcode scanner used to scan booking reference code*/
public interface LaunchBarcodeScanner {

    void launchBarcodeScanner(TextView textview);

}
