/*
 * Static helpers that drive a bubble's sprite animations through AndEngine entity modifiers: the
 * glow fade on select and deselect, sliding to a new cell, and the pop on delete. Each attaches a
 * modifier whose start or finish callback also adjusts visibility, scale or position, so callers
 * only pass the sprites. Delete ends by calling the bubble's refreshPos, which reaches Move and,
 * since the image is hidden by then, places it directly.
 */
package com.brilera.bubblebreakerhd.Elements.Bubble;

import com.brilera.bubblebreakerhd.Elements.Game.Map;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierMatcher;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class Animations {

	public class Speed {

		/**
		 * move is seconds per pixel of travel; the others are durations in seconds.
		 */
		private static final float move = 0.003f;
		private static final float select = 0.25f;
		public static final float delete = 0.5f;
		private static final float startUp = 1.0f;
	}

	static void Select(final Sprite pGlow) {
		// The glow goes from alpha 1 to 0 over 0.25 s, shown at triple scale when the fade starts.
		pGlow.registerEntityModifier(new AlphaModifier(Speed.select, 1.0f, 0.0f) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);

				pGlow.setVisible(true);
				pGlow.setScale(3.0f);
			}
		});
	}

	static void Deselect(final Sprite pGlow) {
		// Runs alpha 0 to 1, then hides the glow and restores scale 1 when done.
		pGlow.registerEntityModifier(new AlphaModifier(Speed.select, 0.0f, 1.0f) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				pGlow.setVisible(false);
				pGlow.setScale(1.0f);
			}
		});
	}

	static void Move(final Sprite pImage, final Sprite pGlow, float fromX, final float toX, float fromY, final float toY) {
		// Duration grows with straight-line distance: a move from (0,0) to (30,40) is 50 pixels,
		// so it takes 50 × 0.003 = 0.15 s.
		float Distance = (float) Math.sqrt((Math.pow((toX - fromX), 2)) + (Math.pow((toY - fromY), 2)));

		MoveModifier mModifier = new MoveModifier(Distance * Speed.move, fromX, toX, fromY, toY) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				// The glow is not animated; it jumps to the target only when the image arrives.
				pGlow.setPosition(toX, toY);
			}
		};

		// With no change in position nothing is registered and the glow is left where it is.
		if ((fromX != toX) || (fromY != toY)) {
			if (pImage.isVisible()) {
				// A move still running is dropped, so the new one alone decides where the bubble ends.
				pImage.unregisterEntityModifiers(new IEntityModifierMatcher() {
					@Override
					public boolean matches(IModifier<IEntity> pModifier) {
						return pModifier instanceof MoveModifier;
					}
				});
				pImage.registerEntityModifier(mModifier);
			} else {
				// A hidden image is placed directly, with no animation.
				pImage.setPosition(toX, toY);
				pGlow.setPosition(toX, toY);
			}
		}
	}

	static void Delete(final Bubble pBubble, final Sprite pImage, final Sprite pGlow) {
		ParallelEntityModifier pEntityModifier = new ParallelEntityModifier(new ScaleModifier(Speed.delete, 1.5f, 3.0f),
				new FadeOutModifier(Speed.delete)) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);

				// Removing the touch area at the start keeps a popping bubble from taking touches.
				Map.getInstance().getGameScene().unregisterTouchArea(pImage);
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				super.onModifierFinished(pModifier, pItem);
				pImage.setVisible(false);
				pImage.setScale(1.0f);
				pGlow.setScale(1.0f);
				// refreshPos moves the now-hidden image to its current cell at once.
				pBubble.refreshPos();
			}
		};

		pImage.registerEntityModifier(pEntityModifier);
	}

}
