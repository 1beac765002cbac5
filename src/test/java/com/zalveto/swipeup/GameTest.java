/*
 * Plays the running game through the helpers in Played, which post each step to the render thread
 * and let a frame pass. Each test reaches its screens from the main menu by clicking buttons found
 * by their bundle text, then reads the screen's fields. The game and its preferences are shared by
 * all tests, so the settings test leaves sound and music on as it found them.
 */
package com.zalveto.swipeup;

import static com.zalveto.swipeup.Played.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job of the game, played through its own screens from the main menu. */
public class GameTest {
	SwipeUp game;

	@Before
	public void backToMenu() throws Exception {
		// start launches the game only on the first call; setting the menu screen is what resets
		// the state between tests.
		game = start();
		run(() -> game.setScreen(game.mmScreen));
	}

	/**
	 * Going through the bundle keeps the tests independent of the language of the texts.
	 */
	static String text(String key) {
		return SwipeUp.bundle.get(key);
	}

	/** The column step from block i of a path to the next one. */
	static int step(Array<Block> path, int i) {
		// With Played.swipe moving 100 pixels per step, a step from column 2 to 3 gives 1, an
		// up-right swipe.
		return path.get(i + 1).posNum - path.get(i).posNum;
	}

	/** A step that misses the next block. */
	static int wrong(int step) {
		// Maps 0 to 1, 1 to -1 and -1 to 1, so the swipe always differs from the step needed.
		return step == 0 ? 1 : -step;
	}

	/** A tap after game over opens the score screen with the mode and the score. */
	void tapForScores(int mode, int score) throws Exception {
		tap();
		assertSame(game.scoreView, game.getScreen());
		assertEquals(mode, game.scoreView.gameMode);
		assertEquals(score, game.scoreView.score);
	}

	@Test
	public void firstStartWritesDefaultsAndOpensTheMenu() {
		// Played deletes the preferences file before launching, so these are the values create
		// writes.
		for (String key : new String[] {"sound", "music"})
			assertEquals("true", String.valueOf(firstPrefs.get(key)));
		for (String key : new String[] {"classic", "timeAtk", "dual"})
			assertEquals("0", String.valueOf(firstPrefs.get(key)));
		assertSame(game.mmScreen, firstScreen);
	}

	@Test
	public void playOpensTheModeColumnAndBackClosesIt() throws Exception {
		click(text("play"));
		run(() -> {
			// button sees only shown buttons, so null means Play is hidden while the mode column
			// is open.
			assertNull(button(text("play")));
			for (String mode : new String[] {"classic", "timeAtk", "dual", "knight", "back"})
				assertNotNull(mode, button(text(mode)));
		});
		click(text("back"));
		run(() -> {
			assertNotNull(button(text("play")));
			assertNull(button(text("classic")));
		});
	}

	@Test
	public void soundAndMusicTogglesAreKept() throws Exception {
		click("ON"); // the sound toggle comes first on the stage
		assertFalse(game.sound);
		assertFalse(game.pref.getBoolean("sound"));
		assertTrue(game.pref.getBoolean("music"));
		click("ON");
		assertFalse(game.pref.getBoolean("music"));
		// Both toggles now read OFF, so the first click finds the sound toggle again and the
		// second the music one.
		click("OFF");
		click("OFF");
		assertTrue(game.sound && game.music && game.pref.getBoolean("sound") && game.pref.getBoolean("music"));
	}

	@Test
	public void classicEndsOffThePathAndScoresItsTime() throws Exception {
		click(text("play"));
		click(text("classic"));
		Classic classic = game.classicScreen;
		assertSame(classic, game.getScreen());
		swipe(240, step(classic.blockPath.path, 0), 0);
		assertTrue(classic.blockPath.path.get(1).checked);
		assertFalse(classic.gameover);
		swipe(240, wrong(step(classic.blockPath.path, 1)), 0);
		assertTrue(classic.gameover && classic.wrongMove);
		// Classic is mode 1 and scores its time field.
		tapForScores(1, classic.time);
	}

	@Test
	public void timeAttackCountsBlocksUntilTheClockEnds() throws Exception {
		click(text("play"));
		click(text("timeAtk"));
		TimeAttack timeAttack = game.timeAtkScreen;
		swipe(240, step(timeAttack.blockPath.path, 0), 0);
		assertEquals(1, timeAttack.score);
		// Pushing startTime 30000 ms back makes the next frame find the clock run out.
		run(() -> timeAttack.startTime -= 30000);
		frame();
		assertTrue(timeAttack.gameover && !timeAttack.wrongMove);
		// Time attack is mode 2, and its score is the one block reached.
		tapForScores(2, 1);
	}

