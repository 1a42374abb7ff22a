/*
 * Turns Firebase Cloud Messaging pushes into local notifications and reports refreshed
 * registration tokens to the backend. An incoming message's title and body come from its
 * notification payload, and data-payload keys override them. A notification is posted on the
 * ADMIN_CHANNEL channel only when both values end up non-null. A new token is sent by an HTTP POST
 * through Volley only when the session holds a user id.
 */
package com.lanlador.balad;

import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCMService";
    private static final String ADMIN_CHANNEL_ID = "ADMIN_CHANNEL";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = null;
        String body = null;

        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }

        if (remoteMessage.getData().size() > 0) {
            // getOrDefault keeps the notification-payload value when the data key is absent. For
            // example, a notification title "A" with data {"body":"B"} yields title "A" and body
            // "B".
            title = remoteMessage.getData().getOrDefault("title", title);
            body = remoteMessage.getData().getOrDefault("body", body);
            Log.d(TAG, "Data payload: " + remoteMessage.getData());
        }

        // Both parts are required, so a message that carries only a title produces no
        // notification.
        if (title != null && body != null) {
            showNotification(title, body);
        }
    }

    private void showNotification(String title, String body) {
        // Every exception from building or posting is caught and logged, so a notification failure
        // never propagates out of onMessageReceived.
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true);

            NotificationManagerCompat manager = NotificationManagerCompat.from(this);
            // If the user has turned notifications off for the app, the message is dropped with a
            // warning and nothing is queued for later.
            if (manager.areNotificationsEnabled()) {
                manager.notify(createUniqueNotificationId(), builder.build());
            } else {
                Log.w(TAG, "Cannot show notification - notifications disabled");
            }

        } catch (Exception e) {
            Log.e(TAG, "Notification error", e);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "Refreshed token: " + token);

        // Only save token if we have a valid user session
        SessionManager sessionManager = new SessionManager(this);
        int userId = sessionManager.getUserId();

        // A user id of -1 counts as no session. In that case the token is only logged, and this
        // method makes no later attempt to send it.
        if (userId != -1) {
            sendTokenToServer(token);
        }
    }

    /**
     * Posts the token as the single form field "token", with no user identifier. A new
     * RequestQueue is built on each call, and the result is only logged.
     */
    private void sendTokenToServer(String token) {
        String url = "https://backend.example/app/save_token";

        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> Log.d(TAG, "Token saved (no client ID): " + response),
                error -> Log.e(TAG, "Token save failed: " + error.getMessage())
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                return params;
            }
        };

        queue.add(request);
    }

    private int createUniqueNotificationId() {
        // Keeps only the low 32 bits of the current millisecond time, so each call usually gives a
        // distinct id. Two notifications posted in the same millisecond share an id, and the later
        // one replaces the earlier.
        return (int) System.currentTimeMillis();
    }

}
