// Stand-in for the AppBrain SDK's helper library: finds a text size that fits a box.
package cmn;

import android.graphics.Paint;

public final class l {
    private l() {}

    /**
     * Largest size from maxSize down to 1 at which the text (lines split at tabs, at least minLines
     * lines) fits w wide and h high when measured with the paint; the paint's size is restored.
     */
    public static float a(String text, int w, int h, int minLines, int maxSize, Paint paint) {
        String[] lines = text == null ? new String[] { "" } : text.split("\t");
        int lineCount = Math.max(Math.max(minLines, 1), lines.length);
        float saved = paint.getTextSize();
        try {
            for (int size = maxSize; size > 1; size--) {
                paint.setTextSize(size);
                float widest = 0;
                for (String line : lines) widest = Math.max(widest, paint.measureText(line));
                float height = lineCount * paint.getFontSpacing();
                if (widest <= w && height <= h) return size;
            }
            return 1;
        } finally {
            paint.setTextSize(saved);
        }
    }
}
