/*
 * Lays the device status list over each resumed screen and takes it off again on pause, so at most
 * one screen holds it at a time. On resume it inflates the view and builds an adapter whose rows
 * read each config's tag, logo and live connection state from DaqManager, then adds the view to
 * the content FrameLayout. On pause it removes the view and drops both references. Connection
 * events rebind every row while the view is shown.
 */
package com.lzx.daq.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.daq.DaqManager;
import com.lzx.daq.R;
import com.lzx.daq.bean.BluetoothBean;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.utils.bluetooth.BluetoothConfigUtils;

import java.util.List;

/**
 * The app-wide floating status window: layout bluetooth_view_status laid over the content of the
 * resumed screen (unless its class is filtered), one row per device config. Tapping a row opens
 * that device's search popup.
 */
public class BluetoothStatusFloat implements Application.ActivityLifecycleCallbacks, BluetoothListener {
    /**
     * Matched by exact class, so a subclass of a filtered screen still gets the window.
     */
    private final List<Class<?>> filterClasses;
    /**
     * Set only between a resume and the next pause and null otherwise; onConnectStatus relies on
     * that.
     */
    private View floatView;
    private BaseQuickAdapter<BluetoothBean, QuickViewHolder> adapter;

    public BluetoothStatusFloat(List<Class<?>> filterClasses) {
        this.filterClasses = filterClasses;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (filterClasses.contains(activity.getClass())) {
            return;
        }
        // A fresh view on each resume, since the previous one was detached on pause; the parent is
        // null because the view is added later with its own layout params.
        floatView = LayoutInflater.from(activity).inflate(R.layout.bluetooth_view_status, null);
        adapter = new BaseQuickAdapter<BluetoothBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(android.content.Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.bluetooth_item_status, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, BluetoothBean bean) {
                // A logo of 0 means the tag has no configured icon, so the default Bluetooth logo
                // is shown.
                int logo = BluetoothConfigUtils.getBluetoothConfigLogo(bean.getTagName());
                holder.setImageResource(R.id.iv_bluetooth_status, logo != 0 ? logo : R.drawable.bluetooth_logo);
                holder.setText(R.id.tv_bluetooth_tag, bean.getTagName());
                // State is read at bind time rather than stored with the row, so a full rebind
                // shows current values; CONNECTED and CONNECTING get their own text and colour,
                // and anything else gets the not-connected pair.
                ConnectionState state = DaqManager.getInstance().getConnectionState(bean.getTagName());
                holder.setText(R.id.tv_bluetooth_status, state == ConnectionState.CONNECTED ? R.string.bluetooth_status_connected
                        : state == ConnectionState.CONNECTING ? R.string.bluetooth_status_connecting : R.string.bluetooth_status_not_connected);
                holder.setTextColor(R.id.tv_bluetooth_status, state == ConnectionState.CONNECTED ? 0xFF2E7D32
                        : state == ConnectionState.CONNECTING ? 0xFFEF6C00 : 0xFFC62828);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> DaqManager.getInstance().showBluetoothSearch(a.getItem(position).getTagName()));
        adapter.submitList(DaqManager.getInstance().getBluetoothBeans());
        RecyclerView recyclerView = floatView.findViewById(R.id.rv_bluetooth_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Wrap-content size, pinned to the end edge and centred vertically over the screen's
        // content.
        content.addView(floatView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Both checks let pause run on a filtered screen, where no view was added and floatView is
        // already null.
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
        adapter = null;
    }

    @Override
    public void onConnectStatus(String tagName, String deviceName, ConnectionState state) {
        if (adapter != null) {
            // Rebinds every row, since any row's state may have changed; skipped when no screen
            // shows the window.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
