/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): the camera
 * input. Constructing it opens the camera; on the GL thread it shows the preview through a
 * SurfaceTexture and draws each new camera frame, turned by the screen orientation.
 */
package project.android.imageprocessing.c;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;

import java.io.IOException;

public class a_2 extends project.android.imageprocessing.input.ImageSource implements SurfaceTexture.OnFrameAvailableListener {
    protected Camera f;
    protected GLSurfaceView r;
    /** Whether the frame is turned by the screen orientation. */
    protected boolean s;
    private int cameraId = 0;
    private boolean front = false;
    private int orientation = 0;
    private SurfaceTexture surfaceTexture;
    private boolean previewing;
    private final float[] matrix = new float[16];
    private int matrixHandle;

    public a_2(GLSurfaceView view) {
        r = view;
        f = Camera.open(cameraId);
        n();
    }

    /** Sets the screen orientation as a Surface rotation (quarter turns). */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        n();
    }

    /** Sets the texture coordinates for the orientation, mirrored for a front camera. */
    public void n() {
        int turns = s ? orientation : 0;
        float[] coordinates = TEXTURE_COORDINATES.clone();
        for (int i = 0; i < coordinates.length; i += 2) {
            for (int t = 0; t < turns; t++) {
                float u = coordinates[i];
                coordinates[i] = coordinates[i + 1];
                coordinates[i + 1] = 1f - u;
            }
            if (front) coordinates[i] = 1f - coordinates[i];
        }
        textureCoordinates = floatBuffer(coordinates);
    }

    /** Configures the camera before the preview starts. */
    public void h() {
    }

    /** Sets the render size once the preview has started. */
    protected void i() {
        Camera.Size size = f.getParameters().getPreviewSize();
        a(size.width, size.height);
    }

    public int getPreviewWidth() {
        return f.getParameters().getPreviewSize().width;
    }

    public int getPreviewHeight() {
        return f.getParameters().getPreviewSize().height;
    }

    /** A touch asks the camera to focus. */
    public void handleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && f != null) {
            f.cancelAutoFocus();
            f.autoFocus(null);
        }
    }

    /** Opens the next camera. */
    public void switchCamera() {
        releaseCamera();
        cameraId = (cameraId + 1) % Math.max(1, Camera.getNumberOfCameras());
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        f = Camera.open(cameraId);
        n();
        r.requestRender();
    }

    public void onPause() {
        releaseCamera();
        r.onPause();
    }

    public void onResume() {
        if (f == null) f = Camera.open(cameraId);
        r.onResume();
        r.requestRender();
    }

    private void releaseCamera() {
        if (f != null) {
            f.stopPreview();
            f.release();
            f = null;
        }
        previewing = false;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        C();
        r.requestRender();
    }

    @Override
    public void o() {
        if (f == null) return;
        if (surfaceTexture == null) {
            int[] texture = new int[1];
            GLES20.glGenTextures(1, texture, 0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            o = texture[0];
            surfaceTexture = new SurfaceTexture(o);
            surfaceTexture.setOnFrameAvailableListener(this);
        }
        if (!previewing) {
            try {
                f.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                Log.e("Camera", "no preview texture", e);
            }
            h();
            f.startPreview();
            previewing = true;
            i();
        }
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(matrix);
        super.o();
    }

    @Override
    protected int textureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    @Override
    protected String b() {
        return "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES u_Texture0;\n" +
                "uniform mat4 u_Matrix;\n" +
                "varying vec2 v_TexCoord;\n" +
                "void main() {\n" +
                "  gl_FragColor = texture2D(u_Texture0, (u_Matrix * vec4(v_TexCoord, 0.0, 1.0)).xy);\n" +
                "}\n";
    }

    @Override
    protected void c() {
        super.c();
        matrixHandle = GLES20.glGetUniformLocation(k, "u_Matrix");
    }

    @Override
    protected void d() {
        super.d();
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, matrix, 0);
    }
}
