// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** A plain colour (nothing is drawn). */
public class Background {
	private Color mColor;

	public Background(float pRed, float pGreen, float pBlue) {
		this(new Color(pRed, pGreen, pBlue));
	}

	public Background(float pRed, float pGreen, float pBlue, float pAlpha) {
		this(new Color(pRed, pGreen, pBlue, pAlpha));
	}

	public Background(Color pColor) {
		mColor = pColor;
	}

	public Color getColor() { return mColor; }
	public void setColor(Color pColor) { mColor = pColor; }
}
