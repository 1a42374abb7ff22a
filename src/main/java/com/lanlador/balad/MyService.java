/*
 * Short-lived service that posts one role-dependent notification about a client and then stops.
 * onCreate registers the admin and member channels and opens the "MyPrefs" preferences.
 * onStartCommand first enters the foreground with a low-priority placeholder under
 * NOTIFICATION_ID. When the account_type and client_name extras are present, it posts the final
 * notification under the same id. The saved account type in preferences, not the extra, decides
 * the role: admins get a high-priority new-client notice with call and SMS actions, and other
 * users get a welcome message.
 */
package com.lanlador.balad;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class MyService extends Service {
    private static final String TAG = "MyService";
    /**
     * Using the same id for the foreground placeholder and the final notification makes
     * updateNotification replace the placeholder instead of adding a second entry.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final int PENDING_INTENT_REQUEST_CODE = 200;

    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannels(this);
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent only when it restarts a sticky service. With nothing to
        // process, the service stops at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        try {
            // إعداد الإشعار الأساسي
            startForeground(NOTIFICATION_ID, createBasicNotification());

            // معالجة بيانات الإدخال
            String accountType = intent.getStringExtra("account_type");
            String clientName = intent.getStringExtra("client_name");
            String clientMobile = intent.getStringExtra("client_mobile");

            // When either required extra is missing, the service stops without detaching. The
            // placeholder notification is then removed together with the foreground state.
            if (accountType != null && clientName != null) {
                showRoleSpecificNotification(clientName, clientMobile, accountType);
                // the notification just shown stays once the service stops
                stopForeground(STOP_FOREGROUND_DETACH);
            }
            // stopSelf runs on every path, so each start handles one intent and the service does
            // not stay running.
            stopSelf();

        } catch (Exception e) {
            Log.e(TAG, "Service error: " + e.getMessage(), e);
            stopSelf();
        }

        return START_NOT_STICKY;
    }

    /**
     * Static so other components can register the channels without a service instance. On API
     * levels below 26 nothing happens, because channels do not exist there. Calling it again with
     * the same ids does not create duplicate channels.
     */
    static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager == null) return;

            // قناة الإدمن
            NotificationChannel adminChannel = new NotificationChannel(
                    MainActivity.getAdminChannelId(),
                    context.getString(R.string.admin_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
            );
            adminChannel.setDescription(context.getString(R.string.admin_channel_desc));
            manager.createNotificationChannel(adminChannel);

            // قناة الأعضاء
            NotificationChannel memberChannel = new NotificationChannel(
                    MainActivity.getMemberChannelId(),
                    context.getString(R.string.member_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            memberChannel.setDescription(context.getString(R.string.member_channel_desc));
            manager.createNotificationChannel(memberChannel);
        }
    }

    private Notification createBasicNotification() {
        return new NotificationCompat.Builder(this, MainActivity.getMemberChannelId())
                .setContentTitle(getString(R.string.notification_processing_title))
                .setContentText(getString(R.string.notification_processing_text))
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    private void showRoleSpecificNotification(String clientName, String clientMobile,
                                              String accountType) {
        try {
            // A missing preference defaults to "0", and only the exact string "3" selects the
            // admin variant.
            boolean isAdmin = sharedPreferences.getString("saved_account_type","0")
                    .equals("3");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                    isAdmin ? MainActivity.getAdminChannelId() : MainActivity.getMemberChannelId());

            // configureCommonNotification sets the title, text, priority and tap intent.
            // addAdminSpecificFeatures then adds the two actions, but only for admins, so the call
            // order does not change the result.
            configureCommonNotification(builder, clientName, clientMobile, isAdmin);
            addAdminSpecificFeatures(builder, clientName, clientMobile, isAdmin);

            updateNotification(builder.build());

        } catch (Exception e) {
            Log.e(TAG, "Notification error: " + e.getMessage(), e);
        }
    }

    private void configureCommonNotification(NotificationCompat.Builder builder,
                                             String clientName,
                                             String clientMobile,
                                             boolean isAdmin) {
        builder.setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setPriority(isAdmin ?
                        NotificationCompat.PRIORITY_HIGH :
                        NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(createContentIntent());

        if (isAdmin) {
            // The admin text joins name and mobile with " - ". The member variant puts the client
            // name into both the short and the expanded welcome strings.
            builder.setContentTitle(getString(R.string.new_client_title))
                    .setContentText(clientName + " - " + clientMobile);
        } else {
            builder.setContentTitle(getString(R.string.welcome_title))
                    .setContentText(getString(R.string.welcome_message, clientName))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(getString(R.string.welcome_long_message, clientName)));
        }
    }

    private void addAdminSpecificFeatures(NotificationCompat.Builder builder,
                                          String clientName,
                                          String clientMobile,
                                          boolean isAdmin) {
        if (!isAdmin) return;

        builder.addAction(
                        R.drawable.tel_icon,
                        getString(R.string.call_action),
                        createCallIntent(clientMobile))
                .addAction(R.drawable.mail,
                        getString(R.string.message_action),
                        createSmsIntent(clientMobile, clientName));
    }

    /**
     * Tapping the notification opens MainActivity. FLAG_IMMUTABLE is required from Android 12
     * onward, and FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent that uses
     * request code 200.
     */
    private PendingIntent createContentIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        return PendingIntent.getActivity(this, PENDING_INTENT_REQUEST_CODE,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createCallIntent(String phoneNumber) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        return PendingIntent.getActivity(this, 201, intent,
               PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createSmsIntent(String phoneNumber, String clientName) {
        // The smsto: URI addresses the client, and the sms_body extra pre-fills the message from
        // the template with the client name. Request codes 201 and 202 keep the two action intents
        // separate from each other and from the tap intent.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber))
                .putExtra("sms_body", getString(R.string.sms_template, clientName));
        return PendingIntent.getActivity(this, 202, intent,
               PendingIntent.FLAG_IMMUTABLE);
    }

    private void updateNotification(Notification notification) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Service stopped");
    }
}
