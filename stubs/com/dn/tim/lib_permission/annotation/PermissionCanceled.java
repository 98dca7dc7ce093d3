package com.dn.tim.lib_permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the app's lib_permission module (com.dn.tim.lib_permission, missing from the checkout):
 * marks the no-argument method called when the user declines a permission request but may still
 * be asked again.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionCanceled {
}
