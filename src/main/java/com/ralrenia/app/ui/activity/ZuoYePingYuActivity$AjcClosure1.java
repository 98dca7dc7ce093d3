/*
 * Holds the state array [activity, join point] so the permission aspect can later run the real
 * initRadioGroup body through run.
 */
package com.ralrenia.app.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZuoYePingYuActivity$AjcClosure1 extends AroundClosure {

    public ZuoYePingYuActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes match the array built in initRadioGroup; null is returned because the wrapped
        // body is void.
        ZuoYePingYuActivity.initRadioGroup_aroundBody0((ZuoYePingYuActivity) state[0], (JoinPoint) state[1]);
        return null;

    }
}
