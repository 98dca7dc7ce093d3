package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/**
 * Stand-in for TakePhoto 4.x (not served by Maven Central): asked before a TakePhoto method that
 * needs permissions runs; answering WAIT holds the call back until the permission result.
 */
public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
