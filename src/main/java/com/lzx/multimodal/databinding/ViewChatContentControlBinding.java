/*
 * Binds the view_chat_content_control layout, a LinearLayoutCompat holding three CustomButtonView
 * children found by ID. inflate builds the tree and bind resolves the buttons in numeric order.
 * bind then creates the binding, whose getRoot returns the LinearLayoutCompat type rather than a
 * plain View. A missing button stops binding with an exception, so an existing instance always has
 * all three buttons.
 */
package com.lzx.multimodal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base_toolkit.widget.CustomButtonView;
import com.lzx.multimodal.R;

public final class ViewChatContentControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomButtonView customButtonView1;

  @NonNull
  public final CustomButtonView customButtonView2;

  @NonNull
  public final CustomButtonView customButtonView3;

  /**
   * Only bind calls this, after confirming each button exists.
   */
  private ViewChatContentControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomButtonView customButtonView1, @NonNull CustomButtonView customButtonView2,
      @NonNull CustomButtonView customButtonView3) {
    this.rootView = rootView;
    this.customButtonView1 = customButtonView1;
    this.customButtonView2 = customButtonView2;
    this.customButtonView3 = customButtonView3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatContentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatContentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent solely to generate layout params. Actual attachment is the
    // explicit addView, which throws if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_content_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatContentControlBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Buttons are looked up as 1, 2, 3, and the first one missing ends the block. For example,
    // with customButtonView2 and customButtonView3 both absent, the error names only
    // customButtonView2.
    missingId: {
      id = R.id.customButtonView1;
      CustomButtonView customButtonView1 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonView1 == null) {
        break missingId;
      }

      id = R.id.customButtonView2;
      CustomButtonView customButtonView2 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonView2 == null) {
        break missingId;
      }

      id = R.id.customButtonView3;
      CustomButtonView customButtonView3 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonView3 == null) {
        break missingId;
      }

      // Unlike most bindings in this package, the root cast here is to LinearLayoutCompat, so the
      // layout's root must be that type.
      return new ViewChatContentControlBinding((LinearLayoutCompat) rootView, customButtonView1,
          customButtonView2, customButtonView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
