/*
 * Wraps the view_game_section layout, a MaterialCardView holding a title, a RecyclerView of games
 * and an add button. The inflate overloads build the tree and call bind, which looks up three
 * children by id and throws, naming the first one absent. The card root is exposed twice, as
 * getRoot() and as cardGameSection, and both refer to one view.
 */
package com.example.uchihaapk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.uchihaapk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ViewGameSectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddGame;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final MaterialCardView cardGameSection;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvTitle;

  private ViewGameSectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddGame, @NonNull MaterialCardView cardGameSection,
      @NonNull RecyclerView rvGames, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddGame = btnAddGame;
    this.cardGameSection = cardGameSection;
    this.rvGames = rvGames;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The section is inflated unattached so that bind sees the card as its root; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_game_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out to the throw, and id names the view that was tried last.
    missingId: {
      id = R.id.btnAddGame;
      MaterialButton btnAddGame = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGame == null) {
        break missingId;
      }

      // The cast runs after btnAddGame is found but before rvGames and tvTitle, so a root that is
      // not a card throws ClassCastException before those lookups run.
      MaterialCardView cardGameSection = (MaterialCardView) rootView;

      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewGameSectionBinding((MaterialCardView) rootView, btnAddGame, cardGameSection,
          rvGames, tvTitle);
    }
    // Lookups run as btnAddGame, rvGames, tvTitle, so if only tvTitle is absent, the message names
    // tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
