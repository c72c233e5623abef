// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tracks a tile index; setting one outside 0 to tile count minus one throws
 * IndexOutOfBoundsException and keeps the old index.
 */
public class TiledSprite extends Sprite {
	private int mCurrentTileIndex;

	/** Takes the size of one tile. */
	public TiledSprite(float pX, float pY, ITiledTextureRegion pTiledRegion, VertexBufferObjectManager pVBOM) {
		super(pX, pY, pTiledRegion, pVBOM);
	}

	public TiledSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledRegion, VertexBufferObjectManager pVBOM) {
		super(pX, pY, pWidth, pHeight, pTiledRegion, pVBOM);
	}

	public ITiledTextureRegion getTiledTextureRegion() { return (ITiledTextureRegion) mTextureRegion; }
	public int getTileCount() { return getTiledTextureRegion().getTileCount(); }
	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= getTileCount()) {
			throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + getTileCount());
		}
		mCurrentTileIndex = pCurrentTileIndex;
	}
}
