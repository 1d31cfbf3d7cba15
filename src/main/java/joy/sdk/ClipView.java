/*
 * Draws a translucent dark mask over the whole view and leaves a centered 300-pixel square clear.
 * It builds the mask from four rectangles: a full-width band above the square, one below it, and
 * two side strips level with it.
 */
package joy.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {

	public ClipView(Context context) {
		super(context);
	}
	
	public ClipView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);

	    final int viewWidth = getWidth();
	    final int viewHeight = getHeight();

	    final int s = 300;
	    // For a view 1000 pixels high, topBound is 350 and bottomBound is 650.
	    int topBound = (viewHeight - s)/2;
		int bottomBound = topBound + s;

	    Paint paint = new Paint();
	    // The alpha byte 0xAA keeps the mask partly see-through.
	    paint.setColor(0xAA000000);
	    
	    
	    canvas.drawRect(0, 0, viewWidth, topBound, paint);
	    // For a view 800 pixels wide, the left strip ends at 250 and the right strip starts at
	    // 550.
	    canvas.drawRect(0, topBound, (viewWidth - s)/2, bottomBound, paint);
	    canvas.drawRect((viewWidth - s)/2 + s, topBound, viewWidth, bottomBound, paint);
	    canvas.drawRect(0, bottomBound, viewWidth, viewHeight, paint);
	}

}
