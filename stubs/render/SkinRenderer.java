// Stand-in for the 3D skin renderer (a renderer is not rebuilt here): it keeps the state the
// viewer gives it and clears the surface to one plain colour.
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SkinRenderer implements GLSurfaceView.Renderer {
    public final Animator animator = new Animator();
    public final Context context;
    public final int textureRes;
    public Bitmap bitmap;
    public boolean speedEnabled;
    public int rotationAngle;

    public SkinRenderer(Context context, int textureRes, boolean unused) {
        this.context = context;
        this.textureRes = textureRes;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSpeedEnabled(boolean speedEnabled) {
        this.speedEnabled = speedEnabled;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.3f, 0.6f, 0.9f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    /** The walk animation: on or off. */
    public static class Animator {
        public boolean running;

        public void setRunning(boolean running) {
            this.running = running;
        }
    }
}
