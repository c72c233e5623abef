// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	ITexture getTexture();
	/** Size of what a sprite shows (one tile for a tiled region). */
	float getWidth();
	float getHeight();
	/** Size taken in the texture. */
	float getTextureWidth();
	float getTextureHeight();
}
