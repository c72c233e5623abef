/*
 * Undo history: a stack of score-and-board snapshots with the newest on top, holding at most 50.
 */
package com.brilera.bubblebreakerhd.Elements.Game;

import com.brilera.bubblebreakerhd.Elements.Bubble.BaseBubble;
import com.brilera.bubblebreakerhd.Elements.Bubble.Bubble;

import java.util.Stack;

public class PreviousTables {		
	
	Stack<MapContainer> container = new Stack<MapContainer>();		
	
	public PreviousTables() {			
		if(!container.isEmpty()){			
			container.clear();	
		}
	}	
	
	/**
	 * Copies each cell into a BaseBubble and pushes the copy unless every colour matches the top
	 * snapshot; only colours are compared. Returns true when the board was not stored.
	 */
	public boolean Add(int newScore, Bubble[][] newTable){	
		BaseBubble[][] tmp = new BaseBubble[Map.BLOCKS_WIDTH][Map.BLOCKS_HEIGHT];
		boolean same = true;
		
		for(int i = 0; i < Map.BLOCKS_WIDTH; i++){
			for(int j = 0; j < Map.BLOCKS_HEIGHT; j++){
				tmp[i][j] = new BaseBubble(newTable[i][j]);
				if(container.size() > 0){
					if(tmp[i][j].getBubbleColor() != container.get(container.size()-1).getTable()[i][j].getBubbleColor()){
						same = false;
					}	
				}
				else same = false;
			}	
		}
		
		// Only store the table if it differs from the last stored one
		if(!same) container.push(new MapContainer(newScore, tmp));
		
		// Index 0 is the bottom of the stack, so the oldest snapshot is the one dropped.
		if (container.size() > 50) container.remove(0);
		
		return same;
	}
	
	/**
	 * Callers check getSize first, because popping an empty Stack throws EmptyStackException.
	 */
	public MapContainer getLast(){		
		return container.pop();
	}
	
	public int getSize(){	
		return container.size();
	}
}
