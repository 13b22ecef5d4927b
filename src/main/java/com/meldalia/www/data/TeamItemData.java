/*
 * Adds a money string to the fields inherited from PublicModel to describe one team member row.
 */
package com.meldalia.www.data;

import androidx.annotation.Keep;

import com.meldalia.www.model.PublicModel;

@Keep
public class TeamItemData extends PublicModel {
    private String money;

    public TeamItemData(){}

    public TeamItemData(String value){}

    /**
     * avatar, nickname, created_time and id are fields of PublicModel set here; only money lives
     * in this class.
     */
    public TeamItemData(String avatar,String nickname,String money,String created_time,int id){
        this.avatar=avatar;
        this.nickname=nickname;
        this.money=money;
        this.created_time=created_time;
        this.id=id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
