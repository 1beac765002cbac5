/*
 * Two-player form of the path generator. Each instance serves one player with three lanes, and
 * player 2's lanes are shifted right by meTela. Every step goes one row up into the same or a
 * neighbouring lane, with no diagonals. The add-before-remove order in setPath keeps at least one
 * block in the list.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class BlockPathDual {
    public Array<Block> path;
    float desX, desY, size;
    float meTela;
    int randX = 0, randY = 0, finalP, jog;


    public BlockPathDual(int jogador, float tamanho, float deslX, float metade, float deslY){
        path = new Array<Block>();
        size = tamanho;
        desX = deslX;
        desY = deslY;
        jog = jogador;
        meTela = metade;
        // Only player numbers 1 and 2 get a start block: player 1 starts in lane 2, player 2 in
        // lane 0 of its side.
        if(jog == 1) {
            path.add(new Block(2, 0, 0, 1, desX, desY, size));
        }
        if(jog == 2) {
            path.add(new Block(0, meTela, 0, 1, desX, desY, size));
        }
    }

    public void setPath(float camY, float camHeight){
        if(path.get(path.size - 1).pos.y <= camY + camHeight + 10) {
            geradorRand(path.get(path.size - 1).posNum);
        }
        if((path.get(0).pos.y + path.get(0).pos.getHeight()) < camY){
            path.removeIndex(0);
        }

    }
    private void geradorRand(int finalPos) {
        if (jog == 1){
            switch(finalPos) {
                case 0:
                    randX = MathUtils.random(0, 1);
                    path.add(new Block(randX, 0, path.get(path.size - 1).pos.y, 0, desX, desY, size));
                    break;
                case 1:
                    randX = MathUtils.random(0,2);
                    path.add(new Block(randX,0,path.get(path.size - 1).pos.y, 0,desX,desY,size));
                    break;
                case 2:
                    // From lane 2 the choice is 1..2, so lanes stay within 0..2.
                    randX = MathUtils.random(1,2);
                    path.add(new Block(randX, 0, path.get(path.size - 1).pos.y, 0, desX, desY, size));
                    break;
            }
        }
        if (jog == 2) {
            switch(finalPos) {
                case 0:
                    randX = MathUtils.random(0, 1);
                    // meTela is the x of player 2's lane 0; Block adds randX × desX to it.
                    path.add(new Block(randX, meTela, path.get(path.size - 1).pos.y, 0, desX, desY, size));
                    break;
                case 1:
                    randX = MathUtils.random(0,2);
                    path.add(new Block(randX, meTela,path.get(path.size - 1).pos.y, 0,desX,desY,size));
                    break;
                case 2:
                    randX = MathUtils.random(1,2);
                    path.add(new Block(randX, meTela,path.get(path.size - 1).pos.y, 0,desX,desY,size));
                    break;
            }
        }
    }
}
