import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The random text and number rules, and the colour steps that Effect walks.
 */
public class RulesTest {

	@Test
	public void pickTextKeepsHundredDropsZeroAndLetsPFollowTheSentenceBefore() {

		String[] story = {"a#100", "b#0", "c#p", "d#100", "e#p"};
		for (int i = 0; i < 50; i++) assertEquals("a\nd\ne\n", Randomizer.pickText(story));
	} //pickTextKeepsHundredDropsZeroAndLetsPFollowTheSentenceBefore

	@Test(expected = NumberFormatException.class)
	public void pickTextRejectsASentenceWithoutPercent() {

		Randomizer.pickText(new String[] {"no percent"});
	} //pickTextRejectsASentenceWithoutPercent

	@Test
	public void randomIntStaysWithinItsBoundsAndReachesBoth() {

		boolean[] seen = new boolean[5];
		for (int i = 0; i < 2000; i++) {
			int value = Randomizer.randomInt(3, 7);
			assertTrue(value >= 3 && value <= 7);
			seen[value - 3] = true;
		} //for
		assertTrue(seen[0] && seen[4]);
	} //randomIntStaysWithinItsBoundsAndReachesBoth

	private static int channel(int colour, int shift) {

		return (colour >> shift) & 0xFF;
	} //channel

	@Test
	public void colorStepMovesEachChannelTowardsTheEndWithoutLeavingTheRange() {

		// Red rises and green falls by 224, which 8 divides; blue's 0x21 does not divide by 8.
		int start = 0x10F020, end = 0xF01041, step = ColorMath.colorStep(start, end, 8);

		for (int k = 0; k <= 8; k++) {
			int colour = start + k * step;
			assertEquals(0, colour >> 24);
			for (int shift = 0; shift <= 16; shift += 8) {
				int low = Math.min(channel(start, shift), channel(end, shift));
				int high = Math.max(channel(start, shift), channel(end, shift));
				assertTrue(channel(colour, shift) >= low && channel(colour, shift) <= high);
			} //for
		} //for
		assertEquals(0xF010, (start + 8 * step) >> 8);
	} //colorStepMovesEachChannelTowardsTheEndWithoutLeavingTheRange
} //rulesTest
