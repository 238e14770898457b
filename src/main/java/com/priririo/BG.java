/*
 * Holds x, y and vx, assigned together by set().
 */
package com.priririo;

public class BG {
	int  x,y, vx;

	void set(int _x, int _y, int _vx){
		x = _x;
		y = _y;
		
		vx = _vx;
	}
}
