// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	IEntity getParent();
	void setParent(IEntity pParent);
	boolean hasParent();
	boolean detachChild(IEntity pEntity);
	int getChildCount();
	IEntity getChildByIndex(int pIndex);

	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();

	float getScaleX();
	void setScale(float pScale);
	void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	void setAlpha(float pAlpha);

	boolean isVisible();
	void dispose();
	void reset();

	void registerEntityModifier(IEntityModifier pEntityModifier);
	void clearEntityModifiers();

	/** Runs update handlers, then entity modifiers, then children (nothing when ignoring updates). */
	void onUpdate(float pSeconds);

	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
