/*
 * Entry point of the game. It builds the shared batch, skin, fonts and text bundle, loads or
 * first-time-initializes preferences, and creates each screen once. It then opens the main menu.
 * Screens reach the shared resources through their game reference, and they call isBackKeyPressed
 * every frame to go back to the menu.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public class SwipeUp extends Game {
	/**
	 * These are static, so all screens share them; create builds them and dispose releases them.
	 */
	static SpriteBatch batch;
	static BitmapFont font;
	static Skin skin;
	static I18NBundle bundle;
	
	/**
	 * Stays null when the no-argument constructor is used.
	 */
	static StoreLink vote;
	
	Preferences pref;
	boolean sound,music;
	
	public Classic classicScreen;
	public ScoreViewer scoreView;
	public HighScoresScreen hsScreen;
	public HowToPlay howtoScreen;
	public AboutUs credits;
	public TimeAttack timeAtkScreen;
	public Dual dualScreen;
	public KnightTour knightScreen;
	public MainMenuScreen mmScreen;
	
	public SwipeUp(StoreLink link) {
		vote = link;
	}
	public SwipeUp(){
		
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		skin = new Skin(Gdx.files.internal("UI/pack.json"));
		skinGenerator();
		font = freeTypeGenerator();
		pref = Gdx.app.getPreferences("swipeup");
		// "first" defaults to true when missing, so the first launch turns sound and music on and
		// writes zero high scores that ScoreViewer can compare against.
		if (pref.getBoolean("first", true)) {
			sound = true;
			music = true;
			pref.putBoolean("sound", sound);
			pref.putBoolean("music", music);
			pref.putBoolean("first", false);
			pref.putInteger("classic", 0);
			pref.putInteger("timeAtk", 0);
			pref.putInteger("dual", 0);
			pref.flush();
		} else {
			sound = pref.getBoolean("sound");
			music = pref.getBoolean("music");
		}
		// The ScoreViewer and TimeAttack constructors only store this game, and they read bundle
		// in show. For that reason the bundle must be loaded before setScreen, not before these
		// constructors.
		mmScreen = new MainMenuScreen(this);
		credits = new AboutUs(this);
		classicScreen = new Classic(this);
		scoreView = new ScoreViewer(this);
		hsScreen = new HighScoresScreen(this);
		howtoScreen = new HowToPlay(this);
		timeAtkScreen = new TimeAttack(this);
		dualScreen = new Dual(this);
		knightScreen = new KnightTour(this);
		// The locale is fixed to Brazilian Portuguese instead of following the device.
		bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/MyBundle"),new Locale("pt","BR"));
		setScreen(mmScreen);
	}
	@Override
	public void render() {
		super.render();
	}
	
	@Override
	public void dispose() {
		batch.dispose();
		skin.dispose();
		font.dispose();
	}

	public BitmapFont freeTypeGenerator() {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/calibri.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// The font size is a sixteenth of screen height by integer division, for example 120
		// pixels on a 1920-pixel screen.
		parameter.size = Gdx.graphics.getHeight()/ 16;
		BitmapFont normal = generator.generateFont(parameter);
		// Disposing the generator leaves the generated font usable; dispose releases the font.
		generator.dispose();
		return normal;
	}
	private void skinGenerator(){
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/calibri.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// The large font is a tenth of screen height and the normal font a sixteenth, for example
		// 192 and 120 on a 1920-pixel screen.
		parameter.size = Gdx.graphics.getHeight()/ 10;
		BitmapFont grande = generator.generateFont(parameter);
		parameter.size = Gdx.graphics.getHeight()/ 16;
		BitmapFont normal = generator.generateFont(parameter);
		skin.add("large-font", grande);
		skin.add("normal",normal);
		// The default label style takes the large font and the "cyan" colour defined in
		// UI/pack.json, so the skin must already be loaded.
		skin.add("default", new Label.LabelStyle(grande, skin.getColor("cyan")));
		generator.dispose();
		// The button style has up and down drawables, no checked drawable, and the normal font.
		TextButton.TextButtonStyle tts = new TextButton.TextButtonStyle(skin.getDrawable("up"), skin.getDrawable("down"), null,normal);
		tts.fontColor = skin.getColor("cyan");
		skin.add("default", tts);
		
	}
	/**
	 * setScreen hides the current screen before the menu shows, and then the caller screen is
	 * disposed.
	 */
	public void isBackKeyPressed(Screen scr){
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			Gdx.input.setCatchBackKey(false);
			setScreen(mmScreen);
			scr.dispose();
		}
	}
}
