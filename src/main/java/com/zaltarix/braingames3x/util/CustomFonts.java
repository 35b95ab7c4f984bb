/*
 * Loads typefaces from the app's assets/fonts folder through the Context given at construction.
 */
package com.zaltarix.braingames3x.util;

import android.content.Context;
import android.graphics.Typeface;

public class CustomFonts {
	
	private Context m_context = null;
	
	public CustomFonts(Context context) {
		this.m_context = context;
	}
	
	public Typeface getPoorich() {
	    // Each call reads the font file again and returns a new Typeface; a missing asset makes
	    // createFromAsset throw.
	    Typeface tf = Typeface.createFromAsset(m_context.getAssets(), "fonts/POORICH.TTF");
	    return tf;
	}
	
	public Typeface getPristina() {
	    Typeface tf = Typeface.createFromAsset(m_context.getAssets(), "fonts/PRISTINA.TTF");
	    return tf;
	}
}
