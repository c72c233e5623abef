// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSeconds);
	void reset();
}
