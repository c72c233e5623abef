// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Sets from + (to - from) * done on the entity at each update. */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	protected final float mFromValue, mToValue;

	public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onManagedUpdate(float pSeconds, IEntity pEntity) {
		onSetValue(pEntity, mFromValue + (mToValue - mFromValue) * getPercentageDone());
	}

	protected abstract void onSetValue(IEntity pEntity, float pValue);
}
