/*
 * Holds one res string, which only reflection sets.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

@Keep
public class CheckAdModel {

    private String res;

    public String getRes() {
        return res;
    }
}
