/*
 * Shows a non-cancelable update dialog whose "later" button disappears once ten days have passed
 * since the first run. The first run time is kept in the default shared preferences and written on
 * the first call. The update button only shows a toast.
 */
package com.lanlador.balad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class UpdateChecker {

    private static final int TRIAL_DAYS = 10;

    public static void checkTrial(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        long firstRunTime = prefs.getLong("first_run_time", 0);
        // A stored value of 0 marks that no time has been recorded yet.
        if (firstRunTime == 0) {
            // أول تشغيل — احفظ الوقت الحالي
            firstRunTime = System.currentTimeMillis();
            prefs.edit().putLong("first_run_time", firstRunTime).apply();
        }

        long now = System.currentTimeMillis();
        // Whole days are computed by integer division by 86,400,000 ms, so 9.9 days counts as 9
        // and still offers "later", while day 10 removes it.
        long diffDays = (now - firstRunTime) / (1000 * 60 * 60 * 24);

        boolean trialExpired = diffDays >= TRIAL_DAYS;

        // عرض مربع حوار
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("تحديث متاح");
        builder.setMessage("يوجد نسخة أحدث من التطبيق. هل تريد التحديث الآن؟");

        builder.setPositiveButton("تحديث", (dialog, which) -> {
            Toast.makeText(context, "هنا كود تنزيل التحديث", Toast.LENGTH_SHORT).show();
        });

        if (!trialExpired) {
            builder.setNegativeButton("لاحقًا", (dialog, which) -> {
                dialog.dismiss();
            });
        }

        // Back and outside taps cannot close the dialog, so after the trial ends only the update
        // button dismisses it.
        builder.setCancelable(false);
        builder.show();
    }
}
