package com.zalveto.swipeup.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.zalveto.swipeup.StoreLink;
import com.zalveto.swipeup.SwipeUp;

/**
 * Opens the game in a portrait window and hands it the store link for the Rate button.
 */
public class DesktopLauncher implements StoreLink {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 480;
		config.height = 800;
		new LwjglApplication(new SwipeUp(new DesktopLauncher()), config);
	}

	@Override
	public void openLink() {
		Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.zalveto.swipeup.android");
	}
}
