/*
 * Carries one team list entry on top of PublicModel: four string fields with plain accessors and
 * no conversion, so amounts and the time stay exactly the text they were set to.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking so the class and member names survive as written.
 */
@Keep
public class TeamItemModel extends PublicModel {

    private String amount_num;

    private String time;

    private String money;

    private String money_num;

    public String getAmount_num() {
        return amount_num;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_num() {
        return money_num;
    }

    public String getTime() {
        return time;
    }

    public void setAmount_num(String amount_num) {
        this.amount_num = amount_num;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
