// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions() {
	}

	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
