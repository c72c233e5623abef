// Stand-in helper for the AppBrain SDK's shaders: a top-to-bottom gradient of two colours, or a radial one from the centre.
package com.appbrain.a;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

class Gradient extends ShapeDrawable.ShaderFactory {
    private final int from, to;
    private final boolean radial;

    Gradient(int from, int to, boolean radial) {
        this.from = from;
        this.to = to;
        this.radial = radial;
    }

    @Override
    public Shader resize(int width, int height) {
        if (!radial) return new LinearGradient(0, 0, 0, height, from, to, Shader.TileMode.CLAMP);
        float radius = Math.max(1, Math.min(width, height) / 2f);
        return new RadialGradient(width / 2f, height / 2f, radius, from, to, Shader.TileMode.CLAMP);
    }
}
