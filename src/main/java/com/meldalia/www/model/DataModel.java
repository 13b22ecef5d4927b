/*
 * Holds one data string, which only reflection sets.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

@Keep
public class DataModel {

    private String data;

    public String getData() {
        return data;
    }
}
