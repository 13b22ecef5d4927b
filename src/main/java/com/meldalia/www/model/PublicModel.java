package com.meldalia.www.model;

import androidx.annotation.Keep;

/**
 * Fields shared by the list rows: id, avatar, nickname and created_time.
 */
@Keep
public class PublicModel {

    protected int id;
    protected String avatar;
    protected String nickname;
    protected String created_time;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreated_time() {
        return created_time;
    }
}
