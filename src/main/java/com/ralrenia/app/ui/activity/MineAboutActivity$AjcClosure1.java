/*
 * Holds the activity and join point in its state array. When the permission aspect proceeds, run
 * calls initSysAroundBody with them and returns null.
 */
package com.ralrenia.app.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineAboutActivity$AjcClosure1 extends AroundClosure {
    public MineAboutActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineAboutActivity.initSysAroundBody((MineAboutActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
