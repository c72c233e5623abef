/*
 * Holds a bubble's board state without any sprites: its grid cell, the pixel position derived from
 * it, its colour and the flags for selected, blank, counted and visible. The copy constructor
 * carries over cell, position, colour, blank and visibility but starts selected and counted as
 * false.
 */
package com.brilera.bubblebreakerhd.Elements.Bubble;

import com.brilera.bubblebreakerhd.Elements.Game.Map;

public class BaseBubble {

	protected int mTablePositionX;
	protected int mTablePositionY;
	protected float mScreenPositionX;
	protected float mScreenPositionY;

	protected int mColor;
	protected boolean mSelected = false;
	/**
	 * blank marks a removed bubble; Bubble.onDelete sets it and nothing here clears it.
	 */
	protected boolean mBlank = false;
	/**
	 * counted is a marker changed only through setCounted.
	 */
	protected boolean mCounted = false;
	protected boolean mVisible = true;

	public BaseBubble() {
	}

	public BaseBubble(BaseBubble pBubble) {
		mTablePositionX = pBubble.getTablePositionX();
		mTablePositionY = pBubble.getTablePositionY();
		
		mScreenPositionX = pBubble.getScreenPositionX();
		mScreenPositionY = pBubble.getScreenPositionY();
		
		mColor = pBubble.getBubbleColor();
		mSelected = false;
		mBlank = pBubble.isBlank();
		mCounted = false;
		mVisible = pBubble.isVisible();
	}

	public float getScreenPositionX() {
		return mScreenPositionX;
	}

	public void setScreenPositionX(int pX) {
		// Takes a column index, not pixels: with padding 20 and bubble size 40, column 3 gives 20
		// + 3 × 40 = 140.
		mScreenPositionX = Map.getInstance().getPaddingX() + pX * Map.getInstance().getBubbleSize();
	}

	public float getScreenPositionY() {
		return mScreenPositionY;
	}

	public void setScreenPositionY(int pY) {
		mScreenPositionY = Map.getInstance().getPaddingY() + pY * Map.getInstance().getBubbleSize();
	}

	/**
	 * Adds pShiftBy to the current column instead of assigning it, so passing 0 changes nothing;
	 * setTablePositionY works the same way on the row.
	 */
	public void setTablePositionX(int pShiftBy) {
		mTablePositionX += pShiftBy;
	}

	public int getTablePositionX() {
		return mTablePositionX;
	}

	public void setTablePositionY(int pShiftBy) {
		mTablePositionY += pShiftBy;
	}

	public int getTablePositionY() {
		return mTablePositionY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean nVisible) {
		mVisible = nVisible;
	}

	public void setBubbleColor(int pColor) {
		mColor = pColor;
	}

	public int getBubbleColor() {
		return mColor;
	}

	public boolean isSelected() {
		return mSelected;
	}

	public boolean isBlank() {
		return mBlank;
	}

	public void setBlank() {
		mBlank = true;
	}

	public boolean isCounted() {
		return mCounted;
	}

	public void setCounted(boolean counted) {
		mCounted = counted;
	}
}
