// Stand-in for Play Core in-app updates (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
