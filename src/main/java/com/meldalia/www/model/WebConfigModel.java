/*
 * Holds app-wide configuration as thirty-three string fields, from wx_appid through
 * check_location, each with its own getter and setter. A caller either builds it empty and fills
 * fields through the setters, or passes only wx_appid to the one-argument constructor; either way,
 * unset fields stay null. No field is parsed here, so times, ids and amounts are all text that
 * readers must convert themselves. toString prints every field in declaration order.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking so the class and its field and accessor names stay as written.
 */
@Keep
public class WebConfigModel {

    /**
     * 微信appId
     */
    private String wx_appid;
    /**
     * Every setting below is a String; for example heartbeat_time set to "30" stays the text "30",
     * and any conversion to a number happens outside this class.
     */
    private String version;
    private String announcement;
    private String app_name;
    private String game_single;
    /**
     * game_Integral has an uppercase I, so its accessors are getGame_Integral and
     * setGame_Integral; the exact spelling matters when calling them.
     */
    private String game_Integral;
    private String multiple_money;
    private String heartbeat_time;
    /**
     * reward_id, splash_id, interstitial_id, info_id, banner_id and banner_id2 are independent
     * values; nothing here checks that they differ or are non-empty.
     */
    private String reward_id;
    private String splash_id;
    private String interstitial_id;
    private String info_id;
    private String csj_app_id;
    private String kf_num;
    private String app_logo;
    private String share_url;
    /**
     * taku_app_id and taku_key are set and read separately; nothing here requires both to be
     * present together.
     */
    private String taku_app_id;
    private String taku_key;
    /**
     * splash_time, close_time, open_reward_time, open_time, info_time and interstitial_time carry
     * no unit or range check in this class, and an empty string is stored as is.
     */
    private String splash_time;
    private String banner_id;
    private String is_app_store_ad;
    private String to_bounty;
    private String banner_id2;
    private String close_time;
    private String reward_name;
    private String open_reward_time;
    private String open_time;
    private String open_withdraw;
    private String login_type;
    private String info_time;
    private String interstitial_open;
    private String interstitial_time;
    private String check_location;

    /**
     * Needed because declaring the one-argument constructor removes Java's implicit no-argument
     * constructor; this keeps new WebConfigModel() available with every field null.
     */
    public WebConfigModel() {
    }

    /**
     * Sets only wx_appid; the other thirty-two fields remain null until their setters run.
     */
    public WebConfigModel(String wx_appid) {
        this.wx_appid = wx_appid;
    }

    /**
     * Getters return the stored reference directly, or null when the field was never set.
     */
    public String getWx_appid() {
        return wx_appid;
    }

