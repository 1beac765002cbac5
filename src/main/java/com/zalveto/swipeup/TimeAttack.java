/*
 * Timed mode in which swipes move the player up a path of blocks, scoring one point for each block
 * newly touched, with 30 seconds on the clock counted in tenths. show resets all state and loads
 * resources. render waits in a paused state until the first swipe, then each frame updates the
 * timer, path, player and camera, draws the frame, counts overlaps and checks for game over. After
 * game over, a touch sends the score to ScoreViewer as mode 2, and hide releases the audio and
 * atlas.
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

public class TimeAttack implements Screen {
	OrthographicCamera camera;
	MovesReceptor movesReceptor;
	Player jogador;
	BlockPath blockPath;
	boolean wrongMove, gameover,paused;
	/**
	 * tocando counts how many blocks overlap the player in the current frame; time is in tenths of
	 * a second.
	 */
	int score,firstMove,tocando,time;
	SwipeUp game;
	float angle, angleHelper,deslocamentoX,deslocamentoY;
	Music music;
	Sound sound;
	long startTime;
	Block bl;
	TextureAtlas atlas;
	TextureRegion block1, block2;
	String wrong,outScreen;

	public TimeAttack(SwipeUp swipeUp) {
		game = swipeUp;
	}

	@Override
	public void show() {
		movesReceptor = new MovesReceptor();
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(movesReceptor);

		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());

		atlas = new TextureAtlas(Gdx.files.internal("images/blocks2.atlas"));
		block1 = atlas.findRegion("checked2");
		block2 = atlas.findRegion("unchecked2");
		music = Gdx.audio.newMusic(Gdx.files.internal("sounds/Ouroboros.ogg"));
		sound = Gdx.audio.newSound(Gdx.files.internal("sounds/blink.wav"));

		// The screen width minus one block (a tenth of the width) is split into four steps, so
		// columns 0 to 4 fit. For example, a width of 1080 gives a 108 block and a step of 243.
		deslocamentoX = (camera.viewportWidth-(camera.viewportWidth/10))/4;
		deslocamentoY = (camera.viewportHeight-(camera.viewportWidth/10))/4;

		blockPath = new BlockPath(camera.viewportWidth/ 10,
				deslocamentoX,deslocamentoY);

		// The player starts on the first path block and is a square the same size as a block.
		jogador = new Player(blockPath.path.get(0).pos.x, blockPath.path.get(0).pos.y,
				camera.viewportWidth/ 10, camera.viewportWidth / 10,deslocamentoX,deslocamentoY);

		// Starts at -1 because the first frame counts the starting block under the player, which
		// brings the score to 0.
		score = -1;
		time = 300;
		startTime = 0;
		
		firstMove=-1;

		game.font.setColor(0, 0.75f, 1, 1);
		angle = 0;
		// 90 degrees minus the angle of one diagonal step. For example, steps of 243 and 453 give
		// about 61.8 degrees, so the helper is about 28.2.
		angleHelper = ((MathUtils.PI / 2) - MathUtils.atan2(deslocamentoY, deslocamentoX)) * MathUtils.radiansToDegrees;
		wrongMove = false;
		gameover = false;
		tocando = 0;
		// The screen starts paused so the clock does not run before the first swipe.
		paused = true;
		
		wrong = game.bundle.get("wrong");
		outScreen = game.bundle.get("outScreen");

		if (game.pref.getBoolean("music")) {
			music.setLooping(true);
			music.setVolume(0.3f);
			music.play();
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(paused){
			// While paused, startTime keeps moving to now, so the 30 seconds count from the first
			// move.
			startTime = TimeUtils.nanosToMillis(TimeUtils.nanoTime());
			blockPath.setPath(camera.position.y - camera.viewportHeight/2,camera.viewportHeight);
			// -1 means no swipe yet, which keeps the screen paused.
			firstMove =movesReceptor.moveType2();
			if(firstMove != -1){
				jogador.move2(firstMove);
				paused = false;
			}
		}
		if(!paused&&!gameover){
			timeCounter();
			blockPath.setPath(camera.position.y - camera.viewportHeight/2,camera.viewportHeight);
			// This is called every frame; codes other than 0 to 2 leave the player in place.
			jogador.move2(movesReceptor.moveType2());
			cameraMove();
			camera.update();
		}
		
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// The last block is skipped because its angle depends on the next block.
		for (int i = 0; i < blockPath.path.size - 1; i++) {
			// When posNum rises toward the next block the block is tilted by -angleHelper, when it
			// is equal there is no tilt, and when it falls the tilt is +angleHelper. Rotation is
			// about the lower-left corner.
			if (blockPath.path.get(i).posNum < blockPath.path.get(i + 1).posNum) {
				angle = -angleHelper;
			}
			if (blockPath.path.get(i).posNum == blockPath.path.get(i + 1).posNum) {
				angle = 0;
			}
			if (blockPath.path.get(i).posNum > blockPath.path.get(i + 1).posNum) {
				angle = angleHelper;
			}
			if (blockPath.path.get(i).checked) {
				game.batch.draw(block1, blockPath.path.get(i).pos.x,blockPath.path.get(i).pos.y,0,0,
						blockPath.path.get(i).pos.width, blockPath.path.get(i).pos.height,
						1,1,angle);
			} else {
				game.batch.draw(block2, blockPath.path.get(i).pos.x,blockPath.path.get(i).pos.y,0,0,
						blockPath.path.get(i).pos.width, blockPath.path.get(i).pos.height,
						1,1,angle);
			}
		}
		
		game.font.draw(game.batch,score+"",0, camera.position.y+ camera.viewportHeight/2);
		// Shown as seconds and tenths, so a time of 177 reads "17:7", right-aligned at the top of
		// the view.
		game.font.draw(game.batch,time/10+":"+time%10,camera.viewportWidth-game.font.getBounds(time/10+":"+time%10).width, camera.position.y+ camera.viewportHeight/2);
		if (gameover) {
			if(wrongMove){
				game.font.drawMultiLine(game.batch,wrong,
						camera.viewportWidth/ 2-game.font.getBounds(wrong).width/4, camera.position.y
						+ game.font.getBounds(wrong).height*6);
			}else{
				game.font.drawMultiLine(game.batch,outScreen,
						camera.viewportWidth/ 2-game.font.getBounds(outScreen).width/3, camera.position.y
						+ game.font.getBounds(outScreen).height*6);
			}
			// setScreen hides this screen, which stops the music and frees the atlas and sounds.
			if(Gdx.input.justTouched()){
				game.scoreView.gameMode = 2;
				game.scoreView.score = score;
				game.setScreen(game.scoreView);
			}
		}
		game.batch.end();

		// Count the blocks under the player and mark newly reached ones
		tocando = 0;
		for (Iterator<Block> iter = blockPath.path.iterator(); iter.hasNext();) {

			bl = iter.next();
			// Setting checked makes sure each block adds to the score and plays the sound only
			// once.
			if (bl.pos.overlaps(jogador.pos)) {
				tocando++;
				if (!bl.checked) {
					bl.checked = true;
					score++;
					if (game.pref.getBoolean("sound")) {
						sound.play(0.4f);
					}
				}
			}
		}
		// This must come after the overlap loop, because a count of zero means the player is off
		// the path.
		checkGameOver();
		game.isBackKeyPressed(this);
	}
	public void cameraMove(){
		// The camera is never above the player. Otherwise it scrolls up faster as the gap grows:
		// half a view height per second up to a twentieth of the view, 0.75 up to a tenth, and a
		// full height beyond that. For example, a 150-pixel gap on a 1920-pixel view scrolls at
		// 1440 pixels per second.
		if(camera.position.y >= jogador.pos.y ){
			camera.position.y = jogador.pos.y;
		}else if(jogador.pos.y - camera.position.y <= (camera.viewportHeight / 20)){
			camera.position.y +=(camera.viewportHeight * 0.5f)*Gdx.graphics.getDeltaTime();
		}else if(jogador.pos.y - camera.position.y > (camera.viewportHeight / 20)&&jogador.pos.y - camera.position.y <= (camera.viewportHeight / 10)){
			camera.position.y +=(camera.viewportHeight * 0.75f)*Gdx.graphics.getDeltaTime();
		}else if(jogador.pos.y - camera.position.y > (camera.viewportHeight / 10)){
			camera.position.y +=camera.viewportHeight*Gdx.graphics.getDeltaTime();
		}
	}
	
	@Override
	public void resize(int width, int height) {}

	@Override
	public void hide() {
		// Resources are freed here rather than in dispose, and show loads them again each time the
		// screen is entered.
		music.stop();
		music.dispose();
		sound.dispose();
		atlas.dispose();
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}
	
	private void checkGameOver(){
		// wrongMove picks the "wrong" message; the other game-over causes show the outScreen text
		// unless this case also applies.
		if (tocando == 0) {
			wrongMove = true;
			gameover = true;
		}
		if (jogador.pos.x < 0
				|| jogador.pos.x > camera.viewportWidth) {
			gameover = true;
		}
		// Ends the game when the player is above or below the camera's visible band.
		if (jogador.pos.y < camera.position.y - camera.viewportHeight/2
				|| jogador.pos.y > camera.viewportHeight + camera.position.y - camera.viewportHeight/2
				) {
			gameover = true;
		}
		if(time <= 0){
			gameover = true;
		}
	}
	private void timeCounter(){
		// Subtracts the elapsed tenths from 300. For example, 12345 ms after the first move gives
		// 123 and a time of 177.
		time = (int) (300L - ((TimeUtils.nanosToMillis(TimeUtils.nanoTime()) - startTime)/100L));
	}
}
