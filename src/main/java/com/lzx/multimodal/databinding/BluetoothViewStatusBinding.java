/*
 * Wraps an inflated status layout whose root is a ConstraintLayout holding a RecyclerView, and
 * gives typed access to both. Either inflate overload builds the view tree and hands it to bind.
 * bind finds the child and builds the immutable holder. bind can also be called directly on a view
 * that was inflated elssewhere.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.multimodal.R;

public final class BluetoothViewStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blContainer;

  @NonNull
  public final RecyclerView rvBluetoothStatus;

  private BluetoothViewStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blContainer, @NonNull RecyclerView rvBluetoothStatus) {
    this.rootView = rootView;
    // blContainer is the same object as rootView, so both fields point at one ConstraintLayout.
    this.blContainer = blContainer;
    this.rvBluetoothStatus = rvBluetoothStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothViewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and attaching
    // happens in a separate step. With attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.bluetooth_view_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothViewStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The root itself serves as blContainer. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout blContainer = (ConstraintLayout) rootView;

      id = R.id.rv_bluetooth_status;
      RecyclerView rvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothStatus == null) {
        break missingId;
      }

      return new BluetoothViewStatusBinding((ConstraintLayout) rootView, blContainer,
          rvBluetoothStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
