// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.extension.svg.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** The SVG is only checked to exist (a missing one throws IllegalArgumentException); regions get the size asked for. */
public final class SVGBitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private SVGBitmapTextureAtlasTextureRegionFactory() {
	}

	/**
	 * The engine throws when the base path is neither empty nor ends in a slash; this stub stores
	 * any string and joins it to asset names as it is.
	 */
	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pWidth, int pHeight) {
		checkAsset(pContext, pAssetPath);
		TextureRegion region = new TextureRegion(pAtlas, 0, 0, pWidth, pHeight);
		pAtlas.addTextureRegion(region);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		checkAsset(pContext, pAssetPath);
		TiledTextureRegion region = new TiledTextureRegion(pAtlas, 0, 0, pWidth, pHeight, pTileColumns, pTileRows);
		pAtlas.addTextureRegion(region);
		return region;
	}

	private static void checkAsset(Context pContext, String pAssetPath) {
		String path = sAssetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(path).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to load asset: " + path, e);
		}
	}
}