	@Test
	public void dualMovesEachHalfsPlayerAndEndsWhenOneLeavesItsPath() throws Exception {
		click(text("play"));
		click(text("dual"));
		Dual dual = game.dualScreen;
		float y2 = dual.jogador2.pos.y;
		// In the 480-pixel window x = 100 is in player 1's half and x = 380 in player 2's half;
		// player 2's y must not change.
		swipe(100, step(dual.blockPath1.path, 0), 0);
		assertTrue(dual.blockPath1.path.get(1).checked);
		assertEquals(y2, dual.jogador2.pos.y, 0);
		swipe(380, step(dual.blockPath2.path, 0), 1);
		assertTrue(dual.blockPath2.path.get(1).checked);
		assertFalse(dual.gameover);
		swipe(380, wrong(step(dual.blockPath2.path, 1)), 0);
		assertTrue(dual.gameover && dual.wrongMove);
		// Dual is mode 3.
		tapForScores(3, dual.time);
	}

	@Test
	public void scoreScreenKeepsOnlyAHigherRecordAndRetriesTheMode() throws Exception {
		ScoreViewer scores = game.scoreView;
		run(() -> {
			// A score equal to the stored best of 5 shows both and is not a record; 6 shows the
			// record label and is stored.
			game.pref.putInteger("dual", 5);
			scores.gameMode = 3;
			scores.score = 5;
			game.setScreen(scores);
		});
		assertEquals(Arrays.asList(text("yourScore") + 5 + "\n" + text("best") + 5), labels());
		run(() -> {
			scores.score = 6;
			game.setScreen(scores);
		});
		assertEquals(Arrays.asList(text("newHS") + 6), labels());
		assertEquals(6, game.pref.getInteger("dual"));
		// Retry reopens the screen of gameMode, here 3, the dual screen.
		click(text("retry"));
		assertSame(game.dualScreen, game.getScreen());
		run(() -> game.setScreen(scores));
		click(text("back"));
		assertSame(game.mmScreen, game.getScreen());
	}

	@Test
	public void infoScreensShowTheirTextsAndGoBack() throws Exception {
		String[][] screens = {
				{"highScores", "classic2", "timeAtk2", "dual2"},
				{"howTo", "HTClassic", "HTTimeAtk", "HTDual", "hint"},
				{"about", "developer", "Amusic", "sfx"}};
		for (String[] screen : screens) {
			click(text(screen[0]));
			List<String> expected = new ArrayList<String>();
			// Only the high scores screen appends the stored value of the mode matching each
			// label.
			for (int i = 1; i < screen.length; i++)
				expected.add(text(screen[i]) + (screen[0].equals("highScores") ? game.pref.getInteger(new String[] {"classic", "timeAtk", "dual"}[i - 1]) : ""));
			run(() -> {
				assertEquals(expected, labels());
				Actor above = null;
				for (Actor label : stage().getActors())
					if (label instanceof Label) {
						// Labels are listed in stage order; each must sit entirely below the one
						// before, as y grows upward.
						if (above != null) assertTrue(label + " overlaps the label above it", label.getTop() <= above.getY());
						above = label;
					}
			});
			click(text("back"));
			assertSame(game.mmScreen, game.getScreen());
		}
	}

	@Test
	public void rateOpensTheStorePageThroughTheLaunchersLink() throws Exception {
		List<Object> opened = new ArrayList<Object>();
		Net net = Gdx.net;
		// The proxy records the method name and first argument of each Net call; the finally
		// restores the real Net for the other tests.
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[] {Net.class}, (proxy, method, args) -> {
			opened.add(method.getName() + " " + args[0]);
			return true;
		});
		try {
			click(text("rate"));
		} finally {
			Gdx.net = net;
		}
		assertEquals(Arrays.asList("openURI https://play.google.com/store/apps/details?id=com.zalveto.swipeup.android"), opened);
		assertSame(game.mmScreen, game.getScreen());
	}

	@Test
	public void backKeyReturnsToTheMenu() throws Exception {
		for (Screen screen : new Screen[] {game.classicScreen, game.scoreView, game.howtoScreen}) {
			run(() -> game.setScreen(screen));
			pressBack();
			assertSame(game.mmScreen, game.getScreen());
		}
	}

	@Test
	public void knightLeavesTheMovesPictureOnATapAndJumpsOnTheBoard() throws Exception {
		click(text("play"));
		click(text("knight"));
		KnightTour knight = game.knightScreen;
		assertSame(knight, game.getScreen());
		assertTrue(knight.started);
		tap();
		assertFalse(knight.started);
		// The player starts on grid cell [0][0].
		assertTrue(knight.grid[0][0].overlaps(knight.jogador.pos));
		run(() -> {
			// The end point is 50 right and 100 up on screen, which must land the knight on
			// grid[2][1].
			knight.moveReceptor.touchDown(200, 500, 0, 0);
			knight.moveReceptor.touchUp(250, 400, 0, 0);
		});
		frame();
		assertEquals(knight.grid[2][1], knight.jogador.pos);
		assertTrue(knight.music.isPlaying());
		run(() -> game.setScreen(game.mmScreen));
		assertFalse("the knight's music plays on", knight.music.isPlaying());
		// A disposed libGDX texture reports handle 0, so this checks that leaving the screen
		// released the picture.
		assertEquals("the moves picture is kept", 0, knight.moves.getTextureObjectHandle());
	}
}
