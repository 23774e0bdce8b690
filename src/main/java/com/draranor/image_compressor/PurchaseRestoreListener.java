/*
 * Observer that casts each value to a list and sets premium to true when the list has entries and
 * false when it is empty.
 */
package com.draranor.image_compressor;

import app.remoteconfig.MediaPickerState;

import androidx.lifecycle.Observer;

import java.util.List;

public final class PurchaseRestoreListener<T> implements Observer<T> {

    public static final PurchaseRestoreListener INSTANCE = new PurchaseRestoreListener<>();

    @Override
    public void onChanged(T o) {
        List<?> purchases = (List<?>) o;
        try {
            MediaPickerState mediaPickerState = MediaPickerState.instance;
            MediaPickerState.setPremium(!purchases.isEmpty());
        }
        catch (Exception e){}
    }

}
