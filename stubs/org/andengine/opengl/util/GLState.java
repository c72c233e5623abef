// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.opengl.util;

/** No GL state: nothing is drawn. */
public class GLState {
	public void enableDither() { }
}
