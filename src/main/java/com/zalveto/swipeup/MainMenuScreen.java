/*
 * Builds the game's main menu when shown and tears it down when hidden. show creates the camera,
 * one scene2d stage and every button and label, sizing buttons from the window size and stacking
 * each one below the one created before it; render only clears the screen and draws that stage. A
 * click either swaps the visible column through btnControl1 and btnControl2, switches to another
 * screen held by game, opens the rating link, or flips the sound and music settings saved in
 * game.pref. hide disposes the stage and title texture, so show must run again before the next
 * render.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Main menu with two states on one stage. The main column holds play, high scores, how to, about
 * and rate. The mode column holds classic, time attack, dual, knight and back. btnControl1 and
 * btnControl2 switch between them, while the sound and music toggles stay visible in both.
 */
public class MainMenuScreen implements Screen{

	private SwipeUp game;
	private OrthographicCamera camera;
	private Stage stage;
	private Image title;
	private Texture titleTexture;
	/**
	 * Button width and height, recomputed on every show from the window size; all menu buttons and
	 * toggles are sized from these two values.
	 */
	private float scaleY, scaleX;
	private Label som, musica;
	private TextButton playBTN, howtoBTN, aboutBTN, musicBTN, soundBTN, back, highscoreBTN, classic, timeAtk, dual, knight, rateBTN;
	
	/**
	 * Only stores the game; the camera and stage are created in show, which must run before
	 * render.
	 */
	public MainMenuScreen(SwipeUp game){
		this.game = game;
		
		
	}

	@Override
	public void render(float delta) {
		// Clears to opaque black every frame so nothing from the previous frame remains under the
		// actors.
		Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
       
		camera.update();
		SwipeUp.batch.setProjectionMatrix(camera.combined);
		
        SwipeUp.batch.begin();
        stage.draw();
        SwipeUp.batch.end();
	    
	}
	@Override
	public void resize(int width, int height) {
	
	}

