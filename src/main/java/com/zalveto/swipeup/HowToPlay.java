/*
 * Shows the instructions for the three game modes plus a hint, all read from the bundle, with a
 * back button to the main menu. show builds a new stage each time, stacks the four labels down
 * from the top at 80% font size and gives the stage the input. render clears the screen and draws
 * the stage. The back listener switches screens and disposes the stage.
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

public class HowToPlay implements Screen{

	SwipeUp game;
	OrthographicCamera camera;
	
	private Stage stage;
	private TextButton back;
	
	private Label classic, dual, timeAtk, obs;
	private String classicStr, timeAtkStr, dualStr, obsStr;
	
	private float scaleX, scaleY;
	
	public HowToPlay(SwipeUp game){
		this.game = game;
	}
	
	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		scaleX = Gdx.graphics.getWidth() / 1.5f;
		// getHeight returns an int, so this division truncates. The back button ends up a third of
		// the width wide and scaleY / 1.2 tall, placed at the left edge 5% of the height up.
		scaleY = Gdx.graphics.getHeight() / 10;
		
		stage = new Stage();
		classicStr = SwipeUp.bundle.get("HTClassic");
		timeAtkStr = SwipeUp.bundle.get("HTTimeAtk");
		dualStr = SwipeUp.bundle.get("HTDual");
		obsStr = SwipeUp.bundle.get("hint");
		
		classic = new Label(classicStr, SwipeUp.skin, "normal", "cyan");
		classic.setFontScale(0.8f);
		// The labels keep a small left margin of 1% of the width. Subtracting the label's height
		// puts the first label's top at the screen's top edge.
		classic.setPosition(camera.viewportWidth/100, camera.viewportHeight - classic.getHeight());
		
		timeAtk = new Label(timeAtkStr, SwipeUp.skin, "normal", "cyan");
		timeAtk.setFontScale(0.8f);
		// Each label sits 1.05 of its own height below the previous one. A label at y 700 with a
		// next label 100 high puts the next label at 700 - 105 = 595.
		timeAtk.setPosition(camera.viewportWidth/100, classic.getY() - timeAtk.getHeight()*1.05f);
		
		dual = new Label(dualStr, SwipeUp.skin, "normal", "cyan");		
		dual.setFontScale(0.8f);
		dual.setPosition(camera.viewportWidth/100, timeAtk.getY() - dual.getHeight()*1.05f);
		
		obs = new Label(obsStr, SwipeUp.skin, "normal", "cyan");
		obs.setFontScale(0.8f);
		obs.setPosition(camera.viewportWidth/100, dual.getY() - obs.getHeight()*1.05f);
				
		back = new TextButton(SwipeUp.bundle.get("back"), SwipeUp.skin, "default");
		back.setWidth(scaleX / 2);
		back.setHeight(scaleY / 1.2f);
		back.setPosition(0 , 0.05f * camera.viewportHeight);
		back.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// The screen switches first. Then back-key catching is released and the stage
				// built in show is disposed.
				game.setScreen(game.mmScreen);
				Gdx.input.setCatchBackKey(false);
				dispose();
			}
		});
		
		stage.addActor(classic);
		stage.addActor(timeAtk);
		stage.addActor(dual);
		stage.addActor(obs);
		stage.addActor(back);
		// Catching the back key stops the platform's back button from closing the app while this
		// screen is shown.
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
