package com.callanix.wallpaperclock3d;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Shows a few colour choices; choosing one stores it with ClockSettings and closes the picker.
 */
public class ColorPickerActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_picker);
	}

	// Called by each colour button of the layout, which is tinted in its colour.
	public void pickColor(View v) {
		// Each button calling this needs a background tint, and its default colour is the one
		// stored.
		ClockSettings.setColor(this, v.getBackgroundTintList().getDefaultColor());
		finish();
	}
}
