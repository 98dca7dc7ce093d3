package com.dn.tim.lib_permission.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dn.tim.lib_permission.annotation.Permission;
import com.dn.tim.lib_permission.annotation.PermissionCanceled;
import com.dn.tim.lib_permission.annotation.PermissionDenied;

import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's lib_permission module (com.dn.tim.lib_permission, missing from the checkout):
 * the around advice the hand-woven @Permission methods call. ajc would generate aspectOf(); here
 * it is a plain singleton.
 * If every permission is already granted the method body runs at once. Otherwise the missing
 * permissions are requested through a headless fragment added to the caller's activity; when the
 * user answers, the body runs if all were granted, else the caller's @PermissionCanceled method
 * (declined, may ask again) or @PermissionDenied method (refused for good) is called. A caller
 * whose activity cannot show a request gets @PermissionDenied right away.
 */
public class TimPermissionAspect {

    private static final String TAG = "TimPermissionAspect";
    private static final String FRAGMENT_TAG = "com.dn.tim.lib_permission.request";
    private static final TimPermissionAspect INSTANCE = new TimPermissionAspect();

    public static TimPermissionAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJointPoint(final ProceedingJoinPoint joinPoint, Permission permission) throws Throwable {
        final Object target = joinPoint.getThis();
        Context context = contextOf(target);
        String[] permissions = permission != null ? permission.value() : new String[0];
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            joinPoint.proceed();
            return;
        }
        FragmentActivity activity = activityOf(target);
        if (activity == null || activity.isFinishing()) {
            invokeAnnotated(target, PermissionDenied.class);
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            invokeAnnotated(target, PermissionDenied.class);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = new RequestCallback() {
            @Override
            public void onGranted() {
                try {
                    joinPoint.proceed();
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable t) {
                    throw new RuntimeException(t);
                }
            }

            @Override
            public void onCanceled() {
                invokeAnnotated(target, PermissionCanceled.class);
            }

            @Override
            public void onDenied() {
                invokeAnnotated(target, PermissionDenied.class);
            }
        };
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), RequestFragment.REQUEST_CODE);
    }

    private static Context contextOf(Object target) {
        if (target instanceof Context) {
            return (Context) target;
        }
        if (target instanceof Fragment) {
            return ((Fragment) target).getContext();
        }
        return null;
    }

    private static FragmentActivity activityOf(Object target) {
        if (target instanceof FragmentActivity) {
            return (FragmentActivity) target;
        }
        if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        }
        return null;
    }

    /**
     * Calls the no-argument method carrying the annotation, looked up from the target's own class
     * up through its superclasses (private methods included); nothing happens if there is none.
     */
    static void invokeAnnotated(Object target, Class<? extends Annotation> annotation) {
        if (target == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation) && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "cannot call " + method, e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                    return;
                }
            }
        }
    }

    interface RequestCallback {
        void onGranted();

        void onCanceled();

        void onDenied();
    }

    /**
     * Asks for the permissions on behalf of the caller and removes itself once answered. After
     * the activity was recreated the callback is gone, so the answer is dropped.
     */
    public static class RequestFragment extends Fragment {

        static final int REQUEST_CODE = 0x7100;

        RequestCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            RequestCallback answer = callback;
            callback = null;
            boolean granted = grantResults.length > 0;
            // An empty answer means the request was interrupted: the user may be asked again.
            boolean askAgain = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (i < permissions.length && shouldShowRequestPermissionRationale(permissions[i])) {
                        askAgain = true;
                    }
                }
            }
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (answer == null) {
                return;
            }
            if (granted) {
                answer.onGranted();
            } else if (askAgain) {
                answer.onCanceled();
            } else {
                answer.onDenied();
            }
        }
    }
}
