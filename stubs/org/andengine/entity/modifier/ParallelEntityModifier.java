// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/**
 * Updates all its modifiers with the same seconds. The first of them to finish is reported to
 * onModifierFinished(modifier, item), which ends this modifier and calls onModifierFinished(item).
 */
public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		super(longest(pModifiers));
		mModifiers = pModifiers;
	}

	private static float longest(IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier modifier : pModifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	public float onUpdate(float pSeconds, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		float used = 0;
		for (IEntityModifier modifier : mModifiers) {
			boolean wasFinished = modifier.isFinished();
			used = Math.max(used, modifier.onUpdate(pSeconds, pItem));
			if (!wasFinished && modifier.isFinished() && !mFinished) {
				onModifierFinished(modifier, pItem);
			}
		}
		mSecondsElapsed += used;
		if (mModifiers.length == 0 && !mFinished) {
			onModifierFinished(null, pItem);
		}
		return used;
	}

	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		if (!mFinished) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	@Override
	protected void onManagedUpdate(float pSeconds, IEntity pItem) {
	}
}
