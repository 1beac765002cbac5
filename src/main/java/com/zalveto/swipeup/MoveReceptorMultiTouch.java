/*
 * Turns two-finger touch input into swipe directions for two players sharing one screen split at
 * its middle. touchDown records a start point for pointers 0 and 1, choosing the left or right
 * slot by the half where the touch began; touchUp stores the end point in the matching slot and
 * calls update. update computes the swipe angle and sends moveType's result to dual.updateMove as
 * player 1 for the left half or player 2 for the right. Both handlers return false, leaving the
 * event unhandled for any later processor.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class MoveReceptorMultiTouch implements InputProcessor{
	
	float angle, cos, sin, touchX1, touchX2;
	Vector2 touchDown0 = new Vector2(); Vector2 touchUp0 = new Vector2();
	Vector2 touchDown1 = new Vector2(); Vector2 touchUp1 = new Vector2();
	Vector2 touchDown2 = new Vector2(); Vector2 touchUp2 = new Vector2();
	Vector2 touchDown3 = new Vector2(); Vector2 touchUp3 = new Vector2();
	Dual dual;
	boolean player1, player2;
	int pointerIndex;
	float metade;
	private boolean newMove;

	
	public MoveReceptorMultiTouch(float screenW, Dual gameMode){
		this.dual = gameMode;
		player1 = false;
		player2 = false;
		pointerIndex = 0;
		// Dividing x: a touch that starts with x below this belongs to player 1, otherwise to
		// player 2.
		metade = screenW/2;
		newMove = false;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		// Only pointers 0 and 1 are tracked; a third finger is ignored.
		if(pointer == 0){
			touchX1 = screenX;
			if(touchX1 < metade){
				touchDown0.x = screenX;
				touchDown0.y = screenY;
			}else{
				touchDown1.x = screenX;
				touchDown1.y = screenY;
			}
		}
		if(pointer == 1){
			touchX2 = screenX;
			if(touchX2 < metade){
				touchDown2.x = screenX;
				touchDown2.y = screenY;
			}else{
				touchDown3.x = screenX;
				touchDown3.y = screenY;
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(pointer == 0){
			// Uses the start x kept from touchDown, not the release x, so a swipe that crosses the
			// middle still counts for the side where it began.
			if(touchX1 < metade){
				touchUp0.x = screenX;
				touchUp0.y = screenY;
				// Set just before update so moveType classifies this release exactly once; its
				// result is sent even when it is -1.
				newMove = true;
				update(1, touchDown0, touchUp0);
			}else{
				touchUp1.x = screenX;
				touchUp1.y = screenY;
				newMove = true;
				update(2, touchDown1, touchUp1);
			}
		}
		if(pointer == 1){
			if(touchX2 < metade){
				touchUp2.x = screenX;
				touchUp2.y = screenY;
				newMove = true;
				update(1, touchDown2, touchUp2);
			}else{
				touchUp3.x = screenX;
				touchUp3.y = screenY;
				newMove = true;
				update(2, touchDown3, touchUp3);
			}
		}
		return false;
	}
	public void update(int p, Vector2 tD, Vector2 tU){
	    if(p == 1){
	        // Negating flips screen y, which grows downward, so an upward swipe gets PI/2; adding
	        // 2PI maps negative results into [0, 2PI).
	        angle = -MathUtils.atan2(tU.y-tD.y, tU.x-tD.x);
	        if(angle < 0){
	            angle += 2*MathUtils.PI;
	        }
	         cos = MathUtils.cos(angle);
	         sin = MathUtils.sin(angle);
	         dual.updateMove(p, moveType(tD, tU,sin, cos));
	
		}
	    if(p == 2){
	        angle = -MathUtils.atan2(tU.y-tD.y, tU.x-tD.x);
	        if(angle < 0){
	            angle += 2*MathUtils.PI;
	        }
	         cos = MathUtils.cos(angle);
	         sin = MathUtils.sin(angle);
	         dual.updateMove(p, moveType(tD, tU, sin, cos));
	    }
	}
	/**
	 * Three directions from the upper half only: sin >= 0 is required, so downward swipes and taps
	 * give -1, and cos splits the rest into left, up and right at the cosines of the two
	 * constants. A straight-up swipe has cos 0, inside the middle band, so returns 1.
	 */
	public int moveType(Vector2 tD, Vector2 tU, float sin, float cos){
		if(newMove){
			newMove = false;
			if(tD.x != tU.x || tD.y != tU.y){	
					if(cos >= -1 && cos < MathUtils.cos(1.9198623f) && sin >= 0){
						return 0; // Esquerda
					}
				else if((cos >= MathUtils.cos(1.9198623f) && cos < MathUtils.cos(1.2217306f))&& sin >= 0){
					
					return 1; //Cima
				}
				else if((cos >= MathUtils.cos(1.2217306f) && cos <= 1) && sin >= 0){
				
					return 2; // Direita
				
				}
			}
		}
		return -1;
	}
		
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
