/*
 * A square path tile whose rectangle sits on a lane grid. The lane spacing is kept in static
 * fields that each constructor overwrites, so every block uses the spacing given last. posNum
 * keeps the lane, and checked starts false.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.math.Rectangle;

public class Block {
    Rectangle pos;
    boolean checked;
    static float deslocamentoX, deslocamentoY, lado;
    int posNum;

    public Block(int colocPos, float posX, float posY, int numb, float deslX, float deslY, float ladoP){
        posNum = colocPos;
        pos = new Rectangle();
        deslocamentoX = deslX;
        deslocamentoY = deslY;
        pos.setSize(ladoP);
        setPos(colocPos, posX, posY, numb);
        checked = false;
    }


    // Column offset on x; on y one step above posY plus numb extra steps
    public void setPos(int colocPos, float posX, float posY, int numb) {
        pos.setPosition(colocPos*deslocamentoX + posX, deslocamentoY + posY + numb * deslocamentoY);
    }

}
