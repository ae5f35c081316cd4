package com.midadex.phcare;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class RequestNetwork {

	private final Activity activity;

	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}

	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod(method);
				connection.getResponseCode();
				InputStream in;
				try {
					in = connection.getInputStream();
				} catch (IOException e) {
					in = connection.getErrorStream();
				}
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				if (in != null) {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						body.write(buffer, 0, n);
					}
					in.close();
				}
				final HashMap<String, Object> headers = new HashMap<>();
				for (String name : connection.getHeaderFields().keySet()) {
					if (name != null) {
						headers.put(name, connection.getHeaderField(name));
					}
				}
				final String response = body.toString("UTF-8");
				activity.runOnUiThread(() -> listener.onResponse(tag, response, headers));
			} catch (final Exception e) {
				activity.runOnUiThread(() -> listener.onErrorResponse(tag, e.getMessage()));
			}
		}).start();
	}

	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

		void onErrorResponse(String tag, String message);
	}
}
