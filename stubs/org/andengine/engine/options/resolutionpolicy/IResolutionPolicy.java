// Stand-in for AndEngine (GLES2 API) used by the game under Robolectric: no drawing.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
