/**
 * Holds the constant text data as public static arrays: labels, scripted connection logs, message
 * texts, file category names and short notes. The only code is getEmptyText. Connection-log
 * sentences use the format read by Randomizer.pickText. Each sentence ends with '#' followed by a
 * whole percent or the letter 'p'. buildText splits at the first '#', so the visible text must not
 * contain one, and it parses the rest with Integer.parseInt, so anything other than digits or 'p'
 * throws NumberFormatException. Each kept sentence is followed by a newline. The other arrays are
 * plain strings without markers.
 */
public final class Texts {

	/**
	 * Five labels whose order matches the first five connectionLog entries: SMS, MMS, photo, files
	 * and calls.
	 */
	public final static String[] networkNames = {
		"SMS",
		"MMS",
		"Camera",
		"Files",
		"Calls"};

	/**
	 * Each entry is a pair. Element 0 is a one-string array holding the log title, and element 1
	 * is the sentence array handed to pickText. Chances go through randomInt(1, 100), which yields
	 * 1 to 100, so '#100' always passes and '#25' passes on rolls 1 to 25. A '#p' line copies the
	 * last decision, so in the SMS log 'Server kicked us off' (#50) and the six '#p' lines after
	 * it appear together or not at all. A leading '#p' would use buildText's starting value, true.
	 * The six titles cover SMS, MMS, photo, files, calls and SIM.
	 */
	public final static String[][][] connectionLog = {
		{{"Connecting to SMS sub network"}, {
				"--> Connecting...#100",
				"--> Server located...#100",
				"--> Establishing direct connection...#100",
				"--> Still establishing...#25",
				"--> Still establishing...#25",
				"--> Server kicked us off...#50",
				"--> Let's try again#p",
				"--> Establishing direct connection...#p",
				"--> Trying, trying, trying...#p",
				"--> Trying, trying, trying...#p",
				"--> Trying, trying, trying...#p",
				"--> Still establishing...#p",
				"--> Connection established...#100",
				"--> Locating target#100",
				"--> Establishing connection with target handset#100",
				"--> Target handset moving too fast...#50",
				"--> Connection dropped#p",
				"--> Establishing connection with target handset#p",
				"--> Connected with target handset#100",
				"--> Data finally acquired!#100"}},
		{{"Connecting to MMS sub network"}, {
				"--> Connecting...#100",
				"--> Experimental MMS Server located...#100",
				"--> Server rebooting...#100",
				"--> Waiting for the server...#100",
				"--> Waiting for the server...#50",
				"--> Connection established...#100",
				"--> Firewall on target detected#100",
				"--> Hacking firewall#100",
				"--> Hacking firewall#50",
				"--> Still breaking firewall#100",
				"--> Still breaking firewall#50",
				"--> Still breaking firewall#25",
				"--> Evil firewall is not giving up#100",
				"--> Naughty firewall :(#100",
				"--> Naughty firewall :(#100",
				"--> Naughty firewall :(#100",
				"--> Retrying firewall stuff#100",
				"--> Retrying firewall stuff#100",
				"--> Retrying firewall stuff#100",
				"--> Retrying firewall stuff#50",
				"--> Retrying firewall stuff#50",
				"--> Retrying firewall stuff#25",
				"--> Retrying firewall stuff#25",
				"--> Giving up...#100",
				"--> Closing connections...#100",
				"--> Closing connections...#50",
				"--> Closing connections...#50",
				"--> Gave up!#100",
				"--> Try again in few months#100"}},
		{{"Connecting to Photo sub network"}, {
				"--> Connecting...#100",
				"--> Connection established...#100",
				"--> Locating target#100",
				"--> Locating target#50",
				"--> Locating target#25",
				"--> Target found#100",
				"--> Bluetooth on target active#100",
				"--> Direct connection to gallery established#100",
				"--> Downloading last image...#100",
				"--> Downloading last image...#50",
				"--> Downloading last image...#50",
				"--> Downloading last image...#50",
				"--> Download interrupted#50",
				"--> Retrying...#p",
				"--> Retrying...#p",
				"--> Retrying...#p",
				"--> Downloading last image...#p",
				"--> Still downloading...#100",
				"--> Still downloading...#100",
				"--> Download is boring...#100",
				"--> Still downloading...#100",
				"--> Download is boring...#100",
				"--> Still downloading...#100",
				"--> Download is boring...#100",
				"--> Download finally completed#100",
				"--> Decompressing image#100",
				"--> Decompressing image#100",
				"--> Decompressing image#50",
				"--> Decompressing image#p",
				"--> Decompressing image#p",
				"--> Decompressing image#p",
				"--> Decompressing image#p",
				"--> Decompressing image#p",
				"--> Decompressing image#p"
			}},
		{{"Connecting to Files sub network"}, {
				"--> Connecting...#100",
				"--> Connection established...#100",
				"--> Locating target#100",
				"--> Locating target#50",
				"--> Locating target#25",
				"--> Target found#100",
				"--> Bluetooth on target active#100",
				"--> Direct connection to files established...#100",
				"--> Downloading requested file...#100",
				"--> Downloading requested file...#50",
				"--> Downloading requested file...#50",
				"--> Downloading requested file...#50",
				"--> Download interrupted#50",
				"--> Retrying...#p",
				"--> Retrying...#p",
				"--> Retrying...#p",
				"--> Downloading requested file...#p",
				"--> Still downloading...#100",
				"--> Still downloading...#100",
				"--> Download is boring...#100",
				"--> Download is boring...#100",
				"--> Download finally completed#100",
				"--> Decompressing file#100",
				"--> Decompressing file#100",
				"--> Decompressing a big fat file#100",
				"--> Decompressing a big fat file#100",
				"--> Decompressing a big fat file#100"
			}},
		{{"Connecting to Calls sub network"}, {
				"--> Connecting...#100",
				"--> Server located...#100",
				"--> Establishing direct connection...#100",
				"--> Still establishing...#25",
				"--> Still establishing...#25",
				"--> Server kicked us off...#50",
				"--> Let's try again#p",
				"--> Establishing direct connection...#p",
				"--> Still establishing...#p",
				"--> Connection established...#100",
				"--> Downloading call list#100",
				"--> Downloading call list#100",
				"--> Downloading call list#100",
				"--> Call list downloaded#100"}},
		{{"Connecting to SIM"}, {
				"--> Connecting...#100",
				"--> Server located...#100",
				"--> Establishing direct connection...#100",
				"--> Still establishing...#25",
				"--> Still establishing...#25",
				"--> Server kicked us off...#50",
				"--> Let's try again#p",
				"--> Establishing direct connection...#p",
				"--> Still establishing...#p",
				"--> Connection established...#100",
				"--> Locating target#100",
				"--> Locating target#50",
				"--> Locating target#25",
				"--> Target found#100",
				"--> Bluetooth on target active#100",
				"--> SIM contacted#100",
				"--> Retrieving secret SIM number#100",
				"--> Still retrieving#100",
				"--> Still retrieving#50",
				"--> Still retrieving#25",
				"--> Still retrieving#25",
				"--> Failed#100",
				"--> Badly failed...#100",
				"--> Secret SIM Number will stay secret#100",
				"--> Secret SIM Number will stay secret#100",
				"--> Secret SIM Number will stay secret#100"
			}}};

