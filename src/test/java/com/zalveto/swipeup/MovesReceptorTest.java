package com.zalveto.swipeup;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.InputProcessor;

import org.junit.Test;

public class MovesReceptorTest {
	MovesReceptor receptor = new MovesReceptor();

	/** A swipe at this angle, counter-clockwise from the right with up positive, as the screen reports it. */
	static void swipe(InputProcessor input, int x, double degrees, int pointer) {
		input.touchDown(x, 500, pointer, 0);
		input.touchUp(x + (int) Math.round(1000 * Math.cos(Math.toRadians(degrees))),
				500 - (int) Math.round(1000 * Math.sin(Math.toRadians(degrees))), pointer, 0);
	}

	@Test
	public void moveType2ReadsThreeUpwardBands() {
		double[] angles = {175, 112, 108, 90, 72, 68, 5};
		int[] types = {0, 0, 1, 1, 1, 2, 2};
		for (int i = 0; i < angles.length; i++) {
			swipe(receptor, 200, angles[i], 0);
			assertEquals("at " + angles[i], types[i], receptor.moveType2());
		}
	}

	@Test
	public void moveTypeReadsFiveBandsAndMirrorsSlightlyDownwardSwipes() {
		double[] angles = {180, 150, 90, 30, 0, 195, 345};
		int[] types = {0, 1, 2, 3, 4, 0, 4};
		for (int i = 0; i < angles.length; i++) {
			swipe(receptor, 200, angles[i], 0);
			assertEquals("at " + angles[i], types[i], receptor.moveType());
		}
	}

	@Test
	public void moveType8ReadsEightSectorsClockwiseFromUpLeft() {
		double[] angles = {170, 110, 70, 20, 340, 290, 250, 190};
		for (int type = 0; type < 8; type++) {
			swipe(receptor, 200, angles[type], 0);
			assertEquals("at " + angles[type], type, receptor.moveType8());
		}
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
		for (double angle : new double[] {210, 270, 330}) {
			swipe(receptor, 200, angle, 0);
			assertEquals(-1, receptor.moveType());
			swipe(receptor, 200, angle, 0);
			assertEquals(-1, receptor.moveType2());
		}
	}

	@Test
	public void aMoveIsReadOnce() {
		swipe(receptor, 200, 90, 0);
		assertEquals(1, receptor.moveType2());
		assertEquals(-1, receptor.moveType2());
		assertEquals(-1, receptor.moveType8());
		assertEquals(-1, receptor.moveType());
	}

	@Test
	public void theHalfWhereATouchStartsPicksThePlayer() {
		Dual dual = new Dual(null);
		dual.jogador1 = new Player(0, 0, 1, 1, 10, 10);
		dual.jogador2 = new Player(0, 0, 1, 1, 10, 10);
		MoveReceptorMultiTouch receptor = new MoveReceptorMultiTouch(480, dual);
		swipe(receptor, 239, 45, 0); // ends in the right half
		assertEquals(10, dual.jogador1.pos.x, 0);
		assertEquals(0, dual.jogador2.pos.y, 0);
		swipe(receptor, 240, 90, 1);
		swipe(receptor, 400, 135, 0);
		swipe(receptor, 100, 270, 1);
		assertEquals(10, dual.jogador1.pos.y, 0);
		assertEquals(-10, dual.jogador2.pos.x, 0);
		assertEquals(20, dual.jogador2.pos.y, 0);
	}
}
