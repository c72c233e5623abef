// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.util.modifier;

/** Calls onModifierStarted(item) on its first update and onModifierFinished(item) once its duration has run. */
public abstract class BaseModifier<T> implements IModifier<T> {
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mStarted, mFinished;

	public BaseModifier(float pDuration) {
		mDuration = pDuration;
	}

	public float getDuration() { return mDuration; }
	public boolean isFinished() { return mFinished; }

	public float onUpdate(float pSeconds, T pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		float remaining = mDuration - mSecondsElapsed;
		float used = Math.max(0, Math.min(pSeconds, remaining));
		mSecondsElapsed = (pSeconds >= remaining) ? mDuration : mSecondsElapsed + used;
		onManagedUpdate(used, pItem);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	/** Applies the state for getSecondsElapsed(). */
	protected abstract void onManagedUpdate(float pSeconds, T pItem);

	protected void onModifierStarted(T pItem) {
	}

	protected void onModifierFinished(T pItem) {
	}

	/** Share of the duration done, 0..1 (1 for a zero duration). */
	protected float getPercentageDone() {
		return (mDuration <= 0) ? 1 : Math.min(1, mSecondsElapsed / mDuration);
	}
}
