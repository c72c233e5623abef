// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Menu items are attached and registered as touch areas. Down/move on an item selects it, up on
 * an item clicks it; a touch on no item unselects and goes on to the other touch areas.
 */
public class MenuScene extends CameraScene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	/** Vertical gap between items laid out by buildAnimations(). */
	public static final float MENU_ITEM_SPACING = 10;

	protected final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;
	private boolean mMenuItemTouched;

	public MenuScene(Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pListener) { mOnMenuItemClickListener = pListener; }

	/** Lays the items out: each centred on the camera width, the stack centred on its height. */
	public void buildAnimations() {
		if (mCamera == null || mMenuItems.isEmpty()) {
			return;
		}
		float total = MENU_ITEM_SPACING * (mMenuItems.size() - 1);
		for (IMenuItem item : mMenuItems) {
			total += item.getHeight();
		}
		float y = (mCamera.getHeight() - total) / 2;
		for (IMenuItem item : mMenuItems) {
			item.setPosition((mCamera.getWidth() - item.getWidth()) / 2, y);
			y += item.getHeight() + MENU_ITEM_SPACING;
		}
	}

	@Override
	public void back() {
		super.back();
		reset();
	}

	/** Visible, scale 1, alpha 1; every item reset; layout of buildAnimations() again. */
	@Override
	public void reset() {
		super.reset();
		mSelectedMenuItem = null;
		for (IMenuItem item : new ArrayList<IMenuItem>(mMenuItems)) {
			item.reset();
		}
		buildAnimations();
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
		mMenuItemTouched = false;
		boolean handled = super.onSceneTouchEvent(pTouchEvent);
		if (!mMenuItemTouched) {
			select(null);
		}
		return handled;
	}

	@Override
	protected boolean onAreaTouched(TouchEvent pTouchEvent, ITouchArea pTouchArea, float pLocalX, float pLocalY) {
		if (!(pTouchArea instanceof IMenuItem) || !mMenuItems.contains(pTouchArea)) {
			return super.onAreaTouched(pTouchEvent, pTouchArea, pLocalX, pLocalY);
		}
		IMenuItem item = (IMenuItem) pTouchArea;
		mMenuItemTouched = true;
		switch (pTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
			case TouchEvent.ACTION_MOVE:
				select(item);
				return true;
			case TouchEvent.ACTION_UP:
				if (mSelectedMenuItem != item) {
					select(null);
				}
				mSelectedMenuItem = null;
				boolean clicked = mOnMenuItemClickListener != null
						&& mOnMenuItemClickListener.onMenuItemClicked(this, item, pLocalX, pLocalY);
				item.onUnselected();
				return clicked;
			default:
				select(null);
				return false;
		}
	}

	private void select(IMenuItem pMenuItem) {
		if (mSelectedMenuItem == pMenuItem) {
			return;
		}
		IMenuItem previous = mSelectedMenuItem;
		mSelectedMenuItem = pMenuItem;
		if (previous != null) {
			previous.onUnselected();
		}
		if (pMenuItem != null) {
			pMenuItem.onSelected();
		}
	}
}
