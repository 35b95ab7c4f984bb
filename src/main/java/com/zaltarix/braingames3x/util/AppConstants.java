/*
 * App-wide constants: a red color and a drawable made from it, player-facing rules text for three
 * games, and two ad unit id strings.
 */
package com.zaltarix.braingames3x.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class AppConstants {
	public static final int color = Color.RED;
	/**
	 * Built once when the class loads, so every user of this field receives the same Drawable
	 * object rather than a fresh one.
	 */
	public static final Drawable drawable = new ColorDrawable(color);
	/**
	 * Unlike the two color fields, these strings are not final, so any class can replace the text
	 * at runtime.
	 */
	public static String quickdesc="Two round boxes, each with a number on it. Left one shows a two digit number and right one with the sum of its digits. If the sum on the right box is correct press 'Correct' otherwise press 'Wrong'. Try to answer maximum number of questions within a minute. For each correct answer, you will get 10 points, and -10 points for wrong answers.";
	public static String numbersliderdesc="Slide the tiles until the numbers are in the correct order (reading left to right, then top to bottom, like a book). You can only move tiles that are next to the empty space. Simply click on a tile to move it. The puzzle is only complete when the numbers are in the order and the empty space is in the bottom right corner.";
	public static String memorycalcdesc="Three round boxes, each with a number on it. The numbers will be cleared within 5 seconds. Remember the sum of the numbers. Select the correct choice when asks. For each correct answer, you will get 10 points and will get 5 more seconds, and -10 for wrong answers. Try to answer maximum number of question within the time ends.";
	/**
	 * Both ad unit ids are plain non-final strings with no checking here.
	 */
	public static String bannerId = "ca-app-pub-0000000000000000/0000000000";
	public static String interstitialId = "ca-app-pub-0000000000000000/1111111111";
}
