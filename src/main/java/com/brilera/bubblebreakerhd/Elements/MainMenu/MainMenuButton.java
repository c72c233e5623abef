/*
 * A main-menu entry built on the engine's sprite menu item. It uses the shared menu-button
 * texture, stretched to the requested size, with a text label from the menu font attached as a
 * child and centred on it.
 */
package com.brilera.bubblebreakerhd.Elements.MainMenu;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

/**
 * Main menu item: the menu button texture stretched to pWidth x pHeight with its label centred.
 */
public class MainMenuButton extends SpriteMenuItem
{
	public MainMenuButton(int pID, String pText, float pWidth, float pHeight)
	{
		super(pID, ResourcesManager.getInstance().mMenuButtonTextureRegion, ResourcesManager.getInstance().vbom);
		// Blends by source alpha so the texture's transparent parts let the menu behind show
		// through instead of drawing as solid pixels.
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		setSize(pWidth, pHeight);

		Text label = new Text(0, 0, ResourcesManager.getInstance().mMenuFont, pText, new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
		// The label is centred within the button's own frame: a 300x80 button with a 120x40 label
		// puts the label at (90, 20).
		label.setPosition((getWidth() - label.getWidth()) / 2.0f, (getHeight() - label.getHeight()) / 2.0f);

		attachChild(label);
	}
}
