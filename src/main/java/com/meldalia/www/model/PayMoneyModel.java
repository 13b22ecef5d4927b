/*
 * An id and an amount, both strings, which only reflection sets.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

@Keep
public class PayMoneyModel {

    private String id;
    private String money;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
