/*
 * Lists businesses that have no owner, with two actions on each row. Send opens WhatsApp with a
 * prefilled message holding the owner code, marks the business owned on the server, and drops the
 * row. Update-mobile validates a new number, posts it to the server and shows it at once. The
 * adapter removes entries from the list it was given, so the caller sees the removals. Every
 * server call goes through the application's request queue and reports results only as toasts.
 */
package com.lanlador.balad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnownedAdapter extends RecyclerView.Adapter<UnownedAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's list, not a copy; Send removes entries from it.
     */
    private List<UnownedBusiness> list;

    public UnownedAdapter(Context context, List<UnownedBusiness> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_unowned, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The click lambdas below capture this item at bind time, so they act on the business this
        // row was bound to.
        UnownedBusiness item = list.get(position);

        holder.name.setText(item.getTradeName());
        holder.ownedCode.setText(item.getOwner_code());
        // A null or empty mobile shows placeholder text, and the same case makes Send stop at its
        // own check.
        if (item.getMobile() != null && !item.getMobile().isEmpty()) {
            holder.mob.setText(item.getMobile());
        } else {
            holder.mob.setText("لا يوجد رقم");
        }

        holder.btnSend.setOnClickListener(v -> {
            Log.d("setOnClickListener", "setOnClickListener");
            String phone = item.getMobile();
            String code = item.getOwner_code();
            String name = item.getTradeName();

            if (phone == null || phone.isEmpty()) {
                Toast.makeText(context, "لا يوجد رقم هاتف", Toast.LENGTH_SHORT).show();
                return;
            }

            String message =
                    "مرحباً 👋\n\n" +
                            "تم منحك كود تملك للنشاط:\n" + name + "\n\n" +
                            "🔑 كود التملك: " + code;

            try {
                // تحويل الرقم إلى صيغة دولية (سوريا)
                phone = phone.replaceFirst("^0", "963");

                // Uri.encode percent-encodes the newlines, Arabic text and emoji so the message
                // survives as one query value.
                String url = "https://wa.me/" + phone + "?text=" + Uri.encode(message);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                // The ownership update runs once the intent starts, without waiting for the
                // message to be sent. If startActivity throws, the catch below skips both the
                // update and the row removal.
                updateOwnership(item.getId());
                // The position is read at click time because earlier removals shift rows, which
                // would make the bound position stale. NO_POSITION means the row is no longer in
                // the adapter.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    list.remove(pos);
                    notifyItemRemoved(pos);
                }
            } catch (Exception e) {
                Toast.makeText(context, "فشل فتح واتساب", Toast.LENGTH_SHORT).show();
            }
        });

        holder.btnUpdateMob.setOnClickListener(view -> {
            String newMobile = holder.etNewMob.getText().toString().trim();
            if (newMobile.isEmpty()) {
                Toast.makeText(context, "أدخل رقم الهاتف", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!validateMobile(newMobile)) {
                Toast.makeText(context, "يجب أن يبدأ رقم الجوال بـ 09 ويتكون من 10 أرقام", Toast.LENGTH_SHORT).show();
                return;
            }
            // استدعاء التحديث في السيرفر
            updateMobile(item.getClientId(), newMobile);

            // تحديث الواجهة مباشرة
            item.setMobile(newMobile); // تحديث الكائن UnownedBusiness
            holder.mob.setText(newMobile);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once so binding does not repeat the findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name , mob , ownedCode;
        Button btnSend;
        Button btnUpdateMob;
        EditText etNewMob;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tvName);
            mob = itemView.findViewById(R.id.tvMob);
            ownedCode = itemView.findViewById(R.id.tvOwnedCode);
            btnSend = itemView.findViewById(R.id.btnSend);
            btnUpdateMob = itemView.findViewById(R.id.btnUpdat_mob);
            etNewMob = itemView.findViewById(R.id.tvNewMob);

        }
    }


    /**
     * The success body is ignored; only a network or HTTP error shows a toast.
     */
    private void updateOwnership(int businessId) {

        // The business id is sent as a query parameter of a GET request.
        String url = "https://app-server.example/api/update_owned.php?"
                + "id=" + businessId;
        Log.d("URL_COMMON_KEY_owned", url);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {},
                error -> Toast.makeText(context, "خطأ في التحديث", Toast.LENGTH_SHORT).show()
        );

        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void updateMobile(int clientId, String mobile) {
        String url = "https://app-server.example/api/update_client_mob.php";
        Log.d("URL_UPDATE_CLIENT_MOB", url);

        // The reply must be JSON with a boolean "success". A non-JSON body or a missing key throws
        // JSONException, which is only printed, so the user sees no toast in that case.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("success")) {
                            Toast.makeText(context, "تم تحديث رقم الجوال", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "فشل التحديث", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(context, "خطأ في الاتصال", Toast.LENGTH_SHORT).show()
        ) {
            // Supplies the form-encoded POST body: the client id as text and the new mobile.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", String.valueOf(clientId));
                params.put("mob", mobile);
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The whole trimmed input must be 10 digits starting with 09; "0912345678" passes, while
     * "912345678" and "+963912345678" fail.
     */
    private boolean validateMobile(String mobile) {
        String regex = "^09[0-9]{8}$"; // يبدأ بـ 09 ويتبعه 8 أرقام
        return mobile.matches(regex);
    }
}
