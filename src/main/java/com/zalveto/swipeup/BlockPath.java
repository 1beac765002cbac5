/*
 * Builds an endless upward path of blocks across five lanes. Each new block goes one row above the
 * last, in the same lane or a neighbouring one. From an edge lane it may instead add a five-block
 * diagonal to the opposite edge. setPath takes the camera's visible band on each call, extends the
 * path past the top and drops one block that has fallen below the bottom.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class BlockPath {
    public Array<Block> path;
    float desX, desY, size;
    int randX = 0, randY = 0, finalP;


    public BlockPath(float tamanho, float deslX, float deslY){
        path = new Array<Block>();
        size = tamanho;
        desX = deslX;
        desY = deslY;
        // The first block is in lane 2, at y = 2 × deslY because numb is 1.
        path.add(new Block(2, 0, 0, 1, desX, desY, size));
    }

    public void setPath(float camY, float camHeight){
        // The add check runs before removal. When the first block drops below the view, the last
        // block is low enough to trigger an add, so the list never empties.
        if(path.get(path.size - 1).pos.y <= camY + camHeight + 10) {
            geradorRand(path.get(path.size - 1).posNum);
        }
        if((path.get(0).pos.y + path.get(0).pos.getHeight()) < camY){
            path.removeIndex(0);
        }

    }

    /**
     * With numb 0 to 4, each block is one lane to the right and one row above the previous one,
     * starting one row above last.
     */
    private void pathDiagonalED(float last){
        path.add(new Block(0,0,last, 0,desX,desY,size));
        path.add(new Block(1,0,last, 1,desX,desY,size));
        path.add(new Block(2,0,last, 2,desX,desY,size));
        path.add(new Block(3,0,last, 3,desX,desY,size));
        path.add(new Block(4,0,last, 4,desX,desY,size));
    }

    private void pathDiagonalDE(float last){
        path.add(new Block(4,0,last, 0,desX,desY,size));
        path.add(new Block(3,0,last, 1,desX,desY,size));
        path.add(new Block(2,0,last, 2,desX,desY,size));
        path.add(new Block(1,0,last, 3,desX,desY,size));
        path.add(new Block(0,0,last, 4,desX,desY,size));
    }



    private void geradorRand(int finalPos){
        switch(finalPos) {
            case 0:
                // random(0, 9) is inclusive. Values 0..7 give an 80% chance of a single block;
                // 8..9 give the diagonal.
                finalP = MathUtils.random(0,9);
                if(finalP < 8) {
                    randX = MathUtils.random(0, 1);
                    path.add(new Block(randX, 0, path.get(path.size - 1).pos.y, 0, desX, desY, size));
                }
                else{
                    pathDiagonalED(path.get(path.size - 1).pos.y);
                }
                break;
            case 1:
                randX = MathUtils.random(0, 2);
                path.add(new Block(randX, 0, path.get(path.size - 1).pos.y, 0, desX, desY, size));
                break;
            case 2:
                randX = MathUtils.random(1, 3);
                path.add(new Block(randX, 0, path.get(path.size - 1).pos.y, 0, desX, desY, size));
                break;
            case 3:
                randX = MathUtils.random(2, 4);
                path.add(new Block(randX, 0, path.get(path.size - 1).pos.y, 0, desX, desY, size));
                break;
            case 4:
                finalP = MathUtils.random(0,9);
                if(finalP < 8) {
                    randX = MathUtils.random(3, 4);
                    path.add(new Block(randX, 0, path.get(path.size - 1).pos.y, 0, desX, desY, size));
                }
                else{
                    pathDiagonalDE(path.get(path.size - 1).pos.y);
                }
                break;

        }
    }

}
