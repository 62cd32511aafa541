/*
 * Stand-in for the StartApp SDK's VideoListener, which no registry here serves.
 */
package com.startapp.android.publish.adsCommon;

public interface VideoListener {

    void onVideoCompleted();
}
