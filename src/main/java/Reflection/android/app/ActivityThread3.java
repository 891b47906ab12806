/*
 * Reaches the platform's hidden ActivityThread by reflection. currentActivityThread yields the
 * process's thread object, and mInstrumentation reads that object's Instrumentation, so callers
 * pass the first result into the second.
 */
package Reflection.android.app;

import android.app.Instrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection on the hidden android.app.ActivityThread: the process's thread object and its
 * Instrumentation. Both answer null when the platform does not have them.
 */
public final class ActivityThread3 {
    public static final CurrentActivityThread currentActivityThread = new CurrentActivityThread();
    public static final InstrumentationField mInstrumentation = new InstrumentationField();

    private ActivityThread3() {
    }

    public static final class CurrentActivityThread {
        public Object invoke() {
            try {
                // The class and method are looked up again on every call. Any Throwable, such as a
                // missing class or method or a refused access, ends in null.
                Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentActivityThread");
                method.setAccessible(true);
                // The receiver is null because currentActivityThread is a static method.
                return method.invoke(null);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    public static final class InstrumentationField {
        public Instrumentation get(Object activityThread) {
            try {
                Field field = Class.forName("android.app.ActivityThread").getDeclaredField("mInstrumentation");
                field.setAccessible(true);
                // A null activityThread makes this instance-field read throw, which is caught, so
                // the answer is null.
                return (Instrumentation) field.get(activityThread);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }
}
