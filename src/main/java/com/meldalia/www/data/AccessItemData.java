/*
 * Holds one ad record of a created time and an ecpm, both kept as strings for direct display.
 */
package com.meldalia.www.data;

import androidx.annotation.Keep;

@Keep
public class AccessItemData {

    private String created_time;
    private String ecpm;

    public String getCreated_time() {
        return created_time;
    }

    public String getEcpm() {
        return ecpm;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * The constructor takes ecpm first and created_time second, the reverse of the field order.
     */
    public AccessItemData(String ecpm, String created_time){
        this.ecpm= ecpm;
        this. created_time=created_time;
    }


}
