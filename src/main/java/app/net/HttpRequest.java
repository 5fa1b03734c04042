/*
 * Sends a GET request, reads the whole body and keeps only the last run of allowed characters as
 * the result. Query data is appended after a "?" when it is non-empty. A URL without an http or
 * https scheme returns null with no request made, while failures and error-like bodies return an
 * empty string.
 */
package app.net;

import android.log.LogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpRequest {

	public static String sendRequest(final String urlin, final String getData) {

		String result = null;
		
		String responseBody = "";
		String url = urlin;
		
		if( url.startsWith("http://") || url.startsWith("https://")) {
			if (getData != null) {
				if (getData.length() > 0) {
					url = url + "?" + getData;
				}
			}
			
			try {
				LogHelper.debug("[HTTPRequest]", "URL: "+url);
				
				// Send GET request
				URL addr = new URL(url);
				URLConnection hc = addr.openConnection();
					
				// Read Data from page
				BufferedReader in = new BufferedReader(new InputStreamReader(hc.getInputStream()));
					
				// Create reponse body
				String line = null;
				// readLine drops line breaks and the lines are appended with no separator, so the
				// lines "ab" and "cd" become "abcd".
				StringBuffer tmp = new StringBuffer();
				try {
					while ((line = in.readLine()) != null) {
						tmp.append(line);
					}
				} finally {
					in.close();
				}
				LogHelper.debug("[HTTPRequest]", "RESPONSE BEFORE: "+tmp.toString());
				
				// Keep the last non-empty run of allowed characters
				Pattern pattern = Pattern.compile("([a-zA-Z0-9]|@|#|_|\\-|\\.|%|\\{|\\}|\\\\|:|\\+|\\||<|>|,|;|&|\\[|\\]|=|/|!|\\?|\"| |'|\\)|\\()*");
				Matcher m = pattern.matcher(tmp.toString());
				// The pattern can match empty text, so find also stops on empty matches, and only
				// non-empty ones replace result; for "ab~cd" the result ends as "cd".
				while (m.find()) {
					responseBody =  m.group( 0 );
					if (responseBody.length() > 0) {
						result = responseBody;
					}
				}
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
				result ="";
			} catch (IOException e2) {
				e2.printStackTrace();
				result ="";
			} catch (Exception e) {
				e.printStackTrace();
				result ="";
			}
			// This check also turns a body with no allowed characters, where result is still null,
			// into an empty string.
			if (isErrorResponse(result)) {
				LogHelper.error("[HTTPRequest]", "ERROR: "+result);
				result = "";
			}
		}
		LogHelper.debug("[HTTPRequest]", "RESPONSE: "+result);
		return result;
	}

	// A null response or one mentioning "execution time of" counts as an error
	private static boolean isErrorResponse(String resultIn) {
		boolean result = true;
		if (resultIn != null) {
			if (resultIn.contains("execution time of")) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}
}
