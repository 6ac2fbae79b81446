/*
 * Lists notification messages as single text rows, showing the English or Arabic message according
 * to the session language. Row taps reach the adapter's OnItemClickListener through the
 * ViewHolder. The holder fetches the listener from its adapter when tapped and passes itself with
 * its adapter position. With no listener set, the tap is ignored. Binding and counting read the
 * list passed in, so callers must notify the adapter after changing it.
 */
package com.melvizo.oman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvizo.oman.R;
import com.melvizo.oman.model.NotificationMessage;
import com.melvizo.oman.util.LASession;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private ArrayList<NotificationMessage> notifications = new ArrayList<>();
    Context context;

    public NotificationAdapter(ArrayList<NotificationMessage> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }
    private NotificationAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(NotificationAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(NotificationAdapter.ViewHolder item, int position);
    }

    public NotificationAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @NonNull
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Each row uses the item_active_message layout, whose title view holds the message text.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_message, parent, false);
        return new NotificationAdapter.ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {
        final NotificationMessage model = notifications.get(position);

        // Any language value other than "English" shows the Arabic message.
        if (LASession.getInstance().getLanguage(context).equals("English")) {
            holder.title.setText(model.getMessageEng());
        }else {
            holder.title.setText(model.getMessageArab());
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private NotificationAdapter notificationAdapter;
        private TextView title;

        public ViewHolder(View itemView, NotificationAdapter notificationAdapter) {
            super(itemView);
            this.notificationAdapter = notificationAdapter;
            title = itemView.findViewById(R.id.title);
            // The whole row is the click target, so a tap anywhere on it reaches the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NotificationAdapter.OnItemClickListener listener = notificationAdapter.getOnItemClickListener();
            if (listener != null) {
                // The position can be NO_POSITION (-1) while the item is being removed, and the
                // listener receives it unchecked.
                listener.onItemClick(this, getAdapterPosition());
            }
        }
    }
}
