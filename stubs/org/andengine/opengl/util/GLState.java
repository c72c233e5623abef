// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.opengl.util;

/** Only remembers the dither flag. */
public class GLState {
	private boolean mDither;

	public void enableDither() { mDither = true; }
	public void disableDither() { mDither = false; }
	public boolean isDitherEnabled() { return mDither; }
}
