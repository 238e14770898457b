/*
 * Holds position, velocity and visibility set by set(); every second Update() call advances
 * anicounter and resets counter.
 */
package com.priririo;

public class Player {
	public int x, y, vx, vy,isDirection = 0;
	public boolean isVisible = false;
	public int img_No = 0, anicounter = 0,counter=0;

	void set(int _x, int _y, int _vx, int _vy, boolean _isVisible) {
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		isVisible = _isVisible;
	}

	void Update(){
		counter++;
		if(counter%2==0){
			anicounter++;
			counter=0;
		}
		
	}
	
}
