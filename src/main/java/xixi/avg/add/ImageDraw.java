/*
 * Static helpers that draw a line or a rectangle in red on a Canvas, using one Paint shared by all
 * three methods.
 */
package xixi.avg.add;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageDraw {
	/**
	 * Shared by every call; each method sets the colour to red just before drawing, so the colour
	 * never carries over from a caller.
	 */
	private static Paint paint = new Paint();
	
	public static final String C1 = "sk1.png";
	public static final String C2 = "sk2.png";
	public static final String C3 = "sk3.png";
	public static final String C4 = "sk4.png";
	public static final String C5 = "sk5.png";
	public static final String C6 = "sk6.png";
	public static final String C7 = "sk7.png";
	
	public static void drawLine(Canvas canvas, float startX, float startY,
			int stopX, int stopY, String code) {
		paint.setColor(Color.RED);
		
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}
	
	public static final void drawRect(Canvas canvas, Rect rect, String code) {
		paint.setColor(Color.RED);
		
		canvas.drawRect(rect, paint);
	}
	
	public static final void drawRectF(Canvas canvas, RectF rectF, String code) {
		paint.setColor(Color.RED);
		
		canvas.drawRect(rectF, paint);
	}
}
