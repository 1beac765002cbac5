/*
 * Shows the result of a finished game and updates the stored best score for the mode in gameMode:
 * 1 uses the "classic" key, 2 uses "timeAtk" and 3 uses "dual". The game screen must set score and
 * gameMode before calling setScreen, because show reads them once to build the message. Back
 * returns to the main menu and retry reopens the screen for that mode. Both buttons dispose the
 * stage, and show builds a new one the next time this screen appears.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ScoreViewer implements Screen{
	SwipeUp game;
	OrthographicCamera camera;
	private Stage stage;
	private Label mensagem;
	private TextButton back,retry;
	/**
	 * TimeAttack sets score and gameMode (2) when the player touches after game over.
	 */
	int score,gameMode,time;
	private float scaleX,scaleY;
	private String newHS,best,yourScore;

	public ScoreViewer(SwipeUp swipeup) {
		game = swipeup;
	}
	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		// Buttons are scaleX/2 wide, a third of the screen, and scaleY/1.2 high. The height uses
		// integer division first: a 1920-pixel screen gives scaleY 192 and a button 160 high.
		scaleX = Gdx.graphics.getWidth()/1.5f;
		scaleY =  Gdx.graphics.getHeight()/10;
		
		// A new stage is built on each show; only this screen's dispose releases it.
		stage = new Stage();
		newHS = game.bundle.get("newHS");
		best = game.bundle.get("best");
		yourScore = game.bundle.get("yourScore");

		mensagem = new Label("", game.skin, "normal", "cyan");
		if(gameMode == 1){
			// The comparison is strict, so matching the stored best shows the score-and-best text
			// rather than a new record. SwipeUp.create writes 0 for each key on first launch.
			if(score >game.pref.getInteger("classic")){
				mensagem.setText(newHS + score);
				game.pref.putInteger("classic", score);
				// Flushing saves the new record right away rather than when the app exits.
				game.pref.flush();
			}else{
				mensagem.setText(yourScore + score + "\n"+best+game.pref.getInteger("classic"));
			}
			// Centers the text horizontally and lifts it above the screen middle by twice its
			// height.
			mensagem.setPosition(camera.viewportWidth / 2-(mensagem.getTextBounds().width)/2, (camera.viewportHeight / 2+mensagem.getTextBounds().height*2));
		}
		if(gameMode == 2){
			if(score >game.pref.getInteger("timeAtk")){
				mensagem.setText(newHS + score);
				game.pref.putInteger("timeAtk", score);
				game.pref.flush();
			}else{
				mensagem.setText(yourScore + score + "\n"+best+game.pref.getInteger("timeAtk"));
			}
			mensagem.setPosition(camera.viewportWidth / 2-(mensagem.getTextBounds().width)/2, (camera.viewportHeight / 2+mensagem.getTextBounds().height*2));
		}
		if(gameMode == 3){
			if(score >game.pref.getInteger("dual")){
				mensagem.setText(newHS + score);
				game.pref.putInteger("dual", score);
				game.pref.flush();
			}else{
				mensagem.setText(yourScore + score + "\n"+best+game.pref.getInteger("dual"));
			}
			mensagem.setPosition(camera.viewportWidth / 2-(mensagem.getTextBounds().width)/2, (camera.viewportHeight / 2+mensagem.getTextBounds().height*2));
		}
		back = new TextButton(game.bundle.get("back"), game.skin, "default");
		back.setWidth(scaleX/2);
		back.setHeight(scaleY/1.2f);
		back.setPosition(0, camera.viewportHeight*0.05f);
		back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Stops catching back so the system back key works normally once the menu is up.
				Gdx.input.setCatchBackKey(false);
				game.setScreen(game.mmScreen);
				// Called inside the listener, after setScreen, so the stage that sent this click
				// is released.
				dispose();
			}
		});
		retry = new TextButton(game.bundle.get("retry"), game.skin, "default");
		// Retry is sized to 1.25 times the width of its label in the normal font, then
		// right-aligned against the screen edge.
		retry.setWidth(game.skin.get("normal", BitmapFont.class).getBounds(game.bundle.get("retry")).width*1.25f);
		retry.setHeight(scaleY/1.2f);
		retry.setPosition(camera.viewportWidth-retry.getWidth(), camera.viewportHeight*0.05f);
		retry.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(gameMode == 1){
					game.setScreen(game.classicScreen);
				}
				if(gameMode == 2){
					game.setScreen(game.timeAtkScreen);
				}
				if(gameMode == 3){
					game.setScreen(game.dualScreen);
				}
				dispose();
			}
		});
		stage.addActor(mensagem);
		stage.addActor(back);
		stage.addActor(retry);
		// Catching back lets render pass the key to isBackKeyPressed instead of the system acting
		// on it.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		stage.draw();
		game.batch.end();
		// On back, this returns to the menu and disposes this screen's stage.
		game.isBackKeyPressed(this);
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {
		// The stage is the only resource this screen creates.
		stage.dispose();
	}
}
