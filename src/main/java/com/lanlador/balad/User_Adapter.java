/*
 * Binds a list of users to rows of custom_user_layout and reports a click on a row by passing that
 * user's id to the listener. The ViewHolder constructor sets one click handler, and
 * onBindViewHolder then replaces it with another, since a View keeps only its last click listener.
 * updateList swaps in a new list and redraws every row. A null list counts as zero rows.
 */
package com.lanlador.balad;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class User_Adapter extends RecyclerView.Adapter<User_Adapter.UserViewHolder>  {
    private Context context;
    private List<User> User_List;
    /**
     * Receives the id of the clicked user.
     */
    private onRecyclerItemViewClickListener_User listener;
    private String sourceScreen;

    public User_Adapter(Context context, List<User> UserList,onRecyclerItemViewClickListener_User listener,String sourceScreen) {
        this.context = context;
        User_List = UserList;
        this.listener = listener;
        this.sourceScreen = sourceScreen;
    }

    /**
     * طريقة لإنشاء وتحميل الواجهة الرسومية للعنصر باستخدام Inflater
     */
    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // الحصول على السياق
        Context context = parent.getContext();

        // تحميل العرض باستخدام Inflater
        View view = LayoutInflater.from(context).inflate(R.layout.custom_user_layout, parent, false);

        // إعادة Holder جديد يحتوي على العرض
        return new User_Adapter.UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        // The position parameter is captured by the click lambda below, so that click reads the
        // user at the position the row was bound to.
        User user = User_List.get(position);
        // ربط البيانات بالعناصر
        holder.tv_username.setText(String.valueOf(user.getUsername()));
        holder.tv_user_partition.setText(String.valueOf(user.getUserPartition()));
        holder.tv_user_code.setText(user.getUserCode());
        holder.tv_mob.setText(user.getMob());
        holder.tv_sys_unit_code.setText(user.getSysUnitCode());

        // تعيين مستمع للنقر على العنصر
        holder.itemView.setOnClickListener(v -> listener.onClickItem(User_List.get(position).getId()));
    }


    @Override
    public int getItemCount() {
        // A null list, as can come through updateList, reports zero rows instead of throwing.
        return User_List != null ? User_List.size() : 0; // إرجاع عدد العناصر في القائمة
    }

    /**
     * Replaces the reference rather than copying, and redraws every row because no finer change is
     * reported.
     */
    public void updateList(List<User> newList) {
        this.User_List = newList;
        notifyDataSetChanged();
    }

    /**
     * Not static, so the holder can read the adapter's current list and listener.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_username, tv_user_partition,tv_mob,tv_user_code,tv_sys_unit_code;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            // ربط العناصر
            tv_username = itemView.findViewById(R.id.custom_username);
            tv_user_partition = itemView.findViewById(R.id.custom_user_partition);
            tv_mob = itemView.findViewById(R.id.custom_mob);
            tv_user_code = itemView.findViewById(R.id.custom_user_code);
            tv_sys_unit_code = itemView.findViewById(R.id.custom_sys_unit_code);

            // تعيين مستمع للنقر على العنصر
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time; NO_POSITION means the row is being
                    // removed.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        User user = User_List.get(position);
                        int id = user.getId();                     // الحصول على id

                        // itemType stays empty, so the log reads, for example, "ID: 5Type: " with
                        // no separator.
                        String itemType = "";
                        listener.onClickItem(id);

                        // للمساعدة في التصحيح
                        android.util.Log.d("AdapterClick",
                                "ID: " + id +
                                        "Type: " + itemType);
                    }
                }
            });
        }
    }

}
