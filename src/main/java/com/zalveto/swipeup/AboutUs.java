/*
 * Credits screen: three localized labels stacked down from the top-left corner, and a back button
 * that switches to the game's mmScreen. show builds the camera, stage and widgets and gives input
 * to the stage. render clears to black, draws the stage and passes this screen to the game's
 * back-key check on every frame.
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

public class AboutUs implements Screen {
    private Stage stage;
    private float scaleX, scaleY;
    private Label dev, music, sound;
    private TextButton back;
    OrthographicCamera camera;
    SwipeUp game;

    public AboutUs(SwipeUp cent){
        game = cent;
    }

    @Override
    public void show() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Width over 1.5 is float division, but height over 10 is int division, so a 1085-pixel
        // height gives 108.
        scaleX = Gdx.graphics.getWidth() / 1.5f;
        scaleY = Gdx.graphics.getHeight() / 10;

        stage = new Stage();

        dev = new Label(SwipeUp.bundle.get("developer"), SwipeUp.skin,"normal","cyan");
        dev.setFontScale(0.8f);
        // The top edge of the label is at the top of the view, indented by one percent of the
        // width. Each later label goes below the one before, with a gap of a tenth of its own
        // height.
        dev.setPosition(camera.viewportWidth/100, camera.viewportHeight - dev.getHeight());

        music = new Label(SwipeUp.bundle.get("Amusic"), SwipeUp.skin,"normal","cyan");
        music.setFontScale(0.8f);
        music.setPosition(camera.viewportWidth/100, dev.getY() - music.getHeight()*1.1f);

        sound = new Label(SwipeUp.bundle.get("sfx"), SwipeUp.skin,"normal","cyan");
        sound.setFontScale(0.8f);
        sound.setPosition(camera.viewportWidth/100, music.getY() - sound.getHeight()*1.1f);


        back = new TextButton(SwipeUp.bundle.get("back"), SwipeUp.skin, "default");
        // Width is a third of the window (720 px gives 480 / 2 = 240). The button sits at the left
        // edge, five percent up from the bottom.
        back.setWidth(scaleX / 2);
        back.setHeight(scaleY / 1.2f);
        back.setPosition(0,camera.viewportHeight*0.05f);
        back.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent e, float x, float y) {
                // Back-key capture is released before leaving. The stage is disposed after the
                // switch, and show rebuilds it on the next visit.
                Gdx.input.setCatchBackKey(false);
                game.setScreen(game.mmScreen);
                dispose();
            }
        });

        stage.addActor(dev);
        stage.addActor(music);
        stage.addActor(sound);
        stage.addActor(back);

        // Catching the back key keeps the platform's default action from running.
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
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Only the stage belongs to this screen; the skin, bundle and batch are shared statics of
        // SwipeUp.
        stage.dispose();
    }
}
