/*
 * Checks the three ways a Player moves on a grid of columns X wide and rows Y high. move gets a
 * type from 0 to 4 and a target column and height, and moves only when they match that type's
 * neighbour. move2 climbs one row, and move8 makes knight jumps.
 */
package com.zalveto.swipeup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerTest {
	/**
	 * X and Y differ, so a column and row step used the wrong way round would fail.
	 */
	static final float X = 108, Y = 453;

	static Player at(float column, float y) {
		// Column 2 gives x = 216.
		return new Player(column * X, y, 10, 10, X, Y);
	}

	static void assertAt(float column, float y, Player player) {
		assertEquals(column * X, player.pos.x, 0);
		assertEquals(y, player.pos.y, 0);
	}

	@Test
	public void moveTakesOnlyTheNeighbouringColumnOfItsType() {
		// {from column, type, to column, rise in rows}: left and right keep the row, the rest climb one
		int[][] accepted = {{2, 0, 1, 0}, {2, 1, 1, 1}, {2, 2, 2, 1}, {2, 3, 3, 1}, {2, 4, 3, 0},
				{0, 2, 0, 1}, {0, 3, 1, 1}, {0, 4, 1, 0}, {4, 0, 3, 0}, {4, 1, 3, 1}, {4, 2, 4, 1}};
		// Type 0 is left and 4 is right in the same row; types 1 to 3 climb up-left, up and
		// up-right.
		for (int[] move : accepted) {
			Player player = at(move[0], Y);
			player.move(move[1], move[2], Y + move[3] * Y);
			assertAt(move[2], Y + move[3] * Y, player);
		}
		// Refused are targets that do not match the type, and moves off column 0 or 4.
		int[][] refused = {{2, 3, 2, 1}, {2, 2, 2, 0}, {2, 4, 3, 1}, {2, 0, 0, 0}, {0, 0, 0, 0}, {0, 1, 0, 1},
				{4, 3, 4, 1}, {4, 4, 4, 0}};
		for (int[] move : refused) {
			Player player = at(move[0], Y);
			player.move(move[1], move[2], Y + move[3] * Y);
			assertAt(move[0], Y, player);
		}
		// A player between columns does not move.
		Player between = at(1.5f, Y);
		between.move(2, 1, 2 * Y);
		assertAt(1.5f, Y, between);
	}

	@Test
	public void move2ClimbsOneRowLeftStraightOrRight() {
		// Types 0 to 2 go to columns 1 to 3 one row up; -1 and 3 leave it in place.
		for (int type = -1; type <= 3; type++) {
			Player player = at(2, 0);
			player.move2(type);
			boolean move = type >= 0 && type <= 2;
			assertAt(move ? 1 + type : 2, move ? Y : 0, player);
		}
	}

	@Test
	public void move8JumpsLikeAKnightClockwiseFromUpLeft() {
		// The ninth entry pairs with type -1, which makes no jump; starting at column 4, row 4
		// keeps every jump on the board.
		int[][] jumps = {{-2, 1}, {-1, 2}, {1, 2}, {2, 1}, {2, -1}, {1, -2}, {-1, -2}, {-2, -1}, {0, 0}};
		for (int type = 0; type < jumps.length; type++) {
			Player player = at(4, 4 * Y);
			player.move8(type < 8 ? type : -1);
			assertAt(4 + jumps[type][0], (4 + jumps[type][1]) * Y, player);
		}
	}
}
