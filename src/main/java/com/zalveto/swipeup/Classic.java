/*
 * Runs the single-player round. The camera climbs at a speed that grows over time, BlockPath
 * extends and trims the path around the view, and the player steps between blocks using moves read
 * from MovesReceptor. Each frame advances the state, draws the blocks and the elapsed time, then
 * tests overlaps to mark blocks and end the round. Play and timing begin with the first move.
 * After game over, a touch passes the score to the score screen.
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

public class Classic implements Screen {
    SwipeUp game;
    MovesReceptor movesReceptor;
    float deslocamentoX, deslocamentoY, speed, angle, angleHelper;
    OrthographicCamera camera;
    Player jogador;
    BlockPath blockPath;
    TextureAtlas atlas;
    Block bl;
    long startTime;
    int time, firstMove, spdHelper, tocando;
    TextureRegion block1, block2;
    boolean gameover, paused, wrongMove;
    Sound sound;
    Music music;
    String wrong, outScreen;

    public Classic(SwipeUp cent){
        game = cent;
    }


    @Override
    public void show(){
        movesReceptor = new MovesReceptor();
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(movesReceptor);

        camera = new OrthographicCamera();
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        atlas = new TextureAtlas(Gdx.files.internal("images/blocks2.atlas"));
        block1 = atlas.findRegion("checked1");
        block2 = atlas.findRegion("unchecked1");

        music = Gdx.audio.newMusic(Gdx.files.internal("sounds/Ouroboros.ogg"));
        sound = Gdx.audio.newSound(Gdx.files.internal("sounds/blink.wav"));

        // With a block side of W/10, four lane steps plus one block fill the width. For W = 720
        // the block is 72 and the step 162, so lanes sit at 0..648 and the last one ends at 720.
        // The same holds vertically for the height.
        deslocamentoX = (camera.viewportWidth - camera.viewportWidth / 10) / 4;
        deslocamentoY = (camera.viewportHeight - camera.viewportWidth / 10) / 4;
        blockPath = new BlockPath(camera.viewportWidth / 10, deslocamentoX, deslocamentoY);
        jogador = new Player(blockPath.path.get(0).pos.x, blockPath.path.get(0).pos.y, camera.viewportWidth / 10, camera.viewportWidth / 10, deslocamentoX, deslocamentoY);

        speed = camera.viewportHeight*0.32f;
        spdHelper = time = 0;
        startTime = 0;
        firstMove = -1;
        // angle is set again for each block in render. With steps 162 and 302, atan2 gives about
        // 61.8°, so the tilt is about 28.2°.
        angle = 0;
        // Tilt (in degrees) of a block that leads diagonally to the next one
        angleHelper = ((MathUtils.PI / 2) - MathUtils.atan2(deslocamentoY, deslocamentoX))*MathUtils.radiansToDegrees;
        wrongMove = gameover = false;
        tocando = 0;
        // The round starts paused, and render waits for a first move before moving the camera or
        // the clock.
        paused = true;

        SwipeUp.font.setColor(0, 0.75f, 1, 1);

        wrong = SwipeUp.bundle.get("wrong");
        outScreen = SwipeUp.bundle.get("outScreen");

        if(game.pref.getBoolean("music")) {
            music.setLooping(true);
            music.setVolume(0.3f);
            music.play();
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(00,00,00,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        if(paused) {
            // startTime is reset on every paused frame, so the clock counts from the first move.
            startTime = TimeUtils.nanosToMillis(TimeUtils.nanoTime());
            blockPath.setPath(camera.position.y - camera.viewportHeight/2, camera.viewportHeight);
            // -1 means no move yet. The first real move is applied at once and unpauses the round.
            firstMove = movesReceptor.moveType2();
            if(firstMove != -1){
                jogador.move2(firstMove);
                paused = false;
            }
        }

        if(!paused && !gameover) {
            timeCounter();
            cameraMove();
            camera.update();
            blockPath.setPath(camera.position.y - camera.viewportHeight/2, camera.viewportHeight);
            jogador.move2(movesReceptor.moveType2());
        }

        SwipeUp.batch.setProjectionMatrix(camera.combined);
        SwipeUp.batch.begin();

        // The loop stops one block early because each block's tilt comes from the next block, so
        // the newest block is not drawn. A next block in a higher lane gives -angleHelper and a
        // lower lane gives +angleHelper, rotating about the bottom-left corner.
        for (int i = 0; i < blockPath.path.size - 1; i++){
            if(blockPath.path.get(i).posNum < blockPath.path.get(i +1).posNum)
                angle = -angleHelper;
            if(blockPath.path.get(i).posNum == blockPath.path.get(i + 1).posNum)
                angle = 0;
            if(blockPath.path.get(i).posNum > blockPath.path.get(i + 1).posNum)
                angle = angleHelper;

            if (blockPath.path.get(i).checked) {
                SwipeUp.batch.draw(block1, blockPath.path.get(i).pos.x, blockPath.path.get(i).pos.y, 0,0, blockPath.path.get(i).pos.width, blockPath.path.get(i).pos.height,1,1,angle);
            } else {
                SwipeUp.batch.draw(block2, blockPath.path.get(i).pos.x, blockPath.path.get(i).pos.y, 0, 0, blockPath.path.get(i).pos.width, blockPath.path.get(i).pos.height,1,1,angle);
            }
        }

        SwipeUp.font.draw(SwipeUp.batch, "" + time, 0, camera.position.y + camera.viewportHeight / 2);

        if (gameover) {
            if (wrongMove) { SwipeUp.font.drawMultiLine(SwipeUp.batch, wrong, camera.viewportWidth / 2 - SwipeUp.font.getBounds(wrong).width / 4, camera.position.y + SwipeUp.font.getBounds(wrong).height*6);
            }
            else { SwipeUp.font.drawMultiLine(SwipeUp.batch, outScreen, camera.viewportWidth / 2 - SwipeUp.font.getBounds(outScreen).width / 3, camera.position.y + SwipeUp.font.getBounds(outScreen).height*6);
            }
            if(Gdx.input.justTouched()){
                // Game mode 1 and the elapsed tenths are handed to the score screen before
                // switching to it.
                game.scoreView.gameMode = 1;
                game.scoreView.score = time;
                game.setScreen(game.scoreView);
            }
        }

        SwipeUp.batch.end();
        // tocando counts the blocks the player overlaps this frame. The first overlap with a block
        // marks it checked and plays the sound if it is enabled.
        tocando = 0;
        Iterator<Block> iter = blockPath.path.iterator();
        while (iter.hasNext()) {
            bl = iter.next();
            if (bl.pos.overlaps(jogador.pos)) {
                tocando++;
                if (!bl.checked) {
                    bl.checked = true;
                    if (game.pref.getBoolean("sound")) {
                        sound.play(0.4f);
                    }
                }
            }

        }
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
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Audio and atlas are released here because show loads them again on each visit.
        music.stop();
        music.dispose();
        sound.dispose();
        atlas.dispose();
    }

    @Override
    public void dispose() {

    }

    private void checkGameOver(){
        // No overlapping block ends the round as a wrong move. Leaving the view sideways or
        // vertically ends it without that flag, which selects the other message.
        if(tocando == 0){
            wrongMove = true;
            gameover = true;
        }
        if ((jogador.pos.x + jogador.pos.width < 0) || (jogador.pos.x > camera.viewportWidth)) {
            gameover = true;
        }
        if ((jogador.pos.y < camera.position.y - camera.viewportHeight/2) || (jogador.pos.y > (camera.viewportHeight + camera.position.y - camera.viewportHeight/2))){
            gameover = true;
        }
    }
    private void timeCounter(){
        // Milliseconds since the first move divided by 100 give tenths: 2,350 ms shows 23.
        time = (int)((TimeUtils.nanosToMillis(TimeUtils.nanoTime()) - startTime)/100);

    }

    private void speedUP(){
        // spdHelper holds the last ten seconds reached (time counts tenths). Each new one
        // multiplies speed by 1.2, e.g. 0.32 to 0.384 of the height per second.
        if(time / 100 > spdHelper){
            spdHelper = time / 100;
            speed*=1.20f;
        }
    }
}
