// Stand-in for firebase-messaging's FirebaseMessagingService: the push host delivers a message or a new token by starting the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessagingService extends Service {
	public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
	public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
	public static final String EXTRA_TOKEN = "token";

	public void onMessageReceived(RemoteMessage remoteMessage) {
	}

	public void onNewToken(String token) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
			// The callback runs on the thread that calls onStartCommand, which is the main thread;
			// the real service calls onMessageReceived on a background thread.
			onMessageReceived(RemoteMessage.fromBundle(intent.getExtras()));
		} else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
			String token = intent.getStringExtra(EXTRA_TOKEN);
			FirebaseInstanceId.getInstance().setToken(token);
			onNewToken(token);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
