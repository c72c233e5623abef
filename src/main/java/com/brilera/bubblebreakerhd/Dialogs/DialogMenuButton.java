/*
 * A dialog menu item whose sprite carries a text label kept centered inside it. The two-argument
 * form uses the dialog button texture at its own size; the sized form stretches the dialog
 * background texture to the given width and height. setText re-centers after each change, since
 * the label width follows its text.
 */
package com.brilera.bubblebreakerhd.Dialogs;

import com.brilera.bubblebreakerhd.Managers.ResourcesManager;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class DialogMenuButton extends SpriteMenuItem
{
	private Text Label;
	
	public DialogMenuButton(int pID, String pText)
	{
		super(pID, ResourcesManager.getInstance().mDialogButtonTextureRegion, ResourcesManager.getInstance().vbom);
		// Standard alpha blending so transparent parts of the texture mix with what lies behind
		// the button.
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		Label = new Text(10, 10, ResourcesManager.getInstance().mGameFont, pText, new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
        Label.setPosition((getWidth()-Label.getWidth())/2.0f, (getHeight()-Label.getHeight())/2.0f);
		
		attachChild(Label);
	}
	
	public DialogMenuButton(int pID, String pText, float pWidth, float pHeight)
	{
		super(pID, ResourcesManager.getInstance().mDialogBackgroundTextureRegion, ResourcesManager.getInstance().vbom);
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Size is set before the label exists so its centering uses the requested width and
		// height.
		setSize(pWidth, pHeight);
		
		Label = new Text(10, 10, ResourcesManager.getInstance().mGameFont, pText, new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
        Label.setPosition((getWidth()-Label.getWidth())/2.0f, (getHeight()-Label.getHeight())/2.0f);
		
		attachChild(Label);
	}
	
	public void setText(String pText)
	{
        Label.setText(pText);
        Label.setPosition((getWidth()-Label.getWidth())/2.0f, (getHeight()-Label.getHeight())/2.0f);
	}
}
