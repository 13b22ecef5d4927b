/*
 * Describes one withdrawal record by status, type and money strings, on top of the created_time
 * and id it inherits from PublicModel.
 */
package com.meldalia.www.data;

import androidx.annotation.Keep;

import com.meldalia.www.model.PublicModel;

@Keep
public class WidthdrawItemData extends PublicModel {
    private String status;
    private String type;

    public WidthdrawItemData(){

    }

    /**
     * Sets the three fields declared here and the inherited created_time and id; the no-argument
     * constructor leaves all of them unset.
     */
    public WidthdrawItemData(String status, String type, String money, String created_time, int id) {
        this.status = status;
        this.type = type;
        this.money = money;
        this.created_time = created_time;
        this.id = id;
    }

    private String money;

    public String getMoney() {
        return money;
    }


    public String getStatus() {
        return status;
    }


    public String getType() {
        return type;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
