/*
 * Handles a broadcast whose action is "APPROVE_ACTION". It sets the "permissions" field of the
 * Firestore document users/<user_id> to "admin" and shows a confirmation toast. The toast appears
 * right away, before the asynchronous update finishes, so a failure toast from the completion
 * listener may follow it.
 */
package com.lanlador.balad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("APPROVE_ACTION".equals(intent.getAction())) {
            String userId = intent.getStringExtra("user_id");

            // تحديث قاعدة البيانات
            updateUserPermissions(context, userId);

            // إرسال تأكيد
            Toast.makeText(context, "تمت الموافقة على المستخدم", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateUserPermissions(Context context, String userId) {
        // Firestore's update call fails when the document does not exist; only that failure path
        // shows a toast, and success gives no further feedback.
        FirebaseFirestore.getInstance()
                .collection("users")
                .document(userId)
                .update("permissions", "admin")
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Toast.makeText(context, "حدث خطأ في التحديث", Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
