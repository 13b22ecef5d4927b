/*
 * Holds a user's profile and account figures as string fields: identity, contact, balances,
 * sharing details, and today, yesterday and total counters. Each field has its own getter and
 * setter, and only getReward does more than pass the value through, substituting a zero text when
 * no reward was set. Nothing is computed between fields, so related figures such as amount and
 * extracted_amount stay whatever the setters last gave them.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking so the class and member names, including getcTime and
 * gettShareNickname, stay as written.
 */
@Keep
public class UserInfo {

    /**
     * id, idTxt and appIdTxt are independent fields; setting one never changes another.
     */
    private String id;
    private String idTxt;
    private String appIdTxt;
    /**
     * 帐号
     */
    private String username;
    /**
     * 联系电话
     */
    private String tel;

    /**
     * 余额
     */
    private String money;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 奖励
     */
    private String reward;

    /**
     * Share figures are kept as text; share_number is not parsed or range-checked here.
     */
    private String share_number;
    private String share_img;

    private String share_username;
    private String amount;

    /**
     * amount, extracted_amount and amount_num are stored separately; no total or difference is
     * derived from them in this class.
     */
    private String extracted_amount;
    private String amount_num;

    /**
     * The accessors keep the lowercase first letter after get and set, giving getcTime and
     * settShareNickname; renaming them changes the method names callers depend on.
     */
    private String cTime;
    private String tShareNickname;

    /**
     * start_time is stored as given text, with no date parsing or format check here.
     */
    private String start_time;
    /**
     * zfb_pay and zfb_pay_code are read and written separately; setting one leaves the other
     * untouched.
     */
    private String zfb_pay;
    private String zfb_pay_code;
    private String kf_img;

    public String getZfb_pay() {
        return zfb_pay;
    }

    public String getZfb_pay_code() {
        return zfb_pay_code;
    }

    public String getAmount_num() {
        return amount_num;
    }

    public String getAppIdTxt() {
        return appIdTxt;
    }

    public void setAppIdTxt(String appIdTxt) {
        this.appIdTxt = appIdTxt;
    }

    public String getIdTxt() {
        return idTxt;
    }

    public void setIdTxt(String idTxt) {
        this.idTxt = idTxt;
    }

    public void setAmount_num(String amount_num) {
        this.amount_num = amount_num;
    }

    public void setZfb_pay(String zfb_pay) {
        this.zfb_pay = zfb_pay;
    }

    public void setZfb_pay_code(String zfb_pay_code) {
        this.zfb_pay_code = zfb_pay_code;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setExtracted_amount(String extracted_amount) {
        this.extracted_amount = extracted_amount;
    }

    public String getExtracted_amount() {
        return extracted_amount;
    }

    /**
     * Unlike getReward, this getter and the other plain ones return null for a field that was
     * never set.
     */
    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Returns "0.000000" when reward is null or has length zero, so callers never get null or an
     * empty string here; a reward of " " has length one and comes back unchanged, as does "1.5".
     */
    public String getReward() {
        if (reward == null || reward.isEmpty()) {
            return "0.000000";
        }
        return reward;
    }

    public String getTel() {
        return tel;
    }

    public String getUsername() {
        return username;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShare_number() {
        return share_number;
    }

    public void setShare_number(String share_number) {
        this.share_number = share_number;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_username() {
        return share_username;
    }

    public void setShare_username(String share_username) {
        this.share_username = share_username;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String gettShareNickname() {
        return tShareNickname;
    }

    public void settShareNickname(String tShareNickname) {
        this.tShareNickname = tShareNickname;
    }

    public String getKf_img() {
        return kf_img;
    }

    public void setKf_img(String kf_img) {
        this.kf_img = kf_img;
    }

    /**
     * These counters are ordinary instance fields even though they sit after the methods. Each
     * holds text as set, so today, yesterday and total values are not summed or checked against
     * one another here.
     */
    private String todayContribution;
    private String yesterdayShareNum;
    private String yesterdayContribution;
    private String totalShareNum;
    private String totalContribution;
    private String totalPlatformRevenue;
    private String todayShareNum;
    private String todayPlatformRevenue;
    private String yesterdayPlatformRevenue;


    public String getTodayContribution() {
        return todayContribution;
    }

    public String getYesterdayShareNum() {
        return yesterdayShareNum;
    }

    public String getYesterdayContribution() {
        return yesterdayContribution;
    }

    public String getTotalShareNum() {
        return totalShareNum;
    }

    public String getTotalContribution() {
        return totalContribution;
    }

    public String getTotalPlatformRevenue() {
        return totalPlatformRevenue;
    }

    public String getTodayShareNum() {
        return todayShareNum;
    }

    public String getTodayPlatformRevenue() {
        return todayPlatformRevenue;
    }

    public String getYesterdayPlatformRevenue() {
        return yesterdayPlatformRevenue;
    }

    /**
     * Setters replace the stored value without checks, so passing null later makes the matching
     * getter return null again.
     */
    public void setTodayContribution(String todayContribution) {
        this.todayContribution = todayContribution;
    }

    public void setYesterdayShareNum(String yesterdayShareNum) {
        this.yesterdayShareNum = yesterdayShareNum;
    }

    public void setYesterdayContribution(String yesterdayContribution) {
        this.yesterdayContribution = yesterdayContribution;
    }

    public void setTotalShareNum(String totalShareNum) {
        this.totalShareNum = totalShareNum;
    }

    public void setTotalContribution(String totalContribution) {
        this.totalContribution = totalContribution;
    }

    public void setTotalPlatformRevenue(String totalPlatformRevenue) {
        this.totalPlatformRevenue = totalPlatformRevenue;
    }

    public void setTodayShareNum(String todayShareNum) {
        this.todayShareNum = todayShareNum;
    }

    public void setTodayPlatformRevenue(String todayPlatformRevenue) {
        this.todayPlatformRevenue = todayPlatformRevenue;
    }

    public void setYesterdayPlatformRevenue(String yesterdayPlatformRevenue) {
        this.yesterdayPlatformRevenue = yesterdayPlatformRevenue;
    }
}
