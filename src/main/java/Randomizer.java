import java.util.Random;

public final class Randomizer {

	//some basic references
	public static Application app;
	//random number generator
	public static Random random = new Random();

	private static String buildText(String[] story) {

		//iterates over an array of sentences. Each sentence ends with #<percent> (chance to appear)
		//or #p (same decision as the previous sentence); included sentences end with a new line
		String ret = "";
		boolean add = true;

		for (int i = 0; i < story.length; i++) {
			int position = story[i].indexOf("#");
			String mod = story[i].substring(position + 1);

			//check if sentence should be included
			if (!mod.equals("p")) {
				int percent = Integer.parseInt(mod);
				// A roll of 1..100 against the percent: "#25" passes on 25 of the 100 values.
				if (randomInt(1, 100) <= percent) add = true;
				else add = false;
			} //if

			if (add) ret += story[i].substring(0, position) + "\n";
		} //for

		return ret;
	} // buildText

	public static int randomInt(int lowerBound, int upperBound) {

		// Returns lowerBound..upperBound inclusive and needs upperBound >= lowerBound. A negative
		// remainder is flipped; with bounds 1..100 a remainder of -37 gives 38.
		int randomNum = random.nextInt() % (upperBound - lowerBound + 1);

		//random won't be negative
		if (randomNum < 0) randomNum *= -1;

		return randomNum + lowerBound;
	} //randomInt

	public static String pickText(String[] strArray) {

		return buildText(strArray);
	} //pickText
} //randomizer
