/*
 * Checks how the move readers classify touchDown and touchUp pairs: three upward bands, five
 * bands, eight knight sectors, and -1 for taps and downward swipes. Each read uses up the move.
 * The last test checks that the two-player receptor moves the player of the half where a touch
 * starts.
 */
package com.zalveto.swipeup;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.InputProcessor;

import org.junit.Test;

import java.util.function.IntSupplier;

public class MovesReceptorTest {
	MovesReceptor receptor = new MovesReceptor();

	/** A swipe at this angle, counter-clockwise from the right with up positive, as the screen reports it. */
	static void swipe(InputProcessor input, int x, double degrees, int pointer) {
		input.touchDown(x, 500, pointer, 0);
		// Screen y grows downward, so the sine is subtracted; at 90 degrees the touch ends 1000
		// pixels higher.
		input.touchUp(x + (int) Math.round(1000 * Math.cos(Math.toRadians(degrees))),
				500 - (int) Math.round(1000 * Math.sin(Math.toRadians(degrees))), pointer, 0);
	}

	/** Swipes at each angle in turn and reads each with the classifier. */
	void assertTypes(IntSupplier classifier, double[] angles, int... types) {
		for (int i = 0; i < angles.length; i++) {
			swipe(receptor, 200, angles[i], 0);
			assertEquals("at " + angles[i], types[i], classifier.getAsInt());
		}
	}

	@Test
	public void moveType2ReadsThreeUpwardBands() {
		// The middle band's edges lie between 68 and 72 degrees and between 108 and 112.
		assertTypes(receptor::moveType2, new double[] {175, 112, 108, 90, 72, 68, 5}, 0, 0, 1, 1, 1, 2, 2);
	}

	@Test
	public void moveTypeReadsFiveBandsAndMirrorsSlightlyDownwardSwipes() {
		// 195 and 345 read as 0 and 4, like their mirrors 165 and 15.
		assertTypes(receptor::moveType, new double[] {180, 150, 90, 30, 0, 195, 345}, 0, 1, 2, 3, 4, 0, 4);
	}

	@Test
	public void moveType8ReadsEightSectorsClockwiseFromUpLeft() {
		// The order matches the jumps that Player.move8 takes for types 0 to 7.
		assertTypes(receptor::moveType8, new double[] {170, 110, 70, 20, 340, 290, 250, 190}, 0, 1, 2, 3, 4, 5, 6, 7);
	}

	@Test
	public void tapsAndDownwardSwipesGiveNoMove() {
		receptor.touchDown(200, 300, 0, 0);
		receptor.touchUp(200, 300, 0, 0);
		assertEquals(-1, receptor.moveType2());
		receptor.touchUp(200, 300, 0, 0);
		assertEquals(-1, receptor.moveType());
		receptor.touchUp(200, 300, 0, 0);
		assertEquals(-1, receptor.moveType8());
		// Steeper downward swipes are not mirrored: moveType gives -1 for them.
		double[] downwards = {210, 270, 330};
		assertTypes(receptor::moveType, downwards, -1, -1, -1);
		assertTypes(receptor::moveType2, downwards, -1, -1, -1);
	}

	@Test
	public void aMoveIsReadOnce() {
		swipe(receptor, 200, 90, 0);
		assertEquals(1, receptor.moveType2());
		// The first read clears the move, so every later read of any type gives -1.
		assertEquals(-1, receptor.moveType2());
		assertEquals(-1, receptor.moveType8());
		assertEquals(-1, receptor.moveType());
	}

	@Test
	public void theHalfWhereATouchStartsPicksThePlayer() {
		Dual dual = new Dual(null);
		// Each step is 10 pixels, so one column or row moves a player by 10.
		dual.jogador1 = new Player(0, 0, 1, 1, 10, 10);
		dual.jogador2 = new Player(0, 0, 1, 1, 10, 10);
		MoveReceptorMultiTouch receptor = new MoveReceptorMultiTouch(480, dual);
		// The start x, not the pointer, picks the player: 239 is left of the 240 midline.
		swipe(receptor, 239, 45, 0); // ends in the right half
		assertEquals(10, dual.jogador1.pos.x, 0);
		assertEquals(0, dual.jogador2.pos.y, 0);
		swipe(receptor, 240, 90, 1);
		swipe(receptor, 400, 135, 0);
		// The downward swipe leaves player 1 one row up.
		swipe(receptor, 100, 270, 1);
		assertEquals(10, dual.jogador1.pos.y, 0);
		assertEquals(-10, dual.jogador2.pos.x, 0);
		assertEquals(20, dual.jogador2.pos.y, 0);
	}
}
