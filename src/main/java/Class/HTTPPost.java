/*
 * Posts to a URL with the app id and a fixed request code in request headers, and returns the
 * value of one response header rather than the body.
 */
package Class;

import MelnoVio.ConfigValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost {

	private static HTTPPost instace = null;

	/**
	 * Lazily creates one shared instance on the first call; later calls return that same object.
	 */
	public static HTTPPost instanse() {

		if (instace == null) {

			instace = new HTTPPost();
		}
		return instace;
	}

	/**
	 * Returns null when the response lacks the header, and IOException reaches the caller after
	 * the finally block closes what was opened.
	 */
	public String HttpByPost(String url) throws IOException {
		HttpConnection httpConn = null;
		InputStream inputStream = null;
		OutputStream os = null;

		try {

			httpConn = (HttpConnection) Connector.open(url);

			httpConn.setRequestMethod(HttpConnection.POST);
			httpConn.setRequestProperty("smAppId", ConfigValue.SmId);
			httpConn.setRequestProperty("RequestCode", "get");

			os = httpConn.openOutputStream();

			StringBuffer strBuff = new StringBuffer();
			inputStream = httpConn.openDataInputStream();
			int ch;
			while ((ch = inputStream.read()) != -1) {
				strBuff.append((char) ch);
			}

			return httpConn.getHeaderField("VservAppAdsEnabled");

		} finally {

			// Each null check skips a resource that was never opened because an earlier step
			// threw.
			if (inputStream != null)
				inputStream.close();
			if (os != null)
				os.close();
			if (httpConn != null)
				httpConn.close();

		}
	}
}
