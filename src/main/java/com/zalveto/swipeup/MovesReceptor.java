/*
 * Detects single-touch swipes for game code that polls it. touchDown and touchUp store the start
 * and end points, and touchUp computes the swipe's angle, sine and cosine and marks a new move.
 * moveType, moveType2 or moveType8 then turn that into a direction index, each splitting the
 * circle differently. All three read and clear the same newMove flag, so only the first one called
 * after a release sees the swipe, and later calls return -1 until the next release.
 */
package com.zalveto.swipeup;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class MovesReceptor implements InputProcessor{
	
	float angle; float cos; float sin;
	Vector2 touchDown = new Vector2(); Vector2 touchUp = new Vector2();
	private boolean newMove = false;
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touchDown.x = screenX;
		touchDown.y = screenY;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchUp.x = screenX;
		touchUp.y = screenY;
		update();
		return false;
	}
	public void update(){
		// Screen y grows downward, so the angle is negated to run counterclockwise as seen on
		// screen: a right swipe gives 0 and an up swipe PI/2, and negatives are shifted into [0,
		// 2PI).
		angle = -MathUtils.atan2(touchUp.y-touchDown.y, touchUp.x-touchDown.x);
		if(angle < 0){
			angle += 2*MathUtils.PI;
		}
		cos = MathUtils.cos(angle);
		sin = MathUtils.sin(angle);
		
		newMove = true;
	}
	public int moveType(){
		if(newMove){
			// Cleared before any test, so each release is reported once, even a tap that returns
			// -1.
			newMove = false;
			// swipes pointing downwards (between 9PI/8 and 15PI/8) are ignored
			if((touchDown.x != touchUp.x || touchDown.y != touchUp.y) && !(angle > 3.5342917f && angle < 5.8904862f)){
				
					// Only cos is tested here, giving five bands from left through up to right,
					// each bounded by the cosines of the listed constants; a shallow downward
					// swipe outside the excluded range is still sorted as left or right by its
					// cos.
					if(cos >= -1 && cos < MathUtils.cos(2.7488937f)){
						return 0; // Esquerda
					}
					else if(cos >= MathUtils.cos(2.7488937f) && cos < MathUtils.cos(1.9634955f)){
						return 1;  //Esquerda parte de cima
					}
					else if(cos >= MathUtils.cos(1.9634955f) && cos < MathUtils.cos(1.1780972f)){
						return 2; //Cima
					}
					else if(cos >= MathUtils.cos(1.1780972f) && cos < MathUtils.cos(0.3926991f)){
						return 3; //Direita parte de cima
					}
					else if(cos >= MathUtils.cos(0.3926991f) && cos <= 1){
						return 4; // Direita
					}
				}
			}
		return -1;
	}
	
	public int moveType2(){
		if(newMove){
			newMove = false;
			if(touchDown.x != touchUp.x || touchDown.y != touchUp.y){
				
				// Three bands like moveType, but sin >= 0 rejects every downward swipe instead of
				// only one range of them.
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
	
	public int moveType8(){
		if(newMove){
			newMove = false;
			if(touchDown.x != touchUp.x || touchDown.y != touchUp.y){
					// Each branch bounds both cos and sin between two angles, one branch per
					// eighth of the circle; a swipe that meets none of the conditions falls
					// through to -1.
					if((cos >= MathUtils.cos(MathUtils.PI) && cos < MathUtils.cos(2.3561945f)) && sin >= MathUtils.sin(MathUtils.PI) && sin < MathUtils.sin(2.3561945f)){//angulo4
						return 0;  //Esquerda parte de cima
					}
					else if((cos >= MathUtils.cos(2.3561945f) && cos < MathUtils.cos(MathUtils.PI/2f)) && sin >= MathUtils.sin(2.3561945f) && sin < MathUtils.sin(MathUtils.PI/2f)){//angulo3
						return 1; //Cima
					}
					else if((cos >= MathUtils.cos(MathUtils.PI/2f) && cos < MathUtils.cos(MathUtils.PI/4f)) && sin <= MathUtils.sin(MathUtils.PI/2f) && sin > MathUtils.sin(MathUtils.PI/4f)){//angulo2
						return 2; //Direita parte de cima
					}
					else if((cos >= MathUtils.cos(MathUtils.PI/4f) && cos < MathUtils.cos(0)) && sin <= MathUtils.sin(MathUtils.PI/4f) && sin > MathUtils.sin(0)){//angulo1
						return 3; // Direita
					}
					else if((cos <= MathUtils.cos(0) && cos > MathUtils.cos(5.4977875f)) && sin <= MathUtils.sin(0) && sin > MathUtils.sin(5.4977875f)){//angulo8
						return 4; // Direita parte de baixo
					}
					else if((cos <= MathUtils.cos(5.4977875f) && cos > MathUtils.cos(3f/2f*MathUtils.PI)) && sin <= MathUtils.sin(5.4977875f) && sin > MathUtils.sin(3f/2f*MathUtils.PI)){//angulo7
						return 5; // Baixo
					}
					else if((cos <= MathUtils.cos(3f/2f*MathUtils.PI) && cos > MathUtils.cos(3.926991f)) && sin >= MathUtils.sin(3f/2f*MathUtils.PI) && sin < MathUtils.sin(3.926991f)){//angulo6
						return 6; //Esquerda parte de baixo
					}
					else if((cos <= MathUtils.cos(3.926991f) && cos > MathUtils.cos(MathUtils.PI)) && sin >= MathUtils.sin(3.926991f) && sin < MathUtils.sin(MathUtils.PI)){//angulo5
						return 7; // Esquerda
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
