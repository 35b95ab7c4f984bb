package hashin.hashapps.braingames.common;

import java.util.Random;

public class Functions {

	private static Random random = new Random();

	/**
	 * A random int from min to max, both included.
	 */
	public static int generateRandomNumber(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
}