    public String getVersion() {
        return version;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getGame_single() {
        return game_single;
    }

    public String getGame_Integral() {
        return game_Integral;
    }

    public String getMultiple_money() {
        return multiple_money;
    }

    public String getHeartbeat_time() {
        return heartbeat_time;
    }

    public String getReward_id() {
        return reward_id;
    }

    public String getSplash_id() {
        return splash_id;
    }

    public String getInterstitial_id() {
        return interstitial_id;
    }

    public String getInfo_id() {
        return info_id;
    }

    public String getCsj_app_id() {
        return csj_app_id;
    }

    public String getKf_num() {
        return kf_num;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTaku_app_id() {
        return taku_app_id;
    }

    public String getTaku_key() {
        return taku_key;
    }

    public String getSplash_time() {
        return splash_time;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getIs_app_store_ad() {
        return is_app_store_ad;
    }

    public String getTo_bounty() {
        return to_bounty;
    }

    public String getBanner_id2() {
        return banner_id2;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getReward_name() {
        return reward_name;
    }

    public String getOpen_reward_time() {
        return open_reward_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getOpen_withdraw() {
        return open_withdraw;
    }

    public String getLogin_type() {
        return login_type;
    }

    public String getInfo_time() {
        return info_time;
    }

    public String getInterstitial_open() {
        return interstitial_open;
    }

    public String getInterstitial_time() {
        return interstitial_time;
    }

    public String getCheck_location() {
        return check_location;
    }

    /**
     * Setters overwrite without validation; calling one with null clears that field, and toString
     * then prints it as 'null'.
     */
    public void setWx_appid(String wx_appid) {
        this.wx_appid = wx_appid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setGame_single(String game_single) {
        this.game_single = game_single;
    }

    public void setGame_Integral(String game_Integral) {
        this.game_Integral = game_Integral;
    }

    public void setMultiple_money(String multiple_money) {
        this.multiple_money = multiple_money;
    }

    public void setHeartbeat_time(String heartbeat_time) {
        this.heartbeat_time = heartbeat_time;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public void setSplash_id(String splash_id) {
        this.splash_id = splash_id;
    }

    public void setInterstitial_id(String interstitial_id) {
        this.interstitial_id = interstitial_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public void setCsj_app_id(String csj_app_id) {
        this.csj_app_id = csj_app_id;
    }

    public void setKf_num(String kf_num) {
        this.kf_num = kf_num;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTaku_app_id(String taku_app_id) {
        this.taku_app_id = taku_app_id;
    }

    public void setTaku_key(String taku_key) {
        this.taku_key = taku_key;
    }

    public void setSplash_time(String splash_time) {
        this.splash_time = splash_time;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setIs_app_store_ad(String is_app_store_ad) {
        this.is_app_store_ad = is_app_store_ad;
    }

    public void setTo_bounty(String to_bounty) {
        this.to_bounty = to_bounty;
    }

    public void setBanner_id2(String banner_id2) {
        this.banner_id2 = banner_id2;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public void setOpen_reward_time(String open_reward_time) {
        this.open_reward_time = open_reward_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setOpen_withdraw(String open_withdraw) {
        this.open_withdraw = open_withdraw;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setInfo_time(String info_time) {
        this.info_time = info_time;
    }

    public void setInterstitial_open(String interstitial_open) {
        this.interstitial_open = interstitial_open;
    }

    public void setInterstitial_time(String interstitial_time) {
        this.interstitial_time = interstitial_time;
    }

    public void setCheck_location(String check_location) {
        this.check_location = check_location;
    }

    @Override
    public String toString() {
        // Builds one line of the form WebConfigModel{wx_appid='...', version='...', ...} covering
        // all thirty-three fields in declaration order. A null field prints inside quotes as
        // 'null', so a config with only wx_appid set to "a" starts WebConfigModel{wx_appid='a',
        // version='null'. A new field needs a matching entry here to appear in the output.
        return "WebConfigModel{" +
                "wx_appid='" + wx_appid + '\'' +
                ", version='" + version + '\'' +
                ", announcement='" + announcement + '\'' +
                ", app_name='" + app_name + '\'' +
                ", game_single='" + game_single + '\'' +
                ", game_Integral='" + game_Integral + '\'' +
                ", multiple_money='" + multiple_money + '\'' +
                ", heartbeat_time='" + heartbeat_time + '\'' +
                ", reward_id='" + reward_id + '\'' +
                ", splash_id='" + splash_id + '\'' +
                ", interstitial_id='" + interstitial_id + '\'' +
                ", info_id='" + info_id + '\'' +
                ", csj_app_id='" + csj_app_id + '\'' +
                ", kf_num='" + kf_num + '\'' +
                ", app_logo='" + app_logo + '\'' +
                ", share_url='" + share_url + '\'' +
                ", taku_app_id='" + taku_app_id + '\'' +
                ", taku_key='" + taku_key + '\'' +
                ", splash_time='" + splash_time + '\'' +
                ", banner_id='" + banner_id + '\'' +
                ", is_app_store_ad='" + is_app_store_ad + '\'' +
                ", to_bounty='" + to_bounty + '\'' +
                ", banner_id2='" + banner_id2 + '\'' +
                ", close_time='" + close_time + '\'' +
                ", reward_name='" + reward_name + '\'' +
                ", open_reward_time='" + open_reward_time + '\'' +
                ", open_time='" + open_time + '\'' +
                ", open_withdraw='" + open_withdraw + '\'' +
                ", login_type='" + login_type + '\'' +
                ", info_time='" + info_time + '\'' +
                ", interstitial_open='" + interstitial_open + '\'' +
                ", interstitial_time='" + interstitial_time + '\'' +
                ", check_location='" + check_location + '\'' +
                '}';
    }
}
