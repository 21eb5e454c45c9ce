/*
 * Turns horizontal drags into a running rotation angle and passes it to the SkinRenderer as an
 * int. bindRenderer sets the renderer and density, and touch events fall through to GLSurfaceView
 * until it has been called. angle and lastX carry state from one touch event to the next.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreRenderSkins;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import render.SkinRenderer;

/**
 * GL view of the skin viewer. Dragging sideways turns the model, one degree per dp. The viewer
 * blocks this with an OnTouchListener while it rotates the model itself.
 */
public class OnestoreSurfVwGL extends GLSurfaceView {
    public SkinRenderer renderer;
    /**
     * Pixels per dp. With the default 1, one pixel of drag counts as one degree.
     */
    public float density = 1f;
    /**
     * Adds up without wrapping at 360. Being a float, it keeps sub-degree moves. Example: density
     * 2.5 and a 10-pixel drag add 4 degrees.
     */
    public float angle;
    public float lastX;

    public OnestoreSurfVwGL(Context context) {
        super(context);
    }

    public OnestoreSurfVwGL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must come after setEGLConfigChooser and before setRenderMode, like setRenderer itself.
     */
    public void bindRenderer(SkinRenderer renderer, float density) {
        this.renderer = renderer;
        this.density = density;
        setRenderer(renderer);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (renderer != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
                // Returning true on ACTION_DOWN claims the gesture, which is what makes the
                // following ACTION_MOVE events arrive here.
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                angle += (event.getX() - lastX) / density;
                lastX = event.getX();
                // The cast truncates toward zero, so 4.8 becomes 4 and -4.8 becomes -4.
                renderer.setRotationAngle((int) angle);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
