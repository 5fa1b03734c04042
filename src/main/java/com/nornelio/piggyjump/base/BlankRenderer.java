package com.nornelio.piggyjump.base;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Every callback is empty and the context is not kept. Surfaces using this renderer get no setup,
 * no resize handling and no drawing.
 */
public class BlankRenderer implements GLSurfaceView.Renderer {

    /**
     * Constructor of blank renderer.
     * 
     * @param context is parent application's context. Ignored at the moment.
     */
    public BlankRenderer(Context context) {

    }

    /**
     * {@link GLSurfaceView.Renderer} interface implementation method.
     * 
     * @param gl Object handling the rendering pipeline
     * @see android.opengl.GLSurfaceView.Renderer#onDrawFrame(javax.microedition.khronos.opengles.GL10)
     */
    @Override
    public void onDrawFrame(GL10 gl) {

    }

    /**
     * {@link GLSurfaceView.Renderer} interface implementation method.
     * 
     * @param gl Object handling the rendering pipeline
     * @param width new width of the surface in pixels
     * @param height new height of the surface in pixels
     * @see android.opengl.GLSurfaceView.Renderer#onSurfaceChanged(javax.microedition.khronos.opengles.GL10, int, int)
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    /**
     * {@link GLSurfaceView.Renderer} interface implementation method.
     * 
     * @param gl Object handling the rendering pipeline
     * @param config Composition of the surface
     * @see android.opengl.GLSurfaceView.Renderer#onSurfaceCreated(javax.microedition.khronos.opengles.GL10,
     *      javax.microedition.khronos.egl.EGLConfig)
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {

    }
}
