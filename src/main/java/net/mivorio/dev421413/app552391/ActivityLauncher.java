package net.mivorio.dev421413.app552391;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    public static void startIntent(Activity activity, Intent intent) {
        // prepare is always called before start, and the intent is launched through the transition
        // task.
        ActivityTransition.prepare();
        ActivityTransition.start(activity, new StartActivityTask(activity, intent));
    }

    /**
     * Resolves dest as a class in the app's package. Activity subclasses are started. Any other
     * class is instantiated, and each declared method named runIntent is invoked with the
     * activity. Unknown or uninstantiable classes are ignored; an exception thrown by runIntent is
     * passed on to the caller.
     */
    public static void launchActivityByName(Activity activity, String dest, String activityName) {
        String className = activity.getPackageName() + "." + dest;
        try {
            Class<?> targetClass = Class.forName(className);
            if (Activity.class.isAssignableFrom(targetClass)) {
                Intent intent = new Intent(activity, targetClass);
                // An existing instance in the task is brought forward and the activities above it
                // are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityTransition.prepare();
                ActivityTransition.start(activity, new StartActivityTask(activity, intent));
                return;
            }
            Object instance = targetClass.newInstance();
            for (Method method : targetClass.getDeclaredMethods()) {
                if (method.getName().equals("runIntent")) {
                    try {
                        method.invoke(instance, activity);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
    }
}
