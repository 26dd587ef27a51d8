/*
 * Binds a layout whose only required child is a RecyclerView named stackedRecyclerView. inflate
 * needs a parent: it inflates the layout into that parent and then binds the parent, which becomes
 * the root. bind throws with the resource name if the list is not found.
 */
package sg.com.selsadex.android.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sg.com.selsadex.android.card.R;

/**
 * Use the {@link GambitContainerVerticalBinding#inflate} static method to create an instance of
 * this class.
 */
public final class GambitContainerVerticalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView stackedRecyclerView;

  public GambitContainerVerticalBinding(@NonNull View rootView,
      @NonNull RecyclerView stackedRecyclerView) {
    this.rootView = rootView;
    this.stackedRecyclerView = stackedRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GambitContainerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent before inflating when no container is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gambit_container_vertical, parent);
    // parent is the root that getRoot hands back, and the RecyclerView is searched for among its
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static GambitContainerVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stackedRecyclerView;
      RecyclerView stackedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stackedRecyclerView == null) {
        break missingId;
      }

      return new GambitContainerVerticalBinding(rootView, stackedRecyclerView);
    }
    // Only R.id.stackedRecyclerView can reach this line, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
