// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
	protected final ITextureRegion mTextureRegion;

	/** Takes the region's size. */
	public Sprite(float pX, float pY, ITextureRegion pRegion, VertexBufferObjectManager pVBOM) {
		this(pX, pY, pRegion.getWidth(), pRegion.getHeight(), pRegion, pVBOM);
	}

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pRegion, VertexBufferObjectManager pVBOM) {
		super(pX, pY, pWidth, pHeight, pVBOM);
		mTextureRegion = pRegion;
	}

	public ITextureRegion getTextureRegion() { return mTextureRegion; }
}
