/*
 * Edit text for amounts that rewrites its content so only the decimal separator of the user's
 * format is used and at most one remains.
 */
package com.zalvebex.declaree.customViews.EditText;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CurrencyEditText extends AppCompatEditText {
    /**
     * Read once from Utils.getDecimalFormat when the view is built; a later change to the setting
     * is not seen by an existing view.
     */
    int decimalFormat = 0;

    public CurrencyEditText(Context context) {
        super(context);
        initialise(context);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context);

    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(context);
    }

    private void initialise(Context context) {
        decimalFormat = Utils.getDecimalFormat(context);
    }

    public void validateCurrency() {
        // Empty text is left untouched.
        if (!TextUtils.isEmpty(getText().toString())) {
            char[] currencyLetterArray = getText().toString().toCharArray();
            int commaCount = 0;
            List<Integer> integerList = new ArrayList<>();
            String newString = "";


            // 1: comma as decimal separator
            if (decimalFormat == Constants.COMMA) {
                for (int index = 0; index < currencyLetterArray.length; index++) {
                    char compareLetter = currencyLetterArray[index];
                    if (compareLetter == '.') {
                        compareLetter = ',';
                    }
                    if (compareLetter == ',') {
                        commaCount++;
                        integerList.add(index);
                    }
                    newString += compareLetter;
                }
            // 2: point as decimal separator
            } else if (decimalFormat == Constants.DOT) {
                for (int index = 0; index < currencyLetterArray.length; index++) {
                    char compareLetter = currencyLetterArray[index];
                    if (compareLetter == ',') {
                        compareLetter = '.';
                    }
                    if (compareLetter == '.') {
                        commaCount++;
                        integerList.add(index);
                    }
                    newString += compareLetter;
                }
            }

            if (commaCount > 1) {
                for (int index = 0; index < integerList.size() - 1; index++) {
                    int i = integerList.get(index) - index;
                    String firstPart = newString.substring(0, i);
                    String secondPart = newString.substring(i + 1);
                    newString = firstPart + secondPart;
                }
                setText(newString);
            } else {
                setText(newString);
            }
        }
    }
}
