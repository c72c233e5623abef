// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

/** No real packing: fails when a region (with spacing and padding) is too big or all of them can't fit by area. */
public class BlackPawnTextureAtlasBuilder<T extends ITexture> implements ITextureAtlasBuilder<T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	public void build(T pTextureAtlas, List<ITextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		float width = pTextureAtlas.getWidth() - 2 * mBorderSpacing;
		float height = pTextureAtlas.getHeight() - 2 * mBorderSpacing;
		float area = 0;
		for (ITextureRegion region : pTextureRegions) {
			float w = region.getTextureWidth() + 2 * mSourcePadding;
			float h = region.getTextureHeight() + 2 * mSourcePadding;
			if (w > width || h > height) {
				throw new TextureAtlasBuilderException("Region " + w + "x" + h + " does not fit the atlas");
			}
			area += (w + mSourceSpacing) * (h + mSourceSpacing);
		}
		if (area > (width + mSourceSpacing) * (height + mSourceSpacing)) {
			throw new TextureAtlasBuilderException("Regions do not fit the atlas");
		}
	}
}