	/**
	 * Twelve message texts with no '#' chance markers, unlike the connection logs.
	 */
	public final static String[] smsBodies = {
		"Do not disturb, I am disturbed enough...",
		"This is really weird. Stop doing it. Go to therapist!",
		"It's not a prob. Just keep quiet about what I am doing ;)",
		"Have a nice day baby!",
		"It was a blast. We must repeat it :)",
		"I took the money!",
		"Stop with this and do something useful!",
		"I can feel someone is reading my messages!",
		"Stop snooping on me!",
		"Dog took Elephant but Cat went to lunch",
		"I don't know what else to add.",
		"Have you heard about Spy Deluxe? With it, I can read all your sms!"};

	/**
	 * Fourteen further message texts, also without markers. The sizes differ from smsBodies
	 * (fourteen against twelve), so an index valid here is not always valid there.
	 */
	public final static String[] smsReplies = {
		"I think he knows. Delete this msg!",
		"OMG, those are wonderful news! Enjoy it and say big hello to others! :)",
		"Stop using it on me, my sms is mine, only mine!",
		"This is not fun anymore!",
		"We just came to hotel. The place looks great! It will be awesome!",
		"This sms will self-destruct now! ........................................ Self-destruction failed. :(",
		"Buy Spy Deluxe and check him!",
		"This is mobile guerilla team! By reading this message, you have activated a virus. The mobile guerilla virus has infected your handset entirely! Your handset will be disabled, unless you don't use it for next 72 weeks.",
		"I think she is using Spy Deluxe on me!",
		"You know my opinion - it is so expired. Move on!",
		"Cut the crap!",
		"I'll make it right this time, I promise. Love u loads.",
		"Your reservations are confirmed. Enjoy your flight! Can't wait to see you!",
		"Your bank account on date 01/02/10 is 45875.20 Euros."};

	/**
	 * Four category labels, in the order photos, notes, saved messages and SIM number.
	 */
	public final static String[] fileCategories = {
		"Photos",
		"Notes",
		"Saved SMS",
		"Secret SIM number"};

	/**
	 * Ten short note strings that hold display text only, with no markers.
	 */
	public final static String[] secretNotes = {
		"Pin 4565",
		"Call on Monday",
		"10+20=50",
		"Anna likes red and vanilla",
		"Do not call Tom",
		"Second floor, first door on the left",
		"3-4-3-4-3-6",
		"Second drawer on left",
		"Red wine + piquant cheese",
		"www.gamestudio.example"};

	/**
	 * Returns the same string literal on every call. TypewriterText.drawText compares it to its
	 * last text by reference, so repeat calls see no change and repaint only when forced.
	 * Effect.drawEmptyText draws it at the text anchor over the background box.
	 */
	public static String getEmptyText() {

		return "";
	}

}
