package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;

import callback.DismissListener;

/** A ring that empties as the time to type the SMS code runs out; at zero its listener is told. */
public class CircularCountdown extends View {
    public long duration;
    public long startTime;
    public Handler handler;
    public Runnable tickRunnable;
    private DismissListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularCountdown(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(Color.rgb(0, 90, 160));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCustomObjectListener(DismissListener listener) {
        this.listener = listener;
    }

    public long remaining() {
        return Math.max(0, duration - (System.currentTimeMillis() - startTime));
    }

    /** One second on: redraw, and close the dialog once the time is up. */
    public void tick() {
        invalidate();
        if (remaining() == 0) {
            if (listener != null) listener.dismissDialog();
        } else {
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - 8;
        canvas.drawArc(new RectF(4, 4, size + 4, size + 4), -90, 360f * remaining() / Math.max(1, duration), false, paint);
        long seconds = remaining() / 1000;
        canvas.drawText(String.format("%d:%02d", seconds / 60, seconds % 60), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
