/*
 * Tests the one- and two-player block paths through setPath. With a view range no block can leave,
 * each call only appends, so long runs check the climbing shape through assertClimbs. Small ranges
 * check how blocks are dropped. The seeded MathUtils random gives the same columns on each run.
 */
package com.zalveto.swipeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

public class BlockPathTest {
	/**
	 * X is the column width and Y the row height, so column 3 with a shift of 250 must sit at x =
	 * 550.
	 */
	static final float X = 100, Y = 200, SIZE = 10;

	/** Each block is one row above the last, in the last one's column or next to it, within the columns. */
	static void assertClimbs(Array<Block> path, int lastColumn, float shift) {
		for (int i = 0; i < path.size; i++) {
			Block block = path.get(i);
			assertTrue(block.posNum >= 0 && block.posNum <= lastColumn);
			assertEquals(block.posNum * X + shift, block.pos.x, 0.001f);
			if (i > 0) {
				assertTrue(Math.abs(block.posNum - path.get(i - 1).posNum) <= 1);
				assertEquals(path.get(i - 1).pos.y + Y, block.pos.y, 0.01f);
			}
		}
	}

	@Test
	public void pathStaysOnFiveColumnsAndRunsDiagonalsFromTheEdges() {
		MathUtils.random.setSeed(7);
		BlockPath blockPath = new BlockPath(SIZE, X, Y);
		// The path starts in middle column 2, two rows up, at y = 400.
		assertEquals(2, blockPath.path.get(0).posNum);
		assertEquals(2 * Y, blockPath.path.get(0).pos.y, 0);
		int diagonals = 0;
		for (int i = 0; i < 3000; i++) {
			int size = blockPath.path.size;
			int last = blockPath.path.peek().posNum;
			blockPath.setPath(-1e9f, 2e9f);
			int added = blockPath.path.size - size;
			// Five blocks from one call form a diagonal from an edge: from column 0 they run 0 to
			// 4, and from column 4 they run 4 to 0.
			if (added == 5) {
				diagonals++;
				for (int k = 0; k < 5; k++)
					assertEquals(last == 0 ? k : 4 - k, blockPath.path.get(size + k).posNum);
			} else {
				assertEquals(1, added);
			}
		}
		assertTrue(diagonals > 0);
		assertClimbs(blockPath.path, 4, 0);
	}

	@Test
	public void blocksBelowTheViewAreDroppedOneACall() {
		BlockPath blockPath = new BlockPath(SIZE, X, Y);
		blockPath.setPath(0, 500);
		assertEquals(2, blockPath.path.size);
		// The block at y = 400 lies below 600 and is dropped while one is appended, so the count
		// stays 2 and the block at 600 comes first.
		blockPath.setPath(3 * Y, 10);
		assertEquals(2, blockPath.path.size);
		assertEquals(3 * Y, blockPath.path.get(0).pos.y, 0);
		blockPath.setPath(1e6f, -2e6f); // both blocks are below, and none is added
		assertEquals(1, blockPath.path.size);
	}

	@Test
	public void eachDualPathKeepsToItsThreeColumnsAndItsHalf() {
		MathUtils.random.setSeed(7);
		for (int player = 1; player <= 2; player++) {
			BlockPathDual blockPath = new BlockPathDual(player, SIZE, X, 250, Y);
			assertEquals(player == 1 ? 2 : 0, blockPath.path.get(0).posNum);
			for (int i = 0; i < 1000; i++)
				blockPath.setPath(-1e9f, 2e9f);
			// One start block plus one per call, so the dual paths take no diagonal runs.
			assertEquals(1001, blockPath.path.size);
			assertClimbs(blockPath.path, 2, player == 1 ? 0 : 250);
		}
	}
}
