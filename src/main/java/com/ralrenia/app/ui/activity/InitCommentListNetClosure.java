/*
 * Carries a WaitLiveListActivity at state[0] and its JoinPoint at state[1], so the permission
 * aspect can later run the real list request.
 */
package com.ralrenia.app.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitCommentListNetClosure extends AroundClosure {
   public InitCommentListNetClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      WaitLiveListActivity.initCommentListNetBody((WaitLiveListActivity) state[0], (JoinPoint) state[1]);
      return null;
   }
}
