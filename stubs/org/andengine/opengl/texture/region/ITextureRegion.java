// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	/** Size of what a sprite shows (one tile for a tiled region). */
	float getWidth();
	float getHeight();
	/** Size taken in the texture. */
	float getTextureWidth();
	float getTextureHeight();
}
