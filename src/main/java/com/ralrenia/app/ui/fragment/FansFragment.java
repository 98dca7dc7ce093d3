/*
 * Declares an empty BaseFragment subclass with no members.
 */
package com.ralrenia.app.ui.fragment;

import com.ralrenia.app.ui.base.BaseFragment;

public class FansFragment extends BaseFragment {

}
