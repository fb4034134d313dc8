/*
 * Runs a console stock game behind a splash image. Each round shows one news headline, asks the
 * player to type one of three ticker symbols, reads that stock's last price through DaltonStock,
 * and moves the player's cash up or down by a fixed percentage of that price. The percentage is
 * hardcoded for each headline and ticker pair. Rounds alternate between the poslies and lies
 * arrays, and the same random index picks both the headline and its ticker menu. Cash starts at 50
 * and play goes on while it stays strictly between 0 and 300, then an end message is printed.
 */
package game;

import java.awt.Color;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.Scanner;

import org.dalton.DaltonDraw;
import org.dalton.DaltonStock;

/**
 * All game state lives in local variables of main, so nothing is shared between calls or
 * instances.
 */
public class StockGame {

	/**
	 * Draws the splash screen once, then loops over console rounds until the cash balance leaves
	 * the open range from 0 to 300.
	 */
	public static void main(String[] args) {
		Random ran = new Random();
		Scanner scan = new Scanner(System.in);
		DaltonDraw frame = new DaltonDraw();
		String ticker = "";
		int choice = 0; // index of the news item shown this round
		// Cash balance in dollars. It changes only by a percentage of a share's last price and
		// never by the full purchase price, so buying a share costs nothing by itself.
		double money = 50;
		// Starts true because the loop negates it before its first use, so the first round always
		// shows bad news and later rounds alternate.
		boolean isGoodNews = true;
		// The pattern always shows two decimals and drops a zero integer part, so 0.5 prints as
		// ".50". HALF_EVEN rounds a tie to the even digit, so 2.125, which a double holds exactly,
		// prints as "2.12".
		DecimalFormat df = new DecimalFormat("##.00");
		df.setRoundingMode(RoundingMode.HALF_EVEN);
		// The image and welcome text are drawn once before any console output, and render on the
		// next lines makes them visible; the window is not updated again during play.
		frame.drawImage("resources/insider_trading.jpg", 650, 650, 0, 0);
		frame.drawString("Welcome to the wonderful", 35, 70, 50, Color.white);
		frame.drawString("world of insider trading.", 70, 120, 50, Color.white);
		frame.drawString("You will start with $" + money, 80, 550, 50, Color.white);
		frame.drawString("to invest. Don't go broke!", 50, 600, 50, Color.white);
		frame.render();
		// Good-news headlines, where the array position is the choice value that selects the
		// matching menu in the isGoodNews block further down.
		String[] poslies = {
				"Increased racial awareness in the entertainment industry for younger viewers has received praise"
						+ "nationally from formerly disillusioned activist groups.",
				"A silicon valley startup radicilizes radio wave technology, making it cheaper and more efficient.",
				"In 2016, demands for loans increased rapidly in the USA.",
				"The launch of the windows 10 is a huge success internationally.",
				"Time magazine announces that NASCAR racing is the sport of the year. " };
		// Must be at least as long as poslies, because choice is drawn from poslies.length but
		// also indexes this array; a shorter array would throw ArrayIndexOutOfBoundsException on a
		// bad-news round.
		String[] lies = { "A series of factory worker strikes in China has led to a decrease in exported small parts.",
				"John G Stumpf is under scrutiny for sexism in the workplace.",
				"An earthquake devestates Santa Clara County in California.",
				"Information has been released that all mobile devices have tracking chips put in them and the government claims to be entirely uninvolved.",
				"Johnny Jr. falls off of space mountain after it malfunctions and his parents sue." };

		String ex = "This is the official insider trading game. You will be given inside information. "
				+ "Therefore, you can predict if a stock's\n" + "value is about to go down or up. "
				+ "Choose a stock to buy, and based on this information the stock will be affected.\n"
				+ "After this, the share will be sold. If the stock's value went up, you will have sold it "
				+ "for a profit. If it went down, you will lose money.";

		System.out.println(ex);
		System.out.println("");

		// Both bounds are strict, so a balance of exactly 0 or exactly 300 also ends the loop.
		while ((money > 0) && (money < 300)) {
			System.out.println("You currently have $" + df.format(money) + ".");
			// Flipping before drawing the index makes news type alternate every round regardless
			// of what the player types.
			isGoodNews = !isGoodNews;
			// Yields 0 to 4 for the five headlines, and each value has its own menu in both the
			// bad-news and good-news blocks.
			choice = ran.nextInt(poslies.length);
			if (isGoodNews) {
				System.out.println(poslies[choice]);
			} else {
				System.out.println(lies[choice]);
			}
			System.out.println("Type the ticker symbol of the company you want to buy a share from:");
			// This block and the one at the isGoodNews check below test the same flag, which
			// nothing changes in between, so exactly one of them runs each round.
			if (!isGoodNews) {
				if (choice == 0) {
					System.out.println("Walmart (wmt), Apple (aapl) or Bank of America (bac).");
					// nextLine returns the whole typed line, so input with extra spaces, such as "
					// wmt", matches no ticker and falls to "That is not an option."
					ticker = scan.nextLine();
					// Echoes the typed ticker back to the console.
					System.out.println(ticker);
					// The stock object is built from the raw input before the ticker is checked
					// against the menu, so the lookup runs even for an entry that will be
					// rejected.
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("wmt") || ticker.equalsIgnoreCase("aapl")
							|| ticker.equalsIgnoreCase("bac")) {
						if (ticker.equalsIgnoreCase("wmt")) {
							// With a lastprice of 200, the loss is 200 * .15 = 30, printed as
							// "30.00" and then subtracted from money.
							System.out.println("The value of Walmart's stock went down by 15% and you lost $"
									+ df.format((stock.lastprice * .15)) + " when you " + "sold it.");
							// Only the drop is subtracted, and nothing clamps the result, so one
							// large loss can take the balance below zero and end the game on the
							// next loop check.
							money -= (.15 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("aapl")) {
							System.out.println("The value of Apple's stock went down by 15% and you lost $"
									+ df.format((stock.lastprice * .15)) + " when you " + "sold it.");
							money -= (.15 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("bac")) {
							// No change to money in this case, so the round only advances the
							// alternation of news type.
							System.out.println(
									"Bank of America was unaffected, and therefore you sold your share for the same price you bought it.");
						}
						System.out.println();
					} else {
						// A rejected ticker costs nothing, but the round still counts, so the next
						// round shows the other kind of news.
						System.out.println("That is not an option.");
					}
				} else if (choice == 1) {
					System.out.println("Coca-Cola (ko), Microsoft (msft) or Wells Fargo (wfc).");
					ticker = scan.nextLine();
					System.out.println(ticker);
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("ko") || ticker.equalsIgnoreCase("msft")
							|| ticker.equalsIgnoreCase("wfc")) {
						// The price is printed before the outcome in every menu except the first
						// bad-news one and the second good-news one.
						System.out.println("This stock costs " + stock.lastprice);
						if (ticker.equalsIgnoreCase("ko")) {
							System.out.println(
									"Coca-Cola was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("msft")) {
							System.out.println(
									"Microsoft was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("wfc")) {
							System.out.println("The value of Wells Fargo's stock went down by 10% and you lost $"
									+ df.format((stock.lastprice * .10)) + " when you " + "sold it.");
							// A 10% drop, so a lastprice of 50 removes 5.00 from the balance.
							money -= (.10 * stock.lastprice);
							System.out.println();
						}
					} else {
						System.out.println("That is not an option.");
					}
				} else if (choice == 2) {
					System.out.println("Google (goog), Verizon (vz) or Walt Disney (dis).");
					ticker = scan.nextLine();
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("goog") || ticker.equalsIgnoreCase("vz")
							|| ticker.equalsIgnoreCase("dis")) {
						System.out.println("This stock costs " + stock.lastprice);
						if (ticker.equalsIgnoreCase("goog")) {
							System.out.println("The value of Google's stock went down by 5% and you lost $"
									+ df.format((stock.lastprice * .05)) + " when you sold it.");
							money -= (.05 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("vz")) {
							System.out.println(
									"Verizon was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("dis")) {
							System.out.println(
									"Walt Disney was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						}
					} else {
						System.out.println("That is not an option.");
					}
				} else if (choice == 3) {
					System.out.println("AT&T (t), Google (goog) or Verizon (vz).");
					ticker = scan.nextLine();
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("t") || ticker.equalsIgnoreCase("goog")
							|| ticker.equalsIgnoreCase("vz")) {
						System.out.println("This stock costs " + stock.lastprice);
						if (ticker.equalsIgnoreCase("t")) {
							System.out.println("The value of AT&T's stock went down by 40% and you lost $"
									+ df.format((stock.lastprice * .40)) + " when you " + "sold it.");
							// The largest loss in the game, 40% of the share price, so with a 50
							// balance any lastprice above 125 makes the balance negative.
							money -= (.40 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("goog")) {
							System.out.println(
									"Google was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("vz")) {
							System.out.println("The value of Verizon's stock went down by 40% and you lost $"
									+ df.format((stock.lastprice * .40)) + " when you " + "sold it.");
							money -= (.40 * stock.lastprice);
							System.out.println();
						}
					} else {
						System.out.println("That is not an option.");
					}
				} else if (choice == 4) {
					System.out.println("Coca-Cola (ko), Walt Disney (dis) or Bank of America (bac).");
					ticker = scan.nextLine();
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("ko") || ticker.equalsIgnoreCase("dis")
							|| ticker.equalsIgnoreCase("bac")) {
						System.out.println("This stock costs " + stock.lastprice);
						if (ticker.equalsIgnoreCase("ko")) {
							System.out.println(
									"Coca-Cola was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("dis")) {
							System.out.println("The value of Walt Disney's stock went down by 10% and you lost $"
									+ df.format((stock.lastprice * .10)) + " when you " + "sold it.");
							money -= (.10 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("bac")) {
							System.out.println(
									"Bank of America was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						}
					} else {
						System.out.println("That is not an option.");
					}
				}
			}
			// Runs only on good-news rounds, and most outcomes here add to money.
			if (isGoodNews) {
				if (choice == 0) {
					System.out.println("Walmart (wmt), Walt Disney (dis) or Bank of America (bac).");
					ticker = scan.nextLine();
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("wmt") || ticker.equalsIgnoreCase("dis")
							|| ticker.equalsIgnoreCase("bac")) {
						System.out.println("This stock costs " + stock.lastprice);
						if (ticker.equalsIgnoreCase("wmt")) {
							System.out.println(
									"Walmart was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("dis")) {
							System.out.println("The value of Walt Disney's stock went up by 8% and you gained $"
									+ df.format((stock.lastprice * .08)) + " when you " + "sold it.");
							// Gains are added uncapped, so one round can push the balance past 300
							// and end the game with the win message.
							money += (.08 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("bac")) {
							System.out.println(
									"Bank of America was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						}
					} else {
						System.out.println("That is not an option.");
					}
				} else if (choice == 1) {
					System.out.println("Coca-Cola (ko), AT&T (t) or Verizon (vz).");
					ticker = scan.nextLine();
					DaltonStock stock = new DaltonStock(ticker);
					// This menu tests each ticker on its own rather than with a three-way check
					// first, so an invalid entry reaches the final else directly and no price line
					// is printed for any choice.
					if (ticker.equalsIgnoreCase("ko")) {
						System.out.println(
								"Coca-Cola was unaffected, and therefore you sold your share for the same price you bought it.");
						System.out.println();
					} else if (ticker.equalsIgnoreCase("t")) {
						System.out.println("The value of AT&T's stock went up by 20% and you gained $"
								+ df.format((stock.lastprice * .20)) + " when you " + "sold it.");
						// With a lastprice of 40, a 20% rise adds 8.00 to the balance.
						money += (.20 * stock.lastprice);
						System.out.println();
					} else if (ticker.equalsIgnoreCase("vz")) {
						System.out.println("The value of Verizon's stock went up by 20% and you gained $"
								+ df.format((stock.lastprice * .20)) + " when you " + "sold it.");
						money += (.20 * stock.lastprice);
						System.out.println();
					} else {
						System.out.println("That is not an option.");
					}
				} else if (choice == 2) {
					System.out.println("Google (goog), Wells Fargo (wfc) or Bank of America (bac).");
					ticker = scan.nextLine();
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("goog") || ticker.equalsIgnoreCase("wfc")
							|| ticker.equalsIgnoreCase("bac")) {
						System.out.println("This stock costs " + stock.lastprice);
						if (ticker.equalsIgnoreCase("goog")) {
							System.out.println(
									"Google was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("wfc")) {
							System.out.println("The value of Wells Fargo's stock went up by 25% and you gained $"
									+ df.format((stock.lastprice * .25)) + " when you " + "sold it.");
							// The two 25% rises are the largest gains on offer, so with a
							// lastprice of 100 the balance grows by 25.
							money += (.25 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("bac")) {
							System.out.println("The value of Bank of America's stock went up by 25% and you gained $"
									+ df.format((stock.lastprice * .25)) + " when you " + "sold it.");
							money += (.25 * stock.lastprice);
							System.out.println();
						}
					} else {
						System.out.println("That is not an option.");
					}
				} else if (choice == 3) {
					System.out.println("Microsoft (msft), Google (goog) or Apple (aapl).");
					ticker = scan.nextLine();
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("msft") || ticker.equalsIgnoreCase("goog")
							|| ticker.equalsIgnoreCase("aapl")) {
						System.out.println("This stock costs " + stock.lastprice);
						if (ticker.equalsIgnoreCase("msft")) {
							System.out.println("The value of Microsoft's stock went up by 10% and you gained $"
									+ df.format((stock.lastprice * .10)) + " when you " + "sold it.");
							money += (.10 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("goog")) {
							System.out.println(
									"Google was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("aapl")) {
							// This is the only good-news outcome that lowers money, so picking
							// this ticker on this headline loses 15% of its price.
							System.out.println("The value of Apple's stock went down by 15% and you lost $"
									+ df.format((stock.lastprice * .15)) + " when you " + "sold it.");
							money -= (.15 * stock.lastprice);
							System.out.println();
						}
					} else {
						System.out.println("That is not an option.");
					}
				} else if (choice == 4) {
					System.out.println("Coca-Cola (ko), Walt Disney (dis) or Wells Fargo (wfc).");
					ticker = scan.nextLine();
					DaltonStock stock = new DaltonStock(ticker);
					if (ticker.equalsIgnoreCase("ko") || ticker.equalsIgnoreCase("dis")
							|| ticker.equalsIgnoreCase("wfc")) {
						System.out.println("This stock costs " + stock.lastprice);
						if (ticker.equalsIgnoreCase("ko")) {
							System.out.println("The value of Coca-Cola's stock went up by 5% and you gained $"
									+ df.format((stock.lastprice * .05)) + " when you " + "sold it.");
							// The smallest gain, 5%, so a lastprice of 60 adds only 3.00.
							money += (.05 * stock.lastprice);
							System.out.println();
						} else if (ticker.equalsIgnoreCase("dis")) {
							System.out.println(
									"Walt Disney was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						} else if (ticker.equalsIgnoreCase("wfc")) {
							System.out.println(
									"Wells Fargo was unaffected, and therefore you sold your share for the same price you bought it.");
							System.out.println();
						}
					} else {
						System.out.println("That is not an option.");
					}
				}
			}
		}

		// These checks are strict like the loop bounds, so a balance ending at exactly 0 or
		// exactly 300 prints neither message before the scanner is closed.
		if (money < 0) {
			System.out.println("Oh no! You went broke.");
		} else if (money > 300) {
			System.out.println("Congrats! You made enough money to retire early.");
		}
		// end program
		scan.close();
	}
}
