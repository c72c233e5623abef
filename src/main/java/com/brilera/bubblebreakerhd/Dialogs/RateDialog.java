/*
 * Dialog asking the player to rate the app, with a wrapped description under the title and Yes/No
 * items. Yes opens the app's store page through an ACTION_VIEW intent and then closes the dialog;
 * No only closes it. The background is 260 high, taller than the 160 of the exit and pause
 * dialogs, leaving room for the description above the buttons, which setButtonsPosition anchors 15
 * pixels above the bottom edge.
 */
package com.brilera.bubblebreakerhd.Dialogs;

import android.content.Intent;
import android.net.Uri;

import com.brilera.bubblebreakerhd.GameActivity;
import com.brilera.bubblebreakerhd.Elements.MainMenu.GradualScaleMenuItemDecorator;
import com.brilera.bubblebreakerhd.Managers.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;

public class RateDialog extends BaseDialog implements MenuScene.IOnMenuItemClickListener {

	private static final int YES = 0;

	private static final int NO = 1;

	/**
	 * Built in a field initializer, so the font and buffer manager are read from ResourcesManager
	 * when the dialog is created; (10, 60) is relative to the background once attached to it.
	 */
	private Text mDescription = new Text(10, 60, ResourcesManager.getInstance().mGameFont,
			"If you like Bubble Breaker HD , please take a moment to rate it.", ResourcesManager.getInstance().vbom);
	private IMenuItem mYesMenuItem;
	private IMenuItem mNoMenuItem;

	public RateDialog(Camera pCamera) {
		super(pCamera, "Rate Bubble Breaker HD");

		// LETTERS wrapping may break a line at any character, within the background width less 25
		// pixels.
		mDescription.setAutoWrap(AutoWrap.LETTERS);
		mDescription.setAutoWrapWidth(mBackground.getWidth() - 25);

		mBackground.attachChild(mDescription);

		mYesMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(YES, "Yes", 200, 60),
				1.05f, 1.0f, 0.25f);
		addMenuItem(mYesMenuItem);

		mNoMenuItem = new GradualScaleMenuItemDecorator(new DialogMenuButton(NO, "No", 200, 60),
				1.05f, 1.0f, 0.25f);
		addMenuItem(mNoMenuItem);

		mYesMenuItem.setScaleCenter(mYesMenuItem.getWidth() / 2, mYesMenuItem.getHeight() / 2);
		mNoMenuItem.setScaleCenter(mNoMenuItem.getWidth() / 2, mNoMenuItem.getHeight() / 2);

		setBackgroundHeight();
		setButtonsPosition();

		setBackgroundEnabled(false);
		setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		// YES opens the app's page in the store and closes the dialog.
		switch (pMenuItem.getID()) {
		case YES:
			// The URI is the market scheme with the running package name appended after id=.
			GameActivity.act.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + GameActivity.act.getPackageName())));
			// back() runs right after startActivity, so the dialog is already closed when the
			// player comes back.
			back();
			// break leads to the shared return true below, giving the same result as NO.
			break;
		case NO:
			back();
			return true;
		default:
			return false;
		}
		return true;
	}

	@Override
	public void reset() {
		super.reset();

		setButtonsPosition();
	}

	@Override
	protected void setBackgroundHeight() {
		mBackground.setHeight(260);
	}

	@Override
	protected void setButtonsPosition() {
		mYesMenuItem.setPosition(35, mBackground.getY() + mBackground.getHeight() - mYesMenuItem.getHeight() - 15);
		mNoMenuItem.setPosition(245, mBackground.getY() + mBackground.getHeight() - mNoMenuItem.getHeight() - 15);

		mYesMenuItem.setAlpha(1);
		mNoMenuItem.setAlpha(1);
	}

}
