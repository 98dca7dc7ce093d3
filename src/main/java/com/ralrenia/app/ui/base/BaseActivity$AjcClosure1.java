/*
 * Lets AspectJ around advice resume the intercepted callPhone body through run, using the
 * arguments stored in the closure state.
 */
package com.ralrenia.app.ui.base;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseActivity$AjcClosure1 extends AroundClosure
{
    public BaseActivity$AjcClosure1(Object[] args)
    {
        super(args);
    }

    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // Slots 0 to 2 must hold the activity, string and join point, in that order, or the casts
        // fail.
        BaseActivity.callPhone_aroundBody0((BaseActivity)state[0], (String)state[1], (JoinPoint)state[2]);
        return null;
    }
}
