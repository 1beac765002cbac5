/*
 * Keeps the player's rectangle and moves it on a grid whose column width is deslocamentoX and row
 * height is deslocamentoY. move2 and moveDual step one row up, either straight or diagonally one
 * column left or right. move8 makes two-by-one jumps in eight directions. move places the player
 * on a column index and absolute y, but only when heuristica accepts that step from the current
 * column.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.math.Rectangle;

public class Player {
	/**
	 * Updated in place by every move method; TimeAttack tests it for overlap against path blocks
	 * and for leaving the view.
	 */
	public Rectangle pos;
	int moveAmount,moveType;
	/**
	 * Grid step sizes: each column step moves x by deslocamentoX and each row step moves y by
	 * deslocamentoY.
	 */
	private float deslocamentoX,deslocamentoY;

	public Player(float x,float y,float width, float height,float deslocamentoX,float deslocamentoY) {		
		pos = new Rectangle(x, y, width, height);
		moveType=-1;
		this.deslocamentoX = deslocamentoX;
		this.deslocamentoY = deslocamentoY;
	}
	/**
	 * posX is a column index that is scaled into pixels, while posY is used as an absolute y. If
	 * heuristica rejects the step, the position stays unchanged.
	 */
	public void move(int moType,float posX,float posY){
		if(heuristica(moType, posX, posY)){
			pos.x = deslocamentoX*posX;
			pos.y = posY;
		}
	}
	public void move8(int moType){
		switch(moType){
			// Codes run clockwise from the shallow up-left jump: 0 is two columns left and one row
			// up, 1 is one left and two up, and so on to 7, which is two left and one down. Any
			// code outside 0 to 7 does nothing.
			case 0 : pos.x-= deslocamentoX*2;pos.y+=deslocamentoY;break;
			case 1 : pos.x-= deslocamentoX;pos.y+=deslocamentoY*2;break;
			case 2 : pos.x+= deslocamentoX;pos.y+=deslocamentoY*2;break;
			case 3 : pos.x+= deslocamentoX*2;pos.y+=deslocamentoY;break;
			case 4 : pos.x+= deslocamentoX*2;pos.y-=deslocamentoY;break;
			case 5 : pos.x+= deslocamentoX;pos.y-=deslocamentoY*2;break;
			case 6 : pos.x-= deslocamentoX;pos.y-=deslocamentoY*2;break;
			case 7 : pos.x-= deslocamentoX*2;pos.y-=deslocamentoY;break;
		}
	}
	public void move2(int moType){
		switch(moType){
			// 0 moves up-left, 1 moves straight up and 2 moves up-right. Any other code, including
			// the -1 that TimeAttack treats as no swipe, leaves the player where it is.
			case 0 : pos.x-= deslocamentoX;pos.y+=deslocamentoY;break;
			case 1 : pos.y+=deslocamentoY;break;
			case 2 : pos.x+= deslocamentoX;pos.y+=deslocamentoY;break;
		}
	}
	public void moveDual(int moType){
		switch(moType){
			// Uses the same code mapping as move2.
			case 0 : pos.x-= deslocamentoX;pos.y+=deslocamentoY;break;
			case 1 : pos.y+=deslocamentoY;break;
			case 2 : pos.x+= deslocamentoX;pos.y+=deslocamentoY;break;
		}
	}
	/**
	 * Gets the current column from pos.x/deslocamentoX and accepts only exact columns 0 to 4. From
	 * column c, code 0 goes to c-1 on the same row, 1 to c-1 one row up, 2 to c one row up, 3 to
	 * c+1 one row up and 4 to c+1 on the same row. Column 0 has no left moves and column 4 has no
	 * right moves. Example: at column 2, code 3 passes only with posX 3 and posY exactly
	 * deslocamentoY above pos.y.
	 */
	private boolean heuristica(int moveT,float posX,float posY){
		return (((pos.x/deslocamentoX == 0
						&&(
								(posX == 1 && moveT == 4 && posY-pos.y == 0)
								||(posX == 1 && moveT == 3 && posY-pos.y == deslocamentoY)
								||(posX == 0 && moveT == 2 && posY-pos.y == deslocamentoY)))
		||(pos.x/deslocamentoX == 1
			&&(
				(posX == 0 && moveT == 0 && posY-pos.y == 0)
				||(posX == 0 && moveT == 1 && posY-pos.y == deslocamentoY)
				||(posX == 1 && moveT == 2 && posY-pos.y == deslocamentoY)
				||(posX == 2 && moveT == 3 && posY-pos.y == deslocamentoY)
				||(posX == 2 && moveT == 4 && posY-pos.y == 0)))
		||(pos.x/deslocamentoX == 2
			&&(
				(posX == 1 && moveT == 0 && posY-pos.y == 0)
				||(posX == 1 && moveT == 1 && posY-pos.y == deslocamentoY)
				||(posX == 2 && moveT == 2 && posY-pos.y == deslocamentoY)
				||(posX == 3 && moveT == 3 && posY-pos.y == deslocamentoY)
				||(posX == 3 && moveT == 4 && posY-pos.y == 0)))
		||(pos.x/deslocamentoX == 3
			&&(
				(posX == 2 && moveT == 0 && posY-pos.y == 0)
				||(posX == 2 && moveT == 1 && posY-pos.y == deslocamentoY)
				||(posX == 3 && moveT == 2 && posY-pos.y == deslocamentoY)
				||(posX == 4 && moveT == 3 && posY-pos.y == deslocamentoY)
				||(posX == 4 && moveT == 4 && posY-pos.y == 0)))
		||(pos.x/deslocamentoX == 4
			&&(
				(posX == 3 && moveT == 0 && posY-pos.y == 0)
				||(posX == 3 && moveT == 1 && posY-pos.y == deslocamentoY)
				||(posX == 4 && moveT == 2 && posY-pos.y == deslocamentoY)))
		));
	}
}
