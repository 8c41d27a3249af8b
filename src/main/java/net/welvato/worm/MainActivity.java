/*
 * On Android, builds Launch with AndroidPlatformCode wrapping this activity, after the base
 * onCreate has set the activity up.
 */
package net.welvato.worm;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class MainActivity extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new Launch(new AndroidPlatformCode(this)));
	}
}
