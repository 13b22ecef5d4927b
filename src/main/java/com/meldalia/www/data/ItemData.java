/*
 * Holds one row of an account list as display-ready strings: order, type, source, time, amount and
 * a sign prefix. It has getters but no setters, so the values are fixed at construction.
 */
package com.meldalia.www.data;

import androidx.annotation.Keep;

@Keep
public class ItemData {
    private String order;
    private String type;

    /**
     * Arguments follow the field order, with money_num before icon_type.
     */
    public ItemData(String order, String type, String source, String time, String money_num, String icon_type) {
        this.order = order;
        this.type = type;
        this.source = source;
        this.time = time;
        this.money_num = money_num;
        this.icon_type = icon_type;
    }

    private String source;
    private String time;

    public String getIcon_type() {
        return icon_type;
    }

    public String getMoney_num() {
        return money_num;
    }

    private String money_num;
    private String icon_type;



    public String getOrder() {
        return order;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }


}
