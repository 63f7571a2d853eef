// Stand-in for the miniequalizerlibrary view (not served): three bars that bounce while playing.
package es.claucookie.miniequalizerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {
    private final Paint paint = new Paint();
    private boolean animating;
    private int frame;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Color is fixed and XML attributes are ignored, while the real view reads its bar color
        // and duration from them.
        paint.setColor(Color.parseColor("#2E7D32"));
    }

    public void animateBars() {
        animating = true;
        invalidate();
    }

    public void stopBars() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int barWidth = getWidth() / 5;
        for (int i = 0; i < 3; i++) {
            float level = animating ? 0.3f + 0.7f * (((frame + i * 3) % 7) / 6f) : 0.3f;
            float left = barWidth * (2 * i);
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
        if (animating) {
            frame++;
            postInvalidateDelayed(120);
        }
    }
}
