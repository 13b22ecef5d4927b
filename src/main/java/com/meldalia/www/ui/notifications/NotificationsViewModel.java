/*
 * Holds one LiveData string for the notifications screen, set to a fixed message as soon as the
 * view model is constructed.
 */
package com.meldalia.www.ui.notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

    public final MutableLiveData<String> text;

    public NotificationsViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is notifications fragment");
    }

}
