/*
 * Wraps a blue horizontal line from (pX, pY) to (pX2, pY) with width pW, and exposes the most
 * recently constructed one through a static instance.
 */
package com.brilera.bubblebreakerhd.Elements.Game;

import android.util.Log;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;

import org.andengine.entity.primitive.Line;
import org.andengine.util.color.Color;

public class TimeElapsedLine {
	
	public Line mLine;
	public static TimeElapsedLine Instance;
	
	public TimeElapsedLine(float pX, float pY, float pX2, float pW) {
		Instance = this;
		CreateLine(pX, pY, pX2, pW);
	}
	
	/**
	 * Logs when none has been built yet, but still returns null in that case.
	 */
	public static TimeElapsedLine getInstance() {
		if (Instance == null) {
			Log.v("BBHD", "TimeElapsedLine is null");
		}
		return Instance;
	}
	
	private void CreateLine(float pX, float pY, float pX2, float pW) {
		mLine = new Line(pX, pY, pX2, pY, pW, ResourcesManager.getInstance().vbom);		
		mLine.setColor(Color.BLUE);
	}
}
