// Stand-in for firebase-messaging's RemoteMessage (the push host's message: data map and optional notification).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
	private final Map<String, String> data;
	private final Notification notification;

	RemoteMessage(Map<String, String> data, Notification notification) {
		this.data = data;
		this.notification = notification;
	}

	public Map<String, String> getData() {
		return this.data;
	}

	public Notification getNotification() {
		return this.notification;
	}

	static RemoteMessage fromBundle(Bundle extras) {
		Map<String, String> data = new HashMap<>();
		String title = null;
		String body = null;
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				if ("gcm.notification.title".equals(key)) {
					title = String.valueOf(value);
				} else if ("gcm.notification.body".equals(key)) {
					body = String.valueOf(value);
				} else if (value != null) {
					// Every other non-null extra goes into the data map, including other gcm.
					// keys; the real getData leaves out reserved keys such as from and
					// gcm.-prefixed ones.
					data.put(key, String.valueOf(value));
				}
			}
		}
		return new RemoteMessage(data, title == null && body == null ? null : new Notification(title, body));
	}

	public static class Notification {
		private final String title;
		private final String body;

		Notification(String title, String body) {
			this.title = title;
			this.body = body;
		}

		public String getTitle() {
			return this.title;
		}

		public String getBody() {
			return this.body;
		}
	}

	public static class Builder {
		private final Map<String, String> data = new HashMap<>();

		/**
		 * The recipient is ignored and is not kept.
		 */
		public Builder(String to) {
		}

		public Builder addData(String key, String value) {
			this.data.put(key, value);
			return this;
		}

		public Builder setData(Map<String, String> data) {
			this.data.clear();
			this.data.putAll(data);
			return this;
		}

		public RemoteMessage build() {
			return new RemoteMessage(new HashMap<>(this.data), null);
		}
	}
}
