// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float getDuration();
	boolean isFinished();
	/** Advances by up to pSeconds; returns the seconds actually used. */
	float onUpdate(float pSeconds, T pItem);
}
