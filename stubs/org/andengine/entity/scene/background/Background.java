// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Nothing is kept: nothing is drawn. */
public class Background {
	public Background(float pRed, float pGreen, float pBlue, float pAlpha) {
	}

	public Background(Color pColor) {
	}
}
