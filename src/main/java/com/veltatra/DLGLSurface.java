/*
 * Every GL callback and back-press query goes to static native methods, which receive no reference
 * to this view. Renderer callbacks run on GLSurfaceView's own GL thread, while backButton runs on
 * its caller's thread.
 */
package com.veltatra;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view that the native engine (libdlgl) draws into. Its renderer hands surface creation,
 * size changes and each frame to the engine.
 */
public class DLGLSurface extends GLSurfaceView {

	public DLGLSurface(Context context) {
		super(context);
		// setRenderer may be called only once per view. With no render mode set, rendering is
		// continuous.
		setRenderer(new Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				nativeInit();
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				nativeResize(width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				nativeRender();
			}
		});
	}

	/**
	 * Asks the engine about a back press: true leaves it to Android, false means the engine
	 * handled it.
	 */
	public boolean backButton() {
		return nativeBackButton();
	}

	private static native void nativeInit();
	private static native void nativeResize(int width, int height);
	private static native void nativeRender();
	private static native boolean nativeBackButton();
}
