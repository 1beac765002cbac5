/*
 * Runs an 8 by 8 board with a player piece moved by codes read from a swipe receptor. show loads
 * textures and sounds, lays out the board squares starting a quarter of the height up and sets the
 * intro state. render first shows a chart of the possible moves with a tap prompt. After a tap,
 * render reads one move code per frame from MovesReceptor, passes it to the player's move8, and
 * draws the board and the piece.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class KnightTour implements Screen {

	private SwipeUp game;
	OrthographicCamera camera;

	MovesReceptor moveReceptor;

	TextureAtlas atlas;
	TextureRegion player, blockU, blockC;
	Texture moves;

	Player jogador;

	Music music;
	Sound sound;

	Rectangle[][] grid;
	boolean[][] checked;

	float deslocamento;
	int time, startTime;
	boolean gameOver, paused;
	/**
	 * started is true while the move chart is on screen. The first tap clears it, and only show
	 * sets it again.
	 */
	boolean started;
	boolean[] availableMoves;

	int counter;

	public KnightTour(SwipeUp game) {
		this.game = game;
	}

	@Override
	public void show() {

		moveReceptor = new MovesReceptor();
		Gdx.input.setInputProcessor(moveReceptor);
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		atlas = new TextureAtlas(Gdx.files.internal("images/blocks.atlas"));
		player = atlas.findRegion("azul");
		blockU = atlas.findRegion("quadlaranja");
		blockC = atlas.findRegion("quadroxo");
		moves = new Texture(Gdx.files.internal("images/moves.png"));

		music = Gdx.audio.newMusic(Gdx.files.internal("sounds/Ouroboros.ogg"));
		sound = Gdx.audio.newSound(Gdx.files.internal("sounds/blink.wav"));

		started = true;

		// A square's side is an eighth of the width, so the board spans the full width: 60 for a
		// 480 wide viewport.
		deslocamento = camera.viewportWidth / 8;
		// The knight starts on the board's bottom-left square.
		jogador = new Player(0, camera.viewportHeight * 0.25f, deslocamento, deslocamento, deslocamento, deslocamento);

		grid = new Rectangle[8][8];
		checked = new boolean[8][8];

		for (int i = 0; i < grid.length; i++) {
			for (int j = 0; j < grid[0].length; j++) {
				// Row i sets y and column j sets x. With side 60 on a 480 by 800 viewport,
				// grid[2][3] sits at x 180, y 120 + 200 = 320.
				grid[i][j] = new Rectangle(j * deslocamento, i * deslocamento + (camera.viewportHeight * 0.25f), deslocamento, deslocamento);
				checked[i][j] = false;
			}
		}

		// Black text, because the clear color is white.
		SwipeUp.font.setColor(0, 0, 0, 1);

		if (game.pref.getBoolean("music")) {
			music.setLooping(true);
			music.setVolume(0.3f);
			music.play();
		}

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (started) {
			// The tap that ends the intro does not become a move, since move codes are read only
			// from the next frame on.
			if (Gdx.input.justTouched()) {
				started = false;
			}
		} else {
			int k = moveReceptor.moveType8();
			// Only codes other than -1 are printed, but move8 receives every value, -1 included.
			if(k != -1) System.out.println(k);
			jogador.move8(k);
		}

		SwipeUp.batch.setProjectionMatrix(camera.combined);

		SwipeUp.batch.begin();
		
		if(!started){
			for (int i = 0; i < grid.length; i++) {
				for (int j = 0; j < grid[0].length; j++) {
					SwipeUp.batch.draw(blockU, grid[i][j].x, grid[i][j].y, grid[i][j].width, grid[i][j].height);
				}
			}
			SwipeUp.batch.draw(player, jogador.pos.x, jogador.pos.y, jogador.pos.width, jogador.pos.height);
		}
		else{
			// The chart is drawn as a square one width wide, over the same area the board later
			// takes.
			SwipeUp.batch.draw(moves, 0, camera.viewportHeight * 0.25f, camera.viewportWidth, camera.viewportWidth);
			SwipeUp.font.drawMultiLine(SwipeUp.batch, "Possible moves\nTap to continue", camera.viewportWidth/2 - SwipeUp.font.getBounds("Possible moves\nTap to continue").width/4, camera.position.y + SwipeUp.font.getBounds("Possible moves\nTap to continue").height*12.5f);
		}
		
		SwipeUp.batch.end();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// show loads all of these again each time the screen is shown.
		music.stop();
		music.dispose();
		sound.dispose();
		moves.dispose();
		atlas.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

}
