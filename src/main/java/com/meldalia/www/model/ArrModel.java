package com.meldalia.www.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of a list answer: its items and the total count.
 */
@Keep
public class ArrModel<T> {

    private List<T> data;

    private int count;

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
