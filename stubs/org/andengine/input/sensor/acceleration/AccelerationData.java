// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.input.sensor.acceleration;

/** Pull of gravity in portrait screen axes (y down): upright gives y ~ +9.8, right edge down gives x > 0. */
public class AccelerationData {
	private final float mX, mY, mZ;

	public AccelerationData(float pX, float pY, float pZ) {
		mX = pX;
		mY = pY;
		mZ = pZ;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }

	@Override
	public String toString() {
		return "AccelerationData[x=" + mX + ", y=" + mY + ", z=" + mZ + "]";
	}
}
