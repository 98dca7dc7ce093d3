/*
 * Holds the activity and join point as closure state and, when the permission aspect proceeds,
 * runs PreviewNewActivity.saveBody with them.
 */
package com.ralrenia.app.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveAroundClosure extends AroundClosure { public SaveAroundClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; PreviewNewActivity.saveBody((PreviewNewActivity) state[0], (JoinPoint) state[1]); return null; } }
