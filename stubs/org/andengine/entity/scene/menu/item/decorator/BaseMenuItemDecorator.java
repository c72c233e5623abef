// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Wraps a menu item: everything goes to the wrapped item (which so takes the decorator's place in
 * the tree), and selection changes and resets also call the hooks below.
 */
public abstract class BaseMenuItemDecorator implements IMenuItem {
	protected final IMenuItem mMenuItem;

	public BaseMenuItemDecorator(IMenuItem pMenuItem) {
		mMenuItem = pMenuItem;
	}

	protected abstract void onMenuItemSelected(IMenuItem pMenuItem);
	protected abstract void onMenuItemUnselected(IMenuItem pMenuItem);
	protected abstract void onMenuItemReset(IMenuItem pMenuItem);

	public int getID() { return mMenuItem.getID(); }

	public void onSelected() {
		mMenuItem.onSelected();
		onMenuItemSelected(mMenuItem);
	}

	public void onUnselected() {
		mMenuItem.onUnselected();
		onMenuItemUnselected(mMenuItem);
	}

	public void reset() {
		mMenuItem.reset();
		onMenuItemReset(mMenuItem);
	}

	public boolean contains(float pX, float pY) { return mMenuItem.contains(pX, pY); }
	public float[] convertSceneToLocalCoordinates(float pX, float pY) { return mMenuItem.convertSceneToLocalCoordinates(pX, pY); }
	public boolean onAreaTouched(TouchEvent pTouchEvent, float pLocalX, float pLocalY) { return mMenuItem.onAreaTouched(pTouchEvent, pLocalX, pLocalY); }

	public IEntity getParent() { return mMenuItem.getParent(); }
	public void setParent(IEntity pParent) { mMenuItem.setParent(pParent); }
	public boolean hasParent() { return mMenuItem.hasParent(); }
	public boolean detachChild(IEntity pEntity) { return mMenuItem.detachChild(pEntity); }
	public int getChildCount() { return mMenuItem.getChildCount(); }
	public IEntity getChildByIndex(int pIndex) { return mMenuItem.getChildByIndex(pIndex); }

	public float getX() { return mMenuItem.getX(); }
	public float getY() { return mMenuItem.getY(); }
	public void setPosition(float pX, float pY) { mMenuItem.setPosition(pX, pY); }
	public float getWidth() { return mMenuItem.getWidth(); }
	public float getHeight() { return mMenuItem.getHeight(); }

	public float getScaleX() { return mMenuItem.getScaleX(); }
	public void setScale(float pScale) { mMenuItem.setScale(pScale); }
	public void setScaleCenter(float pX, float pY) { mMenuItem.setScaleCenter(pX, pY); }

	public void setAlpha(float pAlpha) { mMenuItem.setAlpha(pAlpha); }

	public boolean isVisible() { return mMenuItem.isVisible(); }
	public void dispose() { mMenuItem.dispose(); }

	public void registerEntityModifier(IEntityModifier pEntityModifier) { mMenuItem.registerEntityModifier(pEntityModifier); }
	public void clearEntityModifiers() { mMenuItem.clearEntityModifiers(); }

	public void onUpdate(float pSeconds) { mMenuItem.onUpdate(pSeconds); }
}