	@Override
	public void show() {
		// With y pointing up and the size matching the window, every layout value below is in
		// pixels from the bottom-left corner.
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// Example for a 1080×1920 window: scaleX = 1080/1.3 ≈ 830.8 px wide buttons and scaleY =
		// 192 px tall ones.
		scaleX = Gdx.graphics.getWidth()/1.3f;
		// getHeight() returns an int and the division by 10 is integer division, so the fraction
		// is dropped before the float conversion: a height of 1925 gives 192, not 192.5.
		scaleY = Gdx.graphics.getHeight()/10;
		
		// Created anew on each show because hide disposes the previous stage.
		stage = new Stage();
		
		titleTexture = new Texture(Gdx.files.internal("titulo.png"));
		title = new Image(titleTexture);
		// setBounds only sets the size here (full width, one fifth of the height); setPosition
		// then moves the image up to y = 4/5 of the height so it fills the top fifth.
		title.setBounds(0 , 0, camera.viewportWidth, camera.viewportHeight/5);
		title.setPosition(0 , 4*camera.viewportHeight/5);
		
		playBTN = new TextButton(SwipeUp.bundle.get("play"), SwipeUp.skin, "default");
		//aumento o tamanho dos botoes de acordo sua resolução
		playBTN.setWidth(scaleX);
		playBTN.setHeight(scaleY);
		// Top slot of both columns: centred horizontally, bottom edge at height - height/3.2, e.g.
		// 1920 - 600 = 1320 on a 1920-tall window.
		playBTN.setPosition(camera.viewportWidth / 2 - scaleX/2,camera.viewportHeight - camera.viewportHeight / 3.2f);
		playBTN.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Swaps to the mode column instead of leaving the screen.
				btnControl1();
			}
		});
		
		classic = new TextButton(SwipeUp.bundle.get("classic"), SwipeUp.skin, "default");
		//aumento o tamanho dos botoes de acordo sua resolução
		classic.setWidth(scaleX);
		classic.setHeight(scaleY);
		// Mode buttons start hidden and reuse the main column's slots; btnControl1 reveals them.
		classic.setVisible(false);
		classic.setPosition(camera.viewportWidth / 2 - scaleX/2,camera.viewportHeight - camera.viewportHeight / 3.2f);
		classic.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.classicScreen);
				// This class's dispose is empty, so this call frees nothing; the stage and texture
				// are released in hide.
				dispose();
			}
		});
		
		highscoreBTN = new TextButton(SwipeUp.bundle.get("highScores"), SwipeUp.skin, "default");
		highscoreBTN.setWidth(scaleX);
		highscoreBTN.setHeight(scaleY);
		// Each button sits 1.1 button heights below the one created before it and reads that
		// button's position, so the creation order fixes the layout: with scaleY 192 the step is
		// 211.2 px, placing this at 1108.8 under play at 1320.
		highscoreBTN.setPosition(playBTN.getX(),playBTN.getY()-scaleY*1.1f); 
		highscoreBTN.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.hsScreen); 
				dispose();
			}
		});
		
		timeAtk = new TextButton(SwipeUp.bundle.get("timeAtk"), SwipeUp.skin, "default");
		timeAtk.setWidth(scaleX);
		timeAtk.setHeight(scaleY);
		timeAtk.setVisible(false);
		// Lands in highscoreBTN's slot because classic has the same position as playBTN.
		timeAtk.setPosition(classic.getX(),classic.getY()-scaleY*1.1f); 
		timeAtk.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.timeAtkScreen); 
				dispose();
			}
		});
		
		howtoBTN = new TextButton(SwipeUp.bundle.get("howTo"), SwipeUp.skin, "default"); 
		howtoBTN.setWidth(scaleX);
		howtoBTN.setHeight(scaleY);
		howtoBTN.setPosition(highscoreBTN.getX(),highscoreBTN.getY()-scaleY*1.1f);
		howtoBTN.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
			game.setScreen(game.howtoScreen);
			dispose();
			}
		});
		
		dual = new TextButton(SwipeUp.bundle.get("dual"), SwipeUp.skin, "default");
		dual.setWidth(scaleX);
		dual.setHeight(scaleY);
		dual.setVisible(false);
		dual.setPosition(timeAtk.getX(),timeAtk.getY()-scaleY*1.1f); 
		dual.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.dualScreen); 
				dispose();
			}
		});
		
		knight = new TextButton(SwipeUp.bundle.get("knight"), SwipeUp.skin, "default");
		knight.setWidth(scaleX);
		knight.setHeight(scaleY);
		knight.setVisible(false);
		// Takes the fourth slot, the one aboutBTN fills in the main column.
		knight.setPosition(dual.getX(),dual.getY()-scaleY*1.1f); 
		knight.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.knightScreen); 
				dispose();
			}
		});
		
		aboutBTN = new TextButton(SwipeUp.bundle.get("about"), SwipeUp.skin, "default");
		aboutBTN.setWidth(scaleX);
		aboutBTN.setHeight(scaleY);
		aboutBTN.setPosition(howtoBTN.getX(),howtoBTN.getY()-scaleY*1.1f); 
		aboutBTN.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
			game.setScreen(game.credits);
			dispose();
			}
		});
		
		rateBTN = new TextButton(SwipeUp.bundle.get("rate"), SwipeUp.skin, "default"); 
		rateBTN.setWidth(scaleX);
		rateBTN.setHeight(scaleY);
		// Fifth and lowest main slot, e.g. 1320 - 4 × 211.2 = 475.2 on a 1920-tall window; the
		// mode column has no button here.
		rateBTN.setPosition(aboutBTN.getX(),aboutBTN.getY()-scaleY*1.1f);
		rateBTN.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Stays on this screen and only opens the link through SwipeUp.vote.
				SwipeUp.vote.openLink();
			}
		});
		
		musicBTN = new TextButton("", SwipeUp.skin, "default");
		// Initial text comes from the stored preference, read again on every show.
		musicBTN.setText(game.pref.getBoolean("music") ? "ON" : "OFF");
		// Width is 1.5 times the width of "OFF" in the normal font, so both ON and OFF fit and the
		// toggle width does not depend on the window size.
		musicBTN.setWidth(SwipeUp.skin.getFont("normal").getBounds("OFF").width*1.5f);
		musicBTN.setHeight(scaleY/1.2f);
		// Right-aligned, with its bottom edge 5% of the height above the screen bottom.
		musicBTN.setPosition(camera.viewportWidth-musicBTN.getWidth(),0+camera.viewportHeight*0.05f);
		musicBTN.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Each click flips game.music, sets the text to match and saves the new value
				// under the key read in show; flush writes the preference out at once so it
				// survives a restart.
				if (game.music) {
					musicBTN.setText("OFF");
					game.music = false;
					game.pref.putBoolean("music", game.music);
					game.pref.flush();
					} else {
					musicBTN.setText("ON");
					game.music = true;
					game.pref.putBoolean("music", game.music);
					game.pref.flush();
				}
			}
		});
		
		soundBTN = new TextButton("", SwipeUp.skin, "default");
		soundBTN.setText(game.pref.getBoolean("sound") ? "ON" : "OFF");
		soundBTN.setWidth(SwipeUp.skin.getFont("normal").getBounds("OFF").width*1.5f);
		soundBTN.setHeight(scaleY/1.2f);
		// Stacked directly on top of the music toggle.
		soundBTN.setPosition(camera.viewportWidth-soundBTN.getWidth(), musicBTN.getY()+musicBTN.getHeight());
		soundBTN.addListener(new ClickListener() {
        	@Override
			public void clicked(InputEvent event, float x, float y) {
        		// Same flip, relabel and save steps as music, on the sound key.
        		if (game.sound) {
        			soundBTN.setText("OFF");
        			game.sound = false;
        			game.pref.putBoolean("sound", game.sound);
        			game.pref.flush();
				} else {
					soundBTN.setText("ON");
					game.sound = true;
					game.pref.putBoolean("sound", game.sound);
					game.pref.flush();
		}
			}
		});
		back = new TextButton(SwipeUp.bundle.get("back"), SwipeUp.skin, "default");
		// Half a main button wide at the bottom-left, opposite the toggles.
		back.setWidth(scaleX/2);
		back.setHeight(scaleY/1.2f);
		back.setPosition(0, camera.viewportHeight*0.05f);
		back.setVisible(false);
		back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				btnControl2();
			}
		});
		som = new Label(SwipeUp.bundle.get("sound"), SwipeUp.skin, "normal", "cyan");
		// A label's width is its text width, so each label ends where its toggle begins and shares
		// its y.
		som.setPosition(soundBTN.getX()-som.getWidth(),soundBTN.getY());
		musica = new Label(SwipeUp.bundle.get("music"), SwipeUp.skin, "normal", "cyan");
		musica.setPosition(musicBTN.getX()-musica.getWidth(),musicBTN.getY());
		
		// Actors are drawn in the order added, so later ones paint over earlier ones where they
		// overlap, and the title lies beneath everything.
		stage.addActor(title);
		stage.addActor(highscoreBTN);
		stage.addActor(playBTN);
		stage.addActor(howtoBTN);
		stage.addActor(aboutBTN);
		stage.addActor(soundBTN);
		stage.addActor(musicBTN);
		stage.addActor(som);
		stage.addActor(musica);
		stage.addActor(back);
		stage.addActor(classic);
		stage.addActor(timeAtk);
		stage.addActor(dual);
		stage.addActor(knight);
		stage.addActor(rateBTN);
	    // The stage has to be the input processor for any button listener to receive clicks.
	    Gdx.input.setInputProcessor(stage);
		
	}
	@Override
	public void hide() {
		// show rebuilds the stage, every actor and the title texture, so disposing here is matched
		// by the next show. The stage does not dispose the texture.
		stage.dispose();
		titleTexture.dispose();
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
	 * Hides all five main buttons and shows the four mode buttons plus back; these visibility
	 * flags are the only record of which column is active.
	 */
	private void btnControl1(){
		playBTN.setVisible(false);
		highscoreBTN.setVisible(false);
		howtoBTN.setVisible(false);
		aboutBTN.setVisible(false);
		rateBTN.setVisible(false);
		
		back.setVisible(true);
		classic.setVisible(true);
		timeAtk.setVisible(true);
		dual.setVisible(true);
		knight.setVisible(true);

	}
	/**
	 * Exact inverse of btnControl1, reached through the back button.
	 */
	private void btnControl2(){
		playBTN.setVisible(true);
		highscoreBTN.setVisible(true);
		howtoBTN.setVisible(true);
		aboutBTN.setVisible(true);
		rateBTN.setVisible(true);
		
		back.setVisible(false);
		classic.setVisible(false);
		timeAtk.setVisible(false);
		dual.setVisible(false);
		knight.setVisible(false);
	}
}
