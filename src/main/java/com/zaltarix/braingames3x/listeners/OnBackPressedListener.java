/*
 * Callback contract with one method, doBack, taking no arguments and returning nothing.
 */
package com.zaltarix.braingames3x.listeners;

public interface OnBackPressedListener {
	public void doBack();
}
