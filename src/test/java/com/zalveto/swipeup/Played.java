package com.zalveto.swipeup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.zalveto.swipeup.desktop.DesktopLauncher;

import org.junit.Assume;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The game as its desktop launcher starts it, once per test run, on the LWJGL backend. Steps run on
 * the game's render thread at the start of a frame. The input is the backend's own, except that a
 * test may make justTouched or the back key read true for one frame: the tests have no mouse, and
 * the desktop has no back key.
 */
class Played {
	static SwipeUp game;
	/** The preferences and the screen right after create. */
	static Map<String, ?> firstPrefs;
	static Object firstScreen;
	static volatile boolean touched, backKey;

	static synchronized SwipeUp start() throws Exception {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("libGDX 1.5.5's desktop natives are built for x86 only, and this machine is " + arch,
				arch.matches("x86|i386|i686|amd64|x86_64"));
		if (game == null) {
			new File(System.getProperty("user.home"), ".prefs/swipeup").delete();
			DesktopLauncher.main(new String[0]);
			final Input input = Gdx.input;
			run(() -> {
				game = (SwipeUp) Gdx.app.getApplicationListener();
				firstPrefs = new HashMap<String, Object>(game.pref.get());
				firstScreen = game.getScreen();
				Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[] {Input.class},
						(proxy, method, args) -> method.getName().equals("justTouched") && touched
								|| method.getName().equals("isKeyPressed") && backKey && (Integer) args[0] == Input.Keys.BACK
								? Boolean.TRUE : method.invoke(input, args));
			});
		}
		return game;
	}

	/** Runs the step at the start of the next frame, before that frame renders, and waits for it. */
	static void run(Runnable step) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] failure = new Throwable[1];
		Gdx.app.postRunnable(() -> {
			try {
				step.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done.countDown();
		});
		assertTrue("the game's render thread has stopped", done.await(20, TimeUnit.SECONDS));
		if (failure[0] instanceof Error) throw (Error) failure[0];
		if (failure[0] != null) throw (RuntimeException) failure[0];
	}

	/** Lets the frame of the last step render. */
	static void frame() throws Exception {
		run(() -> {});
	}

	/** A touch for one frame, as Classic, Dual, TimeAttack and KnightTour read it. */
	static void tap() throws Exception {
		run(() -> touched = true);
		run(() -> touched = false);
	}

	static void pressBack() throws Exception {
		run(() -> backKey = true);
		run(() -> backKey = false);
	}

	static Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** The first shown button on the current stage with that text. */
	static TextButton button(String text) {
		for (Actor actor : stage().getActors())
			if (actor instanceof TextButton && actor.isVisible() && text.equals(((TextButton) actor).getText().toString()))
				return (TextButton) actor;
		return null;
	}

	static List<String> labels() {
		List<String> texts = new ArrayList<String>();
		for (Actor actor : stage().getActors())
			if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
		return texts;
	}

	/** Presses and releases the shown button with this text where it is drawn, then lets a frame pass. */
	static void click(String text) throws Exception {
		run(() -> {
			TextButton button = button(text);
			assertNotNull("no button " + text, button);
			int x = (int) (button.getX() + button.getWidth() / 2);
			int y = Gdx.graphics.getHeight() - (int) (button.getY() + button.getHeight() / 2);
			stage().touchDown(x, y, 0, 0);
			stage().touchUp(x, y, 0, 0);
		});
		frame();
	}

	/** A swipe upwards from x by the current input processor: column step -1 up-left, 0 up, 1 up-right. */
	static void swipe(int x, int step, int pointer) throws Exception {
		run(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown(x, 500, pointer, 0);
			input.touchUp(x + 100 * step, 400, pointer, 0);
		});
		frame();
	}
}
