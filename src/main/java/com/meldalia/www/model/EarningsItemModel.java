/*
 * Describes one earnings entry on top of PublicModel, adding five string fields with plain getters
 * and setters and a toString that renders most of them, together with the inherited id, as one
 * line.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking so the class and its member names are not removed or renamed.
 */
@Keep
public class EarningsItemModel extends PublicModel {

    private String source;

    private String money_num;

    private String money_type;

    private String type;

    /**
     * order_id has accessors like the other fields but is not included in the toString output.
     */
    private String order_id;

    public String getMoney_num() {
        return money_num;
    }

    public String getMoney_type() {
        return money_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds the text from source, the id inherited from PublicModel, money_num, money_type
        // and type; a null field appears as the word null inside the quotes, for example
        // source='null'.
        return "EarningsItemModel{" +
                "source='" + source + '\'' +
                ", id=" + id +
                ", money_num='" + money_num + '\'' +
                ", money_type='" + money_type + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
