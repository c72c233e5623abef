// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Positioned at its first point; the second point is kept relative to it. */
public class Line extends Entity {
	private final float mX2, mY2, mLineWidth;

	public Line(float pX1, float pY1, float pX2, float pY2, float pLineWidth, VertexBufferObjectManager pVBOM) {
		super(pX1, pY1);
		mX2 = pX2 - pX1;
		mY2 = pY2 - pY1;
		mLineWidth = pLineWidth;
	}

	public float getX2() { return mX + mX2; }
	public float getY2() { return mY + mY2; }
	public float getLineWidth() { return mLineWidth; }
}
