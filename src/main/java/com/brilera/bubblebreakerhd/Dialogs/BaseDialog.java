/*
 * Abstract base for menu-scene dialogs: it attaches a background sprite at (20, 350) sized 440 by
 * 180 and a title text centered across a 480-unit width, 15 units below the background's top, then
 * scaled to 0.95. Subclasses provide setButtonsPosition and setBackgroundHeight.
 */
package com.brilera.bubblebreakerhd.Dialogs;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public abstract class BaseDialog extends MenuScene
{	
	/**
	 * Field initializers run before the constructor body, so the background exists when the title
	 * is placed against it.
	 */
	protected Sprite mBackground = new Sprite(20,350,440,180,
			ResourcesManager.getInstance().mDialogBackgroundTextureRegion,
			ResourcesManager.getInstance().vbom);
	
	protected abstract void setButtonsPosition();
	protected abstract void setBackgroundHeight();
	
	protected Text mTitle;
	
	public BaseDialog(Camera pCamera, String pTitleText)
	{		
		super(pCamera);
		
		attachChild(mBackground);		

		mTitle = new Text(0,0,
				ResourcesManager.getInstance().mGameFont,
				pTitleText,
				new TextOptions(HorizontalAlign.LEFT),
				ResourcesManager.getInstance().vbom);
		mTitle.setPosition((480-mTitle.getWidth())/2.0f, mBackground.getY()+15);
		mTitle.setScale(0.95f);
		attachChild(mTitle);
	}	
}
