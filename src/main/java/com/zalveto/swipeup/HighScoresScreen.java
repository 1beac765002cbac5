/*
 * Shows the best score saved for each of the three game modes, with a back button that returns to
 * the main menu. show builds a new scene2d stage holding three labels, each a bundle string
 * followed by the stored integer, and hands input to that stage. render only clears the screen and
 * draws the stage.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class HighScoresScreen implements Screen{

	SwipeUp game;
	OrthographicCamera camera;
	
	private Stage stage;
	private TextButton back;
	
	private Label classic;
	private Label timeAtk;
	private Label dual;
	
	private float scaleX, scaleY;
	
	public HighScoresScreen(SwipeUp game){
		this.game = game;
	}
	
	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		scaleX = Gdx.graphics.getWidth() / 1.5f;
		// getHeight returns an int, so the division by 10 truncates: 805 gives 80. The back button
		// comes out a third of the width wide and about a twelfth of the height tall, 160 by about
		// 66.7 on 480 by 800.
		scaleY = Gdx.graphics.getHeight() / 10;
		
		stage = new Stage();
		
		classic = new Label(SwipeUp.bundle.get("classic2") + game.pref.getInteger("classic"), SwipeUp.skin, "normal", "cyan");
		// Labels stack down from the top edge, each placed 1.1 of its own height below the one
		// before it.
		classic.setPosition(camera.viewportWidth/20, camera.viewportHeight - classic.getHeight());
		
		timeAtk = new Label(SwipeUp.bundle.get("timeAtk2") + game.pref.getInteger("timeAtk"), SwipeUp.skin, "normal", "cyan");
		timeAtk.setPosition(camera.viewportWidth/20, classic.getY() - 1.1f*timeAtk.getHeight());
		
		dual = new Label(SwipeUp.bundle.get("dual2") + game.pref.getInteger("dual"), SwipeUp.skin, "normal", "cyan");
		dual.setPosition(camera.viewportWidth/20, timeAtk.getY() - 1.1f*dual.getHeight());
		
		back = new TextButton(SwipeUp.bundle.get("back"), SwipeUp.skin,"default");
		back.setWidth(scaleX / 2);
		back.setHeight(scaleY / 1.2f);
		back.setPosition(0 , 0.05f * camera.viewportHeight);
		back.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Back-key catching is turned off before leaving, and the stage is disposed
				// because show builds a new one each time.
				Gdx.input.setCatchBackKey(false);
				game.setScreen(game.mmScreen);
				dispose();
			}
		});
		
		stage.addActor(classic);
		stage.addActor(timeAtk);
		stage.addActor(dual);
		stage.addActor(back);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		SwipeUp.batch.setProjectionMatrix(camera.combined);

		SwipeUp.batch.begin();

		stage.draw();

		SwipeUp.batch.end();
		
		game.isBackKeyPressed(this);
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

}
