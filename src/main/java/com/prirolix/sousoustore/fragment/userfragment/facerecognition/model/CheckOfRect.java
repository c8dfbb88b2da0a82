/*
 * Derives a rectangle from a width and height: left and right at 58% and 76% of width, top and
 * bottom offset from mid-height by fractions of width.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.model;

public class CheckOfRect {
	
	float iPwidth;
	float iPheight;
	float idTop;
	float idleft;
	float idRight;
	float idBottom;
	
	public CheckOfRect(float width, float Height) {
		iPwidth = width;
		iPheight = Height;
	}

	public float getIdTop() {
		return (iPheight*0.5f)-(iPwidth*0.12f);
	}

	public float getIdleft() {
		return iPwidth*0.58f;
	}

	public float getIdRight() {
		return iPwidth*0.76f;
	}

	public float getIdBottom() {
		return (iPheight*0.5f)+(iPwidth*0.09f);
	}
}
