// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.entity.text;

public enum AutoWrap {
	NONE, WORDS, LETTERS
}
