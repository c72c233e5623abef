// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Root of an entity tree, with touch areas and an optional child scene shown over it. A child
 * scene gets this scene as parent (and parent scene) until it is cleared.
 */
public class Scene extends Entity {
	private Scene mParentScene, mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	protected final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(Background pBackground) { }
	public void setBackgroundEnabled(boolean pEnabled) { }

	public void registerTouchArea(ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

	public Scene getChildScene() { return mChildScene; }
	public boolean hasChildScene() { return mChildScene != null; }

	/** Not modal: this scene keeps updating and gets the touches the child scene leaves. */
	public void setChildScene(Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		if (mChildScene != pChildScene) {
			clearChildScene();
			if (pChildScene.mParentScene != null) {
				pChildScene.mParentScene.clearChildScene();
			}
		}
		pChildScene.mParentScene = this;
		pChildScene.setParent(this);
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		Scene child = mChildScene;
		if (child != null) {
			mChildScene = null;
			child.mParentScene = null;
			child.setParent(null);
		}
	}

	/** Closes this scene's own child scene, and this scene as its parent's child scene. */
	public void back() {
		clearChildScene();
		if (mParentScene != null && mParentScene.mChildScene == this) {
			mParentScene.clearChildScene();
		}
	}

	@Override
	public boolean detachChild(IEntity pEntity) {
		if (pEntity != null && pEntity == mChildScene) {
			clearChildScene();
			return true;
		}
		return super.detachChild(pEntity);
	}

	/** Own handlers, modifiers and children unless a child scene is modal for updates; then the child scene. */
	@Override
	public void onUpdate(float pSeconds) {
		if (mChildScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(pSeconds);
		}
		Scene child = mChildScene;
		if (child != null) {
			child.onUpdate(pSeconds);
		}
	}

	/**
	 * The child scene first (a modal one keeps the touch from this scene), then the touch areas
	 * from the last registered to the first, then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
		Scene child = mChildScene;
		if (child != null) {
			if (child.onSceneTouchEvent(pTouchEvent)) {
				return true;
			}
			if (mChildSceneModalTouch) {
				return false;
			}
		}
		float x = pTouchEvent.getX();
		float y = pTouchEvent.getY();
		ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			ITouchArea area = areas.get(i);
			if (mTouchAreas.contains(area) && area.contains(x, y)) {
				float[] local = area.convertSceneToLocalCoordinates(x, y);
				if (onAreaTouched(pTouchEvent, area, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pTouchEvent);
	}

	protected boolean onAreaTouched(TouchEvent pTouchEvent, ITouchArea pTouchArea, float pLocalX, float pLocalY) {
		return pTouchArea.onAreaTouched(pTouchEvent, pLocalX, pLocalY);
	}
}
