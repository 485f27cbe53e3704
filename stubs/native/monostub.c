/*
 * Stands in for the native part of the .NET for Android runtime, which cannot run on a plain JVM:
 * binds a Java callable wrapper's native method to a function that hands the instance and its
 * arguments to mono.android.Runtime.dispatch, which finds the managed handler.
 */
#include <jni.h>

static jclass runtime_class;
static jclass object_class;
static jmethodID dispatch_method;

static void dispatch (JNIEnv *env, jobject self, jsize count, jobject a, jobject b)
{
	jobjectArray args = (*env)->NewObjectArray (env, count, object_class, NULL);
	if (args == NULL)
		return;
	(*env)->SetObjectArrayElement (env, args, 0, a);
	if (count > 1)
		(*env)->SetObjectArrayElement (env, args, 1, b);
	/* An exception thrown by dispatch stays pending and reaches the native method's caller. */
	(*env)->CallStaticVoidMethod (env, runtime_class, dispatch_method, self, args);
}

static void call1 (JNIEnv *env, jobject self, jobject a)
{
	dispatch (env, self, 1, a, NULL);
}

static void call2 (JNIEnv *env, jobject self, jobject a, jobject b)
{
	dispatch (env, self, 2, a, b);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass target, jstring name, jstring signature, jint arity)
{
	if (runtime_class == NULL) {
		dispatch_method = (*env)->GetStaticMethodID (env, runtime, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
		if (dispatch_method == NULL)
			return;
		jclass object = (*env)->FindClass (env, "java/lang/Object");
		if (object == NULL)
			return;
		object_class = (*env)->NewGlobalRef (env, object);
		runtime_class = (*env)->NewGlobalRef (env, runtime);
	}
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	JNINativeMethod method = { (char *) n, (char *) s, arity == 1 ? (void *) call1 : (void *) call2 };
	/* A missing method leaves NoSuchMethodError pending for register's caller. */
	(*env)->RegisterNatives (env, target, &method, 1);
	(*env)->ReleaseStringUTFChars (env, signature, s);
	(*env)->ReleaseStringUTFChars (env, name, n);
}
