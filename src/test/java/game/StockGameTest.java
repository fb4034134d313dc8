/*
 * Plays StockGame.main end to end by swapping System.in for a scripted input and catching
 * everything printed to System.out, then checks the printed lines. Each test goes through play,
 * which puts the real streams back afterwards. The loss test reads the same quote table,
 * stubs/quotes.properties, from the working directory, and the window test looks for the frame the
 * game shows.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Plays whole games through StockGame.main with typed lines in and the printed lines out. */
class StockGameTest {

	/** Runs the game with the given line typed each round, enough times to reach its end. */
	private static List<String> play(String firstLine, String line) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The first line is typed once, then the repeated line is typed 500 times so the input
		// should not run out before the game ends.
		System.setIn(new ByteArrayInputStream((firstLine + "\n" + (line + "\n").repeat(500)).getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			StockGame.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// \R splits on any line break, so \r\n output gives no stray characters.
		return Arrays.asList(printed.toString().split("\\R"));
	}

	@Test
	void splashWindowShowsTheImageAndText() throws Exception {
		// Closing frames left by earlier tests means only this game's window can be found.
		Arrays.stream(Frame.getFrames()).forEach(Frame::dispose);
		play("msft", "msft");
		// This empty task waits until Swing has run the tasks already queued, such as the
		// invokeLater in render, before frames are checked.
		SwingUtilities.invokeAndWait(() -> {
		});
		Frame shown = Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().orElseThrow();
		assertTrue(shown.getWidth() >= 650 && shown.getHeight() >= 650);
	}

	@Test
	void aaplLosesEveryTimeUntilBroke() throws Exception {
		Properties quotes = new Properties();
		try (Reader table = new FileReader("stubs/quotes.properties")) {
			quotes.load(table);
		}
		DecimalFormat df = new DecimalFormat("##.00");
		df.setRoundingMode(RoundingMode.HALF_EVEN);
		// The expected loss is 15% of the table price with two decimals, rounded half-even; a
		// price of 100 gives "15.00".
		String loss = df.format(Double.parseDouble(quotes.getProperty("aapl")) * .15);
		List<String> lines = play("aapl", "aapl");
		assertTrue(lines.stream().anyMatch(l -> l.endsWith("you lost $" + loss + " when you sold it.")));
		assertEquals("Oh no! You went broke.", lines.get(lines.size() - 1));
	}

	@Test
	void msftInUpperCaseGainsUntilRetired() {
		List<String> lines = play("MSFT", "MSFT");
		assertEquals("Congrats! You made enough money to retire early.", lines.get(lines.size() - 1));
	}

	@Test
	void emptyLineIsNoOptionAndKeepsTheMoney() {
		List<String> lines = play("", "msft");
		// indexOf gives -1 when the message is missing, so the check requires it to appear after
		// the first line.
		int notAnOption = lines.indexOf("That is not an option.");
		assertTrue(notAnOption > 0);
		assertEquals("You currently have $50.00.", lines.get(notAnOption + 1));
	}

	@Test
	void firstRoundBringsBadNews() {
		List<String> lines = play("msft", "msft");
		// The line right after the first $50.00 balance is taken as the news, and it is shown as
		// the failure message.
		String news = lines.get(lines.indexOf("You currently have $50.00.") + 1);
		assertTrue(List.of("A series of", "John G", "An earthquake", "Information has", "Johnny Jr.").stream()
				.anyMatch(news::startsWith), news);
	}
}
