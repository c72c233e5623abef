// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.text;

import java.util.ArrayList;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Size = widest line x (lines x line height), measured by the font (android.graphics.Paint). */
public class Text extends RectangularShape {
	protected final Font mFont;
	protected CharSequence mText;
	protected AutoWrap mAutoWrap = AutoWrap.NONE;
	protected float mAutoWrapWidth;
	protected final ArrayList<CharSequence> mLines = new ArrayList<CharSequence>();
	protected final int mCharactersMaximum;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVBOM) {
		this(pX, pY, pFont, pText, new TextOptions(), pVBOM);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, TextOptions pTextOptions, VertexBufferObjectManager pVBOM) {
		this(pX, pY, pFont, pText, pText.length(), pTextOptions, pVBOM);
	}

	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVBOM) {
		super(pX, pY, 0, 0, pVBOM);
		mFont = pFont;
		mText = pText;
		mCharactersMaximum = pCharactersMaximum;
		updateLines();
	}

	public CharSequence getText() { return mText; }

	/** As the engine, refuses a text longer than the capacity given at construction. */
	public void setText(CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			// The engine throws its OutOfCharactersException here; this stub throws
			// IllegalStateException instead, so a catch for the engine's type will not see it.
			throw new IllegalStateException("Text of " + pText.length() + " characters, capacity " + mCharactersMaximum);
		}
		mText = pText;
		updateLines();
	}

	public void setAutoWrap(AutoWrap pAutoWrap) {
		mAutoWrap = pAutoWrap;
		updateLines();
	}

	public void setAutoWrapWidth(float pAutoWrapWidth) {
		mAutoWrapWidth = pAutoWrapWidth;
		updateLines();
	}

	private void updateLines() {
		mLines.clear();
		boolean wrap = mAutoWrap != AutoWrap.NONE && mAutoWrapWidth > 0;
		for (String paragraph : mText.toString().split("\n", -1)) {
			if (wrap) {
				wrap(paragraph, mAutoWrap == AutoWrap.WORDS);
			} else {
				mLines.add(paragraph);
			}
		}
		float width = 0;
		for (CharSequence line : mLines) {
			width = Math.max(width, mFont.measureText(line.toString()));
		}
		super.setSize(width, mLines.size() * mFont.getLineHeight());
	}

	private void wrap(String pParagraph, boolean pWords) {
		String[] pieces = pWords ? pParagraph.split(" ", -1) : pParagraph.split("");
		String separator = pWords ? " " : "";
		String line = "";
		for (int i = 0; i < pieces.length; i++) {
			String candidate = (i == 0) ? pieces[i] : line + separator + pieces[i];
			if (i > 0 && !line.isEmpty() && mFont.measureText(candidate) > mAutoWrapWidth) {
				mLines.add(line);
				line = pWords ? pieces[i] : pieces[i].trim();
			} else {
				line = candidate;
			}
		}
		mLines.add(line);
	}
}
