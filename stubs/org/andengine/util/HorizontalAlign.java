// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER
}
