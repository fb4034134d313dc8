package org.dalton;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Locale;
import java.util.Properties;

/**
 * Stand-in for the stock quote library, whose quote server can't be had here: the last price of a
 * symbol is read from the quote table stubs/quotes.properties, with the working directory as the
 * project root.
 */
public class DaltonStock {

	public double lastprice;

	/** Looks the symbol up, ignoring case; a symbol that is not in the table leaves lastprice 0. */
	public DaltonStock(String symbol) {
		Properties quotes = new Properties();
		try (Reader in = new FileReader("stubs/quotes.properties")) {
			quotes.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read the quote table stubs/quotes.properties", e);
		}
		lastprice = Double.parseDouble(quotes.getProperty(symbol.toLowerCase(Locale.ROOT), "0"));
	}
}
