/*
 * Shows each static route as a row labeled with its IP type and one-based position, and opens the
 * edit screen when a row is tapped. onCreateViewHolder inflates card_route and RouteHolder looks
 * up its three views once. onBindViewHolder fills those views from the shared routeList. A tap
 * places the tapped Route in a Bundle and asks the hosting DashBoardActivity's presenter to open
 * EditRouteFragment with it.
 */
package com.welvador.casa.staticrouting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.casaapidetails.holder.Route;
import com.welvador.casa.dashboard.fragment.EditRouteFragment;

import java.io.Serializable;
import java.util.List;

import jp.co.valvilio.mobile.R;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteHolder> {

    private List<Route> routeList;
    private Context context;

    public RouteListAdapter(Context context, List<Route> routeList) {
        this.context = context;
        this.routeList = routeList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RouteHolder holder, int position) {
        // Any type other than "Ipv4" (case ignored) is labeled Ipv6, and the number is position
        // plus one, so position 0 of an Ipv4 route reads "Ipv4 1".
        if (routeList.get(position).getRouteIpType().equalsIgnoreCase("Ipv4")) {
            holder.ipText.setText("Ipv4 " + (position + 1));
        } else {
            holder.ipText.setText("Ipv6 " + (position + 1));
        }
        // Both branches set the visibility because holders are recycled and would otherwise keep
        // the divider state of a previous row; only the last row has no divider.
        if (position == routeList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditRouteFragment editRouteFragment = new EditRouteFragment();
                Bundle bundle = new Bundle();
                // The "routeList" key holds just the single tapped Route, not the list.
                bundle.putSerializable("routeList", (Serializable) routeList.get(position));
                // The context given to the constructor must be a DashBoardActivity, or the cast in
                // the next statement throws when a row is tapped.
                editRouteFragment.setArguments(bundle);
                ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(editRouteFragment,
                        EditRouteFragment.class.getSimpleName());
            }
        });

    }

    @NonNull
    @Override
    public RouteHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_route, viewGroup, false);
        // New layout params make each row fill the list's width and wrap its content's height.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        return new RouteHolder(view);
    }

    @Override
    public int getItemCount() {
        return routeList.size();
    }

    /**
     * Holds the row container that takes the click, the label text and the divider, all looked up
     * by id once per holder.
     */
    public class RouteHolder extends RecyclerView.ViewHolder {
        public LinearLayout cardLayout;
        public AppCompatTextView ipText;
        public View divider;

        public RouteHolder(@NonNull View itemView) {

            super(itemView);
            cardLayout = itemView.findViewById(R.id.llRecyclerCard);
            ipText = itemView.findViewById(R.id.tvIp);
            divider = itemView.findViewById(R.id.viewDivider);

        }
    }
}
