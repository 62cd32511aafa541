/*
 * Settings screen that lets the user change the clock size through a circular slider dialog and
 * opens ColorPickerActivity for the colour, tinting its buttons and divider views with the stored
 * colour on create and again on resume. Around that it loads ads: a native express banner whose
 * failure falls back to a StartApp native ad shown in an image and text view, and an AdMob
 * interstitial shown on back press. Counters in RewardSettings, kept across launches, decide on
 * each back press which ad is requested, and the mitusplash counter is reset or raised along the
 * way.
 */
package com.callanix.wallpaperclock3d;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppAd.AdMode;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class MyWallpaperSettings extends Activity {
	Context context = this;
	Button clock_size, color;
	View v1, v2;
	/**
	 * Limits compared with the stored counters in onBackPressed: rewardg against rewardGLimit,
	 * reward against rewardLimit.
	 */
	int rewardGLimit = 3;
	int rewardLimit = 6;
	int extraLimit = 3;

	InterstitialAd interstitial;

	StartAppAd startAppAd = new StartAppAd(this);
	StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	private NativeAdDetails nativeAdDetails = null;
	private ImageView nativeImage = null;
	private TextView nativeTextView = null;

	// Declare a listener to capture callbacks for native ads
	AdEventListener nativeAdListener = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad arg0) {
			// Only the first received ad is kept; an empty list leaves any earlier nativeAdDetails
			// in place, which is then reported and shown again.
			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
			if (ads.size() > 0) {
				nativeAdDetails = ads.get(0);
			}

			if (nativeAdDetails != null) {
				nativeAdDetails.sendImpression(MyWallpaperSettings.this);
				// draw image in your view
				if (nativeImage != null && nativeTextView != null) {
					nativeImage.setEnabled(true);
					nativeTextView.setEnabled(true);
					nativeImage.setImageBitmap(nativeAdDetails
							.getImageBitmap());
					// title of ad
					nativeTextView.setText(nativeAdDetails.getTitle());
				}
			}
		}

		@Override
		public void onFailedToReceiveAd(Ad arg0) {
			// On failure the image keeps its state and only the text reports the error.
			if (nativeTextView != null)
				nativeTextView.setText("Error while loading Native Ad");
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

		setContentView(R.layout.settings);

		StartAppAd.disableSplash();

		// Any exception in the interstitial setup is swallowed so the layout and banner below
		// still load.
		try {
			final AdRequest admobInterRequest = new AdRequest.Builder().build();

			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.inter));

			interstitial.loadAd(admobInterRequest);

			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
				}

				public void onAdFailedToLoad(int n) {
				}
			});
		} catch (Exception e) {
		}

		final NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
		final LinearLayout mm2 = (LinearLayout) findViewById(R.id.mm2);
		nativeImage = (ImageView) findViewById(R.id.imgFreeApp);
		nativeTextView = (TextView) findViewById(R.id.txtFreeApp);
		if (nativeTextView != null)
			nativeTextView.setText("Loading Native Ad...");
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// A loaded banner hides the mm2 fallback and resets the mitusplash counter; a failed one
		// shows mm2, asks StartApp for one native ad with its bitmap downloaded, and raises that
		// counter by one.
		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
				mm2.setVisibility(View.GONE);
				RewardSettings.setMitSplash(context, 0);
			}

			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				adView.setVisibility(View.GONE);
				mm2.setVisibility(View.VISIBLE);
				startAppNativeAd.loadAd(
						new NativeAdPreferences().setAdsNumber(1)
								.setAutoBitmapDownload(true)
								.setPrimaryImageSize(6), nativeAdListener);
				RewardSettings.setMitSplash(context,
						RewardSettings.getMitSplash(context) + 1);
			}

			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}
		});

		clock_size = (Button) findViewById(R.id.Clock_Size);
		color = (Button) findViewById(R.id.Btn_Color);
		v1 = findViewById(R.id.v1);
		v2 = findViewById(R.id.v2);

		clock_size.setTextColor(ClockSettings.getColor(context));
		color.setTextColor(ClockSettings.getColor(context));
		v1.setBackgroundColor(ClockSettings.getColor(context));
		v2.setBackgroundColor(ClockSettings.getColor(context));

		clock_size.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				final Dialog sizeDialog = new Dialog(MyWallpaperSettings.this);
				sizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				sizeDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				sizeDialog.setContentView(R.layout.seekbar);

				CircularSlider sb = (CircularSlider) sizeDialog
						.findViewById(R.id.Btn_SeekBar);

				sb.setCircleProgressColor(ClockSettings.getColor(context));

				// The default width 800 gives a maximum of 400; each slider move commits the size
				// at once, so the clock uses it on its next draw.
				sb.setMax(ClockSettings.getWidth(context) / 2);
				sb.setProgress(ClockSettings.getClockSize(context));
				sb.setOnSeekBarChangeListener(new CircularSlider.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(int progress) {
						ClockSettings.setClockSize(context, progress);
					}
				});
				sizeDialog.setCancelable(true);
				sizeDialog.show();
			}
		});
		color.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MyWallpaperSettings.this,
						ColorPickerActivity.class));
			}
		});
	}

	protected void onResume() {
		// Colours are read again on resume so a colour stored while this screen was hidden shows
		// on return.
		clock_size.setTextColor(ClockSettings.getColor(context));
		color.setTextColor(ClockSettings.getColor(context));
		v1.setBackgroundColor(ClockSettings.getColor(context));
		v2.setBackgroundColor(ClockSettings.getColor(context));
		super.onResume();

	}

	/**
	 * With an interstitial loaded it is shown every time and rewardg counts 0, 1, 2, 3 before
	 * going back to 0; otherwise StartApp is asked for a rewarded video once reward has reached 6,
	 * and for a normal ad below that, which raises reward by one when it arrives.
	 */
	public void onBackPressed() {

		if (interstitial.isLoaded()) {
			if (RewardSettings.getRewardG(context) == rewardGLimit) {

				interstitial.show();
				RewardSettings.setRewardG(context, 0);

			} else {
				interstitial.show();
				RewardSettings.setMitSplash(context, 0);

				RewardSettings.setRewardG(context,
						RewardSettings.getRewardG(context) + 1);

			}

		} else {

			if (RewardSettings.getReward(context) == rewardLimit) {

				final StartAppAd ad = new StartAppAd(this);
				ad.setVideoListener(new VideoListener() {
					@Override
					public void onVideoCompleted() {

					}
				});

				// The counter resets only once the video arrives; if it fails, reward stays at 6
				// and the next back press asks for the video again.
				ad.loadAd(AdMode.REWARDED_VIDEO, new AdEventListener() {
					@Override
					public void onReceiveAd(Ad arg0) {
						ad.showAd();
						RewardSettings.setReward(context, 0);
					}

					@Override
					public void onFailedToReceiveAd(Ad arg0) {

					}
				});

			} else {

				startAppAd.loadAd(new AdEventListener() {
					@Override
					public void onReceiveAd(Ad arg0) {
						startAppAd.showAd();
						RewardSettings.setReward(context,
								RewardSettings.getReward(context) + 1);

						RewardSettings.setMitSplash(context,
								RewardSettings.getMitSplash(context) + 1);
					}

					@Override
					public void onFailedToReceiveAd(Ad arg0) {

					}
				});

			}
		}
		// The activity finishes straight away; the ad callbacks above run later, once loading
		// completes.
		super.onBackPressed();

	}

	/**
	 * Reports a click only when a native ad has been received.
	 */
	public void freeAppClick(View v) {
		if (nativeAdDetails != null) {
			nativeAdDetails.sendClick(this);
		}
	}
}
