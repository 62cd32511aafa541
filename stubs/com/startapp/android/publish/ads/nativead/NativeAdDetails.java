/*
 * Stand-in for the StartApp SDK's NativeAdDetails, which no registry here serves: an ad with a
 * plain title, a small plain image and a link, and only what this app calls.
 */
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

public class NativeAdDetails {

    private final String title;
    private final String link;
    private final Bitmap imageBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);

    NativeAdDetails(String title, String link) {
        this.title = title;
        this.link = link;
        imageBitmap.eraseColor(Color.rgb(0x42, 0x85, 0xF4));
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    // There is no ad server to tell of the impression.
    public void sendImpression(Context context) {
    }

    public void sendClick(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
