package util.text;

/**
 * Writes numbers into reused char arrays, so that the score drawn every frame allocates nothing.
 */
public class GameState {

	/**
	 * Characters that value takes in decimal, a minus sign included. 0 takes 1.
	 */
	public static int digitCount(int value) {
		int count = (value < 0) ? 2 : 1;
		while (value >= 10 || value <= -10) {
			value /= 10;
			count++;
		}
		return count;
	}

	/**
	 * Writes value into the first length characters of out, right-aligned, as digitCount counts
	 * them.
	 */
	public static void formatInto(int value, int length, char[] out) {
		boolean negative = value < 0;
		for (int i = length - 1; i >= 0; i--) {
			out[i] = (char) ('0' + Math.abs(value % 10));
			value /= 10;
		}
		if (negative) {
			out[0] = '-';
		}
	}
}
