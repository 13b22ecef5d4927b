/*
 * Texts of a reward offer plus its waiting time. Every field is a string, so open_reward_time must
 * be parsed before it is used in any arithmetic.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

@Keep
public class RewardInfoModel {

    private String title;
    private String sub_title;
    private String txt;
    /**
     * Milliseconds before the reward can be watched, as text.
     */
    private String open_reward_time;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTxt() {
        return txt;
    }

    public String getOpen_reward_time() {
        return open_reward_time;
    }
}
