/*
 * Lets the user drag an ImageView with one finger and pinch-zoom it with two by editing a matrix.
 * Each gesture snapshots savedMatrix and rebuilds matrix from it on every move, so each movement
 * is measured from the gesture's start rather than added up per event.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ZoomTouchListener implements View.OnTouchListener {

	public ImageView imageView;   
	Matrix matrix = new Matrix();  
	Matrix savedMatrix = new Matrix();   
	
	// 0 = idle, 1 = drag, 2 = zoom
	int mode = 0;  
	
	PointF start = new PointF();  
	PointF mid = new PointF();  
	float oldDist = 1f; 
	
	public ZoomTouchListener(ImageView imageView) {
		this.imageView = imageView;
	}
	
	@SuppressLint("FloatMath")
	private float spacing(MotionEvent event) {   
		float x = event.getX(0) - event.getX(1);  
		float y = event.getY(0) - event.getY(1);  
		return FloatMath.sqrt(x * x + y * y);  
	}  

	private void midPoint(PointF point, MotionEvent event) {   
		float x = event.getX(0) + event.getX(1);  
		float y = event.getY(0) + event.getY(1);  
		point.set(x / 2, y / 2);  
	} 
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The MATRIX scale type is needed for setImageMatrix to take effect.
		imageView.setScaleType(ImageView.ScaleType.MATRIX); 
		ImageView image = (ImageView) view;  
	    switch (event.getAction() & MotionEvent.ACTION_MASK) {   
	    	case MotionEvent.ACTION_DOWN: 
	    		matrix.set(image.getImageMatrix());  
	        	savedMatrix.set(matrix);  
	        	start.set(event.getX(), event.getY());  
	        	mode = 1;  
	        	break;   
	    	case MotionEvent.ACTION_POINTER_DOWN: 
	    		oldDist = spacing(event);  
	    		// Two fingers closer than 10 px don't start a zoom, which also keeps oldDist from
	    		// being a near-zero divisor.
	    		if (oldDist > 10f) {  
	    			savedMatrix.set(matrix);  
	    			midPoint(mid, event);  
	    			mode = 2;  
	    		}  
	    		break;  
	    	case MotionEvent.ACTION_POINTER_UP: 
	    	case MotionEvent.ACTION_UP:   
	    		// Lifting any finger ends the gesture; the remaining finger does not drag until a
	    		// new down.
	    		mode = 0;
	    		break;  
	    	case MotionEvent.ACTION_MOVE:   
	    		if (mode == 1) {  
	    			matrix.set(savedMatrix); 
	    			float dx = event.getX() - start.x;  
	    			float dy = event.getY() - start.y;  
	    			matrix.postTranslate(dx, dy);  
	    		} else if (mode == 2) {  
	    			float newDist = spacing(event);  
	    			if (newDist > 10f) {  
	    				matrix.set(savedMatrix);  
	    				// Example: fingers 100 px apart moving to 150 px scale the saved image 1.5
	    				// times around their starting midpoint.
	    				float scale = newDist / oldDist;  
	    				matrix.postScale(scale, scale, mid.x, mid.y); 
	    			}  
	    		}  
	    		break;
	    }  
	    image.setImageMatrix(matrix);  
		// Consumes every event, so the view gets no click or long press from these touches.
		return true;
	}

}
