package com.dn.tim.lib_permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the app's lib_permission module (com.dn.tim.lib_permission, missing from the checkout):
 * marks the no-argument method called when a permission is refused for good ("don't ask again")
 * or cannot be requested at all.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
}
