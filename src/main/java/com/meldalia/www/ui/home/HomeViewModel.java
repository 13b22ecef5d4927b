/*
 * Holds one LiveData string for the home screen, set to a fixed message when the view model is
 * constructed.
 */
package com.meldalia.www.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    public final MutableLiveData<String> text;

    public HomeViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is home fragment");
    }

}
