/*
 * Pairs a score with a board snapshot for the undo history; the array it is given is stored as is,
 * not copied.
 */
package com.brilera.bubblebreakerhd.Elements.Game;

import com.brilera.bubblebreakerhd.Elements.Bubble.BaseBubble;

public class MapContainer {			
	
	private int Score;
    private BaseBubble Table[][];

	public MapContainer(int newScore, BaseBubble[][] newTable){			
		this.Score = newScore;
		this.Table = newTable;
	}
	
	public int getScore(){
		return Score;
	}
	
	public BaseBubble[][] getTable(){
		return Table;
	}
}
