// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A w x h box at (x, y) (top-left origin). The scale centre follows the box centre until set. */
public abstract class RectangularShape extends Entity implements ITouchArea {
	protected float mWidth, mHeight;
	private boolean mScaleCenterSet;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVBOM) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = pWidth / 2;
		mScaleCenterY = pHeight / 2;
	}

	@Override public float getWidth() { return mWidth; }
	@Override public float getHeight() { return mHeight; }
	public void setHeight(float pHeight) { setSize(mWidth, pHeight); }

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		if (!mScaleCenterSet) {
			mScaleCenterX = pWidth / 2;
			mScaleCenterY = pHeight / 2;
		}
	}

	@Override
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		super.setScaleCenter(pScaleCenterX, pScaleCenterY);
		mScaleCenterSet = true;
	}

	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}

	/** Drawing hook; never called here since nothing is drawn. */
	protected void preDraw(GLState pGLState, Camera pCamera) {
	}

	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	public boolean onAreaTouched(TouchEvent pTouchEvent, float pLocalX, float pLocalY) {
		return false;
	}
}
