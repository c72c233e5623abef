/*
 * Turns touches on a bubble's image into board actions on the Map singleton. Press selects the
 * same-coloured group under the finger and shows its points, dragging onto an unselected bubble
 * moves the selection there, and release deletes the selection and clears the point text.
 */
package com.brilera.bubblebreakerhd.Elements.Bubble;

import com.brilera.bubblebreakerhd.Elements.Game.GameHUD;
import com.brilera.bubblebreakerhd.Elements.Game.Map;

import org.andengine.input.touch.TouchEvent;

class TouchListener {
	protected static boolean OnTouch(Bubble pBubble, TouchEvent pSceneTouchEvent) {

		// Touches are ignored while the image has any modifier running, so an animating bubble
		// cannot start a new selection.
		if (pBubble.getImageSprite().getEntityModifierCount() == 0) {
			if (pSceneTouchEvent.isActionDown()) {
				// A selection left by a release off the bubbles is dropped, as on a drag.
				Map.getInstance().DeselectAll();
				Map.getInstance().mSelectedScore = 0;

				int pCount = Map.getInstance().countColor(1, pBubble.getTablePositionX(), pBubble.getTablePositionY(), pBubble.getBubbleColor());
				Map.getInstance().resetCount();

				// A group of one, pCount 1, is not selected and shows no points.
				if (pCount > 1) {
					Map.getInstance().Select(pBubble.getTablePositionX(), pBubble.getTablePositionY(), pBubble.getBubbleColor());
					GameHUD.getInstance().addPointText(pBubble.getTablePositionX(), pBubble.getTablePositionY(), pCount);
				}
			} else if (pSceneTouchEvent.isActionMove()) {
				// Only entering a bubble outside the current selection recounts, so dragging
				// within the group keeps it.
				if (pBubble.isSelected() == false) {
					Map.getInstance().DeselectAll();

					Map.getInstance().mSelectedScore = 0;

					int pCount = Map.getInstance().countColor(1, pBubble.getTablePositionX(), pBubble.getTablePositionY(), pBubble.getBubbleColor());
					Map.getInstance().resetCount();

					if (pCount > 1) {
						Map.getInstance().Select(pBubble.getTablePositionX(), pBubble.getTablePositionY(), pBubble.getBubbleColor());
						GameHUD.getInstance().addPointText(pBubble.getTablePositionX(), pBubble.getTablePositionY(), pCount);
					}

				}
			} else if (pSceneTouchEvent.isActionUp()) {

				// Release on a blank bubble deletes nothing but still clears the point text.
				if (pBubble.isBlank() == false) {
					Map.getInstance().Delete();
				}
				GameHUD.getInstance().deletePointText();
			}
		}
		return true;
	}
}
