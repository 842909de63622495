/*
 * Stand-in for libdlgl, the native engine (a renderer, not rebuilt here): it takes the calls of
 * DLGLSurface, draws nothing and leaves every back press to Android.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_veltatra_DLGLSurface_nativeInit(JNIEnv *env, jclass cls)
{
}

JNIEXPORT void JNICALL Java_com_veltatra_DLGLSurface_nativeResize(JNIEnv *env, jclass cls, jint width, jint height)
{
}

JNIEXPORT void JNICALL Java_com_veltatra_DLGLSurface_nativeRender(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jboolean JNICALL Java_com_veltatra_DLGLSurface_nativeBackButton(JNIEnv *env, jclass cls)
{
	return JNI_TRUE;
}
