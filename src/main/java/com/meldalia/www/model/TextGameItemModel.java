/*
 * Holds one text game item, made of two lists of strings and a single answer string, filled either
 * through the full constructor or through the setters.
 */
package com.meldalia.www.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TextGameItemModel {

    private List<String> text;

    private String answer;

    private List<String> str;

    /**
     * Declaring the three-argument constructor removes Java's implicit no-argument one, so this
     * empty constructor keeps new TextGameItemModel() available; all fields then start as null.
     */
    public TextGameItemModel() {
    }

    /**
     * Stores the given list references themselves, not copies, so later changes the caller makes
     * to those lists show through getText and getStr.
     */
    public TextGameItemModel(List<String> text, String answer, List<String> str) {
        this.text = text;
        this.answer = answer;
        this.str = str;
    }

    public String getAnswer() {
        return answer;
    }

    public List<String> getStr() {
        return str;
    }

    public List<String> getText() {
        return text;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setStr(List<String> str) {
        this.str = str;
    }

    public void setText(List<String> text) {
        this.text = text;
    }
}
