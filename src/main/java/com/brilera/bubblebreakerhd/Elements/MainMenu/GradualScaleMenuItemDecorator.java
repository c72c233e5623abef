/*
 * Wraps a menu item so that selecting, unselecting or resetting it animates its scale over a fixed
 * duration instead of jumping. The constructor sets the item straight to the unselected scale.
 * Each callback clears any running modifier, then registers a ScaleModifier that starts from the
 * current X scale, so an interrupted tween continues from wherever it stopped.
 */
package com.brilera.bubblebreakerhd.Elements.MainMenu;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.decorator.BaseMenuItemDecorator;

public class GradualScaleMenuItemDecorator extends BaseMenuItemDecorator {
	// ===========================================================
	// Fields
	// ===========================================================

	private final float mDuration;
	private final float mSelectedScale;
	private final float mUnselectedScale;

	// ===========================================================
	// Constructors
	// ===========================================================

	public GradualScaleMenuItemDecorator(final IMenuItem pMenuItem,
			final float pSelectedScale, final float pUnselectedScale,
			final float pDuration) {
		super(pMenuItem);
		this.mSelectedScale = pSelectedScale;
		this.mUnselectedScale = pUnselectedScale;
		this.mDuration = pDuration;
		// Applied directly, without a tween, so the item is already at rest size before any
		// selection callback runs.
		pMenuItem.setScale(this.mUnselectedScale);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onMenuItemSelected(final IMenuItem pMenuItem) {
		// Clearing first stops a half-finished unselect tween from competing with the new one, and
		// starting from getScaleX keeps the motion continuous.
		this.clearEntityModifiers();
		this.registerEntityModifier(new ScaleModifier(this.mDuration,
				this.getScaleX(), this.mSelectedScale));
	}

	@Override
	public void onMenuItemUnselected(final IMenuItem pMenuItem) {
		this.clearEntityModifiers();
		this.registerEntityModifier(new ScaleModifier(this.mDuration,
				this.getScaleX(), this.mUnselectedScale));
	}

	@Override
	public void onMenuItemReset(final IMenuItem pMenuItem) {
		this.clearEntityModifiers();
		// A reset only animates when needed; if the item is already at the unselected scale,
		// clearing the modifiers is enough.
		if (this.getScaleX() != this.mUnselectedScale)
			this.registerEntityModifier(new ScaleModifier(this.mDuration,
					this.getScaleX(), this.mUnselectedScale));
	}
}
