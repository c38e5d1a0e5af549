/**
 * Arithmetic on 0xRRGGBB colours.
 */
public final class ColorMath {

	public static int colorStep(int startColor, int endColor, int maxStep) {

		// Each channel moves by its own signed share. The shares are added, not or-ed, so that
		// startColor + k * step keeps every channel between its two ends for k from 0 to maxStep.
		int red = (((endColor >> 16) & 0xFF) - ((startColor >> 16) & 0xFF)) / maxStep;
		int green = (((endColor >> 8) & 0xFF) - ((startColor >> 8) & 0xFF)) / maxStep;
		int blue = ((endColor & 0xFF) - (startColor & 0xFF)) / maxStep;

		return red * 0x10000 + green * 0x100 + blue;
	} //colorStep
} //colorMath
