package com.dn.tim.lib_permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the app's lib_permission module (com.dn.tim.lib_permission, missing from the checkout):
 * marks a method that may run only once the listed runtime permissions are granted. The woven
 * callers read it at runtime and hand it to TimPermissionAspect.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {

    String[] value();
}
