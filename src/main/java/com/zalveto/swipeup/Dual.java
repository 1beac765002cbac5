/*
 * Runs a two-player race on one screen: each player follows its own block path in one half, split
 * by a thin vertical line, while the camera scrolls up ever faster. show builds the paths,
 * players, assets and starting state. Each render rebuilds both paths for the visible range, draws
 * them with tilted blocks, marks the blocks the players overlap and then checks for game over.
 * updateMove moves a player and ends the pause on the first real move. The time, in tenths of a
 * second, is the score handed to the score screen as game mode 3.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.Iterator;

public class Dual implements Screen{
	
	SwipeUp game;
	OrthographicCamera camera;

	MoveReceptorMultiTouch mrt;
	
	TextureAtlas atlas;
	TextureRegion player1, player2, block1, block2, linha;
	Player jogador1, jogador2;
	BlockPathDual blockPath1, blockPath2;
	Block bl;
	
	Sound sound;
	Music music;
	
	float deslocamentoX, deslocamentoY, speed;
	/**
	 * tocando1 and tocando2 count the blocks each player overlaps in the current frame; zero means
	 * that player touches none of its path.
	 */
	int spdHelper, time, tocando1, tocando2;
	long startTime;
	/**
	 * gameover stops scrolling and timing, but render keeps drawing; wrongMove picks the message
	 * shown and stays set until show runs again.
	 */
	boolean gameover, paused, wrongMove;
	String wrong, outScreen;

	float angle1, angle2, angleHelper;
	
	public Dual(SwipeUp game){
		this.game = game;
	}
	@Override
	public void show() {

		mrt = new MoveReceptorMultiTouch(Gdx.graphics.getWidth(), this);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(mrt);
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		atlas = new TextureAtlas(Gdx.files.internal("images/blocks2.atlas"));
		player1 = atlas.findRegion("checked1");
		block1 = atlas.findRegion("unchecked1");
		player2 = atlas.findRegion("checked2");
		block2 = atlas.findRegion("unchecked2");
		linha = atlas.findRegion("linha");
		music = Gdx.audio.newMusic(Gdx.files.internal("sounds/Ouroboros.ogg"));
		sound = Gdx.audio.newSound(Gdx.files.internal("sounds/blink.wav"));
		
		// deslocamentoX is half the room left in one half after the divider and one block width;
		// deslocamentoY is a quarter of the height left after one block. For 480 by 800: (240 -
		// 4.8 - 48) / 2 = 93.6 and (800 - 48) / 4 = 188.
		deslocamentoX = (camera.viewportWidth/2-camera.viewportWidth*0.01f-camera.viewportWidth/10)/2;
		deslocamentoY = (camera.viewportHeight-camera.viewportWidth/10)/4;
		
		blockPath1 = new BlockPathDual(1, (camera.viewportWidth/10), deslocamentoX, 0, deslocamentoY);
		// The second path starts just right of the divider, at half the width plus its 1%
		// thickness: 244.8 for a 480 wide viewport.
		blockPath2 = new BlockPathDual(2, (camera.viewportWidth/10), deslocamentoX, camera.viewportWidth/2+camera.viewportWidth*0.01f, deslocamentoY);
		// Each player starts at the position of the first block of its path, with one block's
		// width and height and the same two offsets as the paths.
		jogador1 = new Player(blockPath1.path.get(0).pos.x, blockPath1.path.get(0).pos.y, (camera.viewportWidth/10), (camera.viewportWidth/10), deslocamentoX, deslocamentoY);
		jogador2 = new Player(blockPath2.path.get(0).pos.x, blockPath2.path.get(0).pos.y, (camera.viewportWidth/10), (camera.viewportWidth/10), deslocamentoX, deslocamentoY);
		
		// The camera starts by scrolling a quarter of the viewport height per second, 200 for an
		// 800 tall viewport; speedUP raises this.
		speed = camera.viewportHeight * 0.25f;
		spdHelper = 0;
		time = 0;
		startTime = 0;
		gameover = false;
		tocando1 = 0;
		tocando2 = 0;
		// Starting paused keeps the camera and clock still until updateMove gets a move other than
		// -1.
		paused = true;
		
		SwipeUp.font.setColor(0f, 0.75f, 1f, 1);
		angle1 = 0f;
		angle2 = 0f;
		// tilt in degrees of a block that leads diagonally to the next one
		angleHelper = (MathUtils.PI/2-MathUtils.atan2(deslocamentoY, deslocamentoX))*MathUtils.radiansToDegrees;
		wrongMove = false;
		wrong = SwipeUp.bundle.get("wrong");
		outScreen = SwipeUp.bundle.get("outScreen");
		
		if(game.pref.getBoolean("music")){
			music.setLooping(true);
			music.setVolume(0.3f);
			music.play();
		}
		
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// While paused, startTime is moved forward every frame, so the clock counts from the first
		// move rather than from show.
		if(paused){
			startTime = TimeUtils.nanosToMillis(TimeUtils.nanoTime());
			blockPath1.setPath(camera.position.y - camera.viewportHeight/2, camera.viewportHeight);
			blockPath2.setPath(camera.position.y - camera.viewportHeight/2, camera.viewportHeight);
		}
		
		if(!paused && !gameover){
			// The camera is updated again after cameraMove so the paths are laid out and drawn
			// from this frame's position.
			timeCounter();
			cameraMove();
			camera.update();
			blockPath1.setPath(camera.position.y - camera.viewportHeight/2, camera.viewportHeight);
			blockPath2.setPath(camera.position.y - camera.viewportHeight/2, camera.viewportHeight);
		}
		
		SwipeUp.batch.setProjectionMatrix(camera.combined);
		SwipeUp.batch.begin();
		

		// The divider is placed at the camera's bottom edge in world coordinates, so it covers the
		// whole visible height while scrolling, and it ends exactly at half the width.
		SwipeUp.batch.draw(linha, camera.viewportWidth/2-camera.viewportWidth*0.01f, camera.position.y - camera.viewportHeight/2, camera.viewportWidth*0.01f, camera.viewportHeight);

		// A block's tilt comes from the next block's posNum: a higher one gives -angleHelper, an
		// equal one 0, a lower one angleHelper, rotating about the block's bottom-left corner. The
		// last block has no successor, so the loop stops before it and it is not drawn.
		for(int i = 0; i < blockPath1.path.size-1; i++){
			if(blockPath1.path.get(i).posNum < blockPath1.path.get(i+1).posNum)
				angle1 = -angleHelper;
			if(blockPath1.path.get(i).posNum == blockPath1.path.get(i+1).posNum)
				angle1 = 0;
			if(blockPath1.path.get(i).posNum > blockPath1.path.get(i+1).posNum)
				angle1 = angleHelper;
			
			if(blockPath1.path.get(i).checked)
				SwipeUp.batch.draw(player1, blockPath1.path.get(i).pos.x, blockPath1.path.get(i).pos.y, 0, 0, blockPath1.path.get(i).pos.width, blockPath1.path.get(i).pos.height, 1, 1, angle1);
			else
				SwipeUp.batch.draw(block1, blockPath1.path.get(i).pos.x, blockPath1.path.get(i).pos.y, 0, 0, blockPath1.path.get(i).pos.width, blockPath1.path.get(i).pos.height, 1, 1, angle1);
		}

		for(int i = 0; i < blockPath2.path.size-1; i++){
			if(blockPath2.path.get(i).posNum < blockPath2.path.get(i+1).posNum)
				angle2 = -angleHelper;
			if(blockPath2.path.get(i).posNum == blockPath2.path.get(i+1).posNum)
				angle2 = 0;
			if(blockPath2.path.get(i).posNum > blockPath2.path.get(i+1).posNum)
				angle2 = angleHelper;
			
			if(blockPath2.path.get(i).checked)
				SwipeUp.batch.draw(player2, blockPath2.path.get(i).pos.x, blockPath2.path.get(i).pos.y, 0, 0, blockPath2.path.get(i).pos.width, blockPath2.path.get(i).pos.height, 1, 1, angle2);
			else
				SwipeUp.batch.draw(block2, blockPath2.path.get(i).pos.x, blockPath2.path.get(i).pos.y, 0, 0, blockPath2.path.get(i).pos.width, blockPath2.path.get(i).pos.height, 1, 1, angle2);
		}
		
		// y is the camera's top edge, so the time appears at the top-left of the visible area.
		SwipeUp.font.draw(SwipeUp.batch, ""+time, 0, camera.position.y + camera.viewportHeight/2);
		
		if (gameover){
			// wrongMove is tested first, so if a player both misses its path and leaves the
			// screen, the wrong-move message is shown.
			if (wrongMove){
				SwipeUp.font.drawMultiLine(SwipeUp.batch, wrong, camera.viewportWidth / 2 - (SwipeUp.font.getBounds(wrong).width / 4), camera.position.y + SwipeUp.font.getBounds(wrong).height * 6);
			}
			else{
				SwipeUp.font.drawMultiLine(SwipeUp.batch, outScreen, camera.viewportWidth / 2 - (SwipeUp.font.getBounds(outScreen).width / 3), camera.position.y + SwipeUp.font.getBounds(outScreen).height * 6);
			}
			
			// A tap after game over stores mode 3 and the time in the score screen before
			// switching to it.
			if(Gdx.input.justTouched()){
				game.scoreView.gameMode = 3;
				game.scoreView.score = time;
				game.setScreen(game.scoreView);
			}
		}

		SwipeUp.batch.end();
		
		// Overlaps are counted after drawing, so a newly reached block shows as checked from the
		// next frame. The sound plays only on a block's first overlap, because checked is set
		// then.
		tocando1 = 0;
		Iterator<Block> iter = blockPath1.path.iterator();
		while(iter.hasNext()){
			bl = iter.next();
			if(bl.pos.overlaps(jogador1.pos)){
				tocando1++;
				if (!bl.checked){
					bl.checked = true;
					if (game.pref.getBoolean("sound")) sound.play(0.4f);
				}
			}
		}
		
		tocando2 = 0;
		Iterator<Block> iter2 = blockPath2.path.iterator();
		while(iter2.hasNext()){
			bl = iter2.next();
			if(bl.pos.overlaps(jogador2.pos)){
				tocando2++;
				if (!bl.checked){
					bl.checked = true;
					if (game.pref.getBoolean("sound")) sound.play(0.4f);
				}
			}
		}
		
		// These run while paused too. time stays 0 then, so speedUP changes nothing.
		speedUP();
		checkGameOver();
		
		game.isBackKeyPressed(this);
	}
	
	public void cameraMove(){
		camera.update();
		camera.position.y += speed * Gdx.graphics.getDeltaTime();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		// show loads the music, sound and atlas again each time, so they are freed on every hide.
		music.stop();
		music.dispose();
		sound.dispose();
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
	
	/**
	 * A player touching no block of its own path is a wrong move. Each player's left edge must
	 * also stay inside its own half (0 to w/2 for player 1, w/2 to w for player 2), and its bottom
	 * edge must stay inside the visible height. Breaking these sets only gameover, which gives the
	 * out-of-screen message.
	 */
	private void checkGameOver(){
		if(tocando1 == 0){
			wrongMove = true;
			gameover = true;
		}
		if(tocando2 == 0){
			wrongMove = true;
			gameover = true;
		}

		if(jogador1.pos.x < 0 || jogador1.pos.x > camera.viewportWidth/2) gameover = true;
		if(jogador2.pos.x < camera.viewportWidth/2 || jogador2.pos.x > camera.viewportWidth) gameover = true;
		if(jogador1.pos.y < camera.position.y - camera.viewportHeight / 2 || jogador1.pos.y > camera.viewportHeight/2 + camera.position.y) gameover = true;
		if(jogador2.pos.y < camera.position.y - camera.viewportHeight / 2 || jogador2.pos.y > camera.viewportHeight/2 + camera.position.y) gameover = true;
	}
	
	private void timeCounter(){
		// Tenths of a second since startTime: 2500 ms elapsed gives 25.
		time = (int) ((TimeUtils.nanosToMillis(TimeUtils.nanoTime()) - startTime)/100);
	}
	
	private void speedUP(){
		// spdHelper holds the last ten seconds reached (time counts tenths). Each new one
		// multiplies speed by 1.125, for example 200 to 225.
		if(time/100 > spdHelper){
			spdHelper = time/100;
			speed *= 1.125f;
		}
	}
	
	/**
	 * Player numbers other than 1 and 2 move nobody. A Move of -1 is still passed to moveDual but
	 * does not end the pause.
	 */
	public void updateMove(int player, int Move){
		if(player == 1){
			jogador1.moveDual(Move);
		}
		if(player == 2){
			jogador2.moveDual(Move);
		}
		if(Move != -1) paused = false;
	}
	

}
