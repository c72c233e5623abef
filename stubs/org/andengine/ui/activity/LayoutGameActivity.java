// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

/** Content from a layout resource that holds the RenderSurfaceView. */
public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		setContentView(getLayoutID());
		RenderSurfaceView view = (RenderSurfaceView) findViewById(getRenderSurfaceViewID());
		if (view == null) {
			throw new IllegalStateException("No RenderSurfaceView with id " + getRenderSurfaceViewID() + " in the layout");
		}
		view.setEngine(mEngine);
	}
}
