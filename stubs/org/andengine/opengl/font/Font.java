// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Measures text with an android.graphics.Paint set up from the typeface and size. */
public class Font {
	protected final ITexture mTexture;
	protected final float mSize;
	protected final Paint mPaint = new Paint();

	public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mTexture = pTexture;
		mSize = pSize;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public void load() {
		mTexture.load();
	}

	/** Paint's width; when Paint has no real font metrics (Robolectric legacy graphics), 0.6 x size per character. */
	public float measureText(String pText) {
		return hasRealMetrics() ? mPaint.measureText(pText) : pText.length() * mSize * 0.6f;
	}

	/** Paint's descent - ascent; without real font metrics, 1.2 x size. */
	public float getLineHeight() {
		return hasRealMetrics() ? paintLineHeight() : mSize * 1.2f;
	}

	private boolean hasRealMetrics() {
		return paintLineHeight() > 0;
	}

	private float paintLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
