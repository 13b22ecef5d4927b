/*
 * Holds one ad log record as eight string fields, each read and written through its own getter and
 * setter with no checks or conversion. Nothing is set at construction, so any field never given a
 * value stays null.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

@Keep
public class AdLogModel {

    /**
     * Every field is text, including codes and ids; any number inside one must be parsed by
     * whoever reads it.
     */
    private String error_code;
    private String ad_id;
    private String status;
    private String ad_json;
    private String ad_position;
    private String reason;
    private String app_id;
    private String user_id;

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_json() {
        return ad_json;
    }

    public String getAd_position() {
        return ad_position;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_json(String ad_json) {
        this.ad_json = ad_json;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
