package com.meldalia.www.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TextGameItemModel {

    /**
     * Raw List type: elements are whatever the filler put in, so readers must cast each one.
     */
    private List text;

    private String answer;

    private List str;

    /**
     * Needed because the three-argument constructor removes Java's implicit no-arg one.
     */
    public TextGameItemModel() {
    }

    /**
     * Stores the given list references without copying them, so later changes show through the
     * getters.
     */
    public TextGameItemModel(List text, String answer, List str) {
        this.text = text;
        this.answer = answer;
        this.str = str;
    }

    public String getAnswer() {
        return answer;
    }

    public List getStr() {
        return str;
    }

    public List getText() {
        return text;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setStr(List str) {
        this.str = str;
    }

    public void setText(List text) {
        this.text = text;
    }
}
